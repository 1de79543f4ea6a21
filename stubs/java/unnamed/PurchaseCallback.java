// Stand-in for the billing library's purchase listener.
package unnamed;

public abstract class PurchaseCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(int error, Exception ex);
}
