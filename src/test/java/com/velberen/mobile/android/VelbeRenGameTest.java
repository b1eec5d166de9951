/*
 * Covers the game activity's teardown and its handling of a Play Services recovery result, by
 * driving the lifecycle and feeding results through Robolectric's activity shadow.
 */
package com.velberen.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velberen.game.VelbeRenGame;
import com.velberen.mobile.android.gms.games.GameServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class VelbeRenGameTest {

    @Test
    public void destroyReleasesTheBannerAndEveryHelper() throws Exception {
        ActivityController<VelbeRenGame> controller = Robolectric.buildActivity(VelbeRenGame.class).setup();

        // A full pause, stop and destroy, in the order Android runs them, before checking what was
        // released.
        controller.pause().stop().destroy();

        Field banner = AdMobHelper.class.getDeclaredField("_AD_VIEW");
        banner.setAccessible(true);
        // The banner field must be cleared and every helper must drop its activity, so the
        // singletons hold nothing of the destroyed game.
        assertNull(banner.get(AdMobHelper.getInstance()));
        for (BaseHelper helper : new BaseHelper[] {AdMobHelper.getInstance(), PlatformHelper.getInstance(),
                SocialHelper.getInstance(), GameServiceHelper.getInstance(), InAppBillingHelper.getInstance()}) {
            assertNull(helper._activity);
        }
    }

    @Test
    public void onlyACancelledPlayServicesRecoveryFinishesTheGame() {
        VelbeRenGame game = Robolectric.buildActivity(VelbeRenGame.class).setup().get();
        Intent recovery = new Intent("recover.play.services");
        // receiveResult answers this start with request code 1001, which the game must read as the
        // recovery reply.
        game.startActivityForResult(recovery, 1001);

        shadowOf(game).receiveResult(recovery, Activity.RESULT_OK, null);
        // RESULT_OK leaves the game running.
        assertFalse(game.isFinishing());

        shadowOf(game).receiveResult(recovery, Activity.RESULT_CANCELED, null);
        assertEquals("Google Play Services must be installed.", ShadowToast.getTextOfLatestToast());
        // Only the cancelled result shows the toast and finishes the activity.
        assertTrue(game.isFinishing());
    }
}
