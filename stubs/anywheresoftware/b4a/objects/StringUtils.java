// Stand-in for B4A's StringUtils.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /** The height the text takes when wrapped to the view's width. */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = Math.max(1, view.getLayoutParams().width - view.getPaddingLeft() - view.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getHeight();
    }
}
