/*
 * Reads the placement ids for AdMob banners, Facebook banners and Facebook native ads from string
 * resources on each call.
 */
package unnamed;

import android.content.Context;

import com.pinkanaloglook.uselfiecamera.R;

public class AdIdProvider {

    public static String getAdmobBannerId(Context context) {
        return context.getString(R.string.admob_banner_id);
    }

    public static String getFacebookBannerId(Context context) {
        return context.getString(R.string.facebook_banner_id);
    }

    public static String getFacebookNativeId(Context context) {
        return context.getString(R.string.facebook_native_id);
    }
}
