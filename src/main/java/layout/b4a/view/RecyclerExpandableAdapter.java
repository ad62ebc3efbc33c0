/*
 * Feeds a list of ItemModel rows, each a title over a collapsible description, to a RecyclerView.
 * The constructor reads style settings from a Map and records which event subs exist. Each view
 * holder applies those styles once, when it is inflated, and onBindViewHolder fills in the per-row
 * text and colours. A SparseBooleanArray shared by every binding remembers which positions are
 * open. The expandable layout's pre-open and pre-close callbacks keep it current, so a rebound row
 * gets back its open state and arrow angle. Title taps toggle a row, and clicks and open or close
 * transitions are raised as events whose names are built from EventName.
 */
package layout.b4a.view;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;

import java.util.List;

import wir.hitex.recycler.Hitex_ExpandableView;

public class RecyclerExpandableAdapter extends RecyclerView.Adapter<RecyclerExpandableAdapter.ViewHolder> {

    private final BA ba;

    private final Hitex_ExpandableView Ex;

    private final String EventName;

    /**
     * Set once in the constructor; raiseEvent is only called for subs found there, so a sub added
     * later is never raised.
     */
    private boolean PreOpenSubExists, PreCloseSubExists, TitleClickSubExists, DescriptionClickSubExists;

    /**
     * Keyed by adapter position. SparseBooleanArray.get returns false for a missing key, so a
     * position with no entry counts as collapsed.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    private final List<ItemModel> data;

    private Typeface TitleTypeface, DescriptionTypeface;

    /**
     * These defaults stay in force for any key that prop lacks. TitleHeight is 48dip converted to
     * pixels when the adapter is built.
     */
    private int TitleTextColor = Color.WHITE, DescriptionTextColor = Color.WHITE, Duration = 400, TitleGravity = Gravity.CENTER, DescriptionGravity = Gravity.CENTER, TitleHeight = Common.DipToCurrent(48);

    private float TitleTextSize = 12f, DescriptionTextSize = 16f;

    /**
     * Stays null unless prop supplies it, and is handed as-is to each expandable layout.
     */
    private TimeInterpolator InterPolator;

    /**
     * prop values are cast directly, so each one must already be a Typeface, TimeInterpolator,
     * boxed Integer or Float of the matching kind; any other type throws ClassCastException.
     */
    public RecyclerExpandableAdapter(BA ba, String EventName, Hitex_ExpandableView Ex, List<ItemModel> list, Map prop) {
        data = list;
        this.ba = ba;
        this.Ex = Ex;
        this.EventName = EventName;
        if (ba.subExists(EventName + "_onpreopen"))
            this.PreOpenSubExists = true;
        if (ba.subExists(EventName + "_onpreclose"))
            this.PreCloseSubExists = true;
        if (ba.subExists(EventName + "_ontitleclick"))
            this.TitleClickSubExists = true;
        if (ba.subExists(EventName + "_ondescriptionclick"))
            this.DescriptionClickSubExists = true;
        if (prop.ContainsKey("TitleTypeface"))
            TitleTypeface = (Typeface) prop.Get("TitleTypeface");
        if (prop.ContainsKey("DescriptionTypeface"))
            DescriptionTypeface = (Typeface) prop.Get("DescriptionTypeface");
        if (prop.ContainsKey("InterPolator"))
            InterPolator = (TimeInterpolator) prop.Get("InterPolator");
        if (prop.ContainsKey("TitleTextColor"))
            TitleTextColor = (int) prop.Get("TitleTextColor");
        if (prop.ContainsKey("DescriptionTextColor"))
            DescriptionTextColor = (int) prop.Get("DescriptionTextColor");
        if (prop.ContainsKey("TitleTextSize"))
            TitleTextSize = (float) prop.Get("TitleTextSize");
        if (prop.ContainsKey("DescriptionTextSize"))
            DescriptionTextSize = (float) prop.Get("DescriptionTextSize");
        if (prop.ContainsKey("Duration"))
            Duration = (int) prop.Get("Duration");
        if (prop.ContainsKey("TitleGravity"))
            TitleGravity = (int) prop.Get("TitleGravity");
        if (prop.ContainsKey("DescriptionGravity"))
            DescriptionGravity = (int) prop.Get("DescriptionGravity");
        if (prop.ContainsKey("TitleHeight"))
            TitleHeight = (int) prop.Get("TitleHeight");
        // Starts every index of the list as collapsed. append suits this loop because the keys
        // arrive in ascending order.
        for (int i = 0; i < list.size(); i++) {
            expandState.append(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_list_row, parent, false));
    }

