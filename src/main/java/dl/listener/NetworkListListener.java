/*
 * Marker type: a Listener parameterized with NetworkListener, declaring no members.
 */
package dl.listener;

import dl.observer.Listener;

public interface NetworkListListener extends Listener<NetworkListener> {
}
