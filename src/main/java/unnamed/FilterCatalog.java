/*
 * Builds the entry lists for adjustments, grain, 3D, gradient, lookup and light-blend filters, the
 * camera strip and a color palette. The grain, 3D, gradient, camera and palette lists are built on
 * first call and kept in static fields, so later calls return the same objects. The adjustment,
 * lookup and light-blend lists are built fresh each time. After a list is filled, lockAt sets the
 * locked flag at fixed positions from the purchase state read through PrefsStore. Each locked list
 * puts its original or empty entry at position 0, so position n is the asset numbered n - 1.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

import cn.seldeno.edithandle.newcode.PicApplication;

import com.pinkanaloglook.uselfiecamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance state; every member is static and shared by all callers.
 */
public class FilterCatalog {
    /**
     * Filled by their getters on first call and never cleared here, so their lock flags keep the
     * purchase state seen at that first call.
     */
    static ArrayList<ResourcePathItem> grainFilters = null;
    static ArrayList<ChromaticSettings> threeDFilters = null;
    static ArrayList<PathItem> gradientFilters = null;

    // Adds the ad filter entry when an ad is configured, the app is not purchased and the advertised item is not present
    public static void addAdFilter(ArrayList list, Activity activity) {
        try {
            if (DataHolder.adImageUrl.length() > 0 && (!PrefsStore.isPurchased(activity)) && (!DimenUtil.isAppInstalled(activity, DataHolder.adPackageName))) {
                FilterItem item3 = new FilterItem();
                item3.imageUrl = DataHolder.adImageUrl;
                item3.label = DataHolder.adLabel;
                item3.filterType = FilterType.FILTER_AD;
                item3.locked = false;
                list.add(item3);
            }
        } catch (Throwable e) {
        }
    }

    // list all adjustment item
    public static ArrayList<FloatValuesItem> getAdjustItems() {
        // Returns a new list each call, so callers may change entries without affecting others.
        // The four numeric fields are read according to filterType, so one field carries a
        // different setting per entry: contrast is 4.0 for Contrast but 3600 for Temp.
        final ArrayList<FloatValuesItem> list = new ArrayList<FloatValuesItem>();

        final FloatValuesItem contrast_Item = new FloatValuesItem();
        contrast_Item.imageResId = R.drawable.adjust_contrast_light;
        contrast_Item.label = "Contrast";
        contrast_Item.filterType = FilterType.CONTRAST;
        contrast_Item.contrast = 4.0f;
        contrast_Item.brightness = 0;
        contrast_Item.saturation = 1.0f;
        contrast_Item.sharpness = 0.04f;
        list.add(contrast_Item);

        final FloatValuesItem light_item = new FloatValuesItem();
        light_item.imageResId = R.drawable.adjust_highlight_light;
        light_item.label = "Light";
        light_item.filterType = FilterType.BRIGHTNESS;
        light_item.contrast = 1.0f;
        light_item.brightness = -1;
        light_item.saturation = 0;
        light_item.sharpness = 0.02f;

        list.add(light_item);

        final FloatValuesItem dark_item = new FloatValuesItem();
        dark_item.imageResId = R.drawable.adjust_vignettestrong_light;
        dark_item.label = "Dark";
        dark_item.filterType = FilterType.LEVEL_Dark;
        // Dark and Vignette set no sharpness, so theirs stays at the FloatValuesItem starting
        // value.
        dark_item.contrast = 80;
        dark_item.brightness = 0;
        dark_item.saturation = 0;
        list.add(dark_item);

        final FloatValuesItem sharpen_item = new FloatValuesItem();
        sharpen_item.imageResId = R.drawable.adjust_sharpness_light;
        sharpen_item.label = "Sharpness";
        sharpen_item.filterType = FilterType.SHARPEN;
        sharpen_item.contrast = 4;
        sharpen_item.brightness = -4;
        sharpen_item.saturation = 0;
        sharpen_item.sharpness = 0.08f;
        list.add(sharpen_item);


        final FloatValuesItem hue_item = new FloatValuesItem();
        hue_item.imageResId = R.drawable.adjust_hue_light;
        hue_item.label = "HUE";
        hue_item.filterType = FilterType.HUE;
        hue_item.contrast = 100;
        hue_item.brightness = 0;
        hue_item.saturation = 0;
        hue_item.sharpness = 1;
        list.add(hue_item);


        final FloatValuesItem saturation_item = new FloatValuesItem();
        saturation_item.imageResId = R.drawable.adjust_saturation_light;
        saturation_item.label = "Saturation";
        saturation_item.filterType = FilterType.SATURATION;
        saturation_item.contrast = 2;
        saturation_item.brightness = 0;
        saturation_item.saturation = 1;
        saturation_item.sharpness = 0.02f;
        list.add(saturation_item);


        final FloatValuesItem temp_item = new FloatValuesItem();
        temp_item.imageResId = R.drawable.adjust_temperature_light;
        temp_item.label = "Temp";
        temp_item.filterType = FilterType.Whitebalance_Temp;
        temp_item.contrast = 3600;
        temp_item.brightness = 0;
        temp_item.saturation = 0;
        temp_item.sharpness = 5;
        list.add(temp_item);


        final FloatValuesItem exposure_item = new FloatValuesItem();
        exposure_item.imageResId = R.drawable.adjust_exposure_light;
        exposure_item.label = "Exposure";
        exposure_item.filterType = FilterType.EXPOSURE;
        exposure_item.contrast = 10;
        exposure_item.brightness = -10;
        exposure_item.saturation = 0;
        exposure_item.sharpness = 0.2f;
        list.add(exposure_item);


        final FloatValuesItem vignette_item = new FloatValuesItem();
        vignette_item.imageResId = R.drawable.icon_vignette;
        vignette_item.label = "Vignette";
        vignette_item.filterType = FilterType.VIGNETTE;
        vignette_item.contrast = 80;
        vignette_item.brightness = 0;
        vignette_item.saturation = 0;
        list.add(vignette_item);

        return list;
    }

