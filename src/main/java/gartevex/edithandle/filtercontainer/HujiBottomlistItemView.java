/*
 * A list-item view with an image, a text label and two overlay images, inflated from its own
 * layout only outside the layout editor. Its accessors and setters then act on the bound views
 * directly, and sliderchangeview is tinted white once at setup.
 */
package gartevex.edithandle.filtercontainer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pinkanaloglook.uselfiecamera.R;

import util.BaseView;

public class HujiBottomlistItemView extends BaseView {

    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.lockcontainer)
    ImageView lockcontainer;

    @BindView(R.id.sliderchangeview)
    ImageView sliderchangeview;
    @BindView(R.id.textview)
    TextView textView;
    public HujiBottomlistItemView(@NonNull Context context) {
        super(context);

        if(!isInEditMode()){
            initView();
        }
    }

    public HujiBottomlistItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if(!isInEditMode()){
            initView();
        }
    }

    public HujiBottomlistItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if(!isInEditMode()){
            initView();
        }
    }

    /**
     * Inflation comes first because sliderchangeview is usable only once the layout is in place.
     * SRC_ATOP with white paints every opaque pixel of that image white and keeps its
     * transparency.
     */
    private void initView() {
        inflateLayout(R.layout.listview_hujibottom_item);
        sliderchangeview.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    }


    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getLockContainer() {
        return lockcontainer;
    }

    public ImageView getSliderchangeview() {
        return sliderchangeview;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * All setters assume initView has run; on an edit-mode instance the fields are null and these
     * calls throw.
     */
    public void setButtonBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }



    /**
     * Takes a drawable resource id, where setButtonBitmap takes a decoded bitmap.
     */
    public void setButtonBitmapResid(int id) {
        imageView.setImageResource(id);
    }

    public void setButtonText(String t) {
        textView.setText(t);
    }

    public void setButtonTextId(int id) {
        textView.setText(id);
    }
}
