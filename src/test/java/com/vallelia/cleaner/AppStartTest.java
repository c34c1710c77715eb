/*
 * Checks where the entry screens lead once their splash ad is closed. The launcher, found through
 * the package's launch intent, must go to AbsHomeActivity and finish, and CallBackSplashActivity
 * must go to the home only when its intent carries the type extra. Each test idles the main looper
 * so the ad shows, closes it with closeTheAd, then reads the next started activity.
 */
package com.vallelia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rainbow.wifi.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The shipped ad config's splash ad shows; the user closes it. */
    private static void closeTheAd(Activity splash) {
        // withText returns null when no Close view exists, so a splash that showed no ad fails
        // here with a NullPointerException.
        SplashFlowTest.withText(splash.getWindow().getDecorView(), "Close").performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherLeavesToTheHomeWithTabsAndPager() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class named in the manifest; this checks that it is
        // App.
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        // While the ad is still up, the splash must not have started anything.
        assertNull(shadowOf(splash).getNextStartedActivity());
        closeTheAd(splash);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AbsHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AbsHomeActivity home = Robolectric.buildActivity(AbsHomeActivity.class, next).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        ViewPager pager = home.findViewById(R.id.vp_home);
        assertNotNull(tabs);
        assertNotNull(pager.getAdapter());
        // Every pager page must have its own tab.
        assertEquals(pager.getAdapter().getCount(), tabs.getTabCount());
    }

    @Test
    public void hotSplashWithNotificationTypeOpensItsScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallBackSplashActivity.class)
                .putExtra(StringDecoder.decode(""), "type");
        CallBackSplashActivity splash = Robolectric.buildActivity(CallBackSplashActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        closeTheAd(splash);

        assertEquals(AbsHomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hotSplashWithoutTypeOnlyFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallBackSplashActivity.class);
        CallBackSplashActivity splash = Robolectric.buildActivity(CallBackSplashActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        closeTheAd(splash);

        // Without the type extra, closing the ad only finishes the splash and starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
