/*
 * Checks the dialog, toast, activity-start and resource services the base class offers by calling
 * them on the ad helper after a game activity is set up, then reading what Robolectric's shadows
 * recorded.
 */
package com.velberen.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;

import com.velberen.game.VelbeRenGame;
import com.velberen.game.footballfighter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** BaseHelper's services, through the ad helper that the game creates. */
@RunWith(RobolectricTestRunner.class)
public class BaseHelperTest {
    private final BaseHelper helper = AdMobHelper.getInstance();
    private VelbeRenGame game;

    @Before
    public void startGame() {
        // Kept so later checks can compare against the activity the helper should be using.
        game = Robolectric.buildActivity(VelbeRenGame.class).setup().get();
    }

    @Test
    public void progressDialogShowsItsMessageAndIsDismissed() {
        helper.showProgressDialog("Signing in");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Signing in", shadowOf(dialog).getMessage().toString());

        helper.dismissProgressDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressDialogBelongsToTheRecreatedGame() {
        ActivityController<VelbeRenGame> first = Robolectric.buildActivity(VelbeRenGame.class).setup();
        helper.showProgressDialog("Signing in");
        // The first game is destroyed while its dialog is up, and the next show must not reuse
        // that activity.
        first.pause().stop().destroy();
        VelbeRenGame recreated = Robolectric.buildActivity(VelbeRenGame.class).setup().get();

        helper.showProgressDialog("Signing in");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's context is a wrapper around the activity, so its base context is compared.
        assertSame(recreated, ((ContextWrapper) dialog.getContext()).getBaseContext());
    }

    @Test
    public void toastsAndStartsGoThroughTheGame() {
        helper.toastMessage("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent("open.leaderboard");
        helper.startActivityForResult(intent, 7);
        // The very same Intent object must reach the game's started-for-result record.
        assertSame(intent, shadowOf(game).getNextStartedActivityForResult().intent);
    }

    @Test
    public void resourcesAreFoundByNameAndAnUnknownNameThrows() {
        assertEquals(game.getString(R.string.admob_banner_id), helper.getResourceString("admob_banner_id"));
        // An unknown name gives id 0 rather than throwing, while looking up its string throws
        // NotFoundException, so callers of getResourceString must know the name exists.
        assertEquals(0, helper.getResourceID("no_such_name"));
        assertThrows(Resources.NotFoundException.class, () -> helper.getResourceString("no_such_name"));
    }
}
