/*
 * Binds the editor screen's views into a MainViewActivity and wires its click handlers, then
 * releases both on request. The constructor looks up each view by resource id in the given root
 * view and stores it in the matching field on the target. Three buttons also get a click listener
 * that calls a method on the target, and the binding keeps those three views so it can detach the
 * listeners later. unbind nulls every field it set, removes the listeners and drops the target.
 * Calling unbind a second time throws.
 */
package cn.seldeno.edithandle.newcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import as.asd.adlibrary.purchase.AppPurchaseView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seldeno.edithandle.newcode.view.MainBottomImageBar;

import com.pinkanaloglook.uselfiecamera.R;

import gartevex.edithandle.FuncBottomListView;
import gartevex.edithandle.filters.ColorBlendHorizonScrollView;

import util.MainTopBar;
import util.TwoLineSeekBar;

/**
 * Binding object for one MainViewActivity instance, created with that activity and its inflated
 * root view. It stays valid until unbind is called.
 */
public class MainViewActivity_ViewBinding<T extends MainViewActivity> implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and its null check uses that to detect a second
     * unbind.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listeners. The target's own fields are nulled
     * separately.
     */
    private View randomFilterButtonView;
    private View adButtonView;
    private View closeFilterListViewButtonView;

    /**
     * Fills the target's view fields in a fixed order. The order only matters for the three
     * clickable views, each found, cast, remembered and given a listener in turn. Views found
     * through findOptionalViewAsType are left null when the layout lacks their id, so the activity
     * must handle those fields being null.
     */
    @UiThread
    public MainViewActivity_ViewBinding(final T target, View view) {
        this.target = target;

        View view2;
        target.mainbottombar = Utils.findOptionalViewAsType(view, R.id.mainbottombar, "field 'mainbottombar'", MainBottomImageBar.class);
        target.apppurchaseview = Utils.findOptionalViewAsType(view, R.id.apppurchaseview, "field 'apppurchaseview'", AppPurchaseView.class);
        // The field mimageContainer is bound from the id mainLayout, not from an id of the same
        // name.
        target.mimageContainer = Utils.findOptionalViewAsType(view, R.id.mainLayout, "field 'mimageContainer'", FrameLayout.class);
        target.topbar = Utils.findOptionalViewAsType(view, R.id.topbar, "field 'topbar'", MainTopBar.class);
        // The seekbar id comes from the picture library's R class rather than the app's R, so it
        // resolves to that library's resource id.
        target.mSeekbar = Utils.findOptionalViewAsType(view, com.luck.picture.lib.R.id.seekbar, "field 'mSeekbar'", TwoLineSeekBar.class);

        target.gradientfilterlistview = Utils.findOptionalViewAsType(view, R.id.gradientfilterlistview, "field 'gradientfilterlistview'", FuncBottomListView.class);
        target.hujifilterlistview = Utils.findOptionalViewAsType(view, R.id.hujifilterlistview, "field 'hujifilterlistview'", FuncBottomListView.class);
        target.adjustListView = Utils.findOptionalViewAsType(view, R.id.adjustlistview, "field 'adjustListView'", FuncBottomListView.class);
        target.hujiaddblendfilterlistview = Utils.findOptionalViewAsType(view, R.id.hujiaddblendfilterlistview, "field 'hujiaddblendfilterlistview'", FuncBottomListView.class);
        target.hujigrainfilterlistview = Utils.findOptionalViewAsType(view, R.id.hujigrainfilterlistview, "field 'hujigrainfilterlistview'", FuncBottomListView.class);
        target.hujithreedeffectlistview = Utils.findOptionalViewAsType(view, R.id.hujithreedeffectlistview, "field 'hujithreedeffectlistview'", FuncBottomListView.class);

        target.colorfilterlistview = Utils.findOptionalViewAsType(view, R.id.colorfilterlistview, "field 'colorfilterlistview'", ColorBlendHorizonScrollView.class);

        target.originiamgeview = Utils.findOptionalViewAsType(view, R.id.originiamgeview, "field 'originiamgeview'", ImageView.class);
        target.adContainerView = Utils.findOptionalViewAsType(view, R.id.adcontainer, "field 'adContainerView'", FrameLayout.class);
        // Views that also get a click handler go through findRequiredView and then castView. The
        // description names both the field and the handler method. Views without a handler use
        // findOptionalViewAsType alone.
        view2 = Utils.findRequiredView(view, R.id.randomfilterbutton, "field 'randomfilterbutton' and method 'onRandomFilterButtonClicked'");
        target.randomfilterbutton = Utils.castView(view2, R.id.randomfilterbutton, "field 'randomfilterbutton'", ImageButton.class);
        randomFilterButtonView = view2;
        // The anonymous listener holds the target, so the activity stays reachable from this view
        // until unbind clears the listener.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRandomFilterButtonClicked();
            }
        });
        target.rootview = Utils.findOptionalViewAsType(view, R.id.rootview, "field 'rootview'", FrameLayout.class);
        target.bottomviewcontainer = Utils.findOptionalViewAsType(view, R.id.bottomviewcontainer, "field 'bottomviewcontainer'", FrameLayout.class);
        target.filterlistviewcontainer = Utils.findOptionalViewAsType(view, R.id.filterlistviewcontainer, "field 'filterlistviewcontainer'", FrameLayout.class);
        view2 = Utils.findRequiredView(view, R.id.adbutton, "field 'adbutton' and method 'onAdBUttonClicked'");
        target.adbutton = Utils.castView(view2, R.id.adbutton, "field 'adbutton'", ImageButton.class);
        adButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAdBUttonClicked();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.closefilterlistviewbutton, "field 'closefilterlistviewbutton' and method 'closeFilterContainerClicked'");
        target.closefilterlistviewbutton = Utils.castView(view2, R.id.closefilterlistviewbutton, "field 'closefilterlistviewbutton'", ImageView.class);
        closeFilterListViewButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeFilterContainerClicked();
            }
        });
        target.showProgressTextView = Utils.findOptionalViewAsType(view, R.id.showProgressTextView, "field 'showProgressTextView'", TextView.class);
    }

    /**
     * Reverses the constructor: nulls each view field on the target, detaches the three click
     * listeners and forgets the target. Call it once, on the UI thread, when the activity's views
     * are going away.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A cleared binding has no target, so a repeated unbind fails fast here instead of
        // dereferencing null views below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mainbottombar = null;
        target.apppurchaseview = null;
        target.mimageContainer = null;
        target.topbar = null;
        target.mSeekbar = null;
        target.gradientfilterlistview = null;
        target.hujifilterlistview = null;
        target.adjustListView = null;
        target.hujiaddblendfilterlistview = null;
        target.hujigrainfilterlistview = null;
        target.hujithreedeffectlistview = null;
        target.colorfilterlistview = null;
        target.originiamgeview = null;
        target.adContainerView = null;
        target.randomfilterbutton = null;
        target.rootview = null;
        target.bottomviewcontainer = null;
        target.filterlistviewcontainer = null;
        target.adbutton = null;
        target.closefilterlistviewbutton = null;
        target.showProgressTextView = null;

        // Removing the listeners cuts the reference from each button back to the activity through
        // the anonymous DebouncingOnClickListener.
        randomFilterButtonView.setOnClickListener(null);
        randomFilterButtonView = null;
        adButtonView.setOnClickListener(null);
        adButtonView = null;
        closeFilterListViewButtonView.setOnClickListener(null);
        closeFilterListViewButtonView = null;

        // Cleared last, so a failure in the steps above leaves the binding still marked as bound.
        this.target = null;
    }
}
