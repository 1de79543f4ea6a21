/*
 * Filter item adding a resource path string, initialised to empty.
 */
package unnamed;

public class ResourcePathItem extends FilterItem {
    public String resourcePath= "";
}
