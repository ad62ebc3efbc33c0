// Stand-in for the Hitex recycler library's layout view: a grid whose cells are B4A panels that the module's
// <event>_GetItemCount, _OnCreateViewHolder, _OnBindViewHolder and _ItemClick subs count, make, fill and answer.
package wir.hitex.recycler;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_LayoutView extends ViewWrapper<RecyclerView> {
    private String eventName;
    private int columns = 1;

    public Hitex_LayoutView Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return this;
    }

    public Hitex_LayoutView GridView(int columns) {
        this.columns = columns;
        return this;
    }

    public void Build() {
        setObject(new RecyclerView(ba.context));
        getObject().setLayoutManager(new GridLayoutManager(ba.context, columns));
    }

    /** Asks the module for the cells, even while its activity is still being created; call once the view has its size. */
    public void Show() {
        getObject().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return (Integer) ba.raiseEvent2(getObject(), true, eventName + "_getitemcount", true);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final PanelWrapper cell = new PanelWrapper();
                cell.Initialize(ba, "");
                ba.raiseEvent2(getObject(), true, eventName + "_oncreateviewholder", true, cell, viewType);
                final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(cell.getObject()) { };
                cell.getObject().setOnClickListener(v -> ba.raiseEvent(getObject(), eventName + "_itemclick", cell, holder.getAdapterPosition()));
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PanelWrapper cell = new PanelWrapper();
                cell.setObject((ViewGroup) holder.itemView);
                ba.raiseEvent2(getObject(), true, eventName + "_onbindviewholder", true, cell, position);
            }
        });
    }
}
