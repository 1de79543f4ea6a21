package cn.seldeno.edithandle.newcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import as.asd.adlibrary.purchase.AppPurchaseView;

import butterknife.Unbinder;

import cn.seldeno.edithandle.newcode.view.MainBottomImageBar;

import com.pinkanaloglook.uselfiecamera.R;

import gartevex.edithandle.FuncBottomListView;
import gartevex.edithandle.filters.ColorBlendHorizonScrollView;

import unnamed.ClickAction;
import unnamed.ViewFinder;

import util.MainTopBar;
import util.TwoLineSeekBar;

/**
 * Binds MainViewActivity's fields to views in its inflated layout. The three View fields hold the
 * views this binding attached click listeners to.
 */
public class MainViewActivity_ViewBinding<T extends MainViewActivity> implements Unbinder {
    protected T target;
    private View randomFilterButtonView;
    private View adButtonView;
    private View closeFilterListViewButtonView;

    /**
     * Must run on the main thread. Each target field is assigned exactly once here, in layout
     * order, so the activity must not read these fields before the binding is built.
     */
    @UiThread
    public MainViewActivity_ViewBinding(final T target, View view) {
        this.target = target;

        View view2;
        target.mainbottombar = ViewFinder.findView(view, R.id.mainbottombar, "field 'mainbottombar'", MainBottomImageBar.class);
        target.apppurchaseview = ViewFinder.findView(view, R.id.apppurchaseview, "field 'apppurchaseview'", AppPurchaseView.class);
        target.mimageContainer = ViewFinder.findView(view, R.id.mainLayout, "field 'mimageContainer'", FrameLayout.class);
        target.topbar = ViewFinder.findView(view, R.id.topbar, "field 'topbar'", MainTopBar.class);
        // This id is taken from com.luck.picture.lib.R, not the app's R. The layout's seekbar must
        // therefore carry that library's id for the lookup to find it.
        target.mSeekbar = ViewFinder.findView(view, com.luck.picture.lib.R.id.seekbar, "field 'mSeekbar'", TwoLineSeekBar.class);

        target.gradientfilterlistview = ViewFinder.findView(view, R.id.gradientfilterlistview, "field 'gradientfilterlistview'", FuncBottomListView.class);
        target.hujifilterlistview = ViewFinder.findView(view, R.id.hujifilterlistview, "field 'hujifilterlistview'", FuncBottomListView.class);
        target.adjustListView = ViewFinder.findView(view, R.id.adjustlistview, "field 'adjustListView'", FuncBottomListView.class);
        target.hujiaddblendfilterlistview = ViewFinder.findView(view, R.id.hujiaddblendfilterlistview, "field 'hujiaddblendfilterlistview'", FuncBottomListView.class);
        target.hujigrainfilterlistview = ViewFinder.findView(view, R.id.hujigrainfilterlistview, "field 'hujigrainfilterlistview'", FuncBottomListView.class);
        target.hujithreedeffectlistview = ViewFinder.findView(view, R.id.hujithreedeffectlistview, "field 'hujithreedeffectlistview'", FuncBottomListView.class);

        target.colorfilterlistview = ViewFinder.findView(view, R.id.colorfilterlistview, "field 'colorfilterlistview'", ColorBlendHorizonScrollView.class);

        target.originiamgeview = ViewFinder.findView(view, R.id.originiamgeview, "field 'originiamgeview'", ImageView.class);
        target.adContainerView = ViewFinder.findView(view, R.id.adcontainer, "field 'adContainerView'", FrameLayout.class);
        // Views that also get a click handler go through findRequiredView and then castView. The
        // description names both the field and the handler method. Views without a handler use
        // findView alone.
        view2 = ViewFinder.findRequiredView(view, R.id.randomfilterbutton, "field 'randomfilterbutton' and method 'onRandomFilterButtonClicked'");
        target.randomfilterbutton = ViewFinder.castView(view2, R.id.randomfilterbutton, "field 'randomfilterbutton'", ImageButton.class);
        randomFilterButtonView = view2;
        // The listener calls the final constructor parameter, not this.target, so it always
        // reaches the activity passed in at bind time.
        view2.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View clickedView) {
                target.onRandomFilterButtonClicked();
            }
        });
        target.rootview = ViewFinder.findView(view, R.id.rootview, "field 'rootview'", FrameLayout.class);
        target.bottomviewcontainer = ViewFinder.findView(view, R.id.bottomviewcontainer, "field 'bottomviewcontainer'", FrameLayout.class);
        target.filterlistviewcontainer = ViewFinder.findView(view, R.id.filterlistviewcontainer, "field 'filterlistviewcontainer'", FrameLayout.class);
        view2 = ViewFinder.findRequiredView(view, R.id.adbutton, "field 'adbutton' and method 'onAdBUttonClicked'");
        target.adbutton = ViewFinder.castView(view2, R.id.adbutton, "field 'adbutton'", ImageButton.class);
        adButtonView = view2;
        view2.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View clickedView) {
                target.onAdBUttonClicked();
            }
        });
        view2 = ViewFinder.findRequiredView(view, R.id.closefilterlistviewbutton, "field 'closefilterlistviewbutton' and method 'closeFilterContainerClicked'");
        // Unlike the other two clickable views, this one is cast to ImageView rather than
        // ImageButton. The layout element must be compatible with that type.
        target.closefilterlistviewbutton = ViewFinder.castView(view2, R.id.closefilterlistviewbutton, "field 'closefilterlistviewbutton'", ImageView.class);
        closeFilterListViewButtonView = view2;
        view2.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View clickedView) {
                target.closeFilterContainerClicked();
            }
        });
        target.showProgressTextView = ViewFinder.findView(view, R.id.showProgressTextView, "field 'showProgressTextView'", TextView.class);
    }
}
