// Stand-in for the reward-video ad manager: no video is ever ready, so nothing is shown and no
// listener is ever called.
package unnamed;

public class RewardAdManager {

    private static final RewardAdManager INSTANCE = new RewardAdManager();

    public static RewardAdManager getInstance() {
        return INSTANCE;
    }

    public boolean isRewardReady() {
        return false;
    }

    public void showRewardAd() {
    }

    public void addAdListener(RewardAd.Listener listener) {
    }
}
