// Stand-in for the picture library's LocalMediaLoader (not served): scans the public DCIM and
// Pictures folders off the main thread and hands back one folder per directory holding images,
// the folder with the newest image first and each folder's newest image first.
package com.luck.picture.lib.model;

import android.content.Context;
import android.os.Environment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LocalMediaLoader {
    private static final Comparator<File> NEWEST_FIRST = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            return Long.compare(b.lastModified(), a.lastModified());
        }
    };

    private final boolean isGif;

    /**
     * Context, type and the video limits are ignored; the library uses them to query the media
     * store and filter videos by length.
     */
    public LocalMediaLoader(Context context, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.isGif = isGif;
    }

    public void loadAllMedia(final LocalMediaLoadListener listener) {
        Observable.fromCallable(new Callable<List<LocalMediaFolder>>() {
            @Override
            public List<LocalMediaFolder> call() {
                return scan();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LocalMediaFolder>>() {
                    @Override
                    public void accept(List<LocalMediaFolder> folders) {
                        listener.loadComplete(folders);
                    }
                });
    }

    private List<LocalMediaFolder> scan() {
        List<List<File>> dirs = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dirs);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirs);
        Collections.sort(dirs, new Comparator<List<File>>() {
            @Override
            public int compare(List<File> a, List<File> b) {
                return NEWEST_FIRST.compare(a.get(0), b.get(0));
            }
        });
        // No all-images folder is put first, as the library's loader does, so callers get only the
        // per-directory folders.
        List<LocalMediaFolder> folders = new ArrayList<>();
        for (List<File> files : dirs) {
            ArrayList<LocalMedia> images = new ArrayList<>();
            for (File file : files) {
                images.add(new LocalMedia(file.getPath()));
            }
            folders.add(new LocalMediaFolder(images));
        }
        return folders;
    }

    private void collect(File dir, List<List<File>> dirs) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        List<File> images = new ArrayList<>();
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, dirs);
            } else if (PictureMimeType.isImageFile(child.getName(), isGif)) {
                images.add(child);
            }
        }
        if (!images.isEmpty()) {
            Collections.sort(images, NEWEST_FIRST);
            dirs.add(images);
        }
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
