/*
 * Builds the same unlock offer as the dialog fragment, but as a FrameLayout that assembles itself
 * in its constructor through getDialogView. That method inflates the layout, creates the billing
 * client from the hosting Activity, queries ownership of three SKUs, and registers a reward-ad
 * listener that unlocks the filter SKU when a reward is earned. Unlike the fragment, the view
 * cannot receive activity results or lifecycle calls itself. The host must pass results to
 * handleActivityResult and call dispose. The context is cast to Activity in two places, so the
 * view must be created with an Activity context.
 */
package as.asd.adlibrary.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pinkanaloglook.uselfiecamera.R;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.BillingClient;
import unnamed.BillingClientFactory;
import unnamed.BillingRequest;
import unnamed.InventoryQuery;
import unnamed.PrefsStore;
import unnamed.PurchaseCallback;
import unnamed.PurchaseDetail;
import unnamed.PurchaseResponse;
import unnamed.PurchaseStore;
import unnamed.RewardAd;
import unnamed.RewardAdManager;

public class AppPurchaseView extends FrameLayout {

    TextView priceText;
    LinearLayout unlockFilterButton;
    LinearLayout unlockAllButton;
    ViewGroup cardContainer;

    /**
     * Null until getDialogView assigns it during construction; handleActivityResult, purchase and
     * dispose rely on that having run.
     */
    private BillingClient billingHelper = null;
    private InventoryQuery billingClient;

    public AppPurchaseView(@NonNull Context context) {
        super(context);
        getDialogView();
    }

