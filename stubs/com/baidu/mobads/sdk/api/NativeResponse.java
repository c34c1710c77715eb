package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import standin.ads.StandInAds;

/** Stand-in for the Baidu Mobads SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public class NativeResponse {
    public interface AdInteractionListener {
        void onADExposed();

        void onAdClick();

        default void onADClosed() {
        }

        default void onADExposureFailed(int reason) {
        }

        default void onADStatusChanged() {
        }

        default void onAdUnionClick() {
        }
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Stand-in ad";
    }

    /** The stand-in has no media: no video, image, icon or logo address. */
    public String getVideoUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getBaiduLogoUrl() {
        return null;
    }

    public boolean isAdAvailable(Context context) {
        return true;
    }

    /** 1: opens a page (no download). */
    public int getAdActionType() {
        return 1;
    }

    public int getDownloadStatus() {
        return -1;
    }

    /** The app drew the ad in view: it is exposed once the view is attached. */
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        view.post(listener::onADExposed);
    }

    /**
     * Both methods do nothing in this stub, while the Baidu SDK reports the impression and handles
     * the click.
     */
    public void recordImpression(View view) {
    }

    public void handleClick(View view) {
    }

    /** Renders the ad into the container, or full screen when it is null. */
    public boolean render(Activity activity, ViewGroup container, AdInteractionListener listener) {
        return StandInAds.show(activity, container, new StandInAds.Events() {
            @Override
            public void onShow() {
                listener.onADExposed();
            }

            @Override
            public void onClick() {
                listener.onAdClick();
            }

            @Override
            public void onClose(boolean completed) {
                listener.onADClosed();
            }
        });
    }
}
