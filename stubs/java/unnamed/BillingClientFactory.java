// Stand-in for the billing library's client factory and its ready callback.
package unnamed;

import android.app.Activity;

public class BillingClientFactory {

    public interface BillingCallback {
        void onBillingReady(BillingRequest request);
    }

    public static BillingClient create(Activity activity, BillingConfig config) {
        return new BillingClient(activity, config);
    }
}
