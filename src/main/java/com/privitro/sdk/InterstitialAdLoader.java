/*
 * Queues interstitial loads, giving AdLoadQueue a new InterstitialAdFactory for every call.
 */
package com.privitro.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.zpinterstitialV2.InterstitialAdSource;

class InterstitialAdLoader extends AdLoadQueue<InterstitialAdSource, InterstitialAdSource.InterstitialAdRequest, IDoInterstitialAd> {

    public InterstitialAdLoader() {
        super(1);
    }

    void loadAd(@NonNull Activity activity,
                @NonNull String adPositionTag,
                @NonNull String chanceValue,
                @Nullable DoAdCreateListenerAdapter<IDoInterstitialAd> listener) {
        // A new factory per call captures this call's tag, chance value and activity, so separate
        // requests never share that state; a null listener is passed through unchanged.
        enqueue(
                adPositionTag,
                chanceValue,
                listener,
                new InterstitialAdFactory(this, adPositionTag, chanceValue, activity)
        );
    }
}
