// Stand-in for the base detector of the gesture-detector library that TwoFingerGestureDetector
// extends (not served): routes touches to the start/progress handlers and keeps the reference event.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
    protected final Context context;
    /** Whether a gesture is in progress. */
    protected boolean b;
    /** The reference (previous) event. */
    protected MotionEvent c;
    /** Pressure of the current event and of the reference event. */
    protected float e;
    protected float f;
    /** Time from the reference event to the current one. */
    protected long g;

    public BaseGestureDetector(Context context) {
        this.context = context;
    }

    public boolean handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (b) {
            b(action, event);
        } else {
            a(action, event);
        }
        return true;
    }

    protected abstract void a(int action, MotionEvent event);

    protected abstract void b(int action, MotionEvent event);

    protected void b(MotionEvent current) {
        g = current.getEventTime() - c.getEventTime();
        e = current.getPressure(current.getActionIndex());
        f = c.getPressure(c.getActionIndex());
    }

    protected void a() {
        if (c != null) {
            c.recycle();
            c = null;
        }
        b = false;
    }
}
