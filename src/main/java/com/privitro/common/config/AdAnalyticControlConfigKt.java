/*
 * Parses a JSON string into an AdAnalyticControlConfig with Gson, returning null instead of
 * throwing when parsing fails.
 */
package com.privitro.common.config;

import com.google.gson.Gson;

public final class AdAnalyticControlConfigKt {
    public static final AdAnalyticControlConfig buildAdAnalyticControlConfig(String json) {
        try {
            return new Gson().fromJson(json, AdAnalyticControlConfig.class);
        } catch (Exception unused) {
            return null;
        }
    }
}
