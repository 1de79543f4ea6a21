// Stand-in for the ad SDK's native ad loader and its listener.
package unnamed;

public class AdLoader {

    public interface Listener {
        void onAdClicked(AdLoader v);

        void onAdFailed(AdLoader v);

        void onAdLoaded(AdLoader v);
    }
}
