/*
 * Launches an activity chosen by its class name within the given context's package, optionally
 * with extras.
 */
package com.b.bgstarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts a screen of the app, named by its class, from outside an activity. */
public final class BackgroundStarter {

    private BackgroundStarter() {
    }

    public static void start(Context context, String className, Bundle extras) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as an application or service,
        // start an activity. Without it, such a startActivity call fails.
        Intent intent = new Intent().setClassName(context, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null bundle simply adds no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
