/*
 * Empty component that combines the shared base with a listener role and adds no behavior of its
 * own.
 */
package app.wifi.shell;

import dl.listener.NetworkItemListener;
import dl.listener.NetworkItemObserver;
import dl.base.ComponentBase;

public final class ShellControlMonitor extends ComponentBase<NetworkItemObserver> implements NetworkItemListener {


}
