/*
 * Converts dp to pixels with the screen density, returns the display metrics, and checks whether a
 * package is installed by asking the package manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

public class DimenUtil {

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel. For example, 10dp at density 2.625
     * gives 26.75, which becomes 26.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
