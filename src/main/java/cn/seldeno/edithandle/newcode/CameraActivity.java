/*
 * Runs a filtered camera screen: the preview view renders a filter config string, and taps, swipes
 * and buttons change that string, the crop masks, the flash and the capture flow. onCreate sets up
 * the camera view, the gestures and the focus indicator. When the GL surface reports it is
 * created, the preview and masks are sized, the controls are synced from CameraPrefs, and the
 * filter bar is filled. Every filter or beauty-level change goes through buildFilterConfig, so the
 * base filter in filterConfig and the selfie level are always applied together. A capture may wait
 * on the delay timer, then takes the picture, asks for storage permission, saves the photo and
 * refreshes the gallery thumbnail.
 */
package cn.seldeno.edithandle.newcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import as.asd.adlibrary.purchase.AppPurchaseView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldeno.edithandle.newcode.view.AnimationImageView;
import cn.seldeno.edithandle.newcode.view.GridLines;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.pinkanaloglook.uselfiecamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import gartevex.edithandle.filters.CameraFilterHorizonScrollView;

import io.reactivex.functions.Consumer;

import org.wysaid.camera.CameraInstance;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;

import setting.AppConfigsActivity;

import unnamed.AnimationListeners;
import unnamed.BitmapUtil;
import unnamed.BlendSettings;
import unnamed.CameraPrefs;
import unnamed.DimenUtil;
import unnamed.FilterAdjustments;
import unnamed.FilterCatalog;
import unnamed.FilterItem;
import unnamed.FilterType;
import unnamed.GlideApp;
import unnamed.PrefsStore;
import unnamed.PrefsUtil;
import unnamed.PreviewBitmapHolder;
import unnamed.SavePhotoTool;
import unnamed.TextItem;
import unnamed.TintUtil;
import unnamed.TwoFingerGestureDetector;
import unnamed.ViewAnimator;
import unnamed.ViewFadeUtil;

import util.ConfirmationDialogFragment;

/**
 * 相机界面
 */
public class CameraActivity extends BaseActivity implements CameraFilterHorizonScrollView.ItemSelectListener {
    /**
     * Intent extra key that onCreate reads into fromHandle.
     */
    public static String fromHandleExtra = "isFromHandle";
    /**
     * Starts true but onCreate overwrites it with the extra, which defaults to false when missing,
     * whenever an intent is present.
     */
    private boolean fromHandle = true;
    /**
     * Base filter command without the beauty suffix; buildFilterConfig appends the selfie-level
     * part before it reaches the camera view.
     */
    private String filterConfig = "";
    /**
     * Intensity passed both to the preview (updateSelfieButtons) and to takePicture, so the saved
     * photo matches the preview strength.
     */
    private float filterIntensity = 1.0f;
    /**
     * Index into flashModes; the start value 1 means the camera begins with "off", and
     * onFlashClick cycles it modulo the array length.
     */
    int flashIndex = 1;
    String[] flashModes = {"torch", "off"};
    @BindView(R.id.touchscreenexpandtextview)
    TextView touchscreenexpandtextview;
    @BindView(R.id.touchtakesettingbutton)
    ImageButton touchtakesettingbutton;
    @BindView(R.id.selfiefaceNum3)
    TextView selfiefaceNum3;
    @BindView(R.id.selfiefaceNum2)
    TextView selfiefaceNum2;
    @BindView(R.id.selfiefaceNum1)
    TextView selfiefaceNum1;
    @BindView(R.id.selfiefaceNum0)
    TextView selfiefaceNum0;
    @BindView(R.id.selfielevelcotnainer)
    LinearLayout selfielevelcotnainer;
    @BindView(R.id.selfiesettingbutton)
    ImageButton selfiesettingbutton;
    @BindView(R.id.previewbutton)
    ImageButton previewbutton;
    @BindView(R.id.initmask)
    ImageView initmaskContainer;
    @BindView(R.id.settingbutton)
    ImageButton settingbutton;
    @BindView(R.id.wanggebutton)
    ImageButton gridLineButton;
    @BindView(R.id.rootview)
    View rootview;
    @BindView(R.id.mcameraviewcontainer)
    FrameLayout mcameraviewcontainer;
    @BindView(R.id.capturecontainer)
    FrameLayout capturecontainer;
    @BindView(R.id.apppurchaseview)
    AppPurchaseView apppurchaseview;
    @BindView(R.id.topMaskContainer)
    View topMaskContainer;
    @BindView(R.id.bottomMaskContainer)
    View bottomMaskContainer;
    @BindView(R.id.noadbtn)
    ImageView noadbutton;
    @BindView(R.id.camera_view)
    CameraRecordGLSurfaceView mCameraView;
    @BindView(R.id.filterbtn)
    ImageView filterbutton;
    @BindView(R.id.filterscrollview)
    CameraFilterHorizonScrollView filterscrollview;
    @BindView(R.id.galleryButton)
    ImageButton galleryButton;
    @BindView(R.id.capturebutton)
    ImageButton capturebutton;
    @BindView(R.id.morebutton)
    ImageButton morebutton;
    @BindView(R.id.morefunccontianer)
    FrameLayout morefunccontianer;
    @BindView(R.id.grideview)
    GridLines gridlinesview;
    @BindView(R.id.capturerightbtncontainer)
    LinearLayout capturerightbtncontainer;
    @BindView(R.id.delaybutton)
    ImageButton delaybutton;
    @BindView(R.id.flashbutton)
    ImageButton flashbutton;
    @BindView(R.id.switchcambutton)
    ImageButton switchcambutton;
    @BindView(R.id.mFocusImage)
    AnimationImageView mFocusImage;
    @BindView(R.id.captureNoTouchContainer)
    FrameLayout capturenotouchcontainer;
    @BindView(R.id.delaytimetextview)
    TextView delaytimetextview;

