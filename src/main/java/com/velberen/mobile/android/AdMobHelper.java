/*
 * Shows a banner ad and an interstitial ad over the game and offers static entry points that
 * forward to the singleton. onCreate needs the activity first, then adds a full-screen layout
 * holding the banner, creates the interstitial, starts both loads and passes a weak reference of
 * itself to native code. Every view change is posted to the UI thread with runOnUiThread. Banner
 * visibility is stored in a flag and applied once the banner has loaded. The interstitial reloads
 * after each close, and a show request does nothing until a load has succeeded.
 */
package com.velberen.mobile.android;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;

public class AdMobHelper extends BaseHelper {
    private InterstitialAd _AD_INTERSTITAL = null;
    private AdView _AD_VIEW = null;
    /**
     * Requested banner visibility; stored so that a request made before loading is applied by
     * onAdLoaded.
     */
    private Boolean _AD_VIEW_VISIBLITY = false;
    /**
     * Becomes true after the first banner load; until then setVisible only records the request.
     */
    private Boolean _AD_VIEW_LOADED = false;
    /**
     * True from an interstitial load until that ad is closed.
     */
    private Boolean _AD_INTERSTITAL_LOADED = false;
    /**
     * Names of string resources; getResourceString resolves them to ad unit IDs at runtime.
     */
    private final String _ADMOB_BANNER_ID = "admob_banner_id";
    private final String _ADMOB_INTERSTITAL_ID = "admob_interstital_id";
    /**
     * Edge the banner is anchored to; read when the banner is created and changed by
     * setAdPosition.
     */
    private boolean atBottom = true;

    // Holder object containing a single instance of AdMobHelper
    private static class Holder {
        /**
         * Created once, on the first getInstance call, when Holder is loaded.
         */
        static final AdMobHelper INSTANCE = new AdMobHelper();
    }

    // Get a reference to AdMobHelper instance
    public static AdMobHelper getInstance() {
        return Holder.INSTANCE;
    }

    AdMobHelper() {
        _tag = "AdMobHelper";
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        logD("onCreate");
        // Stores the activity, which the ad views and resource lookups below need.
        super.onCreate(activity, savedInstanceState);
        onCreateAdView();
        onCreateInterstitalAd();
        initJNI(new WeakReference<AdMobHelper>(this));
    }

    private static void nativeInit() {
        getInstance().init();
    }

    @Override
    protected void init() {
        logD("init");
        _inited = true;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public void onCreateAdView() {
        logD("onCreateAdView");
        // A repeated call replaces the banner, destroying the old view first.
        if (_AD_VIEW != null) {
            _AD_VIEW.destroy();
            _AD_VIEW = null;
        }

        // Full-screen overlay added over the game content, so the banner can align to its top or
        // bottom edge.
        RelativeLayout mLayout = new RelativeLayout(_activity);

        _activity.addContentView(mLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        _AD_VIEW = new AdView(_activity);
        logD(getResourceString(_ADMOB_BANNER_ID));
        _AD_VIEW.setAdUnitId(getResourceString(_ADMOB_BANNER_ID));
        // Default to transparent background
        _AD_VIEW.setBackgroundColor(Color.TRANSPARENT);
        // Default to banner size
        _AD_VIEW.setAdSize(AdSize.BANNER);

        // On load, applies the visibility last requested; before any request the banner is hidden
        // (GONE).
        _AD_VIEW.setAdListener(new ToastAdListener(_activity) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                _AD_VIEW_LOADED = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _AD_VIEW.setVisibility(_AD_VIEW_VISIBLITY ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: with atBottom true the banner sits at the bottom edge until setAdPosition(1)
        // moves it.
        if (atBottom) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        mLayout.addView(_AD_VIEW, params);

        loadAd();
    }

    public void onCreateInterstitalAd() {
        _AD_INTERSTITAL = new InterstitialAd(_activity);
        _AD_INTERSTITAL.setAdUnitId(getResourceString(_ADMOB_INTERSTITAL_ID));
        _AD_INTERSTITAL.setAdListener(new ToastAdListener(_activity) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                _AD_INTERSTITAL_LOADED = true;
            }

            // Clears the flag and starts loading the next interstitial, so a later show request
            // waits for the new load.
            public void onAdClosed() {
                _AD_INTERSTITAL_LOADED = false;
                loadInterstital();
            }
        });
        loadInterstital();
    }

    public void pause() {
        if (_AD_VIEW != null) {
            _AD_VIEW.pause();
        }
    }

    public void resume() {
        if (_AD_VIEW != null) {
            _AD_VIEW.resume();
        }
    }

    public void destroy() {
        // The base onDestroy runs first and clears the activity.
        super.onDestroy();
        if (_AD_VIEW != null) {
            _AD_VIEW.destroy();
            _AD_VIEW = null;
        }
    }

    private static void nativeSetInterstitalVisible(boolean isVisible) {
        // False is ignored.
        if (isVisible) getInstance().setInterstitalVisible();
    }

    private void setInterstitalVisible() {
        // The flag is read on the calling thread; only show() is posted.
        if (_AD_INTERSTITAL_LOADED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _AD_INTERSTITAL.show();
                }
            });
        }
    }

    private static void nativeSetAdPosition(int pos) {
        getInstance().setAdPosition(pos);
    }

    private void setAdPosition(int pos) {
        logD("setAdPosition");
        if (_AD_VIEW != null) {
            // -1 moves the banner to the bottom, 1 to the top, and other values do nothing.
            // Example: at the bottom, pos 1 clears ALIGN_PARENT_BOTTOM (anchor 0 removes a rule)
            // and adds ALIGN_PARENT_TOP.
            if (pos == -1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on the UI thread, so asking for the current edge leaves the
                        // layout params untouched.
                        if (!atBottom) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) _AD_VIEW.getLayoutParams();
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            _AD_VIEW.setLayoutParams(params);
                            atBottom = true;
                        }
                    }

                });
            } else if (pos == 1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (atBottom) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) _AD_VIEW.getLayoutParams();
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            _AD_VIEW.setLayoutParams(params);
                            atBottom = false;
                        }
                    }
                });
            }
        }
    }

    private static void nativeSetVisible(boolean isVisible) {
        getInstance().setVisible(isVisible);
    }

    private void setVisible(boolean isVisible) {
        // Stored before the load check. Example: setVisible(true) before loading posts nothing,
        // and the listener shows the banner once it loads.
        _AD_VIEW_VISIBLITY = isVisible;
        if (_AD_VIEW_LOADED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _AD_VIEW.setVisibility(_AD_VIEW_VISIBLITY ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    private static void nativeLoadAd() {
        getInstance().loadAd();
    }

    /**
     * Runs on the UI thread whichever thread calls it; the banner's listener applies visibility
     * when the load finishes.
     */
    private void loadAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _AD_VIEW.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private static void nativeLoadInterstital() {
        getInstance().loadInterstital();
    }

    private void loadInterstital() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _AD_INTERSTITAL.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Implemented in native code; receives only a weak reference to this helper.
     */
    private native void initJNI(Object weak_this);
}
