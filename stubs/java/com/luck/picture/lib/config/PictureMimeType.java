// Stand-in for the picture library's PictureMimeType (not served): the media type its callers pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static boolean isImageFile(String path, boolean withGif) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("bmp")
                || ext.equals("webp") || (withGif && ext.equals("gif"));
    }

    private PictureMimeType() {
    }
}
