/*
 * Builds a new list on every call. The list holds the system notification row, a group holding the
 * weather notification switch, and the about row. Titles are resolved from the given context's
 * resources, so they follow its current language. The single instance holds no state.
 */
package com.b.common.manager;

import android.content.Context;

import com.rainbow.wifi.speed.R;

import java.util.ArrayList;
import java.util.List;

/** Builds the settings list: the notification switch, the notification settings group, about. */
public class SettingManager {
    /**
     * The preference key that SettingAdapter reads and flips for the weather notification switch.
     */
    public static final String KEY_WEATHER_NOTIFICATION = "setting_weather_notification";

    private static final SettingManager INSTANCE = new SettingManager();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public List<SettingBean> getSettingList(Context context) {
        ArrayList<SettingBean> notificationSettings = new ArrayList<>();
        // defaultChecked is true, so the switch reads as on until the user first turns it off.
        notificationSettings.add(new SettingBean(SettingBean.TYPE_SWITCH, context.getString(R.string.setting_weather_notification),
                KEY_WEATHER_NOTIFICATION, true, null));

        List<SettingBean> list = new ArrayList<>();
        list.add(new SettingBean(SettingBean.TYPE_NOTIFICATION, context.getString(R.string.setting_notification), null, false, null));
        list.add(new SettingBean(SettingBean.TYPE_GROUP, context.getString(R.string.setting_notification_group), null, false,
                notificationSettings));
        list.add(new SettingBean(SettingBean.TYPE_ABOUT, context.getString(R.string.nav_about), null, false, null));
        return list;
    }
}
