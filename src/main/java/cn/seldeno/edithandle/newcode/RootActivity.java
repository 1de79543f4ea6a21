/*
 * Start screen with buttons for gallery, camera, app list and settings, a native ad slot and a
 * sliding purchase panel. Gallery opens a single-image picker. Its result is decoded into the
 * static PreviewBitmapHolder.previewBitmap before MainViewActivity starts, so the editor reads the
 * bitmap from there. Camera, app list and settings each ask for runtime permissions first and only
 * open their screen when the request reports success. Purchase state is checked on every resume;
 * once purchased, the panel is hidden and ads are removed. Back press asks for a rating once, and
 * onDestroy releases the ad singletons.
 */
package cn.seldeno.edithandle.newcode;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import as.asd.adlibrary.nativead.NativeAdView;
import as.asd.adlibrary.purchase.AppPurchaseView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import setting.AppConfigsActivity;

import unnamed.AdLauncher;
import unnamed.AdManager;
import unnamed.AdPreloader;
import unnamed.AdSession;
import unnamed.FirstRunChecker;
import unnamed.NativeAdLoader;
import unnamed.NativeLoadListener;
import unnamed.PreviewBitmapHolder;
import unnamed.PrefsStore;
import unnamed.PrefsUtil;
import unnamed.TintUtil;
import unnamed.ViewAnimator;

public class RootActivity extends BaseActivity {

    /**
     * These fields are set by ButterKnife.bind in onCreate and nulled by the binding's unbind.
     * They are only valid between those two calls.
     */
    @BindView(R.id.galleryimageview)
    ImageView galleryimageview;
    @BindView(R.id.gallerytextview)
    TextView gallerytextview;
    @BindView(R.id.cameraimageview)
    ImageView cameraimageview;
    @BindView(R.id.cameratextview)
    TextView cameratextview;
    @BindView(R.id.appimageview)
    ImageView appimageview;
    @BindView(R.id.apptextview)
    TextView apptextview;
    @BindView(R.id.adcontainer)
    FrameLayout adcontainer;

    @BindView(R.id.apppurchaseview)
    AppPurchaseView apppurchaseview;
    @BindView(R.id.hiddenApppurchaseButton)
    ImageView hiddenApppurchaseButton;
    @BindView(R.id.apppurchaseviewcontainer)
    CardView apppurchaseviewcontainer;

    // =============================================================================================

    private void setupAds() {
        // The listener is set before the first load so the loaded callback can place the ad into
        // adcontainer.
        NativeAdLoader.getInstance().setListener(new NativeLoadListener() {
            @Override
            public void onAdLoaded(NativeAdView view) {
                NativeAdLoader.getInstance().loadInto(adcontainer);
            }

            @Override
            public void onAdFailed(String error, NativeAdView view) {

            }

            @Override
            public void onAdClicked(NativeAdView view) {
                // A click on the ad resets the shared AdManager state.
                AdManager.getInstance().reset();
            }
        });
        // First load request. Later loads come through onAdLoaded above.
        NativeAdLoader.getInstance().loadInto(adcontainer);
    }

    /**
     * A purchased user gets the panel removed entirely. Otherwise the panel slides between two
     * positions. At translationY 0 it is shown, and it slides down by the purchase view's height
     * (for example 0 to 180 px for a 180 px view) with an up arrow to bring it back. At any other
     * offset it slides back to 0 and shows a down arrow.
     */
    private void toggleAppPurchaseView() {
        if (PrefsStore.isPurchased(this)) {
            apppurchaseviewcontainer.setVisibility(View.GONE);
        } else {
            // This compares an exact float to 0. An animation stopped midway leaves a non-zero
            // offset, which counts as hidden and slides back up.
            if (apppurchaseviewcontainer.getTranslationY() == 0) {

                hiddenApppurchaseButton.setImageResource(R.drawable.arrow_up_gray);
                ViewAnimator
                        .animate(apppurchaseviewcontainer)
                        .setDuration(300)
                        .translateY(0, apppurchaseview.getHeight())
                        .start();
            } else {

                hiddenApppurchaseButton.setImageResource(R.drawable.arrow_down_gray);
                ViewAnimator
                        .animate(apppurchaseviewcontainer)
                        .setDuration(300)
                        .translateY(apppurchaseview.getHeight(), 0)
                        .start();
            }
        }
    }

