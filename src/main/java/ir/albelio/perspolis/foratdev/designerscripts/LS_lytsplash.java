/*
 * Scales every view, then overrides both labels' bounds with fractions of the screen, stacking
 * label1 and label2 as centred bands along the bottom edge.
 */
package ir.albelio.perspolis.foratdev.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytsplash {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)(0.2*width));
views.get("label1").vw.setWidth((int)((0.8*width)-(0.2*width)));
// With height 1000, label1 spans 890 to 950 and label2 spans 950 to 990, so the two bands touch
// without overlapping.
views.get("label1").vw.setTop((int)(0.89*height));
views.get("label1").vw.setHeight((int)((0.95*height)-(0.89*height)));
views.get("label2").vw.setLeft((int)(0.25*width));
views.get("label2").vw.setWidth((int)((0.75*width)-(0.25*width)));
views.get("label2").vw.setTop((int)(0.95*height));
views.get("label2").vw.setHeight((int)((0.99*height)-(0.95*height)));
}

}
