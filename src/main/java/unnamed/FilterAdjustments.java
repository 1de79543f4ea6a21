/*
 * Holds one Adjustment per FilterType, plus asset paths and blend and chromatic settings, and
 * turns them into a filter config string for an ImageGLSurfaceView. buildCommand walks the
 * adjustments in a fixed order and appends a filter only for those that are active. It records
 * each appended filter's position in the chain in that adjustment's filterIndex. updateAdjustment
 * reads those indices: an adjustment already in the chain has its intensity changed in place,
 * while one at index -1 forces a full rebuild. The has* and is*Changed methods repeat most of
 * buildCommand's activation tests without building the string.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;

import java.util.HashMap;

import org.wysaid.view.ImageGLSurfaceView;

public class FilterAdjustments {

    /**
     * Keyed by type. The constructor puts an entry for every type buildCommand reads, and
     * buildCommand looks each one up without a null check.
     */
    private HashMap<FilterType, Adjustment> adjustmentMap = new HashMap<>();
    /**
     * Its index picks the chromatic aberration type; -1 turns the effect off in buildCommand and
     * hasChromaticEffect.
     */
    private ChromaticSettings chromaticSettings = new ChromaticSettings();

    /**
     * Asset paths for the lookup, overlay, color-dodge and additive-blend filters; each filter is
     * emitted only when its path is non-null and non-empty.
     */
    String lutPath;
    String overlayPath;
    String colorDodgePath;
    String blendImagePath;
    /**
     * Config fragment that buildCommand appends verbatim; empty means none. It must not be null,
     * since hasCommand, hasLut and buildCommand call methods on it.
     */
    private String extraCommand = "";

    /**
     * Each is multiplied by 255 to form the red, green and blue of the vignette mix color in
     * buildCommand.
     */
    private float vignetteR = 0;
    private float vignetteB = 0;
    private float vignetteG = 0;

    public FilterAdjustments() {

        // Blend settings start enabled, and while they are enabled buildCommand and hasColorBlend
        // treat the color blend as off.
        this.blendSettings = new BlendSettings(Color.BLACK);
        this.blendSettings.enabled = true;
        //亮度
        Adjustment brightness = new Adjustment(FilterType.BRIGHTNESS, -1, 0, 1, 0.02f);
        adjustmentMap.put(FilterType.BRIGHTNESS, brightness);

        //暗角
        Adjustment vignette = new Adjustment(FilterType.VIGNETTE, 0, 0, 1, 0.01f);
        vignette.value = 0;
        adjustmentMap.put(FilterType.VIGNETTE, vignette);
        // replaces the vignette entry put just above
        Adjustment vignetteReplacement = new Adjustment(FilterType.VIGNETTE, 0, 0, 1, 0.01f);
        adjustmentMap.put(FilterType.VIGNETTE, vignetteReplacement);

        //曝光
        Adjustment exposure = new Adjustment(FilterType.EXPOSURE, -10, 0, 10, 0.2f);
        adjustmentMap.put(FilterType.EXPOSURE, exposure);

        Adjustment shadow = new Adjustment(FilterType.Shadowhighlight_Shadow, -200, 0, 100, 3);
        adjustmentMap.put(FilterType.Shadowhighlight_Shadow, shadow);

        Adjustment hightlight = new Adjustment(FilterType.Shadowhighlight_Hightlight, -100, 0, 200, 3);
        adjustmentMap.put(FilterType.Shadowhighlight_Hightlight, hightlight);

        //对比度
        Adjustment contrast = new Adjustment(FilterType.CONTRAST, 0, 1, 5, 0.04f);
        contrast.value = 1;
        adjustmentMap.put(FilterType.CONTRAST, contrast);
        //饱和度
        Adjustment sat = new Adjustment(FilterType.SATURATION, 0, 1, 5, 0.04f);
        adjustmentMap.put(FilterType.SATURATION, sat);
        //锐化
        Adjustment sharp = new Adjustment(FilterType.SHARPEN, 0, 0, 8, 0.08f);
        adjustmentMap.put(FilterType.SHARPEN, sharp);
        //色温
        Adjustment temp = new Adjustment(FilterType.Whitebalance_Temp, -1, 0, 1, 0.02f);
        adjustmentMap.put(FilterType.Whitebalance_Temp, temp);

        Adjustment tint = new Adjustment(FilterType.Whitebalance_Tint, 0, 1, 5, 0.04f);
        adjustmentMap.put(FilterType.Whitebalance_Tint, tint);

        //色彩调整
        Adjustment hue = new Adjustment(FilterType.HUE, -1, 0, 1, 0.02f);
        adjustmentMap.put(FilterType.HUE, hue);

        //美肤效果
        Adjustment beautify = new Adjustment(FilterType.Beautify, 0, 0, 1, 0.01f);
        beautify.value = 0;
        adjustmentMap.put(FilterType.Beautify, beautify);

        Adjustment beautify_bila = new Adjustment(FilterType.Beautify_Bilateral, 0, 0, 100, 1);
        beautify_bila.value = 0;
        adjustmentMap.put(FilterType.Beautify_Bilateral, beautify_bila);

        Adjustment mask_overlay = new Adjustment(FilterType.FILTER_LOOKUP, 0, 0, 1, 0.01f);
        mask_overlay.value = 0.8f;
        adjustmentMap.put(FilterType.FILTER_LOOKUP, mask_overlay);

        //叠加透明度
        Adjustment addblendAlpha = new Adjustment(FilterType.AddBlend, 0, 0, 1, 0.01f);
        addblendAlpha.value = 0.5f;
        adjustmentMap.put(FilterType.AddBlend, addblendAlpha);

        Adjustment threeDEffect = new Adjustment(FilterType.ThreeD_Effect, 0, 0, 1, 0.01f);
        threeDEffect.value = 0.5f;
        adjustmentMap.put(FilterType.ThreeD_Effect, threeDEffect);

        Adjustment colorBlend = new Adjustment(FilterType.ColorBlend, 0, 0, 1, 0.01f);
        colorBlend.value = 0.15f;
        adjustmentMap.put(FilterType.ColorBlend, colorBlend);

        Adjustment grain = new Adjustment(FilterType.Grain, 0, 0, 1, 0.01f);
        grain.value = 1f;
        adjustmentMap.put(FilterType.Grain, grain);

        Adjustment levelLight = new Adjustment(FilterType.LEVEL_Light, 0, 1, 1, 0.01f);
        levelLight.value = 1f;
        adjustmentMap.put(FilterType.LEVEL_Light, levelLight);

        Adjustment levelDark = new Adjustment(FilterType.LEVEL_Dark, 0, 0, 1, 0.01f);
        levelDark.value = 0f;
        adjustmentMap.put(FilterType.LEVEL_Dark, levelDark);

        Adjustment gradient = new Adjustment(FilterType.Gradient, 0, 0, 1, 0.01f);
        gradient.value = 0.5f;
        adjustmentMap.put(FilterType.Gradient, gradient);

        Adjustment ifimage = new Adjustment(FilterType.IFIMAGE, 0, 0, 1, 0.01f);
        ifimage.value = 0.8f;
        adjustmentMap.put(FilterType.IFIMAGE, ifimage);
    }

    private boolean isNonEmpty(String path) {
        return path != null && path.length() > 0;
    }

    /**
     * Returns the live map entry, so a change to its value is seen by the next buildCommand;
     * returns null for a type the constructor did not put.
     */
    public Adjustment getAdjustment(FilterType type) {
        return adjustmentMap.get(type);
    }

    /**
     * Stores the value, then updates the view if one is given; with a null view the value only
     * takes effect on the next buildCommand. A type with no entry is ignored. The in-place path
     * relies on filterIndex from the last buildCommand matching the config the view currently
     * holds.
     */
    public void updateAdjustment(float value, FilterType type, ImageGLSurfaceView gl) {
        Adjustment a = adjustmentMap.get(type);

        if (a != null) {
            a.value = value;

            if (gl != null) {
                // not yet part of the filter chain: rebuild the whole config
                if (a.filterIndex < 0) {
                    // Rebuilding also refreshes every filterIndex, so the next change to this
                    // adjustment can take the in-place path.
                    String command = buildCommand();
                    gl.setFilterWithConfig(command);
                } else {
                    // Changes only the intensity of the filter at that chain position instead of
                    // applying a new config.
                    gl.setFilterIntensityForIndex(a.value, a.filterIndex, true);
                }
            }
        }

    }

    public void setBlendSettings(BlendSettings blendSettings) {
        this.blendSettings = blendSettings;
    }

    private BlendSettings blendSettings;


    public void setChromaticSettings(ChromaticSettings chromaticSettings) {
        this.chromaticSettings = chromaticSettings;
    }

    public void setBlendImagePath(String blendImagePath) {
        this.blendImagePath = blendImagePath;
    }

    public void setFlag(boolean f) {
    }

    /**
     * True only when an extra config fragment has been set.
     */
    public boolean hasCommand() {
        return extraCommand.length() > 0;
    }

    public String buildCommand() {
        String command = "";

        int i = 0;

        Adjustment ba = adjustmentMap.get(FilterType.BRIGHTNESS);
        ba.filterIndex = -1;

        // The float comparison is exact, so any value not identical to the default counts as
        // changed.
        if (ba.value != ba.defaultValue) {
            command += " @adjust brightness " + ba.value;
            ba.filterIndex = i++;
        }

        Adjustment ctr = adjustmentMap.get(FilterType.CONTRAST);
        ctr.filterIndex = -1;

        if (ctr.value != ctr.defaultValue) {
            command += " @adjust contrast " + ctr.value;
            ctr.filterIndex = i++;
        }
        Adjustment sat = adjustmentMap.get(FilterType.SATURATION);
        sat.filterIndex = -1;

        if (sat.value != sat.defaultValue) {
            command += " @adjust saturation " + sat.value;
            sat.filterIndex = i++;
        }
        Adjustment sharp = adjustmentMap.get(FilterType.SHARPEN);
        sharp.filterIndex = -1;

        if (sharp.value != sharp.defaultValue) {
            command += " @adjust sharpen " + sharp.value;
            sharp.filterIndex = i++;
        }
        //白平衡
        Adjustment whitebalance = adjustmentMap.get(FilterType.Whitebalance_Temp);
        whitebalance.filterIndex = -1;

        if (whitebalance.value != whitebalance.defaultValue) {
            // Temperature and tint are emitted as two separate whitebalance filters, each with its
            // own index.
            command += " @adjust whitebalance " + whitebalance.value + " 1 1 ";
            whitebalance.filterIndex = i++;
        }

        Adjustment whiteTint = adjustmentMap.get(FilterType.Whitebalance_Tint);
        whiteTint.filterIndex = -1;

        if (whiteTint.value != whiteTint.defaultValue) {
            command += " @adjust whitebalance 0 " + whiteTint.value + " 0 ";
            whiteTint.filterIndex = i++;
        }

        Adjustment shadowH = adjustmentMap.get(FilterType.Shadowhighlight_Shadow);
        shadowH.filterIndex = -1;

        if (shadowH.value != shadowH.defaultValue) {
            // Shadow and highlight likewise each get their own shadowhighlight filter, with the
            // other argument set to 0.
            command += " @adjust shadowhighlight " + shadowH.value + " 0 ";
            shadowH.filterIndex = i++;
        }
        Adjustment shadowHH = adjustmentMap.get(FilterType.Shadowhighlight_Hightlight);
        shadowHH.filterIndex = -1;

        if (shadowHH.value != shadowHH.defaultValue) {
            command += " @adjust shadowhighlight 0 " + shadowHH.value;
            shadowHH.filterIndex = i++;
        }
        Adjustment exposure = adjustmentMap.get(FilterType.EXPOSURE);
        exposure.filterIndex = -1;

        if (exposure.value != exposure.defaultValue) {
            command += " @adjust exposure " + exposure.value;
            exposure.filterIndex = i++;
        }

        Adjustment hue = adjustmentMap.get(FilterType.HUE);
        hue.filterIndex = -1;

        if (hue.value != hue.defaultValue) {
            command += " @adjust hsl " + hue.value + " 0 0 ";
            hue.filterIndex = i++;
        }

        //色阶
        Adjustment levellight = adjustmentMap.get(FilterType.LEVEL_Light);
        levellight.filterIndex = -1;
        Adjustment levelDark = adjustmentMap.get(FilterType.LEVEL_Dark);
        levelDark.filterIndex = -1;
        // Dark and light share one level filter, emitted when either differs from its default. The
        // slot is counted with i++, but neither adjustment keeps it, so both stay at -1 and
        // updateAdjustment rebuilds the whole config for them.
        if (levelDark.value != levelDark.defaultValue || levellight.value != levellight.defaultValue) {
            command += " @adjust level " + levelDark.value + " " + levellight.value + " 1 ";
            i++;
        }

        Adjustment blend = adjustmentMap.get(FilterType.ColorBlend);
        float blendint;

        blend.filterIndex = -1;

        // Example: with blending disabled and a value of 0.15, blendint is 15 and the color filter
        // is appended; while blending is enabled, nothing is appended.
        if (blendSettings.enabled)
            blendint = 0;
        else
            blendint = blend.value * 100;

        if (blendint > 0) {
            command += " @pixblend color " + blendSettings.getRed() + " " + blendSettings.getGreen() + " " + blendSettings.getBlue() + " " +
                    blendSettings.getAlpha() + " " + blendint;
            blend.filterIndex = i++;
        }

        Adjustment threed = adjustmentMap.get(FilterType.ThreeD_Effect);
        threed.filterIndex = -1;

        float threedint;

        int chromaticType = chromaticSettings.index;

        // A type of -1 zeroes the strength; otherwise the type number and ThreeD_Effect's value
        // are emitted as they are.
        if (chromaticType == -1)
            threedint = 0;
        else
            threedint = threed.value;

        if (threedint > 0) {
            command += " @adjust chromaticabberation " + chromaticType + " " + threedint;

            threed.filterIndex = i++;
        }

        Adjustment mask = adjustmentMap.get(FilterType.FILTER_LOOKUP);
        mask.filterIndex = -1;
        // The LUT strength is passed unscaled, unlike the blend filters below, which multiply by
        // 100 (a gradient of 0.5 becomes 50).
        if (isNonEmpty(lutPath) && mask.value > 0) {
            command += " @adjust newlut " + lutPath + " " + mask.value;
            mask.filterIndex = i++;
        }

        //渐变
        Adjustment gra = adjustmentMap.get(FilterType.Gradient);
        gra.filterIndex = -1;
        if (isNonEmpty(overlayPath) && gra.value > 0) {
            command += " @blend overlay " + overlayPath + " " + gra.value * 100;
            gra.filterIndex = i++;
        }

        //颗粒
        Adjustment grain = adjustmentMap.get(FilterType.Grain);
        grain.filterIndex = -1;
        if (isNonEmpty(colorDodgePath) && grain.value > 0) {
            command += " @blend colordodge " + colorDodgePath + " " + grain.value * 100;
            grain.filterIndex = i++;
        }

        Adjustment addblend = adjustmentMap.get(FilterType.AddBlend);
        addblend.filterIndex = -1;

        if (isNonEmpty(blendImagePath) && addblend.value > 0) {
            command += " @blend add " + blendImagePath + " " + addblend.value * 100;
            addblend.filterIndex = i++;
        }

        Adjustment ifImage = adjustmentMap.get(FilterType.IFIMAGE);
        ifImage.filterIndex = -1;
        // The fragment is copied verbatim, and IFIMAGE's value is placed after it as the last
        // token.
        if (!extraCommand.contentEquals("")) {
            ifImage.filterIndex = i;
            command += extraCommand + " " + ifImage.value;
            i++;
        }

        Adjustment va = adjustmentMap.get(FilterType.VIGNETTE);
        va.filterIndex = -1;
        float bb = va.value;

        // Strength is scaled by 100 (0.4 becomes 40) and the mix color comes from the vignette
        // fields times 255. As the final filter it takes index i without incrementing it.
        if (bb > 0) {
            command += " @vigblend mix " + vignetteR * 255 + " " + vignetteG * 255 + " " + vignetteB * 255 + " 255 " + (bb) * 100 + " 0.2" + " .5 0.5 0.5 1 ";
            va.filterIndex = i;
        }
        // Logs every built config at error level.
        Log.e("中午吃啥", "中午  " + command);

        return command;
    }

    public void setLutPath(String path) {
        this.lutPath = path;
    }

    /**
     * Like the other is*Changed checks, this compares exactly with the default and returns false
     * when the type has no entry.
     */
    public boolean isContrastChanged() {
        Adjustment contrast = getAdjustment(FilterType.CONTRAST);
        return contrast != null && contrast.value != contrast.defaultValue;
    }

    public void setColorDodgePath(String path) {
        this.colorDodgePath = path;
    }

    public boolean isVignetteChanged() {
        Adjustment contrast = getAdjustment(FilterType.VIGNETTE);
        return contrast != null && contrast.value != contrast.defaultValue;
    }

    public void setOverlayPath(String path) {
        this.overlayPath = path;
    }

    public boolean isSaturationChanged() {
        Adjustment s = getAdjustment(FilterType.SATURATION);
        return s != null && s.value != s.defaultValue;
    }

    public void setExtraCommand(String ifpath) {
        this.extraCommand = ifpath;
    }

    public boolean isSharpenChanged() {
        Adjustment s = getAdjustment(FilterType.SHARPEN);
        return s != null && s.value != s.defaultValue;
    }

    public boolean isExposureChanged() {
        Adjustment e = getAdjustment(FilterType.EXPOSURE);
        return e != null && e.value != e.defaultValue;
    }

    public boolean isBrightnessChanged() {
        Adjustment b = getAdjustment(FilterType.BRIGHTNESS);
        return b != null && b.value != b.defaultValue;
    }

    public boolean isTempChanged() {
        Adjustment t = getAdjustment(FilterType.Whitebalance_Temp);
        return t != null && t.value != t.defaultValue;
    }

    public boolean isLevelDarkChanged() {
        Adjustment t = getAdjustment(FilterType.LEVEL_Dark);
        return t != null && t.value != t.defaultValue;
    }

    public boolean isLevelLightChanged() {
        Adjustment t = getAdjustment(FilterType.LEVEL_Light);
        return t != null && t.value != t.defaultValue;
    }

    public boolean isHueChanged() {
        Adjustment h = getAdjustment(FilterType.HUE);
        return h != null && h.value != h.defaultValue;
    }

    /**
     * Covers only the basic adjustments; shadow, highlight and tint are not included, and the
     * asset and blend effects have their own has* methods.
     */
    public boolean hasAnyAdjustment() {
        return isContrastChanged() || isVignetteChanged() || isSharpenChanged() || isBrightnessChanged() || isHueChanged() || isLevelDarkChanged()
                || isLevelLightChanged() || isSaturationChanged() || isExposureChanged() || isTempChanged();
    }

    /**
     * Same test buildCommand uses for the color blend: false while blendSettings is enabled.
     */
    public boolean hasColorBlend() {

        float blend;
        if (blendSettings.enabled)
            blend = 0;
        else
            blend = adjustmentMap.get(FilterType.ColorBlend).value;

        return blend > 0;
    }

    /**
     * Mirrors buildCommand: needs a type other than -1 and a positive ThreeD_Effect value.
     */
    public boolean hasChromaticEffect() {

        float threed;

        int chromaticType = chromaticSettings.index;

        if (chromaticType == -1)
            threed = 0;
        else
            threed = adjustmentMap.get(FilterType.ThreeD_Effect).value;

        return threed > 0;
    }

    /**
     * As in buildCommand, both a path and a positive value are required; hasOverlay and
     * hasAddBlend follow the same rule.
     */
    public boolean hasGrain() {

        boolean charged = isNonEmpty(colorDodgePath);
        return charged && adjustmentMap.get(FilterType.Grain).value > 0;
    }

    public boolean hasOverlay() {

        boolean ochanged = isNonEmpty(overlayPath);
        return ochanged && adjustmentMap.get(FilterType.Gradient).value > 0;
    }

    /**
     * Evaluates as (path set && strength > 0) || extra command set, so a non-empty extraCommand
     * alone makes this true.
     */
    public boolean hasLut() {

        boolean lpchanged = isNonEmpty(lutPath);
        return lpchanged && adjustmentMap.get(FilterType.FILTER_LOOKUP).value > 0 || extraCommand.length() > 0;
    }

    public boolean hasAddBlend() {

        boolean lpchanged = isNonEmpty(blendImagePath);
        return lpchanged && adjustmentMap.get(FilterType.AddBlend).value > 0;
    }
}
