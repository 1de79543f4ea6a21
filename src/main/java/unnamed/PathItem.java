/*
 * Filter item that adds a path string, initialised to empty.
 */
package unnamed;

public class PathItem extends FilterItem {
    public String path= "";
}
