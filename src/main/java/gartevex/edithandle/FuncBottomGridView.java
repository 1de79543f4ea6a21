/*
 * A horizontal RecyclerView that creates its own filter-item adapter at construction and forwards
 * configuration, data and selection calls to it.
 */
package gartevex.edithandle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.FilterItemAdapter;
import unnamed.ListConfig;

public class FuncBottomGridView extends RecyclerView {
    private FilterItemAdapter adapter;

    public FuncBottomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        adapter = new FilterItemAdapter();
        this.setAdapter(adapter);
    }


    public void setConfig(ListConfig listConfig) {
        // The sole constructor creates the adapter, so these null checks pass for any constructed
        // instance.
        if(adapter != null){
            adapter.setConfig(listConfig);
        }
    }

    /**
     * No notify call is made here, so whether the rows redraw depends on what setItems does
     * itself.
     */
    public void setDataList(ArrayList dataList) {
        if(adapter != null){
            adapter.setItems(dataList);
        }
    }

    /**
     * The index goes to the adapter unchecked; the adapter handles its range.
     */
    public void setItemSelected(int index) {
        if(adapter != null){
            adapter.setSelectedIndex(index);
        }
    }
}
