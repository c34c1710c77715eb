/*
 * Backs a Wi-Fi list screen: it publishes WifiListResource states through LiveData, decides
 * whether to request runtime permissions, show a permission dialog or post an error, and then asks
 * WifiRepository to search. When a search finishes, successfully or not, a broadcast receiver is
 * registered whose events trigger further refreshes that never open the dialog. init must run
 * before updateWifi or refreshWifi, because it creates the repository and stores the fragment both
 * of them use. onDestroy unregisters the receiver and drops the fragment, so init is needed again
 * before any later refresh.
 */
package com.wl.wifilib.module.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.b.common.util.ContextUtils;
import com.b.common.util.DateFormatter;
import com.b.common.util.LaunchState;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.analytics.AnalyticsProxy;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.wl.wifilib.base.BaseWifiFragment;

import app.dialog.PermissionDialog;
import app.dialog.ViewClickListener;
import dl.permission.PermissionHelper;
import dl.prefs.PrefsStore;
import dl.result.WifiListResource;
import dl.vip.VipManager;
import app.wifi.util.WifiHelper;
import dl.wifimodel.WifiNetwork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WifiViewModel extends ViewModel {

    /**
     * PrefsStore key that updateWifi sets on the first visit; until it is set, refreshes skip the
     * dialog logic entirely.
     */
    public static final String MMKV_FIRST_WIFI_MAIN_SHOWN = StringDecoder.decode("");
    private static final String TAG = StringDecoder.decode("");
    private ConnectCallback connectCallback;
    private PermissionDialog dialog;
    private BaseWifiFragment fragment;

    /**
     * Set to the current time when the dialog is declined while both permissions checked by
     * hasLocationPerms are already granted.
     */
    private long lastStoragePermTime = 0l;

    /**
     * Ignores events whose context is not valid. For the first compared action it reads the Wi-Fi
     * state extra and only toasts when the state is disabled. For the second compared action it
     * does nothing. Any other action refreshes with updateWifi(false), so no dialog is shown.
     */
    private final BroadcastReceiver wifiChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ContextUtils.isValid(context)) {
                return;
            }
            String action = intent.getAction();
            if (StringDecoder.decode("").equals(action)) {
                int wifiState = intent.getIntExtra(StringDecoder.decode(""),
                        WifiManager.WIFI_STATE_UNKNOWN);
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    Toast.makeText(AppProxy.getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
            } else if (!StringDecoder.decode("").equals(action)) {
                updateWifi(false);
            }
        }
    };

    /**
     * Both outcomes register the receiver, so broadcasts are only handled after the first search
     * ends; the isRegister guard keeps repeated searches from registering twice.
     */
    private final WifiRepository.SearchListener onSearchListener = new WifiRepository.SearchListener() {
        @Override
        public void onSuccess(WifiListResource result) {
            registerReceiver();
        }

        @Override
        public void onFailed(String errorMsg) {
            registerReceiver();
        }
    };

    /**
     * 是否已经注册了
     */
    boolean isRegister = false;

    public MutableLiveData<WifiListResource> getWifiResource() {
        return wifiResource;
    }

    /**
     * Carries a loading state at the start of refreshWifi, error code 11 when the required
     * permissions are refused or missing, and whatever WifiRepository.search posts.
     */
    private final MutableLiveData<WifiListResource> wifiResource = new MutableLiveData<>();

    private WifiRepository wifiRepository;

    private final IntentFilter wifiChangeFilter = new IntentFilter();

    {
        wifiChangeFilter.addAction(StringDecoder.decode(""));
        wifiChangeFilter.addAction(StringDecoder.decode(""));
        wifiChangeFilter.addAction(StringDecoder.decode(""));
        wifiChangeFilter.addAction(StringDecoder.decode(""));
        wifiChangeFilter.addAction(StringDecoder.decode(""));
        wifiChangeFilter.addAction(StringDecoder.decode(""));
    }

    /**
     * Filters the repository's permission list in place. It walks backwards so that remove(i)
     * never shifts an entry that has not been visited yet. Granted permissions are dropped. One
     * permission is also dropped when its refusal flag is set, the stored date string equals
     * today's formatted value, and the user is not VIP. Two others are dropped when
     * storageInInterval is true and this is not the first launch.
     */
    private List<String> getPermissionList(Context context) {
        List<String> perms = wifiRepository.getPermissions();
        // 去掉已授予的权限，以及按记录的拒绝状态和间隔不需要再申请的权限
        for (int i = perms.size() - 1; i >= 0; i--) {
            if ((ContextCompat.checkSelfPermission(context, perms.get(i)) == PackageManager.PERMISSION_GRANTED)
                    || (TextUtils.equals(StringDecoder.decode(""), perms.get(i))
                    && PrefsStore.getBoolean(StringDecoder.decode(""))
                    && TextUtils.equals(DateFormatter.format(System.currentTimeMillis()), PrefsStore.getString(StringDecoder.decode("")))
                    && !VipManager.getInstance().isVip()/*非VIP*/)) {
                perms.remove(i);

            } else if ((TextUtils.equals(StringDecoder.decode(""), perms.get(i))
                    || (TextUtils.equals(StringDecoder.decode(""), perms.get(i))))
                    && storageInInterval()
                    && LaunchState.isNotFirstLaunch()) {
                perms.remove(i);
            }
        }
        return perms;
    }

    /**
     * Uses the application context, so the receiver is tied to the ViewModel's lifetime rather
     * than the fragment's.
     */
    private void registerReceiver() {
        if (isRegister) {
            return;
        }
        AppProxy.getContext().registerReceiver(wifiChangedReceiver, wifiChangeFilter);
        isRegister = true;
    }


    /**
     * 设置连接回调
     */
    public void setConnectCallback(ConnectCallback callback) {
        connectCallback = callback;
    }

    /**
     * 初始化，并拉取wifi数据
     */
    public void init(BaseWifiFragment fragmentParam) {
        if (wifiRepository == null) {
            wifiRepository = new WifiRepository(fragmentParam.getActivity());
        }
        fragment = fragmentParam;
        updateWifi(false);
    }

    public void onDestroy() {
        // Unregistering a receiver that was never registered throws, for example when no search
        // ever finished, so the exception is swallowed. Clearing isRegister lets a later search
        // register again.
        try {
            AppProxy.getContext().unregisterReceiver(wifiChangedReceiver);
        } catch (Exception e) {
        }
        isRegister = false;
        fragment = null;
        dialog = null;
    }

    /**
     * Registers before enabling Wi-Fi so the resulting state broadcasts are caught.
     */
    public void openWifi() {
        registerReceiver();
        WifiHelper.getInstance(AppProxy.getContext()).enableWifiIfDisabled();
    }

    public interface ConnectCallback {
    }

    /**
     * 刷新wifi列表，需要时先申请权限
     */
    public void refreshWifi() {
        // Loading is posted first. On M and above, any permissions still worth asking for are
        // requested with request code 0 and the method returns; the search then runs from the
        // result callback. Below M, or when nothing is left to ask, it searches directly.
        wifiResource.setValue(WifiListResource.loading(new ArrayList<>(), null));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> perms = getPermissionList(AppProxy.getContext());
            if (perms.size() != 0) {
                fragment.requestPermissions(perms.toArray(new String[0]), 0, (int requestCode, String[] permissions, int[] grantResults) -> {
                    reyunReport();
                    // Bounded by both array lengths because an interrupted request can deliver
                    // empty or mismatched arrays.
                    for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                        // For example, refusing either pivotal permission sets a stored flag and
                        // posts error 11 right away.
                        if (isPivotalPermission(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) { //关键权限被拒绝
                            PrefsStore.putBoolean(StringDecoder.decode(""), true);
                            wifiResource.setValue(WifiListResource.error(new ArrayList<>(), 11));
                        } else if (TextUtils.equals(permissions[i], StringDecoder.decode(""))
                                && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            // The stored flag and date are what getPermissionList compares to skip
                            // this permission on later refreshes.
                            PrefsStore.putBoolean(StringDecoder.decode(""), true);
                            //记录拒绝的日期
                            PrefsStore.putString(StringDecoder.decode(""), DateFormatter.format(System.currentTimeMillis()));
                        } else if ((TextUtils.equals(permissions[i], StringDecoder.decode(""))
                                || TextUtils.equals(permissions[i], StringDecoder.decode("")))
                                && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            PrefsStore.putBoolean(StringDecoder.decode(""), true);
                        }
                    }
                    // Searches only if both permissions are now granted; otherwise the state stays
                    // at loading or at the error posted above.
                    if (hasLocationPerms()) {
                        wifiRepository.search(wifiResource, onSearchListener);
                    }
                });
                return;
            }
        }
        wifiRepository.search(wifiResource, onSearchListener);
    }

    /**
     * 弹窗授权上报
     */
    private void reyunReport() {
        // Reports three permission-group booleans through AnalyticsProxy, sent once for each
        // permission result before the refusals are recorded.
        HashMap KVMap = new HashMap<>();
        KVMap.put(StringDecoder.decode(""), PermissionHelper.hasPermissions(AppProxy.getContext(), PermissionHelper.STORAGE_PERMISSIONS));
        KVMap.put(StringDecoder.decode(""), PermissionHelper.hasPermissions(AppProxy.getContext(), PermissionHelper.LOCATION_PERMISSIONS));
        KVMap.put(StringDecoder.decode(""),
                PermissionHelper.hasPermissions(AppProxy.getContext(),
                        new String[]{StringDecoder.decode(""), StringDecoder.decode("")}));
        AnalyticsProxy.getInstance().reyunKeyEvent1(KVMap);
    }

    /**
     * 更新Wifi列表
     */
    public void updateWifi() {
        // Same as updateWifi(true), so the dialog may be shown.
        updateWifi(true);
    }

    /**
     * First visit or first launch: sets the key and refreshes. Otherwise VIP users refresh
     * directly, and so does a fragment with no activity, because the dialog needs one. When a
     * stored flag is set and the permissions are missing, the method shows the dialog or posts
     * error 11; for example, the receiver's updateWifi(false) posts the error. In every other case
     * it refreshes.
     */
    public void updateWifi(boolean showDialog) {
        // 是否是第一次看到wifi页面
        if (PrefsStore.getBoolean(MMKV_FIRST_WIFI_MAIN_SHOWN) && LaunchState.isNotFirstLaunch()) {

            // VIP用户直接刷新
            if (VipManager.getInstance().isVip()) {
                refreshWifi();
                return;
            }

            // 没有Activity时不弹窗，直接刷新
            if (fragment.getActivity() == null) {
                refreshWifi();
                return;
            }

            if (PrefsStore.getBoolean(StringDecoder.decode("")) && !hasLocationPerms()) {
                if (showDialog) { //是否弹弹窗
                    showPermDialog();
                } else {
                    wifiResource.setValue(WifiListResource.error(new ArrayList<>(), 11));
                }
            } else {
                refreshWifi();
            }
        } else {
            PrefsStore.putBoolean(MMKV_FIRST_WIFI_MAIN_SHOWN, true);
            refreshWifi();
        }
    }

    /**
     * 位置权限是否已授予
     */
    private boolean hasLocationPerms() {
        // Returns false if either of the two permissions is not granted.
        if (ContextCompat.checkSelfPermission(AppProxy.getContext(),
                StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(AppProxy.getContext(),
                StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * 存储权限
     */
    private boolean hasStoragePerms() {
        // Same check as hasLocationPerms, applied to two other permissions.
        if (ContextCompat.checkSelfPermission(AppProxy.getContext(),
                StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(AppProxy.getContext(),
                StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否为关键权限
     */
    private boolean isPivotalPermission(String perm) {
        // True for exactly two permission strings; a refusal of either of them posts error 11 in
        // refreshWifi.
        if (perm.equals(StringDecoder.decode(""))
                || perm.equals(StringDecoder.decode(""))
        ) {
            return true;
        }
        return false;
    }

    public void connectWifi(WifiNetwork wifiNetwork, String password) {
    }

    public void setWifiState(NetworkInfo.DetailedState bssidState) {
        WifiManager wifiManager = (WifiManager) AppProxy.getContext().getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (bssidState == NetworkInfo.DetailedState.AUTHENTICATING) {

        } else if (bssidState == NetworkInfo.DetailedState.BLOCKED) {

        } else if (bssidState == NetworkInfo.DetailedState.CONNECTED) {

        } else if (bssidState == NetworkInfo.DetailedState.CONNECTING) {

        } else if (bssidState == NetworkInfo.DetailedState.DISCONNECTED) {

        } else if (bssidState == NetworkInfo.DetailedState.DISCONNECTING) {

        } else if (bssidState == NetworkInfo.DetailedState.FAILED) {

        } else if (bssidState == NetworkInfo.DetailedState.IDLE) {

        } else if (bssidState == NetworkInfo.DetailedState.OBTAINING_IPADDR) {

        } else if (bssidState == NetworkInfo.DetailedState.SCANNING) {

        } else if (bssidState == NetworkInfo.DetailedState.SUSPENDED) {

        }
    }

    private boolean storageInInterval() {
        // Reads only a stored boolean; no time is compared here.
        return PrefsStore.getBoolean(StringDecoder.decode(""));
    }

    private void showPermDialog() {
        // Dismisses a dialog that is still showing so that dialogs never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new PermissionDialog(fragment.getActivity());
        // Agreeing calls refreshWifi, which may request the permissions again.
        dialog.setAgreeCallback(new ViewClickListener() {
            @Override
            public void onClick(View view) {
                refreshWifi();
            }
        });
        // Declining refreshes only if the permissions are now held; otherwise it posts error 11.
        dialog.setDisagreeCallback(new ViewClickListener() {
            @Override
            public void onClick(View view) {
                if (hasLocationPerms()) {
                    lastStoragePermTime = System.currentTimeMillis();
                    refreshWifi();
                } else {
                    wifiResource.setValue(WifiListResource.error(new ArrayList<>(), 11));
                }
            }
        });
        // The dialog is built every time but shown with type 1 only while the permissions are
        // missing.
        if (!hasLocationPerms()) { //只有当位置权限拒绝时候，才弹
            dialog.setType(1);
            dialog.show();
        }
    }
}
