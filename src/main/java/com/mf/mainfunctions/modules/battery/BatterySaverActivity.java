package com.mf.mainfunctions.modules.battery;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;

import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.rainbow.wifi.speed.R;

import dl.circleanim.RingCircleView;
import dl.circleview.AbstractCircleView;

/** The battery's state, and the apps that run in the background, stopped on a tap to save power. */
public class BatterySaverActivity extends PhoneBoostActivity {

    @Override
    protected int getTitleRes() {
        return R.string.func_battery_saver;
    }

    @Override
    protected AbstractCircleView createCircleView() {
        return new RingCircleView(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            tvState.setText(getString(R.string.func_battery, level * 100 / Math.max(scale, 1),
                    getString(charging ? R.string.func_charging : R.string.func_discharging)));
            tvState.setVisibility(View.VISIBLE);
        }
    }
}
