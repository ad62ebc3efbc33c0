// Stand-in for the support library's RecyclerView: makes and binds a holder for every item at once (no recycling)
// in a scrolling column, in rows of span cells under a GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout column;
    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static class LayoutManager {
        final int span;

        LayoutManager(int span) {
            this.span = span;
        }
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter<?> adapter) {
        // A null adapter throws NullPointerException here, while the support library's
        // RecyclerView accepts null to clear the list.
        this.adapter = adapter;
        adapter.recyclerView = this;
        bindAll();
    }

    private void bindAll() {
        column.removeAllViews();
        // Without a layout manager this stub still shows the items, one to a row, whereas the
        // support library's RecyclerView lays out nothing until one is set.
        int span = layoutManager == null ? 1 : layoutManager.span;
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View item = adapter.createAndBind(row, i).itemView;
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            row.addView(item, new LinearLayout.LayoutParams(0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height, 1));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Makes and binds every item again. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null)
                recyclerView.bindAll();
        }

        final VH createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, getItemViewType(position));
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        private boolean recyclable = true;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final void setIsRecyclable(boolean recyclable) {
            // The flag is only stored and changes nothing in this stub, whereas the support
            // library's RecyclerView does not reuse a holder marked not recyclable.
            this.recyclable = recyclable;
        }

        public final boolean isRecyclable() {
            return recyclable;
        }
    }
}
