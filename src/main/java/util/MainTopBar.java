/*
 * A top bar view holding a camera button and a share button. It inflates its layout, forwards each
 * click to a single callback, and tints the buttons through TintUtil.
 */
package util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.pinkanaloglook.uselfiecamera.R;

import unnamed.TintUtil;

public class MainTopBar extends BaseView {

    public interface MainTopBarCallBack {
        void onCameraButtonClicked(MainTopBar v);

        void onShareButtonClicked(MainTopBar v);
    }

    /**
     * Both buttons are set in initViews, so they are non-null once either constructor returns.
     */
    ImageButton camerabutton;
    ImageButton sharebutton;
    private MainTopBarCallBack callBack;

    public MainTopBar(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MainTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Runs from both constructors. The callback is read at click time, so clicks that happen
     * before setMainTopBarCallBack is called are ignored, not queued.
     */
    private void initViews() {
        inflateLayout(R.layout.view_maintopbar);
        camerabutton = findViewById(R.id.topbarcamerabutton);
        sharebutton = findViewById(R.id.topbarsharebutton);
        camerabutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCameraButtonClicked(MainTopBar.this);
                }
            }
        });
        sharebutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onShareButtonClicked(MainTopBar.this);
                }
            }
        });
    }

    /**
     * Replaces any previous callback; passing null makes both buttons do nothing.
     */
    public void setMainTopBarCallBack(MainTopBarCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCamerabuttonRes(int resId) {
        camerabutton.setImageResource(resId);
    }

    /**
     * Applies the same color resource to both buttons.
     */
    public void setButtonColor(int colorRes) {
        TintUtil.tintImageViewRes(getContext(), camerabutton, colorRes);
        TintUtil.tintImageViewRes(getContext(), sharebutton, colorRes);
    }

    /**
     * Changes only the share button: its selected state, which getShareButtonSelected reads back,
     * and its tint.
     */
    public void setShareButtonSelected(boolean selected, int colorRes) {
        sharebutton.setSelected(selected);
        TintUtil.tintImageViewRes(getContext(), sharebutton, colorRes);
    }

    public boolean getShareButtonSelected() {
        return sharebutton.isSelected();
    }
}
