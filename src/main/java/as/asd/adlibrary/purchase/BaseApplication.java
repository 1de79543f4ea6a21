/*
 * Abstract Application base that exposes a static instance and a BillingConfig component, which
 * both purchase classes pass to BillingClientFactory.create.
 */
package as.asd.adlibrary.purchase;

import android.app.Application;

import unnamed.BillingConfig;

public abstract class BaseApplication extends Application {

    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    protected BillingConfig component;

    public BillingConfig getComponent() {
        return component;
    }

}
