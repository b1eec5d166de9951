/*
 * Sets up the game once and inspects the result: the keep-screen-on window flag, each helper bound
 * to this activity, and a content view holding the GL view first and a full-height overlay second
 * whose first child is the banner, bottom-aligned and hidden.
 */
package com.velberen.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.velberen.game.VelbeRenGame;
import com.velberen.mobile.android.gms.games.GameServiceHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as Android does; the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

    @Test
    public void startsWithTheHelpersAndTheBannerOverTheGame() {
        VelbeRenGame game = Robolectric.buildActivity(VelbeRenGame.class).setup().get();

        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        for (BaseHelper helper : new BaseHelper[] {AdMobHelper.getInstance(), PlatformHelper.getInstance(),
                SocialHelper.getInstance(), GameServiceHelper.getInstance(), InAppBillingHelper.getInstance()}) {
            // assertSame, so each helper must hold this very activity, not merely some game.
            assertSame(game, helper._activity);
        }
        ViewGroup content = game.findViewById(android.R.id.content);
        // Child 0 comes from the engine activity's setContentView, and the overlay is added after
        // it, so it draws above the game.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        RelativeLayout overlay = (RelativeLayout) content.getChildAt(1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
        AdView banner = (AdView) overlay.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // Hidden until the game asks for it through nativeSetVisible.
        assertEquals(View.GONE, banner.getVisibility());
    }
}
