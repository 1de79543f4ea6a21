// Stand-in for the picture library's PictureConfig (not served): the constants its callers use.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_RESULT_CURRENT_SELECITEM = "EXTRA_RESULT_CURRENT_SELECITEM";
    /**
     * Stub-only keys: the library keeps these options in a shared config object, not in intent
     * extras.
     */
    public static final String EXTRA_THEME = "extra_theme";
    public static final String EXTRA_SPAN_COUNT = "extra_span_count";
    public static final String EXTRA_RETURN_ALL = "extra_return_all";
    public static final String EXTRA_GIF = "extra_gif";
    public static final String EXTRA_OVERRIDE = "extra_override";
    public static final String EXTRA_SIZE_MULTIPLIER = "extra_size_multiplier";

    private PictureConfig() {
    }
}
