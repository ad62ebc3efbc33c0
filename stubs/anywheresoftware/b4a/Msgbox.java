// Stand-in for B4A's Msgbox: keeps the dialogs that Common.Msgbox shows so a pausing activity can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> shown = new ArrayList<Dialog>();

    public static void show(Dialog dialog) {
        dialog.show();
        shown.add(dialog);
    }

    public static void dismiss(boolean closing) {
        isDismissing = closing;
        for (Dialog d : shown)
            d.dismiss();
        shown.clear();
    }
}
