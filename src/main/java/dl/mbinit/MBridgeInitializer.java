/*
 * Records whether init was last called with a context, so a later init(null) clears the flag.
 * volatile lets any thread read the flag at once.
 */
package dl.mbinit;

import android.content.Context;

/**
 * Init state of the Mintegral SDK: the ad layer's SDK initialiser calls init once at start.
 */
public final class MBridgeInitializer {
    private static volatile boolean initialized;

    private MBridgeInitializer() {
    }

    public static void init(Context context) {
        initialized = context != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
