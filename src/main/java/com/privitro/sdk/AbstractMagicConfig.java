/*
 * Abstract configuration whose subclasses report allowed and suspended states; enabled defaults to
 * true, and the penalty hook that ClickMonitor calls does nothing by default.
 */
package com.privitro.sdk;

public abstract class AbstractMagicConfig {

    /**
     * 是否启用，默认启用
     */
    public boolean isEnabled() {
        return true;
    }

    public abstract boolean isAllowed();

    public abstract boolean isSuspended();

    /**
     * @param upperLimit 点击上限
     * @param penaltyType  惩罚方式
     */
    public void onPenalty(String placementId, String type, String extra, int upperLimit, int penaltyType) {}
}
