/*
 * A bar of filter buttons that inflates its layout into itself, binds the buttons, and reports
 * each tap to a BottomBarCallback as a FuncType. applyFilterState first resets all seven image
 * buttons to gray. It then tints with bgcolor each button whose effect is active in the given
 * FilterAdjustments. The none-filter TextView is never tinted. Ids and colors come from the
 * imported library R class, while the layout is referenced through the app's R class.
 */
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
import unnamed.FilterAdjustments;
import unnamed.FuncType;
import unnamed.TintUtil;

public class MainBottomImageBar extends LinearLayout {
	@BindView(R.id.filterbutton) ImageView filterbutton;
	@BindView(R.id.lightshadowbutton) ImageView lightshadowbutton;
	@BindView(R.id.adjustbutton) ImageView adjustbutton;

	@BindView(R.id.nonefilterbutton) TextView nonefilterbutton;
	@BindView(R.id.gradientfilterbutton) ImageView gradientfilterbutton;
	@BindView(R.id.colorfilterbutton) ImageView colorfilterbutton;
	@BindView(R.id.grainfilterbutton) ImageView grainfilterbutton;
	@BindView(R.id.threedfilterbutton) ImageView threedfilterbutton;

	/**
	 * This may stay null. Every click handler checks it, so taps before setBottomBarCallBack only
	 * reach the selection method.
	 */
	private BottomBarCallback callBack;

	public MainBottomImageBar(Context context) {
		super(context);
		initViews();
	}

	public MainBottomImageBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Gray is the inactive tint. It runs at init and at the start of applyFilterState, so no
	 * highlight from an earlier state remains.
	 */
	private void resetButtonColors() {

		TintUtil.tintImageViewRes(getContext(), filterbutton, R.color.bgcolor_gray);
		TintUtil.tintImageViewRes(getContext(), adjustbutton, R.color.bgcolor_gray);
		TintUtil.tintImageViewRes(getContext(), lightshadowbutton, R.color.bgcolor_gray);

		TintUtil.tintImageViewRes(getContext(), grainfilterbutton, R.color.bgcolor_gray);
		TintUtil.tintImageViewRes(getContext(), threedfilterbutton, R.color.bgcolor_gray);
		TintUtil.tintImageViewRes(getContext(), colorfilterbutton, R.color.bgcolor_gray);
		TintUtil.tintImageViewRes(getContext(), gradientfilterbutton, R.color.bgcolor_gray);
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot set to true, inflate adds the layout's children under this bar and
		// returns the bar itself, which ButterKnife then searches for the bound ids.
		ButterKnife.bind(this, inflater.inflate(
				com.pinkanaloglook.uselfiecamera.R.layout.layout_mainbottombarimage, this, true));
		resetButtonColors();
	}

	/**
	 * adjustments must be non-null. For example, a state with only a lut and grain lights
	 * filterbutton and grainfilterbutton, and the other five image buttons stay gray.
	 */
	public void applyFilterState(FilterAdjustments adjustments) {
		resetButtonColors();
		if (adjustments.hasAddBlend()) {
			TintUtil.tintImageViewRes(getContext(), lightshadowbutton, R.color.bgcolor);
		}
		if (adjustments.hasLut()) {
			TintUtil.tintImageViewRes(getContext(), filterbutton, R.color.bgcolor);
		}
		if (adjustments.hasOverlay()) {
			TintUtil.tintImageViewRes(getContext(), gradientfilterbutton, R.color.bgcolor);
		}
		if (adjustments.hasGrain()) {
			TintUtil.tintImageViewRes(getContext(), grainfilterbutton, R.color.bgcolor);
		}
		if (adjustments.hasChromaticEffect()) {
			TintUtil.tintImageViewRes(getContext(), threedfilterbutton, R.color.bgcolor);
		}
		if (adjustments.hasColorBlend()) {
			TintUtil.tintImageViewRes(getContext(), colorfilterbutton, R.color.bgcolor);
		}
		// The adjust button follows hasAnyAdjustment alone, separately from the six checks above.
		if (adjustments.hasAnyAdjustment()) {
			TintUtil.tintImageViewRes(getContext(), adjustbutton, R.color.bgcolor);
		}
	}

	public void setBottomButtonSelectedWithFuncType(FuncType type) {

	}

	/**
	 * Every handler below first calls setBottomButtonSelectedWithFuncType and then notifies the
	 * callback with the same FuncType. The binding class connects this one to grainfilterbutton.
	 */
	@OnClick void oGrainFilterClicked() {

		setBottomButtonSelectedWithFuncType(FuncType.GrainFilter);
		if (callBack != null) {
			callBack.onFuncTypeSelected(FuncType.GrainFilter);
		}
	}

	@OnClick void onAdjustClicked() {

		setBottomButtonSelectedWithFuncType(FuncType.AdjustFilter);
		if (callBack != null) {
			callBack.onFuncTypeSelected(FuncType.AdjustFilter);
		}
	}

	@OnClick void onColorFilterClicked() {

		setBottomButtonSelectedWithFuncType(FuncType.ColorFilter);
		if (callBack != null) {
			callBack.onFuncTypeSelected(FuncType.ColorFilter);
		}
	}

	@OnClick void onFilterClicked() {

		setBottomButtonSelectedWithFuncType(FuncType.LookupFilter);
		if (callBack != null) {
			callBack.onFuncTypeSelected(FuncType.LookupFilter);
		}
	}

	@OnClick void onGradientFilterClicked() {

		setBottomButtonSelectedWithFuncType(FuncType.GradientFilter);
		if (callBack != null) {
			callBack.onFuncTypeSelected(FuncType.GradientFilter);
		}
	}

	@OnClick void onLightShadowClicked() {

		setBottomButtonSelectedWithFuncType(FuncType.LightShadowFilter);
		if (callBack != null) {
			callBack.onFuncTypeSelected(FuncType.LightShadowFilter);
		}
	}

	/**
	 * This handler belongs to the TextView button and reports NONEFILTER.
	 */
	@OnClick void onNoneFilterClicked() {

		setBottomButtonSelectedWithFuncType(FuncType.NONEFILTER);
		if (callBack != null) {
			callBack.onFuncTypeSelected(FuncType.NONEFILTER);
		}
	}

	@OnClick void onThreeDFilterClicked() {

		setBottomButtonSelectedWithFuncType(FuncType.ThreeD_EffectFilter);
		if (callBack != null) {
			callBack.onFuncTypeSelected(FuncType.ThreeD_EffectFilter);
		}
	}

	/**
	 * This replaces any earlier callback. Passing null stops notifications.
	 */
	public void setBottomBarCallBack(BottomBarCallback callBack) {
		this.callBack = callBack;
	}
}
