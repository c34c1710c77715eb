/*
 * Parses the neighbour table line by line into a map from IP address to hardware address. It takes
 * either every entry with a usable hardware address or only the entries whose flags mark them
 * complete. A read or parse failure ends the loop and returns what was gathered so far, which is
 * empty if the file could not be opened.
 */
package com.zennora.wifilib;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Reads the kernel's neighbour (ARP) table: IP address to hardware address.
 * Apps targeting Android 10 or later may not read it; the table is then empty.
 */
public final class HostDiscovery {
    /** Columns: IP address, HW type, Flags, HW address, Mask, Device; a header line first. */
    private static String arpTable = "/proc/net/arp";
    private static final int FLAG_COMPLETE = 0x2;
    private static final String NO_HARDWARE_ADDRESS = "00:00:00:00:00:00";
    private static final Pattern HARDWARE_ADDRESS = Pattern.compile("([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}");

    private HostDiscovery() {
    }

    public static ArrayList<String> getHostAddresses() {
        // The key order follows the HashMap, not the table.
        return new ArrayList<>(getHardwareAddresses().keySet());
    }

    /** Every neighbour with a hardware address. */
    public static HashMap<String, String> getHardwareAddresses() {
        return readTable(false);
    }

    /** The neighbours that have answered (complete entries). */
    public static HashMap<String, String> getAnsweredHardwareAddresses() {
        return readTable(true);
    }

    private static HashMap<String, String> readTable(boolean answeredOnly) {
        HashMap<String, String> hosts = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTable))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                // Lines with fewer than four columns, or without a well-formed hardware address
                // other than the zero one, are skipped.
                if (columns.length < 4 || !HARDWARE_ADDRESS.matcher(columns[3]).matches()
                        || NO_HARDWARE_ADDRESS.equals(columns[3])) {
                    continue;
                }
                // Integer.decode reads the flags in hex: "0x2" gives 2 and passes the complete
                // check, while "0x0" does not. A value it cannot read throws and stops the whole
                // loop.
                if (!answeredOnly || (Integer.decode(columns[2]) & FLAG_COMPLETE) != 0) {
                    // If an IP repeats, the address from its last line is kept.
                    hosts.put(columns[0], columns[3]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return hosts;
    }
}