    public AppPurchaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getDialogView();
    }

    /**
     * Same choice as the dialog's label, with different wording: "Restore successful" once
     * purchased, otherwise "Unlock All for" plus the stored price.
     */
    private void updatePriceText() {
        if (priceText != null) {
            String priceLabel = String.format("Unlock All for %s", PrefsStore.getAllPrice(getContext(), "-"));
            if (PrefsStore.isPurchased(getContext())) {
                priceText.setText("Restore successful");
            } else {
                priceText.setText(priceLabel);
            }
        }
    }

    /**
     * Hides the watch-video button unless a reward ad is ready. It runs at build time and again
     * whenever an ad finishes loading.
     */
    public void updateFilterButtonVisibility() {
        if (RewardAdManager.getInstance().isRewardReady()) {
            unlockFilterButton.setVisibility(VISIBLE);
        } else {
            unlockFilterButton.setVisibility(GONE);
        }
    }

    /**
     * Must be called from the host's onActivityResult, or a started purchase never completes here.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        billingHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public void purchase(final String sku) {
        billingHelper.launchRequest(new BillingClientFactory.BillingCallback() {
            @Override
            public void onBillingReady(BillingRequest request) {
                request.purchase("inapp", sku, null, billingHelper.getAccountId());
            }
        });
    }

    /**
     * Must be called by the host when the view is no longer needed, because the view has no
     * lifecycle hook that releases the billing connection.
     */
    public void dispose() {
        billingHelper.dispose();
    }

    /**
     * Called by both constructors, so everything here runs at construction time: inflation,
     * billing connection, the inventory query and listener setup.
     */
    public void getDialogView() {

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout becomes a child of this FrameLayout, and the
        // returned view is this FrameLayout itself.
        View view = inflater.inflate(R.layout.view_apppurchase, this, true);

        // The cast throws ClassCastException if the view was created with a context that is not an
        // Activity.
        billingHelper = BillingClientFactory.create((Activity) getContext(), BaseApplication.getInstance().getComponent());

        unlockFilterButton = (LinearLayout) view.findViewById(R.id.button_unlockfilter_withwatchvideo);
        priceText = (TextView) view.findViewById(R.id.textview_unlockall_price);
        unlockAllButton = (LinearLayout) view.findViewById(R.id.button_unlocall);
        cardContainer = (ViewGroup) view.findViewById(R.id.cardviewcontainer);

        updatePriceText();

        billingHelper.connect();
        billingHelper.addPurchaseListener(new PurchaseListener());

        billingClient = billingHelper.createInventoryQuery();

        // Load ownership state and details of the in-app products
        ArrayList<String> skuSc = new ArrayList<>();
        skuSc.add("alllock");
        skuSc.add("coloreffectlock");
        skuSc.add("filterlock");
        billingClient.queryInventory(InventoryQuery.InventoryBuilder.newBuilder().init().withSkus("inapp", skuSc), new SkuInventoryListener());

        unlockFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the dialog, this logs no analytics when playback starts; the event is
                // logged on reward instead.
                RewardAdManager.getInstance().showRewardAd();
            }
        });

        unlockAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.track("解锁全部", "google购买", "点击");
                purchase("alllock");
            }
        });

        // Adds a listener on the shared RewardAdManager for each constructed view. Only load and
        // reward events are handled.
        RewardAdManager.getInstance().addAdListener(new RewardAd.Listener() {
            @Override
            public void onAdLoaded(RewardAd reward) {
                updateFilterButtonVisibility();
            }
            @Override public void onAdStarted(RewardAd reward) { }
            @Override public void onAdClosed(RewardAd reward) { }

            // A completed ad unlocks only the filter SKU, and it does so locally in PrefsStore
            // without any billing call.
            @Override public void onRewarded(RewardAd reward) {
                PrefsStore.setFilterLock(getContext(), true);
                AnalyticsTracker.track("解锁全部", "激励广告", "观看完成");
                Toast.makeText(getContext(), "Unlock successful!", Toast.LENGTH_SHORT).show();
            }
        });

        // Sets the starting visibility, because an ad may already be loaded before the listener
        // above ever fires.
        updateFilterButtonVisibility();
    }

    /**
     * Posts the result to the main thread through the hosting Activity, which is again reached by
     * casting the context.
     */
    class SkuInventoryListener implements InventoryQuery.InventoryListener {
        @Override
        public void onInventoryLoaded(final InventoryQuery.InventoryResult result) {
            ((Activity)getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or empty result skips all writes; the label is still refreshed
                    // afterwards.
                    if (result != null && result.getCount() > 0) {
                        InventoryQuery.PurchaseInventory inventory = result.getInventory("inapp");

                        if (inventory != null) {
                            // Overwrites each flag with the queried state, so false results clear
                            // earlier unlocks; only "alllock" is also written to PurchaseStore.
                            PrefsStore.setAllLock(getContext(), inventory.isPurchased("alllock"));
                            PrefsStore.setColorEffectLock(getContext(), inventory.isPurchased("coloreffectlock"));
                            PrefsStore.setFilterLock(getContext(), inventory.isPurchased("filterlock"));

                            PurchaseStore.saveAllLock(getContext(), inventory.isPurchased("alllock"));


                            // Stores a token only when the inventory has a detail for that SKU.
                            PurchaseDetail colorDetail = inventory.getDetail("coloreffectlock");
                            if (colorDetail != null)
                                PrefsStore.setColorEffectDetailToken(getContext(), colorDetail.token);

                            PurchaseDetail filterDetail = inventory.getDetail("filterlock");
                            if (filterDetail != null)
                                PrefsStore.setFilterDetailToken(getContext(), filterDetail.token);

                            PurchaseDetail detail = inventory.getDetail("alllock");
                            if (detail != null)
                                PrefsStore.setAllLockDetailToken(getContext(), detail.token);
                        }
                    }

                    updatePriceText();
                }
            });
        }
    }

    /**
     * Sets the matching SKU's lock to true, comparing names case-insensitively; failures are
     * ignored and the label is not refreshed.
     */
    class PurchaseListener extends PurchaseCallback<PurchaseResponse> {
        @Override
        public void onSuccess(final PurchaseResponse result) {
            if (result.sku.equalsIgnoreCase("alllock")) {
                PrefsStore.setAllLock(getContext(), true);
                PurchaseStore.saveAllLock(getContext(), true);
            }

            if (result.sku.equalsIgnoreCase("filterlock"))
                PrefsStore.setFilterLock(getContext(), true);

            if (result.sku.equalsIgnoreCase("coloreffectlock"))
                PrefsStore.setColorEffectLock(getContext(), true);
        }

        @Override
        public void onFailure(int error, Exception ex) {
        }
    }
}
