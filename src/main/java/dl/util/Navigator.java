/*
 * Always starts SpeedTestResultActivity, whatever the function, copying the caller's bundle into
 * the intent and adding the function name under EXTRA_FUNCTION.
 */
package dl.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wl.wifilib.module.speedtest.SpeedTestResultActivity;

/** Opens the result screen of a finished function with its data; the function's name titles the screen. */
public final class Navigator {
    public static final String EXTRA_FUNCTION = "dl.util.Navigator.function";

    private Navigator() {
    }

    public static void navigate(Activity activity, Bundle data, String function) {
        Intent intent = new Intent(activity, SpeedTestResultActivity.class);
        intent.putExtras(data);
        // Put after putExtras, so it replaces any EXTRA_FUNCTION entry already in data.
        intent.putExtra(EXTRA_FUNCTION, function);
        activity.startActivity(intent);
    }
}
