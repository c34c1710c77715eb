package com.mf.mainfunctions.modules.cpucooler;

import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.rainbow.wifi.speed.R;

import dl.circleview.AbstractCircleView;

/** Cools the CPU by stopping the apps that run in the background. */
public class CpuCoolerActivity extends PhoneBoostActivity {

    @Override
    protected int getTitleRes() {
        return R.string.func_cpu_cooler;
    }

    @Override
    protected AbstractCircleView createCircleView() {
        return null;
    }
}
