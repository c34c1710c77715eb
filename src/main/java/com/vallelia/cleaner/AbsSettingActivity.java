/*
 * Shows the settings list. onCreate builds a SettingAdapter over the list from SettingManager and
 * attaches it with a LinearLayoutManager. onResume redraws the adapter each time the screen comes
 * back, and onActivityResult handles the return from the notification settings screen. Like
 * AboutActivity, it implements the interstitial listener and chance-config interfaces, supplying a
 * decoded position tag, the strategy for that tag, a chance key and value, and ad sizes in dp.
 * onCreate uses toolbar and settingRv right after super.onCreate, so both must be bound by the
 * time it returns.
 */
package com.vallelia.cleaner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.b.common.manager.SettingBean;
import com.b.common.manager.SettingManager;
import com.cc.base.BaseActivity;
import com.cc.setting.SettingAdapter;
import com.privitro.common.bean.ItemBean;
import com.privitro.utils.AdUtils;
import com.privitro.utils.DimenUtils;
import com.privitro.zpinterstitialV2.AdChanceConfig;
import com.privitro.zpinterstitialV2.InterstitialAdListener;
import com.privitro.zpinterstitialV2.InterstitialAdSource;
import com.rainbow.wifi.speed.R;

import dl.notification.NotificationHelper;

import java.util.List;

public class AbsSettingActivity extends BaseActivity implements AdChanceConfig, InterstitialAdListener {

    private static final String TAG = null;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.setting_rv)
    RecyclerView settingRv;

    private LinearLayoutManager linearLayoutManager;
    private SettingAdapter settingAdapter;

    private InterstitialAdSource.InterstitialAdRequest mAdScene;
    private InterstitialAdSource mAdLoader;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list is built once per creation with this activity as context, and the adapter keeps
        // that same list for as long as the activity lives.
        List<SettingBean> settingList = SettingManager.getInstance().getSettingList(this);
        linearLayoutManager = new LinearLayoutManager(this);
        settingAdapter = new SettingAdapter(this, settingList);
        settingRv.setLayoutManager(linearLayoutManager);
        settingRv.setAdapter(settingAdapter);
        if (TextUtils.isEmpty("")) {
            // Some layouts may not contain tv_feed_back; the null check skips the visibility
            // change for them.
            View tvFeedBack = findViewById(R.id.tv_feed_back);
            if (null != tvFeedBack) {
                tvFeedBack.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored here. The outcome is read from NotificationManagerCompat, which
        // reports whether notifications are enabled now, after the user has left the settings
        // screen.
        switch (requestCode) {
            // Returning from the notification permission settings
            case SettingAdapter.REQUEST_NOTIFICATION_SETTINGS:
                boolean isGranted = NotificationManagerCompat.from(this).areNotificationsEnabled();
                // NotificationHelper is told only when notifications are now enabled; if they are
                // still off, nothing happens.
                if (isGranted) {
                    NotificationHelper.getInstance().onNotificationsEnabled(AbsSettingActivity.this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so after a return from notification settings the
        // rows are redrawn once NotificationHelper has already been told.
        settingAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //================插屏广告=======================

    @Override
    public void onAdImpressed() {

    }

    @Override
    public void onAdPrepared() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdVideoSkipped() {

    }

    @Override
    public void onAdRewarded() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailed() {

    }

    @NonNull
    @Override
    public String getAdPositionTag() {
        // The tag must be non-null; getAdRequestStrategy passes it to AdUtils as the lookup key.
        return StringDecoder.decode("");
    }

    @Nullable
    @Override
    public List<ItemBean> getAdRequestStrategy() {
        // The strategy is looked up by the same tag getAdPositionTag returns, so the two must
        // change together.
        return AdUtils.getAdRequestStrategy(getAdPositionTag());
    }

    @Nullable
    @Override
    public String getChanceKey() {
        return StringDecoder.decode("");
    }

    @Nullable
    @Override
    public String getChanceValue() {
        return StringDecoder.decode("");
    }

    public int getDrawAdAcceptedWidthInDp() {
        return DimenUtils.getAdWidthDp(0);
    }

    public int getDrawAdAcceptedHeightInDp() {
        return DimenUtils.getAdHeightDp(0);
    }
}
