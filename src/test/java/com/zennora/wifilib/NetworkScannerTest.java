package com.zennora.wifilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dl.ping.PingConfig;
import dl.ping.PingHelper;
import dl.ping.PingResult;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkScannerTest {

    @After
    public void tearDown() {
        LoopbackScan.restoreTable();
    }

    @Test
    public void neighbourTableKeepsHostsWithAHardwareAddress() throws Exception {
        LoopbackScan.useTable();
        Map<String, String> answered = new HashMap<>();
        answered.put("127.0.0.2", "02:00:00:00:00:02");
        answered.put("127.0.0.3", "02:00:00:00:00:03");
        assertEquals(answered, HostDiscovery.getIcmpHostNames());

        Map<String, String> all = new HashMap<>(answered);
        all.put("127.0.0.5", "02:00:00:00:00:05");
        assertEquals(all, HostDiscovery.getHostNames());
        assertEquals(all.keySet(), new HashSet<>(HostDiscovery.getHostAddresses()));

        HostDiscovery.arpTable = "/nonexistent/arp";
        assertTrue(HostDiscovery.getIcmpHostNames().isEmpty());
    }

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
