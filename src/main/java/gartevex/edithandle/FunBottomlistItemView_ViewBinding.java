package gartevex.edithandle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.ColorRes;
import unnamed.ViewFinder;

public class FunBottomlistItemView_ViewBinding<T extends FunBottomlistItemView> implements Unbinder {
    protected T target;

    @UiThread
    public FunBottomlistItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView = ViewFinder.findView(source, ColorRes.id.imageview, "field 'imageView'", ImageView.class);
        target.textView = ViewFinder.findView(source, ColorRes.id.textview, "field 'textView'", TextView.class);
        target.sliderchangeview = ViewFinder.findView(source, ColorRes.id.sliderchangeview, "field 'sliderchangeview'", ImageView.class);
        target.selectview = ViewFinder.findView(source, ColorRes.id.selectview, "field 'selectview'", ImageView.class);
        target.lockcontainer = ViewFinder.findView(source, ColorRes.id.lockcontainer, "field 'lockcontainer'", ImageView.class);
    }


}
