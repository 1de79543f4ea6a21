// Stand-in for the ad SDK's shared AdManager singleton: there are no ads to hold, so reset and release
// only drop the instance.
package unnamed;

public class AdManager {

    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void reset() {
        instance = null;
    }

    public void release() {
        instance = null;
    }
}
