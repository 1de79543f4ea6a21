// Stand-in for the analytics SDK: events are written to the log only.
package unnamed;

import android.util.Log;

public class AnalyticsTracker {

    public static void logEvent(String event, String key, String value) {
        Log.d("AnalyticsTracker", event + " " + key + "=" + value);
    }

    public static void track(String category, String action, String label) {
        Log.d("AnalyticsTracker", category + " " + action + " " + label);
    }
}
