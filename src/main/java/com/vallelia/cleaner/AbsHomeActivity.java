/*
 * Builds the home from four pages (Wi-Fi, news, weather, video), each with the title at the same
 * index, and hands them to a pager that keeps every page created. The tab bar is tied to that
 * pager, and a HomeModuleClickListener bound to this activity answers the Wi-Fi page's tiles.
 * Through the app's event bus, a message with code 1005 loads an interstitial into
 * interAdContainer, and any NotificationData opens settings, as the settings button does.
 */
package com.vallelia.cleaner;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cc.base.BaseActivity;
import com.cc.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.mf.mainfunctions.modules.baidufeed.BdChannelFragment;
import com.mf.mainfunctions.modules.weather.fragment.KSWeatherFragment;
import com.mf.mainfunctions.modules.weather.fragment.WeatherFragment;
import com.privitro.sdk.DoAdCreateListenerAdapter;
import com.privitro.sdk.IDoInterstitialAd;
import com.privitro.sdk.PriviTroSdk;
import com.rainbow.wifi.speed.R;
import com.wl.wifilib.module.main.SXWifiFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import dl.common.NotificationData;
import dl.event.EventBus;
import dl.event.EventMessage;

/** The home: a tab bar over a pager of the app's pages. */
public class AbsHomeActivity extends BaseActivity {

    /**
     * Read by initWidget and by the interstitial listener, so these must refer to the layout's
     * views before either runs.
     */
    TabLayout tabLayout;
    CustomViewPager vpHome;
    FrameLayout flAdWrapper;
    TextView tvPop;
    ViewGroup interAdContainer;

    /**
     * Parallel lists: page i is shown under title i, so both must grow together. The adapter hands
     * out these same fragment instances.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    /** A hot start's splash (CallBackSplashActivity) asks for the home interstitial with code 1005. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        if (message.getCode() == 1005) {
            loadHomeInterstitial();
        }
    }

    /**
     * Shows the container before the ad is asked to show itself in it, and hides it again if show
     * reports failure. On close the views are removed so the next interstitial starts in an empty
     * container.
     */
    private void loadHomeInterstitial() {
        PriviTroSdk.loadInterstitialAd(this, StringDecoder.decode(""), StringDecoder.decode(""),
                new DoAdCreateListenerAdapter<IDoInterstitialAd>() {
                    @Override
                    public void onAdCreateSucc(@NonNull IDoInterstitialAd ad) {
                        interAdContainer.setVisibility(View.VISIBLE);
                        if (!ad.show(AbsHomeActivity.this, interAdContainer)) {
                            interAdContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        interAdContainer.removeAllViews();
                        interAdContainer.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_home;
    }

    @Override
    protected void initWidget() {
        SXWifiFragment wifiFragment = new SXWifiFragment();
        wifiFragment.setOnModuleClickListener(new HomeModuleClickListener(this));
        pages.add(wifiFragment);
        titles.add(getString(R.string.tab_wifi));
        pages.add(new BdChannelFragment());
        titles.add(getString(R.string.tab_news));
        pages.add(new WeatherFragment());   // not first: it loads on its first visible hint
        titles.add(getString(R.string.tab_weather));
        pages.add(new KSWeatherFragment());
        titles.add(getString(R.string.tab_video));
        // legacy visible-hint pager: the weather page loads on its first visible hint
        vpHome.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // With four pages the limit is 3, so every page stays created once built. max keeps the
        // limit at least 1 if the list ever holds a single page.
        vpHome.setOffscreenPageLimit(Math.max(1, pages.size() - 1));
        tabLayout.setupWithViewPager(vpHome);
        findViewById(R.id.tv_home_setting).setOnClickListener(v -> startActivity(new Intent(this, AbsSettingActivity.class)));
        // Registered at the end of initWidget and unregistered in onDestroy before super, so the
        // bus calls into this activity only between those points.
        EventBus.register(this);
    }

    /** A page's settings icon (the weather page's) posts a NotificationData: open the settings. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationData(NotificationData data) {
        startActivity(new Intent(this, AbsSettingActivity.class));
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }
}
