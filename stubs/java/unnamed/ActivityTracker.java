// Stand-in for the analytics SDK's ActivityTracker: nothing to track.
package unnamed;

import android.content.Context;

public class ActivityTracker {

    private static ActivityTracker instance;

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public void start(Context context) {
    }
}
