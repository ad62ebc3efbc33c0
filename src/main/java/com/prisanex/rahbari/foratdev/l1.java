/*
 * Runs one screen that shows a three-column grid of 27 bundled images. Tapping an image opens a
 * preview panel, where a timer fills a progress bar. The set-as-wallpaper and share buttons then
 * fade in and an interstitial ad is loaded. The Android lifecycle methods at the top forward into
 * the B4A runtime through the static processBA, which calls the underscore-prefixed static
 * handlers by event name. Those handlers reach the live screen only through the static mostCurrent
 * field. The chosen file name, progress value and back-press count live in static fields shared by
 * every instance.
 */
package com.prisanex.rahbari.foratdev;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import com.velrilix.VelriLix;

import ir.shayan.animation.SAnimation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

public class l1 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the static handlers below work only
	 * while an instance is current. A handler that runs while it is null would fail on its first
	 * dereference.
	 */
	public static l1 mostCurrent;
	/**
	 * Static flag that WaitForLayout checks so it runs afterFirstLayout at most once per creation;
	 * onCreate sets it back to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; it is passed on as the firsttime
	 * argument and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static Timer _exittimer = null;
	/**
	 * Holds 0 or 1, the number of back presses seen inside the current 1500 ms exit window.
	 */
	public static byte _exitpresscount = 0;
	public static Timer _timelinetimer = null;
	/**
	 * Asset name of the image in the preview, for example "image (5).jpg", set by _lv_itemclick
	 * and read by the copy and share handlers.
	 */
	public static String _currentimagename = "";
	/**
	 * Runs from 0 to 100 in steps of 2 while the preview's progress bar fills.
	 */
	public static int _progressvalue = 0;
    /**
     * Filled lazily on the first key press so the sub lookup is done once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public PanelWrapper _actionbar = null;
	public PanelWrapper _panel = null;
	public ImageViewWrapper _imageview1 = null;
	public ButtonWrapper _button1 = null;
	public ButtonWrapper _button2 = null;
	public LabelWrapper _tit = null;
	public Hitex_LayoutView _gridview = null;
	public VelriLix _glide = null;
	public MediaPlayerWrapper _player = null;
	public ImageViewWrapper _backgroundimage = null;
	public LabelWrapper _vol = null;
	public LabelWrapper _captionlabel = null;
	public ProgressBarWrapper _progressbar1 = null;
	public SAnimation _buttonfade = null;
	public ButtonWrapper _button3 = null;
	public AdViewWrapper _bannerad = null;
	public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
	public RuntimePermissions _permissions = null;
	public main _main = null;
	public anim _anim = null;
	public starter _starter = null;

/**
 * State machine for the share button. State 0 shows a toast, starts an asynchronous copy and
 * returns. When the "complete" event arrives, resume is called again with state 1 and result[0]
 * holding the success flag, and the copy is then shared. State -1 ends the loop.
 */
