/*
 * Tests three small parts. WrappedStreamWriter passes flush and close on to its source.
 * HighlightArea gives a view's rectangle in screen coordinates. TwoFingerGestureDetector reports
 * begin, update and end and tracks a focus delta. calls records callback names in order.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yuyh.library.bean.HighlightArea;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void writerFlushesAndClosesTheWrappedStream() throws Exception {
        WrappedStreamWriter writer = new WrappedStreamWriter();
        writer.source = new StreamSource() {
            @Override public void close() { calls.add("close"); }
            @Override public void flush() { calls.add("flush"); }
        };
        writer.flush();
        writer.close();
        // The calls must reach the source in the same order as on the writer.
        assertEquals(Arrays.asList("flush", "close"), calls);
    }

    @Test
    public void highlightAreaIsTheViewsRectangleOrEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
        params.setMargins(10, 20, 0, 0);
        parent.addView(view, params);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        int[] origin = new int[2];
        parent.getLocationOnScreen(origin);
        // The view sits at the parent's screen origin plus margins 10 and 20 and is 100 by 50, so
        // its right edge is origin plus 110 and its bottom edge is origin plus 70.
        assertEquals(new RectF(origin[0] + 10, origin[1] + 20, origin[0] + 110, origin[1] + 70),
                new HighlightArea(view, 0).getRectF());
        // A null view gives an empty rectangle instead of an exception.
        assertTrue(new HighlightArea(null, 0).getRectF().isEmpty());
    }

    private static MotionEvent touch(int action, float x, float y) {
        // A single-pointer event with zero down time, event time and meta state.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void twoFingerDetectorReportsBeginUpdatesAndEnd() throws Exception {
        final boolean[] accept = {false};
        TwoFingerGestureDetector detector = new TwoFingerGestureDetector(RuntimeEnvironment.getApplication(),
                new TwoFingerGestureDetector.GestureListener() {
                    @Override public boolean onBegin(TwoFingerGestureDetector d) { calls.add("begin"); return true; }
                    @Override public boolean onUpdate(TwoFingerGestureDetector d) { calls.add("update"); return accept[0]; }
                    @Override public void onEnd(TwoFingerGestureDetector d) { calls.add("end"); }
                });
        // focusDelta is private, so it is read through reflection.
        Field delta = TwoFingerGestureDetector.class.getDeclaredField("focusDelta");
        delta.setAccessible(true);
        detector.handleTouch(touch(MotionEvent.ACTION_DOWN, 0, 0));
        detector.handleTouch(touch(MotionEvent.ACTION_MOVE, 0, 0));
        detector.handleTouch(touch(MotionEvent.ACTION_MOVE, 10, 5));
        // The move from 0,0 to 10,5 gives a delta of 10,5.
        assertEquals(new PointF(10, 5), delta.get(detector));
        accept[0] = true;
        detector.handleTouch(touch(MotionEvent.ACTION_MOVE, 30, 15));
        // onUpdate returned false before, so the reference point stayed at 0,0 and the delta grows
        // to 30,15.
        assertEquals(new PointF(30, 15), delta.get(detector));
        detector.handleTouch(touch(MotionEvent.ACTION_MOVE, 40, 20));
        // The accepted update moved the reference point to 30,15, so the move to 40,20 gives 10,5.
        assertEquals(new PointF(10, 5), delta.get(detector));
        detector.handleTouch(touch(MotionEvent.ACTION_CANCEL, 40, 20));
        // Cancel ends the gesture with onEnd. Begin fires once, and the three moves away from the
        // start point each produce one update.
        assertEquals(Arrays.asList("begin", "update", "update", "update", "end"), calls);
    }
}
