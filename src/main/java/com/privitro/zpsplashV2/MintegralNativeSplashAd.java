/*
 * Shows a Mintegral native campaign as a splash: it inflates a custom layout, binds the campaign
 * into it through CampaignBinder and adds it to the caller's container. show() refuses when the
 * handler or campaign is missing. Otherwise it points the SDK's dialog activity at the caller's
 * activity, registers the inflated root with the handler and starts a five-second skip countdown.
 * The timer and the skip listener share countdown, skipListenerAttached and countdownRunnable, and
 * release() releases the handler and stops the timer.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.privitro.R;
import com.privitro.common.bean.ItemBean;
import com.privitro.common.config.ParametersConfig;
import com.privitro.utils.AdUtils;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.widget.MBAdChoice;

import java.lang.ref.WeakReference;

class MintegralNativeSplashAd extends ZpInnerSplashAdImpl {

    /**
     * Starts at 5; with one tick per second the view reads 5 down to 0, and the sixth tick
     * dismisses the ad.
     */
    int countdown = 5;
    View skipView;

    private boolean skipListenerAttached;//防止skip回调多次

    private MBNativeHandler mbNativeHandler;
    private Campaign campaign;
    private int layoutId;
    private ViewGroup container;

    private Activity activity;

    private CharSequence appLabel;
    private Drawable appIcon;


    /**
     * Skip becomes tappable when countdown drops below 3, on the fourth tick. The decrement after
     * reposting means each tick shows one less than the last. skipView must be a TextView.
     */
    Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            ((TextView) skipView).setText(AppProxy.getContext().getString(R.string.do_ads_click_to_skip, countdown));
            if (countdown < 3) {
                attachSkipClick();
            }
            if (countdown <= 0) {
                notifyAdDismissed();
            } else {
                skipView.postDelayed(this, 1000);
            }
            countdown--;
        }
    };

    /**
     * Handler and campaign may be null here; show() checks them. The host app's label and icon are
     * read once for the binder.
     */
    public MintegralNativeSplashAd(@NonNull String adTag, @NonNull ItemBean itemBean, MBNativeHandler mbNativeHandler, Campaign campaign) {
        super(adTag, itemBean);
        this.mbNativeHandler = mbNativeHandler;
        this.campaign = campaign;
        layoutId = R.layout.mtg_native_custom_splash;
        Context context = AppProxy.getContext();
        appLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        appIcon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    /**
     * Installs the skip listener at most once; a tap zeroes the counter and removes the pending
     * tick before dismissing.
     */
    private void attachSkipClick() {
        if (!skipListenerAttached && skipView != null) {
            skipListenerAttached = true;
            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countdown = 0;
                    skipView.removeCallbacks(countdownRunnable);
                    notifyAdDismissed();
                }
            });
        }
    }

    /**
     * 显示跳过按钮并开始倒计时
     */
    private void startCountdown() {
        if (skipView == null) {
            return;
        }
        skipView.setVisibility(View.VISIBLE);
        ((TextView) skipView).setText(AppProxy.getContext().getString(R.string.do_ads_click_to_skip, countdown));
        // The first tick waits a second; if the config marks skip clickable, taps work before the
        // fourth tick.
        skipView.postDelayed(countdownRunnable, 1000);
        if (AdUtils.isSkipClickable(ParametersConfig.splashConfigs, getAdPositionTag(), itemBean)) {
            attachSkipClick();
        }
    }

    @Override
    public void release() {
        // Nulling the handler makes any later show() return false.
        if (mbNativeHandler != null) {
            mbNativeHandler.release();
            mbNativeHandler = null;
        }
        if (skipView != null) {
            skipView.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * Looks up the campaign views in the inflated root. The views marked must not null are used
     * without checks in bind(), as are logoView and the app label and logo views.
     */
    private class CampaignBinder {
        private ViewGroup container;
        private MBMediaView mediaView;//must not null
        private ImageView logoView;
        private TextView titleView;//must not null
        private TextView descView;//must not null
        private Button ctaButton;//must not null
        private MBAdChoice adChoiceView;//must not null

        ImageView appLogoView;
        TextView appLabelView;

        public CampaignBinder(ViewGroup container) {
            this.container = container;
            mediaView = container.findViewById(R.id.mbridge_mediaview);
            logoView = container.findViewById(R.id.img_logo);
            titleView = container.findViewById(R.id.text_title);
            descView = container.findViewById(R.id.text_desc);
            ctaButton = container.findViewById(R.id.btn_cta);
            adChoiceView = container.findViewById(R.id.ad_choice);
            appLogoView = container.findViewById(R.id.ad_applogo);
            appLabelView = container.findViewById(R.id.ad_applabel);
        }

        public void bind(Campaign campaign, MBNativeHandler mbNativeHandler) {
            mediaView.setNativeAd(campaign);
            adChoiceView.setCampaign(campaign);

            Glide.with(AppProxy.getContext()).load(campaign.getIconUrl()).into(logoView);
            // Appending an empty string turns the value into a String, so a null name or
            // description shows as the text null.
            titleView.setText(campaign.getAppName() + "");
            descView.setText(campaign.getAppDesc() + "");
            ctaButton.setText(campaign.getAdCall());
            ctaButton.setVisibility(View.VISIBLE);

            appLabelView.setText(appLabel);
            appLogoView.setImageDrawable(appIcon);

            //call this method to register Native Ad
            mbNativeHandler.registerView(container, campaign);
        }

    }

    /**
     * Reports a click and, while the activity is alive, makes the skip view tappable.
     */
    public void recordClick() {
        if (activity != null && !activity.isFinishing()) {
            attachSkipClick();
        }
        notifyAdClicked();
    }

    @Override
    public boolean show(@Nullable Activity activity, View skipView, @NonNull ViewGroup container) {
        // super.show() runs first, so it is called even when a later check returns false.
        super.show(activity, skipView, container);

        if (!canShow()) {
            return false;
        }
        if (mbNativeHandler == null || campaign == null) {
            return false;
        }
        if (layoutId == 0) {
            return false;
        }
        this.activity = activity;
        this.skipView = skipView;
        this.container = container;

        // Passing a WeakReference lets the activity be collected while the SDK holds this
        // reference; activity may be null here.
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<Activity>(activity));
        // Inflating with the container's context and no parent drops the root's layout params, so
        // addView() uses the container's defaults.
        LayoutInflater layoutInflater =
                LayoutInflater.from(container.getContext());
        View nativeAdView = layoutInflater.inflate(layoutId, null);
        CampaignBinder campaignBinder = new CampaignBinder((ViewGroup) nativeAdView);
        campaignBinder.bind(campaign, mbNativeHandler);
        //将视图添加到应用程序界面
        container.addView(nativeAdView);
        startCountdown();
        hasShown = true;
        return true;
    }
}
