/*
 * Opens an app's store page, trying the market: scheme first and falling back to the Play Store
 * web URL when no activity handles it.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens store pages and links.
 */
public class AdLauncher {

    public static void launch(Activity activity) {
        // Uses the caller's own package name, so this opens the app's own listing.
        launch(activity.getPackageName(), activity);
    }

    public static void launch(String packageName, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            open("https://play.google.com/store/apps/details?id=" + packageName, activity);
        }
    }

    public static void open(String url, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app can open the URL, the failure is only logged and the call returns
            // normally.
            e.printStackTrace();
        }
    }
}
