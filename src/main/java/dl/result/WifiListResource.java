/*
 * Wraps a list of WifiNetwork in a Resource with a LOADING, SUCCESS or ERROR status. The loading
 * and success factories also carry one WifiNetwork, while error carries an int code instead. Each
 * constructor sets only its own extra field, so getNetwork returns null for error results and
 * getErrorCode returns 0 for the others.
 */
package dl.result;

import androidx.annotation.NonNull;

import dl.resource.Resource;
import dl.wifimodel.WifiNetwork;

import java.util.List;

public class WifiListResource extends Resource<List<WifiNetwork>> {
    private int errorCode;
    private WifiNetwork network;

    protected WifiListResource(WifiNetwork wifiNetwork, @NonNull List<WifiNetwork> list, @NonNull Resource.ResourceStatus resourceStatus) {
        super(list, resourceStatus);
        this.network = wifiNetwork;
    }

    public static WifiListResource loading(List<WifiNetwork> list, WifiNetwork wifiNetwork) {
        return new WifiListResource(wifiNetwork, list, Resource.ResourceStatus.LOADING);
    }

    public static WifiListResource success(List<WifiNetwork> list, WifiNetwork wifiNetwork) {
        return new WifiListResource(wifiNetwork, list, Resource.ResourceStatus.SUCCESS);
    }

    public static WifiListResource error(List<WifiNetwork> list, int errorCode) {
        return new WifiListResource(list, Resource.ResourceStatus.ERROR, errorCode);
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    protected WifiListResource(@NonNull List<WifiNetwork> list, @NonNull Resource.ResourceStatus resourceStatus, int errorCode) {
        super(list, resourceStatus);
        this.errorCode = errorCode;
    }

    public WifiNetwork getNetwork() {
        return this.network;
    }
}
