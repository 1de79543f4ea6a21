// Stand-in for the billing library's purchase request.
package unnamed;

import java.util.List;

public class BillingRequest {

    private final BillingClient client;

    BillingRequest(BillingClient client) {
        this.client = client;
    }

    public void purchase(String type, String sku, List<String> oldSkus, String accountId) {
        client.deliver(sku);
    }
}