    // Grain filters: the original plus dust_0..dust_30 from assets, built once and cached
    public static ArrayList<ResourcePathItem> getGrainFilters() {
        if(grainFilters!=null)
            return grainFilters;
        grainFilters = new ArrayList<>();
        ResourcePathItem item2 = new ResourcePathItem();
        // NONE has an empty resourcePath, while every other entry points at an asset, though it
        // still carries BLEND_SHADOW.
        item2.resourcePath = "";
        item2.imageUrl = "file:///android_asset/grain/dustorigin.jpg";
        item2.label = "NONE";
        item2.filterType = FilterType.BLEND_SHADOW;
        grainFilters.add(item2);
        // True when the app is not purchased, and passed to lockAt as the lock value, so the
        // listed entries unlock only once the app is purchased.
        boolean purchased = !PrefsStore.isPurchased(PicApplication.appContext);
        // Thirty-one entries, dust_0 to dust_30, follow NONE at positions 1 to 31; the labels G0
        // to G30 keep the file number.
        for (int i = 0; i <= 30; i++) {
            ResourcePathItem item = new ResourcePathItem();
            item.resourcePath = "grain/dust_" + i + ".jpg";
            item.imageUrl = "file:///android_asset/grain/dust_" + i + ".jpg";
            item.label = "G" + i;
            item.filterType = FilterType.BLEND_SHADOW;
            grainFilters.add(item);
        }
        // Entries at these positions are locked unless the app is purchased
        int res_ids[]={3,5,7,16,13,19,25,26,27,28,29,30,31};
        // Position 3 is dust_2 and position 31 is dust_30, the last entry, because NONE shifts
        // every asset up by one.
        lockAt(grainFilters, res_ids, purchased);
        return grainFilters;
    }

