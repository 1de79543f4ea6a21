/*
 * Connects AlbumPreviewActivity's layout to its fields and click handlers. The constructor looks
 * up each required view, casts it into the target's field, and routes clicks on the four buttons
 * to the matching activity methods. The clickable views are also kept in this object's own fields.
 * unbind uses them to detach the listeners, then clears the target's references and its own, after
 * which the binding cannot be reused.
 */
package cn.seldeno.edithandle.newcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.pinkanaloglook.uselfiecamera.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlbumPreviewActivity_ViewBinding<T extends AlbumPreviewActivity>
        implements Unbinder {
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View shareButtonView;

    private View deleteButtonView;

    private View fiveStarButtonView;


    private View filterButtonView;

    protected T target;

    @UiThread
    public AlbumPreviewActivity_ViewBinding(final T target, View paramView) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the layout lacks the id
        // or the view has another type.
        target.viewPager = Utils.findRequiredViewAsType(paramView, R.id.preview_pager, "field 'viewPager'", PreviewViewPager.class);

        View shareButtonView = Utils.findRequiredView(paramView, com.luck.picture.lib.R.id.sharebutton, "field 'sharebutton' and method 'sharebuttonclicked'");
        target.sharebutton = Utils.castView(shareButtonView, com.luck.picture.lib.R.id.sharebutton, "field 'sharebutton'", ImageView.class);
        this.shareButtonView = shareButtonView;
        // DebouncingOnClickListener drops clicks that arrive right after one it already handled,
        // so rapid taps do not run the handler twice.
        shareButtonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.sharebuttonclicked();
            }
        });

        View deleteButtonView = Utils.findRequiredView(paramView, R.id.deletebutton, "field 'deletebutton' and method 'deletebuttonclicked'");
        target.deletebutton = Utils.castView(deleteButtonView, R.id.deletebutton, "field 'deletebutton'", ImageView.class);
        this.deleteButtonView = deleteButtonView;
        deleteButtonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.deletebuttonclicked();
            }
        });

        View fiveStarButtonView = Utils.findRequiredView(paramView, R.id.btn_fivestar, "field 'btn_fivestar' and method 'onFiveStarClicked'");
        target.btn_fivestar = Utils.castView(fiveStarButtonView, R.id.btn_fivestar, "field 'btn_fivestar'", ImageView.class);
        this.fiveStarButtonView = fiveStarButtonView;
        fiveStarButtonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.onFiveStarClicked();
            }
        });

        View filterButtonView = Utils.findRequiredView(paramView, R.id.filterbutton, "field 'filterbutton' and method 'filterbuttonclicked'");
        target.filterbutton = Utils.castView(filterButtonView, R.id.filterbutton, "field 'filterbutton'", ImageView.class);
        this.filterButtonView = filterButtonView;
        filterButtonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.filterbuttonclicked();
            }
        });
    }

    public void unbind()
    {
        // A null target means unbind already ran, so a second call throws rather than touching
        // views that were already cleared.
        T localAlbumDetailPreviewActivity = ( T ) this.target;
        if (localAlbumDetailPreviewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        localAlbumDetailPreviewActivity.viewPager = null;
        localAlbumDetailPreviewActivity.sharebutton = null;
        localAlbumDetailPreviewActivity.deletebutton = null;
        localAlbumDetailPreviewActivity.btn_fivestar = null;


        localAlbumDetailPreviewActivity.filterbutton = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // handlers pointing at the activity.
        this.shareButtonView.setOnClickListener(null);
        this.shareButtonView = null;

        this.deleteButtonView.setOnClickListener(null);
        this.deleteButtonView = null;

        this.fiveStarButtonView.setOnClickListener(null);
        this.fiveStarButtonView = null;

        this.filterButtonView.setOnClickListener(null);
        this.filterButtonView = null;

        this.target = null;
    }
}
