/*
 * Holds the ping settings: a fixed packet size of 128 and a millisecond timeout that is never
 * below 1000.
 */
package dl.ping;

public class PingConfig {
    private int packetSize = 128;
    private int timeout = 1000;

    public void setTimeout(int timeout) {
        this.timeout = Math.max(timeout, 1000);
    }

    public int getTimeout() {
        return this.timeout;
    }

    public int getPacketSize() {
        return this.packetSize;
    }
}
