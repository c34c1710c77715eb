/*
 * Shows the About screen. initWidget sets the toolbar title and makes its navigation icon close
 * the screen. onCreate adds a quick multi-tap gesture on the toolbar that reveals a hidden text
 * line holding an identifier. The privacy and service entries open WebActivity with different
 * extras. The class also implements the interstitial listener and chance-config interfaces,
 * supplying a position tag, the strategy looked up by that tag, a chance key and value, and ad
 * sizes in dp.
 */
package com.vallelia.cleaner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.beizi.fusion.R;
import com.bytedance.applog.OooO00o;
import com.cc.base.BaseActivity;
import com.privitro.common.bean.ItemBean;
import com.privitro.utils.AdUtils;
import com.privitro.utils.DimenUtils;
import com.privitro.zpinterstitialV2.AdChanceConfig;
import com.privitro.zpinterstitialV2.InterstitialAdListener;
import com.privitro.zpinterstitialV2.InterstitialAdSource;

import java.util.List;

public class AboutActivity extends BaseActivity implements View.OnClickListener, InterstitialAdListener, AdChanceConfig {

    @BindView(com.rainbow.wifi.speed.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ad_container)
    ViewGroup mContainer;
    private InterstitialAdSource.InterstitialAdRequest mAdScene;
    private InterstitialAdSource mAdLoader;

    @Override
    protected void initWidget() {
        fitStatusBar(toolbar);
        toolbar.setTitle(com.rainbow.wifi.speed.R.string.nav_about);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return com.rainbow.wifi.speed.R.layout.activity_about;
    }

    /**
     * lastTime is the time of the previous toolbar tap in ms, and clickCount is the length of the
     * current run of quick taps; the listener below is the only code that changes them.
     */
    private long lastTime = 0;
    private int clickCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tapping the toolbar quickly four times reveals the hidden info line
        final TextView tvHide = findViewById(com.rainbow.wifi.speed.R.id.tv_hide);
        // Example: taps at 0, 300, 600 and 900 ms. The first tap resets the count to 1 because the
        // gap from lastTime 0 is large; the next three each fall under 500 ms, and the fourth
        // reaches 4 and shows the line. A fifth quick tap makes 5, so the text is set once per
        // run, and any pause of 500 ms or more starts again at 1.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("")
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastTime < 500) {
                    clickCount++;
                    if (clickCount == 4) {
                        tvHide.setVisibility(View.VISIBLE);
                        // The value from OooO00o.OooOO0O() is used when it is non-empty; a null or
                        // empty value is replaced by a decoded fallback. The shown text is a
                        // decoded label followed by that value.
                        String dlid = OooO00o.OooOO0O();
                        if (TextUtils.isEmpty(dlid)) {
                            dlid = StringDecoder.decode("");
                        }
                        tvHide.setText(StringDecoder.decode("") + dlid);
                    }
                } else {
                    clickCount = 1;
                }
                // lastTime is updated on every tap, so each gap is measured from the tap just
                // before it, not from the start of the run.
                lastTime = System.currentTimeMillis();
            }
        });
    }

    @Override
    @OnClick({com.rainbow.wifi.speed.R.id.tv_privacy, com.rainbow.wifi.speed.R.id.tv_service})
    public void onClick(View v) {
        // Both entries open WebActivity and differ only in the extra they put. An id outside the
        // two cases still starts WebActivity, just without an extra.
        Intent intent = new Intent(AboutActivity.this, WebActivity.class);
        switch (v.getId()) {
            case com.rainbow.wifi.speed.R.id.tv_privacy:
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                break;
            case com.rainbow.wifi.speed.R.id.tv_service:
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * The tag must be non-null because getAdRequestStrategy uses it as the lookup key.
     */
    @NonNull
    @Override
    public String getAdPositionTag() {
        return StringDecoder.decode("");
    }

    @Nullable
    @Override
    public List<ItemBean> getAdRequestStrategy() {
       // The strategy is looked up with the same tag getAdPositionTag returns, so changing the tag
       // changes which strategy list the ad code gets.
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
