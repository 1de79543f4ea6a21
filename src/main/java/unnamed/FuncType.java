/*
 * Eight constants that name the kinds of filter function.
 */
package unnamed;

public enum FuncType {
    NONEFILTER,
    LookupFilter,
    AdjustFilter,
    LightShadowFilter,
    GrainFilter,
    ColorFilter,
    ThreeD_EffectFilter,
    GradientFilter
}
