/*
 * Drives a RecyclerExpandableAdapter with two rows inside a Hitex_ExpandableView, acting as the
 * B4A module: the _ex_ subs append each event to a list so the tests can check their order. The
 * props set a 100 ms duration and a red title colour. Clicks on row 0's title and description open
 * and close it.
 */
package layout.b4a.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import wir.hitex.recycler.Hitex_ExpandableView;

/** This test is the B4A module: its subs record the events. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerExpandableAdapterTest {
    /**
     * Static because the subs are static; show() clears it before each test.
     */
    static final List<String> events = new ArrayList<>();
    Hitex_ExpandableView ex = new Hitex_ExpandableView();
    RecyclerExpandableAdapter adapter;

    /**
     * Named after the event name ex given to Initialize and to the adapter.
     */
    public static void _ex_onpreopen(int p) { events.add("preopen " + p); }
    public static void _ex_onpreclose(int p) { events.add("preclose " + p); }
    public static void _ex_ontitleclick(int p) { events.add("titleclick " + p); }
    public static void _ex_ondescriptionclick(int p) { events.add("descriptionclick " + p); }

    @Before
    public void show() {
        events.clear();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        BA ba = new BA(a, null, null, "layout.b4a.view", "test");
        ba.loadHtSubs(getClass());
        ex.Initialize(ba, "ex");
        // Only row 0 gets a title; row 1 keeps null fields.
        List<ItemModel> items = List.of(new ItemModel(), new ItemModel());
        items.get(0).Title = "T0";
        Map props = new Map();
        props.Initialize();
        props.Put("Duration", 100);
        props.Put("TitleTextColor", 0xFFFF0000);
        adapter = new RecyclerExpandableAdapter(ba, "ex", ex, items, props);
        ex.getObject().setAdapter(adapter);
        a.setContentView(ex.getObject());
        idle();
    }

    void idle() {
        // 500 ms covers the 100 ms open and close duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    <T extends View> T find(int row, int id) {
        // Rows are the children of the view's first child; the id is looked up inside the given
        // row.
        return ((ViewGroup) ((ViewGroup) ex.getObject().getChildAt(0)).getChildAt(row)).findViewById(id);
    }

    void click(int id) {
        find(0, id).performClick();
        idle();
    }

    /** Row 0 open or closed, row 1 closed. */
    void assertRows(boolean open) {
        // open is cleared after row 0, so row 1 is always checked closed.
        for (int row = 0; row < 2; row++, open = false) {
            assertEquals(open, find(row, R.id.expandableLayout).getHeight() > 0);
            // An open row's button is turned 90 degrees and a closed row's button 0.
            assertEquals(open ? 90 : 0, find(row, R.id.button).getRotation(), 0);
        }
    }

    @Test
    public void titleClickOpensItsRowOnly() {
        TextView title = find(0, R.id.textView);
        assertEquals("T0", title.getText() + "");
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        click(R.id.textView);
        assertRows(true);
        // A description click raises its event but leaves the row open; the next title click
        // closes it.
        click(R.id.textView2);
        click(R.id.textView);
        assertRows(false);
        assertEquals(List.of("preopen 0", "titleclick 0", "descriptionclick 0", "preclose 0", "titleclick 0"), events);
    }

    @Test
    public void openRowStaysOpenWhenBoundAgain() {
        click(R.id.textView);
        // Binding the rows again must keep row 0 open.
        adapter.notifyDataSetChanged();
        idle();
        assertRows(true);
    }
}
