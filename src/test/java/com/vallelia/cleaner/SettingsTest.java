/*
 * Drives the settings screens. The home's setting button opens AbsSettingActivity, whose
 * RecyclerView rows open About, a child screen with the group's rows, or the system notification
 * page. Rows are reached through findViewHolderForAdapterPosition, so only positions already laid
 * out can be used. The weather notification switch is checked against PrefsStore under
 * SettingManager.KEY_WEATHER_NOTIFICATION, which the second test sets before building its screen.
 */
package com.vallelia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.b.common.manager.SettingManager;
import com.cc.setting.SettingAdapter;
import com.rainbow.wifi.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import dl.prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void homeOpensSettingsWhoseRowsOpenTheirScreens() {
        Activity home = Robolectric.buildActivity(AbsHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_home_setting).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AbsSettingActivity.class.getName(), open.getComponent().getClassName());

        AbsSettingActivity settings = Robolectric.buildActivity(AbsSettingActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_feed_back).getVisibility());
        // The rows must come in this fixed order: notifications, the notification group, then
        // About.
        assertEquals("Notifications", title(settings.settingRv, 0));
        assertEquals("Notification settings", title(settings.settingRv, 1));
        assertEquals("About", title(settings.settingRv, 2));

        row(settings.settingRv, 2).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // the group row opens the child screen with the group's rows
        row(settings.settingRv, 1).performClick();
        Intent child = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingChildActivity.class.getName(), child.getComponent().getClassName());
        SettingChildActivity childScreen = Robolectric.buildActivity(SettingChildActivity.class, child).setup().get();
        // The child screen holds exactly one row, the weather notification switch.
        assertEquals(1, childScreen.recyclerView.getAdapter().getItemCount());
        assertEquals("Weather notification", title(childScreen.recyclerView, 0));

        // a switch row stores its state
        assertTrue(switchOf(childScreen.recyclerView, 0).isChecked());
        row(childScreen.recyclerView, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(switchOf(childScreen.recyclerView, 0).isChecked());
        assertFalse(PrefsStore.getBoolean(SettingManager.KEY_WEATHER_NOTIFICATION, true));
    }

    @Test
    public void notificationRowOpensTheSystemPageAndTheReturnIsRead() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // System notifications are off and the stored switch is off, so row 0's switch must start
        // unchecked.
        shadowOf(manager).setNotificationsEnabled(false);
        PrefsStore.putBoolean(SettingManager.KEY_WEATHER_NOTIFICATION, false);
        ActivityController<AbsSettingActivity> controller = Robolectric.buildActivity(AbsSettingActivity.class).setup();
        AbsSettingActivity settings = controller.get();
        assertFalse(switchOf(settings.settingRv, 0).isChecked());

        // With system notifications off, the row starts the system page for a result instead of
        // flipping the switch.
        row(settings.settingRv, 0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SettingAdapter.REQUEST_NOTIFICATION_SETTINGS, request.requestCode);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, request.intent.getAction());
        assertEquals(app.getPackageName(), request.intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // the user allows notifications there and comes back
        controller.pause().stop();
        shadowOf(manager).setNotificationsEnabled(true);
        // The result arrives while the screen is stopped; restarting and resuming lets it read the
        // new state, and the stored value is read with a default of false so only a real write
        // passes.
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, null);
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(PrefsStore.getBoolean(SettingManager.KEY_WEATHER_NOTIFICATION, false));
        assertTrue(switchOf(settings.settingRv, 0).isChecked());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so such a
     * row fails here with a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_setting_title)).getText().toString();
    }

    private static SwitchCompat switchOf(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.sc_setting);
    }
}
