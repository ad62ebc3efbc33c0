// Stand-in for the Hitex recycler library's expandable view: the list that holds a RecyclerExpandableAdapter.
package wir.hitex.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_ExpandableView extends ViewWrapper<RecyclerView> {
    @Override
    protected RecyclerView build(Context context) {
        return new RecyclerView(context);
    }
}
