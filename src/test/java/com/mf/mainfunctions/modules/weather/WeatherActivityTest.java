/*
 * Robolectric tests of the weather screen against a real local HTTP server. setUp starts
 * WeatherServer on a free port and stores its address in PrefsStore under the presenter's server
 * key, so the screen's requests go there. Each test fakes the device location with locate, starts
 * the activity through start and waits with await, because the answer arrives on another thread.
 * tearDown runs the activity down before stopping the server and clears the session's user so the
 * next test starts signed out.
 */
package com.mf.mainfunctions.modules.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mf.mainfunctions.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import dl.presenter.WeatherPresenter;
import dl.prefs.PrefsStore;
import dl.session.UserSession;
import weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    private HttpServer server;
    /**
     * Kept so tearDown can pause, stop and destroy the activity a test started; it stays null when
     * a test never starts one.
     */
    private ActivityController<WeatherActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back from the server
        // address.
        server = WeatherServer.start(0, Paths.get(WeatherServer.DEFAULT_DATA));
        PrefsStore.putString(WeatherPresenter.SERVER_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The session is a process-wide singleton, so resetting currentUser keeps one test's
        // signed-in state from reaching later tests.
        ReflectionHelpers.setField(UserSession.getInstance(), "currentUser", null);
        server.stop(0);
    }

    /** Grants the location permission and puts the device at the given place. */
    public static void locate(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted, then the shadow location manager is fed a GPS
        // fix stamped with the current time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Runs the main looper until the condition holds (the weather answer comes from another thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds, idling the main looper each round so that
        // results posted back run.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private Activity start() {
        controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        return controller.get();
    }

    @Test
    public void loadsAtOnceAndShowsLiveWeatherAndForecast() throws Exception {
        locate(31.2, 121.5);
        Activity activity = start();
        TextView place = activity.findViewById(R.id.tv_local_name);
        RecyclerView forecast = activity.findViewById(R.id.rv_future_weather);

        // Waits only until the place name is set, then reads the other views at once, so they are
        // expected to be filled in the same pass.
        await(() -> place.getText().length() > 0);
        assertEquals("Shanghai Huangpu", place.getText().toString());
        assertEquals("Rain", ((TextView) activity.findViewById(R.id.tv_weather)).getText().toString());
        // The humidity line is the weather_wet resource filled with the value 86 as a string.
        assertEquals(activity.getString(R.string.weather_wet, "86"),
                ((TextView) activity.findViewById(R.id.tv_wet)).getText().toString());
        assertEquals(5, forecast.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void failedLookupShowsNoDataAndTapRetries() throws Exception {
        locate(0, -30);   // the middle of the ocean: the service knows no place there
        Activity activity = start();
        View noData = activity.findViewById(R.id.tv_no_data);

        await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loading).getVisibility());

        // Moving the device before the retry makes the second lookup succeed, which shows that the
        // tap runs a new lookup.
        locate(39.9, 116.4);
        activity.findViewById(R.id.fl_no_data).performClick();
        // The spinner must appear at once on the tap, before any answer arrives.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_loading).getVisibility());
        TextView place = activity.findViewById(R.id.tv_local_name);
        await(() -> place.getText().length() > 0);
        assertEquals("Beijing Dongcheng", place.getText().toString());
    }

    @Test
    public void signedInUserGetsLocationDialogInsteadOfSpinner() throws Exception {
        ReflectionHelpers.setField(UserSession.getInstance(), "currentUser", new Object());   // the app has no sign-in
        Activity activity = start();

        // With a user set, the screen is expected to show a dialog titled update_weather_err and
        // keep the spinner hidden.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.update_weather_err),
                ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void returnFromLocationSettingsReloads() throws Exception {
        locate(23.1, 113.3);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location is off at start, so the screen shows its location error panel instead of
        // loading.
        shadowOf(manager).setLocationEnabled(false);
        Activity activity = start();
        await(() -> activity.findViewById(R.id.ll_location_error).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.btn_open_location).performClick();
        // The button must start the location settings for a result, so the screen is called back
        // when the user returns.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        shadowOf(manager).setLocationEnabled(true);
        // The reload must happen even though the result is RESULT_CANCELED, so the screen may not
        // depend on the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        TextView place = activity.findViewById(R.id.tv_local_name);
        await(() -> place.getText().length() > 0);
        assertEquals("Guangdong Guangzhou", place.getText().toString());
    }
}
