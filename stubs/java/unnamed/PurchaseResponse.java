// Stand-in for the billing library's purchase result.
package unnamed;

public class PurchaseResponse {

    public final String sku;

    public PurchaseResponse(String sku) {
        this.sku = sku;
    }
}
