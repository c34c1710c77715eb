package com.privitro.zpinterstitialV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 一层瀑布流加载好的广告：取出时先给出价最高的，过期或已展示的丢弃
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
            if (item instanceof BaseRewardAd && !((BaseRewardAd) item).canShow()) {
                it.remove();
                ((BaseRewardAd) item).release();
            } else if (best == null || item.getBean().getCpm() > best.getBean().getCpm()) {
                best = item;
            }
        }
        items.remove(best);
        return best;
    }

    int size() {
        return items.size();
    }
}
