/*
 * Robolectric tests of the interstitial and native ad waterfall. Each test installs a unit list
 * for a position tag through AdUtils.setConfig and drives a load through PriviTroSdk,
 * InterstitialAdController or NativeAdLoader. It checks the caller's callbacks, logged by Listener
 * or NativeListener, and the analytics lines written to ReportedEvents since setUp. cachedAd puts
 * a ready reward ad straight into a controller's cache so the show paths run without a network
 * load, and tap clicks a view by its text in the latest dialog. Settings such as the strategies
 * and ClickMonitor.config are process-wide, so tests put back what they change.
 */
package com.privitro.zpinterstitialV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kunyu.lib.app_proxy.analytics.ReportedEvents;
import com.privitro.common.bean.ItemBean;
import com.privitro.common.bean.ParameterBean;
import com.privitro.common.config.AdClickMonitoringControlConfig;
import com.privitro.common.config.ParametersConfig;
import com.privitro.common.config.PriviTroConfig;
import com.privitro.new1.AdSourceFactory;
import com.privitro.new1.NativeAdListener;
import com.privitro.new1.NativeAdLoader;
import com.privitro.new1.NativeAdStrategy;
import com.privitro.sdk.ClickMonitor;
import com.privitro.sdk.DoAdCreateListenerAdapter;
import com.privitro.sdk.IDoInterstitialAd;
import com.privitro.sdk.PriviTroSdk;
import com.privitro.utils.AdUtils;
import com.vallelia.cleaner.StringDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {
    /**
     * The position tag most tests configure and load, taken from StringDecoder.
     */
    private final String tag = StringDecoder.decode("");
    private final List<String> log = new ArrayList<>();
    private Activity activity;
    /**
     * Number of event lines already reported before this test, so eventValues reads only the
     * events this test caused.
     */
    private int eventsBefore;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        eventsBefore = ReportedEvents.lines().size();
    }

    /** The strategies are process-wide: give the next tests the shipped ones back. */
    @After
    public void restoreStrategies() {
        // Loading again from the activity replaces whatever unit lists setConfig installed during
        // the test.
        PriviTroConfig.load(activity);
    }

    @Test
    public void interstitialLoadTriesEveryLayerThenFailsToTheCaller() {
        // with the hidden type ids no unit matches a load path of AdLoader: each is reported as unsupported
        AdUtils.setConfig(true, 0, Collections.singletonMap(tag, Arrays.asList(
                item("{id:'1', name:'a_5', layer:0, cpm:5}"),
                item("{id:'2', name:'b_3', layer:1, cpm:3}"),
                item("{id:'', name:'c', layer:0, cpm:5}"),
                item("{id:'4', name:'d', layer:0, cpm:0}"))));
        PriviTroSdk.loadInterstitialAd(activity, tag, "chance", new DoAdCreateListenerAdapter<IDoInterstitialAd>() {
            @Override
            public void onAdCreateStart() {
                log.add("start");
            }

            @Override
            public void onAdCreateFailed(int code, @Nullable Object detail) {
                log.add("failed " + code);
            }
        });
        ShadowLooper.idleMainLooper();

        // Though four units are configured, the caller sees only the start and one final failure
        // with -1.
        assertEquals("[start, failed -1]", log.toString());
        // Only units 1 and 2 are started: the unit with an empty id and the one with cpm 0 must be
        // skipped before any load.
        assertEquals(Arrays.asList("1", "2"), eventValues("ad_load_start", "ad_id"));
        // Each started unit ends with 90000, the unsupported result named in the comment above.
        assertEquals(Arrays.asList("90000", "90000"), eventValues("ad_unit_result", "code"));
    }

    @Test
    public void aLoadRefusedForAGoneActivityIsReportedWithItsOwnUnit() {
        AdUtils.setConfig(true, 0, Collections.singletonMap(tag, Collections.singletonList(item("{id:'6', name:'f', layer:0, cpm:1}"))));
        InterstitialAdSource.InterstitialAdRequest request =
                new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(new Listener(), chance()).build();
        // Finishing the activity first makes requestAds refuse the load.
        activity.finish();

        assertFalse(new InterstitialAdController(new InterstitialAdSource(tag), request, 0).requestAds(activity));
        // The refusal is still reported, and it carries the ad_id of unit 6.
        assertEquals(Arrays.asList("6"), eventValues("ad_unit_result", "ad_id"));
    }

    @Test
    public void cachedRewardAdIsPreparedShownAndReportsToTheCaller() {
        InterstitialAdSource source = AdSourceFactory.createInterstitialSource(tag);
        InterstitialAdSource.InterstitialAdRequest request =
                new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(new Listener(), chance()).build();
        source.setRequest(request);
        InterstitialAdController controller = cachedAd(source, request, "7");

        // With an ad already cached, requestAds succeeds at once and prepared reaches the caller
        // without waiting.
        assertTrue(controller.requestAds(activity));
        assertEquals("[prepared]", log.toString());
        assertTrue(source.show(activity, null));
        ShadowLooper.idleMainLooper();
        // Tapping the ad text and then Close in the shown dialog drives the click and the close.
        // Each event reaches both the plain callback and the detailed one with ad_id, and the
        // reward comes before the close.
        tap("Ad");
        tap("Close");

        assertEquals("[prepared, impressed, impressed {7}, clicked, clicked {7}, rewarded, rewarded {7}, closed]", log.toString());
        assertEquals(Arrays.asList("7"), eventValues("ad_show", "ad_id"));
        assertFalse("a shown ad is not shown again", source.show(activity, null));
    }

    @Test
    public void unitIsNoLongerRequestedOnceItsShowLimitIsReached() {
        String capped = "capped";
        // Gives the capped position a showLimit of 1 for type R, which the unit's rType matches.
        ParametersConfig.interstitialConfigs.put(capped, new Gson().fromJson("{idConfList:[{type:'R', showLimit:1}]}", ParameterBean.class));
        AdUtils.setConfig(true, 0, Collections.singletonMap(capped, Collections.singletonList(
                item("{id:'c1', rType:'R', name:'c_1', layer:0, cpm:1}"))));
        InterstitialAdSource.InterstitialAdRequest request =
                new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(new Listener(), new Strategy(capped)).build();
        // The first request starts c1 once.
        new InterstitialAdController(new InterstitialAdSource(capped), request, 0).requestAds(activity);
        assertEquals(Arrays.asList("c1"), eventValues("ad_load_start", "ad_id"));

        InterstitialAdSource source = new InterstitialAdSource(capped);
        source.setRequest(request);
        // Showing c1 once through a cached ad reaches the limit, so the later request must not
        // start c1 again.
        cachedAd(source, request, "c1").requestAds(activity);
        source.show(activity, null);
        ShadowLooper.idleMainLooper();
        new InterstitialAdController(source, request, 0).requestAds(activity);

        assertEquals("the capped unit is not requested again", Arrays.asList("c1"), eventValues("ad_load_start", "ad_id"));
        // Removed because the map is shared by every test in the process.
        ParametersConfig.interstitialConfigs.remove(capped);
    }

    @Test
    public void clickFloodOnAMonitoredAdPenalisesThroughTheMagicConfig() {
        AdClickMonitoringControlConfig appConfig = ClickMonitor.config;
        // Monitors unit 9 with a limit of 3 clicks in 60000 ms; penaltyType 2 is expected to
        // suspend the magic config.
        ClickMonitor.config = new Gson().fromJson("{enable:true, itemList:['9'], clickUpperLimit:3, timeInterval:60000, penaltyType:2}",
                AdClickMonitoringControlConfig.class);
        InterstitialAdSource source = AdSourceFactory.createInterstitialSource(tag);
        InterstitialAdSource.InterstitialAdRequest request =
                new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(new Listener(), chance()).build();
        source.setRequest(request);
        cachedAd(source, request, "9").requestAds(activity);
        source.show(activity, null);
        ShadowLooper.idleMainLooper();

        tap("Ad");
        tap("Ad");
        // Two clicks stay under the limit; the third reaches it and suspends the config.
        assertFalse(PriviTroSdk.getMagicConfig().isSuspended());
        tap("Ad");
        assertTrue(PriviTroSdk.getMagicConfig().isSuspended());
        // Puts back the application's own monitor config for later tests.
        ClickMonitor.config = appConfig;
    }

    @Test
    public void nativeLoaderWithoutALoadableUnitFailsToItsListener() {
        AdUtils.setConfig(true, 0, Collections.singletonMap(tag, Collections.singletonList(
                item("{id:'5', name:'e', layer:0, cpm:1}"))));
        // The only unit has the hidden type id, so none can load: the listener gets one failure
        // and there is nothing to show.
        NativeAdLoader loader = AdSourceFactory.createNativeLoader(tag);
        loader.setScene(new NativeAdLoader.NativeAdScene.Builder(new NativeListener(), new Strategy(tag)).build());
        loader.load(activity);
        ShadowLooper.idleMainLooper();

        assertEquals("[native failed]", log.toString());
        assertFalse(loader.showAd(activity, new android.widget.FrameLayout(activity)));
    }

    /** A controller of the source whose cache holds a loaded GroMore reward video of unit id. */
    private InterstitialAdController cachedAd(InterstitialAdSource source, InterstitialAdSource.InterstitialAdRequest request, String id) {
        // The ad gets this tag and a unit with the given id, is marked ready and has the
        // controller as its listener, so its events flow through the controller to the request's
        // listener. dispatchAd then hands it to the controller.
        InterstitialAdController controller = new InterstitialAdController(source, request, 0);
        GmRewardAd ad = new GmRewardAd(tag, item("{id:'" + id + "', name:'r_8', layer:0, cpm:8}"), new GMRewardAd(activity, id));
        ad.setReady(true);
        ad.setSessionId("s");
        ad.setListener(controller);
        controller.dispatchAd(0, ad, true, false, false);
        return controller;
    }

    private void tap(String text) {
        // Only the latest dialog is searched, so the ad must be shown before tapping. The looper
        // is idled after the click so that posted handlers run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for the first TextView whose text equals text. It returns null when none
     * matches, which makes tap fail with a NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<String> eventValues(String name, String key) {
        return ReportedEvents.values(name, key, eventsBefore);
    }

    /** A unit of the given fields, of the hidden type id. */
    private static ItemBean item(String json) {
        // The type id is added after parsing so every unit gets the same one; Gson then maps the
        // object to ItemBean.
        JsonObject unit = JsonParser.parseString(json).getAsJsonObject();
        unit.addProperty("adTypeId", StringDecoder.decode(""));
        return new Gson().fromJson(unit, ItemBean.class);
    }

    private AdChanceConfig chance() {
        return new Strategy(tag);
    }

    /**
     * A fixed strategy for one tag. Its unit list is read from AdUtils on every call, so it
     * follows the latest setConfig.
     */
    private static class Strategy implements NativeAdStrategy {
        private final String positionTag;

        Strategy(String positionTag) {
            this.positionTag = positionTag;
        }

        @NonNull
        @Override
        public String getAdPositionTag() {
            return positionTag;
        }

        @Nullable
        @Override
        public List<ItemBean> getAdRequestStrategy() {
            return AdUtils.getAdRequestStrategy(positionTag);
        }

        @Override
        public String getChanceKey() {
            return "key";
        }

        @Override
        public String getChanceValue() {
            return "value";
        }

        @Override
        public int getAdRequestAcceptedAdWidthInDp() {
            return 300;
        }

        @Override
        public int getAdRequestAcceptedAdHeightInDp() {
            return 64;
        }
    }

    /**
     * Logs only prepared and failed, the two outcomes the native test checks.
     */
    private class NativeListener implements NativeAdListener {
        @Override
        public void onAdPrepared() {
            log.add("native prepared");
        }

        @Override
        public void onAdFailed() {
            log.add("native failed");
        }

        @Override
        public void onAdImpressed() {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
        }
    }

    /**
     * Logs each callback. The detailed variants add the ad_id from their map in braces, so a test
     * can see which unit fired.
     */
    private class Listener implements RewardAdListener {
        @Override
        public void onAdClicked(@NonNull Map<String, Object> info) {
            log.add("clicked {" + info.get("ad_id") + "}");
        }

        @Override
        public void onAdImpressedDetail(@NonNull Map<String, Object> info) {
            log.add("impressed {" + info.get("ad_id") + "}");
        }

        @Override
        public void onAdRewarded(@NonNull Map<String, Object> info) {
            log.add("rewarded {" + info.get("ad_id") + "}");
        }

        @Override
        public void onAdClicked() {
            log.add("clicked");
        }

        @Override
        public void onAdClosed() {
            log.add("closed");
        }

        @Override
        public void onAdFailed() {
            log.add("failed");
        }

        @Override
        public void onAdImpressed() {
            log.add("impressed");
        }

        @Override
        public void onAdPrepared() {
            log.add("prepared");
        }

        @Override
        public void onAdRewarded() {
            log.add("rewarded");
        }

        @Override
        public void onAdVideoSkipped() {
            log.add("skipped");
        }
    }
}
