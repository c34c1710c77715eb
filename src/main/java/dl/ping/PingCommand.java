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
        if (inetAddress == null) {
            pingResult.reachable = false;
            return pingResult;
        }
        StringBuilder sb = new StringBuilder();
        Runtime runtime = Runtime.getRuntime();
        int max = Math.max(pingConfig.getTimeout() / 1000, 1);
        int max2 = Math.max(pingConfig.getPacketSize(), 1);
        String hostAddress = inetAddress.getHostAddress();
        String command = StringDecoder.decode("");
        if (hostAddress != null) {
            if (IpAddressUtils.isIpv6Address(hostAddress)) {
                command = StringDecoder.decode("");
            } else {
                IpAddressUtils.isIpv4Address(hostAddress);
            }
        } else {
            hostAddress = inetAddress.getHostName();
        }
        Process exec = runtime.exec(command + StringDecoder.decode("") + max + StringDecoder.decode("") + max2 + " " + hostAddress);
        exec.waitFor();
        int exitValue = exec.exitValue();
        if (exitValue != 0) {
            pingResult.error = exitValue != 1 ? StringDecoder.decode("") : StringDecoder.decode("");
            exec.destroy();
            return pingResult;
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                break;
            }
            sb.append(readLine);
            sb.append("\n");
        }
        exec.destroy();
        parsePingOutput(pingResult, sb.toString());
        return pingResult;
    }

    public static PingResult parsePingOutput(PingResult pingResult, String str) {
        if (str.contains(StringDecoder.decode(""))) {
            int indexOf2 = str.indexOf(StringDecoder.decode(""));
            int indexOf3 = str.indexOf(StringDecoder.decode(""), indexOf2);
            pingResult.rawOutput = str;
            if (indexOf2 == -1 || indexOf3 == -1) {
                pingResult.error = StringDecoder.decode("") + str;
            } else {
                // the values start 8 characters after the marker
                String substring = str.substring(indexOf2 + 8, indexOf3);
                String[] split = substring.split(StringDecoder.decode(""));
                pingResult.reachable = true;
                pingResult.summary = substring;
                pingResult.latency = Float.parseFloat(split[1]);
            }
        } else if (str.contains(StringDecoder.decode(""))) {
            pingResult.error = StringDecoder.decode("");
        } else if (str.contains(StringDecoder.decode(""))) {
            pingResult.error = StringDecoder.decode("");
        } else if (str.contains(StringDecoder.decode(""))) {
            pingResult.error = StringDecoder.decode("");
        } else {
            pingResult.error = StringDecoder.decode("");
        }
        return pingResult;
    }
}