    /**
     * Needs storage permission before opening AppAdsActivity. A denial only shows a toast.
     */
    @OnClick(R.id.appimageview)
    void appadsClicked() {

        RxPermissions mRxPermissions;
        mRxPermissions = new RxPermissions(this);

        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(RootActivity.this, AppAdsActivity.class);
                            launchActivity(intent);

                        } else {
                            Toast.makeText(RootActivity.this, "Permission denied！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // RxJava invokes accept with the permission result, and accept delegates to
                    // onResult.
                    @Override
                    public void accept(Boolean result) {
                        onResult(result);
                    }
                });

    }

    /**
     * Both storage and camera are requested in one call, and the single Boolean decides whether
     * CameraActivity opens.
     */
    @OnClick(R.id.cameraimageview)
    void cameraButtonClicked() {

        RxPermissions mRxPermissions;
        mRxPermissions = new RxPermissions(this);

        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(RootActivity.this, CameraActivity.class);
                            launchActivity(intent);
                        } else {
                            Toast.makeText(RootActivity.this, "Permission denied！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void accept(Boolean result) {
                        onResult(result);
                    }
                });
    }


    /**
     * Opens the picker for exactly one image, with no in-picker camera, crop, GIFs or preview. The
     * selection is compressed and comes back in onActivityResult under CHOOSE_REQUEST.
     */
    @OnClick(R.id.galleryimageview)
    void galleryButtonClicked() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(com.pinkanaloglook.uselfiecamera.R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .clickReturnAllImages(true)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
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

    @OnClick(R.id.hiddenApppurchaseButton)
    void hiddenApppurchaseButtonclicked() {
        toggleAppPurchaseView();
    }

    // =============================================================================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the purchase view first, whatever its request code, so purchase
        // flows started from that view receive their results too.
        apppurchaseview.handleActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            ArrayList<LocalMedia> selectList;
            LocalMedia media;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // onResult Callback
                    selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    media = data.getParcelableExtra("EXTRA_RESULT_CURRENT_SELECITEM");
                    // The list only gates the step. The decoded file is the path of the item read
                    // from the intent extra above.
                    if (selectList.size() > 0) {

                        // The bitmap reaches MainViewActivity through the static
                        // PreviewBitmapHolder.previewBitmap, not through the intent.
                        PreviewBitmapHolder.previewBitmap = BitmapFactory.decodeFile(media.getPath());
                        Intent intent = new Intent(RootActivity.this, MainViewActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        } else {
            // Non-OK results are passed on to the base class here; OK results are not.
            super.onActivityResult(requestCode, resultCode, data);


        }
    }

    // =============================================================================================

    @Override
    public void onBackPressed() {

        // Until a rating is recorded, back opens a dialog instead of closing. "Ok" launches
        // AdLauncher and records the rating, which sends later back presses straight to finish.
        // "Exit" closes without recording anything.
        if (!PreviewBitmapHolder.hasRated(this)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("").setMessage(getResources().getString(R.string.dlg_fivestar_content)).
                    setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AdLauncher.launch(RootActivity.this);
                            dialog.dismiss();
                            PreviewBitmapHolder.onRated(RootActivity.this);
                        }
                    })
                    .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            builder.create().show();

        } else {
            finish();
        }

    }

    // =============================================================================================

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before the tint calls,
        // or the bound fields would still be null.
        super.onCreate(savedInstanceState);

        setContentView(com.pinkanaloglook.uselfiecamera.R.layout.activity_root);
        ButterKnife.bind(this);

        // Tint logo image.
        TintUtil.tintImageViewRes(this, cameraimageview, R.color.white);
        TintUtil.tintImageViewRes(this, galleryimageview, R.color.white);
        TintUtil.tintImageViewRes(this, appimageview, R.color.white);

        // Native ad.
        setupAds();

        // Toggle the purchase view after a delay.
        adcontainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 3000 ms after onCreate. With the panel starting at offset 0, this slides it
                // down out of view unless the user has purchased.
                toggleAppPurchaseView();
            }
        },3000);

        // Direct open the camera interface for the first time.

        if (FirstRunChecker.isFirstRun(this)) {

            // On a first run the camera screen opens on top of this one right away. The stored
            // "isfirstRunApp" flag is then set to false.
            Intent intent = new Intent(RootActivity.this, CameraActivity.class);
            startActivity(intent);
            //Save isfirstRunApp.
            PrefsUtil.putBoolean(this, "isfirstRunApp", false);

        }


    }

    // =============================================================================================

    @Override
    protected void onDestroy() {
        // Disposes the purchase view and releases each ad singleton used by this screen.
        super.onDestroy();
        apppurchaseview.dispose();

        AdSession.getInstance().release();
        AdManager.getInstance().reset();
        AdPreloader.getInstance().release();
        NativeAdLoader.getInstance().release();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a purchase finished on another screen hides the panel and
        // clears the ad slot on return.
        apppurchaseview.updateFilterButtonVisibility();
        if (PrefsStore.isPurchased(this)) {
            apppurchaseviewcontainer.setVisibility(View.GONE);
            adcontainer.removeAllViews();
            NativeAdLoader.getInstance().release();
        }
    }

    // =============================================================================================


    @OnClick(R.id.settingbutton)
    void settingbuttonclicked() {

        // Same permission gate as the app list button, but it opens AppConfigsActivity.
        RxPermissions mRxPermissions;
        mRxPermissions = new RxPermissions(this);

        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(RootActivity.this, AppConfigsActivity.class);
                            launchActivity(intent);

                        } else {
                            Toast.makeText(RootActivity.this, "Permission denied！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void accept(Boolean result) {
                        onResult(result);
                    }
                });

    }
}
