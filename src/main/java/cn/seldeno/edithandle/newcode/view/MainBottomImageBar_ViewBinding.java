package cn.seldeno.edithandle.newcode.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pinkanaloglook.uselfiecamera.R;

import unnamed.ViewFinder;

public class MainBottomImageBar_ViewBinding<T extends MainBottomImageBar> implements Unbinder {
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
    noneFilterButton = ViewFinder.findRequiredView(source, R.id.nonefilterbutton, "field 'nonefilterbutton' and method 'onNoneFilterClicked'");
    target.nonefilterbutton = ViewFinder.castView(noneFilterButton, R.id.nonefilterbutton, "field 'nonefilterbutton'", TextView.class);
    noneFilterView = noneFilterButton;
    noneFilterView.setOnClickListener(new unnamed.ClickAction() {
      @Override
      public void doClick(View v) {
        target.onNoneFilterClicked();
      }
    });

    View filterButton;
    filterButton = ViewFinder.findRequiredView(source, R.id.filterbutton, "field 'filterbutton' and method 'onFilterClicked'");
    target.filterbutton = ViewFinder.castView(filterButton, R.id.filterbutton, "field 'filterbutton'", ImageView.class);
    filterView = filterButton;
    filterView.setOnClickListener(new unnamed.ClickAction() {
      @Override
      public void doClick(View v) {
        target.onFilterClicked();
      }
    });

    View adjustButton;
    adjustButton = ViewFinder.findRequiredView(source, R.id.adjustbutton, "field 'adjustbutton' and method 'onAdjustClicked'");
    target.adjustbutton = ViewFinder.castView(adjustButton, R.id.adjustbutton, "field 'adjustbutton'", ImageView.class);
    adjustView = adjustButton;
    adjustView.setOnClickListener(new unnamed.ClickAction() {
      @Override
      public void doClick(View v) {
        target.onAdjustClicked();
      }
    });

    View lightShadowButton;
    lightShadowButton = ViewFinder.findRequiredView(source, R.id.lightshadowbutton, "field 'lightshadowbutton' and method 'onLightShadowClicked'");
    target.lightshadowbutton = ViewFinder.castView(lightShadowButton, R.id.lightshadowbutton, "field 'lightshadowbutton'", ImageView.class);
    lightShadowView = lightShadowButton;
    lightShadowView.setOnClickListener(new unnamed.ClickAction() {
      @Override
      public void doClick(View v) {
        target.onLightShadowClicked();
      }
    });

    View colorFilterButton;
    colorFilterButton = ViewFinder.findRequiredView(source, R.id.colorfilterbutton, "field 'colorfilterbutton' and method 'onColorFilterClicked'");
    target.colorfilterbutton = ViewFinder.castView(colorFilterButton, R.id.colorfilterbutton, "field 'colorfilterbutton'", ImageView.class);
    colorFilterView = colorFilterButton;
    colorFilterView.setOnClickListener(new unnamed.ClickAction() {
      @Override
      public void doClick(View v) {
        target.onColorFilterClicked();
      }
    });

    View grainFilterButton;
    grainFilterButton = ViewFinder.findRequiredView(source, R.id.grainfilterbutton, "field 'grainfilterbutton' and method 'oGrainFilterClicked'");
    target.grainfilterbutton = ViewFinder.castView(grainFilterButton, R.id.grainfilterbutton, "field 'grainfilterbutton'", ImageView.class);
    grainFilterView = grainFilterButton;
    grainFilterView.setOnClickListener(new unnamed.ClickAction() {
      @Override
      public void doClick(View v) {
        target.oGrainFilterClicked();
      }
    });

    View threeDButton;
    threeDButton = ViewFinder.findRequiredView(source, R.id.threedfilterbutton, "field 'threedfilterbutton' and method 'onThreeDFilterClicked'");
    target.threedfilterbutton = ViewFinder.castView(threeDButton, R.id.threedfilterbutton, "field 'threedfilterbutton'", ImageView.class);
    threeDView = threeDButton;
    threeDView.setOnClickListener(new unnamed.ClickAction() {
      @Override
      public void doClick(View v) {
        target.onThreeDFilterClicked();
      }
    });

    View gradientFilterButton;
    gradientFilterButton = ViewFinder.findRequiredView(source, R.id.gradientfilterbutton, "field 'gradientfilterbutton' and method 'onGradientFilterClicked'");
    target.gradientfilterbutton = ViewFinder.castView(gradientFilterButton, R.id.gradientfilterbutton, "field 'gradientfilterbutton'", ImageView.class);
    gradientFilterView = gradientFilterButton;
    gradientFilterView.setOnClickListener(new unnamed.ClickAction() {
      @Override
      public void doClick(View v) {
        target.onGradientFilterClicked();
      }
    });
  }
}
