/*
 * Mutable result for one probe. address is fixed at construction, while reachable, error, latency,
 * rawOutput and summary start as false, null or zero and are filled in by the ping code. toString
 * concatenates every field.
 */
package dl.ping;

import com.vallelia.cleaner.StringDecoder;

import java.net.InetAddress;

public class PingResult {
    public final InetAddress address;
    public boolean reachable;
    public String error = null;
    public float latency = 0.0f;
    public String rawOutput = null;
    public String summary = null;

    public PingResult(InetAddress inetAddress) {
        this.address = inetAddress;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.address + StringDecoder.decode("") + this.reachable + StringDecoder.decode("") + this.error + "'" + StringDecoder.decode("") + this.latency + StringDecoder.decode("") + this.rawOutput + "'" + StringDecoder.decode("") + this.summary + "'}";
    }
}
