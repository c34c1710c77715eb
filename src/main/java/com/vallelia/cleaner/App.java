/*
 * Runs once per process before any activity. It sets the shared context references, marks the
 * launch, starts the ad SDK with this app's ad policy and the two push SDKs, then installs the
 * hot-start watcher.
 */
package com.vallelia.cleaner;

import android.app.Application;

import com.huawei.push.CusHmsMsgService;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.vivo.push.VivoPushHelper;

/** The application: fills the context holders, then starts each part of the app. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppProxy.init(this);
        dl.common.AppContextHolder.context = this;
        com.b.common.util.LaunchState.onAppStart();
        com.liulishuo.okdownload.OkDownloadProvider.context = this;
        com.privitro.sdk.PriviTroSdk.init(this, new AdMagicConfig());
        CusHmsMsgService.initHmsPushSdk();
        new VivoPushHelper().initVivoPush();
        registerActivityLifecycleCallbacks(new HotStartWatcher());
    }
}
