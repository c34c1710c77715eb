/*
 * Shows the Wi-Fi home screen: the current connection header, the list of nearby networks,
 * shortcut cards to cleaning and speed functions, a native ad and a rewarded-ad gate in front of
 * the speed test. WifiViewModel pushes WifiListResource updates into an observer, which fills the
 * list through handleResource and then switches the header and function cards between connected,
 * loading and closed states. onViewCreated must call initView before initData, because the
 * observer and the phone-name text use views bound there. onStart loads the ad and refreshes the
 * Wi-Fi scan. onResume starts a background APK scan whose byte total rewrites the right-hand
 * module card. The module cards' red-dot reminder is re-evaluated from preferences in both
 * initView and onResume.
 */
package com.wl.wifilib.module.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.b.common.util.AppInstallChecker;
import com.b.common.util.DateFormatter;
import com.b.common.util.FileSizeFormatter;
import com.privitro.common.bean.ItemBean;
import com.privitro.new1.AdSourceFactory;
import com.privitro.new1.NativeAdListener;
import com.privitro.new1.NativeAdLoader;
import com.privitro.new1.NativeAdStrategy;
import com.privitro.utils.AdUtils;
import com.privitro.utils.DimenUtils;
import com.privitro.zpinterstitialV2.AdChanceConfig;
import com.privitro.zpinterstitialV2.InterstitialAdListener;
import com.privitro.zpinterstitialV2.InterstitialAdSource;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.mf.mainfunctions.modules.antivirus.AntiVirusActivity;
import com.mf.mainfunctions.modules.apkmanager.ApkManagerActivity;
import com.mf.mainfunctions.modules.battery.BatterySaverActivity;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.cpucooler.CpuCoolerActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.notifyorg.NotifyOriActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;
import com.v.junk.JunkApkScanner;
import com.zennora.wifilib.R;
import com.wl.wifilib.base.BaseWifiFragment;
import com.wl.wifilib.module.boost.WifiBoostActivity;
import com.wl.wifilib.module.main.adapter.MainModuleAdapter;
import com.wl.wifilib.module.main.adapter.WifiAdapter;
import com.wl.wifilib.module.speedtest.SpeedTestActivity;
import com.wl.wifilib.module.wifidetail.WifiDetailActivity;
import com.wl.wifilib.scansubnet.ScanSubnetActivity;
import com.wl.wifilib.view.WifiSignalView;

import dl.adlog.AdLogger;
import dl.apk.ApkInfo;
import dl.apkcache.ApkScanResultHolder;
import dl.config.AppConfig;
import app.dialog.ConfirmDialog;
import dl.util.PermissionUtils;
import dl.helper.Navigator;
import dl.prefs.PrefsStore;
import dl.resource.Resource;
import dl.result.WifiListResource;
import dl.apkscan.ApkScanner;
import dl.stats.EventReporter;
import app.wifi.util.WifiHelper;
import dl.wifimodel.WifiNetwork;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wifi主页面
 */

