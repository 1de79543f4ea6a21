/*
 * Binds four fields of the item view to children of a source view by id, and clears them on
 * unbind, which may be called once.
 */
package gartevex.edithandle.filtercontainer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pinkanaloglook.uselfiecamera.R;

public class HujiBottomlistItemView_ViewBinding<T extends HujiBottomlistItemView> implements Unbinder {
    protected T target;

    @UiThread
    public HujiBottomlistItemView_ViewBinding(T target, View source) {
        this.target = target;

        // These are optional lookups, so a child absent from the source leaves its field null
        // instead of throwing.
        target.imageView = Utils.findOptionalViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.textView = Utils.findOptionalViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
        target.sliderchangeview = Utils.findOptionalViewAsType(source, R.id.sliderchangeview, "field 'sliderchangeview'", ImageView.class);
        target.lockcontainer = Utils.findOptionalViewAsType(source, R.id.lockcontainer, "field 'lockcontainer'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and throwing when it is null makes a second unbind fail
        // loudly. The last line clears target to mark this binding as spent.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.imageView = null;
        target.textView = null;
        target.sliderchangeview = null;
        target.lockcontainer = null;

        this.target = null;
    }
}
