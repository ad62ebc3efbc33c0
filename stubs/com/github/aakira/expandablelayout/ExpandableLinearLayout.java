// Stand-in for the expandable-layout library's ExpandableLinearLayout: a LinearLayout whose height grows to its
// content or shrinks to 0 over the duration.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout implements ExpandableLayout {
    private boolean expanded = true;
    private int duration = 300;
    private TimeInterpolator interpolator;
    private ExpandableLayoutListenerAdapter listener;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setListener(ExpandableLayoutListenerAdapter listener) {
        this.listener = listener;
    }

    /** The stand-in measures its content at each toggle, so it works the same inside a list and outside. */
    public void setInRecyclerView(boolean inRecyclerView) {
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Opens or closes at once, without the listener. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setHeight(expanded ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    @Override
    public void toggle() {
        expanded = !expanded;
        if (listener != null) {
            if (expanded)
                listener.onPreOpen();
            else
                listener.onPreClose();
        }
        measure(MeasureSpec.makeMeasureSpec(((ViewGroup) getParent()).getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        ValueAnimator animator = ValueAnimator.ofInt(getHeight(), expanded ? getMeasuredHeight() : 0);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> setHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }
}
