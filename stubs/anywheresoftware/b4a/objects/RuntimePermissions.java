// Stand-in for B4A's RuntimePermissions: asks the current activity; the answer raises activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /** A permission already held raises the result at once; else the user is asked. */
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[]{permission, true});
        else
            ba.currentActivity().requestPermissions(new String[]{permission}, 1);
    }

    /** The app's own folder on the external storage, which needs no permission; made when missing. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        dir.mkdirs();
        return dir.getPath();
    }
}
