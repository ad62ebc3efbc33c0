// Stand-in for B4A's LayoutBuilder: reads a text layout from the assets, runs its designer script and binds the views.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;
    private static int width, height;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;

        ViewWrapperAndAnchor(ViewWrapper<View> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by how much bigger the screen is than the designer's 320 x 480 dip, damped by the scale rate. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * ((width + height) / Common.Density / (320 + 480) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * f));
            v.vw.setTop((int) (v.vw.getTop() * f));
            v.vw.setWidth((int) (v.vw.getWidth() * f));
            v.vw.setHeight((int) (v.vw.getHeight() * f));
        }
    }

    /**
     * Each line of <name>.bal: type name event parent left top width height visible colour text, sizes in dip,
     * "-" for the root parent or no colour; type names a wrapper in anywheresoftware.b4a.objects.
     */
    @SuppressWarnings("unchecked")
    public static void loadLayout(String name, BA ba, ViewGroup root) throws Exception {
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        BufferedReader in = new BufferedReader(new InputStreamReader(File.OpenInput(File.getDirAssets(), name.toLowerCase(BA.cul) + ".bal"), StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split(" ", 11);
            ViewWrapper<View> vw = (ViewWrapper<View>) Class.forName("anywheresoftware.b4a.objects." + f[0] + "Wrapper").newInstance();
            vw.Initialize(ba, f[2]);
            View v = vw.getObject();
            ViewGroup parent = f[3].equals("-") ? root : (ViewGroup) views.get(f[3]).vw.getObject();
            parent.addView(v, new BALayout.LayoutParams(dip(f[4]), dip(f[5]), dip(f[6]), dip(f[7])));
            vw.setVisible(f[8].equals("1"));
            if (!f[9].equals("-"))
                vw.setColor(Color.parseColor(f[9]));
            if (f.length > 10)
                ((TextView) v).setText(f[10]);
            views.put(f[1].toLowerCase(BA.cul), new ViewWrapperAndAnchor(vw));
        }
        in.close();
        ViewWrapper<View> parent = new ViewWrapper<View>();
        parent.setObject(root);
        width = parent.getWidth();
        height = parent.getHeight();
        Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
        Class<?> module = Class.forName(ba.className);
        for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
            try {
                Field field = module.getField("_" + e.getKey());
                ((AbsObjectWrapper<View>) field.get(ba.activity)).setObject(e.getValue().vw.getObject());
            } catch (NoSuchFieldException notInModule) {
                // Views the module keeps no field for still show and raise their events.
            }
        }
    }

    private static int dip(String value) {
        return Common.DipToCurrent(Integer.parseInt(value));
    }
}
