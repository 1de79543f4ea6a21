package cn.seldeno.edithandle.newcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.pinkanaloglook.uselfiecamera.R;

import unnamed.ViewFinder;

public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.logoView = ViewFinder.findRequiredViewAsType(source, R.id.logoview, "field 'logoView'", ImageView.class);
  }
}
