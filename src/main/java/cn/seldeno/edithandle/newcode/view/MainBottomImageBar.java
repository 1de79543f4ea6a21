package cn.seldeno.edithandle.newcode.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.R;

import unnamed.BottomBarCallback;
import unnamed.ColorUtil;
import unnamed.FilterAdjustments;
import unnamed.FilterType;

public class MainBottomImageBar extends LinearLayout {
	@BindView ImageView filterbutton;
	@BindView ImageView lightshadowbutton;
	@BindView ImageView adjustbutton;

	@BindView TextView nonefilterbutton;
	@BindView ImageView gradientfilterbutton;
	@BindView ImageView colorfilterbutton;
	@BindView ImageView grainfilterbutton;
	@BindView ImageView threedfilterbutton;

	private BottomBarCallback callBack;

	public MainBottomImageBar(Context context) {
		super(context);
		initViews();
	}

	public MainBottomImageBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void resetButtonColors() {

		ColorUtil.setTint(getContext(), filterbutton, R.color.bgcolor_gray);
		ColorUtil.setTint(getContext(), adjustbutton, R.color.bgcolor_gray);
		ColorUtil.setTint(getContext(), lightshadowbutton, R.color.bgcolor_gray);

		ColorUtil.setTint(getContext(), grainfilterbutton, R.color.bgcolor_gray);
		ColorUtil.setTint(getContext(), threedfilterbutton, R.color.bgcolor_gray);
		ColorUtil.setTint(getContext(), colorfilterbutton, R.color.bgcolor_gray);
		ColorUtil.setTint(getContext(), gradientfilterbutton, R.color.bgcolor_gray);
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		ButterKnife.a(this, inflater.inflate(
				com.pinkanaloglook.uselfiecamera.R.layout.layout_mainbottombarimage, this, true));
		resetButtonColors();
	}

	public void applyFilterState(FilterAdjustments adjustments) {
		resetButtonColors();
		if (adjustments.hasAddBlend()) {
			ColorUtil.setTint(getContext(), lightshadowbutton, R.color.bgcolor);
		}
		if (adjustments.hasLut()) {
			ColorUtil.setTint(getContext(), filterbutton, R.color.bgcolor);
		}
		if (adjustments.hasOverlay()) {
			ColorUtil.setTint(getContext(), gradientfilterbutton, R.color.bgcolor);
		}
		if (adjustments.hasGrain()) {
			ColorUtil.setTint(getContext(), grainfilterbutton, R.color.bgcolor);
		}
		if (adjustments.hasChromaticEffect()) {
			ColorUtil.setTint(getContext(), threedfilterbutton, R.color.bgcolor);
		}
		if (adjustments.hasColorBlend()) {
			ColorUtil.setTint(getContext(), colorfilterbutton, R.color.bgcolor);
		}
		if (adjustments.hasAnyAdjustment()) {
			ColorUtil.setTint(getContext(), adjustbutton, R.color.bgcolor);
		}
	}

	public void setBottomButtonSelectedWithFuncType(FilterType type) {

	}

	@OnClick void oGrainFilterClicked() {

		setBottomButtonSelectedWithFuncType(FilterType.GrainFilter);
		if (callBack != null) {
			callBack.onFilterSelected(FilterType.GrainFilter);
		}
	}

	@OnClick void onAdjustClicked() {

		setBottomButtonSelectedWithFuncType(FilterType.AdjustFilter);
		if (callBack != null) {
			callBack.onFilterSelected(FilterType.AdjustFilter);
		}
	}

	@OnClick void onColorFilterClicked() {

		setBottomButtonSelectedWithFuncType(FilterType.ColorFilter);
		if (callBack != null) {
			callBack.onFilterSelected(FilterType.ColorFilter);
		}
	}

	@OnClick void onFilterClicked() {

		setBottomButtonSelectedWithFuncType(FilterType.LookupFilter);
		if (callBack != null) {
			callBack.onFilterSelected(FilterType.LookupFilter);
		}
	}

	@OnClick void onGradientFilterClicked() {

		setBottomButtonSelectedWithFuncType(FilterType.GradientFilter);
		if (callBack != null) {
			callBack.onFilterSelected(FilterType.GradientFilter);
		}
	}

	@OnClick void onLightShadowClicked() {

		setBottomButtonSelectedWithFuncType(FilterType.LightShadowFilter);
		if (callBack != null) {
			callBack.onFilterSelected(FilterType.LightShadowFilter);
		}
	}

	@OnClick void onNoneFilterClicked() {

		setBottomButtonSelectedWithFuncType(FilterType.NONEFILTER);
		if (callBack != null) {
			callBack.onFilterSelected(FilterType.NONEFILTER);
		}
	}

	@OnClick void onThreeDFilterClicked() {

		setBottomButtonSelectedWithFuncType(FilterType.ThreeD_EffectFilter);
		if (callBack != null) {
			callBack.onFilterSelected(FilterType.ThreeD_EffectFilter);
		}
	}

	public void setBottomBarCallBack(BottomBarCallback callBack) {
		this.callBack = callBack;
	}
}
