// Stand-in for the SAnimation library: only FadeIn is used.
package ir.shayan.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;

import anywheresoftware.b4a.BA;

public class SAnimation {
    /** Fades view in from transparent over duration ms; the app raises no event for it. */
    public void FadeIn(BA ba, String eventName, Object view, int duration) {
        AlphaAnimation fade = new AlphaAnimation(0, 1);
        fade.setDuration(duration);
        ((View) view).startAnimation(fade);
    }
}
