/*
 * Tracks the centroid of all touching pointers and reports its movement to a GestureListener.
 * ACTION_DOWN resets and snapshots the event, and the first move asks onBegin whether to start.
 * During a gesture, each move compares the centroid with the stored event, and onUpdate decides
 * whether the stored event advances. UP or CANCEL calls onEnd and resets. prevEvent, the pressures
 * and gestureInProgress are inherited from BaseGestureDetector.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class TwoFingerGestureDetector extends BaseGestureDetector {

    /**
     * Shared by every instance and assigned to focusDelta when pointer counts differ; it must
     * never be mutated, or every detector would see a nonzero "zero" delta.
     */
    private static final PointF ZERO_POINT = new PointF();
    private final GestureListener listener;

    private PointF currentFocus;
    private PointF previousFocus;
    private PointF focusDelta = new PointF();
    private PointF accumulatedDelta = new PointF();

    public TwoFingerGestureDetector(Context context, GestureListener listener) {
        super(context);
        this.listener = listener;
    }


    /**
     * Plain average of the pointer positions: pointers at (0, 0) and (100, 50) give (50, 25). A
     * MotionEvent always has at least one pointer, so the count is never zero.
     */
    private PointF computeCentroid(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        float sumX = 0;
        float sumY = 0;
        for (int i = 0; i < pointerCount; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        sumX /= pointerCount;
        sumY /= pointerCount;
        return new PointF(sumX, sumY);
    }




    @Override
    protected void handleStartProgressEvent(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                resetState();
                // prevEvent is set from this same event before updateStateByEvent(event), so the
                // first delta is zero.
                prevEvent = MotionEvent.obtain(event);
                timeDelta = 0;
                updateStateByEvent(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // If onBegin returns false, the gesture stays idle and the next move asks again.
                gestureInProgress = listener.onBegin(this);
                break;
            }
        }
    }

    @Override
    protected void handleInProgressEvent(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                listener.onEnd(this);
                resetState();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Example for the ratio test below: pressure 0.5 after 1.0 gives 0.5 and the move
                // is skipped; 0.8 after 1.0 gives 0.8 and the move goes on to onUpdate.
                updateStateByEvent(event);
                // Accept the update only above the 0.67 ratio threshold
                if ((currentPressure / previousPressure) > 0.67f) {
                    // prevEvent is replaced only when onUpdate accepts. Rejected moves keep measuring
                    // from the last accepted event. prevEvent comes from obtain, so it is recycled
                    // before being replaced.
                    if (listener.onUpdate(this)) {
                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void updateStateByEvent(MotionEvent currentEvent) {
        super.updateStateByEvent(currentEvent);
        MotionEvent previousEvent = prevEvent;
        currentFocus = computeCentroid(currentEvent);
        previousFocus = computeCentroid(previousEvent);
        // Set delta X, Y to 0 if number of pointers does not match
        boolean hasPointerCountChanged = previousEvent.getPointerCount() != currentEvent.getPointerCount();
        // Adding or lifting a finger moves the average with no finger moving. With two fingers at
        // x 0 and 100, adding a third at 200 shifts the centroid from 50 to 100, which would
        // otherwise count as a jump.
        focusDelta = hasPointerCountChanged
                ? ZERO_POINT
                : new PointF(currentFocus.x - previousFocus.x, currentFocus.y - previousFocus.y);
        accumulatedDelta.x += focusDelta.x;
        accumulatedDelta.y += focusDelta.y;
    }


    public interface GestureListener {
        boolean onBegin(TwoFingerGestureDetector detector);

        boolean onUpdate(TwoFingerGestureDetector detector);

        void onEnd(TwoFingerGestureDetector detector);
    }
}
