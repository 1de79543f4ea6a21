/*
 * Shows a full-screen, title-less dialog that offers two ways to unlock features: playing a reward
 * ad, or buying the "alllock" in-app product. When the dialog is built, createDialogView starts
 * the billing connection, registers PurchaseListener and queries ownership of three SKUs.
 * SkuInventoryListener then copies each SKU's owned flag and purchase token into PrefsStore on the
 * UI thread and refreshes the price label. A purchase started from the button finishes through
 * onActivityResult, which forwards to the billing client, and reports to PurchaseListener. The
 * billing client is released in onDestroy.
 */
package as.asd.adlibrary.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import unnamed.RewardAdManager;

public class AppPurchaseDialogFragment extends DialogFragment {

    LinearLayout unlockAllButton;
    LinearLayout unlockFilterButton;
    ViewGroup cardContainer;
    TextView priceText;

    View dialogContainer;

    /**
     * Assigned in onAttach, so it is null until the fragment is attached; every method below that
     * reads it runs after attach in the fragment lifecycle.
     */
    private Activity activity;
    private final BillingClient billingHelper = BillingClientFactory.create(activity, BaseApplication.getInstance().getComponent());
    /**
     * Inventory query created from billingHelper in createDialogView; it is kept in a field so the
     * query object outlives that method.
     */
    private InventoryQuery billingClient;

    /**
     * Chooses between two label texts: once PrefsStore reports the purchase, it shows "Restore
     * successful", otherwise the formatted price, with "-" passed to getAllPrice along with the
     * context.
     */
    private void updatePriceText() {
        // No-op before attach or before the view is inflated, because the inventory callback can
        // call this at either time.
        if (activity != null && priceText != null) {
            String priceLabel = String.format("Unlock All Feature for %s", PrefsStore.getAllPrice(activity, "-"));
            if (PrefsStore.isPurchased(activity)) {
                priceText.setText("Restore successful");
            } else {
                priceText.setText(priceLabel);
            }
        }
    }

    /**
     * Called from onCreateDialog, after onAttach has set activity, which the inflate call needs.
     * Order matters: views are bound before updatePriceText, and the connection is started before
     * the inventory query is created from the same client.
     */
    public View createDialogView() {
        View view;
        view = activity.getLayoutInflater().inflate(R.layout.dialog_apppurchase, null);
        dialogContainer = view.findViewById(R.id.dialogcontainer);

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
        // Asks about the three SKUs as type "inapp"; the answer arrives later in
        // SkuInventoryListener, not as a return value.
        billingClient.queryInventory(InventoryQuery.InventoryBuilder.newBuilder().init().withSkus("inapp", skuSc), new SkuInventoryListener());

        unlockFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event before asking the shared RewardAdManager to play its ad.
                AnalyticsTracker.track("解锁全部", "激励广告", "开始播放");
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

        // A tap anywhere on the outer container closes the dialog; allowing state loss avoids an
        // exception if this happens after the activity saved its state.
        dialogContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        return view;
    }

    /**
     * launchRequest hands over a BillingRequest once billing is ready, and the purchase is issued
     * from that callback with type "inapp", the SKU, a null third argument and the account id. The
     * outcome comes back through onActivityResult and PurchaseListener.
     */
    public void purchase(final String sku) {
        billingHelper.launchRequest(new BillingClientFactory.BillingCallback() {
            @Override
            public void onBillingReady(BillingRequest request) {
                request.purchase("inapp", sku, null, billingHelper.getAccountId());
            }
        });
    }


    /**
     * The callback may run off the main thread, so the work is posted with runOnUiThread before it
     * touches prefs or the TextView.
     */
    class SkuInventoryListener implements InventoryQuery.InventoryListener {
        @Override
        public void onInventoryLoaded(final InventoryQuery.InventoryResult result) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or empty result skips every store write, but the label is still
                    // refreshed below.
                    if (result != null && result.getCount() > 0) {
                        InventoryQuery.PurchaseInventory inventory = result.getInventory("inapp");

                        if (inventory != null) {
                            // Each flag is overwritten with the queried state, so a SKU the query
                            // reports as not purchased is stored as false, not left at a previous
                            // true.
                            PrefsStore.setAllLock(activity, inventory.isPurchased("alllock"));
                            PrefsStore.setColorEffectLock(activity, inventory.isPurchased("coloreffectlock"));
                            PrefsStore.setFilterLock(activity, inventory.isPurchased("filterlock"));

                            // Only "alllock" is mirrored into PurchaseStore as well as PrefsStore.
                            PurchaseStore.saveAllLock(activity, inventory.isPurchased("alllock"));


                            // A token is stored only when a detail exists for that SKU; otherwise
                            // the stored token is left unchanged.
                            PurchaseDetail colorDetail = inventory.getDetail("coloreffectlock");
                            if (colorDetail != null)
                                PrefsStore.setColorEffectDetailToken(activity, colorDetail.token);

                            PurchaseDetail filterDetail = inventory.getDetail("filterlock");
                            if (filterDetail != null)
                                PrefsStore.setFilterDetailToken(activity, filterDetail.token);

                            PurchaseDetail detail = inventory.getDetail("alllock");
                            if (detail != null)
                                PrefsStore.setAllLockDetailToken(activity, detail.token);
                        }
                    }

                    updatePriceText();
                }
            });
        }
    }

    /**
     * Marks the bought SKU as unlocked, matching its name case-insensitively. It does not refresh
     * the label, and onFailure does nothing.
     */
    class PurchaseListener extends PurchaseCallback<PurchaseResponse> {
        @Override
        public void onSuccess(final PurchaseResponse result) {
            if (result.sku.equalsIgnoreCase("alllock")) {
                PrefsStore.setAllLock(activity, true);
                PurchaseStore.saveAllLock(activity, true);
            }

            if (result.sku.equalsIgnoreCase("filterlock"))
                PrefsStore.setFilterLock(activity, true);

            if (result.sku.equalsIgnoreCase("coloreffectlock"))
                PrefsStore.setColorEffectLock(activity, true);
        }

        @Override
        public void onFailure(int error, Exception ex) {
        }
    }

    /**
     * Stretches the dialog window to fill the screen in both directions. This is done here because
     * the window exists by onStart.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The purchase flow returns through the activity result, so the billing client needs this
     * forwarded to finish a purchase.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        billingHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getActivity() != null)
            activity = getActivity();
        else
            activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Android requires requestWindowFeature before the content is set, so it comes ahead of
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // With a transparent window background, the inflated layout decides what is visible, and
        // its outer container receives the taps that dismiss.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(createDialogView());
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Releases the billing connection opened in createDialogView before the fragment is torn
        // down.
        billingHelper.dispose();
        super.onDestroy();
    }

    /**
     * Commits with state loss allowed, so showing after the activity saved its state does not
     * throw. Any IllegalStateException is only logged, and the dialog is then not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(AppPurchaseDialogFragment.this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            Log.d("ABSDIALOGFRAG", "Exception", ex);
        }
    }
}
