/*
 * Shows the current WiFi state, a list of nearby networks and three feature tiles, and can put a
 * rewarded ad in front of the speed test. onViewCreated binds views in initView, then initData
 * creates the WifiViewModel and observes its WifiListResource. Each emission goes to
 * handleResource for the list and the no-WiFi panel, and to the observer for the header, the tiles
 * and the click targets. onStart loads a native banner ad and refreshes the list; onResume may
 * start an APK scan, whose callback adds file sizes into the shared size field and then updates
 * the right tile. Tile clicks are passed to a ModuleClickListener that the host sets.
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
import com.v.junk.JunkApkScanner;
import com.zennora.wifilib.R;
import com.wl.wifilib.base.BaseWifiFragment;
import com.wl.wifilib.module.boost.WifiBoostActivity;
import com.wl.wifilib.module.main.adapter.WifiAdapter;
import com.wl.wifilib.module.speedtest.SpeedTestActivity;
import com.wl.wifilib.module.wifidetail.WifiDetailActivity;
import com.wl.wifilib.view.WifiSignalView;

import dl.adlog.AdLogger;
import dl.apk.ApkInfo;
import dl.apkcache.ApkScanResultHolder;
import dl.apkscan.ApkScanner;
import dl.config.AppConfig;
import app.dialog.ConfirmDialog;
import dl.prefs.PrefsStore;
import dl.resource.Resource;
import dl.result.WifiListResource;
import dl.stats.EventReporter;
import app.wifi.util.WifiHelper;
import dl.wifimodel.WifiNetwork;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WifiBakFragment extends BaseWifiFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = StringDecoder.decode("");

    /**
     * PrefsStore key read by isTimeToReward; the value stored under it is compared with a date
     * string from DateFormatter.
     */
    private final static  String LAST_REWARD_SHOW_DATE = StringDecoder.decode("");

    private TextView tvWifiName;
    private WifiAdapter wifiAdapter;

    /**
     * Receiver for the three tile clicks, supplied by the host. onClick checks it for null, so
     * tile taps do nothing until setOnModuleClickListener has been called.
     */
    private ModuleClickListener onModuleClickListener;


    private View rlTop;
    private RecyclerView rvWifi;
    private RelativeLayout rlBoostWrapper;
    private WifiSignalView wifiSignalView;
    private LinearLayout llNoWifi;
    private TextView noWifiMain;
    private TextView noWifiSub;
    private Button btnOpenWifi;
    private Button btnWifiBoost;
    private RelativeLayout rlNetSpeed;
    private TextView tvQuality;
    private TextView tvWifiState;
    private TextView tvPhoneName;
    private LinearLayout llFuncWrapper;
    private TextView tvSpeedDesc;

    private SwipeRefreshLayout refreshLayout;

    private WifiViewModel viewModel;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. The scan callback uses it to run showApkModule on that thread.
     */
    private final Handler handler = new Handler();
    private View flLeft;
    private View flMiddle;
    private View flRight;
    /**
     * SSID from the last SUCCESS emission that had a network while WiFi was enabled. It is passed
     * to WifiBoostActivity and stays null until such an emission arrives.
     */
    private String wifiName;


    /**
     * Built on the first showRewardDialog call and reused on every later call.
     */
    private ConfirmDialog dialog;
    private FrameLayout mBannerAdContainer;
    private NativeAdLoader mNativeAdLoader;
    private NativeAdLoader.NativeAdScene mNativeAdScene;
    private ApkScanner apkScanner;

    /**
     * Running total, in bytes, of the APK sizes reported by onFileScanned during the current scan.
     * scanApks sets it back to zero before each scan.
     */
    private long size = 0;
    /**
     * True when the last finished scan reported a total above zero; onClick forwards it to
     * onRightModuleClick.
     */
    private boolean showApkClean;

    /**
     * onFileScanned adds each file's size to the total. onScanFinished stores the list, records
     * the time and shows the result. onCancelled only clears the busy flag.
     */
    private final JunkApkScanner.ApkScanCallback apkScanCallback = new JunkApkScanner.ApkScanCallback() {
        @Override
        public void onScanFinished(List<ApkInfo> apkList) {
            apkScanning = false;

            // Set only when a scan finishes, not when it is cancelled, so a cancelled scan does
            // not hold back the next scan in onResume.
            lastScanApkTime = System.currentTimeMillis();
            ApkScanResultHolder.getInstance().setResults(apkList);
            // Posted through handler so that the tile update runs on the handler's looper thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reads the size field, which now holds the sum of every onFileScanned call
                    // since scanApks reset it.
                    showApkModule(size);
                }
            });

        }

        @Override
        public void onProgress(long progress) {

        }

        @Override
        public void onFileScanned(int apkCount, String filePath, int position, int totalApkCount, long apkSize) {
            // Example: three files of 1,048,576 bytes each leave size at 3,145,728, so
            // showApkModule later switches the right tile to the APK tile.
            size += apkSize;
        }

        @Override
        public void onCancelled() {
            apkScanning = false;
        }
    };

    /**
     * Updates the list and the no-WiFi panel. The adapter receives the data for every status,
     * including LOADING and ERROR.
     */
    private void handleResource(WifiListResource wifiListResource) {
        List<WifiNetwork> data = wifiListResource.data;


        wifiAdapter.setData(data);

        // On ERROR the button's action depends on the code. Code 11 shows the wf_no_permission
        // texts and retries through updateWifi. Code 12 shows the WiFi-closed texts and asks
        // WifiHelper to enable WiFi. Any other code keeps the texts and click listener set by an
        // earlier emission.
        if (wifiListResource.status == Resource.ResourceStatus.ERROR) {

            llNoWifi.setVisibility(View.VISIBLE);
            btnOpenWifi.setVisibility(View.VISIBLE);
            if (wifiListResource.getErrorCode() == 11) {

                noWifiMain.setText(R.string.wf_no_permission);
                noWifiSub.setText(R.string.wf_please_permission);
                btnOpenWifi.setVisibility(View.VISIBLE);
                btnOpenWifi.setOnClickListener((view) -> viewModel.updateWifi());

            } else if (wifiListResource.getErrorCode() == 12) {

                noWifiMain.setText(R.string.wf_wifi_is_closed);
                noWifiSub.setText(R.string.wf_need_open_wifi_to_search_wifi);
                btnOpenWifi.setVisibility(View.VISIBLE);
                btnOpenWifi.setOnClickListener((view) -> WifiHelper.getInstance(getActivity()).enableWifiIfDisabled());

            }

        } else {

            // A non-error result with a null or empty list shows the no-WiFi texts and hides the
            // action button.
            if (data != null && data.size() > 0) {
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
     * Creates the APK scanner and the view model and attaches the observer. It must run after
     * initView, because it writes to tvPhoneName and the observer uses the bound views. Observing
     * with getViewLifecycleOwner stops the updates once the view is destroyed.
     */
    @SuppressLint("")
    private void initData() {

        apkScanner = new ApkScanner(getActivity());
        apkScanner.setCallback(apkScanCallback);

        tvPhoneName.setText(StringDecoder.decode("") + Build.MODEL);


        // NewInstanceFactory builds WifiViewModel through its no-argument constructor. Because the
        // provider is scoped to this fragment, the same instance is returned across configuration
        // changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(WifiViewModel.class);
        viewModel.init(this);
        viewModel.getWifiResource().observe(getViewLifecycleOwner(), new Observer<WifiListResource>() {
            @Override
            public void onChanged(WifiListResource wifiListResource) {
                // The swipe spinner follows the status: it is on only while LOADING and off for
                // every other status.
                refreshLayout.setRefreshing(wifiListResource.status == Resource.ResourceStatus.LOADING);
                handleResource(wifiListResource);


                // SUCCESS with a current network and WiFi enabled shows everything. SUCCESS
                // without a network greys out the header. LOADING clears the header. Every other
                // status falls through to wifiIsClosed.
                if (wifiListResource.status == Resource.ResourceStatus.SUCCESS) {


                    if (wifiListResource.getNetwork() != null) {

                        if (WifiHelper.getInstance(getActivity()).isWifiEnabled()) {

                            wifiName = wifiListResource.getNetwork().getSsid();

                            tvWifiName.setText(StringDecoder.decode("") + wifiListResource.getNetwork().getSsid());
                            tvWifiState.setText(StringDecoder.decode(""));
                            tvQuality.setText(wifiListResource.getNetwork().getSignalLabel());
                            wifiSignalView.setWifiColor(ContextCompat.getColor(AppProxy.getContext(), R.color.main_wifi_color));

                            rlBoostWrapper.setVisibility(View.VISIBLE);
                            llFuncWrapper.setVisibility(View.VISIBLE);
                            rlNetSpeed.setVisibility(View.VISIBLE);

                            // The listener captures this emission's wifiListResource, so the
                            // detail screen opens the network from the SUCCESS emission that set
                            // this listener.
                            rlTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Intent intent = new Intent(getActivity(), WifiDetailActivity.class);
                                    intent.putExtra(StringDecoder.decode(""), wifiListResource.getNetwork());
                                    startActivity(intent);

                                }
                            });

                            rlNetSpeed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // While rewardOpen holds, the user goes through the confirm
                                    // dialog and the rewarded ad; otherwise the speed test opens
                                    // directly.
                                    if (rewardOpen()) {
                                        showRewardDialog(wifiListResource);
                                    } else {
                                        Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                                        intent.putExtra(StringDecoder.decode(""), wifiListResource.getNetwork());
                                        startActivity(intent);

                                    }
                                }
                            });

                            // Runs after the tiles have been made visible. If the check reports no
                            // connectivity, the tiles are hidden again and the state text is
                            // replaced.
                            WifiHelper.getInstance(getActivity()).checkInternet(connected -> {
                                if (!connected) {

                                    tvWifiState.setText(StringDecoder.decode(""));

                                    rlBoostWrapper.setVisibility(View.GONE);
                                    llFuncWrapper.setVisibility(View.GONE);
                                    rlNetSpeed.setVisibility(View.GONE);

                                }
                            });

                        } else {
                            wifiIsClosed();
                        }


                    } else {


                        wifiSignalView.setWifiColor(Color.GRAY);
                        tvWifiName.setText(StringDecoder.decode(""));
                        tvWifiState.setText(StringDecoder.decode(""));


                        rlBoostWrapper.setVisibility(View.GONE);
                        llFuncWrapper.setVisibility(View.GONE);
                        rlNetSpeed.setVisibility(View.GONE);


                        // The header gets the tap-to-enable listener only when WiFi is actually
                        // disabled; otherwise rlTop keeps the listener it already had.
                        if (!WifiHelper.getInstance(getActivity()).isWifiEnabled()) {
                            wifiIsClosed();
                        }

                    }


                } else if (wifiListResource.status == Resource.ResourceStatus.LOADING) {

                    tvWifiName.setText(StringDecoder.decode(""));
                    tvWifiState.setText(StringDecoder.decode(""));

                    // Removes the detail listener, so a tap during loading cannot open a stale
                    // network.
                    rlTop.setOnClickListener(null);

                    rlBoostWrapper.setVisibility(View.GONE);
                    llFuncWrapper.setVisibility(View.GONE);
                    rlNetSpeed.setVisibility(View.GONE);

                    wifiSignalView.setWifiColor(Color.GRAY);

                } else {


                    wifiIsClosed();


                }
            }

        });


    }

    /**
     * Puts the header into its disconnected look. Tapping the header then either rescans or calls
     * openWifi. WiFi is checked at tap time, so it is handled correctly even if it was switched on
     * between the emission and the tap.
     */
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

    /**
     * Binds the views and wires the listeners. The same child ids are looked up inside flLeft,
     * flMiddle and flRight, so each of them holds its own copy of the tile layout.
     */
    private void initView(View rootView) {


        refreshLayout = rootView.findViewById(R.id.refresh_layout);

        flLeft = rootView.findViewById(R.id.fl_module_left);
        flMiddle = rootView.findViewById(R.id.fl_module_middle);
        flRight = rootView.findViewById(R.id.fl_module_right);

        rvWifi = rootView.findViewById(R.id.rv_wifi_list);
        tvWifiName = rootView.findViewById(R.id.tv_wifi_name);
        tvPhoneName = rootView.findViewById(R.id.tv_phone_name);
        tvWifiState = rootView.findViewById(R.id.tv_wifi_state);
        rlTop = rootView.findViewById(R.id.rl_top);
        rlBoostWrapper = rootView.findViewById(R.id.rl_boost_wrapper);
        wifiSignalView = rootView.findViewById(R.id.wifi_view);

        llNoWifi = rootView.findViewById(R.id.ll_no_wifi);
        noWifiMain = rootView.findViewById(R.id.tv_no_wifi_main);
        noWifiSub = rootView.findViewById(R.id.tv_no_wifi_sub);
        btnOpenWifi = rootView.findViewById(R.id.btn_open_wifi);
        btnWifiBoost = rootView.findViewById(R.id.btn_wifi_boost);
        rlNetSpeed = rootView.findViewById(R.id.rl_net_speed);
        tvQuality = rootView.findViewById(R.id.tv_quality);
        mBannerAdContainer = rootView.findViewById(R.id.fl_ad);
        llFuncWrapper = rootView.findViewById(R.id.ll_fun_wrapper);
        tvSpeedDesc = rootView.findViewById(R.id.tv_speed_test);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWifi.setLayoutManager(linearLayoutManager);

        wifiAdapter = new WifiAdapter(getActivity());
        rvWifi.setAdapter(wifiAdapter);


        flLeft.setOnClickListener(this);
        flMiddle.setOnClickListener(this);
        flRight.setOnClickListener(this);
        rlBoostWrapper.setOnClickListener(this);
        // The fragment itself listens for clicks and refreshes: onClick dispatches by view id, and
        // onRefresh asks for a new scan.
        refreshLayout.setOnRefreshListener(this);


        // setModuleBackground skips a tile that has no fl_module_wrapper child instead of
        // throwing.
        setModuleBackground(flLeft.findViewById(R.id.fl_module_wrapper));
        setModuleBackground(flMiddle.findViewById(R.id.fl_module_wrapper));
        setModuleBackground(flRight.findViewById(R.id.fl_module_wrapper));


        setModules(flLeft, R.mipmap.icon_junk_clean, StringDecoder.decode(""));

        // The middle tile's icon and label depend on what AppInstallChecker reports, and the check
        // runs once each time the view is created.
        if (AppInstallChecker.isInstalled(StringDecoder.decode(""))) {
            setModules(flMiddle, R.mipmap.icon_wechat_clean, StringDecoder.decode(""));
        } else {
            setModules(flMiddle, R.mipmap.icon_phone_boost, StringDecoder.decode(""));
        }

        // Starting look of the right tile; showApkModule may later replace it with the APK tile.
        setModules(flRight, R.mipmap.icon_cpu_cooler, StringDecoder.decode(""));


    }


    /**
     * True whenever the stored string differs from the current formatted date, including when
     * nothing has been stored yet.
     */
    private boolean isTimeToReward() {
        String last = PrefsStore.getString(LAST_REWARD_SHOW_DATE);
        String now = DateFormatter.format(System.currentTimeMillis());
        return !now.equals(last);
    }

    /**
     * All four conditions must hold. failedTimes only grows, in onAdFailed, so after two failed
     * rewarded loads this returns false for the rest of the fragment's life. Counts of 0 and 1
     * still allow the dialog; a count of 2 does not.
     */
    private boolean rewardOpen() {
        return AdUtils.isAdEnabled() && failedTimes < 2 && isTimeToReward() && AppConfig.INSTANCE.getConfig().getCommon().speedTestVideo;
    }

    private void setModuleBackground(View moduleView) {
        if (moduleView != null) {
            moduleView.setBackgroundResource(R.drawable.wf_ripple_module_left_bg);
        }
    }

    /**
     * The tile must have iv_icon_left and tv_txt_left children; if either is missing, the setter
     * call throws.
     */
    private void setModules(View moduleView, int icon, String label) {

        ((ImageView) moduleView.findViewById(R.id.iv_icon_left)).setImageResource(icon);
        ((TextView) moduleView.findViewById(R.id.tv_txt_left)).setText(label);

    }

    /**
     * Order matters: initView must bind the views before initData reads them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initData();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wf_fragment_wifi, container, false);
    }

    /**
     * Calls the view model's onDestroy as part of the fragment's own destruction. The null check
     * covers a fragment that is destroyed before initData has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    /**
     * Tile clicks are only forwarded to the listener. The right tile also passes showApkClean, so
     * the host can tell which tool the tile currently shows.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.fl_module_left) {

            if (onModuleClickListener != null) {
                onModuleClickListener.onLeftModuleClick(view);
            }


        } else if (view.getId() == R.id.fl_module_middle) {


            if (onModuleClickListener != null) {
                onModuleClickListener.onMiddleModuleClick(view);
            }


        } else if (view.getId() == R.id.fl_module_right) {


            if (onModuleClickListener != null) {
                onModuleClickListener.onRightModuleClick(view, showApkClean);
            }

        } else if (view.getId() == R.id.rl_boost_wrapper) {
            // wifiName may be null if no connected network has been seen yet.
            Intent intent = new Intent(getActivity(), WifiBoostActivity.class);
            intent.putExtra(StringDecoder.decode(""), wifiName);
            startActivity(intent);
        }

    }

    public void setOnModuleClickListener(ModuleClickListener onModuleClickListener) {
        this.onModuleClickListener = onModuleClickListener;
    }


    /**
     * Also called from onStart. Pulling down the list sends the same updateWifi request.
     */
    @Override
    public void onRefresh() {
        viewModel.updateWifi();
    }

    /**
     * Each start reloads the banner, refreshes the list only when both checked permissions are
     * granted, and resets the speed-test label. The label is reset because rewardOpen can change
     * between starts, through the date, the failure count or the config.
     */
    @Override
    public void onStart() {
        super.onStart();

        loadNativeAd();


        if (ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {

            onRefresh();

        }


        if (rewardOpen()) {
            tvSpeedDesc.setText(StringDecoder.decode(""));
        } else {
            tvSpeedDesc.setText(StringDecoder.decode(""));
        }
    }

    /**
     * Rewarded ad request, built once in showRewardVideo together with its source and reused for
     * later loads.
     */
    private InterstitialAdSource.InterstitialAdRequest mZpAdScene;
    private InterstitialAdSource mZpRewardLoader;
    /**
     * Latest resource passed to showRewardDialog. The dialog and ad listeners are created only
     * once, so they read this field instead of a captured parameter; that way they open the speed
     * test for the most recent network.
     */
    private WifiListResource rewardResource;

    /**
     * The positive button starts the rewarded ad, and the negative button only dismisses the
     * dialog. Each showing and each choice is reported through EventReporter.
     */
    private void showRewardDialog(WifiListResource wifiListResource) {
        rewardResource = wifiListResource;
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

        dialog.show();
        EventReporter.report(StringDecoder.decode(""));
    }

    /**
     * Loads a rewarded ad and shows it once it is prepared. The speed test opens after a reward or
     * after a failed load; skipping or closing the ad without a reward leaves the user on this
     * screen.
     */
    private void showRewardVideo(WifiListResource wifiListResource) {

        AdLogger.logEvent(StringDecoder.decode(""));

        if (mZpRewardLoader == null) {
            mZpRewardLoader = AdSourceFactory.createInterstitialSource(StringDecoder.decode(""));
            mZpAdScene = new InterstitialAdSource.InterstitialAdRequest.InterstitialAdRequestBuilder(new InterstitialAdListener() {
                @Override
                public void onAdImpressed() {


                    AdLogger.logImpression(StringDecoder.decode(""));
                }

                @Override
                public void onAdClicked() {


                }

                @Override
                public void onAdFailed() {

                    AdLogger.logEvent(StringDecoder.decode(""));
                    // Counts toward the limit of two in rewardOpen. The speed test still opens, so
                    // a failed ad does not block it.
                    failedTimes++;
                    Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
                    intent.putExtra(StringDecoder.decode(""), rewardResource.getNetwork());
                    startActivity(intent);

                }

                @Override
                public void onAdPrepared() {
                    if (mZpRewardLoader != null) {
                        mZpRewardLoader.show(getActivity(), null);
                    }
                }

                @Override
                public void onAdRewarded() {


                    // Stores the current formatted date in PrefsStore when the reward is granted,
                    // before the speed test opens.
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
                    return null;
                }

                @Nullable
                @Override
                public String getChanceValue() {
                    return null;
                }
            }).build();
            // The request is attached only once; each later call just calls load again with the
            // same request.
            mZpRewardLoader.setRequest(mZpAdScene);

        }
        mZpRewardLoader.load(getActivity());
    }


    /**
     * Implemented by the host. hasApk is true when the last APK scan found a total above zero.
     */
    public interface ModuleClickListener {
        void onMiddleModuleClick(View view);

        void onRightModuleClick(View view, boolean hasApk);

        void onLeftModuleClick(View view);
    }

    /**
     * Builds the banner loader and its scene on first use. Every call, including the one from each
     * onStart, then sets the scene and loads again.
     */
    public void loadNativeAd() {
        if (mNativeAdLoader == null) {

            mNativeAdLoader = AdSourceFactory.createNativeLoader(StringDecoder.decode(""));
            mNativeAdScene = new NativeAdLoader.NativeAdScene.Builder(new NativeAdListener() {
                @Override
                public void onAdImpressed() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdFailed() {
                }

                @Override
                public void onAdPrepared() {
                    // When showAd returns false, the container is hidden so that no empty slot is
                    // left.
                    if (!mNativeAdLoader.showAd(getActivity(), mBannerAdContainer)) {
                        if (mBannerAdContainer != null) {
                            mBannerAdContainer.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAdClosed() {
                    if (mBannerAdContainer != null) {
                        mBannerAdContainer.setVisibility(View.GONE);
                    }
                }

            }, new NativeAdStrategy() {
                @NonNull
                @Override
                public String getAdPositionTag() {
                    return StringDecoder.decode("");
                }

                @Override
                public int getAdRequestAcceptedAdHeightInDp() {
                    // The requested ad height is 64 dp; the width comes from
                    // DimenUtils.getAdWidthDp.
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
     * Starts at zero, so the first onResume with both permissions granted always scans.
     */
    private long lastScanApkTime = 0;

    @Override
    public void onResume() {
        super.onResume();


        // Rescan at most once every ten minutes
        if (System.currentTimeMillis() - lastScanApkTime > TimeUnit.MINUTES.toMillis(10)) {
            // Example: a scan that finishes at time T blocks a resume at T plus 5 minutes, because
            // 300,000 ms is not more than 600,000 ms. A resume at T plus 11 minutes passes, and
            // the scan still needs both permissions.
            if (ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                scanApks();
            }
        }

    }

    /**
     * Public, so the host can also start a scan. It returns without doing anything before initData
     * has created the scanner or while a scan is running. The total and the cached results are
     * cleared before the start, so sizes from two scans are never added together.
     */
    public void scanApks() {
        if (apkScanner == null || apkScanning) return;
        size = 0;

        ApkScanResultHolder.getInstance().setResults(null);
        apkScanner.startScan();
        apkScanning = true;
    }

    /**
     * Busy flag: scanApks sets it, and the callback clears it on finish or cancel.
     */
    boolean apkScanning = false;


    private int failedTimes = 0;

    /**
     * Example: a size of 0 sets showApkClean to false and shows the CPU tile with the size text
     * INVISIBLE, which keeps its space in the layout. Any positive size shows the APK tile with
     * the size formatted by FileSizeFormatter.
     */
    private void showApkModule(long size) {
        showApkClean = size > 0;
        TextView tvSize = flRight.findViewById(R.id.tv_size);
        if (size > 0) {
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText(FileSizeFormatter.format(AppProxy.getContext(), size));
            setModules(flRight, R.mipmap.icon_apk_clean, StringDecoder.decode(""));
        } else {
            tvSize.setVisibility(View.INVISIBLE);
            setModules(flRight, R.mipmap.icon_cpu_cooler, StringDecoder.decode(""));
        }
    }
}
