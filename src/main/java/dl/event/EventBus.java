/*
 * Forwards post, register and unregister to greenrobot's default bus, so the whole app shares one
 * bus. greenrobot's register throws when the subscriber has no @Subscribe method.
 */
package dl.event;

/** The app's event bus: greenrobot's default bus. */
public final class EventBus {

    private EventBus() {
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }
}
