package com.qq.e.ads.nativ;

/** Stand-in for the Tencent GDT SDK (an ad service, not rebuilt; see standin.ads.StandInAds). */
public interface NativeADEventListener {
    void onADExposed();
    void onADClicked();
    void onADClosed();
}
