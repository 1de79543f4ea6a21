/*
 * Sells in-app unlocks: "alllock", plus a second item that is either the color-effect or the
 * filter unlock, chosen by the "PURCHASE_TYPE" intent extra. onCreate shows cached prices,
 * connects the billing client, listens for purchases and queries the inventory for all three SKUs.
 * The inventory result and each successful purchase write unlock flags through PrefsStore and
 * PurchaseStore, then post Boolean true on the default EventBus. refreshPrices redraws the labels
 * from PrefsStore at start and after each inventory load. The billing client is disposed in
 * onDestroy.
 */
package cn.seldeno.edithandle.newcode;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pinkanaloglook.uselfiecamera.R;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.BillingClient;
import unnamed.BillingClientFactory;
import unnamed.BillingRequest;
import unnamed.BlurAlgorithmFactory;
import unnamed.InventoryQuery;
import unnamed.PrefsStore;
import unnamed.PurchaseCallback;
import unnamed.PurchaseDetail;
import unnamed.PurchaseResponse;
import unnamed.PurchaseStore;

public class AppPurchaseActivity extends BaseActivity
{

    @BindView(R.id.blurView)
    BlurView blurView;

    @BindView(R.id.button_unlocall)
    LinearLayout button_unlocall;

    @BindView(R.id.button_unlockfilter)
    LinearLayout button_unlockfilter;



    @BindView(R.id.textview_unlockall_price)
    TextView textview_unlockall_price;

    @BindView(R.id.textview_unlockfilter_title)
    TextView textview_unlockfilter_title;

    @BindView(R.id.textview_unlockfilter_content)
    TextView textview_unlockfilter_content;

    @BindView(R.id.textview_unlockfilter_price)
    TextView textview_unlockfilter_price;


    /**
     * Created in the constructor, before onCreate, so it exists for the activity's whole life.
     * Connect, listeners, results and dispose all go through this one instance.
     */
    private final BillingClient billingClient;
    private InventoryQuery inventory;
    /**
     * Compared ignoring case: this default selects the color-effect item, and any other extra
     * value selects the filter item.
     */
    private String purchaseType = "PUTCHASE_EFFECT";



    public AppPurchaseActivity() {
        this.billingClient = BillingClientFactory.create(this, PicApplication.getInstance().getComponent());
    }

    /**
     * Fills the price labels from stored prices, using "-" when none is stored. A price is
     * replaced with a success message when PrefsStore reports that item as bought or unlocked. The
     * second button's title, text and price follow purchaseType.
     */
    private void refreshPrices() {

        String unLockAllFormatPrice = String.format(getResources().getString(R.string.unlockall_price), PrefsStore.getAllPrice(this, "-"));
        String unLockFilterFormatPrice = String.format(getResources().getString(R.string.unlockfilter_price), PrefsStore.getFilterPrice(this, "-"));
        String unLockColorEffectFormatPrice = String.format(getResources().getString(R.string.unlockeffect_price), PrefsStore.getEffectPrice(this, "-"));
        if (PrefsStore.isPurchased(this)) {
            textview_unlockall_price.setText("Restore successful");
        } else {
            textview_unlockall_price.setText(unLockAllFormatPrice);
        }
        if(purchaseType.equalsIgnoreCase("PUTCHASE_EFFECT")){
            textview_unlockfilter_content.setText(R.string.unlockeffect_content);
            textview_unlockfilter_title.setText(R.string.unlockeffect_title);
            if (PrefsStore.isAddBlendUnlocked(this)) {
                textview_unlockfilter_price.setText("Restore successful");
            } else {
                textview_unlockfilter_price.setText(unLockColorEffectFormatPrice);
            }
        }else{
            textview_unlockfilter_content.setText(R.string.unlockfilter_content);
            textview_unlockfilter_title.setText(R.string.unlockfilter_title);
            if (PrefsStore.isFilterUnlocked(this)) {
                textview_unlockfilter_price.setText("Transaction successful");
            } else {
                textview_unlockfilter_price.setText(unLockFilterFormatPrice);
            }
        }
    }

    /**
     * Blurs the activity content behind blurView with radius 20, drawing the window background
     * underneath.
     */
    private void setupBlur() {
        final View decorView = getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);


        final Drawable windowBackground = decorView.getBackground();

