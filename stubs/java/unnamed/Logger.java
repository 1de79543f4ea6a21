// Stand-in for the ad SDK's logger.
package unnamed;

import android.util.Log;

public class Logger {

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
