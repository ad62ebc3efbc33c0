/*
 * Checks l1's screen-wide behaviour: the volume button and the music across pause, resume and
 * recreation, and the heart, title and menu links to the store page. It also checks the back key's
 * close-then-exit rule and the banner's height on three screen shapes.
 */
package com.prisanex.rahbari.foratdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AMenuItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class ScreenTest extends Device {
    /**
     * Sends the key straight to onKeyDown, then gives posted work 400 ms to run.
     */
    private static void back(l1 app) {
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(400);
    }

    private static void assertMarket(l1 app) {
        // Takes the next started intent, so each call checks one new start.
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.prisanex.rahbari.foratdev", rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());
    }

    @Test
    public void volumePausesAndPlaysTheMusic() throws Exception {
        l1 app = startApp();
        app._vol.getObject().performClick();
        assertFalse(app._player.IsPlaying());
        assertEquals("\ue04f", app._vol.getText());
        app._vol.getObject().performClick();
        assertTrue(app._player.IsPlaying());
        assertEquals("\ue050", app._vol.getText());
        screen.pause();
        assertFalse(app._player.IsPlaying());
        assertEquals(R.anim.fadein, shadowOf(app).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(app).getPendingTransitionExitAnimationResourceId());
        // The label is set to the paused text first, yet resume still plays and restores the
        // playing text, so resume does not go by the label.
        app._vol.setText("\ue04f");
        screen.resume();
        idle(10);
        assertTrue(app._player.IsPlaying());
        assertEquals("\ue050", app._vol.getText());
        MediaPlayer old = app._player.getObject();
        screen.recreate();
        idle(100);
        // Recreation releases the old player to the END state, and the new instance plays its own.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        assertTrue(screen.get()._player.IsPlaying());
    }

    @Test
    public void heartAndTitleOpenTheStorePage() throws Exception {
        l1 app = startApp();
        ((ViewGroup) app._actionbar.getObject()).getChildAt(2).performClick();
        assertMarket(app);
        app._tit.getObject().performClick();
        assertMarket(app);
        // With unmatched starts now failing, a title click must neither throw nor finish the app.
        shadowOf(app.getApplication()).checkActivities(true);
        app._tit.getObject().performClick();
        assertFalse(app.isFinishing());
    }

    @Test
    public void backClosesThePreviewThenExitsOnASecondPress() throws Exception {
        l1 app = GridTest.open(startApp(), 0);
        back(app);
        assertFalse(app._panel.getVisible());
        assertEquals(0, ShadowToast.shownToastCount());
        back(app);
        assertEquals("لطفاً کلید بازگشت را مجدداً فشار دهید", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isFinishing());
        // The third press, 400 ms after the warning, finishes the activity and kills the process.
        back(app);
        assertTrue(app.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backAfterTheWindowOnlyWarnsAgain() throws Exception {
        l1 app = startApp();
        back(app);
        // 1600 ms lets the window lapse, so the next press warns again instead of exiting: two
        // toasts and no finish.
        idle(1600);
        back(app);
        assertFalse(app.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void bannerHeightFollowsScreenSizeAndOrientation() throws Exception {
        String[] screens = {"w320dp-h470dp-port", "w470dp-h320dp-land", "w800dp-h1280dp-port"};
        int[] heights = {50, 32, 90};
        for (int i = 0; i < screens.length; i++) {
            // Resets the static state, since each screen shape needs a fresh start within this one
            // test.
            newProcess();
            RuntimeEnvironment.setQualifiers(screens[i]);
            l1 app = startApp();
            View banner = app._bannerad.getObject();
            assertEquals(app.layout.getChildAt(app.layout.getChildCount() - 1), banner);
            // Heights are in dp: 50 on the small portrait screen, 32 on the short landscape one
            // and 90 on the large one. They are converted by the density and checked to within one
            // pixel.
            assertEquals(heights[i] * app.getResources().getDisplayMetrics().density, banner.getHeight(), 1);
            assertEquals(app.layout.getHeight(), banner.getBottom());
        }
    }

    @Test
    public void menuItemsRaiseTheirClickEvent() throws Exception {
        l1 app = startApp();
        // The item's event name is Heart, and clicking it leads to the same store intent as the
        // heart view.
        app.addMenuItem(new B4AMenuItem("Rate", null, "Heart", false));
        RoboMenu menu = new RoboMenu(app);
        app.onCreateOptionsMenu(menu);
        assertEquals("Rate", menu.getItem(0).getTitle());
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        idle(10);
        assertMarket(app);
    }
}
