// Stand-in for the support library's GridLayoutManager: spanCount cells a row.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        // A spanCount below 1 is accepted here; the support library throws
        // IllegalArgumentException.
        super(spanCount);
    }
}
