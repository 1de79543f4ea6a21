/*
 * Draws a rule-of-thirds grid inside the rectangle passed to setDrawBounds: two vertical and two
 * horizontal lines that split it into three equal parts each way. The lines use a 1dp
 * semi-transparent white stroke. Nothing is drawn until bounds have been set.
 */
package cn.seldeno.edithandle.newcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DimenUtil;

public class GridLines extends View {

	Paint paint = new Paint();
	private RectF bounds;

	public GridLines(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(DimenUtil.dpToPx(getContext(), 1.0F));
		paint.setColor(0x99ffffff); // 前两位十六进制代表透明度，范围从00到ff，这里是透明度99
	}

	@Override public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bounds == null) return;
		// For example, bounds from x=0 to x=300 give xThird = 100, so the vertical lines fall at
		// x=100 and x=200.
		final float xThird = bounds.width() / 3;
		final float yThird = bounds.height() / 3;
		for (int i = 1; i < 3; i++) {
			canvas.drawLine(bounds.left + i * xThird, bounds.top, bounds.left + i * xThird,
					bounds.bottom, paint);
			canvas.drawLine(bounds.left, bounds.top + i * yThird, bounds.right, bounds.top + i
					* yThird, paint);
		}
	}

	public void setDrawBounds(RectF bounds) {
		// The rect is copied, so later changes to the caller's object do not move the grid.
		// invalidate schedules the redraw.
		this.bounds = new RectF(bounds);
		invalidate();
	}
}