public static class ResumableSub_Button2_Click extends BA.ResumableSub {
public ResumableSub_Button2_Click(l1 parent) {
this.parent = parent;
}
l1 parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
        return;
            case 0:
this.state = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً صبر کنید..."), Common.True);
// Copies the asset into a real directory, so that _getfileuri can build a content URI from a
// java.io.File. The "complete" event is routed back into this object.
Common.WaitFor("complete", processBA, this, Common.File.CopyAsync(l1.processBA, Common.File.getDirAssets(), _currentimagename, mostCurrent._permissions.GetSafeDirDefaultExternal("share"), _currentimagename));
this.state = 1;
return;
case 1:
this.state = -1;
_success = (Boolean) result[0];
_sharefile(mostCurrent._permissions.GetSafeDirDefaultExternal("share"), _currentimagename, "image/*");
break;
            }
        }
    }
}
/**
 * Posted from onResume. It raises activity_resume only if the activity still exists and is still
 * mostCurrent, so an instance that was replaced before the message ran is skipped.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		Activity a = activity.get();
		if (a == null)
			return;
		if (a != mostCurrent)
			return;
		l1.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (l1) Resume **");
        if (a == mostCurrent)
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// On the first creation in the process it builds the process-wide BA and loads the sub
		// table. On later creations it finishes the instance remembered in previousOne. Either
		// way, activity events wait until the layout has a size.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.prisanex.rahbari.foratdev", "com.prisanex.rahbari.foratdev.l1");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (l1).");
				p.finish();
			}
		}
        // Keeps the screen marked paused until afterFirstLayout clears it, so events are not
        // handled before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
       	// Android requires window features to be requested before setContentView, which is called
       	// two lines below.
       	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is handed to the starter helper; it is posted here after 5 ms only when
        // the call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes its layout params to
	 * the measured pixel size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;

			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. The activity BA is built first, then the process globals, then _globals,
	 * which creates the view wrappers. Only after that does activity_create run, because
	 * _activity_create uses those wrappers. Resume is raised last.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.prisanex.rahbari.foratdev", "com.prisanex.rahbari.foratdev.l1");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter, so ids handed out during this layout start again from the
        // beginning.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);

            processBA.raiseEvent2(null, true, "CREATE", true, "com.prisanex.rahbari.foratdev.l1", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (l1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If a newer instance became current while activity_create ran, the resume event is left
		// to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (l1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        try {
	        	// Called by reflection so that menu items added during activity_create are shown
	        	// on newer platforms.
	        	Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
	        } catch (Exception e) {
	        	e.printStackTrace();
            }
        }
    }
	/**
	 * Collects items before onCreateOptionsMenu builds the real menu from them.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
        // A hook may take over the menu. Without any collected items it returns false, so no menu
        // is shown. Otherwise each item raises "<eventname>_click".
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so it matches the lowercase sub names the
			// runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button is reported as activity_actionbarhomeclick and consumed.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;

 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return l1.class;
	}
    /**
     * runDirectly raises activity_keypress. A true or null result consumes the key, while a false
     * result for BACK finishes the screen. _activity_keypress below returns True on every path, so
     * every key is consumed.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	public void run() {
    		runDirectly(keyCode);
    	}
    	public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res == true) {
        		return true;
    		}
    		else if (keyCode == KeyEvent.KEYCODE_BACK) {
    			finish();
    			return true;
    		}
    		return false;
    	}

    }
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
    		// On Jelly Bean MR2 and later, BACK is consumed at once and the handler is posted to
    		// run afterwards, instead of running inside onKeyDown.
    		if (keyCode == KeyEvent.KEYCODE_BACK &&
    				Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
    			hk.keyCode = keyCode;
    			BA.handler.post(hk);
    			return true;
    		}
    		else {
    			if (new HandleKeyDelayed().runDirectly(keyCode))
    			    return true;
    		}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup and consume rule as onKeyDown, for activity_keyup.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
			    return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later reads of getIntent see it instead of the one that started
		// the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
    	Msgbox.dismiss(true);
        BA.LogInfo("** Activity (l1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        // Each instance creates its own player, so the one that goes with it is released here.
        if (_player != null && _player.IsInitialized())
            _player.Release();
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // The result goes to processBA first, which delivers it to whichever code started the
         // request.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // grantResults[i] belongs to permissions[i], so each pair raises one event with a true or
        // false flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission raises its own activity_permissionresult event.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }

    }
    /**
     * Reaches the main class's initializer by reflection. Any failure is wrapped in a
     * RuntimeException, which stops the screen's creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Builds the screen in a fixed order: layout, title, ads, the 100 ms progress timer, the storage
 * permission request, the grid, and the bottom image. It then sizes the button text, makes the
 * folder, starts the sound and sets up the exit timer.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
mostCurrent._tit.setText(BA.ObjectToCharSequence("والپیپر رهبری"));
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","test",AdViewWrapper.SIZE_SMART_BANNER);
mostCurrent._bannerad.LoadAd();
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"InterstitialAd","test");
_timelinetimer.Initialize(processBA,"timeline",100);
mostCurrent._permissions.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
mostCurrent._imageview1.setTag(Common.Null);
mostCurrent._gridview.Initializer(mostCurrent.activityBA,"LV").GridView(3).Build();
// The grid starts below the action bar and ends at 80% of the height. With a 2000 px screen and a
// 150 px bar, it sits at y=150 and is 1450 px tall.
mostCurrent._activity.AddView(mostCurrent._gridview.getObject(),0,mostCurrent._actionbar.getHeight(),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(80,mostCurrent.activityBA)-mostCurrent._actionbar.getHeight());
mostCurrent._gridview.SendToBack();
mostCurrent._gridview.Show();
mostCurrent._backgroundimage.Initialize(mostCurrent.activityBA,"img");
// Continuing the example, _ypos is 1450+150=1600, so the bottom image gets the remaining 400 px.
int _ypos = mostCurrent._gridview.getHeight()+mostCurrent._actionbar.getHeight();
Common.LogImpl("0589862",BA.NumberToString(_ypos),0);
mostCurrent._activity.AddView(mostCurrent._backgroundimage.getObject(),0,mostCurrent._gridview.getTop()+mostCurrent._gridview.getHeight(),Common.PerXToCurrent(100,mostCurrent.activityBA),mostCurrent._activity.getHeight()-_ypos);
mostCurrent._backgroundimage.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),"ads.jpg").getObject());
mostCurrent._backgroundimage.setGravity(Common.Gravity.FILL);
mostCurrent._backgroundimage.SendToBack();
// Button2 copies button1's fitted size so both buttons show the same text size.
_fittextsize(mostCurrent._button1,mostCurrent._button1.getText());
mostCurrent._button2.setTextSize(mostCurrent._button1.getTextSize());
// Creates the Wallpaperrahbari folder on the external root only when it does not exist yet.
if (Common.File.Exists(Common.File.getDirRootExternal(),"Wallpaperrahbari")==Common.False) {
Common.File.MakeDir(Common.File.getDirRootExternal(),"Wallpaperrahbari");
 };
mostCurrent._player.Initialize2(processBA,"media");
mostCurrent._player.Load(Common.File.getDirAssets(),"sound.mp3");
mostCurrent._player.Play();
mostCurrent._captionlabel.Initialize(mostCurrent.activityBA,"");
// Each tmExit tick arrives 1500 ms after the first back press and resets the counter.
_exittimer.Initialize(processBA,"tmExit",1500);
return "";
}
/**
 * A BACK press while the preview panel is visible hides the panel. Otherwise the first press sets
 * the count to 1, shows a toast and starts the exit timer, and a second press before that timer
 * ticks exits the application. Other keys are ignored and still consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (mostCurrent._panel.getVisible()==Common.True) {
mostCurrent._panel.SetVisibleAnimated(300,Common.False);}
else
{
if (_exitpresscount==1) {
Common.ExitApplication();
 }else
{
if (_exitpresscount==0) {
_exitpresscount = (byte) (_exitpresscount+1);
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً کلید بازگشت را مجدداً فشار دهید"),Common.False);
_exittimer.setEnabled(Common.True);
 }}
}
 break; }
default: {
 break; }
}
;
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Sets the fade transition through the anim module and pauses the sound while the screen is away.
mostCurrent._anim.setTransition(mostCurrent.activityBA,"fadein","fadeout");
mostCurrent._player.Pause();
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Only a refused storage permission is handled: a message box is shown and the screen is closed.
if ((_permission).equals("android.permission.WRITE_EXTERNAL_STORAGE") && _result==Common.False) {
Common.Msgbox(BA.ObjectToCharSequence("برای ادامه کار با این برنامه می بایست دسترسی درخواست شده را بپذیرید."),BA.ObjectToCharSequence("متاسفیم"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._player.Play();
// Playback restarts on resume, so the label glyph is reset to the one used while playing.
mostCurrent._vol.setText(BA.ObjectToCharSequence("\ue050"));
return "";
}
public static String  _bannerad_adscreendismissed() throws Exception{
Common.LogImpl("02949121"," Sub  Banner_AdView_AdScreenDismissed",0);
return "";
}
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("03145730"," Sub  Banner_AdView_FailedToReceiveAd",0);
Common.LogImpl("03145731",_errorcode,Common.Colors.Red);
Common.LogImpl("03145734","====Ad_FailedToReceiveAd Failed:==== "+_errorcode,Common.Colors.Green);
return "";
}
public static String  _bannerad_presentscreen() throws Exception{
Common.LogImpl("03014657"," Sub  Banner_AdView_PresentScreen",0);
return "";
}
public static String  _bannerad_receivead() throws Exception{
Common.LogImpl("03080193"," Sub  Banner_AdView_ReceiveAd",0);
try {
int _bannerheight = 0;
// Banner height depends on screen size and orientation
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) {
if (Common.PerXToCurrent(100,mostCurrent.activityBA)>Common.PerYToCurrent(100,mostCurrent.activityBA)) {
_bannerheight = Common.DipToCurrent(32);}
else {
_bannerheight = Common.DipToCurrent(50);};}
else {
_bannerheight = Common.DipToCurrent(90);
 };
// The banner is pinned to the bottom: with a 1920 px height and a 150 px banner, it starts at
// y=1770.
mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(),Common.DipToCurrent(0),Common.PerYToCurrent(100,mostCurrent.activityBA)-_bannerheight,Common.PerXToCurrent(100,mostCurrent.activityBA),_bannerheight);
 }
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("03080206","Error Load Ads",0);
 };
return "";
}
public static String  _button1_click() throws Exception{
// Copies the previewed asset into the Wallpaperrahbari safe directory, then calls runmet by name
// through a JavaObject built from processBA's context, passing the full path.
Common.File.Copy(Common.File.getDirAssets(),_currentimagename,mostCurrent._permissions.GetSafeDirDefaultExternal("/Wallpaperrahbari"),_currentimagename);
JavaObject _jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("runmet",new Object[]{Common.File.Combine(mostCurrent._permissions.GetSafeDirDefaultExternal("/Wallpaperrahbari"),_currentimagename)});
return "";
}
public static void  _button2_click() throws Exception{
// Starts the share state machine at state 0; the rest continues when the copy completes.
ResumableSub_Button2_Click rsub = new ResumableSub_Button2_Click(null);
rsub.resume(processBA, null);
}
/**
 * Left empty; the copy result reaches ResumableSub_Button2_Click through WaitFor instead.
 */
