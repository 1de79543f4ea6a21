/*
 * Finds the button's image and text child views by id under the source view and assigns them to
 * its fields. unbind clears the fields, and a second unbind throws because the target reference
 * has been cleared.
 */
package cn.seldeno.edithandle.newcode.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pinkanaloglook.uselfiecamera.R;

public class ImageTextButton_ViewBinding<T extends ImageTextButton> implements Unbinder {
  protected T target;

  @UiThread
  public ImageTextButton_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.imageView = null;
    target.textView = null;

    this.target = null;
  }
}
