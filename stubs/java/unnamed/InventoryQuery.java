// Stand-in for the billing library's inventory query: reports each asked SKU with its ownership
// as the billing client answers it (unpaid: nothing owned, no details).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryQuery {

    public interface InventoryListener {
        void onInventoryLoaded(InventoryResult result);
    }

    public static class InventoryBuilder {

        final Map<String, List<String>> skus = new HashMap<>();

        public static InventoryBuilder newBuilder() {
            return new InventoryBuilder();
        }

        public InventoryBuilder init() {
            skus.clear();
            return this;
        }

        public InventoryBuilder withSkus(String type, List<String> list) {
            skus.put(type, new ArrayList<>(list));
            return this;
        }
    }

    public static class PurchaseInventory {

        private final Map<String, PurchaseDetail> details = new HashMap<>();

        public boolean isPurchased(String sku) {
            return details.containsKey(sku);
        }

        public PurchaseDetail getDetail(String sku) {
            return details.get(sku);
        }
    }

    public static class InventoryResult {

        private final Map<String, PurchaseInventory> inventories = new HashMap<>();

        public int getCount() {
            // Counts the SKU types that were asked for, not the purchases.
            return inventories.size();
        }

        public PurchaseInventory getInventory(String type) {
            return inventories.get(type);
        }
    }

    private final BillingClient client;

    InventoryQuery(BillingClient client) {
        this.client = client;
    }

    /**
     * Answers on the calling thread, before this method returns.
     */
    public void queryInventory(InventoryBuilder builder, InventoryListener listener) {
        InventoryResult result = new InventoryResult();
        for (Map.Entry<String, List<String>> entry : builder.skus.entrySet()) {
            PurchaseInventory inventory = new PurchaseInventory();
            for (String sku : entry.getValue()) {
                if (client.owns(sku)) {
                    // The token and order id are built from the SKU; no store issues them.
                    inventory.details.put(sku, new PurchaseDetail(sku, "token-" + sku, "order-" + sku));
                }
            }
            result.inventories.put(entry.getKey(), inventory);
        }
        listener.onInventoryLoaded(result);
    }
}
