/*
 * Exercises the splash ad waterfall under Robolectric. Each test builds a SplashAdSource through
 * source(), whose listener records every callback as a string in events and whose chance config
 * returns the given ItemBeans as the request strategy. Loads run on the paused main looper, so
 * tests advance it with idle() before checking which unit ids ReportedEvents logged and which
 * callbacks arrived. StandInAds.fill is static and shared across tests, and a test may turn it
 * off, so fill() turns it back on after each test.
 */
package com.privitro.zpsplashV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kunyu.lib.app_proxy.analytics.ReportedEvents;
import com.kwad.sdk.api.KsNativeAd;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.privitro.common.bean.ItemBean;
import com.vallelia.cleaner.StringDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ads.StandInAds;

@RunWith(RobolectricTestRunner.class)
public class SplashWaterfallTest {

    /**
     * Callback names in arrival order; tests compare the whole list, so any extra or repeated
     * callback fails them.
     */
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TextView skipView = new TextView(activity);
    private final FrameLayout container = new FrameLayout(activity);
    /**
     * Kept so tests can reach shownAds and chanceConfig after source() builds it; each call to
     * source() replaces it.
     */
    private SplashAdSource.SplashAdRequest request;

    /**
     * Runs after every test, failed ones included, so a test that turned filling off cannot leave
     * empty loads for the next test.
     */
    @After
    public void fill() {
        StandInAds.fill = true;
    }

    /**
     * The varargs become the strategy list in the given order; called with no units it still
     * builds a request, which some tests use only for its config.
     */
    private SplashAdSource source(ItemBean... strategy) {
        SplashAdSource source = new SplashAdSource();
        request = new SplashAdSource.SplashAdRequest.SplashAdRequestBuilder(new SplashAdListenerBase() {
            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onAdFailed() {
                events.add("failed");
            }

            @Override
            public void onAdImpressed() {
                events.add("impressed");
            }

            @Override
            public void onAdPrepared() {
                events.add("prepared");
            }
        }, new SplashChanceConfigBase() {
            @NonNull
            @Override
            public String getAdPositionTag() {
                return "splash";
            }

            @Override
            public List<ItemBean> getAdRequestStrategy() {
                // Arrays.asList wraps the varargs array, so the strategy is a fixed-size view of
                // exactly the units passed in.
                return Arrays.asList(strategy);
            }

            @Override
            public String getChanceKey() {
                return "key";
            }

            @Override
            public String getChanceValue() {
                return "value";
            }
        }).build();
        // The request has to be set before getShowCode or show is called, since both act on it.
        source.setRequest(request);
        return source;
    }

