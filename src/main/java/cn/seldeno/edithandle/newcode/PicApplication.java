/*
 * Sets up process-wide state when the app starts. It installs MultiDex in attachBaseContext, then
 * onCreate configures and initialises the ad library, stores the base context in a static field,
 * and runs app init. It also creates a license component whose key is chosen by package name.
 * Last, it registers a callback so the native image filter library can load images from the app's
 * assets.
 */
package cn.seldeno.edithandle.newcode;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.multidex.MultiDex;

import as.asd.adlibrary.purchase.BaseApplication;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

import unnamed.AdConfig;
import unnamed.AppInit;
import unnamed.DefaultAdModule;
import unnamed.AdModule;
import unnamed.LicenseManager;
import unnamed.PackageIds;

public class PicApplication extends BaseApplication {

    // 程序的Context对象
    public static Context appContext;

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can load when
     * onCreate uses them.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Order matters here. The ad config is initialised before any ad use, and appContext is
     * assigned before AppInit.init and before the key provider reads it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        AdConfig config = new AdConfig.Builder(this)
                .modules(new AdModule[]{new DefaultAdModule()})
                .enableLogging(true)
                .build();

        AdConfig.init(config);

        instance = this;

        appContext=getBaseContext();

        AppInit.init(appContext);

        component = new LicenseManager(this, new LicenseManager.KeyProvider() {
            @Override
            public String getPublicKey() {
                if (appContext.getPackageName().equalsIgnoreCase(PackageIds.VARIANT_A)) {
                    return "YOUR_LICENSE_KEY_A";
                } else if (appContext.getPackageName().equalsIgnoreCase(PackageIds.VARIANT_B)) {
                    return "YOUR_LICENSE_KEY_B";
                } else if (appContext.getPackageName().equalsIgnoreCase(PackageIds.VARIANT_D)) {
                    return "YOUR_LICENSE_KEY_D";
                } else if (appContext.getPackageName().equalsIgnoreCase(PackageIds.VARIANT_E)) {
                    return "YOUR_LICENSE_KEY_E";
                } else if (appContext.getPackageName().equalsIgnoreCase(PackageIds.VARIANT_P)) {
                    return "YOUR_LICENSE_KEY_P";
                }
                return "";
            }
        });
        setupNativeLoadCallback();
    }

    /**
     * Registers the native library's image loader. Each requested name is opened as an asset path,
     * decoded, and closed by try-with-resources. A missing or unreadable asset yields null instead
     * of an exception.
     */
    private void setupNativeLoadCallback() {
        // Setting a callback function for the Native Library
        // to locate and load an image from the assets folder.
        CGENativeLibrary.setLoadImageCallback(new CGENativeLibrary.LoadImageCallback() {
            @Override
            public Bitmap loadImage(String name, Object arg) {
                AssetManager am = PicApplication.this.getAssets();
                try (InputStream is = am.open(name)) {
                    return BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    return null;
                }
            }

            // Nothing is done after a load succeeds; the decoded bitmap is left to the native
            // side.
            @Override
            public void loadImageOK(Bitmap bmp, Object arg) {
            }
        }, null);
    }
}
