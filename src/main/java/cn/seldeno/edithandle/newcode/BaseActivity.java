/*
 * Shared base for the app's activities: launch and finish helpers that apply custom transition
 * animations, an interstitial-ad hook, and one lazily created progress dialog that later calls
 * reuse.
 */
package cn.seldeno.edithandle.newcode;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.pinkanaloglook.uselfiecamera.R;

import unnamed.InterstitialAdHelper;
import unnamed.PurchaseStore;

public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    protected void launchActivity(Intent intent) {
        startActivity(intent);
        // Must follow startActivity, since the override applies to the transition just started; 0
        // means this activity gets no exit animation.
        overridePendingTransition(R.anim.a5, 0);
    }

    protected void finishWithAnimation() {
        finish();
        overridePendingTransition(0, R.anim.a3);
    }

    protected void afterFinish() {
        maybeShowAd();
    }

    protected void maybeShowAd() {
        // Shows an interstitial only when ads are not removed and one is already loaded; otherwise
        // nothing happens, and no load is requested here.
        if (!PurchaseStore.isAdRemoved(this) && InterstitialAdHelper.getInstance().isLoaded()) {
            InterstitialAdHelper.getInstance().show(this);
        }
    }

    protected void showProgressDialog(String message) {
        // Created once, so later calls only replace the message; it is not cancelable, so only
        // dismissProgressDialog closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
