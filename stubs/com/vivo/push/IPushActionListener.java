package com.vivo.push;

/** Stand-in for the Vivo push SDK's state callback (the SDK is not served by any registry). */
public interface IPushActionListener {
    void onStateChanged(int state);
}
