/*
 * Supplies the ad position tag, which is never null, plus an optional chance key and value that
 * describe the request.
 */
package com.privitro.new1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广告位与本次请求的机会（chance）信息
 */
public interface AdPosition {
    @NonNull
    String getAdPositionTag();

    @Nullable
    String getChanceKey();

    @Nullable
    String getChanceValue();
}
