// Stand-in for the billing library's license manager: the BillingConfig that the application
// builds from its key provider. There is no license server; the key is only held.
package unnamed;

import android.content.Context;

public class LicenseManager extends BillingConfig {

    public interface KeyProvider {
        String getPublicKey();
    }

    final KeyProvider keyProvider;

    public LicenseManager(Context context, KeyProvider keyProvider) {
        this.keyProvider = keyProvider;
    }
}
