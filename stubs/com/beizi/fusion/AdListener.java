package com.beizi.fusion;

/** Stand-in for the Beizi SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdClicked();

    void onAdShown();

    void onAdClosed();

    void onAdTick(long millisUntilFinished);
}
