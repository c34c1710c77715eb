/*
 * Shows a splash ad and then moves to the home exactly once. onCreate starts a five-second limit
 * and queues the ad load. A shown ad cancels the limit and leaves through its close callback, and
 * a failure leaves at once. Every exit goes through leaveOnce, which calls the overridable leave
 * only the first time.
 */
package com.vallelia.cleaner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.privitro.sdk.DoAdCreateListenerAdapter;
import com.privitro.sdk.IDoSplashAd;
import com.privitro.sdk.PriviTroSdk;
import com.rainbow.wifi.speed.R;

/** The launcher: shows the splash ad, then leaves to the home. */
public class SplashActivity extends AppCompatActivity {

    /** How long the splash waits for an ad to show before it leaves anyway. */
    static final long AD_TIME_LIMIT_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once so that removeCallbacks can match this very Runnable; a new method reference
     * would not be removed.
     */
    private final Runnable timeLimit = this::leaveOnce;
    private IDoSplashAd splashAd;
    private boolean left;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(timeLimit, AD_TIME_LIMIT_MILLIS);
        // load after the subclass's onCreate has run
        handler.post(this::loadSplashAd);
    }

    private void loadSplashAd() {
        ViewGroup container = findViewById(R.id.splash_container);
        TextView skipView = findViewById(R.id.tv_skip);
        PriviTroSdk.loadSplashAd(this, container, skipView, new DoAdCreateListenerAdapter<IDoSplashAd>() {
            @Override
            public void onAdCreateSucc(@NonNull IDoSplashAd ad) {
                // Kept even when it is too late to show, so onDestroy can still release it.
                splashAd = ad;
                // The time limit has already left, so the ad is not shown over a finishing screen.
                if (left) {
                    return;
                }
                if (ad.show(SplashActivity.this, container, skipView)) {
                    handler.removeCallbacks(timeLimit);
                } else {
                    leaveOnce();
                }
            }

            @Override
            public void onAdCreateFailed(int errorDetailCode, @Nullable Object detailObject) {
                leaveOnce();
            }

            @Override
            public void onAdFailed(int errorDetailCode, @Nullable Object detailObject) {
                leaveOnce();
            }

            @Override
            public void onAdClosed() {
                leaveOnce();
            }
        });
    }

    private void leaveOnce() {
        // The flag stops a second home start when the limit and an ad callback both fire;
        // isFinishing also covers a finish begun elsewhere.
        if (left || isFinishing()) {
            return;
        }
        left = true;
        handler.removeCallbacks(timeLimit);
        leave();
    }

    /** Whether the home may show its interstitial after this splash; a cold start does not. */
    protected boolean canLoadHomeInterstitial() {
        return false;
    }

    public void leave() {
        startActivity(new Intent(this, AbsHomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Also drops the pending limit and ad load, so neither runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (splashAd != null) {
            splashAd.onDestroy();
        }
        super.onDestroy();
    }
}
