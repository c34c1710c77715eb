/*
 * Handles push events from the HMS push SDK. The static initHmsPushSdk turns the SDK's automatic
 * initialisation on or off by comparing the running package name with a decoded name, and the
 * service subscribes to two topics each time it is created. A non-empty new token is passed to
 * refreshedTokenToServer. Each incoming message is first reported through EventReporter together
 * with its data payload, then sent to one of two private handlers. initHmsPushSdk reads
 * AppContextHolder.context, so that context must be set before it is called.
 */
package com.huawei.push;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.HmsMessaging;
import com.huawei.hms.push.RemoteMessage;
import com.vallelia.cleaner.StringDecoder;

import dl.common.AppContextHolder;
import dl.stats.EventReporter;

public class CusHmsMsgService extends HmsMessageService {

    public static void initHmsPushSdk() {
        // Auto init is only enabled in the main package
        if (StringDecoder.decode("").equals(AppContextHolder.context.getPackageName())) {
            HmsMessaging.getInstance(AppContextHolder.context).setAutoInitEnabled(true);
        } else {
            HmsMessaging.getInstance(AppContextHolder.context).setAutoInitEnabled(false);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        HmsMessaging.getInstance(getApplicationContext()).subscribe(StringDecoder.decode(""));
        // The second topic is the same kind of decoded prefix with the device API level appended,
        // for example 30 on an Android 11 device, giving one topic per API level.
        HmsMessaging.getInstance(getApplicationContext()).subscribe(StringDecoder.decode("") + Build.VERSION.SDK_INT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onNewToken(String token) {
        // TextUtils.isEmpty treats null and "" alike, so neither kind of token reaches
        // refreshedTokenToServer.
        if (!TextUtils.isEmpty(token)) {
            refreshedTokenToServer(token);
        }
    }


    private void refreshedTokenToServer(String token) {

    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // The report is sent before the null check, so a null message is still reported, with the
        // text null appended by string concatenation.
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + (remoteMessage != null ? remoteMessage.getData() : null));
        if (remoteMessage == null) {
            Log.e("", StringDecoder.decode(""));
            return;
        }

        Boolean hasPermission = false;
        remoteMessage.getNotification();

        if (hasPermission) {
            startWorkManagerJob(remoteMessage);
        } else {
            processWithin10s(remoteMessage);
        }
    }

    private void startWorkManagerJob(RemoteMessage remoteMessage) {

    }

    private void processWithin10s(RemoteMessage remoteMessage) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

}
