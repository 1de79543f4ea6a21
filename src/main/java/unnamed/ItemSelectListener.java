/*
 * Callbacks from the filter list: a new item was tapped, or the selected one was tapped again.
 */
package unnamed;

public interface ItemSelectListener {

    void onItemSelected(FilterItem item);
    void onDeselected();
}
