/*
 * Maps the weather service's type names to pixel-style icons and compass points to arrow angles;
 * both lookups ignore case and fall back to a fixed result instead of failing.
 */
package dl.util;

import com.rainbow.wifi.speed.R;

import java.util.Locale;

/** Icons and wind arrows for the weather service's words (its weather types and compass directions). */
public final class WeatherUtils {

    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private WeatherUtils() {
    }

    public static int getWeatherIcon(String weatherType) {
        // Lower-casing with Locale.ROOT keeps matching the same whatever the device language; null
        // becomes "" and, like any unlisted type, gets the cloudy icon.
        switch (weatherType == null ? "" : weatherType.toLowerCase(Locale.ROOT)) {
            case "clear":
                return R.mipmap.weather_clear_day_pixel;
            case "partly cloudy":
                return R.mipmap.weather_partly_cloudy_day_pixel;
            case "fog":
                return R.mipmap.weather_fog_pixel;
            case "hail":
                return R.mipmap.weather_hail_pixel;
            case "haze":
                return R.mipmap.weather_haze_pixel;
            case "rain":
                return R.mipmap.weather_rain_pixel;
            case "sleet":
                return R.mipmap.weather_sleet_pixel;
            case "snow":
                return R.mipmap.weather_snow_pixel;
            case "thunder":
                return R.mipmap.weather_thunder_pixel;
            case "thunderstorm":
                return R.mipmap.weather_thunderstorm_pixel;
            case "wind":
                return R.mipmap.weather_wind_pixel;
            default:
                return R.mipmap.weather_cloudy_pixel;
        }
    }

    /** Degrees to turn the wind arrow (drawn pointing north) to the wind's direction; 0 when unknown. */
    public static float getWindRotation(String windDirection) {
        for (int i = 0; i < DIRECTIONS.length; i++) {
            if (DIRECTIONS[i].equalsIgnoreCase(windDirection)) {
                // DIRECTIONS runs clockwise in 45-degree steps, so the index gives the angle: "SE"
                // is index 3, 3 * 45 = 135; a null or unlisted value such as "NNE" matches nothing
                // and falls through.
                return i * 45f;
            }
        }
        return 0f;
    }
}
