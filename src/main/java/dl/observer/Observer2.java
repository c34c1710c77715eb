package dl.observer;

/**
 * A view of the MVP screens: what a presenter is attached to.
 */
public interface Observer2 {
}
