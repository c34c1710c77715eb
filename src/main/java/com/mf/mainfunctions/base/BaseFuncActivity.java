/*
 * Template for function screens that can show an interstitial ad. onCreate sets the layout, then
 * calls findView() and then initWidget(). When a subclass calls loadInterstitialAd(), a source is
 * created for this screen's position tag and given a request built with this activity.
 * onAdPrepared() then shows the ad. The activity serves as the ad listener and the chance config,
 * and the last request is destroyed in onDestroy.
 */
package com.mf.mainfunctions.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.privitro.common.bean.ItemBean;
import com.privitro.new1.AdSourceFactory;
import com.privitro.utils.AdUtils;
import com.privitro.zpinterstitialV2.AdChanceConfig;
import com.privitro.zpinterstitialV2.InterstitialAdListener;
import com.privitro.zpinterstitialV2.InterstitialAdSource;
import com.vallelia.cleaner.StringDecoder;

import java.util.List;

/**
 * Base of the function screens: layout, findView(), then initWidget(); loadInterstitialAd() loads the screen's
 * interstitial and shows it once it is ready.
 */
public abstract class BaseFuncActivity extends AppCompatActivity implements InterstitialAdListener, AdChanceConfig {
    private InterstitialAdSource mAdLoader;
    private InterstitialAdSource.InterstitialAdRequest mAdScene;

    public abstract int getLayoutResID();

    protected void findView() {
    }

    protected void initWidget() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        findView();
        initWidget();
    }

    protected void loadInterstitialAd() {
        // Each call replaces both the source and the request; only the latest request is destroyed
        // later.
        mAdLoader = AdSourceFactory.createInterstitialSource(getAdPositionTag());
        mAdScene = new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(this, this).build();
        mAdLoader.setRequest(mAdScene);
        mAdLoader.load(this);
    }

    @Override
    public void onAdPrepared() {
        // A load can finish after the user has left, so showing on a finishing activity is
        // skipped.
        if (!isFinishing()) {
            mAdLoader.show(this, null);
        }
    }

    /**
     * This and the following callbacks do nothing here; subclasses override the ones they need.
     */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdImpressed() {
    }

    @Override
    public void onAdRewarded() {
    }

    @Override
    public void onAdVideoSkipped() {
    }

    @NonNull
    @Override
    public String getAdPositionTag() {
        return StringDecoder.decode("");
    }

    @Nullable
    @Override
    public List<ItemBean> getAdRequestStrategy() {
        // Looked up by the same tag the ad source was created with.
        return AdUtils.getAdRequestStrategy(getAdPositionTag());
    }

    @Nullable
    @Override
    public String getChanceKey() {
        return StringDecoder.decode("");
    }

    @Nullable
    @Override
    public String getChanceValue() {
        return StringDecoder.decode("");
    }

    @Override
    protected void onDestroy() {
        // mAdScene is null when loadInterstitialAd() was never called.
        if (mAdScene != null) {
            mAdScene.destroy();
        }
        super.onDestroy();
    }
}