public class SXWifiFragment extends BaseWifiFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ImageView ivBoostRightnow;
    private WifiAdapter wifiAdapter;
    private TextView tvWifiName;
    private TextView tvWifiState;
    private View rlTop;
    private ConfirmDialog dialog;
    private WifiSignalView wifiSignalView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout llNoWifi;
    private TextView noWifiMain;
    private TextView noWifiSub;
    private Button btnOpenWifi;
    private View flLeft;
    private View flMiddle;
    private View flRight;
    private TextView tvPhoneName;
    private RecyclerView rvWifi;
    private RecyclerView rvModule;
    private WifiViewModel viewModel;
    private RelativeLayout rlBoostWrapper;
    private RelativeLayout rlScanSubnet;
    private RelativeLayout rlNetSpeed;
    private TextView tvUnlockPrivilege;
    private CardView mBannerAdCard;
    private FrameLayout mBannerAdContainer;
    private NativeAdLoader mNativeAdLoader;
    private NativeAdLoader.NativeAdScene mNativeAdScene;
    private TextView tvQuality;
    private TextView tvSpeedDesc;
    private MainModuleAdapter moduleAdapter;
    private LinearLayout llFuncWrapper;
    private InterstitialAdSource mZpRewardLoader;
    private InterstitialAdSource.InterstitialAdRequest mZpAdScene;
    /**
     * Index of the module card that may get the red-dot reminder. It is read from preferences and
     * reset to 0 whenever the 24-hour reminder period has run out.
     */
    private int remindModulePosition = 0;

    private static final String TAG = StringDecoder.decode("");

    private ModuleClickListener onModuleClickListener;

    /**
     * Created in initData and used only by scanApks; scanApks does nothing while this is still
     * null.
     */
    private ApkScanner apkScanner;
    /**
     * Created when the fragment is constructed, so runnables posted to it run on that thread's
     * looper rather than on the thread that delivers scan callbacks.
     */
    private final Handler handler = new Handler();
    /**
     * Running byte total of APKs found by the current scan. scanApks resets it to 0 and
     * onFileScanned adds to it.
     */
    private long size = 0L;


    /**
     * 多久出现一次小红点提示，单位：毫秒
     */
    private static final double REMIND_MODULE_PERIOD_TIMES = 86400000L;

    /**
     * Receives APK scan events. onFileScanned adds to the size total, and onScanFinished publishes
     * the list and refreshes the right-hand card. A cancelled scan only clears the busy flag, so
     * its partial size is never shown.
     */
    private final JunkApkScanner.ApkScanCallback apkScanCallback = new JunkApkScanner.ApkScanCallback() {
        @Override
        public void onCancelled() {
            // Clearing the flag lets the next onResume or scanApks call start a new scan.
            apkScanning = false;

        }

        @Override
        public void onScanFinished(List<ApkInfo> list) {
            apkScanning = false;
            // Marks when the last scan finished. onResume waits ten minutes after this time before
            // scanning again.
            lastScanApkTime = System.currentTimeMillis();
            ApkScanResultHolder.getInstance().setResults(list);
            // The card update touches views, so it is posted to the handler instead of running
            // directly in the callback. The runnable reads the size field when it runs, not the
            // value at the moment it was posted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showApkModule(size);
                }
            });
        }

        @Override
        public void onProgress(long totalByte) {
        }

        @Override
        public void onFileScanned(int apkCount, String filePath, int position, int totalApkCount, long apkSize) {
            // Adds up every file's size, so the right-hand card shows the total of all APKs found.
            // For example, two files of 3 MB and 5 MB give 8 MB.
            size += apkSize;

        }
    };


    /**
     * Turns one Wi-Fi list result into the list contents and the empty-state panel. The adapter
     * always gets the new list first, even on error, so a failed scan replaces the old rows with
     * whatever data the result carries.
     */
    private void handleResource(WifiListResource wifiResource) {
        List<WifiNetwork> wifiNetworks = wifiResource.data;
        wifiAdapter.setData(wifiNetworks);
        // On error the panel and its button are always shown. Only codes 11 and 12 set their own
        // texts and button action. Any other code keeps the texts and click listener from the
        // previous error.
        if (wifiResource.status == Resource.ResourceStatus.ERROR) {
            llNoWifi.setVisibility(View.VISIBLE);
            btnOpenWifi.setVisibility(View.VISIBLE);
            // Code 11 takes the no-permission branch. Its button asks the view model to scan
            // again.
            if (wifiResource.getErrorCode() == 11) {
                // 提示没有权限
                noWifiMain.setText(R.string.wf_no_permission);
                noWifiSub.setText(R.string.wf_please_permission);
                btnOpenWifi.setVisibility(View.VISIBLE);
                // The listener is attached again on each error, so the button runs the action of
                // the latest error code.
                btnOpenWifi.setOnClickListener(view -> viewModel.updateWifi());
            } else if (wifiResource.getErrorCode() == 12) {
                noWifiMain.setText(R.string.wf_wifi_is_closed);
                noWifiSub.setText(R.string.wf_need_open_wifi_to_search_wifi);
                btnOpenWifi.setVisibility(View.VISIBLE);
                // Code 12 takes the Wi-Fi-closed branch. Its button tries to turn Wi-Fi on through
                // WifiHelper instead of rescanning.
                btnOpenWifi.setOnClickListener(view ->
                        WifiHelper.getInstance(getActivity()).enableWifiIfDisabled());
            }
        } else {
            // On a non-error result the panel is hidden only when at least one network was found.
            // A null or empty list shows the "no Wi-Fi here" text with no button.
            if (wifiNetworks != null && wifiNetworks.size() > 0) {
                llNoWifi.setVisibility(View.GONE);
            } else {
                llNoWifi.setVisibility(View.VISIBLE);
                noWifiMain.setText(R.string.wf_search_no_wifi);
                noWifiSub.setText(R.string.wf_no_wifi_here);
                btnOpenWifi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the APK scanner and the view model and sets the phone model label. It then
     * subscribes to Wi-Fi results for the life of the view. The observer is registered with
     * getViewLifecycleOwner, so it stops receiving results once the view is destroyed.
     */
    @SuppressLint("")
    private void initData() {
        apkScanner = new ApkScanner(getActivity());
        apkScanner.setCallback(apkScanCallback);
        tvPhoneName.setText(StringDecoder.decode("") + Build.MODEL);
        // NewInstanceFactory builds WifiViewModel through its no-argument constructor. The
        // fragment is handed in afterwards through init.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(WifiViewModel.class);
        viewModel.init(this);
        viewModel.getWifiResource().observe(getViewLifecycleOwner(), new Observer<WifiListResource>() {
            @Override
            public void onChanged(WifiListResource wifiResource) {
                // The pull-to-refresh spinner follows the result status. It spins only while the
                // status is LOADING and stops on SUCCESS or ERROR.
                refreshLayout.setRefreshing(wifiResource.status == Resource.ResourceStatus.LOADING);
                handleResource(wifiResource);
                if (wifiResource.status == Resource.ResourceStatus.SUCCESS) {
                    if (wifiResource.getNetwork() != null) {
                        // A connected network is shown only if Wi-Fi is still enabled at the
                        // moment the result arrives. Otherwise the closed state is shown even
                        // though the result carried a network.
                        if (WifiHelper.getInstance(getActivity()).isWifiEnabled()) {
                            // Stored for the boost and subnet-scan screens, which receive this
                            // name in onClick.
                            wifiName = wifiResource.getNetwork().getSsid();
                            tvWifiName.setText(wifiResource.getNetwork().getSsid());
                            tvWifiState.setText(StringDecoder.decode(""));
                            tvWifiState.setTextColor(Color.parseColor(StringDecoder.decode("")));
                            tvQuality.setText(wifiResource.getNetwork().getSignalLabel());
                            int wifiColor = ContextCompat.getColor(AppProxy.getContext(), R.color.main_wifi_color);
                            wifiSignalView.setWifiColor(wifiColor);
                            rlBoostWrapper.setVisibility(View.VISIBLE);
                            rlScanSubnet.setVisibility(View.VISIBLE);
                            llFuncWrapper.setVisibility(View.VISIBLE);
                            rlNetSpeed.setVisibility(View.VISIBLE);
                            // The header and speed-card listeners are replaced on every successful
                            // result. Each one captures this result, so a later tap opens the
                            // network from the latest emission.
                            rlTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), WifiDetailActivity.class);
                                    intent.putExtra(StringDecoder.decode(""), wifiResource.getNetwork());
                                    startActivity(intent);
                                }
                            });
                            rlNetSpeed.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    // When the rewarded gate is open, a tap goes through the
                                    // confirm dialog and the video. Otherwise it opens the speed
                                    // test directly with the same network extra.
                                    if (rewardOpen()) {
                                        showRewardDialog(wifiResource);
                                    } else {
                                        Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                                        intent.putExtra(StringDecoder.decode(""), wifiResource.getNetwork());
                                        startActivity(intent);
                                    }
                                }
                            });
                            // The internet check replies later. If there is no connectivity it
                            // downgrades the status text and hides the function cards that were
                            // just shown. A connected reply leaves the UI as set above.
                            WifiHelper.getInstance(getActivity()).checkInternet((connected) -> {
                                if (!connected) {
                                    tvWifiState.setText(StringDecoder.decode(""));
                                    rlBoostWrapper.setVisibility(View.GONE);
                                    rlScanSubnet.setVisibility(View.GONE);
                                    llFuncWrapper.setVisibility(View.GONE);
                                    rlNetSpeed.setVisibility(View.GONE);
                                }
                            });

                        } else {
                            wifiIsClosed();
                        }
                    } else {
                        // SUCCESS with no current network: the header turns grey and all function
                        // cards are hidden. The closed-state handler, which also makes the header
                        // a retry button, runs only when Wi-Fi itself is off.
                        wifiSignalView.setWifiColor(Color.GRAY);
                        tvWifiName.setText(StringDecoder.decode(""));
                        tvWifiState.setText(StringDecoder.decode(""));
                        tvWifiState.setTextColor(Color.parseColor(StringDecoder.decode("")));
                        rlBoostWrapper.setVisibility(View.GONE);
                        rlScanSubnet.setVisibility(View.GONE);
                        llFuncWrapper.setVisibility(View.GONE);
                        rlNetSpeed.setVisibility(View.GONE);
                        if (!WifiHelper.getInstance(getActivity()).isWifiEnabled()) {
                            wifiIsClosed();
                        }
                    }
                } else if (wifiResource.status == Resource.ResourceStatus.LOADING) {
                    tvWifiName.setText(StringDecoder.decode(""));
                    tvWifiState.setText(StringDecoder.decode(""));
                    // Removing the header listener during loading stops taps from starting a
                    // second scan or opening stale details.
                    rlTop.setOnClickListener(null);
                    wifiSignalView.setWifiColor(Color.GRAY);
                } else {
                    // Any other status, in practice ERROR, falls back to the closed-state header.
                    wifiIsClosed();
                }
            }
        });
    }

    /**
     * 上次扫描安装包的时间
     */
    private long lastScanApkTime = 0;

    /**
     * Package-visible busy flag. scanApks sets it, and either scan callback clears it.
     */
    boolean apkScanning = false;

    /**
     * Binds all views and builds the network list and the four-column module grid. It sets the
     * red-dot reminder and fills the three shortcut cards. It must run before initData, which
     * reads several of these views.
     */
    private void initView(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        flLeft = rootView.findViewById(R.id.fl_module_left);
        flMiddle = rootView.findViewById(R.id.fl_module_middle);
        flRight = rootView.findViewById(R.id.fl_module_right);
        rvWifi = rootView.findViewById(R.id.rv_wifi_list);
        rvModule = rootView.findViewById(R.id.rlv_main_modules);
        tvWifiName = rootView.findViewById(R.id.tv_wifi_name);
        tvPhoneName = rootView.findViewById(R.id.tv_phone_name);
        ivBoostRightnow = rootView.findViewById(R.id.iv_boost_rightnow);
        tvWifiState = rootView.findViewById(R.id.tv_wifi_state);
        rlTop = rootView.findViewById(R.id.rl_top);
        rlBoostWrapper = rootView.findViewById(R.id.rl_boost_wrapper);
        tvUnlockPrivilege = rootView.findViewById(R.id.tv_unlock_privilege);
        // The unlock-privilege label is visible unless the preference was stored as false. A
        // missing key counts as visible.
        boolean show = PrefsStore.getBoolean(StringDecoder.decode(""), true);
        tvUnlockPrivilege.setVisibility(show ? View.VISIBLE : View.GONE);
        rlScanSubnet = rootView.findViewById(R.id.rl_scan_subnet);
        wifiSignalView = rootView.findViewById(R.id.wifi_view);
        llNoWifi = rootView.findViewById(R.id.ll_no_wifi);
        noWifiMain = rootView.findViewById(R.id.tv_no_wifi_main);
        noWifiSub = rootView.findViewById(R.id.tv_no_wifi_sub);
        btnOpenWifi = rootView.findViewById(R.id.btn_open_wifi);
        rlNetSpeed = rootView.findViewById(R.id.rl_net_speed);
        tvQuality = rootView.findViewById(R.id.tv_quality);
        mBannerAdContainer = rootView.findViewById(R.id.fl_ad);
        mBannerAdCard = rootView.findViewById(R.id.card_ad);
        llFuncWrapper = rootView.findViewById(R.id.ll_fun_wrapper);
        tvSpeedDesc = rootView.findViewById(R.id.tv_speed_test);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvWifi.setLayoutManager(llm);
        wifiAdapter = new WifiAdapter(getActivity());
        rvWifi.setAdapter(wifiAdapter);
        // The module grid has four columns, scrolls vertically and is not reversed.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        remindModulePosition = PrefsStore.getInt(StringDecoder.decode(""), 0);
        rvModule.setLayoutManager(manager);
        // Each module tap maps its enum value to one activity. A value not in the switch does
        // nothing.
        moduleAdapter = new MainModuleAdapter(getActivity(), moduleEnum -> {
            switch (moduleEnum) {
                case JUNKCLEAN:
                    Navigator.open(JunkCleanActivity.class, getActivity());
                    break;
                case APKMANAGER:
                    Navigator.open(ApkManagerActivity.class, getActivity());
                    break;
                case WECHATCLEAN:
                    Navigator.open(WxJunkCleanActivity.class, getActivity());
                    break;
                case BOOSTSPEED:
                    Navigator.open(PhoneBoostActivity.class, getActivity());
                    break;
                case CPUCOOLER:
                    Navigator.open(CpuCoolerActivity.class, getActivity());
                    break;
                case SAVEPOWER:
                    Navigator.open(BatterySaverActivity.class, getActivity());
                    break;
                case SCANVIRUS:
                    Navigator.open(AntiVirusActivity.class, getActivity());
                    break;
                case NOTIFYMANAGE:
                    Navigator.open(NotifyOriActivity.class, getActivity());
                    break;
            }
        });
        rvModule.setAdapter(moduleAdapter);
        String remindStr = PrefsStore.getString(StringDecoder.decode(""));
        long lastRemindTime = PrefsStore.getLong(StringDecoder.decode(""));
        // On first use there is no stored reminder time (0), so now is saved. The 24-hour period
        // therefore starts from the first launch.
        if (lastRemindTime == 0) {
            lastRemindTime = System.currentTimeMillis();
            PrefsStore.putLong(StringDecoder.decode(""), lastRemindTime);
        }
        // Once more than 86,400,000 ms (24 h) have passed, the reminded-modules string is cleared
        // and the position goes back to 0. The timestamp restarts so the next period is counted
        // from now.
        if ((System.currentTimeMillis() - lastRemindTime) > REMIND_MODULE_PERIOD_TIMES) {
            remindStr = "";
            PrefsStore.putString(StringDecoder.decode(""), remindStr);
            remindModulePosition = 0;
            PrefsStore.putInt(StringDecoder.decode(""), remindModulePosition);
            PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }

        // The dot is hidden (-1) when the stored string contains the position's digits as a
        // substring. For example, stored "02" and position 2 gives "2", which matches, so no dot.
        // A null string or no match shows the dot at remindModulePosition.
        if (remindStr != null && (remindStr == null || remindStr.contains(remindModulePosition + ""))) {
            moduleAdapter.setRemindPosition(-1);
        } else {
            moduleAdapter.setRemindPosition(remindModulePosition);
        }
        flLeft.setOnClickListener(this);
        ivBoostRightnow.setOnClickListener(this);
        flMiddle.setOnClickListener(this);
        flRight.setOnClickListener(this);
        rlBoostWrapper.setOnClickListener(this);
        rlScanSubnet.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // All three shortcut cards get the same ripple background. A card without the wrapper
        // child is skipped by the null check.
        setModuleBackground(flLeft.findViewById(R.id.fl_module_wrapper));
        setModuleBackground(flMiddle.findViewById(R.id.fl_module_wrapper));
        setModuleBackground(flRight.findViewById(R.id.fl_module_wrapper));
        setModules(flLeft, R.mipmap.icon_junk_clean, StringDecoder.decode(""));
        // The middle card depends on whether a given package is installed. If it is not, the card
        // shows phone boost instead.
        if (AppInstallChecker.isInstalled(StringDecoder.decode(""))) {
            setModules(flMiddle, R.mipmap.icon_wechat_clean, StringDecoder.decode(""));
        } else {
            setModules(flMiddle, R.mipmap.icon_phone_boost, StringDecoder.decode(""));
        }
        // The right card starts as CPU cooler. showApkModule may switch it to APK clean after a
        // scan finds files.
        setModules(flRight, R.mipmap.icon_cpu_cooler, StringDecoder.decode(""));
    }

    private static final String LAST_REWARD_SHOW_DATE = StringDecoder.decode("");

    /**
     * Compares today's formatted date with the date stored after the last reward. The reward flow
     * is offered once per calendar day. A missing stored value never equals today, so it counts as
     * due.
     */
    private boolean isTimeToReward() {
        String lastRewardDate = PrefsStore.getString(LAST_REWARD_SHOW_DATE);
        String today = DateFormatter.format(System.currentTimeMillis());
        return !today.equals(lastRewardDate);
    }

    /**
     * Counts failed rewarded-ad loads during this fragment instance. It is never reset here, so
     * the gate stays shut after the second failure until the fragment is recreated.
     */
    private int failedTimes = 0;

    /**
     * The gate is open only when all of these hold: ads are enabled, fewer than two loads have
     * failed, no reward was earned today, and the remote config turns on the speed-test video.
     */
    private boolean rewardOpen() {
        return AdUtils.isAdEnabled() && failedTimes < 2 && isTimeToReward() && AppConfig.INSTANCE.getConfig().getCommon().speedTestVideo;
    }

    /**
     * Accepts null, because a card layout may lack the wrapper child.
     */
    private void setModuleBackground(View v) {
        if (null != v) {
            v.setBackgroundResource(R.drawable.wf_ripple_module_left_bg);
        }
    }

    /**
     * True after the last finished scan found APK bytes. onClick passes it to the host so the
     * right card's tap opens the matching function.
     */
    private boolean showApkClean;

    /**
     * Expects the card to contain the icon and text children. A missing child would throw on the
     * set call.
     */
    private void setModules(View view, int iconRes, String text) {
        ImageView imageView = view.findViewById(R.id.iv_icon_left);
        imageView.setImageResource(iconRes);
        TextView textView = view.findViewById(R.id.tv_txt_left);
        textView.setText(text);
    }

    /**
     * Rewrites the right-hand card from the scanned byte total. Any positive size shows APK clean
     * with the formatted size. Zero shows CPU cooler with the size label INVISIBLE, so it still
     * keeps its space in the layout. The result is also saved to preferences.
     */
    private void showApkModule(long size) {
        showApkClean = size > 0;
        PrefsStore.putBoolean(StringDecoder.decode(""), showApkClean);
        TextView textView = flRight.findViewById(R.id.tv_size);
        if (size > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(FileSizeFormatter.format(AppProxy.getContext(), size));
            setModules(flRight, R.mipmap.icon_apk_clean, StringDecoder.decode(""));
        } else {
            textView.setVisibility(View.INVISIBLE);
            setModules(flRight, R.mipmap.icon_cpu_cooler, StringDecoder.decode(""));
        }
        // The adapter is told only when APKs exist. A zero result does not pass false, so the
        // adapter keeps its earlier setting.
        if (showApkClean && null != moduleAdapter) {
            moduleAdapter.setShowApkManager(showApkClean);
        }
    }

    /**
     * SSID of the connected network, set only by a successful result with Wi-Fi enabled. It stays
     * null until then and is passed as-is by onClick.
     */
    private String wifiName;
    /**
     * Latest result used by the reward dialog and ad callbacks. Those listeners are created once
     * and read this field, not their first call's argument.
     */
    private WifiListResource rewardResource;

    /**
     * Saves the result, then shows a confirm dialog before the rewarded video. The dialog and its
     * listener are built on the first call only and reused after that; only the rewardResource
     * field is updated each time.
     */
    private void showRewardDialog(WifiListResource wifiResource) {
        rewardResource = wifiResource;
        if (dialog == null) {
            dialog = new ConfirmDialog(getActivity());
            dialog.setTitle(StringDecoder.decode(""));
            dialog.setMessage(StringDecoder.decode(""));
            dialog.setPositiveText(StringDecoder.decode(""));
            dialog.setNegativeText(StringDecoder.decode(""));
            dialog.setListener(new ConfirmDialog.ConfirmListener() {

                @Override
                public void onPositiveClick() {
                    showRewardVideo(rewardResource);
                    EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                    EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            });
        }
        // The show event is reported every time the dialog opens, whether or not the user accepts.
        dialog.show();
        EventReporter.report(StringDecoder.decode(""));

    }

    /**
     * Builds the rewarded interstitial source and its request once, then starts a load on every
     * call. Only a reward or a failed load opens the speed test. Closing or skipping the video
     * without a reward opens nothing.
     */
    private void showRewardVideo(WifiListResource wifiResource) {
        AdLogger.logEvent(StringDecoder.decode(""));
        if (null == mZpRewardLoader) {
            mZpRewardLoader = AdSourceFactory.createInterstitialSource(StringDecoder.decode(""));
            InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder requestBuilder = new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(new InterstitialAdListener() {
                @Override
                public void onAdPrepared() {
                    // The ad is shown as soon as it is ready, with no extra user step.
                    if (null != mZpRewardLoader) {
                        mZpRewardLoader.show(getActivity(), null);
                    }
                }

                // A failed load still opens the speed test, so the user is not blocked. It also
                // adds to failedTimes, and two failures shut the gate in rewardOpen.
                @Override
                public void onAdFailed() {
                    AdLogger.logEvent(StringDecoder.decode(""));
                    failedTimes++;
                    Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                    intent.putExtra(StringDecoder.decode(""), rewardResource.getNetwork());
                    startActivity(intent);
                }

                @Override
                public void onAdImpressed() {
                    AdLogger.logImpression(StringDecoder.decode(""));
                }

                // Saving today's date turns isTimeToReward false for the rest of the day. Later
                // taps that day go straight to the speed test.
                @Override
                public void onAdRewarded() {
                    PrefsStore.putString(StringDecoder.decode(""), DateFormatter.format(System.currentTimeMillis()));
                    Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                    intent.putExtra(StringDecoder.decode(""), rewardResource.getNetwork());
                    startActivity(intent);
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdVideoSkipped() {
                }

                @Override
                public void onAdClicked() {
                }
            }, new AdChanceConfig() {

                @Override
                public @NonNull
                String getAdPositionTag() {
                    return StringDecoder.decode("");
                }

                @Override
                public @Nullable
                String getChanceKey() {
                    // Both chance values are null, so no chance key or value is supplied for this
                    // rewarded request.
                    return null;
                }

                @Override
                public @Nullable
                String getChanceValue() {
                    return null;
                }

                @Override
                public @Nullable
                List<ItemBean> getAdRequestStrategy() {
                    return AdUtils.getAdRequestStrategy(getAdPositionTag());
                }
            });
            mZpAdScene = requestBuilder.build();
            mZpRewardLoader.setRequest(mZpAdScene);
        }

        // Runs on every call, including when the source already exists from an earlier tap.
        mZpRewardLoader.load(getActivity());
    }

    /**
     * Puts the header into the grey closed state and hides every function card. The header becomes
     * a retry control.
     */
    @SuppressLint("")
    private void wifiIsClosed() {
        wifiSignalView.setWifiColor(Color.GRAY);
        tvWifiName.setText(StringDecoder.decode(""));
        tvWifiState.setText(StringDecoder.decode(""));
        // The header tap checks Wi-Fi again at click time. If Wi-Fi is on it rescans; if it is off
        // it asks the view model to turn it on.
        rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WifiHelper.getInstance(getActivity()).isWifiEnabled()) {
                    viewModel.updateWifi();
                } else {
                    viewModel.openWifi();
                }
            }
        });

        rlBoostWrapper.setVisibility(View.GONE);
        rlScanSubnet.setVisibility(View.GONE);
        llFuncWrapper.setVisibility(View.GONE);
        rlNetSpeed.setVisibility(View.GONE);
    }

    /**
     * Creates the native ad loader and its scene on the first call. Every call then sets the scene
     * again and loads, so each onStart asks for a fresh ad in the same container.
     */
    public void loadNativeAd() {
        if (mNativeAdLoader == null) {
            mNativeAdLoader = AdSourceFactory.createNativeLoader(StringDecoder.decode(""));
            NativeAdLoader.NativeAdScene.Builder adSceneBuilder = new NativeAdLoader.NativeAdScene.Builder(new NativeAdListener() {
                @Override
                public void onAdPrepared() {
                    // showAd returning false means nothing was placed, so the empty container is
                    // hidden. The card stays visible in that case.
                    if (!mNativeAdLoader.showAd(getActivity(), mBannerAdContainer) && null != mBannerAdContainer) {
                        mBannerAdContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdImpressed() {

                }

                @Override
                public void onAdClosed() {
                    // Closing the ad hides both the container and the card around it, so no empty
                    // frame remains.
                    if (null != mBannerAdContainer) {
                        mBannerAdContainer.setVisibility(View.GONE);
                        mBannerAdCard.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdClicked() {

                }
            }, new NativeAdStrategy() {
                @Override
                public @NonNull
                String getAdPositionTag() {
                    return StringDecoder.decode("");
                }

                @Override
                public @Nullable
                String getChanceKey() {
                    return StringDecoder.decode("");
                }

                @Override
                public @Nullable
                String getChanceValue() {
                    return StringDecoder.decode("");
                }

                @Override
                public int getAdRequestAcceptedAdHeightInDp() {
                    // The accepted ad size is 64 dp high. The width comes from
                    // DimenUtils.getAdWidthDp with argument 10.
                    return 64;
                }

                @Override
                public int getAdRequestAcceptedAdWidthInDp() {
                    // 设置接受的广告图片宽度
                    return DimenUtils.getAdWidthDp(10);
                }

                @Override
                public @Nullable
                List<ItemBean> getAdRequestStrategy() {
                    return AdUtils.getAdRequestStrategy(getAdPositionTag());
                }
            });
            mNativeAdScene = adSceneBuilder.build();
        }
        // Applied on every load, not only when the loader is created.
        mNativeAdLoader.setScene(mNativeAdScene);
        mNativeAdLoader.load(getActivity());
    }

    /**
     * Sends clicks to their actions. The three shortcut cards go to the host's listener and do
     * nothing if no listener is set. The boost and subnet cards open their screens with the
     * current SSID. The boost icon opens phone boost.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fl_module_left) {
            if (onModuleClickListener != null) {
                onModuleClickListener.onLeftClick(view);
            }
        } else if (view.getId() == R.id.fl_module_middle) {
            if (onModuleClickListener != null) {
                onModuleClickListener.onMiddleClick(view);
            }
        } else if (view.getId() == R.id.fl_module_right) {
            // The right card also passes showApkClean, because that card shows either APK clean or
            // CPU cooler depending on the last scan.
            if (onModuleClickListener != null) {
                onModuleClickListener.onRightClick(view, showApkClean);
            }
        } else if (view.getId() == R.id.rl_boost_wrapper) {
            // Opening boost stores false under this key before starting the boost screen.
            PrefsStore.putBoolean(StringDecoder.decode(""), false);
            Intent intent = new Intent(getActivity(), WifiBoostActivity.class);
            intent.putExtra(StringDecoder.decode(""), wifiName);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_scan_subnet) {
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            Intent intent = new Intent();
            // The subnet screen is opened through Navigator with a prepared intent carrying only
            // the SSID extra.
            intent.putExtra(StringDecoder.decode(""), wifiName);
            Navigator.open(ScanSubnetActivity.class, getActivity(), intent);
        } else if (view.getId() == R.id.iv_boost_rightnow) {
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            Navigator.open(PhoneBoostActivity.class, getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; view binding waits until onViewCreated.
        return inflater.inflate(R.layout.wf_fragment_wifi, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is created in initData, so it can be null if the view was never created.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onRefresh() {
        // On API 24 and above, with location services off, the scan is not started. A dialog
        // offers to open location settings instead. Otherwise the view model rescans.
        if (!PermissionUtils.isLocationEnabled() && Build.VERSION.SDK_INT > 23) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setMessage(StringDecoder.decode(""));
            confirmDialog.setTitle(StringDecoder.decode(""));
            confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {

                @Override
                public void onPositiveClick() {
                    PermissionUtils.openLocationSettings(getActivity());
                    confirmDialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setPositiveText(StringDecoder.decode(""));
            confirmDialog.setNegativeText(StringDecoder.decode(""));
            confirmDialog.show();
        } else {
            // The result comes back through the observer set up in initData.
            viewModel.updateWifi();
        }
    }

    /**
     * Starts an APK scan when more than ten minutes have passed since the last finished scan and
     * both permissions are granted. lastScanApkTime starts at 0, so the first resume with
     * permission always scans. It then refreshes the unlock label and the red-dot reminder with
     * the same 24-hour rule used in initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Example: a scan that finished at 10:00 blocks rescans until just after 10:10. A scan
        // still running is also skipped inside scanApks.
        if ((System.currentTimeMillis() - lastScanApkTime > TimeUnit.MINUTES.toMillis(10))
                && ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            scanApks();
        }
        boolean show = PrefsStore.getBoolean(StringDecoder.decode(""), true);
        tvUnlockPrivilege.setVisibility(show ? View.VISIBLE : View.GONE);
        // The position is read again here, because other screens may have changed it while this
        // one was in the background.
        remindModulePosition = PrefsStore.getInt(StringDecoder.decode(""), 0);
        String remindStr = PrefsStore.getString(StringDecoder.decode(""));
        long lastRemindTime = PrefsStore.getLong(StringDecoder.decode(""));
        if (lastRemindTime == 0) {
            lastRemindTime = System.currentTimeMillis();
            PrefsStore.putLong(StringDecoder.decode(""), lastRemindTime);
        }
        if ((System.currentTimeMillis() - lastRemindTime) > REMIND_MODULE_PERIOD_TIMES) {
            remindStr = "";
            PrefsStore.putString(StringDecoder.decode(""), remindStr);
            remindModulePosition = 0;
            PrefsStore.putInt(StringDecoder.decode(""), remindModulePosition);
            PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }

        if (remindStr != null && (remindStr == null || remindStr.contains(remindModulePosition + ""))) {
            moduleAdapter.setRemindPosition(-1);
        } else {
            moduleAdapter.setRemindPosition(remindModulePosition);
        }
    }

    /**
     * On each start it loads a native ad. It refreshes the Wi-Fi list only if both permissions are
     * granted, and it sets the speed card's caption from the current reward gate.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadNativeAd();

        // Without both permissions no scan is started here. The result would come back as an error
        // that handleResource shows.
        if (ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) ==
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            onRefresh();
        }
        // The caption is chosen from the gate at start time. Reward state that changes later is
        // not reflected until the next onStart.
        if (rewardOpen()) {
            tvSpeedDesc.setText(StringDecoder.decode(""));
        } else {
            tvSpeedDesc.setText(StringDecoder.decode(""));
        }
    }

    /**
     * Binds the views, then wires the data. The order matters because initData writes to views and
     * registers the observer on the view's lifecycle.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    /**
     * Starts one APK scan at a time. The size total and the shared result holder are cleared
     * first, so a new scan never adds to old numbers.
     */
    public void scanApks() {
        if (apkScanner != null && !apkScanning) {
            size = 0;
            // Clearing the holder means readers see no results until this scan finishes.
            ApkScanResultHolder.getInstance().setResults(null);
            apkScanner.startScan();
            // The busy flag is set after startScan returns. Each finish or cancel callback clears
            // it.
            apkScanning = true;
        }
    }

    /**
     * The host sets this to handle the three shortcut card taps. Without it those taps are
     * ignored.
     */
    public void setOnModuleClickListener(ModuleClickListener onModuleClickListener) {
        this.onModuleClickListener = onModuleClickListener;
    }


    /**
     * Implemented by the host to act on taps on the left, middle and right shortcut cards. The
     * right card's callback receives the APK-clean flag so the host can tell which function that
     * card is showing.
     */
    public interface ModuleClickListener {

        void onMiddleClick(View view);

        void onRightClick(View view, boolean showApkClean);

        void onLeftClick(View view);
    }
}
