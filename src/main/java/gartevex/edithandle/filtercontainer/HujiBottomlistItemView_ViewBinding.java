package gartevex.edithandle.filtercontainer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.ColorRes;
import unnamed.ViewFinder;

public class HujiBottomlistItemView_ViewBinding<T extends HujiBottomlistItemView> implements Unbinder {
    protected T target;

    @UiThread
    public HujiBottomlistItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView = ViewFinder.findView(source, ColorRes.id.imageview, "field 'imageView'", ImageView.class);
        target.textView = ViewFinder.findView(source, ColorRes.id.textview, "field 'textView'", TextView.class);
        target.sliderchangeview = ViewFinder.findView(source, ColorRes.id.sliderchangeview, "field 'sliderchangeview'", ImageView.class);
        target.lockcontainer = ViewFinder.findView(source, ColorRes.id.lockcontainer, "field 'lockcontainer'", ImageView.class);
    }


}
