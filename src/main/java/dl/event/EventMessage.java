/*
 * Carries one int code fixed at construction, such as WeatherPresenter's 913 and 914.
 */
package dl.event;

/** A coded message on the app's event bus. */
public class EventMessage {

    private final int code;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