        blurView.setupWith(rootView)
                .windowBackground(windowBackground)
                .blurAlgorithm(new BlurAlgorithmFactory(this))
                .blurRadius(20.0F)
                .setHasFixedTransformationMatrix(true);

    }


    /**
     * Waits for the billing client to be ready, then starts an "inapp" purchase of sku for the
     * client's account. The outcome arrives in PurchaseResultListener.
     */
    public void purchaseItem(final String sku){
        billingClient.launchRequest(new BillingClientFactory.BillingCallback(){
            @Override
            public void onBillingReady(BillingRequest parameter1BillingRequest) {
                parameter1BillingRequest.purchase("inapp", sku, null, AppPurchaseActivity.this.billingClient.getAccountId());
            }
        });
    }

    @Override
    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // The purchase flow returns through onActivityResult, so the billing client must receive
        // each result here.
        this.billingClient.handleActivityResult(paramInt1, paramInt2, paramIntent);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_apppurchase);
        ButterKnife.bind(this);


        // A missing extra keeps the default type.
        if(getIntent()!=null){
            String purchase_type = getIntent().getStringExtra("PURCHASE_TYPE");
            if(purchase_type!=null){
                purchaseType = purchase_type;
            }
        }

        // Runs before connect so cached prices show at once; the inventory listener calls it again
        // later.
        refreshPrices();

        this.billingClient.connect();
        this.billingClient.addPurchaseListener(new PurchaseResultListener());
        this.inventory = this.billingClient.createInventoryQuery();
        ArrayList<String> localArrayList = new ArrayList<String>();
        localArrayList.add("alllock");
        localArrayList.add("coloreffectlock");
        localArrayList.add("filterlock");
        // Asks for ownership of all three SKUs, so the stored flags are rewritten to match the
        // store whenever the query returns results.
        this.inventory.queryInventory(InventoryQuery.InventoryBuilder.newBuilder().init().withSkus("inapp", localArrayList), new InventoryQueryListener());

        setupBlur();

    }



    @Override
    protected void onDestroy() {
        this.billingClient.dispose();
        super.onDestroy();
    }


    @OnClick(R.id.button_unlocall)
    void unlockAllClicked(){
        purchaseItem("alllock");
    }

    @OnClick(R.id.button_unlockfilter)
    void unlockFilterClicked(){
        if(purchaseType.equalsIgnoreCase("PUTCHASE_EFFECT")){
            purchaseItem("coloreffectlock");
        }else{
            purchaseItem("filterlock");
        }

    }

    class InventoryQueryListener
            implements InventoryQuery.InventoryListener
    {
        private InventoryQueryListener() {}

        @Override
        public void onInventoryLoaded(InventoryQuery.InventoryResult paramInventoryResult)
        {
            // With a null or empty result nothing is stored, but the event is still posted and the
            // labels are refreshed below.
            if ((paramInventoryResult != null) && (paramInventoryResult.getCount() > 0))
            {
                InventoryQuery.PurchaseInventory localPurchaseInventory = paramInventoryResult.getInventory("inapp");
                if (localPurchaseInventory != null)
                {

                    // Overwrites each stored flag with the store's answer, so an item not reported
                    // as purchased is set to false here.
                    PrefsStore.setAllLock(AppPurchaseActivity.this, localPurchaseInventory.isPurchased("alllock"));
                    PrefsStore.setColorEffectLock(AppPurchaseActivity.this, localPurchaseInventory.isPurchased("coloreffectlock"));
                    PrefsStore.setFilterLock(AppPurchaseActivity.this, localPurchaseInventory.isPurchased("filterlock"));



                    PurchaseStore.saveAllLock(AppPurchaseActivity.this, localPurchaseInventory.isPurchased("alllock"));

                    // Order ids are saved only for items that have purchase details.
                    PurchaseDetail localPurchaseDetail1 = localPurchaseInventory.getDetail("coloreffectlock");
                    if (localPurchaseDetail1 != null) {
                        PrefsStore.setEffectOrderId(AppPurchaseActivity.this,localPurchaseDetail1.orderId);
                    }

                    PurchaseDetail localPurchaseDetail2 =localPurchaseInventory.getDetail("filterlock");
                    if (localPurchaseDetail2 != null) {
                        PrefsStore.setFilterOrderId(AppPurchaseActivity.this, localPurchaseDetail2.orderId);
                    }

                    PurchaseDetail localPurchaseDetail3 =localPurchaseInventory.getDetail("alllock");
                    if (localPurchaseDetail3 != null) {
                        PrefsStore.setAllOrderId(AppPurchaseActivity.this, localPurchaseDetail3.orderId);
                    }
                }
            }
            EventBus.getDefault().post(Boolean.valueOf(true));
            AppPurchaseActivity.this.refreshPrices();
        }
    }



    /**
     * Handles the purchase outcome. Both paths close the progress dialog, and a failure changes no
     * other state.
     */
    class PurchaseResultListener
            extends PurchaseCallback<PurchaseResponse>
    {
        private PurchaseResultListener() {}

        @Override
        public void onFailure(int paramInt, Exception paramException)
        {
            dismissProgressDialog();

        }

        @Override
        public void onSuccess(PurchaseResponse paramPurchaseResponse)
        {
            dismissProgressDialog();

            // Only the flags for the bought SKU are set. "alllock" is also saved to PurchaseStore,
            // as in the inventory handler.
            if(paramPurchaseResponse.sku.equalsIgnoreCase("alllock")){
                PrefsStore.setAllLock(AppPurchaseActivity.this, true);
                PurchaseStore.saveAllLock(AppPurchaseActivity.this, true);
            }

            if(paramPurchaseResponse.sku.equalsIgnoreCase("filterlock")){
                PrefsStore.setFilterLock(AppPurchaseActivity.this, true);
            }

            if(paramPurchaseResponse.sku.equalsIgnoreCase("coloreffectlock")){
                PrefsStore.setColorEffectLock(AppPurchaseActivity.this, true);
            }


            // Marks the activity result OK for the caller and notifies EventBus listeners.
            setResult(RESULT_OK);
            EventBus.getDefault().post(Boolean.valueOf(true));
        }
    }
}