    @TargetApi(11)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ItemModel item = data.get(position);
        // Keeps this holder out of the recycled pool, so the listeners bound below, which capture
        // this position, stay with this row.
        holder.setIsRecyclable(false);
        holder.Title.setText(item.Title);
        holder.Title.getLayoutParams().height = TitleHeight;
        holder.Description.setText(item.Description);
        holder.itemView.setBackgroundColor(item.TitleBackgroundColor);
        holder.expandableLayout.setBackgroundColor(item.DescriptionBackgroundColor);
        // Reopens or collapses the row to match the saved state; a position never toggled shows
        // collapsed.
        holder.expandableLayout.setExpanded(expandState.get(position));
        holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                // Turns the arrow from 0 to 90 degrees and records the row as open before the
                // optional event is raised.
                createRotateAnimator(holder.buttonLayout, 0f, 90f).start();
                expandState.put(position, true);
                if (PreOpenSubExists)
                    ba.raiseEvent(Ex.getObject(), EventName + "_onpreopen", position);
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(holder.buttonLayout, 90f, 0f).start();
                expandState.put(position, false);
                if (PreCloseSubExists)
                    ba.raiseEvent(Ex.getObject(), EventName + "_onpreclose", position);
            }
        });
        // Applied without animation, so that, for example, a row opened earlier and rebound shows
        // its arrow already at 90 degrees.
        holder.buttonLayout.setRotation(expandState.get(position) ? 90f : 0f);
        holder.Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title toggles the row, and the open or close listener above then
                // updates the state. The title-click event is raised after the toggle is started.
                onClickButton(holder.expandableLayout);
                if (TitleClickSubExists)
                    ba.raiseEvent(Ex.getObject(), EventName + "_ontitleclick", position);
            }
        });
        holder.Description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Description taps only raise the event and never toggle the row.
                if (DescriptionClickSubExists)
                    ba.raiseEvent(Ex.getObject(), EventName + "_ondescriptionclick", position);
            }
        });
    }

    private void onClickButton(final ExpandableLayout expandableLayout) {
        expandableLayout.toggle();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Non-static, so the constructor reads the adapter's style fields; every holder gets the
     * values fixed when the adapter was built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView Title;
        TextView Description;
        ExpandableLinearLayout expandableLayout;
        RelativeLayout buttonLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            Title = (TextView) itemView.findViewById(R.id.textView);
            Description = (TextView) itemView.findViewById(R.id.textView2);
            buttonLayout = (RelativeLayout) itemView.findViewById(R.id.button);
            expandableLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout);
            // Null typefaces from a prop without those keys are passed straight to setTypeface.
            Title.setTypeface(TitleTypeface);
            Description.setTypeface(DescriptionTypeface);
            Title.setTextColor(TitleTextColor);
            Title.setGravity(TitleGravity);
            Description.setTextColor(DescriptionTextColor);
            Title.setTextSize(TitleTextSize);
            Description.setGravity(DescriptionGravity);
            Description.setTextSize(DescriptionTextSize);
            expandableLayout.setInterpolator(InterPolator);
            expandableLayout.setInRecyclerView(true);
            // Duration times the expand and collapse, which is separate from the arrow rotation's
            // own timing.
            expandableLayout.setDuration(Duration);
        }
    }

    /**
     * TargetApi(11) matches ObjectAnimator, which needs API level 11.
     */
    @TargetApi(11)
    private ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        // The arrow turn is fixed at 300 ms, whatever Duration is set to.
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }
}