    // 3D effect filters: the original plus threed0..threed11 from assets, built once and cached
    public static ArrayList<ChromaticSettings> getThreeDFilters() {
        // Returns the cached list unchanged; here the first entry is labelled Origin rather than
        // NONE.
        if(threeDFilters!=null)
            return threeDFilters;
        threeDFilters = new ArrayList<>();
        ChromaticSettings aberration_item = new ChromaticSettings();
        aberration_item.imageUrl = "file:///android_asset/threedicon/threedorigin.jpg";
        aberration_item.label = "Origin";
        // Index -1 marks the origin; the others carry their asset number 0 to 11 at positions 1 to
        // 12.
        aberration_item.index = -1;
        aberration_item.filterType = FilterType.ThreeD_Effect;
        threeDFilters.add(aberration_item);
        boolean purchased = !PrefsStore.isPurchased(PicApplication.appContext);
        for (int i = 0; i <= 11; i++) {
            ChromaticSettings item = new ChromaticSettings();
            item.imageUrl = "file:///android_asset/threedicon/threed" + i + ".jpg";
            item.label = "G" + i;
            item.index = i;
            item.filterType = FilterType.ThreeD_Effect;
            threeDFilters.add(item);
        }
        // Position 1 is threed0 and position 12 is threed11, the last entry.
        int res_ids[]={1,4,7,9,12};
        lockAt(threeDFilters, res_ids, purchased);
        return threeDFilters;
    }

    // Gradient filters: the original plus gradient0..gradient22 from assets, built once and cached
    public static ArrayList<PathItem> getGradientFilters() {
        if(gradientFilters!=null)
            return gradientFilters;
        gradientFilters = new ArrayList<PathItem>();
        PathItem item2 = new PathItem();
        item2.imageUrl = "file:///android_asset/gradientfilter/gradientorigin.jpg";
        item2.label = "Origin";
        item2.path = "";
        item2.filterType = FilterType.Gradient;
        gradientFilters.add(item2);
        boolean purchased = !PrefsStore.isPurchased(PicApplication.appContext);
        for (int i = 0; i <= 22; i++) {
            PathItem item = new PathItem();
            item.imageUrl = "file:///android_asset/gradientfilter/gradient" + i + ".png";
            item.label = "G" + i;
            item.path = "gradientfilter/gradient" + i + ".png";
            item.filterType = FilterType.Gradient;
            gradientFilters.add(item);
        }

        // Positions run 0 to 23, so 23 locks gradient22 and 3 locks gradient2.
        int res_ids[]={3,4,7,10,13,17,18,19,20,21,22,23};
        lockAt(gradientFilters, res_ids, purchased);

        return gradientFilters;
    }

