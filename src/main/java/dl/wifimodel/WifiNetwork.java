/*
 * Serializable model of one Wi-Fi network, filled through setters and read through helpers that
 * turn its raw fields into display text. Capability strings decide security,
 * WifiManager.calculateSignalLevel buckets the signal strength, and frequency decides the band.
 */
package dl.wifimodel;

import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.vallelia.cleaner.StringDecoder;

import java.io.Serializable;

public class WifiNetwork implements Serializable {
    private String bssid;
    private String capabilities;
    private int frequency;
    private int level;
    private int channel = -1;
    private String ssid;

    public boolean isSecured() {
        // Null capabilities count as unsecured; otherwise either of two markers makes the network
        // secured.
        return this.capabilities != null && (this.capabilities.contains(StringDecoder.decode("")) || this.capabilities.contains(StringDecoder.decode("")));
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getChannelText() {
        if (this.channel != -1) {
            return this.channel + " " + StringDecoder.decode("");
        }
        return "";
    }

    public int getLevel() {
        return this.level;
    }

    public String getSsid() {
        // Throws NullPointerException if setSsid was never called, because ssid has no default.
        return this.ssid.replace(StringDecoder.decode(""), "");
    }

    public String getSignalLabel() {
        int signalLevel = WifiManager.calculateSignalLevel(this.level, 5);
        // Level 4 picks the first label, 3 and 2 each have their own, and 0 or 1 share the last.
        return signalLevel >= 4 ? StringDecoder.decode("") : signalLevel == 3 ? StringDecoder.decode("") : signalLevel == 2 ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    public boolean is5GHz() {
        // The bounds are exclusive, so 5180 counts as 5 GHz while 4900 and 5900 do not.
        return this.frequency > 4900 && this.frequency < 5900;
    }

    public String getSecurityType() {
        if (this.capabilities == null) {
            return StringDecoder.decode("");
        }
        String securityType = null;
        if (this.capabilities.contains(StringDecoder.decode("")) || this.capabilities.contains(StringDecoder.decode(""))) {
            securityType = StringDecoder.decode("");
        }
        // Sets its own label when the first pair did not match, or appends to the first label when
        // both pairs match.
        if (this.capabilities.contains(StringDecoder.decode("")) || this.capabilities.contains(StringDecoder.decode(""))) {
            if (TextUtils.isEmpty(securityType)) {
                securityType = StringDecoder.decode("");
            } else {
                securityType = securityType + StringDecoder.decode("");
            }
        }
        if (TextUtils.isEmpty(securityType)) {
            return StringDecoder.decode("");
        }
        return securityType;
    }

    public String getBssid() {
        return this.bssid;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
}
