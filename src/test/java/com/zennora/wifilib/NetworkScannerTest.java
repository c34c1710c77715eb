/*
 * Robolectric tests of the scanner factory and of PingHelper against a loopback address.
 */
package com.zennora.wifilib;

import static org.junit.Assert.assertTrue;

import dl.ping.PingConfig;
import dl.ping.PingHelper;
import dl.ping.PingResult;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkScannerTest {

    /**
     * Passes only when createForLocalSubnet throws IllegalAccessError; a normal return or any
     * other exception fails the test.
     */
    @Test(expected = IllegalAccessError.class)
    public void noScanWithoutAWifiAddress() {
        NetworkScanner.createForLocalSubnet();
    }

    @Test
    public void pingFallsBackToReachabilityWhenTheCommandFails() throws Exception {
        PingConfig config = new PingConfig();
        config.setTimeout(1000);
        PingResult result = PingHelper.ping(InetAddress.getByName("127.0.0.7"), config);
        assertTrue(result.reachable);
        assertTrue(result.latency >= 0);
    }
}
