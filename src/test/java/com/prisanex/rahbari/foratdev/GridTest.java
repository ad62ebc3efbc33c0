/*
 * Checks l1's image grid and preview panel: which asset each cell loads, the frame around it,
 * opening and closing the preview, and the progress bar that reveals the action buttons. The
 * helpers are static so that ActionsTest and ScreenTest can reuse them.
 */
package com.prisanex.rahbari.foratdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class GridTest extends Device {
    /** The cell at position, as the grid shows it: rows of three. */
    static ViewGroup cell(l1 app, int position) {
        ViewGroup rows = (ViewGroup) app._gridview.getObject().getChildAt(0);
        // Rows are the children of the grid's first child: position 26 is row 8, column 2.
        return (ViewGroup) ((ViewGroup) rows.getChildAt(position / 3)).getChildAt(position % 3);
    }

    /** The file Glide's request on the view loads. */
    static String loaded(ImageView view) throws Exception {
        assertNotNull(view.getDrawable());
        // Reads the private model field of the view's tag by reflection. getDeclaredField sees
        // only the tag's own class, so a tag of another class throws NoSuchFieldException.
        Field model = view.getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag()).toString();
    }

    static l1 open(l1 app, int position) throws Exception {
        cell(app, position).performClick();
        settle();
        return app;
    }

    @Test
    public void cellsShowTheirImagesInAWhiteFrame() throws Exception {
        l1 app = startApp();
        settle();
        assertEquals("file:///android_asset/image (1).jpg", loaded((ImageView) cell(app, 0).getChildAt(1)));
        assertEquals("file:///android_asset/image (27).jpg", loaded((ImageView) cell(app, 26).getChildAt(1)));
        ViewGroup.LayoutParams frame = cell(app, 0).getChildAt(0).getLayoutParams(), image = cell(app, 0).getChildAt(1).getLayoutParams();
        // The frame, child 0, is two pixels wider than the image, child 1.
        assertEquals(image.width + 2, frame.width);
    }

    @Test
    public void aCellOpensThePreviewAndThePanelClosesIt() throws Exception {
        l1 app = open(startApp(), 4);
        assertTrue(app._panel.getVisible());
        assertEquals("file:///android_asset/image (5).jpg", loaded(app._imageview1.getObject()));
        assertEquals("image (5).jpg", l1._currentimagename);
        assertTrue(app._button3.getVisible());
        assertFalse(app._button1.getVisible() || app._button2.getVisible() || app._progressbar1.getVisible());
        app._panel.getObject().performClick();
        idle(400);
        assertFalse(app._panel.getVisible());
        open(app, 26);
        assertEquals("file:///android_asset/image (27).jpg", loaded(app._imageview1.getObject()));
    }

    @Test
    public void theProgressBarUnlocksTheButtons() throws Exception {
        l1 app = open(startApp(), 0);
        ProgressBar bar = app._progressbar1.getObject();
        app._button3.getObject().performClick();
        assertFalse(app._button3.getVisible());
        idle(1000);
        // The bar reads 20 after 1000 ms. At that rate it reaches 100 at the 5000 ms mark, where
        // the next check finds it hidden.
        assertEquals(20, bar.getProgress());
        idle(4000);
        assertFalse(app._progressbar1.getVisible());
        assertEquals("Ads Is Loading...", ShadowToast.getTextOfLatestToast());
        assertTrue(app._button1.getVisible() && app._button2.getVisible());
        idle(100);
        // 100 ms after the buttons show, a dialog is up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        open(app, 1)._button3.getObject().performClick();
        idle(200);
        // Another cell restarts the bar from zero: 4 after 200 ms is the same rate of one step per
        // 50 ms.
        assertEquals(4, bar.getProgress());
    }
}
