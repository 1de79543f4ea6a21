/*
 * Fades views out and in over 200 ms through ViewAnimator.
 */
package unnamed;

import android.view.View;

public class ViewFadeUtil {
    public static void fadeOut(final View view) {
        if (view.getAlpha() > 0f || view.getVisibility() == View.VISIBLE) {
            ViewAnimator.animate(view)
                    .setDuration(200)
                    .fadeAlpha(1.0f, 0f)
                    .setListener(new AnimationListeners.EndListener(){
                        @Override
                        public void onAnimationEnd() {
                            // Alpha goes back to 1 once the view is GONE, so a later plain
                            // setVisibility(VISIBLE) shows it fully opaque.
                            view.setAlpha(1f);
                            view.setVisibility(View.GONE);
                        }
                    }).start();
        }

    }

    public static void fadeIn(final View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // Because of the visibility check, fadeIn does nothing for a view that is already
            // VISIBLE, even one at alpha 0.
            view.bringToFront();
            view.setVisibility(View.VISIBLE);
            ViewAnimator.animate(view)
                    .setDuration(200)
                    .fadeAlpha(0f, 1.0f).start();
        }
    }
}
