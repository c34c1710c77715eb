/*
 * Counts activities between onStart and onStop across the app and marks the app as in the
 * background when the count reaches zero. The next start from zero opens CallBackSplashActivity
 * with a boolean extra set to true.
 */
package com.vallelia.cleaner;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Opens the call-back splash when the app comes back from the background (a hot start). */
class HotStartWatcher implements Application.ActivityLifecycleCallbacks {

    private int startedActivities;
    private boolean inBackground;

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Example: pressing Home with one activity open takes the count from 1 to 0 and sets
        // inBackground; on return that activity starts at 0 and the splash opens. Moving between
        // activities never reaches 0, because the new one starts before the old one stops, and
        // SplashActivity is skipped.
        if (startedActivities++ == 0 && inBackground && !(activity instanceof SplashActivity)) {
            activity.startActivity(new Intent(activity, CallBackSplashActivity.class)
                    .putExtra(StringDecoder.decode(""), true));
        }
        inBackground = false;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // A rotation stops the activity at count 0, but isChangingConfigurations keeps
        // inBackground false, so its restart opens no splash.
        if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
