/*
 * Interstitial handle with two show paths, into a container or through showHigh with a root view;
 * both return whether the show succeeded.
 */
package com.privitro.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface IDoInterstitialAd extends IDoAd {
    boolean show(@NonNull Activity activity, @NonNull ViewGroup container);

    boolean showHigh(Activity activity, ViewGroup rootView);
}
