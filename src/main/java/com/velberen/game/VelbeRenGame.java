/*
 * Hosts the game's Cocos2d-x GL view and forwards Android lifecycle events to the plugin wrappers
 * and the singleton helpers. onCreateView builds the surface and registers it with PluginWrapper
 * and FacebookWrapper. onCreate then hands this activity to each helper, and the helpers keep it
 * until onDestroy releases them. Results from launched activities go to PluginWrapper first, then
 * to Facebook and billing, and then either to the Play Services check or to the game-service
 * helper.
 */
package com.velberen.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.velberen.mobile.android.AdMobHelper;
import com.velberen.mobile.android.InAppBillingHelper;
import com.velberen.mobile.android.PlatformHelper;
import com.velberen.mobile.android.SocialHelper;
import com.velberen.mobile.android.gms.games.GameServiceHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.FacebookWrapper;
import org.cocos2dx.plugin.PluginWrapper;

public class VelbeRenGame extends Cocos2dxActivity {

    /**
     * Request code checked in onActivityResult; a cancelled result with this code closes the
     * activity.
     */
    static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        PluginWrapper.init(this);
        PluginWrapper.setGLSurfaceView(glSurfaceView);
        FacebookWrapper.onCreate(this);
        return glSurfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prevent screen going to sleep
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // initialize helpers
        AdMobHelper.getInstance().onCreate(this, savedInstanceState);
        // Each helper stores this activity, and their later calls depend on it, so this must run
        // before any helper is used.
        PlatformHelper.getInstance().onCreate(this, savedInstanceState);
        SocialHelper.getInstance().onCreate(this, savedInstanceState);
        GameServiceHelper.getInstance().onCreate(this, savedInstanceState);
        InAppBillingHelper.getInstance().onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameServiceHelper.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameServiceHelper.getInstance().onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees the result only when PluginWrapper returns false; the handlers below
        // run either way.
        if (!PluginWrapper.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        FacebookWrapper.onAcitivityResult(requestCode, resultCode, data);
        InAppBillingHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_RECOVER_PLAY_SERVICES:
                // Only a cancel ends the game; any other result with this code stops here and is
                // not passed to the game-service helper.
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "Google Play Services must be installed.", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                GameServiceHelper.getInstance().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FacebookWrapper.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdMobHelper.getInstance().resume();
    }

    @Override
    protected void onPause() {
        // Ads are paused before the superclass pauses, and resumed after it resumes.
        AdMobHelper.getInstance().pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // destroy() also runs the base onDestroy, which clears this helper's activity and
        // dismisses the progress dialog shared by all helpers, before the other helpers are
        // released.
        AdMobHelper.getInstance().destroy();
        super.onDestroy();
        InAppBillingHelper.getInstance().onDestroy();
        PlatformHelper.getInstance().onDestroy();
        SocialHelper.getInstance().onDestroy();
        GameServiceHelper.getInstance().onDestroy();
    }
}
