// Stand-in for B4A's File keywords: folders, the assets, and copying.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
    /** Set only where the assets are served from a folder instead of the package; never here. */
    public static String virtualAssetsFolder;

    public static String getDirAssets() {
        return "AssetsDir";
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** The name an asset has inside the virtual assets folder: its own. */
    public static String getUnpackedVirtualAssetFile(String name) {
        return name;
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource); OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            in.transferTo(out);
        }
    }

    /** Copies on a worker thread, then raises complete(success) with the returned object as sender. */
    public static Object CopyAsync(final BA ba, final String dirSource, final String fileSource, final String dirTarget, final String fileTarget) {
        final Object sender = new Object();
        new Thread(() -> {
            boolean success = false;
            try {
                Copy(dirSource, fileSource, dirTarget, fileTarget);
                success = true;
            } catch (IOException e) {
                ba.setLastException(e);
            }
            ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, new Object[]{success});
        }).start();
        return sender;
    }
}
