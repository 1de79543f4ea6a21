/*
 * Filter item adding a URL string, initialised to empty rather than null.
 */
package unnamed;

public class UrlItem extends FilterItem {
    public String url= "";
}
