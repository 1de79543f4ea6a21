/*
 * A horizontally scrolling row of color swatches, rebuilt from a list and led by a "no color"
 * entry; each child ImageView carries its BlendSettings as its tag. The enabled flag marks that
 * leading entry (true) apart from the colored swatches (false), and every drawing path branches on
 * it. A tap on an unselected swatch notifies the listener and then redraws through setItemSelect.
 * A tap on the selected one only reports a deselection.
 */
package gartevex.edithandle.filters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import com.pinkanaloglook.uselfiecamera.R;

import unnamed.BlendSettings;
import unnamed.DimenUtil;

public class ColorBlendHorizonScrollView extends HorizontalScrollView {
	private LinearLayout container;
	private int itemWidth;
	private int itemHeight;
	private ArrayList<BlendSettings> colorList;
	/**
	 * These are templates. Each use takes a mutated copy via getConstantState, so tinting one
	 * button never recolors the shared drawable or the other buttons.
	 */
	private Drawable normalDrawable = null;
	private Drawable selectedDrawable = null;
	/**
	 * Compared by identity in the click handler and in setItemSelect, so only the same
	 * BlendSettings instance counts as selected.
	 */
	public BlendSettings selectedItem = null;


	public ColorBlendHorizonScrollView(Context context)
	{
		super(context);
		
		initView();
	}

	public ColorBlendHorizonScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	
	private void addColorItem(final BlendSettings item) {
		ImageView button = new ImageView(getContext(), null);
		// Colored swatches get a tinted copy of the normal template; the "no color" entry starts
		// with the selected-look resource.
		if(!item.enabled) {
			Drawable drawable2 = normalDrawable.getConstantState().newDrawable().mutate();
			drawable2.setColorFilter(item.getColor(), PorterDuff.Mode.SRC_ATOP);
			button.setImageDrawable(drawable2);
		}
		else {
			button.setImageResource(R.drawable.color_filter_button_selected);
		}
		
		button.setTag(item);
		button.setScaleType(ImageView.ScaleType.CENTER_CROP);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
                // A second tap on the selected swatch reports onDeselected and leaves selectedItem
                // and the images unchanged. Otherwise the listener hears the choice first, and the
                // row is redrawn after.
                if (selectedItem == item) {
                    if (listener != null) {
                        listener.onDeselected();
                    }
                } else {
                    if (listener != null) {
                        listener.onColorSelected(item);
                    }
                    setItemSelect((BlendSettings)view.getTag());
                }
			}
	    });
		
		// Each swatch is itemWidth wide and fills the container's 70dp height.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        container.addView(button, lp);
	}

    private final void initView() {
    	itemWidth = DimenUtil.dpToPx(getContext(), 32.0F);
    	itemHeight = DimenUtil.dpToPx(getContext(), 70.0F);
    	
        normalDrawable = getContext().getResources().getDrawable(R.drawable.color_filter_button);
        selectedDrawable = getContext().getResources().getDrawable(R.drawable.color_filter_button_selected);
        
        container = new LinearLayout(getContext());
        container.setGravity(Gravity.CENTER);
        int padding = DimenUtil.dpToPx(getContext(), 20.0F);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        container.setOrientation(LinearLayout.HORIZONTAL);        
        ColorBlendHorizonScrollView.this.setScrollbarFadingEnabled(true);
        ColorBlendHorizonScrollView.this.setHorizontalScrollBarEnabled(false);
		ColorBlendHorizonScrollView.this.addView(container, lp);
    }
    
    public void clearSelection() {
    	// The "no color" entry gets color_none_sel, the same image setItemSelect gives it when
    	// selected, and each swatch returns to the plain tinted template.
    	selectedItem = null;
    	
    	for (int i = 0; i<container.getChildCount(); i++) {
    		ImageView imageView = (ImageView)container.getChildAt(i);
    		BlendSettings item = (BlendSettings)imageView.getTag();
    		if (item != null) {
        		if(item.enabled) {
        			imageView.setImageResource(R.drawable.color_none_sel);
        		}
        		else {
        			Drawable drawable2 = normalDrawable.getConstantState().newDrawable().mutate();
        			drawable2.setColorFilter(item.getColor(), PorterDuff.Mode.SRC_ATOP);
        			imageView.setImageDrawable(drawable2);
        		}
    		}

 		}
    }
    
    public void setColorList(ArrayList<BlendSettings> colorlist) {
    	// Each call removes the old children and rebuilds, so the row can be refilled with a new
    	// list.
    	this.colorList = colorlist;
    	if (container.getChildCount()>0) {
    		container.removeAllViews();
    	}
    	
    	// first entry stands for "no color"
    	BlendSettings item = new BlendSettings();
    	item.enabled = true;
    	addColorItem(item);
  		
    	for (int i = 0; i<colorlist.size(); i++) {
     		BlendSettings p = colorlist.get(i);
     		// Sets enabled to false on each caller's object, so every list entry draws as a
     		// colored swatch.
     		p.enabled = false;
     		addColorItem(p);
    	}
    }
    
    public void setItemSelect(BlendSettings item) {
    	this.selectedItem = item;
    	
    	for (int i = 0; i<container.getChildCount(); i++) {
    		ImageView imageView = (ImageView)container.getChildAt(i);
    		BlendSettings colorItem = (BlendSettings)imageView.getTag();
    		if (colorItem != null) {
    			// Four cases: the selected "no color" entry gets color_none_sel and otherwise
    			// color_none; a selected swatch gets the tinted selected template and otherwise
    			// the tinted normal one.
    			if(colorItem == item) {
    				if(colorItem.enabled) {
    					imageView.setImageResource(R.drawable.color_none_sel);
    				}
    				else {
            			Drawable drawable2 = selectedDrawable.getConstantState().newDrawable().mutate();
            			drawable2.setColorFilter(colorItem.getColor(), PorterDuff.Mode.SRC_ATOP);
            			imageView.setImageDrawable(drawable2);
    				}
    			}
    			else {
    				if(colorItem.enabled) {
    					imageView.setImageResource(R.drawable.color_none);
    				}
    				else {
            			Drawable drawable2 = normalDrawable.getConstantState().newDrawable().mutate();
            			drawable2.setColorFilter(colorItem.getColor(), PorterDuff.Mode.SRC_ATOP);
            			imageView.setImageDrawable(drawable2);    				
    				}
    			}
 			}
 		}
    }

    /**
     * A single listener; the click handler checks it for null before each call.
     */
    private ColorSelectListener listener;

    public void setListener(ColorSelectListener listener){
    	this.listener = listener;
    }

	public interface ColorSelectListener{
		void onColorSelected(BlendSettings info);
		void onDeselected();

	}
}
