/*
 * A horizontal filter list that creates and attaches a FilterItemAdapter in both constructors.
 * Every public method forwards to that one adapter, so refresh, data updates, selection and lock
 * state all act on the same item list. setDataList notifies the adapter itself, while updateItem
 * and clearItems leave any redraw to the adapter or to a later refresh call.
 */
package gartevex.edithandle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.FilterItem;
import unnamed.FilterItemAdapter;
import unnamed.ListConfig;

public class FuncBottomListView extends BaseFuncBottomListView {


    public FuncBottomListView(Context context) {
        super(context);

        initView();
    }

    public FuncBottomListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Declared after the constructors but assigned in initView during each of them, so it is
     * non-null once construction ends.
     */
    private FilterItemAdapter adapter;

    private void initView() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new FilterItemAdapter();
        this.setAdapter(adapter);
    }


    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateItem(int index, String newPath)
    {
        if (adapter != null) {
            adapter.setItemUrl(index, newPath);
        }
    }

    public void clearItems() {
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    /**
     * Returns the list the adapter holds. The fallback is a fresh empty list, so anything added to
     * it reaches no adapter.
     */
    public ArrayList<FilterItem> getFilterList() {
        if (adapter != null) {
            return adapter.getItems();
        }

        return new ArrayList<>();
    }

    @Override
    public void setConfig(ListConfig listConfig) {
        if (adapter != null) {
            adapter.setConfig(listConfig);
        }
    }

    public void setDataList(ArrayList dataList) {
        if (adapter != null) {
            adapter.setItems(dataList);
            // A full data-change notification follows setItems, so every row rebinds with the new
            // list.
            adapter.notifyDataSetChanged();
        }
    }

    public void setHasPurchase(boolean unlocked) {
        if (adapter != null) {
            adapter.setAllLocked(unlocked);
        }
    }

    public void setItemSelected(int index) {
        if (adapter != null) {
            adapter.setSelectedIndex(index);
        }
    }
}
