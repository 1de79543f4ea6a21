/*
 * Holds one adjustable filter parameter: its range, default, step and current value, which starts
 * at the default.
 */
package unnamed;

public class Adjustment {
    public FilterType type;
    public float minValue;
    public float defaultValue;
    public float maxValue;
    public float stepValue;
    public float value;
    /**
     * Starts at -1; the constructor does not set it.
     */
    public int filterIndex = -1;

    public Adjustment(FilterType type, float minValue, float defaultValue, float maxValue, float stepValue) {
        this.type = type;
        this.minValue = minValue;
        this.defaultValue = defaultValue;
        this.maxValue = maxValue;
        this.stepValue = stepValue;
        this.value = defaultValue;
    }
}
