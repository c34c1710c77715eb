package com.vivo.push.ups;

/** Stand-in for the Vivo unified push SDK's token registration result (the SDK is not served by any registry); 0 is success. */
public class TokenResult extends CodeResult {
    public TokenResult(int returnCode) {
        super(returnCode);
    }
}
