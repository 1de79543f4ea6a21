// Stand-in for the ad SDK's shared AdSession singleton: there are no ads to hold, so reset and release
// only drop the instance.
package unnamed;

public class AdSession {

    private static AdSession instance;

    public static synchronized AdSession getInstance() {
        if (instance == null) {
            instance = new AdSession();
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