public static void  _complete(boolean _success) throws Exception{
}
public static String  _button3_click() throws Exception{
// Starts the 100 ms timeline timer and swaps the start button for the progress bar.
_timelinetimer.setEnabled(Common.True);
mostCurrent._progressbar1.setVisible(Common.True);
mostCurrent._button3.setVisible(Common.False);
return "";
}
/**
 * Builds a content URI through FileProvider with the authority "<package>.provider". getUriForFile
 * throws unless a provider with that authority is declared and its paths cover the directory.
 */
public static Object  _getfileuri(String _dir,String _file) throws Exception{
JavaObject _fileprovider = null;
JavaObject _context = null;
JavaObject _parsedfile = null;
_fileprovider = new JavaObject();
_context = new JavaObject();
_context.InitializeContext(processBA);
_fileprovider.InitializeStatic("android.support.v4.content.FileProvider");
_parsedfile = new JavaObject();
_parsedfile.InitializeNewInstance("java.io.File",new Object[]{_dir,_file});
return _fileprovider.RunMethod("getUriForFile",new Object[]{_context.getObject(),Common.Application.getPackageName()+".provider",_parsedfile.getObject()});
}
/**
 * Runs from afterFirstLayout before activity_create and creates fresh wrappers for the current
 * instance. It also resets the two static values for the image name and progress.
 */
