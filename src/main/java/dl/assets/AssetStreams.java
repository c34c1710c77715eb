/*
 * Opens a named asset through the AppProxy context and turns any IOException into an empty stream.
 */
package dl.assets;

import com.kunyu.lib.app_proxy.app.AppProxy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the app's bundled assets.
 */
public final class AssetStreams {

    private AssetStreams() {
    }

    /** The asset's content; an asset the app does not hold reads as empty. */
    public static InputStream open(String assetName) {
        try {
            return AppProxy.getContext().getAssets().open(assetName);
        } catch (IOException e) {
            // Callers read zero bytes instead of handling the failure, so a missing asset and a
            // read error look the same.
            return new ByteArrayInputStream(new byte[0]);
        }
    }
}
