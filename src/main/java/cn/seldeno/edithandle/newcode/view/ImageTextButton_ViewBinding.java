package cn.seldeno.edithandle.newcode.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pinkanaloglook.uselfiecamera.R;

import unnamed.ViewFinder;

public class ImageTextButton_ViewBinding<T extends ImageTextButton> implements Unbinder {
  protected T target;

  @UiThread
  public ImageTextButton_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = ViewFinder.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.textView = ViewFinder.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
  }
}
