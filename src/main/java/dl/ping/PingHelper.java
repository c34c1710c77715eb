/*
 * Offers two ways to probe an address, and both return a PingResult. ping first tries the external
 * command through PingCommand. If that throws anything other than an interruption, it falls back
 * to InetAddress.isReachable. An interruption instead restores the thread's interrupt flag and
 * returns an unreachable result.
 */
package dl.ping;

import com.vallelia.cleaner.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;

public class PingHelper {
    public static PingResult isReachable(InetAddress inetAddress, PingConfig pingConfig) {
        PingResult pingResult = new PingResult(inetAddress);
        if (inetAddress == null) {
            pingResult.reachable = false;
            return pingResult;
        }
        try {
            long nanoTime = System.nanoTime();
            boolean isReachable = inetAddress.isReachable(null, pingConfig.getPacketSize(), pingConfig.getTimeout());
            // Latency is the wall time around isReachable, converted from nanoseconds to
            // milliseconds, so 3,500,000 ns gives 3.5; it is recorded even when the host does not
            // answer.
            pingResult.latency = (System.nanoTime() - nanoTime) / 1000000.0f;
            pingResult.reachable = isReachable;
            if (!isReachable) {
                pingResult.error = StringDecoder.decode("");
            }
        } catch (IOException e) {
            pingResult.reachable = false;
            pingResult.error = StringDecoder.decode("") + e.getMessage();
        }
        return pingResult;
    }

    public static PingResult pingCommand(InetAddress inetAddress, PingConfig pingConfig) throws IOException, InterruptedException {
        return PingCommand.execPing(inetAddress, pingConfig);
    }

    public static PingResult ping(InetAddress inetAddress, PingConfig pingConfig) {
        try {
            return pingCommand(inetAddress, pingConfig);
        } catch (InterruptedException e) {
            // Re-setting the interrupt flag lets callers further up the stack still see the
            // interruption.
            Thread.currentThread().interrupt();
            PingResult pingResult = new PingResult(inetAddress);
            pingResult.reachable = false;
            pingResult.error = StringDecoder.decode("");
            return pingResult;
        } catch (Exception e) {
            // fall back to InetAddress reachability when the ping command fails
            return isReachable(inetAddress, pingConfig);
        }
    }
}
