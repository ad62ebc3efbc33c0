/*
 * Drives the VelriLix image loader the way a B4A module would. module() builds an activity holding
 * a 40 by 40 ImageView, and a BA whose subs come from this class, so Into2's event reaches
 * _img_onresourceready. Each test starts a load and waits in await until its result shows on the
 * main thread.
 */
package com.velrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** This test is the B4A module that calls the library; img_onresourceready is its sub. */
@RunWith(RobolectricTestRunner.class)
public class VelriLixTest {
    /**
     * Static because the sub is static; module() clears it before each test.
     */
    static Object[] ready;
    BA ba;
    ImageViewWrapper image = new ImageViewWrapper();
    VelriLix glide = new VelriLix();

    /**
     * Found by its lowercased name: the event prefix Img, then onresourceready.
     */
    public static void _img_onresourceready(Object tag, Drawable drawable) {
        ready = new Object[]{tag, drawable};
    }

    @Before
    public void module() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(activity, null, null, "com.velrilix", "test");
        ba.loadHtSubs(getClass());
        image.setObject(new ImageView(activity));
        // A fixed size gives Glide a target size to load into.
        activity.setContentView(image.getObject(), new FrameLayout.LayoutParams(40, 40));
        ready = null;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs the work posted to the main thread and sleeps 10 ms, for up to 500 rounds, so
        // background loads can finish. The assert below fails the test on a timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loadsAnAssetIntoAView() throws Exception {
        glide.Load2(ba, File.getDirAssets() + "/image (2).jpg").CenterCrop().Into(image);
        await(() -> image.getObject().getDrawable() != null);
    }

    @Test
    public void into2RaisesResourceReady() throws Exception {
        String dir = ba.context.getCacheDir().getPath();
        // Copying into the cache folder tests Load with a real directory rather than the assets.
        File.Copy(File.getDirAssets(), "image (3).jpg", dir, "copy.jpg");
        glide.Load(ba, dir, "copy.jpg").CenterCrop().Override2(20).Into2(ba, "Img", "tag");
        await(() -> ready != null);
        assertEquals("tag", ready[0]);
        // Override2(20) makes the drawable 20 px wide.
        assertEquals(20, ((Drawable) ready[1]).getIntrinsicWidth());
    }

    @Test
    public void aMissingFileShowsTheErrorBitmap() throws Exception {
        CanvasWrapper.BitmapWrapper error = new CanvasWrapper.BitmapWrapper();
        error.Initialize(File.getDirAssets(), "ads.jpg");
        glide.Load(ba, File.getDirAssets(), "missing.jpg").Error(error).Into(image);
        await(() -> image.getObject().getDrawable() != null);
        // The very bitmap given to Error is shown, not a copy of it.
        assertSame(error.getObject(), ((BitmapDrawable) image.getObject().getDrawable()).getBitmap());
    }

    @Test
    public void clearDiskCacheEmptiesTheCacheFolder() throws Exception {
        glide.Load(ba, File.getDirAssets(), "image (4).jpg").DiskCacheStrategy("all").Into(image);
        java.io.File cache = new java.io.File(glide.GetPhotoCacheDir(ba));
        // The all strategy writes the image to the disk cache; this waits until the folder holds
        // more than one entry.
        await(() -> cache.list().length > 1);
        glide.ClearMemory(ba);
        glide.ClearDiskCache(ba);
        await(() -> cache.list().length == 0);
    }
}
