// Stand-in for B4A's AdMob wrapper: reaches no ad server; every load is answered with <event>_receivead
// and the ads are plain placeholders that read "Ad".
package anywheresoftware.b4a.admobwrapper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
    private String eventName;

    static TextView placeholder(Context context) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFFFFC107);
        return ad;
    }

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        // adUnitId and adSize are ignored here; the AdMob wrapper uses them to request an ad of
        // that size.
        setObject(placeholder(ba.context));
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void LoadAd() {
        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_receivead", false, null);
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void LoadAd() {
            ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_receivead", false, null);
        }

        /** Shows the ad over the whole screen; a tap closes it. */
        public void Show() {
            Dialog dialog = new Dialog(ba.currentActivity(), android.R.style.Theme_NoTitleBar_Fullscreen);
            TextView ad = placeholder(dialog.getContext());
            ad.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(ad);
            dialog.show();
        }
    }
}
