/*
 * Plain data for one list entry; a non-empty imageUrl is shown in preference to imageResId.
 */
package unnamed;

public class FilterItem {

    public FilterType filterType = FilterType.FILTER_NONE;
    public String key = "";
    public String label = "";
    public String imageUrl = "";
    public int index = 0;
    public int imageResId = R.color.bgcolor_gray;
    public boolean locked = false;

}
