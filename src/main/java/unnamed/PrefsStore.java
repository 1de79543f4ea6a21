/*
 * Wraps one private SharedPreferences file with typed getters and setters. Each setter writes one
 * key, and every flag reads false until it is set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored state of the in-app products: one flag per SKU (alllock, coloreffectlock, filterlock),
 * their detail tokens, order ids and prices.
 */
public class PrefsStore {

    private static final String PREFS_NAME = "purchase_prefs";

    /**
     * Fetched on each call, and every accessor in this class goes through this one file name.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right afterwards already sees the new value.
     */
    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Reads the same alllock key that setAllLock writes. PurchaseStore keeps its own alllock flag
     * in a different file, so the two flags are separate.
     */
    public static boolean isPurchased(Context context) {
        return prefs(context).getBoolean("alllock", false);
    }

    public static boolean isFilterUnlocked(Context context) {
        return prefs(context).getBoolean("filterlock", false);
    }

    /**
     * Backed by the coloreffectlock key, which setColorEffectLock writes.
     */
    public static boolean isAddBlendUnlocked(Context context) {
        return prefs(context).getBoolean("coloreffectlock", false);
    }

    public static void setAllLock(Context context, boolean value) {
        putBoolean(context, "alllock", value);
    }

    public static void setColorEffectLock(Context context, boolean value) {
        putBoolean(context, "coloreffectlock", value);
    }

    public static void setFilterLock(Context context, boolean value) {
        putBoolean(context, "filterlock", value);
    }

    /**
     * Detail tokens and order ids are only written in this class; none of them are read back here.
     */
    public static void setAllLockDetailToken(Context context, String token) {
        putString(context, "alllock_detail", token);
    }

    public static void setColorEffectDetailToken(Context context, String token) {
        putString(context, "coloreffectlock_detail", token);
    }

    public static void setFilterDetailToken(Context context, String token) {
        putString(context, "filterlock_detail", token);
    }

    public static void setAllOrderId(Context context, String orderId) {
        putString(context, "alllock_orderid", orderId);
    }

    public static void setEffectOrderId(Context context, String orderId) {
        putString(context, "coloreffectlock_orderid", orderId);
    }

    public static void setFilterOrderId(Context context, String orderId) {
        putString(context, "filterlock_orderid", orderId);
    }

    /**
     * Returns defaultValue when no price is stored under the key.
     */
    public static String getAllPrice(Context context, String defaultValue) {
        return prefs(context).getString("alllock_price", defaultValue);
    }

    public static String getEffectPrice(Context context, String defaultValue) {
        return prefs(context).getString("coloreffectlock_price", defaultValue);
    }

    public static String getFilterPrice(Context context, String defaultValue) {
        return prefs(context).getString("filterlock_price", defaultValue);
    }
}
