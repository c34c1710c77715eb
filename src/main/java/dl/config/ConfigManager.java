/*
 * A single RulesMatch, created with the manager and never replaced, is handed out by reference, so
 * a flag set on it is seen everywhere. appLabelShow starts false.
 */
package dl.config;

/** The rules the app's remote configuration matched for this device; none matched until one is received. */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final RulesMatch rulesMatch = new RulesMatch();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public RulesMatch getRulesMatch() {
        return rulesMatch;
    }

    public static class RulesMatch {
        /** Whether a page opened from the app label entry shows the app's label. */
        public boolean appLabelShow;
    }
}
