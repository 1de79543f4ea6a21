// Stand-in for the picture library's picker screen (not served): lists the device's images in a
// grid; a tap returns RESULT_OK with the selected list and the tapped image, back returns nothing.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private final ArrayList<LocalMedia> images = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final Intent config = getIntent();
        int theme = config.getIntExtra(PictureConfig.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_selector);

        final int spanCount = config.getIntExtra(PictureConfig.EXTRA_SPAN_COUNT, 4);
        final int cellSize = getResources().getDisplayMetrics().widthPixels / spanCount;
        int[] size = config.getIntArrayExtra(PictureConfig.EXTRA_OVERRIDE);
        final RequestOptions options = new RequestOptions().centerCrop()
                .override(size != null ? size[0] : cellSize, size != null ? size[1] : cellSize)
                .sizeMultiplier(config.getFloatExtra(PictureConfig.EXTRA_SIZE_MULTIPLIER, 1f));

        GridView grid = (GridView) findViewById(R.id.picture_grid);
        grid.setNumColumns(spanCount);
        grid.setEmptyView(findViewById(R.id.picture_empty));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(PictureSelectorActivity.this);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                }
                Glide.with(PictureSelectorActivity.this).load(new File(images.get(position).getPath()))
                        .apply(options).into(imageView);
                return imageView;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocalMedia media = images.get(position);
                ArrayList<LocalMedia> selected = new ArrayList<>();
                // Unlike the library, where the user ticks images and then confirms, one tap ends
                // the picker here; with EXTRA_RETURN_ALL set, every listed image is returned.
                if (config.getBooleanExtra(PictureConfig.EXTRA_RETURN_ALL, false)) {
                    selected.addAll(images);
                } else {
                    selected.add(media);
                }
                Intent data = new Intent();
                data.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, selected);
                data.putExtra(PictureConfig.EXTRA_RESULT_CURRENT_SELECITEM, media);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.picture_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        new LocalMediaLoader(this, PictureConfig.TYPE_IMAGE, config.getBooleanExtra(PictureConfig.EXTRA_GIF, false), 0, 0)
                .loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
                    @Override
                    public void loadComplete(List<LocalMediaFolder> folders) {
                        // All folders are merged into one grid, newest folder first; the library
                        // instead shows one folder at a time with a folder picker.
                        for (LocalMediaFolder folder : folders) {
                            images.addAll(folder.getImages());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
