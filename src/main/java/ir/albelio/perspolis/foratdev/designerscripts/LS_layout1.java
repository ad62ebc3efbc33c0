/*
 * Scales every view, then lays two buttons side by side across panel1's width, one from each edge,
 * and pins label1 to the left with zero width.
 */
package ir.albelio.perspolis.foratdev.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout1 {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
// button1 and button2 share panel1's width, leaving a gap between them equal to button1's offset below panel2
views.get("button1").vw.setWidth((int)((views.get("panel1").vw.getWidth()/2.0)-((views.get("button1").vw.getTop()-views.get("panel2").vw.getHeight())/2.0)));
views.get("button1").vw.setLeft((int)(0));
views.get("button2").vw.setWidth((int)(views.get("button1").vw.getWidth()));
// For example, with panel1 300 wide, button1 top 60 and panel2 height 40: each button is 140 wide,
// and button2 starts at 160, leaving a 20 gap.
views.get("button2").vw.setLeft((int)(views.get("panel1").vw.getWidth()-(views.get("button2").vw.getWidth())));
views.get("label1").vw.setLeft((int)(0));
views.get("label1").vw.setWidth((int)(0));
}

}
