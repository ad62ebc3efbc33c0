/*
 * Checks the splash's label placement and its 2000 ms hand-over to l1. It then checks l1's first
 * screen: title, grid, background, button panel, music, the wallpaper folder and the storage
 * permission request.
 */
package com.prisanex.rahbari.foratdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

public class StartTest extends Device {
    @Test
    public void splashThenL1() {
        main m = startSplash();
        int w = m.layout.getWidth(), h = m.layout.getHeight();
        // Positions are fractions of the layout size cut to int: on a layout 320 px wide, label1
        // sits at 64.
        assertEquals((int) (0.2 * w), m._label1.getLeft());
        assertEquals((int) (0.89 * h), m._label1.getTop());
        assertEquals((int) (0.95 * h), m._label2.getTop());
        assertEquals((int) (0.5 * w), m._label2.getWidth());
        // Nothing starts before the 2000 ms timer ticks.
        assertNull(shadowOf(m).getNextStartedActivity());
        idle(2000);
        assertEquals(l1.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertTrue(m.isFinishing());
    }

    @Test
    public void l1Screen() throws Exception {
        l1 app = startApp();
        assertEquals("والپیپر رهبری", app._tit.getText());
        int bar = app._actionbar.getHeight();
        assertEquals(bar, app._gridview.getTop());
        // The grid runs from the bar down to 80% of the layout height: with 800 px and a 56 px bar
        // it is 584 px tall.
        assertEquals(app.layout.getHeight() * 80 / 100 - bar, app._gridview.getHeight());
        int cells = 0;
        ViewGroup rows = (ViewGroup) app._gridview.getObject().getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++)
            cells += ((ViewGroup) rows.getChildAt(i)).getChildCount();
        // 27 cells in rows of three, one for each of image (1) to image (27).
        assertEquals(27, cells);
        assertEquals(app._gridview.getTop() + app._gridview.getHeight(), app._backgroundimage.getTop());
        assertTrue(app._backgroundimage.getObject().getBackground() instanceof BitmapDrawable);
        ViewGroup panel1 = (ViewGroup) app._button1.getObject().getParent();
        // gap is how far button1 sits below the panel's first child.
        int panel1Width = panel1.getLayoutParams().width, gap = app._button1.getTop() - panel1.getChildAt(0).getLayoutParams().height;
        // Each button takes half the panel less half the gap: a panel 300 px wide with a 10 px gap
        // gives 145.
        assertEquals((int) (panel1Width / 2.0 - gap / 2.0), app._button1.getWidth());
        assertEquals(0, app._button1.getLeft());
        // button2 is flush with the panel's right edge.
        assertEquals(panel1Width - app._button2.getWidth(), app._button2.getLeft());
        assertEquals(app._button1.getTextSize(), app._button2.getTextSize(), 0.01);
        View label1 = app.layout.getChildAt(3); // after the background, the grid and the action bar
        assertTrue(label1 instanceof TextView && label1.getLayoutParams().width == 0);
        assertTrue(app._player.IsPlaying());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Wallpaperrahbari").isDirectory());
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(app).getLastRequestedPermission().requestedPermissions[0]);
    }
}
