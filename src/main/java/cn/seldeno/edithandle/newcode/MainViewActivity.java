/*
 * Runs the photo editing screen. A preview bitmap is shown on an OpenGL image surface, and the
 * bottom bar, the item lists and the seek bar all change one shared FilterAdjustments object; its
 * built command string is pushed back to the surface after changes. createImageView only builds
 * the surface. Only when the surface callback fires does onImageSurfaceReady reset state, size the
 * container, load the image and start thumbnail generation on an io thread. Each chosen item
 * records whether it is locked, and any locked choice marks the share button so that saving opens
 * the purchase panel instead. EventBus purchase events and activity results unlock lists, and the
 * ad helpers are only fed while ads are not removed.
 */
package cn.seldeno.edithandle.newcode;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import as.asd.adlibrary.purchase.AppPurchaseView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldeno.edithandle.newcode.view.MainBottomImageBar;

import com.luck.picture.lib.R;
import com.luck.picture.lib.permissions.RxPermissions;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import gartevex.edithandle.FuncBottomListView;
import gartevex.edithandle.filters.ColorBlendHorizonScrollView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

import unnamed.DataHolder;
import unnamed.Adjustment;
import unnamed.FilterAdjustments;
import unnamed.FilterItem;
import unnamed.ItemSelectListener;
import unnamed.ListConfig;
import unnamed.FloatValuesItem;
import unnamed.TextItem;
import unnamed.BlendSettings;
import unnamed.UrlItem;
import unnamed.FilterType;
import unnamed.PathItem;
import unnamed.ResourcePathItem;
import unnamed.ChromaticSettings;
import unnamed.FuncType;
import unnamed.PreviewBitmapHolder;
import unnamed.FilterCatalog;
import unnamed.BottomBarCallback;
import unnamed.AnalyticsTracker;
import unnamed.GlideApp;
import unnamed.AdLauncher;
import unnamed.ViewFadeUtil;
import unnamed.TintUtil;
import unnamed.SavePhotoTool;
import unnamed.PurchaseStore;
import unnamed.InterstitialAdHelper;
import unnamed.PrefsStore;
import unnamed.AdLoader;
import unnamed.AnimationListeners;
import unnamed.ViewAnimator;
import unnamed.NativeAdHelper;
import unnamed.BitmapUtil;
import unnamed.DimenUtil;

