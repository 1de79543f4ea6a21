/*
 * Binds the eight buttons of a MainBottomImageBar. For each button it finds the required view
 * under source, casts it into the matching bar field, and keeps the view in its own field. It then
 * attaches a DebouncingOnClickListener that calls the matching click method on the bar. unbind
 * clears the bar's fields, detaches every listener and drops the kept views, so no references
 * survive it. The kept view fields exist so that unbind can reach the views whose listeners it
 * must remove.
 */
package cn.seldeno.edithandle.newcode.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pinkanaloglook.uselfiecamera.R;


public class MainBottomImageBar_ViewBinding<T extends MainBottomImageBar> implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null marks a binding that was already
   * cleared.
   */
  protected T target;

  private View noneFilterView;
  private View filterView;
  private View adjustView;
  private View lightShadowView;
  private View colorFilterView;
  private View grainFilterView;
  private View threeDView;
  private View gradientFilterView;

  @UiThread
  public MainBottomImageBar_ViewBinding(final T target, View source) {
    this.target = target;

    View noneFilterButton;
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the method so the error message can report them.
    noneFilterButton = Utils.findRequiredView(source, R.id.nonefilterbutton, "field 'nonefilterbutton' and method 'onNoneFilterClicked'");
    // This is the only button cast to TextView, and castView throws if the view has another type.
    target.nonefilterbutton = Utils.castView(noneFilterButton, R.id.nonefilterbutton, "field 'nonefilterbutton'", TextView.class);
    noneFilterView = noneFilterButton;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners.
    // Of several taps that land before the next main-loop post, only the first reaches the bar.
    noneFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoneFilterClicked();
      }
    });

    View filterButton;
    filterButton = Utils.findRequiredView(source, R.id.filterbutton, "field 'filterbutton' and method 'onFilterClicked'");
    target.filterbutton = Utils.castView(filterButton, R.id.filterbutton, "field 'filterbutton'", ImageView.class);
    filterView = filterButton;
    filterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClicked();
      }
    });

    View adjustButton;
    adjustButton = Utils.findRequiredView(source, R.id.adjustbutton, "field 'adjustbutton' and method 'onAdjustClicked'");
    target.adjustbutton = Utils.castView(adjustButton, R.id.adjustbutton, "field 'adjustbutton'", ImageView.class);
    adjustView = adjustButton;
    adjustView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdjustClicked();
      }
    });

    View lightShadowButton;
    lightShadowButton = Utils.findRequiredView(source, R.id.lightshadowbutton, "field 'lightshadowbutton' and method 'onLightShadowClicked'");
    target.lightshadowbutton = Utils.castView(lightShadowButton, R.id.lightshadowbutton, "field 'lightshadowbutton'", ImageView.class);
    lightShadowView = lightShadowButton;
    lightShadowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLightShadowClicked();
      }
    });

    View colorFilterButton;
    colorFilterButton = Utils.findRequiredView(source, R.id.colorfilterbutton, "field 'colorfilterbutton' and method 'onColorFilterClicked'");
    target.colorfilterbutton = Utils.castView(colorFilterButton, R.id.colorfilterbutton, "field 'colorfilterbutton'", ImageView.class);
    colorFilterView = colorFilterButton;
    colorFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onColorFilterClicked();
      }
    });

    View grainFilterButton;
    // The grain button calls oGrainFilterClicked, which is the name the bar declares.
    grainFilterButton = Utils.findRequiredView(source, R.id.grainfilterbutton, "field 'grainfilterbutton' and method 'oGrainFilterClicked'");
    target.grainfilterbutton = Utils.castView(grainFilterButton, R.id.grainfilterbutton, "field 'grainfilterbutton'", ImageView.class);
    grainFilterView = grainFilterButton;
    grainFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oGrainFilterClicked();
      }
    });

    View threeDButton;
    threeDButton = Utils.findRequiredView(source, R.id.threedfilterbutton, "field 'threedfilterbutton' and method 'onThreeDFilterClicked'");
    target.threedfilterbutton = Utils.castView(threeDButton, R.id.threedfilterbutton, "field 'threedfilterbutton'", ImageView.class);
    threeDView = threeDButton;
    threeDView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThreeDFilterClicked();
      }
    });

    View gradientFilterButton;
    gradientFilterButton = Utils.findRequiredView(source, R.id.gradientfilterbutton, "field 'gradientfilterbutton' and method 'onGradientFilterClicked'");
    target.gradientfilterbutton = Utils.castView(gradientFilterButton, R.id.gradientfilterbutton, "field 'gradientfilterbutton'", ImageView.class);
    gradientFilterView = gradientFilterButton;
    gradientFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGradientFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The bar's fields are cleared first, so the bar no longer points at views from this binding.
    target.nonefilterbutton = null;
    target.filterbutton = null;
    target.adjustbutton = null;
    target.lightshadowbutton = null;
    target.colorfilterbutton = null;
    target.grainfilterbutton = null;
    target.threedfilterbutton = null;
    target.gradientfilterbutton = null;

    // Each listener is removed before its view reference is dropped, so a view that outlives the
    // binding no longer calls into the bar.
    noneFilterView.setOnClickListener(null);
    noneFilterView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    adjustView.setOnClickListener(null);
    adjustView = null;
    lightShadowView.setOnClickListener(null);
    lightShadowView = null;
    colorFilterView.setOnClickListener(null);
    colorFilterView = null;
    grainFilterView.setOnClickListener(null);
    grainFilterView = null;
    threeDView.setOnClickListener(null);
    threeDView = null;
    gradientFilterView.setOnClickListener(null);
    gradientFilterView = null;

    // Clearing target last marks the binding as used, so a second unbind fails at the check above.
    this.target = null;
  }
}
