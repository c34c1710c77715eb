/*
 * Starts the home activity under Robolectric and checks its pages: weather loading from a local
 * server only once its tab is selected, the weather settings icon, the content page's entry, and
 * the news list's paging and item taps. Pages are found by fragment class through the pager's
 * adapter, not by tab position. Every test must go through startHome, as tearDown uses controller
 * without a null check.
 */
package com.mf.mainfunctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.mf.mainfunctions.modules.baidufeed.BdChannelFragment;
import com.mf.mainfunctions.modules.weather.WeatherActivityTest;
import com.mf.mainfunctions.modules.weather.fragment.KSWeatherFragment;
import com.mf.mainfunctions.modules.weather.fragment.WeatherFragment;
import com.sun.net.httpserver.HttpServer;
import com.vallelia.cleaner.AbsHomeActivity;
import com.vallelia.cleaner.AbsSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import dl.presenter.WeatherPresenter;
import dl.prefs.PrefsStore;
import weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    private ActivityController<AbsHomeActivity> controller;
    private HttpServer server;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        if (server != null) {
            // stop(0) closes the server at once instead of waiting for exchanges in progress.
            server.stop(0);
        }
    }

    private AbsHomeActivity startHome() {
        controller = Robolectric.buildActivity(AbsHomeActivity.class).setup();
        // Runs tasks the home posted during setup, so the pages exist before a test looks them up.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static int indexOf(ViewPager pager, Class<? extends Fragment> page) {
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (page.isInstance(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i))) {
                return i;
            }
        }
        throw new AssertionError(page + " is not on the home");
    }

    private static View page(AbsHomeActivity home, Class<? extends Fragment> page) {
        ViewPager pager = home.findViewById(com.rainbow.wifi.speed.R.id.vp_home);
        // requireView throws for a fragment without a view, so getItem must hand back the fragment
        // already attached to the pager.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(indexOf(pager, page)).requireView();
    }

    @Test
    public void weatherTabLoadsLiveWeatherAndForecastWhenSelected() throws Exception {
        server = WeatherServer.start(0, Paths.get(WeatherServer.DEFAULT_DATA));
        PrefsStore.putString(WeatherPresenter.SERVER_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        WeatherActivityTest.locate(39.9, 116.4);
        AbsHomeActivity home = startHome();
        ViewPager pager = home.findViewById(com.rainbow.wifi.speed.R.id.vp_home);
        int weather = indexOf(pager, WeatherFragment.class);
        // Shows some other tab first: index 1 if weather is at 0, otherwise 0.
        pager.setCurrentItem(weather == 0 ? 1 : 0);
        View page = page(home, WeatherFragment.class);
        TextView place = page.findViewById(R.id.tv_local_name);
        ShadowLooper.idleMainLooper();
        // Idling, waiting 200 ms and idling again gives any background load time to finish and
        // post back, so an empty name means no load was started.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals("", place.getText().toString());   // not loaded while another tab shows

        pager.setCurrentItem(weather);
        WeatherActivityTest.await(() -> place.getText().length() > 0);
        // Values the page took from the local server's data for the location 39.9, 116.4.
        assertEquals("Beijing Dongcheng", place.getText().toString());
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.rv_future_weather)).getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void weatherSettingsIconOpensTheSettings() {
        AbsHomeActivity home = startHome();
        page(home, WeatherFragment.class).findViewById(R.id.iv_settings).performClick();

        assertEquals(AbsSettingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contentPageShowsTheKuaishouEntryOnce() {
        AbsHomeActivity home = startHome();
        ViewGroup entry = page(home, KSWeatherFragment.class).findViewById(R.id.kscontent_container);

        assertEquals(1, entry.getChildCount());
        assertEquals("Short videos #1", ((TextView) entry.getChildAt(0)).getText().toString());
    }

    @Test
    public void newsPageLoadsPagesAtTheFooterAndOpensTappedItem() {
        AbsHomeActivity home = startHome();
        RecyclerView list = page(home, BdChannelFragment.class).findViewById(R.id.rv_bd_channel);
        // An exact 480 by 800 measure and layout make the RecyclerView create and bind its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // One page of items plus one footer row.
        assertEquals(NativeCPUManager.PAGE_SIZE + 1, list.getAdapter().getItemCount());

        // Bringing the footer into view and laying out again loads the next page: 2 * PAGE_SIZE
        // items plus the footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        assertEquals(2 * NativeCPUManager.PAGE_SIZE + 1, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        // Laid out again at the top so position 0 has a view holder to click.
        list.layout(0, 0, 480, 800);
        shadowOf(home).clearNextStartedActivities(); // the Wi-Fi tab's permission request at start
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog opened = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(opened.isShowing());
        assertEquals("News 1.1", shadowOf(opened).getTitle().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
