/*
 * Holds a view and a shape constant, and turns the view's current screen position into a
 * rectangle.
 */
package com.yuyh.library.bean;

import android.graphics.RectF;
import android.view.View;

import com.yuyh.library.support.HShape;

public class HighlightArea {

    public View mHightlightView;

    @HShape
    public int mShape;

    public HighlightArea(View hightlightView, @HShape int shape) {
        this.mHightlightView = hightlightView;
        this.mShape = shape;
    }

    public RectF getRectF() {


        RectF anchorRectF = new RectF();
        // A null view leaves every side at 0. Otherwise a 100x40 view at screen (20, 300) gives
        // left 20, top 300, right 120 and bottom 340.
        if (mHightlightView != null) {
            int[] location = new int[2];
            mHightlightView.getLocationOnScreen(location);
            anchorRectF.left = location[0];
            anchorRectF.top = location[1];
            anchorRectF.right = location[0] + mHightlightView.getWidth();
            anchorRectF.bottom = location[1] + mHightlightView.getHeight();
        }
        return anchorRectF;
    }
}
