/*
 * Looks up the logo ImageView under the source view, assigns it to the activity's field, and
 * clears that field again on unbind.
 */
package cn.seldeno.edithandle.newcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.pinkanaloglook.uselfiecamera.R;

import butterknife.internal.Utils;

public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout has no R.id.logoview or if that view is not an ImageView.
    target.logoView = Utils.findRequiredViewAsType(source, R.id.logoview, "field 'logoView'", ImageView.class);
  }

  public void unbind() {
    T localSplashScreenActivity = ( T ) this.target;
    // The target is set to null at the end of unbind, so a second call fails here.
    if (localSplashScreenActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    localSplashScreenActivity.logoView = null;
    this.target = null;
  }
}
