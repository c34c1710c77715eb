package com.zennora.wifilib;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.cleaner.StringDecoder;

import java.net.InetAddress;

public class Device implements Parcelable {
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel parcel) {
            return new Device(parcel);
        }

        @Override
        public Device[] newArray(int i) {
            return new Device[i];
        }
    };
    public String hostName;
    public String ipAddress;
    private String macAddress;
    public String name;
    public float pingTime;

    @Override
    public int describeContents() {
        return 0;
    }

    public Device() {
        this.ipAddress = "";
        this.hostName = "";
        this.name = "";
        this.pingTime = 0.0f;
        this.macAddress = "";
    }

    public Device(InetAddress inetAddress) {
        this.ipAddress = "";
        this.hostName = "";
        this.name = "";
        this.pingTime = 0.0f;
        this.macAddress = "";
        this.ipAddress = inetAddress.getHostAddress();
        this.hostName = inetAddress.getCanonicalHostName();
    }

    protected Device(Parcel parcel) {
        this.ipAddress = "";
        this.hostName = "";
        this.name = "";
        this.pingTime = 0.0f;
        this.macAddress = "";
        this.ipAddress = parcel.readString();
        this.hostName = parcel.readString();
        this.name = parcel.readString();
        this.pingTime = parcel.readFloat();
        this.macAddress = parcel.readString();
    }

    public String getMacAddress() {
        String str = this.macAddress;
        return str == null ? StringDecoder.decode("") : str;
    }

    public void setMacAddress(String str) {
        this.macAddress = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ipAddress);
        parcel.writeString(this.hostName);
        parcel.writeString(this.name);
        parcel.writeFloat(this.pingTime);
        parcel.writeString(this.macAddress);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.ipAddress + '\'' + StringDecoder.decode("") + this.hostName + '\'' + StringDecoder.decode("") + this.name + '\'' + StringDecoder.decode("") + this.pingTime + StringDecoder.decode("") + this.macAddress + "'}";
    }
}