    /**
     * Built in initFocusView and handed to mFocusImage, which plays it when focus is shown.
     */
    private Animation focusAnimation;//点击对焦图标的缩放动画
    /**
     * True while a tap-to-focus indicator is showing; set in showFocusAt and cleared in the
     * autofocus callback so repeated taps don't restart the show animation.
     */
    private boolean focusPending = false;
    /**
     * Two-finger detector; its callbacks all return false, but the touch listener still feeds it
     * every event.
     */
    TwoFingerGestureDetector scaleDetector;
    GestureDetectorCompat gestureDetector;
    /**
     * Both mask heights are computed in layoutPreview; the top one is also the crop offset handed
     * to setCropMode.
     */
    int topMaskHeight = 0;
    int bottomMaskHeight = 0;
    /**
     * Limits a drag to one filter switch: onScroll sets it, and ACTION_DOWN/onDown reset it.
     */
    private boolean scrolling = false;
    /**
     * Non-null only while a delayed capture is counting; startDelayCapture checks this to avoid
     * starting a second timer.
     */
    Timer delayTimer;
    /**
     * Written on the timer thread and read on the UI thread; counts elapsed seconds of the current
     * delayed capture.
     */
    int delayCount = 0;
    /**
     * Cycles 0..6 across calls to applyRandomFilter to pick the color blend tint.
     */
    private int colorIndex = 0;
    @BindView(R.id.showprogresstextview)
    TextView showProgressTextView;

