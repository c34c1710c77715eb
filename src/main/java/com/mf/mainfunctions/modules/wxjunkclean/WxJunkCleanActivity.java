package com.mf.mainfunctions.modules.wxjunkclean;

import com.cc.base.BaseActivity;
import com.rainbow.wifi.speed.R;

/** Hosts the WeChat clean cards. */
public class WxJunkCleanActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_wx_junk_clean;
    }

    @Override
    protected void initWidget() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new WxJunkCleanFragment()).commitNow();
        }
    }
}
