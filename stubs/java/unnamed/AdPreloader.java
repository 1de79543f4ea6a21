// Stand-in for the ad SDK's shared AdPreloader singleton: there are no ads to hold, so reset and release
// only drop the instance.
package unnamed;

public class AdPreloader {

    private static AdPreloader instance;

    public static synchronized AdPreloader getInstance() {
        if (instance == null) {
            instance = new AdPreloader();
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
