package unnamed;

import as.asd.adlibrary.ban.BaBanBaseView;

public interface BannerAdListener {

    void onAdLoaded2(BaBanBaseView view);

    void onAdFailed(String msg, BaBanBaseView view);

    void onAdClicked2(BaBanBaseView view);

    void onAdOpened2(BaBanBaseView view);

    void onAdClosed2(BaBanBaseView view);
}
