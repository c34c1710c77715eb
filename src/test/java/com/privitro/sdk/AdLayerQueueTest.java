/*
 * Tests of AdLoadQueue, which runs ad loads one at a time. enqueue gives each task an AdCreator
 * that makes a loader, issues the request, wraps the ad and returns a show code. The queue reports
 * the outcome to the task's listener before moving on to the next task. FakeCreator and Recorder
 * write every step into one shared log, so each test checks the exact order of events as a list
 * string.
 */
package com.privitro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.cleaner.AdMagicConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLayerQueueTest {

    @Test
    public void appStartSetsUpTheAdLayerFromTheAssetConfig() {
        // Relies on application start having set up the ad layer; nothing in this class creates
        // the initer.
        assertNotNull(AdLoadQueue.sdkIniter);
        assertTrue(PriviTroSdk.getMagicConfig() instanceof AdMagicConfig);
    }

    @Test
    public void queueRunsOneTaskAtATimeAndMovesOnAfterSuccessOrFailure() {
        AdLoadQueue<String, LoggingAdListener<IDoAd>, IDoAd> queue = new AdLoadQueue<>(99);
        List<String> log = new ArrayList<>();
        FakeCreator a = new FakeCreator(10000, log);
        FakeCreator b = new FakeCreator(30007, log);
        queue.enqueue("a", "x", new Recorder("a", log), a);
        queue.enqueue("b", "x", new Recorder("b", log), b);
        // After two enqueues only a has run; b waits until a's listener reports an outcome.
        assertEquals("[a start, a show]", log.toString());

        // A skip is passed on without ending the task, and only onAdPrepared completes a. That
        // starts b, whose show code 30007 makes the queue destroy b's ad and report failure with
        // that code.
        a.listener.onAdVideoSkipped();
        a.listener.onAdPrepared();
        assertEquals("[a start, a show, a skipped, a succ, b start, b show, b destroyed, b failed 30007]", log.toString());

        log.clear();
        FakeCreator c = new FakeCreator(10000, log);
        queue.enqueue("c", "x", new Recorder("c", log), c);
        queue.enqueue("d", "x", new Recorder("d", log), new FakeCreator(10000, log));
        // A late failure from a's old listener must be ignored: c stays the running task and d is
        // not started.
        a.listener.onAdFailed(-1, null);
        assertEquals("[c start, c show]", log.toString());
    }

    @Test
    public void aCreatorThatGivesNoAdOrThrowsFailsItsTaskAndTheQueueMovesOn() {
        AdLoadQueue<String, LoggingAdListener<IDoAd>, IDoAd> queue = new AdLoadQueue<>(98);
        List<String> log = new ArrayList<>();
        // A null wrapped ad fails the task after show ran, reporting the creator's show code
        // 10001.
        queue.enqueue("a", "x", new Recorder("a", log), new FakeCreator(10001, log) {
            @Override
            public IDoAd wrapAd(String loader, LoggingAdListener<IDoAd> scene) {
                return null;
            }
        });
        // A throw from createLoader is reported as -1 before any show, and the queue still goes on
        // to c.
        queue.enqueue("b", "x", new Recorder("b", log), new FakeCreator(10000, log) {
            @Override
            public String createLoader() {
                throw new IllegalStateException();
            }
        });
        queue.enqueue("c", "x", new Recorder("c", log), new FakeCreator(10000, log));
        assertEquals("[a start, a show, a failed 10001, b start, b failed -1, c start, c show]", log.toString());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRewardLoadNeitherWaitsForNorStartsAQueuedInterstitial() {
        // Used as raw AdLoadQueue so the same FakeCreator fits both loader classes.
        AdLoadQueue interstitials = new InterstitialAdLoader();
        AdLoadQueue rewards = new RewardAdLoader();
        List<String> log = new ArrayList<>();
        interstitials.enqueue("a", "x", new Recorder("a", log), new FakeCreator(10000, log));
        interstitials.enqueue("b", "x", new Recorder("b", log), new FakeCreator(10000, log));
        rewards.enqueue("c", "x", new Recorder("c", log), new FakeCreator(10000, log));
        // b waits behind a in the interstitial queue, while c starts at once in the reward queue,
        // so the two queues do not block each other.
        assertEquals("[a start, a show, c start, c show]", log.toString());
    }

    /**
     * Keeps the listener given to loadAdRequest so a test can fire ad events later. The creator is
     * not told which task it serves, so it takes its log name from the task's last log line.
     */
    private static class FakeCreator implements AdLoadQueue.AdCreator<String, LoggingAdListener<IDoAd>, IDoAd> {
        final int showCode;
        final List<String> log;
        LoggingAdListener<IDoAd> listener;
        String name;

        FakeCreator(int showCode, List<String> log) {
            this.showCode = showCode;
            this.log = log;
        }

        @Override
        public String createLoader() {
            return "loader";
        }

        @Override
        public LoggingAdListener<IDoAd> loadAdRequest(String loader, LoggingAdListener<IDoAd> listener) {
            this.listener = listener;
            return listener;
        }

        @Override
        public IDoAd wrapAd(String loader, LoggingAdListener<IDoAd> scene) {
            return new IDoAd() {
                @Override
                public void onDestroy() {
                    log.add(name + " destroyed");
                }

                @Override
                public Integer getPrice() {
                    return null;
                }
            };
        }

        @Override
        public int getShowCode(String loader, LoggingAdListener<IDoAd> scene) {
            // For example, a last entry of "b start" gives name b, so the show and destroy lines
            // carry the task's name.
            name = log.get(log.size() - 1).split(" ")[0];
            log.add(name + " show");
            return showCode;
        }
    }

    /**
     * Logs each callback under the task's name; callbacks not overridden keep the adapter's
     * defaults.
     */
    private static class Recorder extends DoAdCreateListenerAdapter<IDoAd> {
        final String name;
        final List<String> log;

        Recorder(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override
        public void onAdCreateStart() {
            log.add(name + " start");
        }

        @Override
        public void onAdCreateSucc(@NonNull IDoAd ad) {
            log.add(name + " succ");
        }

        @Override
        public void onAdCreateFailed(int errorDetailCode, @Nullable Object detailObject) {
            log.add(name + " failed " + errorDetailCode);
        }

        @Override
        public void onAdVideoSkipped() {
            log.add(name + " skipped");
        }
    }
}
