/*
 * Switches push delivery on in two stages, only when the running package equals a decoded name and
 * the push client reports support. First the PushClient is initialized and switched on. Then
 * VUpsManager is switched on, and token registration follows from inside its callback.
 */
package com.vivo.push;

import com.vallelia.cleaner.StringDecoder;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.UPSTurnCallback;
import com.vivo.push.ups.VUpsManager;

import dl.common.AppContextHolder;

public class VivoPushHelper {
    private static final String AppID = StringDecoder.decode("");
    private static final String AppKey = StringDecoder.decode("");
    private static final String AppSecret = StringDecoder.decode("");

    public void initVivoPush() {
        // Both checks must pass, so any other package name, or an unsupported device, leaves push
        // entirely unset.
        if (StringDecoder.decode("").equals(AppContextHolder.context.getPackageName()) && PushClient.getInstance(AppContextHolder.context).isSupport()) {
            PushClient.getInstance(AppContextHolder.context).initialize();
            PushClient.getInstance(AppContextHolder.context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                }
            });
            VUpsManager.getInstance().turnOnPush(AppContextHolder.context, new UPSTurnCallback() {
                @Override
                public void onResult(CodeResult codeResult) {
                    // Registration is nested here so it runs only after turnOnPush reports code 0.
                    // Any other code ends the flow with no token requested.
                    if (codeResult.getReturnCode() == 0) {
                        VUpsManager.getInstance().registerToken(AppContextHolder.context, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), new UPSRegisterCallback() {
                            @Override
                            public void onResult(TokenResult tokenResult) {
                                tokenResult.getReturnCode();
                            }
                        });
                    }
                }
            });
        }
    }
}
