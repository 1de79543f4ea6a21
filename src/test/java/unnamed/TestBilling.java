/*
 * Test helpers that add SKUs to the shared BillingClient.owned collection or empty it again.
 */
package unnamed;

import java.util.Arrays;

public class TestBilling {

    public static void own(String... skus) {
        BillingClient.owned.addAll(Arrays.asList(skus));
    }

    public static void reset() {
        BillingClient.owned.clear();
    }
}
