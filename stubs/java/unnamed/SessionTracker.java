// Stand-in for the analytics SDK's SessionTracker: nothing to track.
package unnamed;

import android.content.Context;

public class SessionTracker {

    private static SessionTracker instance;

    public static synchronized SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    public void start(Context context) {
    }
}
