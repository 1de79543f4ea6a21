/*
 * Reads and writes a single alllock flag in its own preferences file, separate from the flag that
 * PrefsStore keeps.
 */
package unnamed;

import android.content.Context;

/**
 * Whether everything is bought, which also removes the ads.
 */
public class PurchaseStore {

    private static final String PREFS_NAME = "purchase_store";

    /**
     * Stays false until saveAllLock stores true.
     */
    public static boolean isAdRemoved(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("alllock", false);
    }

    public static void saveAllLock(Context context, boolean value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("alllock", value).apply();
    }
}
