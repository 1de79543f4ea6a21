/*
 * Binds the purchase screen's views into an AppPurchaseActivity and sends taps on its two unlock
 * buttons to the activity's handler methods. The constructor looks up each view by id in the given
 * root through Butter Knife's Utils and writes it into a field of the target. That lookup throws
 * when an id is missing or the view has the wrong class. The two clickable views are also kept in
 * this object so unbind can detach their listeners. unbind may run once; a second call finds
 * target null and throws.
 */
package cn.seldeno.edithandle.newcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pinkanaloglook.uselfiecamera.R;

import eightbitlab.com.blurview.BlurView;

public class AppPurchaseActivity_ViewBinding<T extends AppPurchaseActivity>
        implements Unbinder {
    /**
     * Held only so unbind can detach the click listener set on the unlock-all view.
     */
    private View unlockAllButtonView;

    private View unlockFilterButtonView;

    protected T target;

    @UiThread
    public AppPurchaseActivity_ViewBinding(final T target, View paramView) {
        this.target = target;
        target.blurView = Utils.findRequiredViewAsType(paramView, R.id.blurView, "field 'blurView'", BlurView.class);

        // The description names both the field and the handler, so a failed lookup reports both.
        View unlockAllButtonView = Utils.findRequiredView(paramView, R.id.button_unlocall, "field 'button_unlocall' and method 'unlockAllClicked'");
        target.button_unlocall = Utils.castView(unlockAllButtonView, R.id.button_unlocall, "field 'button_unlocall'", LinearLayout.class);
        this.unlockAllButtonView = unlockAllButtonView;
        // The debouncing listener drops a tap that arrives before the main thread re-enables
        // clicks, so a rapid double tap calls unlockAllClicked once.
        unlockAllButtonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.unlockAllClicked();
            }
        });

        View unlockFilterButtonView = Utils.findRequiredView(paramView, R.id.button_unlockfilter, "field 'button_unlockfilter' and method 'unlockFilterClicked'");
        target.button_unlockfilter = Utils.castView(unlockFilterButtonView, R.id.button_unlockfilter, "field 'button_unlockfilter'", LinearLayout.class);
        this.unlockFilterButtonView = unlockFilterButtonView;
        unlockFilterButtonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.unlockFilterClicked();
            }
        });

        target.textview_unlockall_price = Utils.findRequiredViewAsType(paramView, R.id.textview_unlockall_price, "field 'textview_unlockall_price'", TextView.class);
        target.textview_unlockfilter_title = Utils.findRequiredViewAsType(paramView, R.id.textview_unlockfilter_title, "field 'textview_unlockfilter_title'", TextView.class);
        target.textview_unlockfilter_content = Utils.findRequiredViewAsType(paramView, R.id.textview_unlockfilter_content, "field 'textview_unlockfilter_content'", TextView.class);
        target.textview_unlockfilter_price = Utils.findRequiredViewAsType(paramView, R.id.textview_unlockfilter_price, "field 'textview_unlockfilter_price'", TextView.class);
    }

    public void unbind()
    {
        T localAppPurchaseActivity = ( T ) this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (localAppPurchaseActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        localAppPurchaseActivity.blurView = null;
        localAppPurchaseActivity.button_unlocall = null;
        localAppPurchaseActivity.button_unlockfilter = null;
        localAppPurchaseActivity.textview_unlockall_price = null;
        localAppPurchaseActivity.textview_unlockfilter_title = null;
        localAppPurchaseActivity.textview_unlockfilter_content = null;
        localAppPurchaseActivity.textview_unlockfilter_price = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener captures target and would otherwise keep the activity reachable from its view.
        this.unlockAllButtonView.setOnClickListener(null);
        this.unlockAllButtonView = null;

        this.unlockFilterButtonView.setOnClickListener(null);
        this.unlockFilterButtonView = null;

        this.target = null;
    }
}
