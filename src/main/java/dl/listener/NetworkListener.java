/*
 * Marker interface extending Observer2 without adding any methods of its own.
 */
package dl.listener;

import dl.observer.Observer2;

public interface NetworkListener extends Observer2 {
}
