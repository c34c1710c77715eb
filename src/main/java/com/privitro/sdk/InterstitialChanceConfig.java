/*
 * Answers a request's chance queries from the owning InterstitialAdFactory: tag and chance value
 * come from the factory, the request strategy is looked up by tag through AdUtils, and the chance
 * key is a fixed decoded constant.
 */
package com.privitro.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.privitro.utils.AdUtils;
import com.privitro.zpinterstitialV2.AdChanceConfig;
import com.vallelia.cleaner.StringDecoder;

import java.util.List;

class InterstitialChanceConfig implements AdChanceConfig {
    final InterstitialAdFactory factory;

    InterstitialChanceConfig(InterstitialAdFactory factory) {
        this.factory = factory;
    }

    @NonNull
    @Override
    public String getAdPositionTag() {
        return factory.positionTag;
    }

    @Nullable
    @Override
    public List<ItemBean> getAdRequestStrategy() {
        // Looked up again on every call rather than cached, so it reflects the strategy current
        // for the tag at that moment.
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
        return factory.chanceValue;
    }
}
