// Stand-in for the support library's FragmentActivity: Glide 4.8 only needs the class, as an Activity.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
