// Stand-in for the base detector of the gesture-detector library that TwoFingerGestureDetector
// extends (not served): routes touches to the start/progress handlers and keeps the reference event.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
    protected final Context context;
    protected boolean gestureInProgress;
    /** The reference event that deltas are measured from. */
    protected MotionEvent prevEvent;
    protected float currentPressure;
    protected float previousPressure;
    protected long timeDelta;

    public BaseGestureDetector(Context context) {
        this.context = context;
    }

    public boolean handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (gestureInProgress) {
            handleInProgressEvent(action, event);
        } else {
            handleStartProgressEvent(action, event);
        }
        return true;
    }

    protected abstract void handleStartProgressEvent(int action, MotionEvent event);

    protected abstract void handleInProgressEvent(int action, MotionEvent event);

    protected void updateStateByEvent(MotionEvent current) {
        timeDelta = current.getEventTime() - prevEvent.getEventTime();
        currentPressure = current.getPressure(current.getActionIndex());
        previousPressure = prevEvent.getPressure(prevEvent.getActionIndex());
    }

    protected void resetState() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        gestureInProgress = false;
    }
}
