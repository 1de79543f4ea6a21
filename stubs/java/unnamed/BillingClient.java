// Stand-in for the in-app billing client. There is no store here: it answers unpaid (the
// inventory owns nothing, every purchase fails). Only test code sets `owned` (package-visible).
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {

    public static final int ERROR_UNAVAILABLE = 3;

    static final Set<String> owned = new HashSet<>();

    private final List<PurchaseCallback<PurchaseResponse>> listeners = new ArrayList<>();
    private boolean connected;

    BillingClient(Activity activity, BillingConfig config) {
    }

    /**
     * Connects at once and with no callback, so launchRequest works straight after this call.
     */
    public void connect() {
        connected = true;
    }

    public void dispose() {
        connected = false;
        listeners.clear();
    }

    public void addPurchaseListener(PurchaseCallback<PurchaseResponse> listener) {
        listeners.add(listener);
    }

    public InventoryQuery createInventoryQuery() {
        return new InventoryQuery(this);
    }

    /**
     * Before connect, or after dispose, the callback is dropped without any error.
     */
    public void launchRequest(BillingClientFactory.BillingCallback callback) {
        if (connected) {
            callback.onBillingReady(new BillingRequest(this));
        }
    }

    public String getAccountId() {
        return "";
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    boolean owns(String sku) {
        return owned.contains(sku);
    }

    void deliver(String sku) {
        for (PurchaseCallback<PurchaseResponse> listener : new ArrayList<>(listeners)) {
            if (owns(sku)) {
                listener.onSuccess(new PurchaseResponse(sku));
            } else {
                listener.onFailure(ERROR_UNAVAILABLE, new IllegalStateException("Billing unavailable"));
            }
        }
    }
}
