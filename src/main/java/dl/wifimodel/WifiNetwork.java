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
        String str = this.capabilities;
        return str != null && (str.contains(StringDecoder.decode("")) || this.capabilities.contains(StringDecoder.decode("")));
    }

    public void setCapabilities(String s) {
        this.capabilities = s;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSsid(String s) {
        this.ssid = s;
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
        return this.ssid.replace(StringDecoder.decode(""), "");
    }

    public String getSignalLabel() {
        int signalLevel = WifiManager.calculateSignalLevel(this.level, 5);
        return signalLevel >= 4 ? StringDecoder.decode("") : signalLevel == 3 ? StringDecoder.decode("") : signalLevel == 2 ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    public boolean is5GHz() {
        return this.frequency > 4900 && this.frequency < 5900;
    }

    public String getSecurityType() {
        if (this.capabilities == null) {
            return StringDecoder.decode("");
        }
        String str = null;
        if (this.capabilities.contains(StringDecoder.decode("")) || this.capabilities.contains(StringDecoder.decode(""))) {
            str = StringDecoder.decode("");
        }
        if (this.capabilities.contains(StringDecoder.decode("")) || this.capabilities.contains(StringDecoder.decode(""))) {
            if (TextUtils.isEmpty(str)) {
                str = StringDecoder.decode("");
            } else {
                str = str + StringDecoder.decode("");
            }
        }
        if (TextUtils.isEmpty(str)) {
            return StringDecoder.decode("");
        }
        return str;
    }

    public String getBssid() {
        return this.bssid;
    }

    public void setChannel(int i) {
        this.channel = i;
    }

    public void setBssid(String s) {
        this.bssid = s;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
}
