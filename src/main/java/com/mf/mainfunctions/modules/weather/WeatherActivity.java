package com.mf.mainfunctions.modules.weather;

import com.cc.base.BaseActivity;
import com.mf.mainfunctions.R;
import com.mf.mainfunctions.modules.weather.fragment.WeatherFragment;

/** The weather page on its own screen: it loads at once and shows a back arrow. */
public class WeatherActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_weather;
    }

    @Override
    protected void initWidget() {
        if (getSupportFragmentManager().findFragmentById(R.id.weather_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.weather_container, new WeatherFragment()).commit();
        }
    }
}
