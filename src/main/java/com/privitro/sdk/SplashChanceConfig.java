/*
 * Supplies chance data for splash requests from the owning SplashAdFactory: tag from the factory,
 * request strategy looked up by tag, a fixed decoded chance key, and a chance value chosen by
 * whether the factory was built for the first load.
 */
package com.privitro.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privitro.common.bean.ItemBean;
import com.privitro.utils.AdUtils;
import com.privitro.zpsplashV2.SplashChanceConfigBase;
import com.vallelia.cleaner.StringDecoder;

import java.util.List;

class SplashChanceConfig implements SplashChanceConfigBase {
    final SplashAdFactory factory;

    SplashChanceConfig(SplashAdFactory factory) {
        this.factory = factory;
    }

    @NonNull
    @Override
    public String getAdPositionTag() {
        return factory.adPositionTag;
    }

    @Nullable
    @Override
    public List<ItemBean> getAdRequestStrategy() {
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
        // Branches on the factory's isFirstRequest, the same flag SplashAdLoader used when
        // choosing the enqueued chance value.
        return factory.isFirstRequest ? StringDecoder.decode("") : StringDecoder.decode("");
    }
}
