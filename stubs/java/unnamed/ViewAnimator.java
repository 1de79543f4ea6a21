// Stand-in for the ViewAnimator library (florent37 style, not served): ViewAnimator, ViewAnimation
// and ViewAnimatorCompat in one class, built on the platform's property animators.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final List<Animator> animators = new ArrayList<>();
    private View view;
    private long duration = 300;
    private long startDelay;
    private boolean decelerate;
    private AnimationListeners.EndListener listener;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    /**
     * Switches the target only for the animators added after this call; the ones added before keep
     * their view.
     */
    public ViewAnimator also(View view) {
        this.view = view;
        return this;
    }

    private ViewAnimator property(String name, float... values) {
        animators.add(ObjectAnimator.ofFloat(view, name, values));
        return this;
    }

    public ViewAnimator translateX(float... values) {
        return property("translationX", values);
    }

    public ViewAnimator translateY(float... values) {
        return property("translationY", values);
    }

    public ViewAnimator fadeAlpha(float... values) {
        return property("alpha", values);
    }

    public ViewAnimator scale(float... values) {
        property("scaleX", values);
        return property("scaleY", values);
    }

    public ViewAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public ViewAnimator decelerate() {
        decelerate = true;
        return this;
    }

    public ViewAnimator setListener(AnimationListeners.EndListener listener) {
        this.listener = listener;
        return this;
    }

    public AnimatorSet start() {
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (decelerate) {
            set.setInterpolator(new DecelerateInterpolator());
        }
        if (listener != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd();
                }
            });
        }
        // The delay is a main-looper post, so the returned set has not started yet; cancelling it
        // before then does not stop that later start.
        if (startDelay > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    set.start();
                }
            }, startDelay);
        } else {
            set.start();
        }
        return set;
    }
}
