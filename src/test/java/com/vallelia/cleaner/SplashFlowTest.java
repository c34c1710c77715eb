/*
 * Runs the real splash activities against the shipped ad config. SplashActivity and
 * CallBackSplashActivity show an ad in R.id.splash_container, and the tests find its "Ad" and
 * "Close" views by their text. SplashAdLoader's sharedSource, the loaded PriviTroConfig and the
 * magic config's suspended flag are all static, so freshAdSource clears the cached source before
 * each test and restoreConfig restores the config after it. Assertions read ReportedEvents to see
 * which unit was shown and what each request reported.
 */
package com.vallelia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kunyu.lib.app_proxy.analytics.ReportedEvents;
import com.privitro.common.bean.ParameterBean;
import com.privitro.common.config.AdClickMonitoringControlConfig;
import com.privitro.common.config.ParametersConfig;
import com.privitro.common.config.PriviTroConfig;
import com.privitro.sdk.ClickMonitor;
import com.privitro.sdk.PriviTroSdk;
import com.rainbow.wifi.speed.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The splash on the shipped ad config: its strategy's type ids are the hidden ones, which load a Pangle splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    /** The splash's ad source is process-wide: each test starts with no ad cached by an earlier one. */
    @Before
    public void freshAdSource() throws Exception {
        // The field is set by name through reflection, so renaming it in SplashAdLoader breaks
        // this setup.
        ReflectionHelpers.setStaticField(Class.forName("com.privitro.sdk.SplashAdLoader"), "sharedSource", null);
    }

    /** The ad config is process-wide too: give the next tests the shipped one back. */
    @After
    public void restoreConfig() {
        PriviTroConfig.load(RuntimeEnvironment.getApplication());
        // The suspended flag that click monitoring can set is cleared as well, so a suspension
        // from one test does not carry into the next.
        ReflectionHelpers.setField(PriviTroSdk.getMagicConfig(), "suspended", false);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The stand-in ad's view with that text ("Ad", "Close"), somewhere under the view. */
    static View withText(View view, String text) {
        // contentEquals compares characters, so styled text matches too; the search is depth-first
        // and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void coldStartShowsReportsAndMonitorsTheSplashAdAndLeavesToTheHomeWhenItCloses() {
        // Click monitoring covers units 101 and 102 with an upper limit of 2 clicks in 60000 ms,
        // so the two Ad clicks below are expected to suspend the config.
        ClickMonitor.config = new Gson().fromJson("{enable:true, itemList:['101', '102'], clickUpperLimit:2, timeInterval:60000, penaltyType:2}",
                AdClickMonitoringControlConfig.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);

        ViewGroup container = splash.findViewById(R.id.splash_container);
        View close = withText(container, "Close");
        assertNotNull(close);
        assertFalse(splash.isFinishing());
        List<String> shown = ReportedEvents.values("ad_show", "ad_id", 0);
        // Exactly one ad_show report; either unit of layer 0 may be the one shown.
        assertEquals(1, shown.size());
        assertTrue(Arrays.asList("101", "102").contains(shown.get(0)));   // a unit of the first layer
        // The sdk_ad_show report must carry kind "2".
        assertEquals(Arrays.asList("2"), ReportedEvents.values("sdk_ad_show", "kind", 0));

        withText(container, "Ad").performClick();
        withText(container, "Ad").performClick();
        assertTrue("the click reached the click monitor", PriviTroSdk.getMagicConfig().isSuspended());
        close.performClick();
        idle(100);
        assertEquals(AbsHomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstCloseShowsTheNextAdWhenTheSplashProbabilityHits() {
        // A splashProb of 100 makes the draw hit, so the first close shows a second ad instead of
        // leaving the splash.
        ParametersConfig.splashConfigs.put(StringDecoder.decode(""), new Gson().fromJson("{\"splashProb\":100}", ParameterBean.class));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        ViewGroup container = splash.findViewById(R.id.splash_container);

        withText(container, "Close").performClick();
        idle(100);
        assertFalse(splash.isFinishing());
        View second = withText(container, "Close");
        assertNotNull(second);

        second.performClick();
        idle(100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hotStartOpensTheCallBackSplashWhichAsksTheHomeForItsInterstitial() {
        ActivityController<AbsHomeActivity> home = Robolectric.buildActivity(AbsHomeActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();  // the Wi-Fi tab's permission request

        // Stopping and restarting the home stands for a return from the background, which must
        // start CallBackSplashActivity with its boolean extra set to true.
        home.pause().stop();
        home.start().resume();
        Intent hot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallBackSplashActivity.class.getName(), hot.getComponent().getClassName());
        assertTrue(hot.getBooleanExtra(StringDecoder.decode(""), false));

        CallBackSplashActivity splash = Robolectric.buildActivity(CallBackSplashActivity.class, hot).setup().get();
        idle(100);
        // the home asked the ad layer for its interstitial: the hidden type ids match no interstitial path
        assertTrue(ReportedEvents.lines().stream().anyMatch(line -> line.startsWith("ad_unit_result {")
                && line.contains("ad_id=101") && line.contains("code=90000")));
        withText(splash.findViewById(R.id.splash_container), "Close").performClick();
        idle(100);
        assertTrue(splash.isFinishing());
        // Destroying the home ends its lifecycle so it does not outlive the test.
        home.pause().stop().destroy();
    }
}
