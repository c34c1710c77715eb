package com.vallelia.cleaner;

import static com.privitro.zpsplashV2.SplashWaterfallTest.item;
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
import com.privitro.common.bean.ItemBean;
import com.privitro.common.bean.ParameterBean;
import com.privitro.common.config.ParametersConfig;
import com.privitro.utils.AdUtils;
import com.rainbow.wifi.speed.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    private ParameterBean splashConfig;

    @Before
    public void keepConfig() {
        splashConfig = ParametersConfig.splashConfigs.get(StringDecoder.decode(""));
    }

    @After
    public void restoreConfig() {
        AdUtils.setConfig(true, 0, null);
        if (splashConfig == null) {
            ParametersConfig.splashConfigs.remove(StringDecoder.decode(""));
        } else {
            ParametersConfig.splashConfigs.put(StringDecoder.decode(""), splashConfig);
        }
    }

    /** With the hidden type ids an ad unit loads through SplashAdLoader's first path (Pangle splash). */
    private static void strategy(ItemBean... items) {
        AdUtils.setConfig(true, 0, Collections.singletonMap(StringDecoder.decode(""), Arrays.asList(items)));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The stand-in ad's close button, somewhere under the view. */
    private static View closeButton(View view) {
        if (view instanceof TextView && "Close".contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = closeButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void coldStartShowsTheSplashAdAndLeavesToTheHomeWhenItCloses() {
        strategy(item("11", StringDecoder.decode(""), 0, 5));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);

        ViewGroup container = splash.findViewById(R.id.splash_container);
        View close = closeButton(container);
        assertNotNull(close);
        assertFalse(splash.isFinishing());

        close.performClick();
        idle(100);
        assertEquals(AbsHomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstCloseShowsTheNextAdWhenTheSplashProbabilityHits() {
        ParametersConfig.splashConfigs.put(StringDecoder.decode(""), new Gson().fromJson("{\"splashProb\":100}", ParameterBean.class));
        strategy(item("21", StringDecoder.decode(""), 0, 5), item("22", StringDecoder.decode(""), 0, 9));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        ViewGroup container = splash.findViewById(R.id.splash_container);

        closeButton(container).performClick();
        idle(100);
        assertFalse(splash.isFinishing());
        View second = closeButton(container);
        assertNotNull(second);

        second.performClick();
        idle(100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hotStartOpensTheCallBackSplashWhichAsksTheHomeForItsInterstitial() {
        strategy(item("31", StringDecoder.decode(""), 0, 5));
        ActivityController<AbsHomeActivity> home = Robolectric.buildActivity(AbsHomeActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();  // the Wi-Fi tab's permission request

        home.pause().stop();
        home.start().resume();
        Intent hot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallBackSplashActivity.class.getName(), hot.getComponent().getClassName());
        assertTrue(hot.getBooleanExtra(StringDecoder.decode(""), false));

        CallBackSplashActivity splash = Robolectric.buildActivity(CallBackSplashActivity.class, hot).setup().get();
        idle(100);
        // the home asked the ad layer for its interstitial: the hidden type ids match no interstitial path
        assertTrue(ReportedEvents.lines().stream().anyMatch(line -> line.startsWith("ad_unit_result {")
                && line.contains("ad_id=31") && line.contains("code=90000")));
        closeButton(splash.findViewById(R.id.splash_container)).performClick();
        idle(100);
        assertTrue(splash.isFinishing());
        home.pause().stop().destroy();
    }
}
