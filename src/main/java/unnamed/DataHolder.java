/*
 * Loads the promo config JSON from the app's assets into static fields that other code reads after
 * init. Until init succeeds, the fields hold empty strings and an empty array.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The promo config: the app advertised in the editor's lists and the more-apps entries. Read from
 * the asset that ships with the app.
 */
public class DataHolder {

    private static final String CONFIG_ASSET = "promo_config.json";

    public static String adPackageName = "";
    public static String adImageUrl = "";
    public static String adIconUrl = "";
    public static String adLabel = "";
    public static JSONArray adItems = new JSONArray();

    public static void init(Context context) throws Exception {
        InputStream in = context.getAssets().open(CONFIG_ASSET);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int n;
            // Copies the asset in 4096-byte chunks until read signals end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The stream is closed even when reading fails, and the exception still propagates out
            // of init.
            in.close();
        }
        // A parse failure throws out of init before any field is assigned, so the earlier values
        // stay in place.
        JSONObject config = new JSONObject(out.toString("UTF-8"));
        // optString gives an empty string for an absent key, so a missing entry clears the field
        // instead of throwing.
        adPackageName = config.optString("adpackagename");
        adImageUrl = config.optString("adimageurl");
        adIconUrl = config.optString("adiconurl");
        adLabel = config.optString("adlabel");
        // A missing or non-array aditems yields a fresh empty array, so adItems is never null
        // after init.
        adItems = config.optJSONArray("aditems") == null ? new JSONArray() : config.getJSONArray("aditems");
    }
}
