/*
 * Scans every address sharing a prefix with a given IP for live hosts. A factory builds the target
 * list. start() runs the scan on a background thread that hands one HostProbe per address to a
 * fixed thread pool. A probe reports a Device only when its address is in the hardware-address
 * table read at scan start. Devices collect in a list guarded by the scanner's monitor and reach
 * the listener one by one, then as a whole once the pool drains.
 */
package com.zennora.wifilib;

import com.vallelia.cleaner.StringDecoder;
import dl.ping.PingResult;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class NetworkScanner {
    private boolean cancelled = false;
    private boolean useIcmp = true;
    private ArrayList<String> hostAddresses;
    private HashMap<String, String> hardwareAddresses = null;
    private ScanListener listener;
    private ArrayList<Device> devices;
    /**
     * Size of the fixed pool, so at most 100 probes run at once.
     */
    private int threadCount = 100;
    /**
     * Passed to each probe's PingRequest.setTimeout.
     */
    private int timeout = 2500;

    public static NetworkScanner createForLocalSubnet() {
        // Without a local address there is no prefix to scan, so creation fails with an exception.
        InetAddress localAddress = IpAddressUtils.getLocalAddress();
        if (localAddress != null) {
            return createForSubnet(localAddress.getHostAddress());
        }
        throw new IllegalAccessError(StringDecoder.decode(""));
    }

    public static NetworkScanner createForSubnet(String ipAddress) {
        // Keeps everything up to and including the last occurrence of the decoded separator. If
        // the separator is absent, lastIndexOf gives -1 and the prefix is empty.
        String subnetPrefix = ipAddress.substring(0, ipAddress.lastIndexOf(StringDecoder.decode("")) + 1);
        NetworkScanner networkScanner = new NetworkScanner();
        networkScanner.hostAddresses = new ArrayList<>();
        // Discovered addresses under the prefix are queued first, then suffixes 0 to 254 fill in,
        // skipping those already queued. For example, with prefix+7 discovered the list starts
        // prefix+7, prefix+0 … prefix+6, prefix+8 … and holds 255 entries.
        Iterator<String> it = HostDiscovery.getHostAddresses().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next.startsWith(subnetPrefix)) {
                networkScanner.hostAddresses.add(next);
            }
        }
        for (int i = 0; i < 255; i++) {
            if (!networkScanner.hostAddresses.contains(subnetPrefix + i)) {
                networkScanner.hostAddresses.add(subnetPrefix + i);
            }
        }
        return networkScanner;
    }

    public void cancel() {
        this.cancelled = true;
    }

    /**
     * Resets the flag and device list, so a scanner can be started again; the call returns at once
     * while scanning continues in the background.
     */
    public NetworkScanner start(final ScanListener scanListener) {
        this.listener = scanListener;
        this.cancelled = false;
        this.devices = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The table is read once per scan, before any probe runs, and every probe filters
                // against it.
                NetworkScanner.this.hardwareAddresses = NetworkScanner.this.useIcmp ? HostDiscovery.getAnsweredHardwareAddresses() : HostDiscovery.getHardwareAddresses();
                ExecutorService pool = Executors.newFixedThreadPool(NetworkScanner.this.threadCount);
                Iterator it = NetworkScanner.this.hostAddresses.iterator();
                while (it.hasNext()) {
                    pool.execute(new HostProbe((String) it.next()));
                }
                // shutdown accepts no more tasks. awaitTermination then waits up to an hour for
                // queued probes. onScanFinished runs on this background thread even if the wait is
                // interrupted.
                pool.shutdown();
                try {
                    pool.awaitTermination(1L, TimeUnit.HOURS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                scanListener.onScanFinished(NetworkScanner.this.devices);
            }
        }).start();
        return this;
    }

    /**
     * Synchronized because probes run on many pool threads. The listener is called while the
     * scanner's lock is held.
     */
    private synchronized void addDevice(Device device) {
        this.devices.add(device);
        this.listener.onDeviceFound(device);
    }

    public class HostProbe implements Runnable {
        private final String targetAddress;

        HostProbe(String targetAddress) {
            this.targetAddress = targetAddress;
        }

        @Override
        public void run() {
            // Once cancelled, each remaining probe returns without pinging and empties the
            // collected devices and the table.
            if (NetworkScanner.this.cancelled) {
                synchronized (NetworkScanner.this) {
                    NetworkScanner.this.hardwareAddresses.clear();
                    NetworkScanner.this.devices.clear();
                }
                return;
            }
            try {
                InetAddress address = InetAddress.getByName(this.targetAddress);
                PingRequest request = PingRequest.forAddress(address);
                request.setTimeout(NetworkScanner.this.timeout);
                // The ping runs before the table check, so every queued address is pinged even
                // when it will not be reported.
                PingResult result = request.build();
                // Only hosts already known from the discovery table are reported.
                if (NetworkScanner.this.hardwareAddresses.containsKey(address.getHostAddress())) {
                    Device device = new Device(address);
                    device.hardwareAddress = NetworkScanner.this.hardwareAddresses.get(address.getHostAddress());
                    device.pingTime = result.latency;
                    NetworkScanner.this.addDevice(device);
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ScanListener {
        void onDeviceFound(Device device);

        void onScanFinished(ArrayList<Device> devices);
    }

    private NetworkScanner() {
    }
}
