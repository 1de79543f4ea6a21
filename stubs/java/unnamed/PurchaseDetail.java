// Stand-in for the billing library's record of an owned product.
package unnamed;

public class PurchaseDetail {

    public final String sku;
    public final String token;
    public final String orderId;

    public PurchaseDetail(String sku, String token, String orderId) {
        this.sku = sku;
        this.token = token;
        this.orderId = orderId;
    }
}
