/*
 * Holds what a network scan learns about one host: IP address, host name, hardware address, ping
 * time and vendor. It can pass between Android components as a Parcelable. Every constructor first
 * sets each string to empty and pingTime to 0, then the InetAddress and Parcel constructors
 * overwrite fields. The Parcel constructor reads fields in the same order writeToParcel writes
 * them.
 */
package com.zennora.wifilib;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.cleaner.StringDecoder;

import java.net.InetAddress;

public class Device implements Parcelable {
    /**
     * Android rebuilds instances through this creator, which delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel parcel) {
            return new Device(parcel);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
    public String hostName;
    public String ipAddress;
    private String vendor;
    public String hardwareAddress;
    public float pingTime;

    @Override
    public int describeContents() {
        return 0;
    }

    public Device() {
        this.ipAddress = "";
        this.hostName = "";
        this.hardwareAddress = "";
        this.pingTime = 0.0f;
        this.vendor = "";
    }

    public Device(InetAddress inetAddress) {
        this.ipAddress = "";
        this.hostName = "";
        this.hardwareAddress = "";
        this.pingTime = 0.0f;
        this.vendor = "";
        this.ipAddress = inetAddress.getHostAddress();
        // getCanonicalHostName may perform a reverse lookup, so this constructor can block. If the
        // name cannot be found, the textual address is returned instead.
        this.hostName = inetAddress.getCanonicalHostName();
    }

    protected Device(Parcel parcel) {
        this.ipAddress = "";
        this.hostName = "";
        this.hardwareAddress = "";
        this.pingTime = 0.0f;
        this.vendor = "";
        // The order must match writeToParcel (ip, host, hardware, ping, vendor); changing one side
        // alone shifts every field that follows.
        this.ipAddress = parcel.readString();
        this.hostName = parcel.readString();
        this.hardwareAddress = parcel.readString();
        this.pingTime = parcel.readFloat();
        this.vendor = parcel.readString();
    }

    public String getVendor() {
        String vendor = this.vendor;
        // A null vendor, for example after setVendor(null), is replaced by a decoded default, so
        // callers get that value instead of null.
        return vendor == null ? StringDecoder.decode("") : vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.ipAddress);
        parcel.writeString(this.hostName);
        parcel.writeString(this.hardwareAddress);
        parcel.writeFloat(this.pingTime);
        parcel.writeString(this.vendor);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.ipAddress + '\'' + StringDecoder.decode("") + this.hostName + '\'' + StringDecoder.decode("") + this.hardwareAddress + '\'' + StringDecoder.decode("") + this.pingTime + StringDecoder.decode("") + this.vendor + "'}";
    }
}
