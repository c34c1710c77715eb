/*
 * Holds the set of ad type ids that the waterfall accepts, built once when the class loads by
 * passing each entry through StringDecoder.
 */
package com.privitro.new1;

import com.vallelia.cleaner.StringDecoder;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * 瀑布流支持的广告类型：与 AdLoader 中按类型分派的各个加载分支一一对应（顺序同其 switch）
 */
public class AdConstants {
    /**
     * This is a HashSet, so membership checks take constant time and entries that decode to the
     * same value collapse into one. The field is public and static, so every caller shares this
     * one instance.
     */
    public static final Collection<String> supportedAdTypeIds = new HashSet<>(Arrays.asList(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")));
}
