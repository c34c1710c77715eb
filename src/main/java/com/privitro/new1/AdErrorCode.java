package com.privitro.new1;

import androidx.annotation.NonNull;

/**
 * 单个广告单元加载失败的原因：code 为本层的分类，subCode 为广告网络给出的原始错误码（88888 表示无）
 */
public class AdErrorCode {
    public static final AdErrorCode NO_FILL = new AdErrorCode(20001, 88888, "no fill");
    public static final AdErrorCode SDK_NOT_INITIALIZED = new AdErrorCode(20002, 88888, "sdk not initialized");
    public static final AdErrorCode INTERNAL_ERROR = new AdErrorCode(20003, 88888, "internal error");
    public static final AdErrorCode ECPM_TOO_LOW = new AdErrorCode(20004, 88888, "ecpm too low");

    private final int code;
    private final int subCode;
    private final String message;

    public AdErrorCode(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    public static AdErrorCode fromToutiao(int networkCode, String message) {
        return new AdErrorCode(40001, networkCode, message);
    }

    public static AdErrorCode fromGdt(int networkCode, String message) {
        return new AdErrorCode(40002, networkCode, message);
    }

    public static AdErrorCode fromKuaishou(int networkCode, String message) {
        return new AdErrorCode(40003, networkCode, message);
    }

    public static AdErrorCode fromMintegral(int networkCode, String message) {
        return new AdErrorCode(40004, networkCode, message);
    }

    public static AdErrorCode fromBaidu(int networkCode, String message) {
        return new AdErrorCode(40005, networkCode, message);
    }

    public static AdErrorCode fromSigmob(int networkCode, String message) {
        return new AdErrorCode(40006, networkCode, message);
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    @NonNull
    @Override
    public String toString() {
        return code + "/" + subCode + " " + message;
    }
}
