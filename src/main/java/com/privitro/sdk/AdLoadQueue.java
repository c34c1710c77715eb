/*
 * Runs ad creation one request at a time per queue. Enqueue wraps each request in a task, and
 * startNextLoad starts the next task only after the running one reports an outcome through its
 * completion callback. Each task drives an AdCreator through creating a loader, sending the
 * request, wrapping the ad and checking a show code. Guarded fail and succeed methods settle each
 * task at most once. A per-task LoggingAdListener subclass turns the network's failed and prepared
 * callbacks into those outcomes and forwards every event to the caller's listener.
 */
package com.privitro.sdk;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.privitro.new1.AdSceneWrapper;
import com.vallelia.cleaner.StringDecoder;

import dl.stats.EventReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

class AdLoadQueue<LOADER, SCENE, IAD extends IDoAd> {
    /**
     * Pending tasks by queue key. The map is static, so every instance built with the same key
     * reads whichever list the latest constructor put there.
     */
    private static HashMap<Integer, LinkedList<AdCreateTask<?, ?, ?>>> queues = new HashMap<>();
    /**
     * Set when a task starts and cleared when its callback runs. It is kept per instance and is
     * what limits this queue to one load in flight.
     */
    private boolean busy = false;
    private int queueKey;
    /**
     * Must be assigned before the first task starts. start calls ensureInit on it outside its try
     * block, so a null here throws out of enqueue.
     */
    public static SdkIniter sdkIniter = null;

    private LinkedList<AdCreateTask<LOADER, SCENE, IAD>> getQueue() {
        // Unchecked double cast from the wildcard list; it relies on every task stored under this
        // key having this queue's type arguments.
        return (LinkedList<AdCreateTask<LOADER, SCENE, IAD>>) (LinkedList) queues.get(queueKey);
    }

    public AdLoadQueue(int queueKey) {
        this.queueKey = queueKey;
        // Puts a fresh empty list, replacing any list already under this key along with its
        // pending tasks.
        queues.put(queueKey, new LinkedList<AdCreateTask<?, ?, ?>>());
    }

    protected void enqueue(String placementId, String logicAdSource, DoAdCreateListenerAdapter<IAD> listener, AdCreator<LOADER, SCENE, IAD> creator) {
        AdCreateTask<LOADER, SCENE, IAD> task = new AdCreateTask<>(placementId, logicAdSource, listener, creator);
        getQueue().add(task);
        // Returns at once if a load is in flight; the new task then waits for the running one to
        // complete.
        startNextLoad();
    }

    private void startNextLoad() {
        if (busy) {
            return;
        }
        LinkedList<AdCreateTask<LOADER, SCENE, IAD>> queue = getQueue();
        if (queue.isEmpty()) {
            return;
        }
        // The task is removed before it starts so it is never picked twice. busy is set before
        // start because completion may run before start returns, and setting it afterwards would
        // leave the queue stuck as busy.
        AdCreateTask<LOADER, SCENE, IAD> task = queue.removeFirst();
        busy = true;
        task.start(new CompletionCallback() {
            @Override
            public void onComplete() {
                // busy must be cleared before the recursive call, or the busy check would return
                // at once and the queue would stall. A task that fails synchronously therefore
                // starts the next one inside the current call stack.
                busy = false;
                if (!getQueue().isEmpty()) {
                    startNextLoad();
                }
            }
        });
    }

    /**
     * Takes a price from the trailing number of the scene's placement name. Returns null when the
     * wrapper is null or the name has no parsable tail.
     */
    protected Integer getPlacementPrice(AdSceneWrapper adSceneWrapper) {
        Integer price = null;
        if (adSceneWrapper != null) {
            String placement = adSceneWrapper.getPlacement().getName();
            price = parseTrailingInt(placement);
        }
        return price;
    }

