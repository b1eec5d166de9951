/*
 * Each test sets up a game activity, calls a private static native* method by name, then reads the
 * helper's private fields or counts toasts. Toast counts stand for loads because the AdView and
 * InterstitialAd used here call onAdLoaded on each loadAd, and the test expects the helper's
 * listener to show a toast then.
 */
package com.velberen.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.velberen.game.VelbeRenGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Calls the private static native* entry points by reflection, as the game's native code does through JNI. */
@RunWith(RobolectricTestRunner.class)
public class AdMobHelperTest {
    private final AdMobHelper helper = AdMobHelper.getInstance();

    @Before
    public void startGame() {
        Robolectric.buildActivity(VelbeRenGame.class).setup();
    }

    private Field field(String name) throws Exception {
        Field field = AdMobHelper.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private AdView banner() throws Exception {
        return (AdView) field("_AD_VIEW").get(helper);
    }

    /**
     * Invokes each declared method of this name statically, with a null receiver, so same-named
     * overloads would all run.
     */
    private static void callNative(String name, Object... args) throws Exception {
        for (Method method : AdMobHelper.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(null, args);
            }
        }
    }

    @Test
    public void bannerShowsOnlyWhenTheGameAsksAndANewBannerTakesTheLastWish() throws Exception {
        assertEquals(View.GONE, banner().getVisibility());
        callNative("nativeSetVisible", true);
        assertEquals(View.VISIBLE, banner().getVisibility());

        // A second activity replaces the banner, and the visible wish from before must carry over
        // to the new one.
        Robolectric.buildActivity(VelbeRenGame.class).setup();
        assertEquals(View.VISIBLE, banner().getVisibility());

        callNative("nativeSetVisible", false);
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void bannerMovesBetweenTopAndBottomOnly() throws Exception {
        callNative("nativeSetAdPosition", 1);
        // Read once and checked again after later calls, so the helper must change these same
        // parameters in place.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner().getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        callNative("nativeSetAdPosition", 0);
        // 0 leaves the banner at the top rather than moving it.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));

        callNative("nativeSetAdPosition", -1);
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    @Test
    public void bannerReloads() throws Exception {
        // Counting from the current total keeps toasts from setup or earlier tests out of the
        // check.
        int toasts = ShadowToast.shownToastCount();
        callNative("nativeLoadAd");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void interstitialShowsOnceLoadedAndClosingLoadsTheNext() throws Exception {
        int toasts = ShadowToast.shownToastCount();
        callNative("nativeLoadInterstital");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        callNative("nativeSetInterstitalVisible", true);
        // One more toast: showing closes the ad at once here, and closing must load the next
        // interstitial.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());

        // With the loaded flag cleared, showing must do nothing, so the count stays put.
        field("_AD_INTERSTITAL_LOADED").set(helper, false);
        callNative("nativeSetInterstitalVisible", true);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void nativeInitMarksTheHelperInitialised() throws Exception {
        // Cleared first so the assertion proves nativeInit sets the flag, not that setup left it
        // set.
        helper._inited = false;
        callNative("nativeInit");
        assertTrue(helper._inited);
    }
}
