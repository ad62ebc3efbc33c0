// Stand-in for B4A's ViewWrapper: position and size live in the view's layout params, so they read back at once.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;

    /** Makes the view of this type; each view type overrides it. */
    protected T build(Context context) {
        throw new UnsupportedOperationException(getClass().getName());
    }

    public void Initialize(BA ba, String eventName) {
        setObject(build(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** A click raises <eventName>_click when the module has that sub. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        getObject().setId(++lastId);
        // Only _click is wired in this stub; B4A also wires a _longclick sub when the module has
        // one.
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
    }

    private ViewGroup.LayoutParams lp() {
        if (getObject().getLayoutParams() == null)
            getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        return getObject().getLayoutParams();
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setLeft(int left) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) lp();
        lp.left = left;
        getObject().setLayoutParams(lp);
    }

    public void setTop(int top) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) lp();
        lp.top = top;
        getObject().setLayoutParams(lp);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = lp();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = lp();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over duration ms. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        final View v = getObject();
        v.animate().cancel();
        if (visible) {
            v.setAlpha(0);
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1).setDuration(duration);
        } else
            v.animate().alpha(0).setDuration(duration).withEndAction(() -> {
                v.setVisibility(View.GONE);
                v.setAlpha(1);
            });
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    /** Moves the view under its siblings: it becomes child 0 of its parent. */
    public void SendToBack() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        parent.removeView(getObject());
        parent.addView(getObject(), 0);
    }
}
