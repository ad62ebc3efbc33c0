/*
 * Scales all views, then places two labels by screen fractions: label1 spans 20-80% of the width
 * at 89-95% of the height, and label2 spans 25-75% at 95-99%.
 */
package com.prisanex.rahbari.foratdev.designerscripts;

public class LS_lytsplash{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)(0.2d*width));
// Width is the right edge minus the left edge; at width 1000 this gives 800 - 200 = 600.
views.get("label1").vw.setWidth((int)((0.8d*width)-(0.2d*width)));
views.get("label1").vw.setTop((int)(0.89d*height));
views.get("label1").vw.setHeight((int)((0.95d*height)-(0.89d*height)));
views.get("label2").vw.setLeft((int)(0.25d*width));
views.get("label2").vw.setWidth((int)((0.75d*width)-(0.25d*width)));
views.get("label2").vw.setTop((int)(0.95d*height));
views.get("label2").vw.setHeight((int)((0.99d*height)-(0.95d*height)));

}
}
