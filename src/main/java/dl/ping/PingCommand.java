/*
 * Runs an external ping process through Runtime.exec for one address and turns what it prints into
 * a PingResult. execPing builds the command from the config's timeout and packet size, waits for
 * the process to exit, and on exit code zero reads all of its standard output and hands the text
 * to parsePingOutput. A nonzero exit sets an error and skips parsing. parsePingOutput can also be
 * called alone on captured text and fills in either the success fields or an error.
 */
package dl.ping;

import com.vallelia.cleaner.StringDecoder;
import com.zennora.wifilib.IpAddressUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;

public class PingCommand {
    public static PingResult execPing(InetAddress inetAddress, PingConfig pingConfig) throws IOException, InterruptedException {
        PingResult pingResult = new PingResult(inetAddress);
        // A null address yields an unreachable result without starting a process, and error stays
        // null.
        if (inetAddress == null) {
            pingResult.reachable = false;
            return pingResult;
        }
        StringBuilder sb = new StringBuilder();
        Runtime runtime = Runtime.getRuntime();
        // The timeout is held in milliseconds and integer division truncates, so 2500 becomes 2
        // seconds and anything under 2000 becomes 1.
        int timeoutSeconds = Math.max(pingConfig.getTimeout() / 1000, 1);
        int packetSize = Math.max(pingConfig.getPacketSize(), 1);
        String hostAddress = inetAddress.getHostAddress();
        String command = StringDecoder.decode("");
        // For an IPv6 literal a different command prefix replaces the default one.
        if (hostAddress != null) {
            if (IpAddressUtils.isIpv6Address(hostAddress)) {
                command = StringDecoder.decode("");
            } else {
                IpAddressUtils.isIpv4Address(hostAddress);
            }
        } else {
            // Without a textual address, the host name is passed to the command instead.
            hostAddress = inetAddress.getHostName();
        }
        Process process = runtime.exec(command + StringDecoder.decode("") + timeoutSeconds + StringDecoder.decode("") + packetSize + " " + hostAddress);
        // Blocks until the process exits, and an interruption propagates to the caller as
        // InterruptedException.
        process.waitFor();
        int exitValue = process.exitValue();
        if (exitValue != 0) {
            // Exit code 1 and every other nonzero code map to two different error messages, and
            // reachable keeps its default false.
            pingResult.error = exitValue != 1 ? StringDecoder.decode("") : StringDecoder.decode("");
            process.destroy();
            return pingResult;
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                break;
            }
            // Each line is re-joined with a newline so the parser sees the output's line
            // structure.
            sb.append(line);
            sb.append("\n");
        }
        process.destroy();
        // parsePingOutput fills pingResult in place, so its return value is the same object.
        parsePingOutput(pingResult, sb.toString());
        return pingResult;
    }

    public static PingResult parsePingOutput(PingResult pingResult, String output) {
        // The first marker selects the success path, the next checks are tried in order, and the
        // last branch covers any output that matches none of them.
        if (output.contains(StringDecoder.decode(""))) {
            int start = output.indexOf(StringDecoder.decode(""));
            int end = output.indexOf(StringDecoder.decode(""), start);
            pingResult.rawOutput = output;
            // The start marker is known to be present here, so this branch is taken when no end
            // marker follows it, and the whole output is appended to the error.
            if (start == -1 || end == -1) {
                pingResult.error = StringDecoder.decode("") + output;
            } else {
                // the values start 8 characters after the marker
                String values = output.substring(start + 8, end);
                String[] fields = values.split(StringDecoder.decode(""));
                pingResult.reachable = true;
                pingResult.summary = values;
                // The second split field becomes the latency, so fewer than two fields throws
                // ArrayIndexOutOfBoundsException and non-numeric text throws
                // NumberFormatException.
                pingResult.latency = Float.parseFloat(fields[1]);
            }
        } else if (output.contains(StringDecoder.decode(""))) {
            pingResult.error = StringDecoder.decode("");
        } else if (output.contains(StringDecoder.decode(""))) {
            pingResult.error = StringDecoder.decode("");
        } else if (output.contains(StringDecoder.decode(""))) {
            pingResult.error = StringDecoder.decode("");
        } else {
            pingResult.error = StringDecoder.decode("");
        }
        return pingResult;
    }
}
