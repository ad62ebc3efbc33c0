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
    public void start() throws InterruptedException {
        l1 app = startApp();
        settle();
        System.out.println("== l1 (" + app.layout.getWidth() + " x " + app.layout.getHeight() + ")");
        print(app.layout, "");
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.type >= Log.INFO)
                System.out.println(item.tag + ": " + item.msg);
    }

    private static void print(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v instanceof ProgressBar)
            text = " progress " + ((ProgressBar) v).getProgress();
        String name = v.getId() > 0 && v.getTag() != null ? v.getTag().toString() : v.getClass().getSimpleName();
        System.out.println(indent + name + text + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]"
                + (v.getVisibility() == View.VISIBLE ? "" : " hidden")
                + (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null ? " image" : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