    /**
     * Built once and cached like the filter lists, with no locks applied. The first color is an
     * ARGB literal with alpha 0xFF, and the rest come from Color.rgb, which is also opaque, so
     * every entry is fully opaque.
     */
    public static ArrayList<BlendSettings> getColorPalette() {
        if (colorPalette != null)
            return colorPalette;

        colorPalette = new ArrayList<BlendSettings>();
        // One variable is reassigned to a new BlendSettings before each add, so every list element
        // is a distinct object.
        BlendSettings item = new BlendSettings();
        item.setColor(0xFF8C28F2);
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(187, 187, 187));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(78, 78, 78));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(33, 33, 33));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(0, 0, 0));
        colorPalette.add(item);


        item = new BlendSettings();
        item.setColor(Color.rgb(253, 215, 207));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(246, 171, 161));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(233, 94, 103));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(199, 54, 74));
        colorPalette.add(item);


        item = new BlendSettings();
        item.setColor(Color.rgb(201, 32, 45));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(249, 22, 40));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(255, 240, 206));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(251, 225, 128));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(240, 174, 103));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(248, 127, 78));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(233, 67, 45));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(255, 241, 242));
        colorPalette.add(item);


        item = new BlendSettings();
        item.setColor(Color.rgb(253, 225, 227));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(251, 166, 186));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(251, 108, 159));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(246, 55, 123));
        colorPalette.add(item);


        item = new BlendSettings();
        item.setColor(Color.rgb(231, 213, 230));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(251, 166, 186));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(251, 108, 159));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(246, 55, 123));
        colorPalette.add(item);


        item = new BlendSettings();
        item.setColor(Color.rgb(231, 213, 230));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(183, 106, 172));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(161, 65, 140));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(99, 44, 137));
        colorPalette.add(item);


        item = new BlendSettings();
        item.setColor(Color.rgb(156, 211, 245));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(133, 175, 230));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(47, 101, 164));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(21, 52, 133));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(24, 35, 126));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(169, 231, 245));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(131, 227, 250));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(42, 177, 205));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(34, 141, 188));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(19, 71, 123));
        colorPalette.add(item);


        item = new BlendSettings();
        item.setColor(Color.rgb(222, 239, 233));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(180, 208, 196));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(85, 174, 158));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(45, 136, 123));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(27, 101, 79));
        colorPalette.add(item);


        item = new BlendSettings();
        item.setColor(Color.rgb(211, 227, 172));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(172, 204, 141));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(164, 173, 74));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(110, 128, 54));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(56, 96, 53));
        colorPalette.add(item);



        item = new BlendSettings();
        item.setColor(Color.rgb(228, 216, 194));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(212, 194, 151));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(161, 129, 95));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(113, 70, 51));
        colorPalette.add(item);

        item = new BlendSettings();
        item.setColor(Color.rgb(62, 49, 43));
        colorPalette.add(item);

        return colorPalette;
    }

    // Camera strip: the original plus lut0..lut11 and the IF-image filters, keyed by their whole config
    public static ArrayList<FilterItem> getFilterItems() {
        if (cameraFilters != null)
            return cameraFilters;
        cameraFilters = new ArrayList<>();
        FilterItem item = new FilterItem();
        item.label = "Origin";
        // The origin has an empty key and no filterType, unlike every later entry.
        item.key = "";
        cameraFilters.add(item);
        // Color resource ids reused as imageResId, cycled by index: lut7 takes colors[7 % 6] =
        // colors[1], the orange one.
        int colors[] = {R.color.theme_color_blue, R.color.theme_color_orange, R.color.theme_color_pink,
                R.color.theme_color_purple, R.color.theme_color_red, R.color.theme_color_yellow};
        for (int i = 0; i <= 11; i++) {
            item = new FilterItem();
            // Labels start at F1 for lut0, whereas getLookupItems labels the same file F0.
            item.label = "F" + (i + 1);
            // The key is a whole filter config string naming the lookup image, not just its path.
            item.key = "@adjust lut lookup/lut" + i + ".png";
            item.filterType = FilterType.FILTER_LOOKUP;
            item.imageResId = colors[i % colors.length];
            cameraFilters.add(item);
        }
        IfImageFilterType[] types = IfImageFilterType.values();
        // Walks every IfImageFilterType constant in declaration order, so the list holds 13
        // entries plus one per constant.
        for (int i = 0; i < types.length; i++) {
            item = new FilterItem();
            item.label = types[i].label;
            // The tag is trimmed of surrounding whitespace; these entries fill positions 13
            // onward.
            item.key = types[i].tag.trim();
            item.filterType = FilterType.IFIMAGE;
            item.imageResId = colors[i % colors.length];
            cameraFilters.add(item);
        }
        // Locked whenever the app is not purchased; unlike getLookupItems, no separate filter
        // unlock is checked.
        boolean locked = !PrefsStore.isPurchased(PicApplication.appContext);
        // Positions 5, 10, 11 and 12 are lut4, lut9, lut10 and lut11. Positions 16, 20, 24 and 28
        // fall on IF-image entries 3, 7, 11 and 15, and lockAt skips any beyond the list's size.
        int res_ids[]={5,10,11,12,16,20,24,28};
        lockAt(cameraFilters, res_ids, locked);
        return cameraFilters;
    }

    // Lookup filters: the original, lut0..lut11 from assets, then the IF-image filters; built on each call
    public static ArrayList<UrlItem> getLookupItems() {
        // Rebuilt on every call, so the lock flags follow the current purchase and unlock state.
        ArrayList<UrlItem> list = new ArrayList<>();
        UrlItem item = new UrlItem();
        item.label = "NONE";
        // An empty url marks the no-filter choice; lut entries hold their asset path in url and a
        // config string in key.
        item.url = "";
        item.imageUrl = "file:///android_asset/lookup/lutorigin.jpg";
        item.filterType = FilterType.FILTER_LOOKUP;
        list.add(item);
        // lut0 to lut11 sit at positions 1 to 12, labelled F0 to F11 to match the file number.
        for (int i = 0; i <= 11; i++) {
            item = new UrlItem();
            item.label = "F" + i;
            item.url = "lookup/lut" + i + ".png";
            // Built from url, so i = 3 gives "@adjust lut lookup/lut3.png".
            item.key = "@adjust lut " + item.url;
            item.imageUrl = "file:///android_asset/lookup/lut" + i + ".png";
            item.filterType = FilterType.FILTER_LOOKUP;
            list.add(item);
        }
        IfImageFilterType[] types = IfImageFilterType.values();
        for (int i = 0; i < types.length; i++) {
            item = new UrlItem();
            item.label = types[i].label;
            // For IF-image entries, url holds the enum constant's name and key its untrimmed tag;
            // all of them share the origin thumbnail.
            item.url = types[i].name();
            item.key = types[i].tag;
            item.imageUrl = "file:///android_asset/lookup/lutorigin.jpg";
            item.filterType = FilterType.IFIMAGE;
            list.add(item);
        }
        // Locked only while the app is neither purchased nor has filters unlocked, so either one
        // clears these locks.
        boolean locked = !PrefsStore.isPurchased(PicApplication.appContext) && !PrefsStore.isFilterUnlocked(PicApplication.appContext);
        // Positions 4, 6, 8, 10, 11 and 12 are lut3, lut5, lut7, lut9, lut10 and lut11. Positions
        // 15 onward fall on IF-image entries 2, 5, 8, 11, 14 and 16.
        int res_ids[]={4,6,8,10,11,12,15,18,21,24,27,29};
        lockAt(list, res_ids, locked);
        return list;
    }

    // Light/shadow (add blend) images: the original plus blend0..blend15 from assets; built on each call
    public static ArrayList<TextItem> getAddBlendItems() {
        ArrayList<TextItem> list = new ArrayList<>();
        TextItem item = new TextItem();
        item.label = "NONE";
        // Empty text marks no blend; other entries hold the blend image's asset path in text.
        item.text = "";
        item.imageUrl = "file:///android_asset/addblend/blendorigin.jpg";
        item.filterType = FilterType.AddBlend;
        list.add(item);
        // blend0 to blend15 sit at positions 1 to 16, labelled L0 to L15.
        for (int i = 0; i <= 15; i++) {
            item = new TextItem();
            item.label = "L" + i;
            item.text = "addblend/blend" + i + ".jpg";
            item.imageUrl = "file:///android_asset/addblend/blend" + i + ".jpg";
            item.filterType = FilterType.AddBlend;
            list.add(item);
        }
        // Either a purchase or the separate light-blend unlock clears these locks.
        boolean locked = !PrefsStore.isPurchased(PicApplication.appContext) && !PrefsStore.isAddBlendUnlocked(PicApplication.appContext);
        // Positions run 0 to 16, so 16 locks blend15 and 3 locks blend2.
        int res_ids[]={3,5,8,10,12,14,15,16};
        lockAt(list, res_ids, locked);
        return list;
    }

    // Sets the lock on the entries at these positions; a position past the end is skipped.
    private static void lockAt(List<? extends FilterItem> list, int[] positions, boolean locked) {
        for (int id : positions) {
            if (id < list.size()) {
                // The flag is assigned rather than only set, so a false value clears locks at
                // these positions; entries elsewhere keep their flags.
                list.get(id).locked = locked;
            }
        }
    }

    /**
     * Cache for getFilterItems, filled on its first call.
     */
    private static ArrayList<FilterItem> cameraFilters = null;
    /**
     * Cache for getColorPalette, filled on its first call.
     */
    private static ArrayList<BlendSettings> colorPalette = null;
}
