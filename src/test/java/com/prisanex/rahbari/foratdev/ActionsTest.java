/*
 * Checks what l1's preview buttons do after unlocking. The wallpaper button copies the asset into
 * the app's external files folder and sends an attach-data intent through the file provider. The
 * share button copies it under share and opens a chooser, and a refused storage permission closes
 * the app. Each case opens a cell through GridTest and waits out the progress bar.
 */
package com.prisanex.rahbari.foratdev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ActionsTest extends Device {
    /**
     * 5100 ms is just past the 5000 ms after which GridTest finds button1 and button2 shown.
     */
    private l1 unlock(l1 app, int position) throws Exception {
        GridTest.open(app, position)._button3.getObject().performClick();
        idle(5100);
        return app;
    }

    private static void assertCopied(l1 app, String name, File copy) throws Exception {
        assertArrayEquals(app.getAssets().open(name).readAllBytes(), Files.readAllBytes(copy.toPath()));
    }

    private static void assertUri(File file, Uri uri) {
        // The provider stub puts the file's absolute path straight after the authority, so the
        // URI's path equals it.
        assertEquals("content://com.prisanex.rahbari.foratdev.provider", uri.getScheme() + "://" + uri.getAuthority());
        assertEquals(file.getAbsolutePath(), uri.getPath());
    }

    @Test
    public void button1SetsTheImageAsWallpaper() throws Exception {
        l1 app = startApp();
        // Maps jpg to image/jpeg so the attach intent can carry that type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        for (int position : new int[]{2, 9}) {
            unlock(app, position)._button1.getObject().performClick();
            // Asset names count from 1: position 2 is image (3).jpg and position 9 is image
            // (10).jpg.
            String name = "image (" + (position + 1) + ").jpg";
            File copy = new File(app.getExternalFilesDir(null), "Wallpaperrahbari/" + name);
            assertCopied(app, name, copy);
            Intent attach = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
            assertUri(copy, attach.getData());
            assertEquals("image/jpeg", attach.getType());
            assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
        // From here on, starting an activity that nothing matches fails. The click below, still on
        // the position 9 preview, therefore takes the path that shows the no-app toast.
        shadowOf(app.getApplication()).checkActivities(true);
        app._button1.getObject().performClick();
        assertEquals("برنامه‌ای برای تنظیم والپیپر یافت نشد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void button2SharesTheImage() throws Exception {
        l1 app = unlock(startApp(), 5);
        app._button2.getObject().performClick();
        assertEquals("لطفاً صبر کنید...", ShadowToast.getTextOfLatestToast());
        // The toast comes at once; the copy and the chooser follow from other threads.
        settle();
        File copy = new File(app.getExternalFilesDir(null), "share/image (6).jpg");
        assertCopied(app, "image (6).jpg", copy);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("اشتراک گذاری با:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertUri(copy, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aRefusedPermissionClosesTheApp() throws Exception {
        l1 app = startApp();
        String[] write = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        app.onRequestPermissionsResult(1, write, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result keeps the app running; only the denied one shows the dialog and
        // finishes the activity.
        idle(10);
        assertFalse(app.isFinishing());
        app.onRequestPermissionsResult(1, write, new int[]{PackageManager.PERMISSION_DENIED});
        idle(10);
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("متاسفیم", shadowOf(box).getTitle().toString());
        assertTrue(app.isFinishing());
    }
}
