/*
 * Shows a Baidu native ad as a full-screen splash: it inflates a custom layout, fills it from the
 * NativeResponse and adds it to the caller's container. show() builds the view through
 * createView() and registers it with the SDK, so exposure, click and status callbacks feed the
 * notify methods. It then starts a skip countdown on the caller's skip view. The timer and the
 * skip listener share the countdown field and the skipListenerAttached flag, so the skip button is
 * wired at most once and the ad is dismissed either by the timer or by a skip tap. release() stops
 * the pending countdown tick.
 */
package com.privitro.zpsplashV2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.bumptech.glide.Glide;
import com.privitro.R;
import com.privitro.common.bean.ItemBean;
import com.privitro.common.config.ParametersConfig;
import com.privitro.utils.AdUtils;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.app.AppProxy;

import java.util.Random;

/**
 * Taps on the title, description, main image, web logo and download button all arrive at
 * onClick(View) through this interface.
 */
class BaiduNativeSplashAd extends ZpInnerSplashAdImpl implements View.OnClickListener {

    /**
     * Seconds shown on the skip view; starts at 5, drops by one each tick and ends at -1 after the
     * final tick.
     */
    int countdown = 5;
    View skipView;

    /**
     * Set once the skip listener is installed and never cleared, so later calls to
     * attachSkipClick() do nothing.
     */
    private boolean skipListenerAttached;//防止skip回调多次
    /**
     * Kept so onADStatusChanged can refresh its label; null when the layout has no btn_download.
     */
    private Button downloadButton;

    private NativeResponse nativeResponse;
    private int layoutId;

    private Activity activity;

    private CharSequence appLabel;
    private Drawable appIcon;


