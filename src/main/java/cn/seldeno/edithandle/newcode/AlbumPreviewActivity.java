/*
 * Shows device photos in a swipeable full-screen pager and lets the user share, delete, or open
 * the current photo for editing. onCreate builds the pager over an empty list. loadMedia then
 * fills it from the first media folder, or from a folder whose first image is among the app's
 * saved photos when that folder is at least as large. selectedMedia and currentPosition are shared
 * state: the page listener, loading, deletion and the picker result all update them, and the
 * buttons act on selectedMedia. The toolbar's album action opens a single-image picker whose
 * result replaces the pager contents.
 */
package cn.seldeno.edithandle.newcode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eftimoff.viewpagertransformers.DepthPageTransformer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.adapter.SimpleFragmentAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.pinkanaloglook.uselfiecamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdLauncher;
import unnamed.FileDeleter;
import unnamed.PreviewBitmapHolder;
import unnamed.SavePhotoTool;
import unnamed.TintUtil;

public class AlbumPreviewActivity extends BaseActivity implements SimpleFragmentAdapter.OnCallBackActivity {


    @BindView(R.id.preview_pager)
    PreviewViewPager viewPager;

    @BindView(com.luck.picture.lib.R.id.sharebutton)
    ImageView sharebutton;

    @BindView(R.id.deletebutton)
    ImageView deletebutton;

    @BindView(R.id.btn_fivestar)
    ImageView btn_fivestar;

    @BindView(R.id.filterbutton)
    ImageView filterbutton;

    private SimpleFragmentAdapter adapter;
    /**
     * Page to show. onCreate overwrites it with the "position" extra, and it is applied only once
     * loaded media is long enough to contain it.
     */
    private int currentPosition = 0;
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    private LocalMediaLoader mediaLoader;
    /**
     * Media on the current page, or null when nothing is shown. The delete, filter and share
     * buttons do nothing while it is null.
     */
    LocalMedia selectedMedia;


    /**
     * Creates the adapter over mediaList and wires page changes back into currentPosition and
     * selectedMedia. The adapter must exist before loadMedia runs, because the load callback
     * pushes data into it.
     */
    private void setupViewPager() {
        adapter = new SimpleFragmentAdapter(mediaList, this, this);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.setAdapter(adapter);

        // Called from onCreate while mediaList is still empty, so this normally skips. The
        // requested position is applied later in loadMedia.
        if (currentPosition < mediaList.size()) {
            viewPager.setCurrentItem(currentPosition);
            selectedMedia = mediaList.get(currentPosition);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                selectedMedia = mediaList.get(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Opens the gallery picker for exactly one image with compression on. The result comes back to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void openAlbumPicker(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .clickReturnAllImages(true)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .glideOverride(300, 300)
                .isGif(false)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void finishWithAnimation() {
        super.finishWithAnimation();
    }

    /**
     * Loads all media folders and picks which one feeds the pager. Folder 0 is shown first. The
     * loop then stops at the first folder whose first image path is in the saved-photo list and
     * whose size is at least that of the current list. For example, if folder 0 holds 50 images
     * and folder 2 holds 10 with a saved first image, folder 2 is skipped because 10 < 50, and
     * folder 0 stays.
     */
    protected void loadMedia() {

        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                if (folders.size() > 0) {
                    for (int i = 0; i < folders.size(); i++) {
                        LocalMediaFolder folder = folders.get(i);
                        // The cast requires getImages to return an ArrayList; any other List type
                        // throws ClassCastException here.
                        ArrayList<LocalMedia> list = (ArrayList<LocalMedia>) folder.getImages();
                        if(i == 0){
                            mediaList = list;
                            adapter.updateNewData(mediaList);
                            selectedMedia = mediaList.size() > 0 ? mediaList.get(0) : null;
                        }

                        boolean contains = SavePhotoTool.listSavedPhotos(AlbumPreviewActivity.this).contains(folder.getFirstImagePath());

                        // When i == 0, list and mediaList are the same list, so the size test
                        // passes. Folder 0 therefore wins outright when its first image is a saved
                        // photo.
                        if(contains && (list.size() >= mediaList.size()) ){
                            mediaList = list;
                            adapter.updateNewData(mediaList);
                            // The requested starting page is only set in this branch. If no folder
                            // matches, setCurrentItem is never called with currentPosition.
                            if (currentPosition >= 0 && currentPosition < mediaList.size()) {
                                viewPager.setCurrentItem(currentPosition);
                                selectedMedia = mediaList.get(currentPosition);
                            }

                            break;
                        }
                    }

                }

            }
        });

    }

    /**
     * Asks for confirmation, then deletes the current file and removes it from the list. A failed
     * file delete is only logged, and the entry is still removed from the pager.
     */
    @OnClick(R.id.deletebutton)
    void deletebuttonclicked(){
        if(selectedMedia!=null){
            AlertDialog.Builder builder = new AlertDialog.Builder(AlbumPreviewActivity.this);
            builder.setTitle("").setMessage("Whether to delete photo ?").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    try{
                        FileDeleter.delete(new File(selectedMedia.getPath()));
                    }catch (Throwable e){
                        e.printStackTrace();
                    }

                    try {

                        int position = 0;

                        // Scans from the end for the entry whose path matches, ignoring case. If
                        // none matches, position stays 0 and nothing is removed.
                        for(int i = mediaList.size()-1 ; i >=0;i--){
                            if(mediaList.get(i).getPath().equalsIgnoreCase(selectedMedia.getPath())){
                                position = i;
                                mediaList.remove(selectedMedia);
                                break;
                            }
                        }

                        adapter.updateNewData(mediaList);
                        selectedMedia = null;

                        // Keeps the pager at the same index, wrapping past the end. Deleting index
                        // 4 of 5 leaves 4 items, and 4 % 4 = 0, so the first photo is shown.
                        // Deleting index 2 of 5 gives 2, now the photo that was at 3. If the list
                        // is now empty, the modulo by zero throws ArithmeticException, which is
                        // caught below, and selectedMedia stays null.
                        position = position % mediaList.size();

                        if (position >= 0 && position < mediaList.size()) {
                            selectedMedia = mediaList.get(position);
                            viewPager.setCurrentItem(position);
                        }
                    }catch (Throwable e1){
                        e1.printStackTrace();
                    }

                }

            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }
    }

