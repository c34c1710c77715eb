/*
 * Reads the measured speed in bytes per second from a long extra, default 0, and shows it as
 * megabits per second and as a formatted size per second. The title comes from the function extra.
 */
package com.wl.wifilib.module.speedtest;

import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mf.mainfunctions.base.BaseFuncActivity;
import com.vallelia.cleaner.StringDecoder;
import com.zennora.wifilib.R;

import dl.util.Navigator;

/** Result of a speed test: the measured download speed (bytes per second, from the bundle the test hands on). */
public class SpeedTestResultActivity extends BaseFuncActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.wf_activity_speed_result;
    }

    @Override
    protected void initWidget() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(Navigator.EXTRA_FUNCTION));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Example: 1,250,000 bytes per second × 8 / 1,000,000 shows 10.0 in the Mbps field; a
        // missing extra shows 0.
        long speed = getIntent().getLongExtra(StringDecoder.decode(""), 0);
        ((TextView) findViewById(R.id.tv_result_mbps)).setText(getString(R.string.wf_speed_mbps, speed * 8 / 1e6));
        ((TextView) findViewById(R.id.tv_result_speed)).setText(
                getString(R.string.wf_speed_per_second, Formatter.formatFileSize(this, speed)));
    }
}
