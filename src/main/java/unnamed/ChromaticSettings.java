/*
 * Filter item carrying a single public index that starts at -1.
 */
package unnamed;

public class ChromaticSettings extends FilterItem {
    public int index = -1;
}
