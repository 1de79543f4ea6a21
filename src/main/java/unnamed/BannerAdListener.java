/*
 * Callbacks for a banner ad's lifecycle; each receives the banner view that raised it, and a
 * failure also carries a message.
 */
package unnamed;

import as.asd.adlibrary.ban.BaBanBaseView;

public interface BannerAdListener {

    void onAdLoaded(BaBanBaseView view);

    void onAdFailed(String msg, BaBanBaseView view);

    void onAdClicked(BaBanBaseView view);

    void onAdOpened(BaBanBaseView view);

    void onAdClosed(BaBanBaseView view);
}
