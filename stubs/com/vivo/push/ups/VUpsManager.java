package com.vivo.push.ups;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.push.PushClient;

/**
 * Stand-in for the Vivo unified push manager (the SDK is not served by any registry). Turning push on
 * goes through {@link PushClient}; registration succeeds only with complete app credentials. Each answer is
 * logged under {@link PushClient#TAG}; nothing leaves the device.
 */
public class VUpsManager {
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context, UPSTurnCallback callback) {
        PushClient.getInstance(context).turnOnPush(state -> callback.onResult(new CodeResult(state)));
    }

    /** Answers 0, or 1 when a credential is missing. */
    public void registerToken(Context context, String appId, String appKey, String appSecret,
                              UPSRegisterCallback callback) {
        // Here registration only checks that the three credentials are non-empty and yields no
        // token, whereas Vivo's registers with its service and returns one.
        boolean complete = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret);
        Log.i(PushClient.TAG, "register token: " + (complete ? "registered" : "missing credentials"));
        callback.onResult(new TokenResult(complete ? 0 : 1));
    }
}
