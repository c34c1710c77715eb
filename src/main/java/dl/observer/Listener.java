/*
 * attachView hands the presenter its view, and detachView drops it when the screen ends.
 */
package dl.observer;

/**
 * A presenter of the MVP screens, attached to its view while the screen lives.
 */
public interface Listener<V extends Observer2> {

    void attachView(V view);

    void detachView();
}
