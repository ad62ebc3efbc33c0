// Stand-in for B4A's ActivityWrapper: the activity's root BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName, true);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        innerInitialize(ba, eventName, true);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
