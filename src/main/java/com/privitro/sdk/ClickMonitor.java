/*
 * Counts quick consecutive clicks on one listed placement, using static state shared by every
 * caller. When the count reaches the configured limit, it calls the magic config's onPenalty.
 * Clicks are ignored unless both configs are set and this config is enabled, with a positive limit
 * and a non-empty list that contains the item.
 */
package com.privitro.sdk;

import android.os.SystemClock;
import android.text.TextUtils;

import com.privitro.common.config.AdClickMonitoringControlConfig;

import java.util.HashSet;

// 广告点击监控：同一广告位在时间间隔内连续点击达到上限时触发惩罚
public class ClickMonitor {

    /**
     * Time of the previous counted click, taken from elapsedRealtime so gaps are unaffected by
     * wall-clock changes.
     */
    private static long lastClickTime;
    private static int clickCount;
    private static String lastItem;
    public static AdClickMonitoringControlConfig config;

    public static void recordClick(String item, String id, String apkName) {
        if (PriviTroSdk.getMagicConfig() == null) {
            return;
        }
        if (config == null) {
            return;
        }

        // 获取其中名单
        HashSet<String> itemSet = config.getItemList();

        // 如果配置不生效或配置的点击上限 <= 0，或名单列表为空，或广告位 ID 不在名单内，没必要执行后续逻辑
        if (!config.isEnable()
                || config.getClickUpperLimit() <= 0
                || itemSet == null
                || itemSet.size() <= 0
                || !itemSet.contains(item)) {
            return;
        }

        long now = SystemClock.elapsedRealtime();
        if (TextUtils.equals(item, lastItem)) {
            // The gap is measured from the previous click, not the first. With a limit of 3 and an
            // interval of 1000, clicks at 0, 800 and 1600 count 1, 2 and 3 and trigger the
            // penalty.
            if (now - lastClickTime <= config.getTimeInterval()) {
                ++clickCount;
                lastClickTime = now;
                // The check is equality, not >=, so further quick clicks raise the count past the
                // limit without another penalty until the count restarts.
                if (clickCount == config.getClickUpperLimit()) {
                    applyPenalty(item, id, apkName, config.getClickUpperLimit(), config.getPenaltyType()); // 达到惩罚条件
                }
            } else {
                // 点击間隔過長，重新統計
                clickCount = 1;
                lastClickTime = now;
            }
        } else {
            // 另一个廣告位 id 點擊，將開始統計
            clickCount = 1;
            lastClickTime = now;
            lastItem = item;
        }
    }

    public static void applyPenalty(String placementId, String type, String extra, int upperLimit, int penaltyType) {
        // Passes id and apkName through as type and extra.
        if (PriviTroSdk.getMagicConfig() != null) {
            PriviTroSdk.getMagicConfig().onPenalty(placementId, type, extra, upperLimit, penaltyType);
        }
    }

}