    /**
     * Runs once per second, the first time one second after startCountdown(). Starting from 5, the
     * view reads 5, 4, 3, 2, 1, 0 on ticks one to six. Skip becomes tappable on the fourth tick
     * (value 2), and the sixth tick dismisses the ad without reposting, about six seconds after
     * start. skipView must be a TextView.
     */
    Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            ((TextView) skipView).setText(AppProxy.getContext().getString(R.string.do_ads_click_to_skip, countdown));
            // Below 3 the skip view is made tappable even if the config left it untappable;
            // attachSkipClick() ignores repeat calls.
            if (countdown < 3) {
                attachSkipClick();
            }
            if (countdown <= 0) {
                notifyAdDismissed();
            } else {
                skipView.postDelayed(this, 1000);
            }
            // The decrement comes after the text update, so the next tick shows a value one lower.
            countdown--;
        }
    };

    /**
     * Caches the host app's own label and icon from the package manager so createView() can show
     * them beside the ad.
     */
    public BaiduNativeSplashAd(@NonNull String adTag, @NonNull ItemBean itemBean, @NonNull NativeResponse nativeResponse) {
        super(adTag, itemBean);
        this.nativeResponse = nativeResponse;
        layoutId = R.layout.bd_native_custom_splash;
        Context context = AppProxy.getContext();
        appLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        appIcon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    /**
     * 显示跳过按钮并开始倒计时
     */
    private void startCountdown() {
        // Without a skip view no countdown runs, so the timer never dismisses the ad.
        if (skipView == null) {
            return;
        }
        skipView.setVisibility(View.VISIBLE);
        ((TextView) skipView).setText(AppProxy.getContext().getString(R.string.do_ads_click_to_skip, countdown));
        // The first tick waits one second, so the starting value stays on screen for a full
        // second.
        skipView.postDelayed(countdownRunnable, 1000);
        // When the config marks skip as clickable, taps work from the start instead of from the
        // fourth tick.
        if (AdUtils.isSkipClickable(ParametersConfig.splashConfigs, getAdPositionTag(), itemBean)) {
            attachSkipClick();
        }
    }

    /**
     * Installs the skip listener at most once. A tap zeroes countdown, cancels the pending tick so
     * the timer cannot dismiss a second time, and then dismisses the ad.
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
     * Inflated without a parent, so the root's layout params are not applied and
     * container.addView() later uses the container's defaults. btn_download, img_logo and ad_pv
     * are optional; every other view looked up here must exist, or a NullPointerException follows.
     */
    private View createView() {
        View nativeView = LayoutInflater.from(AppProxy.getContext()).inflate(layoutId, null);
        downloadButton = nativeView.findViewById(R.id.btn_download);
        XNativeView videoView = nativeView.findViewById(R.id.native_video_view);
        View imageView = nativeView.findViewById(R.id.native_main_image);
        ImageView webLogoView = nativeView.findViewById(R.id.img_logo);
        TextView adPVView = nativeView.findViewById(R.id.ad_pv);
        ImageView appLogoView = nativeView.findViewById(R.id.ad_applogo);
        TextView appLabelView = nativeView.findViewById(R.id.ad_applabel);
        appLabelView.setText(appLabel);
        appLogoView.setImageDrawable(appIcon);

        if (adPVView != null) {
            // nextInt(22999) yields 0 to 22998, so the value shown ranges from 72009 to 95007.
            adPVView.setText(AppProxy.getContext().getString(R.string.text_ad_pv, 72009 + (new Random().nextInt(22999))));
        }
        if (downloadButton != null) {
            downloadButton.setText(buttonText(nativeResponse));
            downloadButton.setOnClickListener(this);
        }
        // Title, description, image and web logo route to onClick(View), which forwards the tap to
        // the SDK.
        imageView.setOnClickListener(this);
        nativeView.findViewById(R.id.text_title).setOnClickListener(this);
        if (webLogoView != null) {
            webLogoView.setOnClickListener(this);
        }
        nativeView.findViewById(R.id.text_desc).setOnClickListener(this);

        // A non-empty video URL selects the video view and hides the image; otherwise the image
        // view is shown and loaded from getImageUrl(). The unused view is INVISIBLE rather than
        // GONE, so it still takes layout space.
        if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            videoView.setNativeItem(nativeResponse);
            // Video taps bypass onClick(View): they are forwarded to the SDK and reported here,
            // without the activity check.
            videoView.setNativeViewClickListener(new XNativeView.INativeViewClickListener() {
                @Override
                public void onNativeViewClick(XNativeView xNativeView) {
                    nativeResponse.handleClick(xNativeView);
                    notifyAdClicked();
                }
            });
            videoView.render();
        } else {
            videoView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);

            // native_main_image is cast to ImageView here, so in the image case it must be an
            // ImageView.
            Glide.with(AppProxy.getContext()).load(nativeResponse.getImageUrl()).into(((ImageView) nativeView.findViewById(R.id.native_main_image)));
        }
        if (webLogoView != null) {
            // An empty icon URL hides the web logo entirely.
            if (TextUtils.isEmpty(nativeResponse.getIconUrl())) {
                webLogoView.setVisibility(View.GONE);
            } else {
                Glide.with(AppProxy.getContext()).load(nativeResponse.getIconUrl()).into(webLogoView);
            }
        }
        ((TextView) nativeView.findViewById(R.id.text_desc)).setText(nativeResponse.getDesc());
        ((TextView) nativeView.findViewById(R.id.text_title)).setText(nativeResponse.getTitle());
        // The brand name view is always hidden, and ad_choice gets the logo URL supplied by the
        // SDK.
        nativeView.findViewById(R.id.native_brand_name).setVisibility(View.GONE);
        Glide.with(AppProxy.getContext()).load(nativeResponse.getBaiduLogoUrl()).into((ImageView) nativeView.findViewById(R.id.ad_choice));
        return nativeView;
    }

    /**
     * 原生广告是否不可用
     */
    @Override
    public boolean isAdUnavailable() {
        // Unavailable when no response is held or when the SDK reports the response as no longer
        // available.
        return nativeResponse == null || !nativeResponse.isAdAvailable(AppProxy.getContext());
    }

    @Override
    public void release() {
        if (skipView != null) {
            skipView.removeCallbacks(countdownRunnable);
        }
    }


    @Override
    public void onClick(View v) {
        // Taps are ignored when show() got no activity or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            nativeResponse.handleClick(v);
            notifyAdClicked();
        }
    }

    /**
     * @param container 加载广告的卡片
     * @param skipView  跳过按钮
     */
    @Override
    public boolean show(@Nullable Activity activity, View skipView, @NonNull ViewGroup container) {
        // super.show() runs before the checks, so it is called even when this method then returns
        // false.
        super.show(activity, skipView, container);
        if (!canShow()) {
            return false;
        }
        // layoutId is set in the constructor, so this guard only matters if that resource id is 0.
        if (layoutId == 0) {
            return false;
        }
        // activity and skipView must be stored before createView() and startCountdown(), which
        // read them.
        this.activity = activity;
        this.skipView = skipView;
        View nativeSplashView = createView();
        // SDK callbacks map onto this ad's lifecycle. Exposure records the impression and reports
        // shown, an exposure failure dismisses, a status change refreshes the button label, and
        // both click callbacks report a click.
        nativeResponse.registerViewForInteraction(nativeSplashView, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                nativeResponse.recordImpression(nativeSplashView);
                notifyAdShown();
            }

            @Override
            public void onADExposureFailed(int reason) {
                notifyAdDismissed();
            }

            @Override
            public void onAdClick() {
                // An SDK click also makes the skip view tappable, but only while the activity is
                // alive.
                if (BaiduNativeSplashAd.this.activity != null && !BaiduNativeSplashAd.this.activity.isFinishing()) {
                    attachSkipClick();
                }
                notifyAdClicked();
            }

            @Override
            public void onADStatusChanged() {
                if (downloadButton != null) {
                    downloadButton.setText(buttonText(nativeResponse));
                }
            }

            @Override
            public void onAdUnionClick() {
                notifyAdClicked();
            }

        });

        //将视图添加到应用程序界面
        container.addView(nativeSplashView);
        // The countdown starts as soon as the view is added, whether or not exposure has been
        // reported yet.
        startCountdown();
        hasShown = true;
        return true;
    }


    /**
     * Returns an empty string for a null response. For action types 2 and 3 the label follows
     * getDownloadStatus(); any other action type gets one fixed StringDecoder label.
     */
    private String buttonText(NativeResponse response) {
        if (response == null) {
            return "";
        }
        String buttonText = "";
        if (response.getAdActionType() == 2 || response.getAdActionType() == 3) {
            int downloadStatus = response.getDownloadStatus();
            // For statuses 0 to 100 the label is the status number placed between two
            // StringDecoder results; for example, status 42 gives prefix, 42, suffix. Statuses 101
            // to 104 each have their own label, and any other status falls to default.
            switch (downloadStatus) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 59:
                case 60:
                case 61:
                case 62:
                case 63:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 72:
                case 73:
                case 74:
                case 75:
                case 76:
                case 77:
                case 78:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                case 90:
                case 91:
                case 92:
                case 93:
                case 94:
                case 95:
                case 96:
                case 97:
                case 98:
                case 99:
                case 100:
                    buttonText = buttonText + StringDecoder.decode("") + downloadStatus + StringDecoder.decode("");
                    break;

                case 101:
                    buttonText = buttonText + StringDecoder.decode("");
                    break;
                case 102:
                    buttonText = buttonText + StringDecoder.decode("");
                    break;
                case 103:
                    buttonText = buttonText + StringDecoder.decode("");
                    break;
                case 104:
                    buttonText = buttonText + StringDecoder.decode("");
                    break;
                default:
                    buttonText = buttonText + StringDecoder.decode("");
                    break;
            }
        } else {
            buttonText = buttonText + StringDecoder.decode("");
        }
        return buttonText;
    }
}
