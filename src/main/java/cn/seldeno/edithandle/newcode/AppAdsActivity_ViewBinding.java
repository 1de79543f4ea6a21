/*
 * Binds AppAdsActivity's RecyclerView field from the layout on construction and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package cn.seldeno.edithandle.newcode;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.pinkanaloglook.uselfiecamera.R;

import butterknife.internal.Utils;

public class AppAdsActivity_ViewBinding<T extends AppAdsActivity>
        implements Unbinder
{
    protected T target;

    @UiThread
    public AppAdsActivity_ViewBinding(T target, View paramView)
    {
        this.target = target;
        // Throws if the layout has no appadslistview or it is not a RecyclerView.
        target.appadslistview = Utils.findRequiredViewAsType(paramView, R.id.appadslistview, "field 'appadslistview'", RecyclerView.class);
    }

    public void unbind()
    {
        T localAppAdsActivity = ( T ) this.target;
        if (localAppAdsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        localAppAdsActivity.appadslistview = null;
        this.target = null;
    }
}
