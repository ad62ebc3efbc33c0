/*
 * Runs the splash: onCreate builds the process-wide BA once, sets a BALayout as content and polls
 * every 5 ms until it has a size. afterFirstLayout then builds the activity's BA, runs the process
 * globals once, and raises the globals and activity_create events. That sub loads lytsplash and
 * starts a 2000 ms timer whose tick starts l1 and finishes this activity. The static fields are
 * shared by all instances in the process, so a later instance reuses processBA and sees isFirst
 * false.
 */
package com.prisanex.rahbari.foratdev;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/** The launcher: shows the splash, then opens l1. */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate; the static subs and WaitForLayout reach the current
	 * views and layout only through it.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and then cleared, so only the first
	 * creation in a process sees true.
	 */
	static boolean isFirst = true;
    static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static Timer _splashtimer = null;
	public Common __c = null;
	public LabelWrapper _label1 = null;
	public LabelWrapper _label2 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA, loads the subs and sets the
		// device scale; later creations reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.prisanex.rahbari.foratdev", "com.prisanex.rahbari.foratdev.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        processBA.setActivityPaused(true);
       	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the poll below runs afterFirstLayout for this instance too.
		afterFirstLayout = false;
	    BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Polls until the first layout pass has given the layout its size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a runnable still in the queue returns at once instead of
			// running afterFirstLayout twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.prisanex.rahbari.foratdev", "com.prisanex.rahbari.foratdev.main");
        // The process BA holds this activity's BA only through a weak reference.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Runs before activity_create, which initializes the _splashtimer that _process_globals
        // creates.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return main.class;
	}
    /** Runs the process globals of every module once per process. */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun)
            return;
        processGlobalsRun = true;
        try {
            main._process_globals();
            l1._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lytsplash",mostCurrent.activityBA);
_splashtimer.Initialize(processBA,"splashtimer",2000);
_splashtimer.setEnabled(Common.True);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_splashtimer = new Timer();
return "";
}
public static String  _splashtimer_tick() throws Exception{
// Disabled first, so the timer does not tick again and start l1 a second time.
_splashtimer.setEnabled(Common.False);
Common.StartActivity(processBA,l1.getObject());
// Finishing removes the splash from the back stack, so pressing back in l1 does not return to it.
mostCurrent._activity.Finish();
return "";
}
}
