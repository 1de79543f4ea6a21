/*
 * Binds the camera screen's layout into a CameraActivity. Each view is looked up by id in the
 * source root and stored in a field of the target, and each tappable control also gets a click
 * listener that calls one no-argument handler on the target. Lookups go through Butter Knife's
 * Utils, which throws when a required id is missing or the view is not of the expected class. The
 * views that get listeners are also kept here, so unbind can null the target's fields, detach
 * those listeners and clear target. A second unbind call throws because target is already null.
 */
package cn.seldeno.edithandle.newcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.asd.adlibrary.purchase.AppPurchaseView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seldeno.edithandle.newcode.view.AnimationImageView;
import cn.seldeno.edithandle.newcode.view.GridLines;

import com.pinkanaloglook.uselfiecamera.R;

import gartevex.edithandle.filters.CameraFilterHorizonScrollView;

import org.wysaid.view.CameraRecordGLSurfaceView;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these 17 fields holds a view that received a click listener in the constructor; they
     * exist only so unbind can detach those listeners.
     */
    private View touchtakesettingbuttonView;
    private View selfiefaceNum3View;
    private View selfiefaceNum2View;
    private View selfiefaceNum1View;
    private View selfiefaceNum0View;
    private View selfiesettingbuttonView;
    private View previewbuttonView;
    private View settingbuttonView;
    private View wanggebuttonView;
    private View noadbtnView;
    /**
     * Named after the layout id filterbtn, not after the target field filterbutton.
     */
    private View filterbtnView;
    private View galleryButtonView;
    private View capturebuttonView;
    private View morebuttonView;
    private View delaybuttonView;
    private View flashbuttonView;
    private View switchcambuttonView;

    /**
     * Must run on the UI thread, as it touches views and sets listeners. Bindings are made in
     * order, so if a required view is missing the exception stops the constructor midway and the
     * bindings already made stay in the target.
     */
    @UiThread
    public CameraActivity_ViewBinding(final T target, View source) {
        // Stored first so unbind can reach the activity; the listeners use the final parameter
        // directly, not this field.
        this.target = target;

        // A missing text view here fails before any listener has been attached.
        target.touchscreenexpandtextview = Utils.findRequiredViewAsType(source, R.id.touchscreenexpandtextview, "field 'touchscreenexpandtextview'", TextView.class);
        // findRequiredView returns a plain View, and castView then checks it against ImageButton,
        // so the id must both exist and have that class. The description names the field and the
        // method, so a failure message points to both.
        View touchtakesettingbuttonView = Utils.findRequiredView(source, R.id.touchtakesettingbutton, "field 'touchtakesettingbutton' and method 'touchCaptureSettingButtonClicked'");
        target.touchtakesettingbutton = Utils.castView(touchtakesettingbuttonView, R.id.touchtakesettingbutton, "field 'touchtakesettingbutton'", ImageButton.class);
        this.touchtakesettingbuttonView = touchtakesettingbuttonView;
        // The anonymous listener captures target, which is why unbind must detach it; the clicked
        // view passed to doClick is ignored. Butter Knife's debouncing flag is shared by all its
        // listeners, so one tap blocks taps on any bound control until the main thread re-enables
        // clicks.
        touchtakesettingbuttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.touchCaptureSettingButtonClicked();
            }
        });
        // The four selfie-level controls, numbered 3 down to 0, are TextViews, and each calls its
        // own handler rather than one shared method with an argument.
        View selfiefaceNum3View = Utils.findRequiredView(source, R.id.selfiefaceNum3, "field 'selfiefaceNum3' and method 'selfieNum3Clicked'");
        target.selfiefaceNum3 = Utils.castView(selfiefaceNum3View, R.id.selfiefaceNum3, "field 'selfiefaceNum3'", TextView.class);
        this.selfiefaceNum3View = selfiefaceNum3View;
        selfiefaceNum3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selfieNum3Clicked();
            }
        });
        View selfiefaceNum2View = Utils.findRequiredView(source, R.id.selfiefaceNum2, "field 'selfiefaceNum2' and method 'selfieNum2Clicked'");
        target.selfiefaceNum2 = Utils.castView(selfiefaceNum2View, R.id.selfiefaceNum2, "field 'selfiefaceNum2'", TextView.class);
        this.selfiefaceNum2View = selfiefaceNum2View;
        selfiefaceNum2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selfieNum2Clicked();
            }
        });
        View selfiefaceNum1View = Utils.findRequiredView(source, R.id.selfiefaceNum1, "field 'selfiefaceNum1' and method 'selfieNum1Clicked'");
        target.selfiefaceNum1 = Utils.castView(selfiefaceNum1View, R.id.selfiefaceNum1, "field 'selfiefaceNum1'", TextView.class);
        this.selfiefaceNum1View = selfiefaceNum1View;
        selfiefaceNum1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selfieNum1Clicked();
            }
        });
        View selfiefaceNum0View = Utils.findRequiredView(source, R.id.selfiefaceNum0, "field 'selfiefaceNum0' and method 'selfieNum0Clicked'");
        target.selfiefaceNum0 = Utils.castView(selfiefaceNum0View, R.id.selfiefaceNum0, "field 'selfiefaceNum0'", TextView.class);
        this.selfiefaceNum0View = selfiefaceNum0View;
        selfiefaceNum0View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selfieNum0Clicked();
            }
        });
        // Bound without a listener, like every findRequiredViewAsType call here; only the views
        // fetched with findRequiredView get click handlers.
        target.selfielevelcotnainer = Utils.findRequiredViewAsType(source, R.id.selfielevelcotnainer, "field 'selfielevelcotnainer'", LinearLayout.class);
        View selfiesettingbuttonView = Utils.findRequiredView(source, R.id.selfiesettingbutton, "field 'selfiesettingbutton' and method 'selfiesettingbuttonClicked'");
        target.selfiesettingbutton = Utils.castView(selfiesettingbuttonView, R.id.selfiesettingbutton, "field 'selfiesettingbutton'", ImageButton.class);
        this.selfiesettingbuttonView = selfiesettingbuttonView;
        selfiesettingbuttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selfiesettingbuttonClicked();
            }
        });
        View previewbuttonView = Utils.findRequiredView(source, R.id.previewbutton, "field 'previewbutton' and method 'onPreviewClicked'");
        target.previewbutton = Utils.castView(previewbuttonView, R.id.previewbutton, "field 'previewbutton'", ImageButton.class);
        this.previewbuttonView = previewbuttonView;
        previewbuttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviewClicked();
            }
        });
        // Field and id names differ: the initmaskContainer field holds the ImageView with id
        // initmask.
        target.initmaskContainer = Utils.findRequiredViewAsType(source, R.id.initmask, "field 'initmaskContainer'", ImageView.class);
        View settingbuttonView = Utils.findRequiredView(source, R.id.settingbutton, "field 'settingbutton' and method 'settingButtonClicked'");
        target.settingbutton = Utils.castView(settingbuttonView, R.id.settingbutton, "field 'settingbutton'", ImageButton.class);
        this.settingbuttonView = settingbuttonView;
        settingbuttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingButtonClicked();
            }
        });
        // The id wanggebutton fills the gridLineButton field, while its handler is named
        // wanggeClicked; renaming one side does not rename the others.
        View wanggebuttonView = Utils.findRequiredView(source, R.id.wanggebutton, "field 'gridLineButton' and method 'wanggeClicked'");
        target.gridLineButton = Utils.castView(wanggebuttonView, R.id.wanggebutton, "field 'gridLineButton'", ImageButton.class);
        this.wanggebuttonView = wanggebuttonView;
        wanggebuttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wanggeClicked();
            }
        });
        // The expected type is plain View, so any view class with this id passes the check.
        target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", View.class);
        // These containers are checked as FrameLayout, so changing their class in the layout makes
        // binding throw.
        target.mcameraviewcontainer = Utils.findRequiredViewAsType(source, R.id.mcameraviewcontainer, "field 'mcameraviewcontainer'", FrameLayout.class);
        target.capturecontainer = Utils.findRequiredViewAsType(source, R.id.capturecontainer, "field 'capturecontainer'", FrameLayout.class);
        // AppPurchaseView comes from the ad library and is bound like any other view, with no
        // listener.
        target.apppurchaseview = Utils.findRequiredViewAsType(source, R.id.apppurchaseview, "field 'apppurchaseview'", AppPurchaseView.class);
        target.topMaskContainer = Utils.findRequiredViewAsType(source, R.id.topMaskContainer, "field 'topMaskContainer'", View.class);
        target.bottomMaskContainer = Utils.findRequiredViewAsType(source, R.id.bottomMaskContainer, "field 'bottomMaskContainer'", View.class);
        // The noadbtn view is cast to ImageView, not ImageButton, and still gets a click listener,
        // which any View accepts.
        View noadbtnView = Utils.findRequiredView(source, R.id.noadbtn, "field 'noadbutton' and method 'noadButtonClicked'");
        target.noadbutton = Utils.castView(noadbtnView, R.id.noadbtn, "field 'noadbutton'", ImageView.class);
        this.noadbtnView = noadbtnView;
        noadbtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noadButtonClicked();
            }
        });
        // The camera preview surface, bound from the id camera_view; the type check requires a
        // CameraRecordGLSurfaceView.
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraRecordGLSurfaceView.class);
        View filterbtnView = Utils.findRequiredView(source, R.id.filterbtn, "field 'filterbutton' and method 'filterbuttonClicked'");
        target.filterbutton = Utils.castView(filterbtnView, R.id.filterbtn, "field 'filterbutton'", ImageView.class);
        this.filterbtnView = filterbtnView;
        filterbtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterbuttonClicked();
            }
        });
        // The filter strip itself has no listener; only the filter button forwards taps, to
        // filterbuttonClicked.
        target.filterscrollview = Utils.findRequiredViewAsType(source, R.id.filterscrollview, "field 'filterscrollview'", CameraFilterHorizonScrollView.class);
        // The handler name galleryButtonCLick must match the method on CameraActivity exactly,
        // including its case.
        View galleryButtonView = Utils.findRequiredView(source, R.id.galleryButton, "field 'galleryButton' and method 'galleryButtonCLick'");
        target.galleryButton = Utils.castView(galleryButtonView, R.id.galleryButton, "field 'galleryButton'", ImageButton.class);
        this.galleryButtonView = galleryButtonView;
        galleryButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.galleryButtonCLick();
            }
        });
        // The capture button forwards to captureButtonClicked; because of the debounce, a fast
        // double tap produces a single call.
        View capturebuttonView = Utils.findRequiredView(source, R.id.capturebutton, "field 'capturebutton' and method 'captureButtonClicked'");
        target.capturebutton = Utils.castView(capturebuttonView, R.id.capturebutton, "field 'capturebutton'", ImageButton.class);
        this.capturebuttonView = capturebuttonView;
        capturebuttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.captureButtonClicked();
            }
        });
        View morebuttonView = Utils.findRequiredView(source, R.id.morebutton, "field 'morebutton' and method 'moreButtonClicked'");
        target.morebutton = Utils.castView(morebuttonView, R.id.morebutton, "field 'morebutton'", ImageButton.class);
        this.morebuttonView = morebuttonView;
        morebuttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreButtonClicked();
            }
        });
        target.morefunccontianer = Utils.findRequiredViewAsType(source, R.id.morefunccontianer, "field 'morefunccontianer'", FrameLayout.class);
        // The id grideview fills the gridlinesview field, which must be the app's GridLines view.
        target.gridlinesview = Utils.findRequiredViewAsType(source, R.id.grideview, "field 'gridlinesview'", GridLines.class);
        target.capturerightbtncontainer = Utils.findRequiredViewAsType(source, R.id.capturerightbtncontainer, "field 'capturerightbtncontainer'", LinearLayout.class);
        View delaybuttonView = Utils.findRequiredView(source, R.id.delaybutton, "field 'delaybutton' and method 'delayButtonClicked'");
        target.delaybutton = Utils.castView(delaybuttonView, R.id.delaybutton, "field 'delaybutton'", ImageButton.class);
        this.delaybuttonView = delaybuttonView;
        delaybuttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delayButtonClicked();
            }
        });
        // Flash and switch-camera handlers are named onFlashClick and onSwitchCamera, and the
        // description strings repeat those names for failure messages.
        View flashbuttonView = Utils.findRequiredView(source, R.id.flashbutton, "field 'flashbutton' and method 'onFlashClick'");
        target.flashbutton = Utils.castView(flashbuttonView, R.id.flashbutton, "field 'flashbutton'", ImageButton.class);
        this.flashbuttonView = flashbuttonView;
        flashbuttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlashClick();
            }
        });
        View switchcambuttonView = Utils.findRequiredView(source, R.id.switchcambutton, "field 'switchcambutton' and method 'onSwitchCamera'");
        target.switchcambutton = Utils.castView(switchcambuttonView, R.id.switchcambutton, "field 'switchcambutton'", ImageButton.class);
        this.switchcambuttonView = switchcambuttonView;
        switchcambuttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchCamera();
            }
        });
        // mFocusImage must be the app's AnimationImageView for the cast check to pass.
        target.mFocusImage = Utils.findRequiredViewAsType(source, R.id.mFocusImage, "field 'mFocusImage'", AnimationImageView.class);
        // The id captureNoTouchContainer differs in case from the field capturenotouchcontainer
        // that it fills.
        target.capturenotouchcontainer = Utils.findRequiredViewAsType(source, R.id.captureNoTouchContainer, "field 'capturenotouchcontainer'", FrameLayout.class);
        target.delaytimetextview = Utils.findRequiredViewAsType(source, R.id.delaytimetextview, "field 'delaytimetextview'", TextView.class);
        // The id showprogresstextview fills showProgressTextView; like every view here it is
        // required, so a layout without it fails at bind time.
        target.showProgressTextView = Utils.findRequiredViewAsType(source, R.id.showprogresstextview, "field 'showProgressTextView'", TextView.class);
    }

    /**
     * Reverses the constructor: nulls the target's view fields, detaches and drops the 17 kept
     * listeners, then clears target.
     */
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag; null means unbind already ran, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clears all 35 view fields the constructor set, in the same order, so the activity no
        // longer holds the views.
        target.touchscreenexpandtextview = null;
        target.touchtakesettingbutton = null;
        target.selfiefaceNum3 = null;
        target.selfiefaceNum2 = null;
        target.selfiefaceNum1 = null;
        target.selfiefaceNum0 = null;
        target.selfielevelcotnainer = null;
        target.selfiesettingbutton = null;
        target.previewbutton = null;
        target.initmaskContainer = null;
        target.settingbutton = null;
        target.gridLineButton = null;
        target.rootview = null;
        target.mcameraviewcontainer = null;
        target.capturecontainer = null;
        target.apppurchaseview = null;
        target.topMaskContainer = null;
        target.bottomMaskContainer = null;
        target.noadbutton = null;
        target.mCameraView = null;
        target.filterbutton = null;
        target.filterscrollview = null;
        target.galleryButton = null;
        target.capturebutton = null;
        target.morebutton = null;
        target.morefunccontianer = null;
        target.gridlinesview = null;
        target.capturerightbtncontainer = null;
        target.delaybutton = null;
        target.flashbutton = null;
        target.switchcambutton = null;
        target.mFocusImage = null;
        target.capturenotouchcontainer = null;
        target.delaytimetextview = null;
        target.showProgressTextView = null;

        // Listeners are removed before the references are dropped; they capture target, so a view
        // that kept its listener would still reach the activity and route taps to it.
        touchtakesettingbuttonView.setOnClickListener(null);
        touchtakesettingbuttonView = null;
        selfiefaceNum3View.setOnClickListener(null);
        selfiefaceNum3View = null;
        selfiefaceNum2View.setOnClickListener(null);
        selfiefaceNum2View = null;
        selfiefaceNum1View.setOnClickListener(null);
        selfiefaceNum1View = null;
        selfiefaceNum0View.setOnClickListener(null);
        selfiefaceNum0View = null;
        selfiesettingbuttonView.setOnClickListener(null);
        selfiesettingbuttonView = null;
        previewbuttonView.setOnClickListener(null);
        previewbuttonView = null;
        settingbuttonView.setOnClickListener(null);
        settingbuttonView = null;
        wanggebuttonView.setOnClickListener(null);
        wanggebuttonView = null;
        noadbtnView.setOnClickListener(null);
        noadbtnView = null;
        filterbtnView.setOnClickListener(null);
        filterbtnView = null;
        galleryButtonView.setOnClickListener(null);
        galleryButtonView = null;
        capturebuttonView.setOnClickListener(null);
        capturebuttonView = null;
        morebuttonView.setOnClickListener(null);
        morebuttonView = null;
        delaybuttonView.setOnClickListener(null);
        delaybuttonView = null;
        flashbuttonView.setOnClickListener(null);
        flashbuttonView = null;
        switchcambuttonView.setOnClickListener(null);
        switchcambuttonView = null;
        // Cleared last, which makes any later call hit the already-cleared check.
        this.target = null;
    }
}
