/*
 * Redirects HostDiscovery's static arpTable path to a temporary file holding TABLE, and builds a
 * NetworkScanner through its private no-argument constructor with hostAddresses preset by
 * reflection. useTable and restoreTable go in pairs around a test, because the path is static and
 * shared by every test in the process.
 */
package com.zennora.wifilib;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Test fixture of the LAN scan, kept inside 127.0.0.0/8: a neighbour table of loopback hosts, and a scanner over
 * 127.0.0.0-254. ShellService cannot build its scanner itself here: NetworkScanner.createForSubnet cuts the
 * address at a separator that is a hidden string, empty in this build.
 */
public final class LoopbackScan {
    /**
     * A header line, then five rows that differ in flags and hardware address: flags 0x2 and 0x6,
     * two rows with 0x0 (one with an all-zero address), and one whose address is not in MAC form.
     */
    public static final String TABLE =
            "IP address       HW type     Flags       HW address            Mask     Device\n"
            + "127.0.0.2        0x1         0x2         02:00:00:00:00:02     *        wlan0\n"
            + "127.0.0.3        0x1         0x6         02:00:00:00:00:03     *        wlan0\n"
            + "127.0.0.4        0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
            + "127.0.0.5        0x1         0x0         02:00:00:00:00:05     *        wlan0\n"
            + "127.0.0.6        0x1         0x2         not-an-address        *        wlan0\n";
    /**
     * Read during class initialisation, which runs before any useTable call, so it always holds
     * the path that was in force before the first swap.
     */
    private static final String SYSTEM_TABLE = ReflectionHelpers.getStaticField(HostDiscovery.class, "arpTable");

    private LoopbackScan() {
    }

    /** Points the neighbour table reader at {@link #TABLE}. */
    public static void useTable() throws IOException {
        // Each call writes a new file, and deleteOnExit removes these files only when the JVM
        // exits.
        File file = File.createTempFile("arp", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), TABLE.getBytes());
        ReflectionHelpers.setStaticField(HostDiscovery.class, "arpTable", file.getPath());
    }

    public static void restoreTable() {
        ReflectionHelpers.setStaticField(HostDiscovery.class, "arpTable", SYSTEM_TABLE);
    }

    public static NetworkScanner scanner() throws Exception {
        Constructor<NetworkScanner> constructor = NetworkScanner.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        NetworkScanner scanner = constructor.newInstance();
        ArrayList<String> hosts = new ArrayList<>();
        for (int i = 0; i < 255; i++) {
            hosts.add("127.0.0." + i);
        }
        set(scanner, "hostAddresses", hosts);
        return scanner;
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field inherited from a
     * superclass throws NoSuchFieldException.
     */
    public static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }
}
