/*
 * Filter item adding a text string, initialised to empty rather than null.
 */
package unnamed;

public class TextItem extends FilterItem {
    public String  text= "";
}