import util.MainTopBar;
import util.TwoLineSeekBar;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class MainViewActivity
        extends BaseActivity
        implements ItemSelectListener, BottomBarCallback, ColorBlendHorizonScrollView.ColorSelectListener, AdLoader.Listener, MainTopBar.MainTopBarCallBack
{
    /**
     * The active bottom-bar function. It decides which adjustment the seek bar drives, which item
     * list switchFilterType shows and which adjustment configureSeekBar loads. It starts as
     * LookupFilter, and initTopBar hands it to the bottom bar as the first selection.
     */
    FuncType currentFilterType = FuncType.LookupFilter;

    /**
     * The adjust item last picked from the adjust list (a FloatValuesItem). resetFilterState puts
     * it back to FILTER_NONE. While it is FILTER_NONE, configureSeekBar does not force the seek
     * bar visible in AdjustFilter mode.
     */
    private FilterType currentFilter = FilterType.FILTER_NONE;
    /**
     * These flags copy the locked field of the last item chosen in each group, set in
     * onItemSelected. updateTopBarState marks the share button as locked while any of them is true
     * and nothing has been purchased. resetFilterState clears them all.
     */
    private boolean lookupEnabled = false;
    private boolean addBlendEnabled = false;
    private boolean gradientEnabled = false;
    private boolean colorEnabled = false;
    private boolean grainEnabled = false;

    @BindView(R.id.bottomviewcontainer)
    FrameLayout bottomviewcontainer;
    @BindView(R.id.originiamgeview)
    ImageView originiamgeview;
    /**
     * Not bound by ButterKnife. createImageView builds it in code and replaces it on each call,
     * and onDestroy releases it. It stays null until loadDefaultImage runs, so onDestroy checks
     * for null first.
     */
    ImageGLSurfaceView glSurfaceView;
    @BindView(R.id.mainbottombar)
    MainBottomImageBar mainbottombar;
    /**
     * Each FuncBottomListView holds the items of one function. switchFilterType makes only the
     * list that matches the chosen function visible.
     */
    @BindView(R.id.hujifilterlistview)
    FuncBottomListView hujifilterlistview;
    @BindView(R.id.adjustlistview)
    FuncBottomListView adjustListView;
    @BindView(R.id.hujiaddblendfilterlistview)
    FuncBottomListView hujiaddblendfilterlistview;
    @BindView(R.id.hujithreedeffectlistview)
    FuncBottomListView hujithreedeffectlistview;
    @BindView(R.id.hujigrainfilterlistview)
    FuncBottomListView hujigrainfilterlistview;

    @BindView(R.id.colorfilterlistview)
    ColorBlendHorizonScrollView colorfilterlistview;
    @BindView(R.id.gradientfilterlistview)
    FuncBottomListView gradientfilterlistview;

    @BindView(R.id.rootview)
    FrameLayout rootview;
    @BindView(R.id.apppurchaseview)
    AppPurchaseView apppurchaseview;

    @BindView(R.id.closefilterlistviewbutton)
    ImageView closefilterlistviewbutton;

    @BindView(R.id.mainLayout)
    FrameLayout mimageContainer;

    @BindView(R.id.randomfilterbutton)
    ImageButton randomfilterbutton;

    @BindView(R.id.filterlistviewcontainer)
    FrameLayout filterlistviewcontainer;

    @BindView(R.id.adcontainer)
    FrameLayout adContainerView;

    @BindView(R.id.showProgressTextView)
    TextView showProgressTextView;
    @BindView(R.id.adbutton)
    ImageButton adbutton;
    @BindView(R.id.seekbar)
    TwoLineSeekBar mSeekbar;

    @OnClick(R.id.adbutton)
    void onAdBUttonClicked()
    {
        // Both calls use DataHolder.adPackageName. onCreate shows this button only when an ad icon
        // URL exists, nothing is purchased and that package is not installed.
        AnalyticsTracker.logEvent("OnAdButtonClicked", "package", DataHolder.adPackageName);
        AdLauncher.launch(DataHolder.adPackageName, this);
    }


    @BindView(R.id.topbar)
    MainTopBar topbar;
    /**
     * Holds every adjustment value and every chosen resource. resetFilterState swaps in a new
     * instance, so values set earlier are dropped. Its buildCommand output goes to
     * glSurfaceView.setFilterWithConfig and is also used when saving the full image.
     */
    FilterAdjustments filterManager;

    @Override
    public void onBackPressed()
    {
        // The back key goes through finishWithAnimation, which calls maybeShowAd before the base
        // class finishes the activity.
        finishWithAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.pinkanaloglook.uselfiecamera.R.layout.activity_main_new);
        // Binding must happen before any bound view is touched. Every init call below uses bound
        // fields.
        ButterKnife.bind(this);
        // The native ad listener is only attached while ads are not removed. Clearing it otherwise
        // stops ad callbacks from reaching this screen.
        if (!PurchaseStore.isAdRemoved(this))
        {
            NativeAdHelper.getInstance().setAdListener(this);
            adContainerView.setVisibility(VISIBLE);
        } else
        {
            NativeAdHelper.getInstance().setAdListener(null);
        }
        // Order matters. initFilterLists calls resetFilterState, which already updates
        // mainbottombar and topbar, so both must be bound by then. loadDefaultImage comes after
        // the lists, because the surface callback later fills hujifilterlistview with thumbnails.
        initTopBar();
        initFilterLists();
        initImageTouch();
        loadDefaultImage();
        applyTypeface();
        // Registration lets onMessageEvent receive Boolean purchase events on the main thread. It
        // is undone in onDestroy.
        EventBus.getDefault().register(this);
        TintUtil.tintImageViewRes(this, closefilterlistviewbutton, R.color.bgcolor_gray);

        // Any Throwable while checking or loading the icon is only printed. In that case the ad
        // button keeps whatever visibility it had before.
        try
        {
            // All four checks must pass: a non-empty icon URL, no purchase, and the advertised
            // package not installed. Otherwise the button is hidden.
            if (DataHolder.adIconUrl != null
                    && DataHolder.adIconUrl.length() > 0
                    && !PrefsStore.isPurchased(this)
                    && !DimenUtil.isAppInstalled(this, DataHolder.adPackageName))
            {
                GlideApp
                        .with(this)
                        .asGif()
                        .apply(RequestOptions.formatOf(DecodeFormat.DEFAULT))
                        .load(DataHolder.adIconUrl)
                        .into(adbutton);
                adbutton.setVisibility(VISIBLE);
            } else
            {
                adbutton.setVisibility(GONE);
            }
        } catch (Throwable ignore)
        {
            ignore.printStackTrace();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Tear-down: the purchase view is disposed, the EventBus subscription is dropped, any
        // progress dialog is dismissed and the GL surface is released if one was created.
        apppurchaseview.dispose();
        EventBus.getDefault().unregister(this);
        dismissProgressDialog();
        if (glSurfaceView != null)
        {
            glSurfaceView.release();
        }
    }

    /**
     * Builds thumbnails for the lookup list off the main thread. One small scaled copy of the
     * source is saved, and every non-ad item first points at it. Then each item's filter runs on
     * that copy, and each result is emitted as a map of image path and list position. A single
     * emission with position -1 comes before the per-item ones.
     */
    private void generateThumbnails(final Bitmap srcBitmap)
    {
        Observable.create(new ObservableOnSubscribe<HashMap<String, Object>>()
            {
                @Override
                public void subscribe(ObservableEmitter<HashMap<String, Object>> o)
                {
                    SavePhotoTool.clearCache(MainViewActivity.this);
                    ArrayList<FilterItem> fl = hujifilterlistview.getFilterList();

                    // The third argument keeps the source aspect ratio against the fixed 150,
                    // using integer division. For a 1400x1050 source it is 1050*150/1400 = 112.
                    Bitmap onlyThumbBitmap = BitmapUtil.scale(srcBitmap, false, srcBitmap.getHeight() * 150 / srcBitmap.getWidth(), 150);
                    // The current time in the file name keeps each run's base thumbnail apart from
                    // earlier ones.
                    File thumbOfBitmap = SavePhotoTool.getCaptureFile(String.valueOf(System.currentTimeMillis()) + "thumbbmp.jpg");
                    BitmapUtil.saveToFile(onlyThumbBitmap, thumbOfBitmap);
                    FilterItem fi;

                    // Ad items keep their own image. Every other item is pointed at the unfiltered
                    // thumbnail until its filtered version arrives.
                    for (int i = 0; i < fl.size(); i += 1)
                    {
                        fi = fl.get(i);
                        if (fi.filterType != FilterType.FILTER_AD)
                            fi.imageUrl = thumbOfBitmap.getAbsolutePath();
                    }
                    // position -1 tells the list to show the unfiltered thumbnail everywhere first
                    HashMap<String, Object> m = new HashMap<>();
                    m.put("image", "");
                    m.put("position", -1);
                    o.onNext(m);
                    for (int i = 0; i < fl.size(); i += 1)
                    {
                        fi = fl.get(i);
                        if (fi.filterType == FilterType.FILTER_AD) continue;
                        // Every non-ad entry is treated as a UrlItem. initFilterLists fills this
                        // list with the ad item plus FilterCatalog.getLookupItems.
                        UrlItem lf = (UrlItem) fi;

                        // The label index counts the ad item too. With one ad item first, the
                        // first lookup entry is labelled "F1"; an entry with an empty url is
                        // labelled "NONE".
                        if (lf.url.equals("")) lf.label = "NONE";
                        else lf.label = "F" + String.valueOf(i);

                        String thisCmd = "@adjust lut " + lf.url;

                        // IFIMAGE items pass their key as the whole effect command. Other items
                        // wrap their LUT path in an "@adjust lut" command. Both run at intensity
                        // 1.0 on the small thumbnail, not on the full image.
                        Bitmap newBitmap = CGENativeLibrary.filterImage_MultipleEffects(onlyThumbBitmap, lf.filterType == FilterType.IFIMAGE ? lf.key : thisCmd, 1.0f);

                        // The index is put before the timestamp, so thumbnails written in the same
                        // millisecond still get distinct files.
                        File thumbOfBitmap1 = SavePhotoTool.getCaptureFile(String.valueOf(i) + String.valueOf(System.currentTimeMillis()) + ".jpg");
                        BitmapUtil.saveToFile(newBitmap, thumbOfBitmap1);
                        // A fresh map is used for each emission, because the previous map has
                        // already been handed downstream.
                        m = new HashMap<>();
                        m.put("image", thumbOfBitmap1.getAbsolutePath());
                        m.put("position", i);
                        o.onNext(m);
                    }
                }
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>()
                {
                    // A negative position refreshes the whole list so the placeholder thumbnails
                    // show. Any other position replaces only that row's image with the filtered
                    // file path.
                    public void onThumbnailsLoaded(HashMap<String, Object> stringObjectHashMap)
                    {
                        String image = (String) stringObjectHashMap.get("image");
                        int position = (int) stringObjectHashMap.get("position");
                        if (position < 0)
                        {
                            hujifilterlistview.refresh();
                        } else
                        {
                            hujifilterlistview.updateItem(position, image);
                        }
                    }

                    @Override
                    public void accept(Object o)
                    {
                        onThumbnailsLoaded((HashMap<String, Object>) o);
                    }
                });
    }

    /**
     * Sends a live seek-bar value to the adjustment that matches the active function, then
     * refreshes the bottom bar. Level adjustments are skipped here and applied only on release by
     * applyLevelValue. For a function not listed, no value changes but the bar still refreshes.
     */
    private void applyFilterValue(float v)
    {
        if (currentFilterType == FuncType.AdjustFilter)
        {
            if (currentFilter != FilterType.LEVEL_Dark && currentFilter != FilterType.LEVEL_Light)
                filterManager.updateAdjustment(v, currentFilter, glSurfaceView);
        } else if (currentFilterType == FuncType.LightShadowFilter)
        {
            filterManager.updateAdjustment(v, FilterType.AddBlend, glSurfaceView);
        } else if (currentFilterType == FuncType.LookupFilter)
        {
            // hasCommand picks between the IFIMAGE and FILTER_LOOKUP adjustments. This mirrors the
            // two kinds of lookup item in onItemSelected, where one item sets an extra command and
            // the other sets a LUT path.
            if (filterManager.hasCommand())
                filterManager.updateAdjustment(v, FilterType.IFIMAGE, glSurfaceView);
            else
                filterManager.updateAdjustment(v, FilterType.FILTER_LOOKUP, glSurfaceView);
        } else if (currentFilterType == FuncType.GrainFilter)
            filterManager.updateAdjustment(v, FilterType.Grain, glSurfaceView);
        else if (currentFilterType == FuncType.ColorFilter)
            filterManager.updateAdjustment(v, FilterType.ColorBlend, glSurfaceView);
        else if (currentFilterType == FuncType.ThreeD_EffectFilter)
            filterManager.updateAdjustment(v, FilterType.ThreeD_Effect, glSurfaceView);
        else if (currentFilterType == FuncType.GradientFilter)
            filterManager.updateAdjustment(v, FilterType.Gradient, glSurfaceView);
        mainbottombar.applyFilterState(filterManager);
    }

    // Level filters are only applied once the seek bar is released
    private void applyLevelValue(float v)
    {
        if (currentFilterType == FuncType.AdjustFilter
                && (currentFilter == FilterType.LEVEL_Dark || currentFilter == FilterType.LEVEL_Light))
        {
            filterManager.updateAdjustment(v, currentFilter, glSurfaceView);
            mainbottombar.applyFilterState(filterManager);
        }
    }

    /**
     * Switches the active function. The seek bar is configured first. NONEFILTER wipes all state
     * and renders the plain image; any other function slides the list container in. The seven
     * visibility checks then leave at most one list showing, and for NONEFILTER none match, so
     * every list is hidden.
     */
    private void switchFilterType(FuncType newFilterType)
    {
        currentFilterType = newFilterType;
        configureSeekBar(currentFilterType);

        if (newFilterType == FuncType.NONEFILTER)
        {
            resetFilterState();
            // resetFilterState has just built a new FilterAdjustments, so this command carries
            // none of the earlier effects.
            glSurfaceView.setFilterWithConfig(filterManager.buildCommand());
            mainbottombar.applyFilterState(filterManager);
            updateTopBarState();
        } else
        {
            // The height is 0 before the container's first layout. The 170dp fallback gives the
            // slide-in animation a distance to travel.
            int h = filterlistviewcontainer.getHeight();
            if (h == 0)
            {
                h = DimenUtil.dpToPx(this, 170);
            }
            filterlistviewcontainer.setVisibility(VISIBLE);
            ViewAnimator.animate(filterlistviewcontainer).fadeAlpha(0.0f, 1.0f).translateY(h, 0.0f).setDuration(300L).decelerate().start();
        }

        if (newFilterType == FuncType.LookupFilter) hujifilterlistview.setVisibility(VISIBLE);
        else hujifilterlistview.setVisibility(GONE);

        if (newFilterType == FuncType.AdjustFilter) adjustListView.setVisibility(VISIBLE);
        else adjustListView.setVisibility(GONE);

        if (newFilterType == FuncType.LightShadowFilter)
            hujiaddblendfilterlistview.setVisibility(VISIBLE);
        else hujiaddblendfilterlistview.setVisibility(GONE);

        if (newFilterType == FuncType.GrainFilter)
            hujigrainfilterlistview.setVisibility(VISIBLE);
        else hujigrainfilterlistview.setVisibility(GONE);

        if (newFilterType == FuncType.ColorFilter)
            colorfilterlistview.setVisibility(VISIBLE);
        else colorfilterlistview.setVisibility(GONE);
        if (newFilterType == FuncType.ThreeD_EffectFilter)
            hujithreedeffectlistview.setVisibility(VISIBLE);
        else hujithreedeffectlistview.setVisibility(GONE);
        if (newFilterType == FuncType.GradientFilter)
            gradientfilterlistview.setVisibility(VISIBLE);
        else gradientfilterlistview.setVisibility(GONE);
    }


    private void updateProgressText(float value)
    {
        // The pattern gives at least one integer digit and exactly two decimals. For example, 0.5
        // shows as "0.50" and 12.5 as "12.50".
        DecimalFormat df = new DecimalFormat("##0.00");
        String str = df.format(value);
        showProgressTextView.setText(str);
        ViewFadeUtil.fadeIn(showProgressTextView);
    }

    /**
     * Loads the stored adjustment for a function into the seek bar. The bar is reset, its range
     * and default are set, and then its current value is restored, so returning to a function
     * shows the value left there. For NONEFILTER or any unlisted function, f stays null and the
     * bar is left as it was.
     */
    private void configureSeekBar(FuncType filterType)
    {
        Adjustment f = null;

        if (filterType == FuncType.AdjustFilter)
        {
            if (currentFilter != FilterType.FILTER_NONE)
            {
                mSeekbar.setAlpha(1.0f);
                mSeekbar.setVisibility(VISIBLE);
            }
            f = filterManager.getAdjustment(currentFilter);
        } else if (filterType == FuncType.LookupFilter)
        {
            f = filterManager.getAdjustment(FilterType.FILTER_LOOKUP);
        } else if (filterType == FuncType.LightShadowFilter)
        {
            f = filterManager.getAdjustment(FilterType.AddBlend);
        } else if (filterType == FuncType.ColorFilter)
        {
            f = filterManager.getAdjustment(FilterType.ColorBlend);
        } else if (filterType == FuncType.GrainFilter)
        {
            f = filterManager.getAdjustment(FilterType.Grain);
        } else if (filterType == FuncType.ThreeD_EffectFilter)
        {
            f = filterManager.getAdjustment(FilterType.ThreeD_Effect);
        } else if (filterType == FuncType.GradientFilter)
        {
            f = filterManager.getAdjustment(FilterType.Gradient);
        }

        if (f != null)
        {
            mSeekbar.reset();
            mSeekbar.setRange(f.minValue, f.maxValue, f.defaultValue, f.stepValue);
            mSeekbar.setValue(f.value);
        }
    }


    private void loadDefaultImage()
    {
        // PreviewBitmapHolder.previewBitmap is static. A bitmap already placed there is reused,
        // and the bundled asset is only loaded, and scaled with 1400, when it is null.
        if (PreviewBitmapHolder.previewBitmap == null)
        {
            Bitmap bmp = SavePhotoTool.loadAsset(this, "resetimage5.jpg");
            PreviewBitmapHolder.previewBitmap = BitmapUtil.scaleBitmap(bmp, 1400.0F);
        }
        // The surface is created here, but the image is only applied later, when its surface
        // callback runs onImageSurfaceReady.
        createImageView();
    }

    private void initTopBar()
    {
        topbar.setMainTopBarCallBack(this);

        topbar.setCamerabuttonRes(R.drawable.icon_back);
        topbar.setButtonColor(R.color.bgcolor_gray);

        mainbottombar.setBottomBarCallBack(this);
        // The bottom bar starts with the function in currentFilterType, which is LookupFilter on
        // first launch.
        mainbottombar.setBottomButtonSelectedWithFuncType(currentFilterType);

    }

    private void initFilterLists()
    {
        // Runs first so that filterManager exists before the seek bar listener and the lists can
        // use it.
        resetFilterState();

        colorfilterlistview.setListener(this);
        colorfilterlistview.setColorList(FilterCatalog.getColorPalette());


        // The gradient, 3D and grain lists share the same round-item configuration with a slider.
        // Only the catalog items differ.
        ListConfig fc = ListConfig.createDefault(this)
                .setListener(this)
                .setCircleShape(true).setPadding(2)
                .setTextColor(Color.WHITE)
                .setSelectIndicator(false)
                .setLockColor(R.color.bgcolor_gray)
                .setItems(FilterCatalog.getGradientFilters())
                .setShowSlider(true);
        gradientfilterlistview.setConfig(fc);

        fc = ListConfig.createDefault(this)
                .setListener(this)
                .setCircleShape(true).setPadding(2)
                .setTextColor(Color.WHITE)
                .setSelectIndicator(false)
                .setLockColor(R.color.bgcolor_gray)
                .setItems(FilterCatalog.getThreeDFilters())
                .setShowSlider(true);
        hujithreedeffectlistview.setConfig(fc);

        fc = ListConfig.createDefault(this)
                .setListener(this).setCircleShape(true)
                .setPadding(2)
                .setTextColor(Color.WHITE)
                .setSelectIndicator(false)
                .setLockColor(R.color.bgcolor_gray)
                .setItems(FilterCatalog.getGrainFilters())
                .setShowSlider(true);
        hujigrainfilterlistview.setConfig(fc);

        // The add-blend list mixes the ad item put in by addAdFilter with TextItem entries, so an
        // untyped list holds both.
        ArrayList fil = new ArrayList<>();
        FilterCatalog.addAdFilter(fil, this);
        fil.addAll(FilterCatalog.getAddBlendItems());


        fc = ListConfig.createDefault(this)
                .setListener(this)
                .setCircleShape(true)
                .setPadding(2)
                .setTextColor(Color.WHITE)
                .setSelectIndicator(false)
                .setLockColor(R.color.bgcolor_gray)
                .setItems(fil)
                .setShowSlider(true);

        hujiaddblendfilterlistview.setConfig(fc);
        // The unlock state comes from prefs at start-up. onMessageEvent and onActivityResult
        // update it later.
        hujiaddblendfilterlistview.setHasPurchase(PrefsStore.isAddBlendUnlocked(this));

        // The adjust list uses square tinted icons with a selected tint and no slider. It is
        // configured through fc.apply and not setConfig.
        fc = ListConfig.createDefault(this)
                .setListener(this).setPadding(15)
                .setCircleShape(false)
                .setTextColor(Color.WHITE)
                .setSelectIndicator(false)
                .setLockColor(R.color.bgcolor_gray)
                .setUseSelectedTint(true)
                .setSelectedTint(getResources().getColor(R.color.bgcolor))
                .setTintEnabled(true)
                .setTintColor(getResources().getColor(R.color.bgcolor_gray))
                .setItems(FilterCatalog.getAdjustItems())
                .setShowSlider(false);
        fc.apply(adjustListView);

        // Like the add-blend list, the lookup list gets the ad item in front. generateThumbnails
        // relies on this layout, skipping FILTER_AD entries and casting the rest to UrlItem.
        ArrayList lookupfil = new ArrayList<>();
        FilterCatalog.addAdFilter(lookupfil, this);
        lookupfil.addAll(FilterCatalog.getLookupItems());

        fc = ListConfig.createDefault(this)
                .setCircleShape(true)
                .setTextColor(Color.WHITE)
                .setPadding(2)
                .setListener(this)
                .setLockColor(R.color.bgcolor_gray)
                .setSelectIndicator(false)
                .setItems(lookupfil);

        hujifilterlistview.setConfig(fc);
        hujifilterlistview.setHasPurchase(PrefsStore.isFilterUnlocked(this));

        // While dragging, the value is shown and applied live. On release the label fades and
        // level adjustments are applied. The second value from the bar is not used.
        mSeekbar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener()
        {
            @Override
            public void onSeekStarted()
            {
            }

            @Override
            public void onSeekChanged(float v1, float v2)
            {
                updateProgressText(v1);
                applyFilterValue(v1);
            }

            @Override
            public void onSeekStopped(float v1, float v2)
            {
                ViewFadeUtil.fadeOut(showProgressTextView);
                applyLevelValue(v1);
            }
        });

    }

    private void initImageTouch()
    {

        // Holding a finger on the image shows the unfiltered original
        mimageContainer.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent)
            {

                // Pressing down puts the original image view above the GL surface. Moves keep that
                // state. Release, cancel and any other action bring the filtered surface back.
                // Returning true keeps the gesture's later events coming to this listener.
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        originiamgeview.setVisibility(VISIBLE);
                        originiamgeview.bringToFront();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        glSurfaceView.bringToFront();
                        glSurfaceView.setVisibility(VISIBLE);
                        originiamgeview.setVisibility(GONE);
                }
                return true;
            }
        });

    }

    /**
     * Replaces any previous surface: it is removed from the container and released before a new
     * one fills the container. This keeps only one GL surface alive at a time. The surface
     * callback is moved onto the UI thread, because onImageSurfaceReady changes views.
     */
    private void createImageView()
    {

        if (glSurfaceView != null)
        {
            mimageContainer.removeView(glSurfaceView);
            glSurfaceView.release();
            glSurfaceView = null;
        }

        glSurfaceView = new ImageGLSurfaceView(this, null);

        mimageContainer.addView(glSurfaceView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        glSurfaceView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback()
        {
            @Override
            public void surfaceCreated()
            {
                MainViewActivity.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        onImageSurfaceReady();
                    }
                });
            }
        });
    }

    private void onImageSurfaceReady()
    {
        // This order matters. State is reset, the container is sized to the bitmap, thumbnails
        // start, the original view gets the same bitmap for the touch comparison, and the surface
        // gets the bitmap before the (now empty) filter command.
        resetFilterState();
        adjustImageContainer();
        generateThumbnails(PreviewBitmapHolder.previewBitmap);
        originiamgeview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        originiamgeview.setImageBitmap(PreviewBitmapHolder.previewBitmap);
        glSurfaceView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
        glSurfaceView.setImageBitmap(PreviewBitmapHolder.previewBitmap);
        glSurfaceView.setFilterWithConfig(filterManager.buildCommand());
    }


    @Override
    public void onFuncTypeSelected(FuncType v)
    {
        // The purchase panel is closed before any function switch, so it never stays over a newly
        // opened list.
        hidePurchaseView();
        switchFilterType(v);
    }

    // Fits the image container to the bitmap's aspect ratio in the space above the bottom bar
    private void adjustImageContainer()
    {
        if (PreviewBitmapHolder.previewBitmap != null)
        {
            // The horizontal margin is 0dp, so the usable width equals the screen width. The 20dp
            // vertical margin is added to the bottom container's height.
            int margin = DimenUtil.dpToPx(this, 0);
            int vMargin = DimenUtil.dpToPx(this, 20);

            int h = bottomviewcontainer.getHeight();
            if (h == 0)
            {
                h = DimenUtil.dpToPx(this, 170);
            }
            h += vMargin;

            // Example with a 1080x1920 screen, a 400px bottom container and 60px of margin: the
            // space is 1080x1460. A 1400x1050 bitmap has ratio 1.33, which is not below 0.74, so
            // scale = 1400/1080 and the container becomes 1080x810.
            int screenH = getResources().getDisplayMetrics().heightPixels - h;
            int screenW = getResources().getDisplayMetrics().widthPixels;

            float width = screenW - margin * 2;
            float height = screenH - margin * 2;

            Point point = new Point();
            point.x = (int) width;
            point.y = (int) height;
            float bmpw = PreviewBitmapHolder.previewBitmap.getWidth();
            float bmph = PreviewBitmapHolder.previewBitmap.getHeight();
            float scalew = bmpw / width;
            float scaleh = bmph / height;
            float scale = scalew;
            // Comparing aspect ratios picks the larger of the two scale factors. The bitmap is
            // divided by it, so it fits both the width and the height of the free space.
            if (bmpw / bmph < width / height)
            {
                scale = scaleh;
            }

            point.x = (int) (bmpw / scale);
            point.y = (int) (bmph / scale);

            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayoutParams.width = point.x;
            frameLayoutParams.height = point.y;
            frameLayoutParams.gravity = Gravity.CENTER;
            mimageContainer.setLayoutParams(frameLayoutParams);
        }
    }

    private void exitActivity()
    {
        finishWithAnimation();
    }

    @Override
    protected void finishWithAnimation()
    {
        // maybeShowAd comes from the base class and runs before the finish animation on every exit
        // path, since back press and the camera button both end up here.
        maybeShowAd();
        super.finishWithAnimation();
    }

    /**
     * Returns true only when the rating dialog was actually shown. The save callback uses this to
     * choose between a toast and the share chooser. The dialog is recorded as shown before it
     * opens, and pressing Ok also records the rating.
     */
    private boolean showRatingDialog()
    {
        boolean ret = false;
        if (PreviewBitmapHolder.shouldShowRateDialog(this))
        {
            ret = true;
            PreviewBitmapHolder.onRateDialogShown(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("")
                    .setMessage(getResources().getString(R.string.dlg_fivestar_content))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            AdLauncher.launch(MainViewActivity.this);
                            dialog.dismiss();
                            PreviewBitmapHolder.onRated(MainViewActivity.this);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        return ret;
    }


    /**
     * Drops every effect by creating a new FilterAdjustments, clears the selection in every list
     * and the color strip, and clears all lock flags. It ends with updateTopBarState, which also
     * hides the purchase panel. Callers must push a new command to the surface themselves.
     */
    private void resetFilterState()
    {
        currentFilter = FilterType.FILTER_NONE;
        filterManager = new FilterAdjustments();
        mainbottombar.applyFilterState(filterManager);

        hujifilterlistview.clearItems();
        adjustListView.clearItems();
        gradientfilterlistview.clearItems();
        hujiaddblendfilterlistview.clearItems();
        hujigrainfilterlistview.clearItems();
        hujithreedeffectlistview.clearItems();
        colorfilterlistview.clearSelection();

        lookupEnabled = false;
        addBlendEnabled = false;
        gradientEnabled = false;
        colorEnabled = false;
        grainEnabled = false;
        updateTopBarState();
    }

    private void applyTypeface()
    {
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "Helvetica Condensed Bold.ttf");
        showProgressTextView.setTypeface(myTypeface);
    }

    // Marks the share button as locked while any chosen item still needs a purchase
    private void updateTopBarState()
    {
        // && binds tighter than ||. The button is therefore unmarked when no lock flag is set, or
        // when a purchase exists, whatever the flags say.
        if (!gradientEnabled
                && !lookupEnabled
                && !colorEnabled
                && !addBlendEnabled
                && !grainEnabled || PrefsStore.isPurchased(this))
        {
            topbar.setShareButtonSelected(false, R.color.bgcolor_gray);
        } else
        {
            topbar.setShareButtonSelected(true, R.color.ios7_white);
        }

        hidePurchaseView();
    }

    /**
     * Only acts while the panel is visible. It slides down by its own height and becomes GONE only
     * when the animation ends.
     */
    private void hidePurchaseView()
    {

        if (apppurchaseview.getVisibility() == VISIBLE)
        {
            ViewAnimator.animate(apppurchaseview).translateY(0, apppurchaseview.getHeight()).setDuration(200).setListener(new AnimationListeners.EndListener()
            {
                @Override
                public void onAnimationEnd()
                {
                    apppurchaseview.setVisibility(GONE);
                }
            }).start();
        }

    }

    private void showPurchaseView()
    {
        // The panel's height is 0 before its first layout. The 80dp fallback gives the slide-up a
        // start offset. The filter button visibility is refreshed on every call, even when the
        // panel is already shown.
        if (apppurchaseview.getVisibility() != VISIBLE)
        {
            apppurchaseview.setVisibility(VISIBLE);
            int h = apppurchaseview.getHeight();
            if (h == 0)
            {
                h = DimenUtil.dpToPx(this, 80);
            }
            ViewAnimator.animate(apppurchaseview).translateY(h, 0).setDuration(200).start();
        }

        apppurchaseview.updateFilterButtonVisibility();
    }


    @Override
    public void onCameraButtonClicked(MainTopBar v)
    {
        exitActivity();
    }

    @Override
    public void onShareButtonClicked(MainTopBar v)
    {
        saveFilteredImage();
    }


    /**
     * A marked share button means locked items are in use. The click then only toggles the
     * purchase panel, with a toast when opening it, and nothing is saved. Otherwise storage
     * permission is requested, and the full preview bitmap is filtered with the current command
     * and saved.
     */
    public void saveFilteredImage()
    {

        if (topbar.getShareButtonSelected())
        {
            if (apppurchaseview.getVisibility() == VISIBLE)
            {
                hidePurchaseView();
            } else
            {
                Toast.makeText(this, "Please unlock all!", Toast.LENGTH_SHORT).show();
                showPurchaseView();
            }
            return;
        }


        showProgressDialog("Saving...");
        try
        {
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Object>()
                    {
                        public void onPermissionResult(Boolean permissionGranted)
                        {
                            if (permissionGranted)
                            {
                                showProgressDialog("Saving...");
                                // Saving filters PreviewBitmapHolder.previewBitmap at full
                                // intensity, not the screen view, so the saved file has the
                                // bitmap's own resolution.
                                final Bitmap blendedImage = CGENativeLibrary.filterImage_MultipleEffects(PreviewBitmapHolder.previewBitmap, filterManager.buildCommand(), 1.0f);
                                SavePhotoTool.savePhoto(MainViewActivity.this, blendedImage, true, null, new SavePhotoTool.SaveCallback()
                                {
                                    @Override
                                    public void onSaved(boolean suc, String path)
                                    {
                                        // If the rating dialog opens, the user only gets a toast.
                                        // Otherwise a share chooser opens for the saved file. The
                                        // progress dialog is dismissed in both cases.
                                        if (showRatingDialog())
                                        {
                                            Toast.makeText(MainViewActivity.this, "Photo save successfully", Toast.LENGTH_SHORT).show();
                                        } else
                                        {
                                            Intent sharintent = new Intent(Intent.ACTION_SEND);
                                            sharintent.setType("image/jpeg");
                                            sharintent.putExtra(Intent.EXTRA_STREAM, SavePhotoTool.getShareUri(MainViewActivity.this, new File(path)));
                                            // The read grant lets the chosen app open the content
                                            // URI from getShareUri.
                                            sharintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            startActivity(Intent.createChooser(sharintent, "Select"));
                                        }
                                        dismissProgressDialog();
                                    }
                                });
                            } else
                            {
                                dismissProgressDialog();
                            }
                        }

                        @Override
                        public void accept(Object o)
                        {
                            onPermissionResult((Boolean) o);
                        }
                    });
        } catch (Throwable r)
        {
            dismissProgressDialog();
        }
    }

    @Override
    public void onDeselected()
    {

    }

    @Override
    public void onColorSelected(BlendSettings fl)
    {
        // The chosen color goes straight into filterManager and is rendered. No lock flag is
        // touched here, unlike the branches of onItemSelected.
        filterManager.setBlendSettings(fl);
        glSurfaceView.setFilterWithConfig(filterManager.buildCommand());
        mainbottombar.applyFilterState(filterManager);
    }

    @Override
    public void onAdClicked(AdLoader v)
    {

    }

    @Override
    public void onAdFailed(AdLoader v)
    {

    }

    @Override
    public void onAdLoaded(AdLoader v)
    {

    }

    /**
     * Dispatches on the item's runtime class. An adjust item only records currentFilter, and its
     * value comes from the seek bar. Every other kind stores its lock state in its group's flag,
     * writes its resource into filterManager and renders again. All paths finish by reconfiguring
     * the seek bar and updating both bars.
     */
    @Override
    public void onItemSelected(FilterItem fl)
    {
        // A failure while logging is printed and ignored, so the selection still takes effect.
        try
        {
            AnalyticsTracker.logEvent("\u7d20\u6750\u70b9\u51fb\u4e8b\u4ef6", fl.filterType.getLabel(), fl.label);
        } catch (Throwable f)
        {
            f.printStackTrace();
        }

        if (fl instanceof FloatValuesItem)
        {
            currentFilter = fl.filterType;
        } else if (fl instanceof UrlItem)
        {
            lookupEnabled = fl.locked;
            UrlItem lf = (UrlItem) fl;

            // Lookup items of type FILTER_LOOKUP set a LUT path and clear the extra command. Other
            // url items do the reverse with their key, so only one of the two is set at a time.
            if (lf.filterType == FilterType.FILTER_LOOKUP)
            {
                filterManager.setLutPath(lf.url);
                filterManager.setExtraCommand("");
            } else
            {
                filterManager.setLutPath("");
                filterManager.setExtraCommand(lf.key);
            }

            glSurfaceView.setFilterWithConfig(filterManager.buildCommand());
        } else if (fl instanceof TextItem)
        {
            addBlendEnabled = fl.locked;
            TextItem lgf = (TextItem) fl;
            filterManager.setBlendImagePath(lgf.text);
            glSurfaceView.setFilterWithConfig(filterManager.buildCommand());
        } else if (fl instanceof ResourcePathItem)
        {
            colorEnabled = fl.locked;
            ResourcePathItem lgf = (ResourcePathItem) fl;
            filterManager.setColorDodgePath(lgf.resourcePath);
            glSurfaceView.setFilterWithConfig(filterManager.buildCommand());
        } else if (fl instanceof ChromaticSettings)
        {
            grainEnabled = fl.locked;
            ChromaticSettings lgf = (ChromaticSettings) fl;
            filterManager.setChromaticSettings(lgf);
            glSurfaceView.setFilterWithConfig(filterManager.buildCommand());
        } else if (fl instanceof PathItem)
        {
            gradientEnabled = fl.locked;
            PathItem lgf = (PathItem) fl;
            filterManager.setOverlayPath(lgf.path);
            glSurfaceView.setFilterWithConfig(filterManager.buildCommand());
        }

        // The seek bar is reloaded for the active function, so after an adjust pick it shows that
        // adjustment's range and value.
        configureSeekBar(currentFilterType);
        mainbottombar.applyFilterState(filterManager);
        updateTopBarState();
    }

    @OnClick(R.id.randomfilterbutton)
    void onRandomFilterButtonClicked()
    {
        // Starts from a clean state and then layers random effects. About a 3 in 10 chance of the
        // sixth 3D effect at 0.5. One add-blend always at 0.3. A 6 in 10 chance of the first
        // palette color at 0.15, and otherwise 2 in 10 of the rest (8% overall) for a random
        // gradient at 0.2. Contrast is always 1.5. Draws of 7, 8 or 9 (3 in 10) add vignette 0.5
        // and set the flag.
        resetFilterState();
        Random random = new Random();
        if (random.nextInt(10) < 3)
        {
            filterManager.getAdjustment(FilterType.ThreeD_Effect).value = 0.5f;
            ArrayList<ChromaticSettings> effects = FilterCatalog.getThreeDFilters();
            filterManager.setChromaticSettings(effects.get(5));
        }
        ArrayList<TextItem> blends = FilterCatalog.getAddBlendItems();
        int blendIndex = random.nextInt(blends.size());
        TextItem blend = blends.get(blendIndex);
        if (blend != null)
        {
            // The shown list may start with a promo item ahead of the blends.
            hujiaddblendfilterlistview.setItemSelected(blendIndex + hujiaddblendfilterlistview.getFilterList().size() - blends.size());
            filterManager.setBlendImagePath(blend.text);
            filterManager.getAdjustment(FilterType.AddBlend).value = 0.3f;
        }
        if (random.nextInt(10) < 6)
        {
            BlendSettings color = FilterCatalog.getColorPalette().get(0);
            colorfilterlistview.setItemSelect(color);
            filterManager.setBlendSettings(color);
            filterManager.getAdjustment(FilterType.ColorBlend).value = 0.15f;
        } else if (random.nextInt(10) < 2)
        {
            int gradientIndex = random.nextInt(FilterCatalog.getGradientFilters().size());
            PathItem gradient = FilterCatalog.getGradientFilters().get(gradientIndex);
            gradientfilterlistview.setItemSelected(gradientIndex);
            filterManager.setOverlayPath(gradient.path);
            filterManager.getAdjustment(FilterType.Gradient).value = 0.2f;
        }
        filterManager.getAdjustment(FilterType.CONTRAST).value = 1.5f;
        if (random.nextInt(10) > 6)
        {
            filterManager.getAdjustment(FilterType.VIGNETTE).value = 0.5f;
            filterManager.setFlag(true);
        }
        String command = filterManager.buildCommand();
        // Only one render happens, after all the random values are set.
        glSurfaceView.setFilterWithConfig(command);
        mainbottombar.applyFilterState(filterManager);
    }

    @OnClick(R.id.closefilterlistviewbutton)
    void closeFilterContainerClicked()
    {
        // Slides the list container down by its own height. It becomes GONE when the animation
        // ends, and switchFilterType brings it back.
        ViewAnimator.animate(filterlistviewcontainer).translateY(0.0f, filterlistviewcontainer.getHeight()).setDuration(300L).decelerate().setListener(new AnimationListeners.EndListener()
        {
            @Override
            public void onAnimationEnd()
            {
                filterlistviewcontainer.setVisibility(GONE);
            }
        }).start();
    }

    /**
     * The Boolean's value is ignored, and each event re-reads purchase state. Unlocked lists drop
     * their locks. When ads are removed, the ad listener is cleared, the purchase panel is hidden
     * and the share button is unmarked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Boolean event)
    {
        if (PrefsStore.isAddBlendUnlocked(this))
        {
            hujiaddblendfilterlistview.setHasPurchase(true);
        }

        if (PrefsStore.isFilterUnlocked(this))
        {
            hujifilterlistview.setHasPurchase(true);
        }

        if (PurchaseStore.isAdRemoved(this))
        {
            NativeAdHelper.getInstance().setAdListener(null);
            hidePurchaseView();
            topbar.setShareButtonSelected(false, R.color.bgcolor_gray);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Ads are requested again on every resume while they are not removed. Otherwise the same
        // purchase handling as an EventBus event runs.
        if (!PurchaseStore.isAdRemoved(this))
        {
            InterstitialAdHelper.getInstance().loadAd(this);
            NativeAdHelper.getInstance().loadAd(this);
            adContainerView.setVisibility(VISIBLE);
        } else
        {
            onMessageEvent(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The purchase view sees every result first. The code below only acts on RESULT_OK.
        apppurchaseview.handleActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 3023:
                case 3024:
                    try
                    {
                        // The surface is rebuilt, so onImageSurfaceReady runs again with whatever
                        // bitmap PreviewBitmapHolder now holds, and resets all effects.
                        createImageView();
                    } catch (Throwable x)
                    {
                        x.printStackTrace();
                    }
                    break;
                case 3025:
                    // When a list is unlocked, its data is set to the catalog items alone, without
                    // the ad item added in initFilterLists.
                    if (PrefsStore.isFilterUnlocked(this))
                        hujifilterlistview.setDataList(FilterCatalog.getLookupItems());
                    if (PrefsStore.isAddBlendUnlocked(this))
                        hujiaddblendfilterlistview.setDataList(FilterCatalog.getAddBlendItems());
                    break;
            }
        }
    }
}
