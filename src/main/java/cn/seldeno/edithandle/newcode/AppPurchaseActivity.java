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

import unnamed.BillingClient;
import unnamed.BillingClientFactory;
import unnamed.BillingRequest;
import unnamed.BlurAlgorithmFactory;
import unnamed.EventBus;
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


    private final BillingClient billingClient;
    private InventoryQuery inventory;
    private String purchaseType = "PUTCHASE_EFFECT";



    public AppPurchaseActivity() {
        this.billingClient = BillingClientFactory.create(this, PicApplication.getInstance().getBillingKey());
    }

    private void refreshPrices() {

        String unLockAllFormatPrice = String.format(getResources().getString(R.string.unlockall_price), PrefsStore.getAllPrice(this, "-"));
        String unLockFilterFormatPrice = String.format(getResources().getString(R.string.unlockfilter_price), PrefsStore.getFilterPrice(this, "-"));
        String unLockColorEffectFormatPrice = String.format(getResources().getString(R.string.unlockeffect_price), PrefsStore.getEffectPrice(this, "-"));
        if (PrefsStore.isAllUnlocked(this)) {
            textview_unlockall_price.setText("Restore successful");
        } else {
            textview_unlockall_price.setText(unLockAllFormatPrice);
        }
        if(purchaseType.equalsIgnoreCase("PUTCHASE_EFFECT")){
            textview_unlockfilter_content.setText(R.string.unlockeffect_content);
            textview_unlockfilter_title.setText(R.string.unlockeffect_title);
            if (PrefsStore.isEffectUnlocked(this)) {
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


    public void purchaseItem(final String sku){
        billingClient.execute(new BillingClientFactory.BillingCallback(){
            @Override
            public void onRequest(BillingRequest parameter1BillingRequest) {
                parameter1BillingRequest.query("inapp", sku, null, AppPurchaseActivity.this.billingClient.getPayloadContext());
            }
        });
    }

    @Override
    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        this.billingClient.handleActivityResult(paramInt1, paramInt2, paramIntent);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_apppurchase);
        ButterKnife.bind(this);


        if(getIntent()!=null){
            String purchase_type = getIntent().getStringExtra("PURCHASE_TYPE");
            if(purchase_type!=null){
                purchaseType = purchase_type;
            }
        }

        refreshPrices();

        this.billingClient.connect();
        this.billingClient.setPurchaseCallback(new PurchaseResultListener());
        this.inventory = this.billingClient.getInventory();
        ArrayList<String> localArrayList = new ArrayList<String>();
        localArrayList.add("alllock");
        localArrayList.add("coloreffectlock");
        localArrayList.add("filterlock");
        this.inventory.query(InventoryQuery.InventoryBuilder.newInstance().build().addSkus("inapp", localArrayList), new InventoryQueryListener());

        setupBlur();

    }



    @Override
    protected void onDestroy() {
        this.billingClient.disconnect();
        super.onDestroy();
    }


    @OnClick
    void unlockAllClicked(){
        purchaseItem("alllock");
    }

    @OnClick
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
            if ((paramInventoryResult != null) && (paramInventoryResult.getCount() > 0))
            {
                InventoryQuery.PurchaseInventory localPurchaseInventory = paramInventoryResult.getPurchaseInventory("inapp");
                if (localPurchaseInventory != null)
                {

                    PrefsStore.setAllUnlocked(AppPurchaseActivity.this, localPurchaseInventory.hasPurchase("alllock"));
                    PrefsStore.setEffectUnlocked(AppPurchaseActivity.this, localPurchaseInventory.hasPurchase("coloreffectlock"));
                    PrefsStore.setFilterUnlocked(AppPurchaseActivity.this, localPurchaseInventory.hasPurchase("filterlock"));



                    PurchaseStore.saveAllPurchaseData(AppPurchaseActivity.this, localPurchaseInventory.hasPurchase("alllock"));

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



    class PurchaseResultListener
            extends PurchaseCallback<PurchaseResponse>
    {
        private PurchaseResultListener() {}

        @Override
        public void onPurchaseError(int paramInt, Exception paramException)
        {
            dismissProgressDialog();

        }

        @Override
        public void onPurchaseSuccess(PurchaseResponse paramPurchaseResponse)
        {
            dismissProgressDialog();

            if(paramPurchaseResponse.sku.equalsIgnoreCase("alllock")){
                PrefsStore.setAllUnlocked(AppPurchaseActivity.this, true);
                PurchaseStore.saveAllPurchaseData(AppPurchaseActivity.this, true);
            }

            if(paramPurchaseResponse.sku.equalsIgnoreCase("filterlock")){
                PrefsStore.setFilterUnlocked(AppPurchaseActivity.this, true);
            }

            if(paramPurchaseResponse.sku.equalsIgnoreCase("coloreffectlock")){
                PrefsStore.setEffectUnlocked(AppPurchaseActivity.this, true);
            }


            EventBus.getDefault().post(Boolean.valueOf(true));
        }
    }
}
