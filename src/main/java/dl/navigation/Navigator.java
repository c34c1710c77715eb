/*
 * Always opens AbsHomeActivity from the given activity; the notification data plays no part in
 * choosing the target.
 */
package dl.navigation;

import android.app.Activity;
import android.content.Intent;

import com.vallelia.cleaner.AbsHomeActivity;

import dl.common.NotificationData;

/** Opens the screen a tapped notification leads to: the app's home, where its functions are. */
public final class Navigator {

    private Navigator() {
    }

    public static void navigate(Activity activity, NotificationData data) {
        activity.startActivity(new Intent(activity, AbsHomeActivity.class));
    }
}