public static String  _globals() throws Exception{
mostCurrent._actionbar = new PanelWrapper();
mostCurrent._panel = new PanelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._tit = new LabelWrapper();
mostCurrent._gridview = new Hitex_LayoutView();
mostCurrent._glide = new VelriLix();
_currentimagename = "";
mostCurrent._player = new MediaPlayerWrapper();
mostCurrent._backgroundimage = new ImageViewWrapper();
mostCurrent._vol = new LabelWrapper();
mostCurrent._captionlabel = new LabelWrapper();
mostCurrent._progressbar1 = new ProgressBarWrapper();
_progressvalue = 0;
mostCurrent._buttonfade = new SAnimation();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._permissions = new RuntimePermissions();
return "";
}
public static String  _heart_click() throws Exception{
IntentWrapper _intent1 = null;
JavaObject _jo = null;
try {
_intent1 = new IntentWrapper();
_intent1.Initialize(_intent1.ACTION_VIEW,"market://details?id="+Common.Application.getPackageName());
_jo = new JavaObject();
_jo.setObject(_intent1.getObject());
// Open the page in the Play Store app
_jo.RunMethod("setPackage",new Object[]{"com.android.vending"});
Common.StartActivity(processBA,_intent1.getObject());
Common.LogImpl("01769480",Common.Application.getPackageName(),0);
 }
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("01769482",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _interstitialad_adclosed() throws Exception{
Common.LogImpl("03407873","   InterstitialAd_AdClosed",0);
return "";
}
public static String  _interstitialad_adleftapplication() throws Exception{
Common.LogImpl("03538945"," InterstitialAd_AdLeftApplication",0);
return "";
}
public static String  _interstitialad_adopened() throws Exception{
Common.LogImpl("03342337"," InterstitialAd_AdOpened ",0);
return "";
}
public static String  _interstitialad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("03276801","  InterstitialAd_FailedToReceiveAd ",0);
Common.LogImpl("03276803","====Ad_FailedToReceiveAd Failed:==== "+_errorcode,Common.Colors.Red);
return "";
}
public static String  _interstitialad_receivead() throws Exception{
Common.LogImpl("03473409","   InterstitialAd_ReceiveAd",0);
try {
mostCurrent._interstitialad.Show();
 }
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("03473414","Error",0);
 };
return "";
}
public static String  _load_interstitialad_ad() throws Exception{
mostCurrent._interstitialad.LoadAd();
return "";
}
public static int  _lv_getitemcount() throws Exception{
// Fixed item count. Positions 0 to 26 map to asset names "image (1).jpg" through "image (27).jpg".
return 27;
}
public static String  _lv_itemclick(PanelWrapper _rootpanel,int _pos) throws Exception{
// _pos is zero-based, so position 4 loads and remembers "image (5).jpg". The progress and buttons
// are reset too, so each newly picked image has to run the progress bar again before it can be
// copied or shared.
mostCurrent._glide.Load(mostCurrent.activityBA,Common.File.getDirAssets(),"image ("+BA.NumberToString((_pos+1))+").jpg").CenterCrop().Into(mostCurrent._imageview1);
mostCurrent._panel.SetVisibleAnimated(300,Common.True);
_currentimagename = "image ("+BA.NumberToString((_pos+1))+").jpg";
mostCurrent._progressbar1.setVisible(Common.False);
_progressvalue = 0;
mostCurrent._button3.setVisible(Common.True);
mostCurrent._button1.setVisible(Common.False);
mostCurrent._button2.setVisible(Common.False);
return "";
}
public static String  _lv_onbindviewholder(PanelWrapper _holder,int _index) throws Exception{
ImageViewWrapper _img = null;
_img = new ImageViewWrapper();
// Child index 1 is the image. _lv_oncreateviewholder adds the image first and then sends the white
// background to the back, which puts the background at index 0.
_img.setObject((ImageView)(_holder.GetView(1).getObject()));
mostCurrent._glide.Load(mostCurrent.activityBA,Common.File.getDirAssets(),"image ("+BA.NumberToString((_index+1))+").jpg").CenterCrop().Into(_img);
return "";
}
public static String  _lv_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
ImageViewWrapper _img = null;
PanelWrapper _background = null;
_img = new ImageViewWrapper();
// Cell height is a third of the width times 1.7: with a width of 1080 px, this is 360×1.7=612 px.
_holder.setHeight((int) ((Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)3)*1.7));
_img.Initialize(mostCurrent.activityBA,"image");
// The image is inset by 1% on the left and top. Its width is a third of the screen minus 2%X,
// about 339 px with a width of 1080 px.
_holder.AddView(_img.getObject(),Common.PerXToCurrent(1,mostCurrent.activityBA),Common.PerYToCurrent(1,mostCurrent.activityBA),(int) ((Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)3)-(Common.PerXToCurrent(2,mostCurrent.activityBA))),_holder.getHeight()-Common.PerYToCurrent(2,mostCurrent.activityBA));
// White panel behind the image acts as a one-pixel frame
_background = new PanelWrapper();
_background.Initialize(mostCurrent.activityBA,"");
_background.setColor(Common.Colors.White);
// The background is two pixels wider and taller than the image and starts one pixel up and to the
// left.
_holder.AddView(_background.getObject(),_img.getLeft()-1,_img.getTop()-1,_img.getWidth()+2,_img.getHeight()+2);
_background.SendToBack();
return "";
}
public static String  _panel_click() throws Exception{
mostCurrent._panel.SetVisibleAnimated(300,Common.False);
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so both timers and the exit count survive when the activity is recreated.
_exittimer = new Timer();
_exitpresscount = 0;
_timelinetimer = new Timer();
return "";
}
// Resizes the button text by halving steps until it fits the button height, then scales it down a little.
public static String  _fittextsize(ButtonWrapper _mybtn,String _mytxt) throws Exception{
StringUtils _su = null;
float _textdecrement = 0f;
int _btnheight = 0;
_su = new StringUtils();
_mybtn.setText(BA.ObjectToCharSequence(_mytxt));
// Starts from size 72, with the first step equal to that size. Each pass halves the step, then
// shrinks the text if it is taller than the button and grows it otherwise.
_mybtn.setTextSize(72);
_textdecrement = _mybtn.getTextSize();
_btnheight = _su.MeasureMultilineTextHeight(_mybtn.getObject(),BA.ObjectToCharSequence(_mytxt));
// The step goes 36, 18, 9, 4.5, 2.25, 1.125, 0.5625, 0.28125, so there are at least eight passes.
// The loop ends only once the step is 0.5 or less and the measured height fits.
while (_textdecrement>0.5 || _btnheight>_mybtn.getHeight()) {
_textdecrement = _textdecrement/2;
_btnheight = _su.MeasureMultilineTextHeight(_mybtn.getObject(),BA.ObjectToCharSequence(_mytxt));
if (_btnheight>_mybtn.getHeight()) {
_mybtn.setTextSize(_mybtn.getTextSize()-_textdecrement);
 }else {
_mybtn.setTextSize(_mybtn.getTextSize()+_textdecrement);
 };
 }
;
// Shrinks the result to 80% of the fitted size.
_mybtn.setTextSize((float) (_mybtn.getTextSize()*0.8));
return "";
}
public static String  _sharefile(String _dir,String _file,String _type) throws Exception{
IntentWrapper _shareit = null;
_shareit = new IntentWrapper();
// Builds an ACTION_SEND intent carrying the file's content URI as EXTRA_STREAM with the given
// type, wrapped in a chooser.
_shareit.Initialize(_shareit.ACTION_SEND,"");
_shareit.PutExtra("android.intent.extra.STREAM",_getfileuri(_dir,_file));
_shareit.SetType(_type);
_shareit.WrapAsIntentChooser("اشتراک گذاری با:");
Common.StartActivity(processBA,_shareit.getObject());
return "";
}
public static String  _timeline_tick() throws Exception{
// Adds 2 every 100 ms, so the bar reaches 100 after 50 ticks, about five seconds.
_progressvalue = _progressvalue+2;
mostCurrent._progressbar1.setProgress(_progressvalue);
// The exact comparison works because steps of 2 from 0 always land on 100. The value is set back
// to 0 afterwards.
if (_progressvalue==100) {
_timelinetimer.setEnabled(Common.False);
mostCurrent._progressbar1.setVisible(Common.False);
Common.ToastMessageShow(BA.ObjectToCharSequence("Ads Is Loading..."),Common.False);
// Starts loading the interstitial ad, which _interstitialad_receivead shows as soon as it arrives.
// The two action buttons then fade in over 700 ms.
_load_interstitialad_ad();
mostCurrent._button1.setVisible(Common.True);
mostCurrent._button2.setVisible(Common.True);
mostCurrent._buttonfade.FadeIn(processBA,"buttonfade",mostCurrent._button1.getObject(),700);
mostCurrent._buttonfade.FadeIn(processBA,"buttonfade",mostCurrent._button2.getObject(),700);
_progressvalue = 0;
 };
return "";
}
public static String  _title_click() throws Exception{
_heart_click();
return "";
}
public static String  _tmexit_tick() throws Exception{
// Fired 1500 ms after the first back press; it closes the double-press window and stops the timer.
_exitpresscount = 0;
_exittimer.setEnabled(Common.False);
return "";
}
public static String  _vol_click() throws Exception{
SAnimation _volfade = null;
_volfade = new SAnimation();
_volfade.FadeIn(processBA,"",mostCurrent._vol.getObject(),400);
// Toggles playback, and the label glyph shows the new state.
if (mostCurrent._player.IsPlaying()) {
mostCurrent._player.Pause();
mostCurrent._vol.setText(BA.ObjectToCharSequence("\ue04f"));
 }else {
mostCurrent._player.Play();
mostCurrent._vol.setText(BA.ObjectToCharSequence("\ue050"));
 };
return "";
}

// Called by name through JavaObject.RunMethod("runmet", ...).
public void runmet(String imagePath){
        // Sends ACTION_ATTACH_DATA with a FileProvider URI for the copied file and grants read
        // access on it. If no activity can take the intent, a toast is shown instead.
        try {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_ATTACH_DATA);
        java.io.File file = new java.io.File(imagePath);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
       intent.setDataAndType(FileProvider.getUriForFile(l1.this, BA.packageName+".provider", file), getMimeType(imagePath));
        startActivity(intent);
        } catch (ActivityNotFoundException e) {
        Common.ToastMessageShow(BA.ObjectToCharSequence("برنامه‌ای برای تنظیم والپیپر یافت نشد"),Common.False);
        }
        }
private static String getMimeType(String url){
        // Returns null when no extension is found or the extension is unknown. For example, "image
        // (3).jpg" becomes "image%20(3).jpg", which gives "jpg" and then "image/jpeg".
        String type=null;
        // getFileExtensionFromUrl finds no extension in a name with spaces, such as "image (3).jpg".
        String extension = MimeTypeMap.getFileExtensionFromUrl(url.replace(" ", "%20"));
        if (extension!=null) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
        }
}
