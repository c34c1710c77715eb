/*
 * Returns a new array of five decoded command strings on each call. Nothing else is computed.
 */
package app.wifi.util;

import com.vallelia.cleaner.StringDecoder;

public class ShellCommands {

    public String[] getCommandList() {
        return new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
    }

}
