/*
 * Marker type: a Listener parameterized with NetworkItemObserver, declaring no members.
 */
package dl.listener;

import dl.observer.Listener;

public interface NetworkItemListener extends Listener<NetworkItemObserver> {
}
