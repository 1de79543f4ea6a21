/*
 * Binds the start screen's views into a RootActivity and wires five click handlers, then undoes
 * both in unbind. Each clickable view is found as required, cast when the activity has a field for
 * it, remembered in a private field and given a listener that calls the matching method on the
 * target. Text views, the ad container and the purchase view are optional lookups with no
 * listener. unbind nulls the target's fields, detaches all five listeners and drops the target,
 * and a second call throws.
 */
package cn.seldeno.edithandle.newcode;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import as.asd.adlibrary.purchase.AppPurchaseView;

import butterknife.Unbinder;

import com.pinkanaloglook.uselfiecamera.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One binding per RootActivity instance, valid until unbind is called.
 */
public class RootActivity_ViewBinding<T extends RootActivity> implements Unbinder {
    protected T target;

    /**
     * Fills the target's fields and sets listeners in layout order. Optional lookups leave a field
     * null when the layout lacks the id.
     */
    @UiThread
    public RootActivity_ViewBinding(final T target, View view) {
        this.target = target;

        View view2;
        // findRequiredView fails right away if the id is missing, because a click handler depends
        // on this view.
        view2 = Utils.findRequiredView(view, R.id.galleryimageview, "field 'galleryimageview' and method 'galleryButtonClicked'");
        target.galleryimageview = Utils.castView(view2, R.id.galleryimageview, "field 'galleryimageview'", ImageView.class);
        galleryButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.galleryButtonClicked();
            }
        });
        target.gallerytextview = Utils.findOptionalViewAsType(view, R.id.gallerytextview, "field 'gallerytextview'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.cameraimageview, "field 'cameraimageview' and method 'cameraButtonClicked'");
        target.cameraimageview = Utils.castView(view2, R.id.cameraimageview, "field 'cameraimageview'", ImageView.class);
        cameraButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cameraButtonClicked();
            }
        });
        target.cameratextview = Utils.findOptionalViewAsType(view, R.id.cameratextview, "field 'cameratextview'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.appimageview, "field 'appimageview' and method 'appadsClicked'");
        target.appimageview = Utils.castView(view2, R.id.appimageview, "field 'appimageview'", ImageView.class);
        appButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.appadsClicked();
            }
        });
        target.apptextview = Utils.findOptionalViewAsType(view, R.id.apptextview, "field 'apptextview'", TextView.class);
        target.adcontainer = Utils.findOptionalViewAsType(view, R.id.adcontainer, "field 'adcontainer'", FrameLayout.class);
        target.apppurchaseview = Utils.findOptionalViewAsType(view, R.id.apppurchaseview, "field 'apppurchaseview'", AppPurchaseView.class);
        target.apppurchaseviewcontainer = Utils.findOptionalViewAsType(view, R.id.apppurchaseviewcontainer, "field 'apppurchaseviewcontainer'", CardView.class);
        view2 = Utils.findRequiredView(view, R.id.hiddenApppurchaseButton, "field 'hiddenApppurchaseButton' and method 'hiddenApppurchaseButtonclicked'");
        target.hiddenApppurchaseButton = Utils.castView(view2, R.id.hiddenApppurchaseButton, "field 'hiddenApppurchaseButton'", ImageView.class);
        hiddenApppurchaseButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.hiddenApppurchaseButtonclicked();
            }
        });
        // The settings button has no field on the activity, only a click method, so it is looked
        // up without a cast and kept just for unbind.
        view2 = Utils.findRequiredView(view, R.id.settingbutton, "method 'settingbuttonclicked'");
        settingButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.settingbuttonclicked();
            }
        });
    }

    /**
     * These hold the five clickable views so unbind can remove their listeners. The activity's own
     * fields are nulled separately.
     */
    private View galleryButtonView;
    private View cameraButtonView;
    private View appButtonView;
    private View hiddenApppurchaseButtonView;
    private View settingButtonView;

    /**
     * Must run once, after the constructor. It uses the five stored views, which the constructor
     * always sets.
     */
    public void unbind() {
        T localRootActivity = ( T ) this.target;
        // A null target means unbind already ran, so the second call throws instead of touching
        // cleared views.
        if (localRootActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        localRootActivity.galleryimageview = null;
        localRootActivity.gallerytextview = null;
        localRootActivity.cameraimageview = null;
        localRootActivity.cameratextview = null;
        localRootActivity.appimageview = null;
        localRootActivity.apptextview = null;
        localRootActivity.adcontainer = null;
        localRootActivity.apppurchaseview = null;
        localRootActivity.hiddenApppurchaseButton = null;
        localRootActivity.apppurchaseviewcontainer = null;

        // Removing the listeners breaks each view's reference back to the activity through the
        // anonymous listener.
        galleryButtonView.setOnClickListener(null);
        galleryButtonView = null;
        cameraButtonView.setOnClickListener(null);
        cameraButtonView = null;
        appButtonView.setOnClickListener(null);
        appButtonView = null;
        hiddenApppurchaseButtonView.setOnClickListener(null);
        hiddenApppurchaseButtonView = null;
        settingButtonView.setOnClickListener(null);
        settingButtonView = null;
        // Cleared last, so it marks the binding as fully released.
        this.target = null;
    }
}