    /**
     * 取字符串中最后一个分隔符之后的部分，尝试转换为整数
     * @param s 字符串
     * @return 转换得到的整型值，无分隔符或无法转换时为 null
     */
    private Integer parseTrailingInt(String s) {
        if (TextUtils.isEmpty(s)) return null;

        // Splits at the last separator, so a name ending in separator then 250 yields 250. A name
        // that ends with the separator leaves an empty tail, which fails to parse and yields null.
        int idx = s.lastIndexOf(StringDecoder.decode(""));
        if (idx < 0) return null; // 没有分隔符，无法分割

        String tail = s.substring(idx + 1);
        try {
            return Integer.parseInt(tail);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A task calls these in order: createLoader, loadAdRequest with the task's listener, wrapAd on
     * the same loader and scene, then getShowCode, where only 10000 counts as success.
     */
    public interface AdCreator<LOADER, SCENE, IAD extends IDoAd> {
        LOADER createLoader();

        SCENE loadAdRequest(LOADER loader, LoggingAdListener<IAD> listener);

        IAD wrapAd(LOADER loader, SCENE scene);

        int getShowCode(LOADER loader, SCENE scene);
    }

    /**
     * One ad creation with a one-way state: it is started, then becomes at most one of failed or
     * succeeded. Each outcome notifies the listener and then the queue's callback.
     */
    private static class AdCreateTask<LOADER, SCENE, IAD extends IDoAd> {
        String placementId;
        String adSource;
        private LoggingAdListener<IAD> listener;
        private IAD ad;
        private boolean started = false;
        private boolean failed = false;
        private boolean succeeded = false;
        private AdCreator<LOADER, SCENE, IAD> creator;
        private CompletionCallback callback = null;

        public AdCreateTask(String placementId, String adSource, DoAdCreateListenerAdapter<IAD> delegate, AdCreator<LOADER, SCENE, IAD> creator) {
            this.placementId = placementId;
            this.adSource = adSource;
            this.creator = creator;
            this.listener = new LoggingAdListener<IAD>(placementId, adSource, delegate) {
                @Override
                public void onAdFailed(int errorDetailCode, @Nullable Object detailObject) {
                    fail(errorDetailCode, detailObject);
                    super.onAdFailed(errorDetailCode, detailObject);
                }

                @Override
                public void onAdPrepared() {
                    super.onAdPrepared();
                    // ad is assigned only after loadAdRequest returns. A prepared callback fired
                    // synchronously inside that call, or a null from wrapAd, therefore lands in
                    // the else branch.
                    if (ad != null) {
                        succeed();
                    } else {
                        // Reports the listener, callback and state flags with placement, source
                        // and thread name as a diagnostic event. Any exception while reporting is
                        // swallowed so the failure below still happens.
                        try {
                            List<String> params = new ArrayList<>();
                            params.add(StringDecoder.decode("") + (listener != null));
                            params.add(StringDecoder.decode("") + (callback != null));
                            params.add(StringDecoder.decode("") + started);
                            params.add(StringDecoder.decode("") + failed);
                            params.add(StringDecoder.decode("") + succeeded);
                            params.add(StringDecoder.decode("") + placementId);
                            params.add(StringDecoder.decode("") + adSource);
                            params.add(StringDecoder.decode("") + Thread.currentThread().getName());
                            EventReporter.report(StringDecoder.decode(""), params.toArray(new String[0]));
                        } catch (Exception e) {

                        }
                        // -2 marks prepared without an ad; start uses -1 for exceptions thrown
                        // while loading.
                        fail(-2, null);
                    }
                }
            };
        }

        @Override
        public String toString() {
            StringBuffer buf = new StringBuffer();
            buf.append(StringDecoder.decode("")); buf.append(placementId); buf.append("'"); buf.append(StringDecoder.decode(""));
            buf.append(adSource); buf.append("'"); buf.append(StringDecoder.decode(""));
            buf.append(hashCode()); buf.append("'}");
            return buf.toString();
        }

        private void loadAd() {
            LOADER loader = creator.createLoader();
            SCENE scene = creator.loadAdRequest(loader, listener);
            // The wrapped ad is stored before the show-code check so onAdPrepared can later hand
            // it to succeed.
            ad = creator.wrapAd(loader, scene);
            int err = creator.getShowCode(loader, scene);
            // Any code other than 10000 destroys the wrapped ad and fails the task with that code.
            // On 10000 the task stays open until the listener reports prepared or failed.
            if (err != 10000) {
                if (ad != null) {
                    ad.onDestroy();
                }
                fail(err, null);
            }
        }

        public void start(CompletionCallback callback) {
            // A second start, or a null listener or callback, is only reported as a diagnostic
            // event and changes no state.
            if (started || listener == null || callback == null) {
                try {
                    List<String> params = new ArrayList<>();
                    params.add(StringDecoder.decode("") + (listener != null));
                    params.add(StringDecoder.decode("") + (callback != null));
                    params.add(StringDecoder.decode("") + started);
                    params.add(StringDecoder.decode("") + failed);
                    params.add(StringDecoder.decode("") + succeeded);
                    params.add(StringDecoder.decode("") + placementId);
                    params.add(StringDecoder.decode("") + adSource);
                    params.add(StringDecoder.decode("") + Thread.currentThread().getName());
                    EventReporter.report(StringDecoder.decode(""), params.toArray(new String[0]));
                } catch (Exception e) {

                }
            } else {
                // The callback and started flag must be set before loading, because fail and
                // succeed ignore tasks that have not started and both call the callback.
                this.callback = callback;
                started = true;
                listener.onAdCreateStart();
                sdkIniter.ensureInit();
                try {
                    loadAd();
                } catch (Exception e) {
                    fail(-1, e);
                }
            }

        }

        public void fail(int errorDetailCode, Object detailObject) {
            // Only the first outcome counts: a repeat failure, or a failure after success, returns
            // silently, so the callback fires once.
            if (!started || failed || succeeded) return;

            failed = true;
            listener.onAdCreateFailed(errorDetailCode, detailObject);
            callback.onComplete();
        }

        public void succeed() {
            // Unlike fail, a call outside the started-and-open state is reported as a diagnostic
            // event rather than ignored silently.
            if (listener != null && callback != null) {
                if (started && !failed && !succeeded) {
                    succeeded = true;
                    listener.onAdCreateSucc(ad);
                    callback.onComplete();
                    return;
                }
                try {
                    List<String> params = new ArrayList<>();
                    params.add(StringDecoder.decode("") + (listener != null));
                    params.add(StringDecoder.decode("") + (callback != null));
                    params.add(StringDecoder.decode("") + started);
                    params.add(StringDecoder.decode("") + failed);
                    params.add(StringDecoder.decode("") + succeeded);
                    params.add(StringDecoder.decode("") + placementId);
                    params.add(StringDecoder.decode("") + adSource);
                    params.add(StringDecoder.decode("") + Thread.currentThread().getName());
                    EventReporter.report(StringDecoder.decode(""), params.toArray(new String[0]));
                } catch (Exception e) {

                }
            }

        }
    }

    private interface CompletionCallback {
        void onComplete();
    }
}
