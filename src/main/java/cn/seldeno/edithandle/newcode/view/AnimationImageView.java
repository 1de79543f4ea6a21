/*
 * An ImageView that draws a tinted focus drawable as its background and starts a FocusTask on a
 * new thread, handing it the handler given to setmMainHandler. showFocus also makes the view
 * visible, plays the animation given to setmAnimation, and passes an incremented count to the
 * task. startFocus passes null instead of a count. hide only makes the view invisible. Both
 * setters should run before either show method, because the handler and animation fields start out
 * null.
 */
package cn.seldeno.edithandle.newcode.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.pinkanaloglook.uselfiecamera.R;

import unnamed.FocusTask;

public class AnimationImageView extends ImageView {

	private Handler mainHandler;
	private Animation animation;
	/**
	 * This goes up by one on each showFocus call, and that call's task receives the new value.
	 */
	public int count = 0;

	private Context context;

	public AnimationImageView(Context context) {
		super(context);
		this.context = context;
	}

	public AnimationImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
	}

	public void startFocus() {
		Drawable drawable = context.getResources().getDrawable(R.drawable.focus);
		// SRC_ATOP recolors only the drawable's non-transparent pixels with the bgcolor resource.
		drawable.setColorFilter(getResources().getColor(com.luck.picture.lib.R.color.bgcolor), PorterDuff.Mode.SRC_ATOP);
		setBackground(drawable);
		FocusTask ft = new FocusTask(mainHandler, 100, 1000L, null);
		// Each call starts its own thread, so quick repeated calls run their tasks at the same
		// time.
		new Thread(ft).start();
	}

	public void showFocus() {
		count = count + 1;
		setVisibility(VISIBLE);
		startAnimation(animation);
		Drawable drawable = context.getResources().getDrawable(R.drawable.focus);
		drawable.setColorFilter(getResources().getColor(com.luck.picture.lib.R.color.bgcolor), PorterDuff.Mode.SRC_ATOP);
		setBackground(drawable);
		FocusTask ft = new FocusTask(mainHandler, 100, 1000L, count);
		new Thread(ft).start();

	}

	public void hide() {
		setVisibility(INVISIBLE);
	}

	public void setmAnimation(Animation animation) {
		this.animation = animation;
	}

	public void setmMainHandler(Handler mainHandler) {
		this.mainHandler = mainHandler;
	}
}
