/*
 * Wraps a Baidu native response. show renders it through the SDK with an interaction listener that
 * maps exposure, click and close onto the reporting methods of BaseRewardAd, and release drops the
 * response.
 */
package com.privitro.zpinterstitialV2;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.privitro.common.bean.ItemBean;

/**
 * 百度信息流：渲染进容器（容器为空时全屏）
 */
class BaiduFeedAd extends BaseRewardAd {
    private NativeResponse nativeResponse;

    BaiduFeedAd(@NonNull String adPositionTag, @NonNull ItemBean itemBean, NativeResponse nativeResponse) {
        super(adPositionTag, itemBean);
        this.nativeResponse = nativeResponse;
    }

    @Override
    public boolean show(@Nullable Activity activity, @Nullable ViewGroup viewGroup) {
        if (!canShow() || nativeResponse == null) {
            return false;
        }
        // If render returns false, shown stays unset, so AdCache keeps the ad eligible until it
        // expires.
        if (!nativeResponse.render(activity, viewGroup, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                // Exposure can arrive more than once; onShown reports only the first.
                onShown();
            }

            @Override
            public void onAdClick() {
                onClicked();
            }

            @Override
            public void onADClosed() {
                onClosed();
            }
        })) {
            return false;
        }
        shown = true;
        return true;
    }

    @Override
    public void release() {
        super.release();
        nativeResponse = null;
    }
}
