/*
 * loadWeather checks location permission and the location service, then picks the newest
 * last-known location and builds the request address. It runs the HTTP request on a single
 * background thread shared by all presenters, so lookups run one at a time in order. The parsed
 * answer comes back through mainHandler to show, which passes live and forecast weather to the
 * view or posts the failure code. Early failures go through mainHandler too, so even they arrive
 * after loadWeather has returned.
 */
package dl.presenter;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.rainbow.wifi.speed.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.model.RecordItem;
import app.model.RecordList;
import dl.base.ComponentBase;
import dl.event.EventBus;
import dl.event.EventMessage;
import dl.log.DebugLogger;
import dl.prefs.PrefsStore;
import dl.util.PermissionUtils;
import dl.view.WeatherView;

/**
 * Loads the weather of the device's place from the weather service: live weather and forecast go to the
 * attached view; a failed lookup posts EventMessage 913, a missing location permission or a switched-off
 * location posts 914. Every answer arrives later on the main thread.
 */
public class WeatherPresenter extends ComponentBase<WeatherView> {

    public static final int LOOKUP_FAILED = 913;
    public static final int LOCATION_UNAVAILABLE = 914;
    /** Setting: the weather service's address; the app's weather_server string when unset. */
    public static final String SERVER_SETTING = "weather_server";

    private static final String TAG = "WeatherPresenter";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WeatherPresenter(Activity activity) {
        this.activity = activity;
    }

    public void loadWeather() {
        if (!PermissionUtils.hasPermission(activity, PermissionUtils.LOCATION_PERMISSION)
                || !PermissionUtils.isLocationEnabled()) {
            mainHandler.post(() -> EventBus.post(new EventMessage(LOCATION_UNAVAILABLE)));
            return;
        }
        Location location = lastKnownLocation();
        if (location == null) {
            mainHandler.post(() -> EventBus.post(new EventMessage(LOOKUP_FAILED)));
            return;
        }
        String server = PrefsStore.getString(SERVER_SETTING);
        // Locale.ROOT keeps a dot as the decimal sign, and %f prints six decimals, so a latitude
        // of 52.5 becomes lat=52.500000.
        String url = (server != null ? server : activity.getString(R.string.weather_server))
                + String.format(Locale.ROOT, "/weather?lat=%f&lon=%f", location.getLatitude(), location.getLongitude());
        EXECUTOR.execute(() -> {
            Answer answer = fetch(url);
            mainHandler.post(() -> show(answer));
        });
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked. The permission check in loadWeather must come first,
        // because getLastKnownLocation needs that permission.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // The newest fix wins: a network fix 30 s old beats a GPS fix 5 min old.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private static Answer fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Five seconds to connect and five per read, so a dead server fails instead of holding
            // the single worker indefinitely.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // Any status other than 200 returns null, which show turns into LOOKUP_FAILED.
                    return null;
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    // Gson matches the JSON keys live and forecast to Answer's field names, and an
                    // empty body parses to null.
                    return new Gson().fromJson(reader, Answer.class);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            DebugLogger.logError(TAG, "weather lookup failed: " + url, e);
            return null;
        }
    }

    private void show(Answer answer) {
        // A forecast is not required: an answer with live weather but no forecast still reaches
        // the view, with a null forecast.
        if (answer == null || answer.live == null || answer.live.weather == null) {
            EventBus.post(new EventMessage(LOOKUP_FAILED));
            return;
        }
        if (mView == null) {
            // After detach the answer is dropped and no event is posted.
            return;
        }
        mView.showLiveWeather(answer.live);
        mView.showForecastWeather(answer.forecast);
    }

    /** The weather service's answer for one place. */
    private static class Answer {
        RecordItem live;
        RecordList forecast;
    }
}
