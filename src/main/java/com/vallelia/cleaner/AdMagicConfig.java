/*
 * One instance, handed to the ad SDK at startup, answers whether ads may load. isAllowed and
 * isSuspended are always opposites of one flag, which onPenalty sets and no shown code clears.
 */
package com.vallelia.cleaner;

import com.privitro.sdk.AbstractMagicConfig;

import dl.log.DebugLogger;

/**
 * The app's ad policy for the ad layer: ads are allowed until the click monitor imposes a penalty, which
 * suspends them for the rest of the process.
 */
public class AdMagicConfig extends AbstractMagicConfig {
    /**
     * volatile, so a penalty recorded on one thread is seen by checks made on another.
     */
    private volatile boolean suspended;

    @Override
    public boolean isAllowed() {
        return !suspended;
    }

    @Override
    public boolean isSuspended() {
        return suspended;
    }

    @Override
    public void onPenalty(String placementId, String type, String extra, int upperLimit, int penaltyType) {
        suspended = true;
        DebugLogger.log("AdMagicConfig", "ad click penalty " + penaltyType + " on " + placementId + " after " + upperLimit + " clicks");
    }
}