    /**
     * 请求相机权限，会回调此方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 点击聚焦的图标处理器
     */
    private Handler focusHandler = new Handler(Looper.getMainLooper()) {

        // Message 100 hides the focus icon; with an Integer payload it hides only if that value
        // still equals mFocusImage.count, so a message carrying an older value leaves a newer
        // indicator on screen.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    if (msg.obj == null) {
                        mFocusImage.hide();
                    } else {
                        Integer hascode = (Integer) msg.obj;
                        if (mFocusImage.count == hascode) {
                            mFocusImage.hide();
                        }
                    }
            }
        }
    };

    /**
     * Centers the focus icon on the touch point by rebuilding FrameLayout params with margins from
     * the raw screen coordinates, e.g. a 90 px icon tapped at raw (500, 800) gets margins (455,
     * 755).
     */
    private void showFocusAt(MotionEvent e) {
        //通过布局参数设置图片位置
        int focusimagewidth = mFocusImage.getWidth();
        int focusimageheight = mFocusImage.getHeight();

        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(mFocusImage.getLayoutParams());
        lp.setMargins((int) e.getRawX() - focusimagewidth / 2, (int) e.getRawY() - focusimageheight / 2, lp.rightMargin, lp.bottomMargin);
        FrameLayout.LayoutParams focusLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        focusLp.leftMargin = (int) e.getRawX() - focusimagewidth / 2;
        focusLp.topMargin = (int) e.getRawY() - focusimageheight / 2;
        focusLp.width = focusimagewidth;
        focusLp.height = focusimageheight;
        mFocusImage.setLayoutParams(focusLp);
        // Only the first tap of a pending focus starts the show animation; later taps just move
        // the icon until onAutoFocus clears the flag.
        if (!focusPending) {
            mFocusImage.showFocus();
            focusPending = true;
        }
    }

    /**
     * Shows a filter name that slides in from the right over 200 ms while fading in, stays about
     * 600 ms, then slides out to the left fading out, and is removed from the container. Each call
     * makes its own TextView, so quick filter changes can stack labels.
     */
    private void showFloatingText(String labelString) {
        final TextView labelText = new TextView(CameraActivity.this, null);
        labelText.setVisibility(View.VISIBLE);
        labelText.clearAnimation();
        labelText.setText(labelString);
        labelText.setTextSize(40);
        labelText.setTextColor(Color.WHITE);
        //居中的位置
        final FrameLayout.LayoutParams labelTextParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        labelTextParams.gravity = Gravity.CENTER;
        mcameraviewcontainer.addView(labelText, labelTextParams);
        // translateX starts at half the preview width, so the label starts half a screen to the
        // right of center and settles at the center.
        ViewAnimator.animate(labelText).setDuration(200).translateX(mCameraView.getWidth() / 2, 0).fadeAlpha(0, 1).setListener(new AnimationListeners.EndListener() {
            @Override
            public void onAnimationEnd() {
                ViewAnimator.animate(labelText).setDuration(200).translateX(0, -mCameraView.getWidth() / 2).fadeAlpha(1, 0).setStartDelay(600).setListener(new AnimationListeners.EndListener() {
                    @Override
                    public void onAnimationEnd() {
                        // Alpha is reset before removal so the view ends in a plain state even
                        // though it is discarded.
                        labelText.setAlpha(1);
                        labelText.setVisibility(View.GONE);
                        mcameraviewcontainer.removeView(labelText);
                    }
                }).start();
            }
        }).start();
    }

    /**
     * Shows the last saved photo as a circular thumbnail when the path stored under
     * "GELLRYBUTTON_IMAGE" points to an existing file; a missing key gives "" and falls back to
     * the default album icon.
     */
    private void refreshGalleryButton(boolean withanimation) {
        String path = PrefsUtil.getString(CameraActivity.this, "GELLRYBUTTON_IMAGE", "");
        File imagefile = new File(path);
        if (imagefile.exists()) {
            GlideApp.with(this)
                    .asBitmap()
                    .load(new File(path))
                    .apply(RequestOptions.centerCropTransform())
                    .apply(new RequestOptions())
                    .into(galleryButton);
            // A 2 dp padding over the circle background leaves a thin ring around the cropped
            // thumbnail; the else branch clears both for the plain icon.
            int temppadding = DimenUtil.dpToPx(CameraActivity.this, 2);
            galleryButton.setBackgroundResource(R.drawable.bg_view_circle);
            galleryButton.setPadding(temppadding, temppadding, temppadding, temppadding);
        } else {
            galleryButton.setBackgroundResource(0);
            galleryButton.setImageResource(R.drawable.take_btn_album);
            galleryButton.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Wires one touch listener on the preview that feeds the two-finger detector and the gesture
     * detector. Single taps either capture or focus, and vertical drags step through filters.
     */
    private void initGestures() {
        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scrolling = false;
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // With touch capture on, a tap behaves exactly like the capture button, including
                // the purchase-view path for locked filters; otherwise it focuses.
                if (CameraPrefs.isTouchCaptureEnabled(CameraActivity.this)) {
                    captureButtonClicked();
                } else {
                    // Converts to 0..1 fractions of the preview size, e.g. a tap at (540, 720) on
                    // a 1080x1440 view gives (0.5, 0.5).
                    float x = e.getX() / mCameraView.getWidth();
                    float y = e.getY() / mCameraView.getHeight();
                    showFocusAt(e);
                    mCameraView.focusAtPoint(x, y, new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            // Whether focus succeeds or not, the icon is hidden and focusPending
                            // cleared so the next tap can show it again.
                            mFocusImage.hide();
                            focusPending = false;
                            if (!success) {
                                //对焦失败,切换为连续对焦
                                mCameraView.cameraInstance().setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                            }
                        }
                    });
                }
                return false;
            }

            // distanceY is the previous minus the current position, so a drag up of more than 5 px
            // gives a positive value and selects the next filter, and a drag down selects the
            // previous one; only the first qualifying move per drag counts.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scrolling) {
                    if (distanceY > 5) {
                        scrolling = true;
                        filterscrollview.selectNext();
                    } else if (distanceY < -5) {
                        scrolling = true;
                        filterscrollview.selectPrevious();
                    }
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        scaleDetector = new TwoFingerGestureDetector(CameraActivity.this, new TwoFingerGestureDetector.GestureListener() {
            @Override
            public boolean onUpdate(TwoFingerGestureDetector detector) {
                return false;
            }

            @Override
            public boolean onBegin(TwoFingerGestureDetector detector) {
                return false;
            }

            @Override
            public void onEnd(TwoFingerGestureDetector detector) {

            }
        });
        // Returning true consumes every event, which keeps the full down/move/up stream flowing to
        // both detectors; ACTION_DOWN also closes open menus first.
        mCameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        hideMenus();
                        scrolling = false;
                        break;
                }
                scaleDetector.handleTouch(event);
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * Fills the filter bar once, opens it, and preselects a random filter; the purchase flag is
     * refreshed on every call, because the surface-created callback can run again.
     */
    private void initFilters() {
        if (!filterscrollview.hasItems()) {
            filterscrollview.setFilterList(FilterCatalog.getFilterItems());
            filterscrollview.setListener(CameraActivity.this);
            filterbuttonClicked();
            // Random indices 0..5 are shifted by 3, so for example 2 becomes 5 and 7 stays 7; the
            // first three items are never chosen at random.
            int index = new Random().nextInt(FilterCatalog.getFilterItems().size());
            //从第三个开始
            if (index < 6) {
                index += 3;
            }
            FilterItem selectedItem = FilterCatalog.getFilterItems().get(index);
            // A locked item is not preselected, so the preview keeps its current filter in that
            // case.
            if (!selectedItem.locked) {
                filterscrollview.setItemSelect(selectedItem);
            }

        }
        filterscrollview.setHasAllPurchase(PrefsStore.isPurchased(CameraActivity.this));
    }

    /**
     * Configures the GL camera view before it starts and registers the surface-created callback
     * that finishes screen setup.
     */
    private void initCamera() {
        mCameraView.setMaxPreviewSize(2000, 2000);
        // Picture size is four times the screen width in a 3:4 shape, e.g. a 1080 px screen asks
        // for 4320x5760.
        int temppicsize = DimenUtil.getDisplayMetrics(this).widthPixels * 4;
        mCameraView.setPictureSize(temppicsize, temppicsize * 4 / 3);
        mCameraView.presetCameraForward(true);
        mCameraView.setZOrderOnTop(true);
        mCameraView.setZOrderMediaOverlay(true);
        // Applies the starting flash mode from flashIndex so the camera state and the icon cycle
        // agree from the first frame.
        mCameraView.setFlashLightMode(flashModes[flashIndex]);
        mCameraView.setFitFullView(false);
        mCameraView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver(boolean b) {
                // The work is posted with runOnUiThread because it lays out and animates views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutPreview();
                        // The init mask is only visible on the first creation, so controls are
                        // synced and the mask faded only once; later creations only redo layout
                        // and the filter check.
                        if (initmaskContainer.getVisibility() == View.VISIBLE) {
                            refreshControls();
                            ViewAnimator.animate(initmaskContainer).setDuration(700).fadeAlpha(1, 0).setListener(new AnimationListeners.EndListener() {
                                @Override
                                public void onAnimationEnd() {
                                    initmaskContainer.setVisibility(View.GONE);
                                }
                            }).start();
                        }
                        CameraActivity.this.initFilters();
                    }
                });
            }
        });
    }

    /**
     * Closes whichever of the two option panels is open by reusing their toggle handlers, which
     * fade them out.
     */
    private void hideMenus() {
        if (morefunccontianer.getVisibility() == View.VISIBLE) {
            moreButtonClicked();
        }
        if (selfielevelcotnainer.getVisibility() == View.VISIBLE) {
            selfiesettingbuttonClicked();
        }
    }

    /**
     * Applies the crop preference stored in CameraPrefs: uncropped slides both masks off and shows
     * the full 3:4 preview; cropped slides them in, tells the view to crop from topMaskHeight, and
     * switches the overlay icons to dark versions. onPreviewClicked flips the preference before
     * calling this, and refreshControls calls it to apply the stored state.
     */
    private void updateMaskLayout() {
        DisplayMetrics dm = DimenUtil.getDisplayMetrics(CameraActivity.this);
        int cameraPreviewSize = dm.widthPixels;
        // Height of a 3:4 preview at full width, e.g. 1440 for a 1080 px wide screen.
        float height4by3 = cameraPreviewSize * 4 / 3.0f;
        if (!CameraPrefs.isPreviewCropped(CameraActivity.this)) {
            CameraPrefs.setPreviewCropped(this, false);
            mCameraView.setCropMode(false, 0);
            ViewAnimator.animate(topMaskContainer).setDuration(200).translateY(0, -topMaskContainer.getHeight()).also(bottomMaskContainer).translateY(0, bottomMaskContainer.getHeight()).setListener(new AnimationListeners.EndListener() {
                @Override
                public void onAnimationEnd() {
                    bottomMaskContainer.setVisibility(View.GONE);
                    topMaskContainer.setVisibility(View.GONE);
                }
            }).start();
            // Grid lines cover the whole 3:4 preview area in uncropped mode.
            gridlinesview.setDrawBounds(new RectF(0, 0, cameraPreviewSize, height4by3));
            morebutton.setImageResource(R.drawable.take_btn_more);
            selfiesettingbutton.setImageResource(R.drawable.take_btn_selfie_sel);
            previewbutton.setImageResource(R.drawable.take_btn_crop_34);
            switchcambutton.setImageResource(R.drawable.take_btn_switch);
        } else {
            // In cropped mode the grid starts below the top mask and ends at the midpoint of the
            // 3:4 height and the width, e.g. (1440 + 1080) / 2 = 1260 for a 1080 px screen.
            gridlinesview.setDrawBounds(new RectF(0, topMaskHeight, cameraPreviewSize, (height4by3 + cameraPreviewSize) / 2.0f));
            CameraPrefs.setPreviewCropped(this, true);
            mCameraView.setCropMode(true, topMaskHeight);
            topMaskContainer.setVisibility(View.VISIBLE);
            bottomMaskContainer.setVisibility(View.VISIBLE);
            ViewAnimator.animate(topMaskContainer).translateY(-topMaskContainer.getHeight(), 0f).also(bottomMaskContainer).translateY(bottomMaskContainer.getHeight(), 0).setListener(new AnimationListeners.EndListener() {
                @Override
                public void onAnimationEnd() {
                    // After the slide the translation is cleared and the top mask is pinned by its
                    // layout params to topMaskHeight, so its resting place comes from layout
                    // rather than from the animation.
                    topMaskContainer.setTranslationY(0);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) topMaskContainer.getLayoutParams();
                    lp.topMargin = 0;
                    lp.height = topMaskHeight;
                    topMaskContainer.requestLayout();
                    bottomMaskContainer.setTranslationY(0);
                }
            }).setDuration(200).start();
            morebutton.setImageResource(R.drawable.take_btn_more_black);
            selfiesettingbutton.setImageResource(R.drawable.take_btn_selfie_gray_sel);
            previewbutton.setImageResource(R.drawable.take_btn_crop_11_black);
            switchcambutton.setImageResource(R.drawable.take_btn_switch_black);
        }
    }

    /**
     * Shows or hides the grid overlay and sets the button's selected state from the stored grid
     * preference.
     */
    private void updateGridLines() {
        if (CameraPrefs.isGridEnabled(CameraActivity.this)) {
            gridlinesview.setVisibility(View.VISIBLE);
            gridLineButton.setSelected(true);
        } else {
            gridlinesview.setVisibility(View.GONE);
            gridLineButton.setSelected(false);
        }
    }

    /**
     * With a delay set, blocks touches with an overlay and starts a one-second timer whose first
     * tick is immediate; each tick shows the count, and the tick whose animation ends with the
     * count equal to the delay cancels the timer and shoots. With delay 2 the ticks at 0 and 1000
     * ms show 1 and 2, and the photo is taken after the second tick's 500 ms animation.
     */
    private void startDelayCapture() {
        if (CameraPrefs.getDelaySeconds(this) > 0) {
            capturenotouchcontainer.setVisibility(View.VISIBLE);
            delaytimetextview.setText("");
            // A running timer is left alone, so repeated capture taps during a countdown don't
            // start a second countdown.
            if (delayTimer == null) {
                delayCount = 0;
                delayTimer = new Timer();
                delayTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Log.e("CameraActivity", "timer excute");
                        delayCount++;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                delaytimetextview.setText("" + delayCount);
                                ViewAnimator.animate(delaytimetextview).fadeAlpha(0, 1).scale(0.8f, 1.0f).setDuration(500).setListener(new AnimationListeners.EndListener() {
                                    @Override
                                    public void onAnimationEnd() {
                                        // The check runs on the UI thread after the animation, so
                                        // the photo is taken only after the final number has been
                                        // shown.
                                        if (delayCount == CameraPrefs.getDelaySeconds(CameraActivity.this)) {
                                            cancelDelayTimer();
                                            takePhoto();
                                        }
                                    }
                                }).start();
                            }
                        });
                    }
                }, 0, 1000);
            }
        } else {
            takePhoto();
        }
    }

    /**
     * Hides the touch-blocking overlay on the UI thread, because it can be called from the timer
     * path, and stops and clears the timer so the next delayed capture can create a new one.
     */
    private void cancelDelayTimer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                capturenotouchcontainer.setVisibility(View.GONE);
            }
        });
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
    }

    /**
     * Shows a progress dialog, captures with the current combined filter config, intensity and
     * capture mode, then asks for storage permission before saving. On save the path is stored
     * both as the last photo and as the gallery-button image, and the thumbnail is refreshed; a
     * denied permission only dismisses the dialog.
     */
    private void takePhoto() {
        if (mCameraView != null) {
            showProgressDialog("Saving..");
            Camera.ShutterCallback cameraShutterCallback = null;
            // The shutter callback is created only when the shutter-sound preference is on;
            // otherwise null is passed to takePicture.
            if (CameraPrefs.isShutterSoundEnabled(CameraActivity.this)) {
                cameraShutterCallback = new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {
                    }
                };
            }
            mCameraView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
                @Override
                public void takePictureOK(final Bitmap bmp) {
                    new RxPermissions(CameraActivity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Object>() {
                                // Called from accept below, because the Consumer receives the
                                // permission result as an Object holding a Boolean.
                                public void onPermissionResult(Boolean result) {
                                    if (!result) {
                                        dismissProgressDialog();
                                        return;
                                    }
                                    SavePhotoTool.savePhoto(CameraActivity.this, bmp, true, null, new SavePhotoTool.SaveCallback() {
                                        @Override
                                        public void onSaved(boolean success, String filepath) {
                                            CameraPrefs.setLastPhotoPath(CameraActivity.this, filepath);
                                            dismissProgressDialog();
                                            PrefsUtil.putString(CameraActivity.this, "GELLRYBUTTON_IMAGE", filepath);
                                            refreshGalleryButton(false);
                                        }
                                    });
                                }

                                @Override
                                public void accept(Object o) {
                                    onPermissionResult((Boolean) o);
                                }
                            });
                }
            }, cameraShutterCallback, buildFilterConfig(), filterIntensity, CameraPrefs.getCaptureMode(CameraActivity.this));
        }
    }

    /**
     * Sizes everything from the root view's measured size: a full-width 3:4 preview container, a
     * bottom control bar filling the rest with a 100 dp minimum, and mask heights that leave a
     * square window. With a 1080x2160 root, the preview is 1440 tall and the bar 720; the masks
     * start hidden and updateMaskLayout shows them when cropping.
     */
    private void layoutPreview() {
        int screenWidth = rootview.getWidth();
        int screenHeight = rootview.getHeight();
        int cameraPreviewSize = CameraPrefs.calculatePreviewSize(CameraActivity.this, rootview.getWidth());
        //设置摄像头的预览图像
        mCameraView.setPreviewSize((int) (cameraPreviewSize * 0.75f), cameraPreviewSize);
        int cameraPreviewHeight = (int) (screenWidth / 0.75f);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mcameraviewcontainer.getLayoutParams();
        rl.topMargin = 0;
        rl.width = screenWidth;
        rl.height = cameraPreviewHeight;
        mcameraviewcontainer.requestLayout();
        gridlinesview.setDrawBounds(new RectF(0, 0, screenWidth, cameraPreviewHeight));

        int bottomHeight = (int) (screenHeight - screenWidth / 0.75f);
        // Phones with little room below the preview still get a 100 dp control bar, which then
        // overlaps the bottom of the preview.
        if (bottomHeight < DimenUtil.dpToPx(this, 100)) {
            bottomHeight = DimenUtil.dpToPx(this, 100);
        }
        //底部控件依据剩余的高度来算
        RelativeLayout.LayoutParams capturecontainerlp = (RelativeLayout.LayoutParams) capturecontainer.getLayoutParams();
        capturecontainerlp.width = screenWidth;
        capturecontainerlp.height = bottomHeight;
        capturecontainer.requestLayout();

        RelativeLayout.LayoutParams apppurchaseviewlp = (RelativeLayout.LayoutParams) apppurchaseview.getLayoutParams();
        // Lifting the purchase view by the bar height makes it slide up just above the capture
        // controls.
        apppurchaseviewlp.bottomMargin = bottomHeight;
        apppurchaseview.requestLayout();

        topMaskHeight = DimenUtil.dpToPx(this, 50);
        // The bottom mask takes what is left of the 3:4 area after the square and the top mask,
        // e.g. 1440 - 1080 - 150 = 210 with a 150 px top mask.
        bottomMaskHeight = cameraPreviewHeight - screenWidth - topMaskHeight;
        FrameLayout.LayoutParams topMaskContainerlp = (FrameLayout.LayoutParams) topMaskContainer.getLayoutParams();
        topMaskContainerlp.topMargin = 0;
        topMaskContainerlp.height = topMaskHeight;
        topMaskContainer.requestLayout();

        FrameLayout.LayoutParams bottomMaskContainerlp = (FrameLayout.LayoutParams) bottomMaskContainer.getLayoutParams();
        capturecontainerlp.bottomMargin = 0;
        bottomMaskContainerlp.height = bottomMaskHeight;
        bottomMaskContainer.requestLayout();

        topMaskContainer.setVisibility(View.GONE);
        bottomMaskContainer.setVisibility(View.GONE);
    }

    /**
     * The focus icon scales from 2x down to 1x around its center in 200 ms; it starts invisible
     * and centered, and the handler set here is what the view uses to post hide messages.
     */
    private void initFocusView() {
        focusAnimation = new ScaleAnimation(2f, 1f, 2f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        focusAnimation.setDuration(200);
        mFocusImage.setVisibility(View.INVISIBLE);
        mFocusImage.setmMainHandler(focusHandler);
        mFocusImage.setmAnimation(focusAnimation);
        FrameLayout.LayoutParams focusLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        focusLp.gravity = Gravity.CENTER;
        mFocusImage.setLayoutParams(focusLp);
        mFocusImage.startFocus();
    }

    /**
     * Builds a random combination of effects from a fresh FilterAdjustments: 3D effect with a 3 in
     * 10 chance, an add-blend image with a 5 in 10 chance, a color blend and contrast 1.6 every
     * time, and vignette with a 5 in 10 chance. The built command replaces filterConfig and is
     * pushed with the beauty suffix.
     */
    private void applyRandomFilter() {
        FilterAdjustments adjustments = new FilterAdjustments();
        Random random = new Random();
        if (random.nextInt(10) < 3) {
            adjustments.getAdjustment(FilterType.ThreeD_Effect).value = 0.5f;
            adjustments.setChromaticSettings(FilterCatalog.getThreeDFilters().get(5));
        }
        if (random.nextInt(10) < 5) {
            ArrayList<TextItem> list = FilterCatalog.getAddBlendItems();
            // Picks a random blend item; the null check skips the blend when the list holds a null
            // entry.
            TextItem item = list.get(random.nextInt(list.size()));
            if (item != null) {
                adjustments.setBlendImagePath(item.text);
                adjustments.getAdjustment(FilterType.AddBlend).value = 0.35f;
            }
        }

        if (random.nextInt(10) < 6) {

        }

        int blendindex = random.nextInt(FilterCatalog.getColorPalette().size());
        // The color blend always uses the first palette entry, recolored by colorIndex.
        BlendSettings item = FilterCatalog.getColorPalette().get(0);
        if (colorIndex == 0) {
            item.setColor(0xffdfdebe);
        } else if (colorIndex == 1) {
            item.setColor(getResources().getColor(R.color.theme_color_blue));
        } else if (colorIndex == 2) {
            item.setColor(getResources().getColor(R.color.theme_color_orange));
        } else if (colorIndex == 3) {
            item.setColor(getResources().getColor(R.color.theme_color_pink));
        } else if (colorIndex == 4) {
            item.setColor(getResources().getColor(R.color.theme_color_purple));
        } else if (colorIndex == 5) {
            item.setColor(getResources().getColor(R.color.theme_color_red));
        } else if (colorIndex == 6) {
            item.setColor(getResources().getColor(R.color.theme_color_yellow));
        }
        // colorIndex wraps after 6, so seven calls run through all seven tints and the eighth
        // starts again at the first.
        colorIndex++;
        if (colorIndex > 6) {
            colorIndex = 0;
        }
        adjustments.setBlendSettings(item);
        adjustments.getAdjustment(FilterType.ColorBlend).value = 0.15f;
        adjustments.getAdjustment(FilterType.CONTRAST).value = 1.6f;

        if (random.nextInt(10) < 5) {
            adjustments.getAdjustment(FilterType.VIGNETTE).value = 0.5f;
        }

        filterConfig = adjustments.buildCommand();
        mCameraView.setFilterWithConfig(buildFilterConfig());
    }

    @Override
    protected void finishWithAnimation() {
        // afterFinish runs after the base class has started its finish animation.
        super.finishWithAnimation();
        afterFinish();
    }

    @Override
    public void onItemSelected(FilterItem item) {
        if (item == null) {
            applyRandomFilter();
            capturebutton.setSelected(false);
            hidePurchaseView();
        } else {
            showFloatingText(item.label);
            filterConfig = item.key;
            mCameraView.setFilterWithConfig(buildFilterConfig());
            if (item.locked && !PrefsStore.isPurchased(CameraActivity.this)) {
                capturebutton.setSelected(true);
            } else {
                capturebutton.setSelected(false);
                hidePurchaseView();
            }
        }
    }

    /**
     * Slides the purchase view down by its own height and hides it at the end; the capture bar is
     * brought to the front first so it draws over the view as it slides away.
     */
    private void hidePurchaseView() {
        if (apppurchaseview.getVisibility() == View.VISIBLE) {
            capturecontainer.bringToFront();
            ViewAnimator.animate(apppurchaseview).translateY(0, apppurchaseview.getHeight()).setDuration(200).setListener(new AnimationListeners.EndListener() {
                @Override
                public void onAnimationEnd() {
                    apppurchaseview.setVisibility(View.GONE);
                }
            }).start();
        }
    }

    /**
     * Before the first layout the view's height is 0, so an 80 dp fallback is used for the
     * slide-up distance.
     */
    private void showPurchaseView() {
        if (apppurchaseview.getVisibility() != View.VISIBLE) {
            apppurchaseview.setVisibility(View.VISIBLE);
            int delta = apppurchaseview.getHeight();
            if (delta == 0) {
                delta = DimenUtil.dpToPx(CameraActivity.this, 80);
            }
            ViewAnimator.animate(apppurchaseview).translateY(delta, 0).setDuration(200).start();
        }
        // Runs even when the view was already visible.
        apppurchaseview.updateFilterButtonVisibility();
    }

    /**
     * Shows the icon matching the stored delay of 0, 2, 5 or 10 seconds; any other value leaves
     * the icon unchanged.
     */
    private void updateDelayIcon() {
        int temptimerseconds = CameraPrefs.getDelaySeconds(CameraActivity.this);
        if (temptimerseconds == 0) {
            delaybutton.setImageResource(R.drawable.more_timer_off);
        } else if (temptimerseconds == 2) {
            delaybutton.setImageResource(R.drawable.more_timer_2);
        } else if (temptimerseconds == 5) {
            delaybutton.setImageResource(R.drawable.more_timer_5);
        } else if (temptimerseconds == 10) {
            delaybutton.setImageResource(R.drawable.more_timer_10);
        }
    }

    private String buildFilterConfig() {
        int selfieLevel = CameraPrefs.getSelfieLevel(this);
        if (selfieLevel == 1) {
            return filterConfig + " @beautify face 0.3 720 1280";
        } else if (selfieLevel == 2) {
            return filterConfig + " @beautify face 0.6 720 1280";
        } else if (selfieLevel == 3) {
            return filterConfig + " @beautify face 0.9 720 1280";
        } else {
            //关闭美颜功能
            return filterConfig;
        }
    }

    /**
     * Besides marking the chosen level button, reapplies intensity and the combined config so a
     * level change shows in the preview right away.
     */
    private void updateSelfieButtons() {
        int selfieLevel = CameraPrefs.getSelfieLevel(this);
        selfiefaceNum0.setSelected(selfieLevel == 0);
        selfiefaceNum1.setSelected(selfieLevel == 1);
        selfiefaceNum2.setSelected(selfieLevel == 2);
        selfiefaceNum3.setSelected(selfieLevel == 3);
        selfiesettingbutton.setSelected(selfieLevel != 0);
        mCameraView.setFilterIntensity(filterIntensity);
        mCameraView.setFilterWithConfig(buildFilterConfig());
    }

    private void updateTouchButton() {
        touchtakesettingbutton.setSelected(CameraPrefs.isTouchCaptureEnabled(CameraActivity.this));
    }

    /**
     * Syncs all option controls with the stored preferences; called once after the first surface
     * creation.
     */
    private void refreshControls() {
        updateMaskLayout();
        updateSelfieButtons();
        updateTouchButton();
        updateDelayIcon();
        updateGridLines();
    }

    @OnClick(R.id.capturebutton)
    void captureButtonClicked() {
        // A selected capture button means the current filter is locked, so a tap toggles the
        // purchase view instead of shooting.
        if (capturebutton.isSelected()) {
            if (apppurchaseview.getVisibility() == View.VISIBLE) {
                hidePurchaseView();
            } else {
                showPurchaseView();
            }
        } else {
            startDelayCapture();
        }
    }

    @OnClick(R.id.delaybutton)
    void delayButtonClicked() {
        int temptimerseconds = CameraPrefs.getDelaySeconds(CameraActivity.this);
        if (temptimerseconds == 0) {
            CameraPrefs.setDelaySeconds(CameraActivity.this, 2);
        } else if (temptimerseconds == 2) {
            CameraPrefs.setDelaySeconds(CameraActivity.this, 5);
        } else if (temptimerseconds == 5) {
            CameraPrefs.setDelaySeconds(CameraActivity.this, 10);
        } else if (temptimerseconds == 10) {
            CameraPrefs.setDelaySeconds(CameraActivity.this, 0);
        }
        updateDelayIcon();
    }

    @OnClick(R.id.filterbtn)
    void filterbuttonClicked() {
        if (filterscrollview.getVisibility() != View.VISIBLE) {
            ViewFadeUtil.fadeIn(filterscrollview);
            int delta = filterscrollview.getHeight() / 2;
            if (delta == 0) {
                delta = DimenUtil.dpToPx(CameraActivity.this, 20);
            }
            TintUtil.tintImageViewRes(CameraActivity.this, filterbutton, com.luck.picture.lib.R.color.bgcolor);
            ViewAnimator.animate(galleryButton).scale(1, 0.8f).translateY(0, delta).
                    also(capturebutton).scale(1, 0.8f).translateY(0, delta).
                    also(capturerightbtncontainer).scale(1, 0.8f).translateY(0, delta).setDuration(200).start();
        } else {
            TintUtil.tintImageViewRes(CameraActivity.this, filterbutton, com.luck.picture.lib.R.color.bgcolor_gray);
            ViewFadeUtil.fadeOut(filterscrollview);
            // The two capture-container heights cancel, so the return distance is half the filter
            // bar height.
            float delta = (capturecontainer.getHeight() + filterscrollview.getHeight() - capturecontainer.getHeight()) / 2;
            ViewAnimator.animate(galleryButton).scale(0.8f, 1).translateY(delta, 0).
                    also(capturebutton).scale(0.8f, 1).translateY(delta, 0).
                    also(capturerightbtncontainer).scale(0.8f, 1).translateY(delta, 0).setDuration(200).start();
        }
    }

    @OnClick(R.id.galleryButton)
    void galleryButtonCLick() {
        new RxPermissions(CameraActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Object>() {
            public void onPermissionResult(Boolean result) {
                if (result) {
                    Intent intent = new Intent(CameraActivity.this, AlbumPreviewActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.a5, 0);
                } else {
                    Toast.makeText(CameraActivity.this, "Permission denied！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void accept(Object o) {
                onPermissionResult((Boolean) o);
            }
        });
    }

    @OnClick(R.id.morebutton)
    void moreButtonClicked() {
        if (morefunccontianer.getVisibility() == View.VISIBLE) {
            ViewFadeUtil.fadeOut(morefunccontianer);
        } else {
            ViewFadeUtil.fadeOut(selfielevelcotnainer);
            ViewFadeUtil.fadeIn(morefunccontianer);
        }
    }

    @OnClick(R.id.noadbtn)
    void noadButtonClicked() {
        startActivityForResult(new Intent(this, AppPurchaseActivity.class).putExtra("PURCHASE_TYPE", "PUTCHASE_FILTER"), 3025);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        apppurchaseview.handleActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        int size = CameraPrefs.calculatePreviewSize(CameraActivity.this, rootview.getWidth());
                        // The compressed copy is preferred when the picker made one.
                        if (media.isCompressed()) {
                            PreviewBitmapHolder.previewBitmap = BitmapUtil.decodeSampledFile(new File(media.getCompressPath()).getAbsolutePath(), size, size);
                        } else {
                            PreviewBitmapHolder.previewBitmap = BitmapUtil.decodeSampledFile(new File(media.getPath()).getAbsolutePath(), size, size);
                        }
                    }
                    break;
                case 3025:
                    if (PrefsStore.isFilterUnlocked(this)) {
                        // Resetting the list lets items show as unlocked after a purchase.
                        filterscrollview.setFilterList(FilterCatalog.getFilterItems());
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run right after setContentView, because every method called below
        // uses the injected view fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(CameraActivity.this);
        if (getIntent() != null) {
            fromHandle = getIntent().getBooleanExtra(fromHandleExtra, false);
        }

        capturenotouchcontainer.setVisibility(View.GONE);
        TintUtil.tintImageViewRes(CameraActivity.this, filterbutton, com.luck.picture.lib.R.color.bgcolor_gray);

        initCamera();
        initGestures();
        initFocusView();
        refreshGalleryButton(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so the timer does not trigger takePhoto after the screen is
        // gone.
        cancelDelayTimer();
        apppurchaseview.dispose();
    }

    @OnClick(R.id.flashbutton)
    void onFlashClick() {
        flashIndex++;
        flashIndex %= flashModes.length;
        mCameraView.setFlashLightMode(flashModes[flashIndex]);
        if (flashModes[flashIndex].equals(Camera.Parameters.FLASH_MODE_AUTO)) {
            flashbutton.setImageResource(R.drawable.flash_auto_white);
        } else if (flashModes[flashIndex].equals(Camera.Parameters.FLASH_MODE_OFF)) {
            flashbutton.setImageResource(R.drawable.more_flash_off);
        } else if (flashModes[flashIndex].equals(Camera.Parameters.FLASH_MODE_ON) || flashModes[flashIndex].equals(Camera.Parameters.FLASH_MODE_TORCH)) {
            flashbutton.setImageResource(R.drawable.more_flash_on);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // CameraInstance is released on every pause. onResume resumes the view only when camera
        // permission is held.
        CameraInstance.getInstance().release();
        mCameraView.release(null);
        mCameraView.onPause();
    }

    @OnClick(R.id.previewbutton)
    void onPreviewClicked() {
        if (CameraPrefs.isPreviewCropped(CameraActivity.this)) {
            CameraPrefs.setPreviewCropped(this, false);
        } else {
            CameraPrefs.setPreviewCropped(this, true);
        }
        updateMaskLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideMenus();
        if (PrefsStore.isPurchased(CameraActivity.this)) {
            filterscrollview.setHasAllPurchase(true);
            hidePurchaseView();
            noadbutton.setVisibility(View.GONE);
            capturebutton.setSelected(false);
        }
        // The recording size comes from the stored preview width and height before the view
        // resumes.
        mCameraView.presetRecordingSize(CameraPrefs.getPreviewWidth(CameraActivity.this), CameraPrefs.getPreviewHeight(CameraActivity.this));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            mCameraView.onResume();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ConfirmationDialogFragment
                        .newInstance(R.string.camera_permission_confirmation,
                                new String[]{Manifest.permission.CAMERA},
                                233, R.string.camera_permission_not_granted)
                        .show(getSupportFragmentManager(), "fragmentdialog");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 233);
            }
        }
    }

    @OnClick(R.id.switchcambutton)
    void onSwitchCamera() {
        // Flips between front and back cameras.
        if (mCameraView != null) {
            mCameraView.switchCamera();
        }
    }

    @OnClick(R.id.selfiefaceNum0)
    void selfieNum0Clicked() {
        CameraPrefs.setSelfieLevel(CameraActivity.this, 0);
        updateSelfieButtons();
    }

    @OnClick(R.id.selfiefaceNum1)
    void selfieNum1Clicked() {
        CameraPrefs.setSelfieLevel(CameraActivity.this, 1);
        updateSelfieButtons();
    }

    @OnClick(R.id.selfiefaceNum2)
    void selfieNum2Clicked() {
        CameraPrefs.setSelfieLevel(CameraActivity.this, 2);
        updateSelfieButtons();
    }

    @OnClick(R.id.selfiefaceNum3)
    void selfieNum3Clicked() {
        CameraPrefs.setSelfieLevel(CameraActivity.this, 3);
        updateSelfieButtons();
    }

    @OnClick(R.id.selfiesettingbutton)
    void selfiesettingbuttonClicked() {
        if (selfielevelcotnainer.getVisibility() == View.VISIBLE) {
            ViewFadeUtil.fadeOut(selfielevelcotnainer);
        } else {
            ViewFadeUtil.fadeOut(morefunccontianer);
            ViewFadeUtil.fadeIn(selfielevelcotnainer);
        }
        updateSelfieButtons();
    }

    @OnClick(R.id.settingbutton)
    void settingButtonClicked() {
        launchActivity(new Intent(CameraActivity.this, AppConfigsActivity.class));
    }

    @OnClick(R.id.touchtakesettingbutton)
    void touchCaptureSettingButtonClicked() {
        CameraPrefs.setTouchCaptureEnabled(CameraActivity.this, !CameraPrefs.isTouchCaptureEnabled(CameraActivity.this));
        updateTouchButton();
        if (CameraPrefs.isTouchCaptureEnabled(CameraActivity.this)) {
            touchscreenexpandtextview.setVisibility(View.VISIBLE);
            ViewAnimator.animate(touchscreenexpandtextview).fadeAlpha(1, 0).setDuration(300).setListener(new AnimationListeners.EndListener() {
                @Override
                public void onAnimationEnd() {
                    touchscreenexpandtextview.setAlpha(1);
                    touchscreenexpandtextview.setVisibility(View.GONE);
                }
            }).setStartDelay(2000).start();
        }
    }

    @OnClick(R.id.wanggebutton)
    void wanggeClicked() {
        if (gridlinesview.getVisibility() == View.VISIBLE) {
            CameraPrefs.setGridEnabled(CameraActivity.this, false);
        } else {
            CameraPrefs.setGridEnabled(CameraActivity.this, true);
        }
        updateGridLines();
    }
}
