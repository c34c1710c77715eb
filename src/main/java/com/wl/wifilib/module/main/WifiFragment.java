/*
 * Shows the current Wi-Fi connection, the list of nearby networks, three feature shortcut modules,
 * a native ad banner and a speed-test entry that may be gated behind a reward ad. initView binds
 * every view, and then initData creates the WifiViewModel and observes its WifiListResource. Each
 * emission drives the network list and empty panel through handleResource, and drives the header
 * and feature cards by status. onStart loads the native ad and refreshes the list when two
 * permissions are granted. onResume starts an APK scan at most every ten minutes, and its callback
 * posts the summed APK size to showApkModule. Module taps are forwarded to a host-supplied
 * ModuleClickListener.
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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.b.common.util.FileSizeFormatter;
import com.b.common.util.AppInstallChecker;
import com.b.common.util.DateFormatter;
import com.privitro.common.bean.ItemBean;
import com.privitro.new1.AdSourceFactory;
import com.privitro.new1.NativeAdStrategy;
import com.privitro.new1.NativeAdListener;
import com.privitro.new1.NativeAdLoader;
import com.privitro.utils.AdUtils;
import com.privitro.utils.DimenUtils;
import com.privitro.zpinterstitialV2.InterstitialAdSource;
import com.privitro.zpinterstitialV2.InterstitialAdListener;
import com.privitro.zpinterstitialV2.AdChanceConfig;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.v.junk.JunkApkScanner;
import com.zennora.wifilib.R;
import com.wl.wifilib.base.BaseWifiFragment;
import com.wl.wifilib.module.boost.WifiBoostActivity;
import com.wl.wifilib.module.main.adapter.WifiAdapter;
import com.wl.wifilib.module.speedtest.SpeedTestActivity;
import com.wl.wifilib.module.wifidetail.WifiDetailActivity;
import com.wl.wifilib.view.WifiSignalView;

import dl.apk.ApkInfo;
import dl.apkcache.ApkScanResultHolder;
import app.dialog.ConfirmDialog;
import dl.prefs.PrefsStore;
import dl.config.AppConfig;
import dl.stats.EventReporter;
import dl.adlog.AdLogger;
import dl.resource.Resource;
import dl.apkscan.ApkScanner;
import dl.wifimodel.WifiNetwork;
import dl.result.WifiListResource;
import app.wifi.util.WifiHelper;
import dl.util.PermissionUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own click and refresh listener. The three module frames and the boost card
 * all share onClick, which tells them apart by view id.
 */
