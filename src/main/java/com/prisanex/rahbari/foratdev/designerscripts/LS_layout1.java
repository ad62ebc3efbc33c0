/*
 * Scales every view, then sizes button1 and button2 to equal widths pinned to panel1's left and
 * right edges, and zeroes label1's width.
 */
package com.prisanex.rahbari.foratdev.designerscripts;

public class LS_layout1{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Half of panel1's width less half of (button1's top minus panel2's height): panel1 400, top 60
// and panel2 40 give 200 - 10 = 190.
views.get("button1").vw.setWidth((int)((views.get("panel1").vw.getWidth()/2.0)-((views.get("button1").vw.getTop()-views.get("panel2").vw.getHeight())/2.0)));
views.get("button1").vw.setLeft((int)(0));
views.get("button2").vw.setWidth((int)(views.get("button1").vw.getWidth()));
views.get("button2").vw.setLeft((int)(views.get("panel1").vw.getWidth()-views.get("button2").vw.getWidth()));
views.get("label1").vw.setLeft((int)(0));
views.get("label1").vw.setWidth((int)(0));

}
}
