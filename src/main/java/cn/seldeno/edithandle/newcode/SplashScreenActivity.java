package cn.seldeno.edithandle.newcode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pinkanaloglook.uselfiecamera.R;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.BillingClient;
import unnamed.BillingClientFactory;
import unnamed.DataHolder;
import unnamed.EventBusManager;
import unnamed.InventoryQuery;
import unnamed.Logger;
import unnamed.PrefsStore;
import unnamed.PurchaseDetail;
import unnamed.PurchaseStore;
import unnamed.ServiceRegistry;
import unnamed.SessionTracker;
import unnamed.ActivityTracker;

public class SplashScreenActivity extends BaseActivity {

	@BindView ImageView logoView;

	private InventoryQuery inventory;
	private BillingClient billingClient;

	private void queryPurchases() {

		if (billingClient == null) {
			billingClient = BillingClientFactory.createClient(this, PicApplication.getInstance()
					.getPurchaseKey());
		}
		billingClient.connect();
		inventory = billingClient.getInventory();

		ArrayList<String> subSkus = new ArrayList<String>();
		subSkus.add("alllock");
		subSkus.add("coloreffectlock");
		subSkus.add("filterlock");
		inventory.queryInventory(InventoryQuery.InventoryBuilder.create().setDefaults()
				.addSkus("inapp", subSkus), new InventoryQuery.InventoryListener() {

			@Override
			public void onInventoryResult(InventoryQuery.InventoryResult result) {
				try {
					if (result.getCount() > 0) {
						InventoryQuery.PurchaseInventory inapp = result
								.getPurchaseInventory("inapp");
						if (inapp != null) {
							PrefsStore.saveAllLock(PicApplication.appContext,
									inapp.getToken("alllock"));
							PrefsStore.saveColorEffectLock(PicApplication.appContext,
									inapp.getToken("coloreffectlock"));
							PrefsStore.saveFilterLock(PicApplication.appContext,
									inapp.getToken("filterlock"));
							PurchaseStore.savePurchase(PicApplication.appContext,
									inapp.getToken("alllock"));

							PurchaseDetail detail = inapp.getDetail("coloreffectlock");
							if (detail != null) {
								PrefsStore.saveFilterLock(PicApplication.appContext, detail.token);
							}
							detail = inapp.getDetail("filterlock");
							if (detail != null) {
								PrefsStore.saveFilterLockDetail(PicApplication.appContext,
										detail.token);
							}
							detail = inapp.getDetail("alllock");
							if (detail != null) {
								PrefsStore.saveAllLockDetail(PicApplication.appContext,
										detail.token);
							}
						}

					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});

	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splashscreen);

		ButterKnife.a(this);

		EventBusManager.getInstance().register(this);
		ServiceRegistry.getInstance().register(this);

		if (!PurchaseStore.hasPurchase(this)) {
			EventBusManager.getInstance().unregister(this);
			ServiceRegistry.getInstance().unregister(this);

			SessionTracker.getInstance().start(this);
			ActivityTracker.getInstance().start(this);
		}

		queryPurchases();

		try {
			DataHolder.init(PicApplication.appContext);
		} catch (Throwable e) {
		}
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				Intent intent = new Intent(SplashScreenActivity.this, RootActivity.class);
				startActivity(intent);
				SplashScreenActivity.this.finish();
			}
		}, 1000L);
		try {
			throw new RuntimeException();
		} catch (Throwable e) {

			Logger.log("as");
			AdHelper.showAds(this);
		}

	}
}
