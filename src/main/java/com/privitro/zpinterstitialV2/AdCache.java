/*
 * Unsynchronized list: callers add ads as they load and call poll to pick one.
 */
package com.privitro.zpinterstitialV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 一层瀑布流加载好的广告：poll 给出仍可展示的出价最高的一个（不取走，展示后自然失效）；
 * 已展示或过期的在此丢弃并释放
 */
class AdCache {
    private final List<AdItem> items = new ArrayList<>();

    void add(AdItem adItem) {
        items.add(adItem);
    }

    AdItem poll() {
        AdItem best = null;
        Iterator<AdItem> it = items.iterator();
        while (it.hasNext()) {
            AdItem item = it.next();
            // Because && binds tighter than ||, a plain AdItem is evicted only once shown. A
            // BaseRewardAd is also evicted when canShow fails, that is, when it is not ready or is
            // past its validity window.
            if (item.shown || item instanceof BaseRewardAd && !((BaseRewardAd) item).canShow()) {
                it.remove();
                if (item instanceof BaseRewardAd) {
                    ((BaseRewardAd) item).release();
                }
            } else if (best == null || item.getBean().getCpm() > best.getBean().getCpm()) {
                // Strict greater-than on CPM means a tie keeps the ad that was added first.
                best = item;
            }
        }
        return best;
    }

    int size() {
        return items.size();
    }
}
