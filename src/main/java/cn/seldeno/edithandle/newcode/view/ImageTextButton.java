/*
 * A compound view that inflates a layout holding an image view and a text view. It sets them up
 * from the ImageTextButton XML attributes: image resource, literal text, text resource, text color
 * and text size. Setters let callers change the image or the text later, and getters expose the
 * two child views.
 */
package cn.seldeno.edithandle.newcode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pinkanaloglook.uselfiecamera.R;

import util.BaseView;

public class ImageTextButton extends BaseView {

	@BindView(R.id.imageview) ImageView imageView;
	@BindView(R.id.textview) TextView textView;

	public ImageTextButton(@NonNull Context context) {
		super(context);
		initView();
	}

	public ImageTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
		// The one-argument constructor skips attribute parsing, so the child views keep whatever
		// the layout defines.
		applyAttributes(attrs);
	}

	public ImageTextButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
		applyAttributes(attrs);
	}

	private void initView() {
		inflateLayout(R.layout.button_imagetext);
	}

	private void applyAttributes(AttributeSet attrs) {
		TypedArray ta = getContext().obtainStyledAttributes(attrs,
				R.styleable.ImageTextButton);
		// Indices 0 to 4 are positions in the R.styleable.ImageTextButton array and must match
		// that array's order.
		int imageid = ta.getResourceId(0, 0);
		String text = ta.getString(1);
		int textid = ta.getResourceId(2, 0);
		int textcolor = ta.getColor(3, Color.BLACK);
		// The default is 12sp converted to pixels. At a scaled density of 2 that gives 24px.
		float textsize = ta.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0F, getResources().getDisplayMetrics()));
		ta.recycle();

		// A resource id of 0 means the attribute was absent, so the layout's own image or text is
		// kept.
		if (imageid > 0) imageView.setImageResource(imageid);
		if (textid > 0) textView.setText(textid);
		// If both a literal text and a text resource are given, the literal text wins because it
		// is applied last.
		if (text != null) textView.setText(text);
		textView.setTextColor(textcolor);
		// getDimension already returns pixels, so the size is applied as px to avoid scaling it a
		// second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
	}

	public ImageView getImageView() {
		return imageView;
	}

	public TextView getTextView() {
		return textView;
	}

	public void setButtonBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	public void setButtonBitmapResid(int resid) {
		imageView.setImageResource(resid);
	}

	public void setButtonText(String text) {
		textView.setText(text);
	}

	public void setButtonTextId(int textid) {
		textView.setText(textid);
	}
}