    /**
     * Builds the unit through Gson from JSON, so fields left out get whatever ItemBean's
     * deserialization gives them; a null id is added as JSON null rather than skipped.
     */
    public static ItemBean item(String id, String adTypeId, int layer, double cpm) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("adTypeId", adTypeId);
        json.addProperty("name", "unit");
        json.addProperty("layer", layer);
        json.addProperty("cpm", cpm);
        return new Gson().fromJson(json, ItemBean.class);
    }

    /**
     * idleFor moves the main looper's clock forward and runs every task due in that span, so
     * delayed load timeouts fire without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Collects the "ad_id" field of each reported event with that name, so a test can ask which
     * units reached that point.
     */
    private static List<String> loadStarts(String event) {
        return ReportedEvents.values(event, "ad_id", 0);
    }

    @Test
    public void unitsOfAnotherLayerTypeOrWithoutIdOrPriceAreNotLoaded() {
        // Each unit lacks one thing: 41 has a cpm of 0, the second has an empty id, 43 has a type
        // id outside the known ones, and the last has a null id and sits in layer 1.
        SplashAdSource source = source(item("41", StringDecoder.decode(""), 0, 0), item("", StringDecoder.decode(""), 0, 5),
                item("43", "unknown type", 0, 5), item(null, StringDecoder.decode(""), 1, 5));

        // With no loadable unit, getShowCode returns CODE_NOT_STARTED and no listener callback
        // fires, not even failed.
        assertEquals(SplashAdSource.CODE_NOT_STARTED, source.getShowCode(activity, skipView, container));
        idle(2000);
        List<String> started = loadStarts("ad_load_start");
        assertFalse(started.contains("41") || started.contains("43"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void aFailedLayerGivesWayToTheNextAndTheRequestFailsWhenNoneIsLeft() {
        // Every load comes back empty, so layer 0's unit 51 fails and the waterfall moves on to
        // layer 1's unit 52.
        StandInAds.fill = false;
        SplashAdSource source = source(item("51", StringDecoder.decode(""), 0, 5), item("52", StringDecoder.decode(""), 1, 5));

        assertEquals(SplashAdSource.CODE_STARTED, source.getShowCode(activity, skipView, container));
        idle(2000);
        List<String> started = loadStarts("ad_load_start");
        assertTrue(started.contains("51") && started.contains("52"));
        // A single failed callback arrives once both layers are spent, not one per unit.
        assertEquals(Arrays.asList("failed"), events);
        // No ad was cached, so show has nothing to display and returns false.
        assertFalse(source.show(activity, container));
    }

    @Test
    public void readyAdsAreShownBestPricedFirstAndEachOnlyOnce() {
        // Both units share layer 0; 62 has cpm 9 and 61 has cpm 5.
        SplashAdSource source = source(item("61", StringDecoder.decode(""), 0, 5), item("62", StringDecoder.decode(""), 0, 9));
        source.getShowCode(activity, skipView, container);
        idle(2000);
        // Two ready ads still give only one prepared callback.
        assertEquals(Arrays.asList("prepared"), events);

        // The first show takes 62 (cpm 9) and the second takes 61 (cpm 5); the third finds nothing
        // left, and shownAds keeps that order.
        assertTrue(source.show(activity, container));
        assertTrue(source.show(activity, container));
        assertFalse(source.show(activity, container));
        assertEquals("62", request.shownAds.get(0).getItemBean().getId());
        assertEquals("61", request.shownAds.get(1).getItemBean().getId());
    }

    @Test
    public void aLoadRefusedForAGoneActivityIsReportedWithItsOwnUnit() {
        source();
        // The loader is built directly around the test's request; finishing the activity before
        // the load makes loadSplash refuse it.
        SplashAdLoader loader = new SplashAdLoader(new SplashAdController(null, request, 0), request.chanceConfig, 0, "r");
        activity.finish();

        assertFalse(loader.loadSplash(activity, item("71", StringDecoder.decode(""), 0, 5)));
        // After the refusal the loader's state must be 104, and the ad_unit_result report must
        // carry this unit's id 71.
        assertEquals(104, loader.state);
        assertTrue(loadStarts("ad_unit_result").contains("71"));
    }

    @Test
    public void theSkipButtonCountsDownAndDismissesOnceWhenTappableOrAtZero() {
        source();
        SplashAdController controller = new SplashAdController(null, request, 0);
        // The wrapper is marked ready by hand, so show works without any load having run.
        KuaishouNativeWrapper ad = new KuaishouNativeWrapper("splash", item("81", StringDecoder.decode(""), 0, 5), new KsNativeAd());
        ad.setCallback(controller);
        ad.setReady(true);
        FrameLayout screen = new FrameLayout(activity);
        screen.addView(container);
        screen.addView(skipView);
        activity.setContentView(screen);

        // The skip text starts at 5 seconds, and a tap this early must not close the ad.
        assertTrue(ad.show(activity, skipView, container));
        assertEquals(View.VISIBLE, skipView.getVisibility());
        assertEquals(activity.getString(com.privitro.R.string.do_ads_click_to_skip, 5), skipView.getText().toString());
        skipView.performClick();
        assertFalse(events.contains("closed"));

        // After 4 seconds the tap dismisses; the further 10 seconds let the countdown reach zero,
        // which must not close a second time, so events holds a single closed.
        idle(4000);
        skipView.performClick();
        idle(10000);
        assertEquals(Arrays.asList("impressed", "closed"), events);
        // Once closed, canShow is false and the same ad cannot be shown again.
        assertFalse(ad.canShow());
    }

    @Test
    public void nativeSplashAdsShowWithoutAnActivityOrASkipView() {
        MintegralNativeSplashAd mintegral = new MintegralNativeSplashAd("splash", item("91", StringDecoder.decode(""), 0, 5),
                new MBNativeHandler(null, activity), new Campaign());
        BaiduNativeSplashAd baidu = new BaiduNativeSplashAd("splash", item("92", StringDecoder.decode(""), 0, 5), new NativeResponse());
        mintegral.setReady(true);
        baidu.setReady(true);

        // Both ads get null for the activity and the skip view, and each must still add one view
        // to container, giving two children.
        assertTrue(mintegral.show(null, null, container));
        assertTrue(baidu.show(null, null, container));
        assertEquals(2, container.getChildCount());
    }
}
