// Stand-in for the picture library's LocalMediaFolder (not served): the images of one directory.
package com.luck.picture.lib.entity;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder {
    private final ArrayList<LocalMedia> images;

    public LocalMediaFolder(ArrayList<LocalMedia> images) {
        this.images = images;
    }

    public String getFirstImagePath() {
        return images.isEmpty() ? null : images.get(0).getPath();
    }

    public List<LocalMedia> getImages() {
        return images;
    }
}
