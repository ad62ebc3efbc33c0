/*
 * Runs the app as a device would, then prints l1's view tree. Each view is shown with its field
 * name or class, its text or progress, its bounds, and hidden or image marks. The log at INFO and
 * above follows.
 */
package com.prisanex.rahbari.foratdev;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The app's start (not part of the test run): runs it and prints what the screen shows, then the log. */
public class Start extends Device {
    @Test
    public void start() throws Exception {
        l1 app = startApp();
        settle();
        System.out.println("== l1 (" + app.layout.getWidth() + " x " + app.layout.getHeight() + ")");
        // Maps each view held by a public wrapper field of l1 to the field's name minus its
        // leading underscore.
        for (java.lang.reflect.Field f : l1.class.getFields())
            if (f.get(app) instanceof anywheresoftware.b4a.AbsObjectWrapper && ((anywheresoftware.b4a.AbsObjectWrapper<?>) f.get(app)).getObject() instanceof View)
                names.put((View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) f.get(app)).getObject(), f.getName().substring(1));
        print(app.layout, "");
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.type >= Log.INFO)
                System.out.println(item.tag + ": " + item.msg);
    }

    private static final java.util.HashMap<View, String> names = new java.util.HashMap<>();

    private static void print(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // A ProgressBar is no TextView, so its progress replaces the empty text.
        if (v instanceof ProgressBar)
            text = " progress " + ((ProgressBar) v).getProgress();
        // Views that no field holds fall back to their class name.
        String name = names.getOrDefault(v, v.getClass().getSimpleName());
        System.out.println(indent + name + text + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]"
                + (v.getVisibility() == View.VISIBLE ? "" : " hidden")
                + (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null ? " image" : ""));
        // Depth first, with two more spaces of indent for each level.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
