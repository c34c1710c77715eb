/*
 * Offers two network lookups through a single shared instance. getLocalIp walks every network
 * interface and returns the first non-loopback IPv4 address it finds, or an empty string when none
 * exists or enumeration throws. lookupVendor takes the first eight characters of a rewritten
 * hardware address, scans a text stream opened by AssetStreams.open line by line for the first
 * line containing them, and returns the text after a separator, upper-cased, trimmed and possibly
 * replaced by a fixed alternative name.
 */
package app.netinfo;

import android.content.Context;
import android.text.TextUtils;

import com.vallelia.cleaner.StringDecoder;

import dl.nullcheck.NullChecks;
import dl.text.StringExtensions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络信息管理
 */
public final class NetworkInfo2 {
    public static final NetworkInfo2 INSTANCE = new NetworkInfo2();

    private NetworkInfo2(){}

    /**
     * Returns "" both when nothing qualifies and on any exception, so callers cannot tell these
     * apart.
     */
    public final String getLocalIp() {
        String ip = "";
        String ipNew = "";
        try {
            // Interfaces and their addresses are checked in enumeration order; loopback and
            // non-IPv4 addresses are skipped.
            Enumeration locals = NetworkInterface.getNetworkInterfaces();
            while (locals.hasMoreElements()) {
                Enumeration addresses =
                        ((NetworkInterface) locals.nextElement()).getInetAddresses();
                NullChecks.checkNotNullValue(addresses, StringDecoder.decode(""));
                while (addresses.hasMoreElements()) {
                    InetAddress address = (InetAddress) addresses.nextElement();
                    if (!address.isLoopbackAddress()) {
                        if (address instanceof Inet4Address) {
                            ip = ((Inet4Address) address).getHostAddress();
                            NullChecks.checkNotNullValue(ip, StringDecoder.decode(""));
                            // The break leaves only the address loop; the check below then returns
                            // as soon as any interface yielded an IPv4 address, so interface order
                            // decides which one wins.
                            break;
                        }
                    }
                }
                if (!(TextUtils.isEmpty(ip))) {
                    return ip;
                }
            }
        } catch (Exception e) {
            ipNew = "";
        }
        return ipNew;
    }

    /**
     * Returns null when the address is null or shorter than eight characters, the possibly renamed
     * vendor for the first matching line, or a decoded fallback when no line matches or reading
     * fails.
     */
    public final String lookupVendor(Context context, String hardwareAddress) {
        NullChecks.checkNotNullParameter(context, StringDecoder.decode(""));
        String result = null;
        if (hardwareAddress != null && hardwareAddress.length() >= 8) {
            // The decoded search and replacement strings are applied before cutting, so the first
            // eight characters are taken from the rewritten address, not the raw one.
            String prefix = StringExtensions.replace(
                    hardwareAddress,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    false,
                    4,
                    null).substring(0, 8);
            NullChecks.checkNotNullValue(prefix, StringDecoder.decode(""));
            InputStream inputStream = dl.assets.AssetStreams.open(StringDecoder.decode(""));
            NullChecks.checkNotNullValue(inputStream, StringDecoder.decode(""));
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // try-with-resources closes the reader, and with it the stream, on every exit,
            // including the early return of a match.
            try(bufferedReader){
                String line = null;
                while ((line = bufferedReader.readLine()) != null){
                    // Both sides are upper-cased, so the match ignores letter case, and the prefix
                    // may appear anywhere in the line.
                    boolean exists = line != null
                            && StringExtensions.contains(line.toUpperCase(), prefix.toUpperCase(), false, 2, null);
                    if(exists){
                        NullChecks.checkNotNull(line);
                        // The vendor is everything after the first occurrence of the decoded
                        // separator; for a line made of prefix, separator and name, only the name
                        // part remains.
                        String vendor = line.substring(StringExtensions.indexOf(line, StringDecoder.decode(""), 0, false, 6, null) + 1, line.length());
                        NullChecks.checkNotNullValue(vendor, StringDecoder.decode(""));
                        String vendorUpper = vendor.toUpperCase();
                        NullChecks.checkNotNullValue(vendorUpper, StringDecoder.decode(""));
                        String resultString = StringExtensions.trim(vendorUpper).toString();
                        // Switching on hashCode and then confirming with equals maps a few exact
                        // names to replacements; a name whose hash matches but whose text differs,
                        // or any other name, is returned unchanged.
                        switch(resultString.hashCode()){
                            case -1712043046:
                                if (resultString.equals(StringDecoder.decode(""))) {
                                    resultString = StringDecoder.decode("");
                                    break;
                                }
                                break;
                            case -1706170181:
                                if (resultString.equals(StringDecoder.decode(""))) {
                                    resultString = StringDecoder.decode("");
                                    break;
                                }
                                break;
                            case 89163:
                                if (resultString.equals(StringDecoder.decode(""))) {
                                    resultString = StringDecoder.decode("");
                                    break;
                                }
                                break;
                            case 2551079:
                                if (resultString.equals(StringDecoder.decode(""))) {
                                    resultString = StringDecoder.decode("");
                                    break;
                                }
                                break;
                            case 62491450:
                                if (resultString.equals(StringDecoder.decode(""))) {
                                    resultString = StringDecoder.decode("");
                                    break;
                                }
                                break;
                            case 73239724:
                                if (resultString.equals(StringDecoder.decode(""))) {
                                    resultString = StringDecoder.decode("");
                                    break;
                                }
                                break;
                            case 631084431:
                                if (resultString.equals(StringDecoder.decode(""))) {
                                    resultString = StringDecoder.decode("");
                                    break;
                                }
                                break;
                            case 2141820391:
                                if (resultString.equals(StringDecoder.decode(""))) {
                                    resultString = StringDecoder.decode("");
                                    break;
                                }
                                break;
                        }
                        // first matching line decides the result
                        return resultString;
                    }
                }
            }catch (IOException e){
                e.printStackTrace();
            }
            // Reached when the stream ends without a match or after an IOException was printed.
            result = StringDecoder.decode("");
        }


        return result;
    }
}
