// Stand-in for the billing library's configuration handed to the billing client.
package unnamed;

public class BillingConfig {
}
