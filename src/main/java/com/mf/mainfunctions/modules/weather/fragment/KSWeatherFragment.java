/*
 * Shows a screen with a native banner ad and a content entry block, each in its own container from
 * the layout. findView looks up the banner container, starts the banner request, then looks up the
 * content container and starts the content load. updateBannerAd builds the ad loader and its scene
 * only on the first call and reuses them afterwards, but sets the scene and loads again on every
 * call. The ad is shown into the banner container once it is prepared, and the container is hidden
 * if showing fails or the ad is closed.
 */
package com.mf.mainfunctions.modules.weather.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.privitro.kscontent.KsContentEntryLoader;
import com.privitro.kscontent.KsContentListener;
import com.privitro.new1.AdSourceFactory;
import com.privitro.new1.NativeAdListener;
import com.privitro.new1.NativeAdLoader;
import com.privitro.new1.NativeAdStrategy;
import com.privitro.utils.AdUtils;
import com.privitro.utils.DimenUtils;
import com.vallelia.cleaner.StringDecoder;
import com.mf.mainfunctions.R;
import com.mf.mainfunctions.base.BaseModuleFutureFragment;

import java.util.List;

public class KSWeatherFragment extends BaseModuleFutureFragment {


    /**
     * Shown into by the ad loader and set to GONE when the ad closes or cannot be shown; the
     * callbacks check it for null.
     */
    private ViewGroup mBannerAdContainer;
    /**
     * Created lazily on the first updateBannerAd call together with mNativeAdScene, then kept for
     * later loads.
     */
    private NativeAdLoader mNativeAdLoader;
    private NativeAdLoader.NativeAdScene mNativeAdScene;
    private ViewGroup mKsContentContainer;
    private final KsContentEntryLoader mKsContentEntryLoader = new KsContentEntryLoader();


    /**
     * Returns false without loading when the fragment has no activity or the configured position
     * id is 0; otherwise it returns whatever the entry loader's load call returns.
     */
    private boolean loadKsContent() {
        if (getActivity() == null) {
            return false;
        }
        long positionId = AdUtils.getKsContentPositionId();
        if (positionId == 0) {
            return false;
        }
        return mKsContentEntryLoader.load(getActivity(), mKsContentContainer, positionId, new KsContentListener() {
            @Override
            public void onKsContentLoaded(View view) {
                // Once content is loaded, refresh is called on the same loader that produced it.
                mKsContentEntryLoader.refresh();
            }

            @Override
            public void onKsContentLoadError(String error) {

            }
        });
    }


    /**
     * Only the first call builds the loader and scene; every call, first or later, sets the scene
     * again and starts a new load for the current activity.
     */
    private void updateBannerAd() {
        if (mNativeAdLoader == null) {
            mNativeAdLoader = AdSourceFactory.createNativeLoader(StringDecoder.decode(""));
            mNativeAdScene = new NativeAdLoader.NativeAdScene.Builder(new NativeAdListener() {
                @Override
                public void onAdImpressed() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {
                    if (mBannerAdContainer != null) {
                        mBannerAdContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdPrepared() {
                    // The ad is shown only after it is prepared; if showAd reports false, the
                    // container is hidden.
                    boolean adShowed = mNativeAdLoader.showAd(getActivity(), mBannerAdContainer);
                    if (!adShowed && mBannerAdContainer != null) {
                        mBannerAdContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdFailed() {

                }
            }, new NativeAdStrategy() {

                @Override
                @NonNull
                public String getAdPositionTag() {
                    return StringDecoder.decode("");
                }

                @Override
                public int getAdRequestAcceptedAdWidthInDp() {
                    // The accepted width comes from DimenUtils with an argument of 30, while the
                    // height below is a fixed 64 dp.
                    return DimenUtils.getAdWidthDp(30);
                }

                @Override
                public int getAdRequestAcceptedAdHeightInDp() {
                    return 64;
                }

                @Override
                @Nullable
                public List<ItemBean> getAdRequestStrategy() {
                    // The request strategy is looked up by the same tag that getAdPositionTag
                    // returns, so both always use one key.
                    return AdUtils.getAdRequestStrategy(getAdPositionTag());
                }

                @Override
                @Nullable
                public String getChanceKey() {
                    return StringDecoder.decode("");
                }

                @Override
                @Nullable
                public String getChanceValue() {
                    return StringDecoder.decode("");
                }
            }).build();
        }

        mNativeAdLoader.setScene(mNativeAdScene);
        mNativeAdLoader.load(getActivity());
    }

    @Override
    protected void findView(View contentView, Bundle savedInstanceState) {
        // The banner container is assigned before updateBannerAd runs, so the prepared ad has a
        // target view to be shown into.
        mBannerAdContainer = contentView.findViewById(R.id.ad_banner_weather);
        updateBannerAd();

        mKsContentContainer = contentView.findViewById(R.id.kscontent_container);
        loadKsContent();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_ks_weather;
    }
}
