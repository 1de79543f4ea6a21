/*
 * RecyclerView adapter that shows FilterItem entries as FunBottomlistItemView cells styled by a
 * ListConfig, and tracks one selected position. bindItemView loads each thumbnail through Glide
 * and applies tint, selection and lock styling from the config. It also installs a click handler
 * that either launches an ad for FILTER_AD items or updates the selection and reports it to the
 * config's listener. setConfig replaces the items list with the config's own list, so setItems and
 * setConfig both decide what is shown.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import gartevex.edithandle.FunBottomlistItemView;

public class FilterItemAdapter extends RecyclerView.Adapter {


    /**
     * Created with defaults on the first bind if still null; setAllLocked needs it set beforehand.
     */
    private ListConfig config;

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        FunBottomlistItemView view;
        view = new FunBottomlistItemView(parent.getContext());
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    private ArrayList<FilterItem> items = new ArrayList<FilterItem>();

    /**
     * Position of the highlighted cell, or -1 for none.
     */
    private int selectedIndex = -1;

    /**
     * Redraws the previously selected cell so it loses its highlight.
     */
    public void clearSelection() {
        int temp = selectedIndex;
        selectedIndex = -1;
        notifyItemChanged(temp);
    }

    /**
     * Both the old and the new positions are redrawn so the highlight moves; the listener is not
     * called here.
     */
    public void setSelectedIndex(int selectedIndex) {
        int temp = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        notifyItemChanged(temp);
        notifyItemChanged(this.selectedIndex);
    }

    /**
     * Setting imageResId to -1 makes bindItemView take the URL branch. Indexes at or past the end
     * are ignored.
     */
    public void setItemUrl(int index, String url) {
        if (index < items.size()) {

            FilterItem item = items.get(index);

            item.imageUrl = url;
            item.imageResId = -1;

            notifyItemChanged(index);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView selectView;
        ImageView sliderView;
        TextView textView;
        ImageView imageView;
        ImageView lockView;

        /**
         * The cast assumes a FunBottomlistItemView, which createItemViewHolder supplies.
         */
        public ItemViewHolder(View view) {
            super(view);
            selectView = ((FunBottomlistItemView) view).getSelectview();
            sliderView = ((FunBottomlistItemView) view).getSliderchangeview();
            textView = ((FunBottomlistItemView) view).getTextView();
            imageView = ((FunBottomlistItemView) view).getImageView();
            lockView = ((FunBottomlistItemView) view).getLockContainer();
        }
    }

    public void bindItemView(ItemViewHolder holder, final int position) {

        final FilterItem item = items.get(position);

        // The position is stored on the view so the shared click listener reads the bound position
        // at click time.
        holder.itemView.setTag(position);

        if (config == null) {
            config = new ListConfig();
        }

        // config.padding is in dp and is converted to pixels before use.
        int padding = DimenUtil.dpToPx(holder.itemView.getContext(), config.padding);
        holder.imageView.setPadding(padding, padding, padding, padding);

        // A non-empty URL wins over imageResId; with neither, no image request is made.
        if (item.imageUrl != null && item.imageUrl.length() > 0) {
            if (config.circleShape) {
                GlideApp.with(holder.textView.getContext())
                        .asBitmap()
                        .load(item.imageUrl)
                        .transform(new KeyedBitmapTransform(holder.itemView.getContext(), item.key))

                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.imageView);
            } else {
                GlideApp.with(holder.textView.getContext())
                        .asBitmap()
                        .load(item.imageUrl)
                        .transform(new KeyedBitmapTransform(holder.itemView.getContext(), item.key))
                        .into(holder.imageView);
            }

        } else if (item.imageResId > 0) {


            if (config.circleShape) {
                GlideApp.with(holder.textView.getContext())
                        .asBitmap()
                        .load(item.imageResId)
                        .transform(new KeyedBitmapTransform(holder.itemView.getContext(), item.key))

                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.imageView);
            } else {
                GlideApp.with(holder.textView.getContext())
                        .asBitmap()
                        .load(item.imageResId)
                        .transform(new KeyedBitmapTransform(holder.itemView.getContext(), item.key))

                        .into(holder.imageView);
            }
        }
        // Set before the tint check because an enabled tint overrides the text color.
        holder.textView.setTextColor(config.textColor);

        if (config.tintEnabled) {
            holder.imageView.setColorFilter(config.tintColor, PorterDuff.Mode.SRC_ATOP);

            holder.textView.setTextColor(config.tintColor);

        } else {
            holder.imageView.clearColorFilter();
        }

        holder.textView.setText(item.label);

        // With the indicator hidden, selection is shown by the selected tint or by a circle or
        // rectangle background that matches the shape.
        if (position == selectedIndex) {

            if (config.showSelectIndicator) {
                holder.selectView.setVisibility(View.VISIBLE);
            } else {
                holder.selectView.setVisibility(View.INVISIBLE);

                if (config.useSelectedTint) {
                    holder.imageView.setBackgroundResource(0);
                    holder.imageView.setColorFilter(config.selectedTint, PorterDuff.Mode.SRC_ATOP);
                    holder.textView.setTextColor(config.selectedTint);
                } else if (config.circleShape) {
                    holder.imageView.setBackgroundResource(R.drawable.sel_funcbottom_image_circle);
                } else {
                    holder.imageView.setBackgroundResource(R.drawable.sel_funcbottom_image_rect);
                }
            }

            holder.sliderView.setVisibility(View.VISIBLE);

        } else {

            // Unselected cells reset the background and hide the indicator and slider, so a
            // recycled view does not keep an old selection.
            holder.imageView.setBackgroundResource(0);
            holder.selectView.setVisibility(View.INVISIBLE);
            holder.sliderView.setVisibility(View.INVISIBLE);

        }

        // When showSlider is false, the slider is hidden even on the selected cell.
        if (!config.showSlider)
            holder.sliderView.setVisibility(View.INVISIBLE);

        // The per-item lock icon is hidden when lockedAll is set or showLock is off.
        if (item.locked && !config.lockedAll && config.showLock) {
            holder.lockView.setVisibility(View.VISIBLE);
            holder.lockView.bringToFront();
            TintUtil.tintImageViewRes(holder.itemView.getContext(), holder.lockView, config.lockColor);
        } else {
            holder.lockView.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int pos = (int) (v.getTag());
                // Ad items are handled first and bypass both the listener and the selection.
                if (pos < items.size() && items.get(pos).filterType == FilterType.FILTER_AD) {
                    AnalyticsTracker.logEvent("OnAdButtonClicked", "package", DataHolder.adPackageName);
                    AdLauncher.launch(DataHolder.adPackageName, (Activity) v.getContext());
                } else if (config.listener != null) {
                    // A tap on the selected item reports deselection but leaves selectedIndex
                    // unchanged; clearSelection resets it.
                    if (selectedIndex == pos) {
                        config.listener.onDeselected();
                    } else if (pos < items.size()) {

                        // Same steps as setSelectedIndex, followed by the listener call with the
                        // tapped item.
                        int temp = selectedIndex;
                        selectedIndex = pos;
                        notifyItemChanged(temp);
                        notifyItemChanged(selectedIndex);
                        config.listener.onItemSelected(items.get(pos));
                    }
                }

            }
        });
    }

    /**
     * items becomes the config's list itself, not a copy.
     */
    public void setConfig(ListConfig config) {
        this.config = config;
        items = this.config.items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    /**
     * Redraws every cell so lock icons follow the new flag; throws if no config has been set or
     * bound yet.
     */
    public void setAllLocked(boolean locked) {
        config.lockedAll = locked;
        notifyDataSetChanged();
    }

    public ArrayList<FilterItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
