/*
 * State for one ad in a waterfall. It holds the position and unit it came from, a session id, an
 * optional scene tag for reuse from cache, readiness with the time it became ready, and the cached
 * and shown flags. Subclasses set shown after a successful show, and AdCache reads it to evict
 * used ads.
 */
package com.privitro.zpinterstitialV2;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.privitro.common.bean.ItemBean;
import com.privitro.new1.AdSceneWrapper;

/**
 * 一个已加载（或正在加载）的广告：所属广告位、广告单元、会话及状态
 */
public class AdItem implements AdSceneWrapper {
    private final String adPositionTag;
    private final ItemBean bean;
    /**
     * Monotonic clock time at construction, unaffected by changes to the wall clock.
     */
    private final long createTime = SystemClock.elapsedRealtime();
    /**
     * Stays 0 until setReady(true) and is overwritten each time readiness is set to true again.
     */
    private long loadedTime;
    private String sessionId;
    private String sceneTag;
    private boolean ready;
    private boolean cached;
    /** 已展示；子类展示成功时置位 */
    protected boolean shown;

    public AdItem(@NonNull String adPositionTag, @NonNull ItemBean bean) {
        this.adPositionTag = adPositionTag;
        this.bean = bean;
    }

    public String getAdPositionTag() {
        return adPositionTag;
    }

    public ItemBean getBean() {
        return bean;
    }

    @Override
    public ItemBean getPlacement() {
        return bean;
    }

    public String getAdId() {
        return bean.getId();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** 命中缓存时为新请求的场景标识，否则为加载时的会话 */
    public String getSceneTag() {
        return sceneTag != null ? sceneTag : sessionId;
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        if (ready) {
            // Setting false clears readiness but keeps the last loaded time.
            loadedTime = SystemClock.elapsedRealtime();
        }
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void markShown() {
        shown = true;
    }
}