public class WifiFragment extends BaseWifiFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = StringDecoder.decode("");
    private static final String LAST_REWARD_SHOW_DATE = StringDecoder.decode("");
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. It
     * carries the scan result back to that thread before any views are touched.
     */
    private final Handler handler = new Handler();
    private WifiViewModel viewModel;
    private SwipeRefreshLayout refreshLayout;
    private View rlTop;
    private TextView tvWifiName;
    private TextView tvPhoneName;
    private TextView tvWifiState;
    private RecyclerView rvWifi;
    private WifiAdapter wifiAdapter;
    private WifiSignalView wifiSignalView;
    private LinearLayout llNoWifi;
    private Button btnOpenWifi;
    private Button btnWifiBoost;
    private LinearLayout llFuncWrapper;
    private RelativeLayout rlBoostWrapper;
    private RelativeLayout rlNetSpeed;
    private TextView noWifiMain;
    private TextView noWifiSub;

    private View flLeft;
    private View flMiddle;
    private View flRight;

    private ModuleClickListener onModuleClickListener;

    private String wifiName;

    private ApkScanner apkScanner;
    /**
     * Running byte total of the APKs found by the current scan. scanApks resets it to 0, and each
     * onFileScanned call adds one file's size.
     */
    private long size = 0;
    /**
     * Receives APK scanner events. onProgress is ignored; per-file sizes are summed, and the
     * finish and cancel events clear the apkScanning guard.
     */
    private final JunkApkScanner.ApkScanCallback apkScanCallback = new JunkApkScanner.ApkScanCallback() {
        @Override
        public void onProgress(long size) {
        }

        @Override
        public void onFileScanned(int apkCount, String filePath, int position, int totalApkCount, long apkSize) {
            // Example: three files of 1, 2 and 3 MB leave size at 6 MB when the scan finishes.
            size += apkSize;
        }

        @Override
        public void onScanFinished(List<ApkInfo> list) {
            // Clearing the flag lets scanApks start again. The timestamp feeds onResume's
            // ten-minute gate, and the list goes to the shared holder that scanApks clears to null
            // before each new scan.
            apkScanning = false;
            lastScanApkTime = System.currentTimeMillis();
            ApkScanResultHolder.getInstance().setResults(list);
            // The module update is posted to the handler rather than run inline, so the view
            // change goes through the handler's looper.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showApkModule(size);
                }
            });
        }

        @Override
        public void onCancelled() {
            // A cancelled scan leaves lastScanApkTime unchanged, so the ten-minute gate keeps
            // measuring from the last completed scan.
            apkScanning = false;
        }
    };
    /**
     * Set by showApkModule and passed to onRightModuleClick, so the host knows whether the right
     * module currently shows APK cleaning.
     */
    private boolean showApkClean;
    private FrameLayout mBannerAdContainer;
    private InterstitialAdSource mZpRewardLoader;
    private InterstitialAdSource.InterstitialAdRequest mZpAdScene;
    private NativeAdLoader mNativeAdLoader;
    private NativeAdLoader.NativeAdScene mNativeAdScene;
    /**
     * Starts at 0, so the first onResume always passes the time check and only the permission
     * checks decide.
     */
    private long lastScanApkTime = 0;
    /**
     * Guards against overlapping scans: scanApks does nothing while this is true.
     */
    boolean apkScanning = false;
    /**
     * Built lazily on the first showRewardDialog call and reused afterwards, so its listener is
     * wired only once.
     */
    private ConfirmDialog dialog;
    private TextView tvQuality;
    private TextView tvSpeedDesc;
    /**
     * Counts reward ad load failures in this fragment instance only. It is never persisted or
     * reset, so a new fragment instance starts again from zero.
     */
    private int failedTimes = 0;
    /**
     * The reused dialog and reward listeners read this field rather than a captured parameter, so
     * a later tap uses the network from the newest resource.
     */
    private WifiListResource rewardResource;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.wf_fragment_wifi, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData writes to tvPhoneName and its observer uses
        // views that initView binds.
        initView(view);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment destroyed before onViewCreated ever ran initData.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    /**
     * The adapter always receives resource.data, even on ERROR, so the list shows whatever the
     * resource carries. ERROR shows the empty panel with its button. Codes 11 and 12 set texts and
     * a button action; any other code keeps the texts and listener left from earlier. For any
     * non-ERROR status, including LOADING, the panel is hidden only when the list has at least one
     * entry; otherwise it shows the no-networks text without the button.
     */
    private void handleResource(WifiListResource resource) {
        List<WifiNetwork> wifiNetworkList = resource.data;
        wifiAdapter.setData(wifiNetworkList);
        if (resource.status == Resource.ResourceStatus.ERROR) {
            llNoWifi.setVisibility(View.VISIBLE);
            btnOpenWifi.setVisibility(View.VISIBLE);

            if (resource.getErrorCode() == 11) {// 11: permission missing
                noWifiMain.setText(R.string.wf_no_permission);
                noWifiSub.setText(R.string.wf_please_permission);
                btnOpenWifi.setVisibility(View.VISIBLE);
                // For missing permission the button simply retries the update through the
                // ViewModel.
                btnOpenWifi.setOnClickListener(v -> viewModel.updateWifi());
            } else if (resource.getErrorCode() == 12) {// 12: wifi is closed
                noWifiMain.setText(R.string.wf_wifi_is_closed);
                noWifiSub.setText(R.string.wf_need_open_wifi_to_search_wifi);
                btnOpenWifi.setVisibility(View.VISIBLE);
                btnOpenWifi.setOnClickListener(v -> {
                    // For Wi-Fi switched off the button asks WifiHelper to enable it. The list
                    // refresh is left to later ViewModel emissions.
                    WifiHelper.getInstance(getActivity()).enableWifiIfDisabled();
                });
            }
        } else {
            if (wifiNetworkList != null && wifiNetworkList.size() > 0) {
                llNoWifi.setVisibility(View.GONE);
            } else {
                llNoWifi.setVisibility(View.VISIBLE);
                noWifiMain.setText(R.string.wf_search_no_wifi);
                noWifiSub.setText(R.string.wf_no_wifi_here);
                btnOpenWifi.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("")
    private void initData() {
        apkScanner = new ApkScanner(getActivity());
        apkScanner.setCallback(apkScanCallback);

        tvPhoneName.setText(StringDecoder.decode("") + Build.MODEL);

        // Scoping the ViewModel to this fragment with NewInstanceFactory means it needs a
        // no-argument constructor; init then hands it the fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(WifiViewModel.class);
        viewModel.init(this);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not collect duplicate observers.
        viewModel.getWifiResource().observe(getViewLifecycleOwner(), new Observer<WifiListResource>() {
            @Override
            public void onChanged(WifiListResource resource) {
                // The swipe spinner is tied to status: it spins only while the resource is
                // LOADING.
                refreshLayout.setRefreshing(resource.status == Resource.ResourceStatus.LOADING);
                handleResource(resource);
                Resource.ResourceStatus status = resource.status;
                // The connected state needs SUCCESS, a non-null network and Wi-Fi enabled at this
                // moment. SUCCESS with Wi-Fi off falls through to wifiIsClosed.
                if (status == Resource.ResourceStatus.SUCCESS) {
                    if (resource.getNetwork() != null) {
                        if (WifiHelper.getInstance(getActivity()).isWifiEnabled()) {
                            // Kept for the boost activity intent in onClick. It stays null until a
                            // connected emission arrives.
                            wifiName = resource.getNetwork().getSsid();
                            tvWifiName.setText(StringDecoder.decode("") + resource.getNetwork().getSsid());
                            tvWifiState.setText(StringDecoder.decode(""));
                            tvQuality.setText(resource.getNetwork().getSignalLabel());

                            wifiSignalView.setWifiColor(ContextCompat.getColor(AppProxy.getContext(), R.color.main_wifi_color));
                            rlBoostWrapper.setVisibility(View.VISIBLE);
                            llFuncWrapper.setVisibility(View.VISIBLE);
                            rlNetSpeed.setVisibility(View.VISIBLE);
                            // The header and speed-test listeners are set again on every connected
                            // emission and capture this emission's resource, so taps open the
                            // latest network.
                            rlTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), WifiDetailActivity.class);
                                    intent.putExtra(StringDecoder.decode(""), resource.getNetwork());
                                    startActivity(intent);
                                }
                            });
                            rlNetSpeed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // rewardOpen is checked at tap time, so a day change or a new
                                    // failure count takes effect without a new emission.
                                    if (rewardOpen()) {
                                        showRewardDialog(resource);
                                    } else {
                                        Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                                        intent.putExtra(StringDecoder.decode(""), resource.getNetwork());
                                        startActivity(intent);
                                    }
                                }
                            });


                            // The internet check only ever hides the cards and changes the state
                            // text. It never re-shows them, so the visible state otherwise comes
                            // from the synchronous code above.
                            WifiHelper.getInstance(getActivity()).checkInternet(new WifiHelper.InternetCallback() {
                                @Override
                                public void onInternetChecked(boolean isConnected) {
                                    if (!isConnected) {
                                        tvWifiState.setText(StringDecoder.decode(""));
                                        rlBoostWrapper.setVisibility(View.GONE);
                                        llFuncWrapper.setVisibility(View.GONE);
                                        rlNetSpeed.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } else {
                            wifiIsClosed();
                        }
                    } else {
                        // SUCCESS without a current network shows a grey signal and hides the
                        // cards. wifiIsClosed also runs when Wi-Fi is off, which additionally
                        // rewrites the texts and the header tap action.
                        wifiSignalView.setWifiColor(Color.GRAY);
                        tvWifiName.setText(StringDecoder.decode(""));
                        tvWifiState.setText(StringDecoder.decode(""));
                        rlBoostWrapper.setVisibility(View.GONE);
                        llFuncWrapper.setVisibility(View.GONE);
                        rlNetSpeed.setVisibility(View.GONE);
                        if (!WifiHelper.getInstance(getActivity()).isWifiEnabled()) {
                            wifiIsClosed();
                        }
                    }
                } else if (status == Resource.ResourceStatus.LOADING) {
                    tvWifiName.setText(StringDecoder.decode(""));
                    tvWifiState.setText(StringDecoder.decode(""));
                    // Removing the header listener makes taps do nothing while a scan is in
                    // progress.
                    rlTop.setOnClickListener(null);
                    rlBoostWrapper.setVisibility(View.GONE);
                    llFuncWrapper.setVisibility(View.GONE);
                    rlNetSpeed.setVisibility(View.GONE);
                    wifiSignalView.setWifiColor(Color.GRAY);
                } else {
                    // ERROR and any other status are shown the same way as Wi-Fi being closed.
                    wifiIsClosed();
                }
            }
        });
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        flLeft = view.findViewById(R.id.fl_module_left);
        flMiddle = view.findViewById(R.id.fl_module_middle);
        flRight = view.findViewById(R.id.fl_module_right);

        rvWifi = view.findViewById(R.id.rv_wifi_list);
        tvWifiName = view.findViewById(R.id.tv_wifi_name);
        tvPhoneName = view.findViewById(R.id.tv_phone_name);
        tvWifiState = view.findViewById(R.id.tv_wifi_state);
        rlTop = view.findViewById(R.id.rl_top);
        rlBoostWrapper = view.findViewById(R.id.rl_boost_wrapper);
        wifiSignalView = view.findViewById(R.id.wifi_view);
        llNoWifi = view.findViewById(R.id.ll_no_wifi);
        noWifiMain = view.findViewById(R.id.tv_no_wifi_main);
        noWifiSub = view.findViewById(R.id.tv_no_wifi_sub);
        btnOpenWifi = view.findViewById(R.id.btn_open_wifi);
        btnWifiBoost = view.findViewById(R.id.btn_wifi_boost);
        rlNetSpeed = view.findViewById(R.id.rl_net_speed);
        tvQuality = view.findViewById(R.id.tv_quality);
        mBannerAdContainer = view.findViewById(R.id.fl_ad);
        llFuncWrapper = view.findViewById(R.id.ll_fun_wrapper);
        tvSpeedDesc = view.findViewById(R.id.tv_speed_test);

        // A vertical LinearLayoutManager must be set before the adapter can lay out the network
        // rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWifi.setLayoutManager(layoutManager);
        wifiAdapter = new WifiAdapter(getActivity());
        rvWifi.setAdapter(wifiAdapter);

        flLeft.setOnClickListener(this);
        flMiddle.setOnClickListener(this);
        flRight.setOnClickListener(this);
        rlBoostWrapper.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Each module frame contains an inner fl_module_wrapper. setModuleBackground skips it when
        // the lookup returns null.
        setModuleBackground(flLeft.findViewById(R.id.fl_module_wrapper));
        setModuleBackground(flMiddle.findViewById(R.id.fl_module_wrapper));
        setModuleBackground(flRight.findViewById(R.id.fl_module_wrapper));

        setModules(flLeft, R.mipmap.icon_junk_clean, StringDecoder.decode(""));
        // The middle module depends on whether a given package is installed: its first icon is
        // used when it is, and the boost icon otherwise.
        if (AppInstallChecker.isInstalled(StringDecoder.decode(""))) {
            setModules(flMiddle, R.mipmap.icon_wechat_clean, StringDecoder.decode(""));
        } else {
            setModules(flMiddle, R.mipmap.icon_phone_boost, StringDecoder.decode(""));
        }
        setModules(flRight, R.mipmap.icon_cpu_cooler, StringDecoder.decode(""));
    }

    /**
     * Returns true whenever the stored date string differs from today's formatted date. Example: a
     * stored string from an earlier day gives true, and once today's string is stored it gives
     * false until DateFormatter's output changes.
     */
    private boolean isTimeToReward() {
        String lastShowRewardDate = PrefsStore.getString(LAST_REWARD_SHOW_DATE);
        String currentShowRewardDate = DateFormatter.format(System.currentTimeMillis());

        return !currentShowRewardDate.equals(lastShowRewardDate);
    }

    // The reward video is offered at most once a day and after fewer than two failed attempts
    private boolean rewardOpen() {
        // All four conditions must hold: ads enabled, the failure limit, the daily check and the
        // remote speedTestVideo flag. It is evaluated on each speed-test tap and in onStart to
        // pick the label.
        return AdUtils.isAdEnabled() && failedTimes < 2 && isTimeToReward() && AppConfig.INSTANCE.getConfig().getCommon().speedTestVideo;
    }

    private void setModuleBackground(View moduleView) {
        if (moduleView != null) {
            moduleView.setBackgroundResource(R.drawable.wf_ripple_module_left_bg);
        }

    }

    /**
     * The module view must contain an ImageView iv_icon_left and a TextView tv_txt_left, or the
     * casts fail at runtime.
     */
    private void setModules(View moduleView, int resId, String title) {
        ((ImageView)moduleView.findViewById(R.id.iv_icon_left)).setImageResource(resId);
        ((TextView)moduleView.findViewById(R.id.tv_txt_left)).setText(title);
    }

    private void showApkModule(long size) {
        // Any positive byte count selects APK cleaning; 0 reverts the module to the CPU cooler.
        showApkClean = size > 0;
        TextView tvSize = flRight.findViewById(R.id.tv_size);
        if (size > 0) {
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText(FileSizeFormatter.format(AppProxy.getContext(), size));
            setModules(flRight, R.mipmap.icon_apk_clean, StringDecoder.decode(""));
        } else {
            // INVISIBLE rather than GONE keeps the size label's space, so the module layout does
            // not shift between the two states.
            tvSize.setVisibility(View.INVISIBLE);
            setModules(flRight, R.mipmap.icon_cpu_cooler, StringDecoder.decode(""));
        }
    }

    private void showRewardDialog(final WifiListResource resource) {
        // Stored before the dialog is shown, because the dialog listener and the reward callbacks
        // read this field later.
        rewardResource = resource;
        if (dialog == null) {
            dialog = new ConfirmDialog(getActivity());
            dialog.setTitle(StringDecoder.decode(""));
            dialog.setMessage(StringDecoder.decode(""));
            dialog.setPositiveText(StringDecoder.decode(""));
            dialog.setNegativeText(StringDecoder.decode(""));
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onPositiveClick() {
                    // The positive button starts loading the reward video and reports an event
                    // before the dialog is dismissed.
                    showRewardVideo(rewardResource);
                    EventReporter.reportEventValue(StringDecoder.decode(""), StringDecoder.decode(""));
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                    EventReporter.reportEventValue(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            });
        }

        dialog.show();
        // The event is reported each time the dialog is shown, including every reuse of the same
        // dialog.
        EventReporter.reportEvent(StringDecoder.decode(""));
    }

    /**
     * The loader and its request are built once, and each later call only reloads. When the ad is
     * prepared it shows at once. A reward opens the speed test, and a failure counts toward the
     * limit but still opens the speed test. A skipped or closed ad without a reward does nothing.
     */
    private void showRewardVideo(final WifiListResource resource) {
        AdLogger.logEvent(StringDecoder.decode(""));
        if (mZpRewardLoader == null) {
            mZpRewardLoader = AdSourceFactory.createInterstitialSource(StringDecoder.decode(""));

            mZpAdScene = new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(new InterstitialAdListener() {
                @Override
                public void onAdRewarded() {
                    // Stores the current formatted date when the reward is granted.
                    PrefsStore.putString(StringDecoder.decode(""), DateFormatter.format(System.currentTimeMillis()));

                    Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                    intent.putExtra(StringDecoder.decode(""), rewardResource.getNetwork());
                    startActivity(intent);
                }

                @Override
                public void onAdVideoSkipped() {

                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdImpressed() {
                    AdLogger.logImpression(StringDecoder.decode(""));
                }

                @Override
                public void onAdPrepared() {
                    if (mZpRewardLoader != null) {
                        // The null check covers the listener firing when the loader field is no
                        // longer set.
                        mZpRewardLoader.show(getActivity(), null);
                    }
                }

                @Override
                public void onAdFailed() {
                    AdLogger.logEvent(StringDecoder.decode(""));
                    // Two such failures make rewardOpen false, after which speed-test taps open
                    // the activity directly.
                    failedTimes++;
                    Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                    intent.putExtra(StringDecoder.decode(""), rewardResource.getNetwork());
                    startActivity(intent);
                }
            }, new AdChanceConfig() {
                @NonNull
                @Override
                public String getAdPositionTag() {
                    return StringDecoder.decode("");
                }

                @Nullable
                @Override
                public List<ItemBean> getAdRequestStrategy() {
                    return AdUtils.getAdRequestStrategy(getAdPositionTag());
                }

                @Nullable
                @Override
                public String getChanceKey() {
                    // No chance key or value is supplied for the reward request, unlike the native
                    // ad strategy.
                    return null;
                }

                @Nullable
                @Override
                public String getChanceValue() {
                    return null;
                }
            }).build();

            mZpRewardLoader.setRequest(mZpAdScene);
        }

        mZpRewardLoader.load(getActivity());
    }

    @SuppressLint("")
    private void wifiIsClosed() {
        wifiSignalView.setWifiColor(Color.GRAY);
        tvWifiName.setText(StringDecoder.decode(""));
        tvWifiState.setText(StringDecoder.decode(""));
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
        llFuncWrapper.setVisibility(View.GONE);
        rlNetSpeed.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Module taps go to the host only when a listener has been set; with none, the three
        // modules ignore taps.
        if (v.getId() == R.id.fl_module_left) {
            if (onModuleClickListener != null) {
                onModuleClickListener.onLeftModuleClick(v);
            }
        } else if (v.getId() == R.id.fl_module_middle) {
            if (onModuleClickListener != null) {
                onModuleClickListener.onMiddleModuleClick(v);
            }
        } else if (v.getId() == R.id.fl_module_right) {
            if (onModuleClickListener != null) {
                onModuleClickListener.onRightModuleClick(v, showApkClean);
            }
        } else if (v.getId() == R.id.rl_boost_wrapper) {
            Intent intent = new Intent(getActivity(), WifiBoostActivity.class);
            // wifiName may still be null if no connected emission has arrived, and it is passed as
            // is.
            intent.putExtra(StringDecoder.decode(""), wifiName);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // On API levels above 23 with location services off, a dialog offering location settings
        // is shown instead of updating, so no new resource is requested in that case.
        if (!PermissionUtils.isLocationEnabled() && Build.VERSION.SDK_INT > 23) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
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
            viewModel.updateWifi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Scans when more than ten minutes have passed since the last completed scan and both
        // permissions are granted. Example: resuming 5 minutes after a scan finished skips;
        // resuming 11 minutes after scans again.
        if (System.currentTimeMillis() - lastScanApkTime > TimeUnit.MINUTES.toMillis(10)
                && ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            scanApks();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The native ad is reloaded on every start. The list is refreshed only when both
        // permissions are granted, so a start without them shows no location dialog either.
        loadNativeAd();
        if (ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            onRefresh();
        }

        // The speed-test label is chosen once per start from rewardOpen, so it can lag behind a
        // failure counted later in the same session.
        if (rewardOpen()) {
            tvSpeedDesc.setText(StringDecoder.decode(""));
        } else {
            tvSpeedDesc.setText(StringDecoder.decode(""));
        }
    }

    /**
     * The loader and scene are built on the first call only; each call then sets the scene and
     * loads again. A prepared ad is placed into the banner container, which is hidden when showAd
     * returns false or the ad is closed. The requested size is 64 dp high, with a width from
     * DimenUtils.
     */
    public void loadNativeAd() {
        if (mNativeAdLoader == null) {
            mNativeAdLoader = AdSourceFactory.createNativeLoader(StringDecoder.decode(""));

            mNativeAdScene = new NativeAdLoader.NativeAdScene.Builder(new NativeAdListener() {
                @Override
                public void onAdClosed() {
                    if (mBannerAdContainer != null) {
                        mBannerAdContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdImpressed() {

                }

                @Override
                public void onAdPrepared() {
                    // mNativeAdLoader is assigned before any listener callback can run, because
                    // the listener is attached only after creation.
                    if (!mNativeAdLoader.showAd(getActivity(), mBannerAdContainer)) {
                        if (mBannerAdContainer != null) {
                            mBannerAdContainer.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAdFailed() {

                }
            }, new NativeAdStrategy() {
                @NonNull
                @Override
                public String getAdPositionTag() {
                    return StringDecoder.decode("");
                }

                @Override
                public int getAdRequestAcceptedAdHeightInDp() {
                    return 64;
                }

                @Override
                public int getAdRequestAcceptedAdWidthInDp() {
                    return DimenUtils.getAdWidthDp(10);
                }

                @Nullable
                @Override
                public List<ItemBean> getAdRequestStrategy() {
                    return AdUtils.getAdRequestStrategy(getAdPositionTag());
                }

                @Nullable
                @Override
                public String getChanceKey() {
                    return StringDecoder.decode("");
                }

                @Nullable
                @Override
                public String getChanceValue() {
                    return StringDecoder.decode("");
                }
            }).build();
        }

        mNativeAdLoader.setScene(mNativeAdScene);
        mNativeAdLoader.load(getActivity());
    }

    /**
     * Must be called by the host for module taps to do anything. Passing null turns the forwarding
     * off again.
     */
    public void setOnModuleClickListener(ModuleClickListener onModuleClickListener) {
        this.onModuleClickListener = onModuleClickListener;
    }

    public void scanApks() {
        // Resets the byte total and clears the shared results before starting, so the holder never
        // mixes an old list with a new scan. Calls made while a scan is running, or before
        // initData creates the scanner, are ignored.
        if (apkScanner != null && !apkScanning) {
            size = 0;
            ApkScanResultHolder.getInstance().setResults(null);
            apkScanner.startScan();
            apkScanning = true;
        }
    }

    /**
     * Implemented by the host to act on module taps. The right module also receives whether it
     * currently shows APK cleaning or the CPU cooler.
     */
    public interface ModuleClickListener {
        void onMiddleModuleClick(View view);

        void onRightModuleClick(View view, boolean showApkClean);

        void onLeftModuleClick(View view);
    }
}
