package com.vivo.push.ups;

/** Stand-in for the Vivo unified push SDK's result code (the SDK is not served by any registry); 0 is success. */
public class CodeResult {
    private final int returnCode;

    public CodeResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
