package com.vivo.push.ups;

/** Stand-in for the Vivo unified push SDK's result callback (the SDK is not served by any registry). */
public interface UPSTurnCallback {
    void onResult(CodeResult result);
}
