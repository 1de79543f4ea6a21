/*
 * Binds FilterItem objects to RecyclerView cells that show an image, a label, a selection marker
 * and a lock badge. A ListConfig set through setConfig supplies the items, the layout options and
 * the click listener. selectedIndex is read while binding and changed by each cell's click
 * handler, which rebinds the old and new rows and then informs the listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import gartevex.edithandle.filtercontainer.HujiBottomlistItemView;

public class FilterListAdapter extends RecyclerView.Adapter {
    /**
     * After setConfig this is the same list object as config.items, so edits to that list are
     * edits to this one.
     */
    private ArrayList<FilterItem> items = new ArrayList<>();
    private int selectedIndex = -1;
    private ListConfig config = new ListConfig();

    public FilterListAdapter() {

    }


    public FilterListAdapter.FilterViewHolder createItemView(ViewGroup parent, int viewType) {

        View itemView = new HujiBottomlistItemView(parent.getContext());
        FilterListAdapter.FilterViewHolder holder = new FilterListAdapter.FilterViewHolder(itemView);
        return holder;
    }


    public ArrayList<FilterItem> getItems() {
        return items;
    }

    /**
     * Only stores the index; no rows are rebound, so the caller must notify the adapter for the
     * marker to move.
     */
    public void setSelectedIndex(int selectedIndex) {


        this.selectedIndex = selectedIndex;
    }

    public void setConfig(ListConfig config) {
        this.config = config;
        items = this.config.items;
    }

    public void bindItem(FilterListAdapter.FilterViewHolder holder, int position) {
        final FilterItem item = items.get(position);
        // The position is stored as the view's tag so the click handler can tell which row was
        // tapped.
        holder.itemView.setTag(position);

        if (config == null) {
            config = new ListConfig();
        }

        // A textColor of 0 means keep the view's own colour, so fully transparent black cannot be
        // chosen.
        if (config.textColor != 0) {
            holder.textView.setTextColor(config.textColor);
        }

        int padding = DimenUtil.dpToPx(holder.itemView.getContext(), config.padding);
        holder.imageView.setPadding(padding, padding, padding, padding);


        // A non-empty URL wins over a resource id; with neither, no image load is started.
        if (item.imageUrl != null && item.imageUrl.length() > 0) {
            if (config.circleShape) {
                Glide.with(holder.textView.getContext()).asDrawable().load(item.imageUrl).apply(RequestOptions.circleCropTransform()).into(holder.imageView);
            } else {
                Glide.with(holder.textView.getContext()).asDrawable().load(item.imageUrl).into(holder.imageView);
            }
        } else if (item.imageResId > 0)
        {
            if (config.circleShape) {
                Glide.with(holder.textView.getContext()).asDrawable().load(item.imageResId).apply(RequestOptions.circleCropTransform()).into(holder.imageView);
            } else {
                Glide.with(holder.textView.getContext()).asDrawable().load(item.imageResId).into(holder.imageView);
            }
        }
        holder.textView.setText(item.label);


        if (position == this.selectedIndex) {
            holder.sliderChangeView.setVisibility(View.VISIBLE);
        } else {
            holder.sliderChangeView.setVisibility(View.INVISIBLE);
        }


        // Circle cells get a frame drawable; other cells get white at alpha 0x33, about 20%
        // opacity.
        if (config.circleShape) {
            holder.sliderChangeView.setBackgroundResource(R.drawable.bg_sel_frame);
        } else {
            holder.sliderChangeView.setBackgroundColor(0x33FFFFFF);
        }

        // Setting lockedAll hides every lock badge; otherwise a locked item's badge is shown and
        // brought above the image.
        if (item.locked && !config.lockedAll) {
            holder.lockContainer.setVisibility(View.VISIBLE);
            holder.lockContainer.bringToFront();
        } else {
            holder.lockContainer.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, not even move the selection.
                if (config.listener != null) {
                    int index = (int) v.getTag();

                    // Tapping the selected row only calls onDeselected; selectedIndex keeps its
                    // value, so the marker stays in place.
                    if (selectedIndex == (index)) {
                        config.listener.onDeselected();
                    } else if (index < items.size()) {
                        int prevSel = selectedIndex;
                        selectedIndex = (index);
                        // Both rows are rebound so the old marker hides and the new one shows
                        // before the listener is told.
                        notifyItemChanged(prevSel);
                        notifyItemChanged(selectedIndex);
                        config.listener.onItemSelected(items.get(index));
                    }
                }
            }
        });
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }


    /**
     * Changes lockedAll on the current config and rebinds every row so the lock badges update.
     */
    public void setLocked(boolean locked) {
        config.lockedAll = locked;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    /**
     * Caches the four child views of the custom cell; the casts need the cell type built in
     * createItemView.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView sliderChangeView;
        TextView textView;
        ImageView imageView;
        ImageView lockContainer;

        public FilterViewHolder(View itemView) {
            super(itemView);
            sliderChangeView = ((HujiBottomlistItemView) itemView).getSliderchangeview();
            textView =((HujiBottomlistItemView) itemView).getTextView();
            imageView = ((HujiBottomlistItemView) itemView).getImageView();
            lockContainer = ((HujiBottomlistItemView) itemView).getLockContainer();
        }
    }


}
