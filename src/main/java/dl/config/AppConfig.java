/*
 * Reached as AppConfig.INSTANCE.getConfig().getCommon(). Each nested object is created once and
 * never replaced, so a switch set on Common is seen by every caller. speedTestVideo starts false.
 */
package dl.config;

/** The app's switches; speedTestVideo offers a reward video before the speed test. */
public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();

    private final Config config = new Config();

    private AppConfig() {
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        private final Common common = new Common();

        public Common getCommon() {
            return common;
        }
    }

    public static final class Common {
        public boolean speedTestVideo;
    }
}
