// Stand-in for the ad/analytics SDK's start-up call: nothing to start.
package unnamed;

import android.content.Context;

public class AppInit {

    public static void init(Context context) {
    }
}
