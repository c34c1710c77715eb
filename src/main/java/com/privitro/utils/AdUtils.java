package com.privitro.utils;

import android.text.TextUtils;

import com.privitro.common.bean.ItemBean;
import com.privitro.zpinterstitialV2.AdItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 广告配置的查询：总开关、各广告位的请求策略，以及瀑布流用到的小工具
 */
public class AdUtils {
    private static final Random random = new Random();
    private static boolean adEnabled;
    private static long ksContentPositionId;
    private static Map<String, List<ItemBean>> strategies = new HashMap<>();

    public static void setConfig(boolean enabled, long ksPositionId, Map<String, List<ItemBean>> adStrategies) {
        adEnabled = enabled;
        ksContentPositionId = ksPositionId;
        strategies = adStrategies != null ? adStrategies : new HashMap<>();
    }

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    public static long getKsContentPositionId() {
        return ksContentPositionId;
    }

    public static List<ItemBean> getAdRequestStrategy(String adPositionTag) {
        List<ItemBean> items = strategies.get(adPositionTag);
        return items == null ? null : new ArrayList<>(items);
    }

    public static ItemBean pickRandom(List<ItemBean> items) {
        return items.get(random.nextInt(items.size()));
    }

    /** GDT 返回的 ECPM 等级不低于该单元的底价才可用；无等级时放行 */
    public static boolean isEcpmAllowed(ItemBean item, String ecpmLevel) {
        if (TextUtils.isEmpty(ecpmLevel)) {
            return true;
        }
        try {
            return Double.parseDouble(ecpmLevel) >= item.getCpm();
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static Map<String, Object> buildReward(AdItem adItem, String chanceKey, String chanceValue) {
        Map<String, Object> reward = new HashMap<>();
        reward.put("ad_position", adItem.getAdPositionTag());
        reward.put("ad_id", adItem.getAdId());
        reward.put("ad_type", adItem.getBean().getAdTypeId());
        reward.put("name", adItem.getBean().getName());
        reward.put("layer", adItem.getBean().getLayer());
        reward.put("session_id", adItem.getSessionId());
        reward.put("chance_key", chanceKey);
        reward.put("chance_value", chanceValue);
        return reward;
    }
}
