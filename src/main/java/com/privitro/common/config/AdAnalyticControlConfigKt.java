package com.privitro.common.config;

import com.google.gson.Gson;

public final class AdAnalyticControlConfigKt {
    public static final AdAnalyticControlConfig buildAdAnalyticControlConfig(String str) {
        try {
            return new Gson().fromJson(str, AdAnalyticControlConfig.class);
        } catch (Exception unused) {
            return null;
        }
    }
}
