/*
 * A horizontal RecyclerView that creates a FilterListAdapter in its constructor and drives it
 * through the base list hooks plus data, lock and selection calls.
 */
package gartevex.edithandle.filtercontainer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import java.util.ArrayList;

import gartevex.edithandle.BaseFuncBottomListView;

import unnamed.FilterListAdapter;
import unnamed.ListConfig;

public class HujiBottomListView extends BaseFuncBottomListView {
    private FilterListAdapter adapter;

    public HujiBottomListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new FilterListAdapter();
        this.setAdapter(adapter);
    }


    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Raw ArrayList type, so the element type is whatever the adapter stores. With no adapter, a
     * new empty list is returned.
     */
    public ArrayList getFilterList() {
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

    /**
     * Only hands the list to the adapter; refresh can be called afterwards to notify it of the
     * change.
     */
    public void setDataList(ArrayList dataList) {
        if (adapter != null) {
            adapter.setItems(dataList);
        }
    }

    public void setHasPurchase(boolean unlocked) {
        if (adapter != null) {
            adapter.setLocked(unlocked);
        }
    }

    public void setItemSelected(int index) {
        if (adapter != null) {
            adapter.setSelectedIndex(index);
        }
    }

}
