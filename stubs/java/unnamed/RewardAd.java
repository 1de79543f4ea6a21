// Stand-in for the reward-video ad and its listener. No video is ever loaded here.
package unnamed;

public class RewardAd {

    public interface Listener {
        void onAdLoaded(RewardAd reward);

        void onAdStarted(RewardAd reward);

        void onAdClosed(RewardAd reward);

        void onRewarded(RewardAd reward);
    }
}
