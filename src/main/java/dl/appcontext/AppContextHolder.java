package dl.appcontext;

import android.content.Context;

/** Application context, set by the Application at start. */
public final class AppContextHolder {

    public static Context appContext;

    private AppContextHolder() {
    }
}
