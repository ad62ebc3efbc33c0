package com.prisanex.rahbari.foratdev;

import anywheresoftware.b4a.BA;

public class anim {
// Applies the res/anim transitions named enter and exit to the activity of ba.
public static String  setTransition(BA ba, String enter, String exit) {
android.content.res.Resources res = ba.activity.getResources();
// An unknown name resolves to 0, which the platform takes as no animation for that side.
ba.activity.overridePendingTransition(res.getIdentifier(enter, "anim", BA.packageName), res.getIdentifier(exit, "anim", BA.packageName));
return "";
}
}
