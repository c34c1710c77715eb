/*
 * A single shared instance hands out one BatteryDialogConfig by reference, so every reader sees
 * the same values.
 */
package dl.config;

/** Settings meant to come from a remote config; nothing fetches them yet, so each keeps its default. */
public final class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private final BatteryDialogConfig batteryDialogConfig = new BatteryDialogConfig();

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public BatteryDialogConfig getBatteryDialogConfig() {
        return batteryDialogConfig;
    }

    /**
     * displayInterval starts at 0, Java's default for a long.
     */
    public static final class BatteryDialogConfig {
        /** Least time between two battery dialogs, in seconds. */
        public long displayInterval;
    }
}
