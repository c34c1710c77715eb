/*
 * Runs SpeedTestActivity against a local HTTP server whose /file serves a fixed-length body of
 * zero bytes. Each test writes the server's URL into the activity's private downloadUrl by
 * reflection and then clicks the speed button. The handler counts requests and can be held back by
 * the release latch, so a test can stop or leave the screen while a download is in flight.
 * idleUntil pumps the main looper while okdownload's threads post their callbacks to it.
 */
package com.wl.wifilib.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.widget.TextView;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.sun.net.httpserver.HttpServer;
import com.vallelia.cleaner.StringDecoder;
import com.wl.wifilib.module.speedtest.SpeedTestActivity;
import com.wl.wifilib.module.speedtest.SpeedTestResultActivity;
import com.zennora.wifilib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import dl.wifimodel.WifiNetwork;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    /**
     * The body length is 512 × 1024 = 524288 bytes, announced as the fixed Content-Length in the
     * response headers.
     */
    private static final int SIZE = 512 * 1024;
    private HttpServer server;
    private String url;
    /**
     * Counts every hit on /file, including hits from a restarted test.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Opens on the first request, which tells a test that the download has actually reached the
     * server.
     */
    private final CountDownLatch requested = new CountDownLatch(1);
    /**
     * Starts at count 0 so the handler answers at once. Tests that need the download held replace
     * it with a count-1 latch before starting, and volatile makes that new latch visible to the
     * server thread.
     */
    private volatile CountDownLatch release = new CountDownLatch(0);

    @Before
    public void serveFileOnLoopback() throws Exception {
        // Port 0 makes the system pick a free port, and the real port is read back into url below;
        // a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            requests.incrementAndGet();
            requested.countDown();
            try {
                // If the wait times out after 10 s, the full response is still sent.
                release.await(10, TimeUnit.SECONDS);
                exchange.sendResponseHeaders(200, SIZE);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(new byte[SIZE]);
                }
            } catch (Exception ignored) {
                exchange.close();
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    @After
    public void stopServer() {
        // Releasing first frees any handler still waiting, so no server thread stays blocked for
        // up to 10 s after the test.
        release.countDown();
        server.stop(0);
    }

    /**
     * Polls for at most 15 s, idling the main looper every 20 ms so posted callbacks run. It fails
     * with "timed out" if the condition never holds.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Always looks the name up on SpeedTestActivity, so the target must be one.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = SpeedTestActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private SpeedTestActivity startWithLoopbackUrl(ActivityController<SpeedTestActivity> controller) throws Exception {
        // setup() runs the whole create-start-resume sequence. The URL has to be written after
        // that and before the click, because the click is what starts the download.
        SpeedTestActivity activity = controller.setup().get();
        Field f = SpeedTestActivity.class.getDeclaredField("downloadUrl");
        f.setAccessible(true);
        f.set(activity, url);
        activity.findViewById(R.id.btn_speed).performClick();
        return activity;
    }

    private void waitUntilTaskEnded(SpeedTestActivity activity) throws Exception {
        DownloadTask task = (DownloadTask) field(activity, "task");
        // Ends once okdownload reports the task as neither running nor pending, which covers
        // completed, cancelled and failed downloads alike.
        idleUntil(() -> StatusUtil.getStatus(task) != StatusUtil.Status.RUNNING
                && StatusUtil.getStatus(task) != StatusUtil.Status.PENDING);
        // The short sleep and the extra idle let end callbacks that are posted after the status
        // change reach the main thread before a test asserts that nothing was opened.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void downloadFromLoopbackOpensResultWithMeasuredSpeed() throws Exception {
        SpeedTestActivity activity = startWithLoopbackUrl(Robolectric.buildActivity(SpeedTestActivity.class));

        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedTestResultActivity.class.getName(), result.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check below.
        long speed = result.getLongExtra(StringDecoder.decode(""), -1);
        assertTrue("speed " + speed, speed > 0);
        assertTrue(activity.isFinishing());
        assertTrue(requests.get() >= 1);

        SpeedTestResultActivity screen = Robolectric.buildActivity(SpeedTestResultActivity.class, result).setup().get();
        String mbps = ((TextView) screen.findViewById(R.id.tv_result_mbps)).getText().toString();
        // Bytes per second times 8 over 1e6 gives Mbps. For example, 1250000 × 8 / 1e6 = 10.0,
        // which is shown as "10.00 Mbps". String.format uses the default locale, just like the
        // screen is expected to.
        assertEquals(String.format("%.2f Mbps", speed * 8 / 1e6), mbps);
    }

    @Test
    public void stopCancelsTheTestAndTheButtonRestartsIt() throws Exception {
        // Holds the server's answer so the test is still running when the button is pressed a
        // second time.
        release = new CountDownLatch(1);
        SpeedTestActivity activity = startWithLoopbackUrl(Robolectric.buildActivity(SpeedTestActivity.class));
        assertTrue(requested.await(10, TimeUnit.SECONDS));

        // The same button acts as stop while a test runs.
        activity.findViewById(R.id.btn_speed).performClick();
        assertFalse((Boolean) field(activity, "isTesting"));
        // The handler is freed only after the stop, so the cancelled task can end on its own.
        release.countDown();
        waitUntilTaskEnded(activity);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());

        // release is already open, so the restarted test's request is answered at once.
        activity.findViewById(R.id.btn_speed).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SpeedTestResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingMidTestOpensNoResultAndStopsTheLoadingAnimations() throws Exception {
        release = new CountDownLatch(1);
        ActivityController<SpeedTestActivity> controller = Robolectric.buildActivity(SpeedTestActivity.class);
        SpeedTestActivity activity = startWithLoopbackUrl(controller);
        assertTrue(requested.await(10, TimeUnit.SECONDS));

        // The teardown happens while the server still holds the response, so the animators must
        // have been stopped by the lifecycle and not by the download ending.
        controller.pause().stop().destroy();
        assertFalse(((ValueAnimator) field(activity, "delayAnim")).isStarted());
        assertFalse(((ValueAnimator) field(activity, "speedAnim")).isStarted());
        // The download ends after the screen is destroyed, and it must not open the result screen.
        release.countDown();
        waitUntilTaskEnded(activity);
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void networkFromTheTabStartsATestThatSurvivesTheHiddenUrl() throws Exception {
        // No URL is injected here, so the activity uses its own downloadUrl. The test only
        // requires that the result screen opens and that the SSID from the extra is shown.
        WifiNetwork network = new WifiNetwork();
        network.setSsid("home");
        network.setFrequency(5180);
        Intent intent = new Intent().putExtra(StringDecoder.decode(""), network);
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class, intent).setup().get();

        assertEquals("home", ((TextView) activity.findViewById(R.id.txt_wifi_name)).getText().toString());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SpeedTestResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
