/*
 * A horizontal slider that draws a thin track, a thicker segment running from the default value to
 * the current one, and a round knob. A touch maps its x position to a value, snaps the value to
 * steps, and reports start, change and stop to one listener.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pinkanaloglook.uselfiecamera.R;

public class TwoLineSeekBar extends View {

    public interface OnSeekChangeListener {
        void onSeekStarted();

        void onSeekChanged(float value, float step);

        void onSeekStopped(float value, float step);
    }

    private float minValue = 0;
    private float maxValue = 1;
    private float defaultValue = 0;
    private float stepValue = 0.01f;
    private float value = 0;
    private OnSeekChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TwoLineSeekBar(Context context) {
        this(context, null);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.bgcolor_gray));
        valuePaint.setColor(ContextCompat.getColor(context, R.color.buttonimage_color));
        // Stroke widths follow the screen density. At density 3 the track is 6px and the value
        // line is 12px, which makes the knob radius 24px.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStrokeWidth(2 * density);
        valuePaint.setStrokeWidth(4 * density);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Jumps straight to the default, without snapping and without notifying the listener.
     */
    public void reset() {
        value = defaultValue;
        invalidate();
    }

    public void setRange(float min, float max, float def, float step) {
        minValue = min;
        maxValue = max;
        defaultValue = def;
        stepValue = step;
        setValue(def);
    }

    // Snaps to whole steps counted from the default, so the default itself is always reachable
    public void setValue(float v) {
        float snapped = defaultValue;
        if (stepValue > 0) {
            // For example, with default 0.5 and step 0.1, v = 0.73 gives round(2.3) = 2, so the
            // value is 0.7. A step of zero or less always gives the default.
            snapped = defaultValue + Math.round((v - defaultValue) / stepValue) * stepValue;
        }
        // Clamping happens after snapping, so a value at min or max can sit off the step grid.
        value = Math.max(minValue, Math.min(maxValue, snapped));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    private float xOf(float v) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // Maps a value to pixels. With padding 10 and width 220, 200px remain, so 0.25 in a 0-to-1
        // range lands at x = 60. An empty range puts every value at the left padding.
        return getPaddingLeft() + (maxValue > minValue ? (v - minValue) / (maxValue - minValue) * w : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, trackPaint);
        canvas.drawLine(xOf(defaultValue), y, xOf(value), y, valuePaint);
        canvas.drawCircle(xOf(value), y, valuePaint.getStrokeWidth() * 2, valuePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // Touches outside the track are clamped to its ends; in a zero-width view every touch maps
        // to min.
        float fraction = w > 0 ? (event.getX() - getPaddingLeft()) / w : 0;
        fraction = Math.max(0, Math.min(1, fraction));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onSeekStarted();
                }
            // ACTION_DOWN has no break, so a press both starts the seek and sets the value as a
            // move would.
            case MotionEvent.ACTION_MOVE:
                float old = value;
                setValue(minValue + fraction * (maxValue - minValue));
                // The listener hears a change only when snapping actually moved the value, not on
                // every move event.
                if (listener != null && value != old) {
                    listener.onSeekChanged(value, stepValue);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onSeekStopped(value, stepValue);
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
