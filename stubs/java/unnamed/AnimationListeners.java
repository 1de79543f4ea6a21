// Stand-in for the ViewAnimator library's listener types (not served).
package unnamed;

public class AnimationListeners {
    public interface EndListener {
        void onAnimationEnd();
    }
}
