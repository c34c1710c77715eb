/*
 * Measures download speed for a Wi-Fi network passed in the launching intent by downloading a test
 * file with the download library into a scratch file. The download URL is chosen by whether the
 * network is 5 GHz. While the test runs, two looping text animations fill the delay and speed
 * fields. The dashboard follows the running average speed, and the time until the connection
 * starts is shown as the delay. When the download ends while a test is active, the activity hands
 * the measured rate to the next screen and finishes. The shared isTesting flag decides whether a
 * finished download navigates, and the button uses it to either stop or restart the test.
 */
package com.wl.wifilib.module.speedtest;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.mf.mainfunctions.base.BaseFuncActivity;
import com.zennora.wifilib.R;
import com.wl.wifilib.view.DashBoardView;

import dl.util.Navigator;
import dl.util.PermissionUtils;
import dl.wifimodel.WifiNetwork;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SpeedTestActivity extends BaseFuncActivity implements View.OnClickListener{
    private static final String TAG = StringDecoder.decode("");
    private DashBoardView dashBoardView;
    private TextView tvNetDelay, tvSpeed, tvWifiName, tvTestState;
    private Button btnSpeed;
    private File file;
    private String downloadUrl;
    private boolean isTesting;
    private Toolbar toolbar;
    /**
     * Frames cycled by startLoadAnim, indexed by the animated value; the first entry is blank
     * spaces.
     */
    final String[] scoreText = { "     ", StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };
    private DownloadTask task;
    private static final String URL_10 = StringDecoder.decode(""),
            URL_100 = StringDecoder.decode("");
    private final Handler handler = new Handler();
    private ValueAnimator delayAnim, speedAnim;

    /**
     * The animator yields 0 to 4 over one second and repeats until cancelled or ended. Index 4 is
     * clamped to 3, so the last frame shows for two steps. The animator is returned so callers can
     * stop it when a real value arrives.
     */
    private ValueAnimator startLoadAnim(final TextView textView) {
        ValueAnimator anim = ValueAnimator.ofInt(0, 4).setDuration(1000);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int index = (int) valueAnimator.getAnimatedValue();
                textView.setText(scoreText[Math.min(index, scoreText.length - 1)]);
            }
        });
        anim.start();
        return anim;
    }

    private void startSpeedTest(String url) {
        // Captured before enqueueing, so the delay measured in connectStart includes queueing as
        // well as connecting.
        final long start = System.currentTimeMillis();
        final DownloadTask.Builder builder = new DownloadTask.Builder(url, file.getParentFile());
        builder.setFilename(file.getName());
        // Limits progress callbacks to at most one every 30 ms, which throttles dashboard redraws.
        builder.setMinIntervalMillisCallbackProcess(30);
        // Forces a fresh download even if a file with this name already exists and is complete.
        builder.setPassIfAlreadyCompleted(false);
        task = builder.build();

        task.enqueue(new DownloadListener4WithSpeed() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockCount, int currentOffset, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull final SpeedCalculator info) {
                // Listener callbacks are not on the main thread, so the dashboard update is posted
                // to the UI thread. It receives the average rate since the start, not the
                // instantaneous rate.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dashBoardView != null) {
                            dashBoardView.setSpeed(info.getBytesPerSecondFromBegin(), info.speedFromBegin());
                        }
                    }
                });

            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentOffset, @NonNull SpeedCalculator info) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockCount, @NonNull Map<String, List<String>> responseHeaderFields) {
                // The time until the connection starts is shown as the network delay.
                final long end = System.currentTimeMillis();
                final long time = end - start;
                // The delay value appears one second late, so the delay animation runs for at
                // least that long. For example, a start at 1000 ms and connection at 1180 ms shows
                // 180.
                handler.postDelayed(new Runnable() {
                    @Override
                    @SuppressLint("")
                    public void run() {
                        if (tvNetDelay != null) {
                            if (delayAnim != null) {
                                delayAnim.cancel();
                            }
                            tvNetDelay.setText(time + StringDecoder.decode(""));
                            tvTestState.setText(R.string.wf_wifi_sped_testing);
                        }
                    }
                }, 1000);

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull final SpeedCalculator info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A user stop clears isTesting before cancelling the task, so that
                        // cancellation does not navigate. Any other end cause while testing,
                        // including an error, passes the average rate on and finishes with a fade
                        // transition.
                        if (isTesting && tvSpeed != null) {
                            if (speedAnim != null) {
                                speedAnim.end();
                            }
                            tvSpeed.setText(info.speedFromBegin());
                            Bundle bundle = new Bundle();
                            bundle.putLong(StringDecoder.decode(""), info.getBytesPerSecondFromBegin());
                            Navigator.navigate(SpeedTestActivity.this, bundle, StringDecoder.decode(""));
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    }
                });
                // Runs for every end cause, outside the UI-thread post, so the scratch file is
                // removed whether or not navigation happened.
                if (file != null) {
                    file.delete();
                }
            }


            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockInfo) {

            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {

            }
        });
        // Set after enqueueing; onClick and taskEnd both read this flag.
        isTesting = true;
    }
    @Override
    protected void findView() {
        dashBoardView = findViewById(R.id.dash_board_view);
        tvNetDelay = findViewById(R.id.tv_net_delay);
        tvSpeed = findViewById(R.id.tv_download_speed);
        btnSpeed = findViewById(R.id.btn_speed);
        tvWifiName = findViewById(R.id.txt_wifi_name);
        toolbar = findViewById(R.id.toolbar);
        tvTestState = findViewById(R.id.txt_test_state);
        // The speed button is the only view routed to this activity's onClick.
        btnSpeed.setOnClickListener(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.wf_activity_speed_test;
    }

    @Override
    protected void initWidget() {
        WifiNetwork network = (WifiNetwork) getIntent().getSerializableExtra(StringDecoder.decode(""));
        String name = StringDecoder.decode("");
        // Appends a random number from 0 to 554, so repeated runs usually get different scratch
        // file names.
        name += (new Random().nextInt(555));
        // With storage permission the file goes to the external storage root; otherwise it goes to
        // the app's external cache directory.
        if (PermissionUtils.hasPermission(this, PermissionUtils.STORAGE_PERMISSIONS)) {
            file = new File(Environment.getExternalStorageDirectory(), name);
        } else {
            file = new File(AppProxy.getContext().getExternalCacheDir(), name);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The animations start even without a network. In that case no test begins, and the fields
        // keep animating until the button is pressed.
        delayAnim = startLoadAnim(tvNetDelay);
        speedAnim = startLoadAnim(tvSpeed);
        if (network != null) {
            loadInterstitialAd();
            // 5 GHz networks download from URL_100; all others download from URL_10.
            downloadUrl = network.is5GHz() ? URL_100 : URL_10;
            startSpeedTest(downloadUrl);
            tvWifiName.setText(network.getSsid());
        }
    }

    @Override
    @SuppressLint("")
    public void onClick(View view) {
        if (view.getId() == R.id.btn_speed) {
            // Stop branch: isTesting must be false before task.cancel so the resulting taskEnd
            // skips navigation. The dashboard is reset to zero.
            if (isTesting) {
                isTesting = false;
                btnSpeed.setText(StringDecoder.decode(""));
                tvSpeed.setText(StringDecoder.decode(""));
                tvNetDelay.setText(StringDecoder.decode(""));
                delayAnim.cancel();
                speedAnim.cancel();
                task.cancel();
                dashBoardView.setSpeed(0, StringDecoder.decode(""));

            } else {
                // Restart branch: cancelled animators restart from the first frame. When no
                // network was supplied, the test uses URL_10.
                delayAnim.start();
                speedAnim.start();
                startSpeedTest(downloadUrl == null ? URL_10 : downloadUrl);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag keeps a late taskEnd from navigating away from a destroyed activity.
        // The task is then cancelled and the scratch file deleted.
        isTesting = false;
        delayAnim.cancel();
        speedAnim.cancel();
        if (task != null) {
            task.cancel();
        }
        if (file != null) {
            file.delete();
        }
    }


}
