/*
 * A RecyclerView base whose refresh and setConfig hooks do nothing, so callers holding this type
 * get behaviour only when a subclass overrides them.
 */
package gartevex.edithandle;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.ListConfig;

public class BaseFuncBottomListView extends RecyclerView {

    public BaseFuncBottomListView(Context context) {
        super(context);
    }

    public BaseFuncBottomListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {

    }

    public void setConfig(ListConfig config) {

    }
}
