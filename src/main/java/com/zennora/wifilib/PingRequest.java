/*
 * Builds a single ping for one address. forAddress sets the target, and setTimeout adjusts the
 * PingConfig owned by the request. build resolves the address if needed, then passes address and
 * config to PingHelper.ping.
 */
package com.zennora.wifilib;

import com.vallelia.cleaner.StringDecoder;
import dl.ping.PingConfig;
import dl.ping.PingHelper;
import dl.ping.PingResult;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class PingRequest {
    private InetAddress address;
    private String hostName = null;
    private final PingConfig options = new PingConfig();

    private PingRequest() {
    }

    public static PingRequest forAddress(InetAddress inetAddress) {
        PingRequest pingRequest = new PingRequest();
        pingRequest.setAddress(inetAddress);
        return pingRequest;
    }

    private void setAddress(InetAddress inetAddress) {
        this.address = inetAddress;
    }

    private void resolveAddress() throws UnknownHostException {
        // Lookup happens only when no address was set but a host name was; requests from
        // forAddress skip it.
        if (this.address == null && this.hostName != null) {
            this.address = InetAddress.getByName(this.hostName);
        }
    }

    public PingResult build() throws UnknownHostException {
        resolveAddress();
        return PingHelper.ping(this.address, this.options);
    }

    /**
     * Negative values throw, and 0 is accepted. Returns this, so calls can be chained before
     * build.
     */
    public PingRequest setTimeout(int i) {
        if (i >= 0) {
            this.options.setTimeout(i);
            return this;
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }
}
