/*
 * A horizontally scrolling strip of filter buttons, built once from a list. A leading untagged
 * button clears the selection, and each filter gets an inflated item whose tag is its FilterItem.
 * A tap, selectNext, selectPrevious or a direct call all end in setItemSelect, which retints every
 * icon, records the matched index and informs the listener. The container's children hold the
 * state: cycling, lock display and selection all walk them and skip the leading button by its null
 * tag.
 */
package gartevex.edithandle.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.pinkanaloglook.uselfiecamera.R;

import unnamed.DimenUtil;
import unnamed.FilterItem;
import unnamed.TintUtil;

public class CameraFilterHorizonScrollView extends HorizontalScrollView {
    /**
     * Holds the leading button at index 0 and then one child per filter in list order, so a
     * filter's child index is its list index plus one.
     */
    private LinearLayout containerLayout;
    private int itemWidth;
    private int itemHeight;
    private ArrayList<FilterItem> filterList;
    private FilterItem selectedFilter = null;
    /**
     * A child index into containerLayout, not a list index. It starts at 0, the leading button, so
     * the first selectNext lands on the first filter.
     */
    private int selectedIndex = 0;

    public CameraFilterHorizonScrollView(Context context)
    {
        super(context);

        initView();
    }

    public CameraFilterHorizonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void addFilterItem(FilterItem filterItem) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.scrollview_camerafilter_item, null);
        ImageView iconView = itemView.findViewById(R.id.itemicon);
        iconView.setImageResource(R.drawable.icon_camerafilter);
        // The icon is tinted from the filter's imageResId, the same value setItemSelect restores
        // when this item is not the selected one.
        TintUtil.tintImageViewRes(getContext(), iconView, filterItem.imageResId);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        TextView labelView = itemView.findViewById(R.id.itemname);
        labelView.setText(filterItem.label);

        ImageView lock = itemView.findViewById(R.id.itemlock);
        if (filterItem.locked) {
            lock.setVisibility(VISIBLE);
        } else {
            lock.setVisibility(GONE);
        }

        // The tag is how the rest of the class maps a child back to its filter; the click handler
        // reads the tag rather than capturing filterItem.
        itemView.setTag(filterItem);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemSelect((FilterItem)view.getTag());
            }
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        lp.gravity = Gravity.CENTER;
        containerLayout.addView(itemView, lp);
    }

    private final void initView() {
        itemWidth = DimenUtil.dpToPx(getContext(), 40.0F);
        itemHeight = DimenUtil.dpToPx(getContext(), 40.0F);

        containerLayout = new LinearLayout(getContext());
        containerLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        containerLayout.setOrientation(LinearLayout.HORIZONTAL);

        this.setScrollbarFadingEnabled(true);
        this.setHorizontalScrollBarEnabled(false);
        this.addView(containerLayout, lp);
    }

    public void setFilterList(ArrayList<FilterItem> filters){
        // Only the first call builds items. Any later list is ignored while a child exists, so the
        // strip cannot be refilled.
        if(containerLayout.getChildCount() > 0){
            return;
        }

        // A throw while building is printed and swallowed. Children already added stay, so the
        // check above then blocks any retry.
        try {
            this.filterList = filters;

            // leading button without a tag; clicking it clears the selection
            ImageView gridIcon = new ImageView(getContext(), null);
            gridIcon.setImageResource(R.drawable.btn_random_camerafilter);
            gridIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int padding = DimenUtil.dpToPx(getContext(), 3.0F);
            gridIcon.setPadding(padding, padding, padding, padding);
            gridIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemSelect(null);
                }
            });
            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            iconLayoutParams.gravity = Gravity.CENTER;
            iconLayoutParams.leftMargin = DimenUtil.dpToPx(getContext(), 5.0F);
            iconLayoutParams.rightMargin = 0;
            iconLayoutParams.width = itemWidth;
            iconLayoutParams.height = itemHeight;
            containerLayout.addView(gridIcon, iconLayoutParams);

            for (int i = 0; i < filters.size(); i++) {
                FilterItem info = filters.get(i);
                addFilterItem(info);
            }
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
        }
    }

    public boolean hasItems() {
        return (containerLayout != null) && (containerLayout.getChildCount() > 0);
    }

    public void selectNext() {
        try {
            // Only the untagged leading button: no filter to step to.
            if (containerLayout.getChildCount() <= 1) {
                return;
            }
            FilterItem info = null;
            do {
                // Steps forward with wraparound and skips the untagged button. With 4 children and
                // selectedIndex 3, (3+1)%4=0 is untagged, so the loop goes on to 1.
                selectedIndex = (selectedIndex + 1) % containerLayout.getChildCount();
                View itemView = containerLayout.getChildAt(selectedIndex);
                info = (FilterItem)itemView.getTag();

            } while (info == null);

            setItemSelect(info);
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
        }
    }

    public void selectPrevious() {
        try {
            if (containerLayout.getChildCount() <= 1) {
                return;
            }
            FilterItem info = null;
            do {
                // Adding the child count before the modulo keeps the index non-negative. From 1
                // with 4 children, (1-1+4)%4=0 is the untagged button, so the loop continues to
                // (0-1+4)%4=3.
                selectedIndex = (selectedIndex - 1 + containerLayout.getChildCount()) % containerLayout.getChildCount();
                View itemView = containerLayout.getChildAt(selectedIndex);
                info = (FilterItem)itemView.getTag();

            } while (info == null);
            setItemSelect(info);
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
        }
    }

    public void setHasAllPurchase(boolean unlock) {
        // A lock badge shows only where the item is locked and unlock is false; the untagged
        // leading button is skipped.
        for (int i = 0; i < containerLayout.getChildCount(); i++) {
            ImageView imgView = null;
            View itemView = containerLayout.getChildAt(i);
            FilterItem info = (FilterItem)itemView.getTag();
            if (info != null) {
                imgView = itemView.findViewById(R.id.itemlock);

                if (info.locked && !unlock) {
                    imgView.setVisibility(VISIBLE);
                } else {
                    imgView.setVisibility(GONE);
                }
            }

        }
    }

    /**
     * A null info clears the highlight: every tagged icon gets its own tint back, and
     * selectedIndex keeps its old value.
     */
    public void setItemSelect(FilterItem info) {
        this.selectedFilter = info;
        ImageView imgView = null;

        for (int i = 0; i < containerLayout.getChildCount(); i++) {
            View itemView = containerLayout.getChildAt(i);
            FilterItem tinfo = (FilterItem)itemView.getTag();
            if (tinfo != null) {
                imgView = itemView.findViewById(R.id.itemicon);

                // Keys are compared case-insensitively, so keys that differ only in case all
                // highlight, and the last of them sets selectedIndex.
                if ((info != null) && tinfo.key.equalsIgnoreCase(info.key)) {
                    this.selectedIndex = i;
                    TintUtil.tintImageViewRes(getContext(), imgView, R.color.bgcolor);
                } else {
                    TintUtil.tintImageViewRes(getContext(), imgView, tinfo.imageResId);
                }
            }
        }

        // The listener is told even when the same item is picked again or when info is null.
        if (listener != null) {
            listener.onItemSelected(info);
        }
    }

    private ItemSelectListener listener;

    public void setListener(ItemSelectListener listener){
        this.listener = listener;
    }

    public interface ItemSelectListener{
        void onItemSelected(FilterItem info);
    }
}
