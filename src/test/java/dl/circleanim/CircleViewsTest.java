/*
 * Robolectric tests that starting each circle view registers animations with AnimationHandler and
 * stopping it leaves none. A further test checks that ReminderManager, when handed an intent,
 * starts an activity carrying its level and then declines the battery dialog.
 */
package dl.circleanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.content.Intent;
import android.os.Bundle;

import dl.circleview.AbstractCircleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleViewsTest {

    /** Animators that never end keep a frame callback until they are cancelled. */
    private static void startThenStop(AbstractCircleView view) {
        view.startAnimation();
        // getAnimationCount is static, so both checks see every animator on this handler, not only
        // the view's, and any leftover animator would break the zero check.
        assertTrue(AnimationHandler.getAnimationCount() > 0);
        view.stopAnimation();
        assertEquals(0, AnimationHandler.getAnimationCount());
    }

    @Test
    public void ringStopsItsEndlessAnimations() {
        startThenStop(new RingCircleView(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void rocketStopsItsBounceFlameAndLines() {
        startThenStop(new RocketCircleView(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void waveStopsTheFan() {
        startThenStop(new WaveCircleView(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void reminderStartsItsScreenAndWaitsBeforeTheNextDialog() {
        ReminderManager reminder = ReminderManager.getInstance();
        // Both accessors must give the same object, so the dialog state read below is shared
        // between them.
        assertSame(reminder, ReminderManager.companion.getInstance());
        assertTrue(reminder.shouldShowBatteryDialog());

        Bundle extras = new Bundle();
        extras.putInt("level", 15);
        reminder.handleActivityIntent(new Intent().putExtras(extras));

        // getNextStartedActivity gives null when no activity was started, so a missing start shows
        // as a NullPointerException on the next line rather than as a failed assertion.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(15, started.getIntExtra("level", 0));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(reminder.shouldShowBatteryDialog());
    }
}
