/*
 * Shows the splash layout, copies in-app purchase state into local stores, and after about one
 * second opens RootActivity and finishes itself. onCreate binds the views and registers this
 * activity with the event bus and the service registry. When ads are not removed, it undoes both
 * registrations and starts session and activity tracking instead. It then calls queryPurchases,
 * whose listener writes three product flags and their purchase tokens into PrefsStore and
 * PurchaseStore. Nothing in onCreate waits for that listener before the navigation timer is
 * scheduled.
 */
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

	@BindView(R.id.logoview) ImageView logoView;

	private InventoryQuery inventory;
	/**
	 * Created on first use and kept, so a later queryPurchases call reuses the same client.
	 */
	private BillingClient billingClient;

	private void queryPurchases() {

		if (billingClient == null) {
			billingClient = BillingClientFactory.create(this, PicApplication.getInstance()
					.getComponent());
		}
		// The client is connected before an inventory query is built from it.
		billingClient.connect();
		inventory = billingClient.createInventoryQuery();

		// These three product ids are the same keys read back from the "inapp" inventory in the
		// listener below.
		ArrayList<String> subSkus = new ArrayList<String>();
		subSkus.add("alllock");
		subSkus.add("coloreffectlock");
		subSkus.add("filterlock");
		inventory.queryInventory(InventoryQuery.InventoryBuilder.newBuilder().init()
				.withSkus("inapp", subSkus), new InventoryQuery.InventoryListener() {

			@Override
			public void onInventoryLoaded(InventoryQuery.InventoryResult result) {
				try {
					// An empty result writes nothing, so the previously stored lock states and
					// tokens stay as they were.
					if (result.getCount() > 0) {
						InventoryQuery.PurchaseInventory inapp = result
								.getInventory("inapp");
						if (inapp != null) {
							// Each flag is overwritten with whatever isPurchased returns, so an
							// owned product can be reset by a later result that no longer reports
							// it.
							PrefsStore.setAllLock(PicApplication.appContext,
									inapp.isPurchased("alllock"));
							PrefsStore.setColorEffectLock(PicApplication.appContext,
									inapp.isPurchased("coloreffectlock"));
							PrefsStore.setFilterLock(PicApplication.appContext,
									inapp.isPurchased("filterlock"));
							// The all-lock state is written to a second store as well as to
							// PrefsStore.
							PurchaseStore.saveAllLock(PicApplication.appContext,
									inapp.isPurchased("alllock"));

							// A token is saved only when a detail exists, so a missing detail
							// leaves any earlier token in place.
							PurchaseDetail detail = inapp.getDetail("coloreffectlock");
							if (detail != null) {
								PrefsStore.setColorEffectDetailToken(PicApplication.appContext, detail.token);
							}
							detail = inapp.getDetail("filterlock");
							if (detail != null) {
								PrefsStore.setFilterDetailToken(PicApplication.appContext,
										detail.token);
							}
							detail = inapp.getDetail("alllock");
							if (detail != null) {
								PrefsStore.setAllLockDetailToken(PicApplication.appContext,
										detail.token);
							}
						}

					}
				} catch (Throwable e) {
					// Any failure while reading the result is printed and swallowed, and stores
					// written before the failure keep their new values.
					e.printStackTrace();
				}
			}
		});

	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splashscreen);

		ButterKnife.bind(this);

		EventBusManager.getInstance().register(this);
		ServiceRegistry.getInstance().register(this);

		if (!PurchaseStore.isAdRemoved(this)) {
			EventBusManager.getInstance().unregister(this);
			ServiceRegistry.getInstance().unregister(this);

			SessionTracker.getInstance().start(this);
			ActivityTracker.getInstance().start(this);
		}

		// The purchase sync starts before the data holder is set up and before the one-second
		// timer.
		queryPurchases();

		try {
			// Initialization errors are ignored, so the splash still moves on to RootActivity.
			DataHolder.init(PicApplication.appContext);
		} catch (Throwable e) {
		}
		// After 1000 ms this starts RootActivity, and finish removes the splash so Back does not
		// return to it.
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
