/*
 * Common base for the singleton helpers. It holds the activity handed over in onCreate, gives
 * subclasses empty lifecycle hooks to override, and wraps activity calls, resource lookup, toasts
 * and one progress dialog shared by every helper. The wrappers dereference _activity, so they work
 * only between onCreate and onDestroy, which sets it to null. _debug is false and nothing here
 * changes it, so the log methods write nothing.
 */
package com.velberen.mobile.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class BaseHelper {

    /**
     * Set by onCreate and cleared by onDestroy; every wrapper below reads it.
     */
    protected Activity _activity;

    protected String _tag = "BaseHelper";
    /**
     * Subclasses set this in their init override.
     */
    protected boolean _inited = false;
    private boolean _debug = false;

    /**
     * One dialog is shared by all helpers. It is created with the first activity that shows it,
     * reused afterwards and released when the helpers are destroyed.
     */
    private static ProgressDialog _progressDialog;

    protected void init() {
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        _activity = activity;
    }

    public void onStart() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStop() {
    }

    /**
     * The dialog is static, so the first helper destroyed dismisses and releases it for all
     * helpers.
     */
    public void onDestroy() {
        logD("onDestroy");
        _activity = null;
        if (_progressDialog != null) {
            _progressDialog.dismiss();
            _progressDialog = null;
        }
    }

    protected void logV(String msg) {
        if(_debug) {
            Log.v(_tag, msg);
        }
    }

    protected void logD(String msg) {
        if(_debug) {
            Log.d(_tag, msg);
        }
    }

    protected void logI(String msg) {
        if(_debug) {
            Log.i(_tag, msg);
        }
    }

    protected void logW(String msg) {
        if(_debug) {
            Log.w(_tag, msg);
        }
    }

    protected void logE(String msg) {
        if(_debug) {
            Log.e(_tag, msg);
        }
    }

    protected void logWTF(String tag, String msg) {
        if(_debug) {
            Log.wtf(tag, msg);
        }
    }

    /**
     * Throws NullPointerException if called before onCreate or after onDestroy.
     */
    protected final void runOnUiThread(Runnable action) {
        _activity.runOnUiThread(action);
    }

    protected final void startActivityForResult(Intent intent, int requestCode) {
        _activity.startActivityForResult(intent, requestCode);
    }

    protected final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        _activity.startActivityForResult(intent, requestCode, options);
    }

    protected final Resources getResources() {
        return _activity.getResources();
    }

    protected void showProgressDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created once, with the activity current at that moment; later calls reuse it and
                // only change the message.
                if (_progressDialog == null && _activity != null) {
                    _progressDialog = new ProgressDialog(_activity);
                    _progressDialog.setIndeterminate(true);
                    // The back key can cancel the dialog; a touch outside cannot.
                    _progressDialog.setCancelable(true);
                    _progressDialog.setCanceledOnTouchOutside(false);
                }
                _progressDialog.setMessage(msg);
                _progressDialog.show();
            }
        });
    }

    protected void dismissProgressDialog() {
        // The showing check runs on the caller's thread; only the dismissal is posted.
        if (_progressDialog != null && _progressDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _progressDialog.dismiss();
                }
            });
        }
    }

    protected Context getApplicationContext() {
        return _activity.getApplicationContext();
    }

    protected String getPackageName() {
        return _activity.getPackageName();
    }

    protected void startActivity(Intent intent) {
        _activity.startActivity(intent);
    }

    /**
     * Example: ("admob_banner_id", "string") resolves the app's string of that name; an unknown
     * name gives ID 0, and getString then throws Resources.NotFoundException.
     */
    protected String getResourceString(String name, String type) {
        return _activity.getResources().getString(getResourceID(name, type));
    }

    protected String getResourceString(String name) {
        return _activity.getResources().getString(getResourceID(name, "string"));
    }

    /**
     * Looks up by name in this app's package at runtime; getIdentifier returns 0 when nothing
     * matches.
     */
    protected int getResourceID(String name, String type) {
        return _activity.getResources().getIdentifier(name, type, _activity.getPackageName());
    }

    /**
     * Same as the two-argument form with type "string".
     */
    protected int getResourceID(String name) {
        return _activity.getResources().getIdentifier(name, "string", _activity.getPackageName());
    }

    protected void toastMessage(final String message, final int duration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, duration).show();
            }
        });
    }

    /**
     * Same as the two-argument form, with Toast.LENGTH_LONG as the duration.
     */
    protected void toastMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
