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

import unnamed.ClickAction;
import unnamed.ViewFinder;

/**
 * Binds RootActivity's fields and click handlers to its layout. The View fields declared at the
 * bottom keep each view that received a listener.
 */
public class RootActivity_ViewBinding<T extends RootActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RootActivity_ViewBinding(final T target, View view) {
        this.target = target;

        View view2;
        // The icon views double as buttons: each is found as required, cast, and given a click
        // handler. The matching text views are only looked up and have no listener.
        view2 = ViewFinder.findRequiredView(view, R.id.galleryimageview, "field 'galleryimageview' and method 'galleryButtonClicked'");
        target.galleryimageview = ViewFinder.castView(view2, R.id.galleryimageview, "field 'galleryimageview'", ImageView.class);
        galleryButtonView = view2;
        // The handler calls the final constructor parameter, so clicks always go to the activity
        // bound here.
        view2.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View clickedView) {
                target.galleryButtonClicked();
            }
        });
        target.gallerytextview = ViewFinder.findView(view, R.id.gallerytextview, "field 'gallerytextview'", TextView.class);
        view2 = ViewFinder.findRequiredView(view, R.id.cameraimageview, "field 'cameraimageview' and method 'cameraButtonClicked'");
        target.cameraimageview = ViewFinder.castView(view2, R.id.cameraimageview, "field 'cameraimageview'", ImageView.class);
        cameraButtonView = view2;
        view2.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View clickedView) {
                target.cameraButtonClicked();
            }
        });
        target.cameratextview = ViewFinder.findView(view, R.id.cameratextview, "field 'cameratextview'", TextView.class);
        view2 = ViewFinder.findRequiredView(view, R.id.appimageview, "field 'appimageview' and method 'appadsClicked'");
        target.appimageview = ViewFinder.castView(view2, R.id.appimageview, "field 'appimageview'", ImageView.class);
        appButtonView = view2;
        view2.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View clickedView) {
                target.appadsClicked();
            }
        });
        target.apptextview = ViewFinder.findView(view, R.id.apptextview, "field 'apptextview'", TextView.class);
        target.adcontainer = ViewFinder.findView(view, R.id.adcontainer, "field 'adcontainer'", FrameLayout.class);
        target.apppurchaseview = ViewFinder.findView(view, R.id.apppurchaseview, "field 'apppurchaseview'", AppPurchaseView.class);
        target.apppurchaseviewcontainer = ViewFinder.findView(view, R.id.apppurchaseviewcontainer, "field 'apppurchaseviewcontainer'", CardView.class);
        // This is the arrow that toggles the purchase panel. It is bound both as a field and as a
        // click target.
        view2 = ViewFinder.findRequiredView(view, R.id.hiddenApppurchaseButton, "field 'hiddenApppurchaseButton' and method 'hiddenApppurchaseButtonclicked'");
        target.hiddenApppurchaseButton = ViewFinder.castView(view2, R.id.hiddenApppurchaseButton, "field 'hiddenApppurchaseButton'", ImageView.class);
        hiddenApppurchaseButtonView = view2;
        view2.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View clickedView) {
                target.hiddenApppurchaseButtonclicked();
            }
        });
        // settingbutton is bound only for its click. The activity has no field for it, so no
        // castView is done.
        view2 = ViewFinder.findRequiredView(view, R.id.settingbutton, "method 'settingbuttonclicked'");
        settingButtonView = view2;
        view2.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View clickedView) {
                target.settingbuttonclicked();
            }
        });
    }

    /**
     * These hold the clickable views so the listeners set above stay tied to this binding.
     */
    private View galleryButtonView;
    private View cameraButtonView;
    private View appButtonView;
    private View hiddenApppurchaseButtonView;
    private View settingButtonView;
}
