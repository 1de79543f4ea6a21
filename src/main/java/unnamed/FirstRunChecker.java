/*
 * Reads the first-run flag through PrefsUtil, passing true as the default.
 */
package unnamed;

import android.content.Context;

public class FirstRunChecker {

    public static boolean isFirstRun(Context context) {
        return PrefsUtil.getBoolean(context, "isfirstRunApp", true);
    }
}
