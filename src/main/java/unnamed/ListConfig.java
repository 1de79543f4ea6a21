/*
 * Mutable display settings and item list for the filter list, read by FilterItemAdapter on every
 * bind. Setters return this so calls can be chained. apply hands the finished config to a
 * BaseFuncBottomListView and then refreshes it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

import gartevex.edithandle.BaseFuncBottomListView;

public class ListConfig {

    /**
     * The constructor overwrites this, so new configs start with the constructor's value.
     */
    public int textColor = Color.WHITE;
    public boolean tintEnabled = false;
    public int tintColor = 4095;
    public boolean circleShape = true;
    public boolean showSlider = true;
    /**
     * When true, bindItemView hides every item's lock icon.
     */
    public boolean lockedAll = false;

    /**
     * If true, selection shows the indicator view; if false, selection is drawn with selectedTint
     * or a shape background.
     */
    public boolean showSelectIndicator = true;
    public boolean useSelectedTint = false;
    public int selectedTint = 4095;
    public float padding = 0.0f;
    public ArrayList<FilterItem> items = new ArrayList<>();


    public ItemSelectListener listener;

    public boolean showLock = true;
    /**
     * A color resource id, passed to TintUtil.tintImageViewRes rather than used as a color value.
     */
    public int lockColor = R.color.white;

    public ListConfig() {
        this.textColor = 0x4a4a4a;
    }

    /**
     * Only the tint color is read from resources; tinting stays off until setTintEnabled(true) is
     * called.
     */
    public static ListConfig createDefault(Context context) {
        ListConfig config = new ListConfig();
        config.tintColor = ContextCompat.getColor(context, R.color.buttonimage_color);

        return config;

    }

    public ListConfig setPadding(float padding) {
        this.padding = padding;
        return this;
    }

    public ListConfig setSelectedTint(int selectedTint) {
        this.selectedTint = selectedTint;
        return this;
    }

    public ListConfig setListener(ItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The adapter copies this reference in setConfig, so set the items before handing the config
     * over.
     */
    public ListConfig setItems(ArrayList items) {
        this.items = items;
        return this;
    }

    public ListConfig setTintEnabled(boolean tintEnabled) {
        this.tintEnabled = tintEnabled;
        return this;
    }

    public void apply(BaseFuncBottomListView fbl) {
        fbl.setConfig(this);
        fbl.refresh();
    }

    public ListConfig setTintColor(int tintColor) {
        this.tintColor = tintColor;
        return this;
    }

    public ListConfig setSelectIndicator(boolean showSelectIndicator) {
        this.showSelectIndicator = showSelectIndicator;
        return this;
    }

    public ListConfig setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public ListConfig setUseSelectedTint(boolean ust) {
        this.useSelectedTint = ust;
        return this;
    }

    public ListConfig setLockColor(int lockColor) {
        this.lockColor = lockColor;
        return this;
    }

    public ListConfig setCircleShape(boolean circleShape) {
        this.circleShape = circleShape;
        return this;
    }

    public ListConfig setShowSlider(boolean showSlider) {
        this.showSlider = showSlider;
        return this;
    }
}
