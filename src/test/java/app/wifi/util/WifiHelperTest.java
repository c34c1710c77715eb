package app.wifi.util;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WifiHelperTest {

    @Test
    public void internetCheckReportsNotConnectedWhenThePingCannotRun() {
        List<Boolean> answers = new ArrayList<>();
        WifiHelper helper = WifiHelper.getInstance(RuntimeEnvironment.getApplication());
        WifiHelper.InternetCallback callback = answers::add;
        // the check of phones before Android 6; its command is a hidden string, empty in this build
        new PingRunnable(helper, new Handler(Looper.getMainLooper()), callback).run();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false), answers);
    }
}