    @OnClick(R.id.filterbutton)
    void filterbuttonclicked(){
        if(selectedMedia!=null){
            // Decodes the whole file into the static holder. The intent itself carries no extras;
            // the bitmap is left in that static field.
            PreviewBitmapHolder.previewBitmap = BitmapFactory .decodeFile(selectedMedia.getPath());
            Intent intent = new Intent(this, MainViewActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityBackPressed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or unrelated results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);

                    // The chosen item comes from a separate extra and may be null. It replaces
                    // selectedMedia even when the result list turns out empty.
                    selectedMedia = data.getParcelableExtra("EXTRA_RESULT_CURRENT_SELECITEM");

                    // An empty result leaves the current list untouched.
                    if (selectList.size() > 0) {
                        mediaList = selectList;
                        adapter.updateNewData(mediaList);

                        if(selectedMedia!=null){
                            // Moves the pager to the chosen item by case-insensitive path. If the
                            // page changes, onPageSelected then updates currentPosition and
                            // selectedMedia.
                            for(int i = 0 ;i < mediaList.size();i++){
                                if(mediaList.get(i).getPath().equalsIgnoreCase(selectedMedia.getPath())){
                                    viewPager.setCurrentItem(i);
                                    break;
                                }
                            }
                        }
                    }

                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    @Override
    protected void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_album_images_preview);
        // Binding must come before the tint calls and setupViewPager, which use the bound views.
        ButterKnife.bind(this);


        Toolbar toolbar = findViewById(com.facebook.ads.R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }



        currentPosition = getIntent().getIntExtra("position", 0);

        mediaList = new ArrayList<>();


        mediaLoader = new LocalMediaLoader(this, 1, false, 1L, 1L);

        TintUtil.tintImageViewRes(this, btn_fivestar, com.luck.picture.lib.R.color.bgcolor_gray);
        TintUtil.tintImageViewRes(this, deletebutton, com.luck.picture.lib.R.color.bgcolor_gray);
        TintUtil.tintImageViewRes(this, sharebutton, com.luck.picture.lib.R.color.bgcolor_gray);
        TintUtil.tintImageViewRes(this, filterbutton, com.luck.picture.lib.R.color.bgcolor_gray);


        // The adapter is created here, before loadMedia, whose callback updates it.
        setupViewPager();

        loadMedia();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.menu_album_detail, paramMenu);

        // Tints each menu icon gray. mutate gives the drawable its own state, so the filter does
        // not spread to other uses of the same resource.
        for (int i = 0; i < paramMenu.size(); i++) {
            Drawable localDrawable = paramMenu.getItem(i).getIcon();
            if (localDrawable != null) {
                localDrawable.mutate();
                localDrawable.setColorFilter(getResources().getColor(com.luck.picture.lib.R.color.bgcolor_gray), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(paramMenu);
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    /**
     * Shows a dialog: Ok calls AdLauncher.launch, and Exit only closes it.
     */
    @OnClick(R.id.btn_fivestar)
    void onFiveStarClicked(){

        AlertDialog.Builder builder = new AlertDialog.Builder(AlbumPreviewActivity.this);
        builder.setTitle("").setMessage(getResources().getString(com.luck.picture.lib.R.string.dlg_fivestar_content)).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AdLauncher.launch(AlbumPreviewActivity.this);
                dialog.dismiss();
            }

        }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Up (home) and the album action are consumed here; other items fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = false;
        if (menuItem.getItemId() == android.R.id.home) {
            handled = true;
            finishWithAnimation();
        } else if(menuItem.getItemId() == R.id.action_album){
            handled = true;
            openAlbumPicker();
        }else{
            handled = super.onOptionsItemSelected(menuItem);
        }

        return handled;
    }

    @OnClick(com.luck.picture.lib.R.id.sharebutton)
    void sharebuttonclicked(){

        // Sends the current photo as image/jpeg through a chooser. The receiver is granted read
        // access to the URI from SavePhotoTool.getShareUri.
        if(selectedMedia!=null){
            Intent intent= new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg"); //string types, e.g. "text/plain" or "image/png"
            intent.putExtra(Intent.EXTRA_STREAM, SavePhotoTool.getShareUri(this, new File(selectedMedia.getPath())));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Select"));
        }

    }
}
