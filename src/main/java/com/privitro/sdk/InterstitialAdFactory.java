/*
 * Supplies the callbacks an AdLoadQueue uses to obtain, request, rate and wrap an interstitial ad
 * for one position tag and chance value. createLoader gets a new source from AdSourceFactory for
 * the tag. loadAdRequest builds a request whose listener forwards each source event to the queue's
 * LoggingAdListener, and sets that request on the source. wrapAd exposes the loaded source and
 * request as an IDoInterstitialAd; the activity stored at construction is used only for
 * getShowCode.
 */
package com.privitro.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privitro.new1.AdSourceFactory;
import com.privitro.zpinterstitialV2.InterstitialAdListener;
import com.privitro.zpinterstitialV2.InterstitialAdSource;

class InterstitialAdFactory implements AdLoadQueue.AdCreator<InterstitialAdSource, InterstitialAdSource.InterstitialAdRequest, IDoInterstitialAd> {
    final String positionTag;
    final String chanceValue;
    final Activity activity;

    InterstitialAdFactory(InterstitialAdLoader loader, String adPositionTag, String chanceValue,
                          Activity activity) {
        this.positionTag = adPositionTag;
        this.chanceValue = chanceValue;
        this.activity = activity;
    }

    @Override
    public int getShowCode(InterstitialAdSource adSource, InterstitialAdSource.InterstitialAdRequest adRequest) {
        // The show code is computed against the activity captured when the factory was built, not
        // one passed at show time.
        return adSource.getShowCode(activity);
    }

    @Override
    public InterstitialAdSource createLoader() {
        return AdSourceFactory.createInterstitialSource(positionTag);
    }

    @Override
    public InterstitialAdSource.InterstitialAdRequest loadAdRequest(InterstitialAdSource interstitialAdSource, LoggingAdListener<IDoInterstitialAd> listener) {
        // The base interstitial callbacks carry no arguments, so failures are forwarded as code -1
        // with a null message and impressions with a null detail map.
        InterstitialAdSource.InterstitialAdRequest interstitialAdRequest = new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(new InterstitialAdListener() {
            @Override
            public void onAdClicked() {   listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {    listener.onAdClosed();
            }

            @Override
            public void onAdFailed() {      listener.onAdFailed(-1, null);
            }

            @Override
            public void onAdImpressed() {           listener.onAdImpressedDetail(null);
            }


            @Override
            public void onAdPrepared() {     listener.onAdPrepared();
            }

            @Override
            public void onAdRewarded() {          listener.onAdRewarded();
            }

            @Override
            public void onAdVideoSkipped() {           listener.onAdVideoSkipped();

            }
        }, new InterstitialChanceConfig(this))
                .build();
        // The source keeps the same request object that is returned, so wrapAd later receives a
        // matching source and request pair.
        interstitialAdSource.setRequest(interstitialAdRequest);
        return interstitialAdRequest;
    }

    @Override
    public IDoInterstitialAd wrapAd(InterstitialAdSource adSource, InterstitialAdSource.InterstitialAdRequest adRequest) {
        return new IDoInterstitialAd() {
            @Override
            public boolean show(@NonNull Activity activity, @NonNull ViewGroup container) {
                return adSource.show(activity, container);

            }

            @Override
            public void onDestroy() {
                // Destroys only the request; the source itself is not released here.
                adRequest.destroy();
            }

            @Override
            public boolean showHigh(Activity activity, ViewGroup rootView) {
                return adSource.showHigh(activity, rootView);
            }

            @Override
            public Integer getPrice() {
                // Interstitials report no price, unlike the reward wrapper, which looks one up by
                // source key.
                return null;
            }
        };
    }
}
