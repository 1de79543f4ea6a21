/*
 * Binds FilterItem objects to RecyclerView cells as FilterListAdapter does, adding tinting, a
 * choice between an indicator view and a background highlight for the selected row, an optional
 * slider marker and advertisement entries. A ListConfig from setConfig supplies the items, the
 * flags and the listener. selectedIndex is shared by setSelectedIndex, bindItem and the click
 * handler, and any change to it rebinds the old and new rows.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import gartevex.edithandle.FunBottomlistItemView;

public class FunListAdapter extends RecyclerView.Adapter {

    private ArrayList<FilterItem> items = new ArrayList<>();
    private int selectedIndex = -1;
    private ListConfig config = new ListConfig();

    public FunListAdapter() {

    }

    public FunListAdapter.FunViewHolder createItemView(ViewGroup parent, int viewType) {

        View itemView = new FunBottomlistItemView(parent.getContext());
        FunListAdapter.FunViewHolder holder = new FunListAdapter.FunViewHolder(itemView);
        return holder;
    }


    public ArrayList<FilterItem> getItems() {
        return items;
    }

    /**
     * Rebinds both the old and the new row, so moving from 2 to 5 refreshes rows 2 and 5 and the
     * highlight follows.
     */
    public void setSelectedIndex(int selectedIndex) {

        int prevSel = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        notifyItemChanged(prevSel);
        notifyItemChanged(this.selectedIndex);
    }

    /**
     * Adopts config.items as the list itself, without notifying the adapter.
     */
    public void setConfig(ListConfig config) {
        this.config = config;
        items = this.config.items;
    }


    public void bindItem(FunViewHolder holder, int position) {
        final FilterItem item = items.get(position);
        // The tag carries the position to the click handler.
        holder.itemView.setTag(position);


        int padding = DimenUtil.dpToPx(holder.itemView.getContext(), config.padding);
        holder.imageView.setPadding(padding, padding, padding, padding);


        // A non-empty URL wins over a resource id; with neither, no load is started.
        if (item.imageUrl != null && item.imageUrl.length() > 0) {
            if (config.circleShape) {
                Glide.with(holder.textView.getContext()).asDrawable().load(item.imageUrl).apply(RequestOptions.circleCropTransform()).into(holder.imageView);
            } else {
                Glide.with(holder.textView.getContext()).asDrawable().load(item.imageUrl).into(holder.imageView);
            }
        } else if (item.imageResId > 0) {
            if (config.circleShape) {
                Glide.with(holder.textView.getContext()).asDrawable().load(item.imageResId).apply(RequestOptions.circleCropTransform()).into(holder.imageView);
            } else {
                Glide.with(holder.textView.getContext()).asDrawable().load(item.imageResId).into(holder.imageView);
            }
        }

        // SRC_ATOP paints the tint only where the image has pixels, keeping its shape; the label
        // takes the same colour.
        if (config.tintEnabled) {
            holder.imageView.setColorFilter(config.tintColor, PorterDuff.Mode.SRC_ATOP);
            holder.textView.setTextColor(config.tintColor);
        }
        holder.textView.setText(item.label);


        if (position == this.selectedIndex) {
            // With showSelectIndicator the separate indicator view marks the row; otherwise the
            // image gets a circle or rectangle highlight background chosen by circleShape.
            if (config.showSelectIndicator) {
                holder.selectView.setVisibility(View.VISIBLE);
            } else {
                holder.selectView.setVisibility(View.INVISIBLE);

                if (config.circleShape) {
                    holder.imageView.setBackgroundResource(R.drawable.sel_funcbottom_image_circle);
                } else {
                    holder.imageView.setBackgroundResource(R.drawable.sel_funcbottom_image_rect);
                }
            }
            holder.sliderChangeView.setVisibility(View.VISIBLE);
        } else {
            // Unselected rows clear the background and hide both markers, undoing any highlight
            // left on a recycled view.
            holder.imageView.setBackgroundResource(0);
            holder.selectView.setVisibility(View.INVISIBLE);
            holder.sliderChangeView.setVisibility(View.INVISIBLE);
        }

        // Runs after the selection branch so that showSlider false hides the slider even on the
        // selected row.
        if (!config.showSlider) {
            holder.sliderChangeView.setVisibility(View.INVISIBLE);
        }


        // lockedAll hides every badge; otherwise a locked item shows one above the image.
        if (item.locked && !config.lockedAll) {
            holder.lockContainer.setVisibility(View.VISIBLE);
            holder.lockContainer.bringToFront();
        } else {
            holder.lockContainer.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int idx = (int ) v.getTag();
                // Ad items skip selection entirely: the tap is logged and AdLauncher gets
                // DataHolder.adPackageName, with the view's context cast to Activity. This check
                // runs before the listener test, so it works even without a listener.
                if (idx < items.size() && items.get(idx).filterType == FilterType.FILTER_AD) {
                    AnalyticsTracker.logEvent("OnAdButtonClicked", "package", DataHolder.adPackageName);
                    AdLauncher.launch(DataHolder.adPackageName, (Activity) v.getContext());
                } else if (config.listener != null) {

                    // Tapping the selected row only calls onDeselected; selectedIndex is left as
                    // it was.
                    if (selectedIndex == idx) {
                        config.listener.onDeselected();
                    } else if (idx < items.size()) {
                        int prevSel = selectedIndex;
                        selectedIndex = idx;
                        // Both rows are rebound before the listener is told of the new item.
                        notifyItemChanged(prevSel);
                        notifyItemChanged(selectedIndex);
                        config.listener.onItemSelected(items.get(idx));
                    }
                }
            }
        });
    }

    /**
     * Replaces the list without notifying the adapter.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }


    /**
     * Changes lockedAll on the current config and rebinds all rows.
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
        bindItem((FunViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    /**
     * Caches the five child views of the custom cell; the casts require the cell type built in
     * createItemView.
     */
    public static class FunViewHolder extends RecyclerView.ViewHolder {

        ImageView sliderChangeView;
        TextView textView;
        ImageView imageView;
        ImageView selectView;
        ImageView lockContainer;

        public FunViewHolder(View itemView) {
            super(itemView);
            selectView=((FunBottomlistItemView) itemView).getSelectview();
            sliderChangeView =((FunBottomlistItemView) itemView).getSliderchangeview();
            textView =((FunBottomlistItemView) itemView).getTextView();
            imageView = ((FunBottomlistItemView) itemView).getImageView();
            lockContainer = ((FunBottomlistItemView) itemView).getLockContainer();

        }
    }
}
