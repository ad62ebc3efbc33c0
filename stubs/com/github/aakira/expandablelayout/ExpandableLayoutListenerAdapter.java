// Stand-in for the expandable-layout library's listener adapter: override the moments to hear of.
package com.github.aakira.expandablelayout;

public abstract class ExpandableLayoutListenerAdapter {
    /** Before the layout starts to open. */
    public void onPreOpen() {
    }

    /** Before the layout starts to close. */
    public void onPreClose() {
    }
}
