/*
 * Runs three RecyclerView lists and one filter strip against the same two-item config, where "A"
 * is locked and "B" is not. Each test hosts its views in a plain Activity, and the listener
 * appends to events. tapTwice attaches a list, runs layout on the main looper, checks binding and
 * lock icons, then taps B to select it and taps it again to deselect it. Glide is torn down before
 * each test. Thumbnails are polled because Glide decodes them off the main thread.
 */
package gartevex.edithandle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pinkanaloglook.uselfiecamera.R;

import gartevex.edithandle.filtercontainer.HujiBottomListView;
import gartevex.edithandle.filters.CameraFilterHorizonScrollView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FilterItem;
import unnamed.FunListAdapter;
import unnamed.ItemSelectListener;
import unnamed.ListConfig;

@RunWith(RobolectricTestRunner.class)
public class ListControlsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh activity and a
     * fresh events list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    @Before
    public void resetGlide() {
        // tearDown clears Glide's singleton, so no loader built in an earlier test carries over.
        Glide.tearDown();
    }

    private ListConfig config() {
        ArrayList<FilterItem> items = new ArrayList<>();
        for (String label : new String[]{"A", "B"}) {
            FilterItem item = new FilterItem();
            item.label = label;
            item.key = label;
            // Only "A" is locked, so position 0 must show its lock and position 1 must not.
            item.locked = label.equals("A");
            item.imageResId = R.drawable.color_none;
            items.add(item);
        }
        return new ListConfig().setItems(items).setListener(new ItemSelectListener() {
            @Override public void onItemSelected(FilterItem item) { events.add(item.label); }
            @Override public void onDeselected() { events.add("deselected"); }
        });
    }

    private void idle() {
        // 50 ms of looper time runs posted layout and click work, and any Glide results delivered
        // to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private View item(RecyclerView list, int index, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this helper works only after the list is attached and the looper has idled.
        return list.findViewHolderForAdapterPosition(index).itemView.findViewById(id);
    }

    // Binds two items ("A" locked), then taps B twice.
    private void tapTwice(RecyclerView list) {
        // A fixed 600 by 300 size gives the list room to lay out both items, so both holders
        // exist.
        activity.setContentView(list, new ViewGroup.LayoutParams(600, 300));
        idle();
        assertEquals("B", ((TextView) item(list, 1, R.id.textview)).getText().toString());
        assertEquals(View.VISIBLE, item(list, 0, R.id.lockcontainer).getVisibility());
        assertEquals(View.GONE, item(list, 1, R.id.lockcontainer).getVisibility());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, item(list, 1, R.id.sliderchangeview).getVisibility());
        // The slider on the unselected item is INVISIBLE rather than GONE, so it still keeps its
        // space.
        assertEquals(View.INVISIBLE, item(list, 0, R.id.sliderchangeview).getVisibility());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // No idle runs before this check, so the listener must be called during performClick
        // itself. A second tap on the selected item reports a deselection.
        assertEquals(Arrays.asList("B", "deselected"), events);
    }

    @Test
    public void gridViewBindsItemsAndReportsSelection() throws Exception {
        FuncBottomGridView grid = new FuncBottomGridView(activity, null);
        grid.setConfig(config().setSelectIndicator(true));
        tapTwice(grid);
        // With the select indicator turned on in the config, the selected item shows its
        // selectview.
        assertEquals(View.VISIBLE, item(grid, 1, R.id.selectview).getVisibility());
        assertThumbnailLoads(grid);
    }

    private void assertThumbnailLoads(RecyclerView list) throws InterruptedException {
        ImageView thumb = (ImageView) item(list, 0, R.id.imageview);
        // Polls up to 100 times, 20 ms apart, about 2 s in all. The sleep gives Glide's worker
        // thread time to decode, and idle delivers the result posted to the main looper.
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(thumb.getDrawable());
    }

    @Test
    public void hujiListReportsSelectionAndUnlocksAll() throws Exception {
        HujiBottomListView list = new HujiBottomListView(activity, null);
        list.setConfig(config().setTextColor(Color.WHITE));
        tapTwice(list);
        assertEquals(Color.WHITE, ((TextView) item(list, 0, R.id.textview)).getCurrentTextColor());
        assertThumbnailLoads(list);
        // A purchase must hide the lock on "A" as well, after the list has idled.
        list.setHasPurchase(true);
        idle();
        assertEquals(View.GONE, item(list, 0, R.id.lockcontainer).getVisibility());
    }

    @Test
    public void selectedTintLeavesWithTheSelection() {
        FuncBottomGridView grid = new FuncBottomGridView(activity, null);
        // With no item animator, a changed item is rebound in place instead of getting a second
        // holder for a change animation, so the holder looked up below is the one whose color
        // filter changed.
        grid.setItemAnimator(null);
        grid.setConfig(config().setSelectIndicator(false).setUseSelectedTint(true).setSelectedTint(Color.RED));
        tapTwice(grid);
        assertNotNull(((ImageView) item(grid, 1, R.id.imageview)).getColorFilter());
        // "A" is locked, yet tapping it still moves the tint from B to A.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertNull(((ImageView) item(grid, 1, R.id.imageview)).getColorFilter());
        assertNotNull(((ImageView) item(grid, 0, R.id.imageview)).getColorFilter());
    }

    @Test
    public void cameraStripWithNoFiltersStepsNowhere() throws Exception {
        CameraFilterHorizonScrollView strip = new CameraFilterHorizonScrollView(activity, null);
        strip.setFilterList(new ArrayList<FilterItem>());
        strip.setListener(info -> events.add("selected"));
        // On its own thread, so that a step that never ends fails the test instead of hanging it.
        Thread steps = new Thread(() -> {
            strip.selectNext();
            strip.selectPrevious();
        });
        // As a daemon, a step stuck in an endless loop does not keep the JVM alive after the test
        // has failed.
        steps.setDaemon(true);
        steps.start();
        // join waits at most 5 s. isAlive then shows whether both steps returned.
        steps.join(5000);
        assertFalse(steps.isAlive());
        // With an empty filter list there is nothing to select, so the listener must never fire.
        assertTrue(events.isEmpty());
    }

    @Test
    public void funListAdapterReportsSelection() {
        RecyclerView list = new RecyclerView(activity);
        // A plain RecyclerView with a horizontal LinearLayoutManager tests the adapter apart from
        // the custom list views.
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        FunListAdapter adapter = new FunListAdapter();
        adapter.setConfig(config());
        list.setAdapter(adapter);
        tapTwice(list);
    }
}
