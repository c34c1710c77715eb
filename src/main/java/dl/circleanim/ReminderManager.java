/*
 * Decides whether a battery reminder dialog may be shown, and records launches by storing
 * timestamps and a counter in PrefsStore. One instance is created lazily on the first getInstance
 * call. Both should-show checks need more than two days since one stored time, plus the remotely
 * configured interval since another stored time. The launch check also needs the stored count to
 * be zero or less. The two handle methods pass the intent's extras to a background start and then
 * store the current time.
 */
package dl.circleanim;

import android.content.Intent;

import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.app.AppProxy;

import dl.config.RemoteConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import dl.prefs.PrefsStore;

import java.util.concurrent.TimeUnit;

public final class ReminderManager {

    public static final Companion companion = new Companion(null);
    private static final Lazy<ReminderManager> instanceLazy;

    private ReminderManager() {
    }


    static {
        // SYNCHRONIZED mode makes concurrent first callers wait and share the single instance
        // built by InstanceFactory.
        instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    }

    public static final class Companion {

        private Companion() {
        }

        public final ReminderManager getInstance() {
            return (ReminderManager) ReminderManager.getInstanceLazy().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public ReminderManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final ReminderManager getInstance() {
        return companion.getInstance();
    }

    private boolean isIntervalElapsed() {
        long lastTime = PrefsStore.getLong(StringDecoder.decode(""));
        // displayInterval is in seconds, so 3600 becomes 3600000 ms. The comparison is >=, so
        // reaching the interval exactly counts as elapsed.
        long intervalMillis = TimeUnit.SECONDS.toMillis(RemoteConfig.getInstance().getBatteryDialogConfig().displayInterval);
        return (System.currentTimeMillis() - lastTime) >= intervalMillis;
    }

    private boolean isTwoDaysElapsed() {
        long lastTime = PrefsStore.getLong(StringDecoder.decode(""));
        // 172800000 ms is 48 hours. The comparison is strict, so exactly two days is not enough.
        return (System.currentTimeMillis() - lastTime) > 172800000L;
    }

    public final void handleServiceIntent(Intent intent) {
        // The intent must be non-null; its extras are handed on as they are, even when there are
        // none.
        com.b.bgstarter.BackgroundStarter.start(AppProxy.getContext(), StringDecoder.decode(""), intent.getExtras());
        PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
    }

    public final void handleActivityIntent(Intent intent) {
        com.b.bgstarter.BackgroundStarter.start(AppProxy.getContext(), StringDecoder.decode(""), intent.getExtras());
        PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
    }

    public final void resetCount() {
        PrefsStore.putInt(StringDecoder.decode(""), 0);
    }

    public final boolean shouldShowOnLaunch() {
        if (!isTwoDaysElapsed()) return false;
        int count = PrefsStore.getInt(StringDecoder.decode(""));
        // Any positive stored count blocks the launch display. resetCount sets it back to zero.
        if (count > 0) return false;
        return isIntervalElapsed();
    }

    public final boolean shouldShowBatteryDialog() {
        // Same as shouldShowOnLaunch but without the count check.
        if (!isTwoDaysElapsed()) return false;
        return isIntervalElapsed();
    }

    public static Lazy getInstanceLazy() {
        return instanceLazy;
    }
}
