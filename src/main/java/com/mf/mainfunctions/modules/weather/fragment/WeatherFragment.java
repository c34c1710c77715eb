/*
 * Weather screen acting as the view side of WeatherPresenter. findView binds the views, list
 * adapter and refresh animation. A load starts in processLogic only when the host is
 * WeatherActivity; otherwise it starts from setUserVisibleHint once the views exist. The presenter
 * reports back through showLiveWeather, showForecastWeather and showNoData, while location
 * failures arrive as EventMessage events on onLocationErr and lead to an inline error panel or a
 * dialog. Location permission (request code 100) and the location settings screen both end in
 * requestWeather when they succeed. Event registration in onViewCreated is paired with
 * unregistration in onDestroyView.
 */
package com.mf.mainfunctions.modules.weather.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CommItemDecoration;
import com.b.common.util.DateFormatter;
import com.vallelia.cleaner.StringDecoder;
import com.mf.mainfunctions.R;
import com.mf.mainfunctions.base.BaseModuleMVPFragment;
import com.mf.mainfunctions.modules.weather.WeatherActivity;
import com.mf.mainfunctions.modules.weather.WeatherAdapter;

import dl.common.AppContextHolder;
import dl.stats.EventReporter;
import dl.common.NotificationData;
import dl.config.ConfigManager;
import app.dialog.ConfirmDialog;
import dl.event.EventBus;
import dl.event.EventMessage;
import app.model.RecordItem;
import app.model.RecordList;
import dl.presenter.WeatherPresenter;
import dl.session.UserSession;
import dl.util.PermissionUtils;
import dl.util.WeatherUtils;
import dl.view.WeatherView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherFragment extends BaseModuleMVPFragment<WeatherPresenter> implements WeatherView, View.OnClickListener {
    private static final String TAG = null;
    private TextView tvLocalName;
    private TextView tvWeather;
    private TextView tvTemp;
    private RelativeLayout rlWindWrapper;
    private TextView tvWindDirection;
    private RecyclerView rvFutureWeather;
    private FrameLayout flNoData;
    private TextView tvNoData;
    private Button tvLocationPerm;
    private ImageView ivWeather;
    private ImageView iconWind;
    private ImageView iconWet;
    private TextView tvWet;
    private LinearLayout llLoading;
    private TextView tvLoadingText;
    private ImageView ivSettings;
    private TextView tvTime;
    private LinearLayout llLocationError;
    private Button btnOpenLocation;
    private ImageView ivRefresh;
    private FrameLayout flRefresh;
    private ImageView ivBack;
    private WeatherAdapter adapter;
    /**
     * Becomes true at the end of findView; setUserVisibleHint only loads once it is set, so the
     * views exist.
     */
    private boolean isInit;
    /**
     * Set by processLogic for WeatherActivity hosts and by setUserVisibleHint; showLocationDialog
     * does nothing while it is false.
     */
    private boolean isVisible;
    /**
     * Created once and reused, so repeated calls show the same Toast instance.
     */
    private Toast toast;
    /**
     * Kept so that showLocationDialog does not open a second dialog while one is showing.
     */
    private ConfirmDialog commonDialog;
    private ObjectAnimator refreshAnim;

    /**
     * The button is hidden only when the permission is granted and location is enabled; either one
     * missing shows it.
     */
    private void setPermissionButton() {
        if (PermissionUtils.hasPermission(getActivity(), PermissionUtils.LOCATION_PERMISSION) && PermissionUtils.isLocationEnabled()) {
            tvLocationPerm.setVisibility(View.GONE);
        } else {
            tvLocationPerm.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ShowToast")
    private void showLocationDialog() {
        if (getActivity() == null) {
            return;
        }
        if (!isVisible)
            return;
        // Loading is hidden before the early returns below, so the overlay goes away even when no
        // dialog is shown.
        hideLoading();
        if (commonDialog != null && commonDialog.isShowing()) {
            return;
        }
        // With permission and location both available, a toast is shown instead of the dialog,
        // because the dialog's actions could not change anything.
        if (PermissionUtils.hasPermission(getActivity(), PermissionUtils.LOCATION_PERMISSION) && PermissionUtils.isLocationEnabled()) {
            if (toast == null) {
                toast = Toast.makeText(getActivity(), StringDecoder.decode(""), Toast.LENGTH_SHORT);
            }
            toast.show();
            return;
        }
        commonDialog = new ConfirmDialog(getActivity());
        commonDialog.setPositiveText(getString(R.string.open_now));
        commonDialog.setNegativeText(R.string.cancel);
        commonDialog.setTitle(getString(R.string.update_weather_err));
        commonDialog.setMessage(R.string.need_location_permission);
        commonDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onPositiveClick() {
                commonDialog.dismiss();
                // Permission is asked for first; the settings screen opens only when permission is
                // already held and location is off.
                if (!PermissionUtils.hasPermission(getActivity(), PermissionUtils.LOCATION_PERMISSION)) {
                    requestPermissions(PermissionUtils.LOCATION_PERMISSION, 100);
                } else if (!PermissionUtils.isLocationEnabled()) {
                    PermissionUtils.openLocationSettings(WeatherFragment.this);
                }
            }

            @Override
            public void onNegativeClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }


    @Override
    protected void findView(View view, Bundle savedInstanceState) {
        tvLocalName = view.findViewById(R.id.tv_local_name);
        ivWeather = view.findViewById(R.id.iv_weather);
        tvWeather = view.findViewById(R.id.tv_weather);
        tvTemp = view.findViewById(R.id.tv_temp);
        rlWindWrapper = view.findViewById(R.id.rl_wind_wrapper);
        iconWind = view.findViewById(R.id.icon_wind);
        tvWindDirection = view.findViewById(R.id.tv_wind_direction);
        iconWet = view.findViewById(R.id.icon_wet);
        tvLocationPerm = view.findViewById(R.id.tv_location_perm);
        rvFutureWeather = view.findViewById(R.id.rv_future_weather);
        tvWet = view.findViewById(R.id.tv_wet);
        flNoData = view.findViewById(R.id.fl_no_data);
        tvNoData = view.findViewById(R.id.tv_no_data);
        llLoading = view.findViewById(R.id.ll_loading);
        tvLoadingText = view.findViewById(R.id.tv_loading_text);
        ivSettings = view.findViewById(R.id.iv_settings);
        tvTime = view.findViewById(R.id.tv_update_time);
        llLocationError = view.findViewById(R.id.ll_location_error);
        btnOpenLocation = view.findViewById(R.id.btn_open_location);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        flRefresh = view.findViewById(R.id.fl_refresh);
        ivBack = view.findViewById(R.id.iv_back);


        // The forecast list is vertical, with a 2-wide divider in a color parsed from a string.
        adapter = new WeatherAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvFutureWeather.setLayoutManager(manager);
        rvFutureWeather.addItemDecoration(CommItemDecoration.createVertical(getActivity(), Color.parseColor(StringDecoder.decode("")), 2));
        rvFutureWeather.setAdapter(adapter);

        // 检测定位权限
        setPermissionButton();
        btnOpenLocation.setOnClickListener(this);
        tvLocationPerm.setOnClickListener(this);
        ivSettings.setOnClickListener(this);
        flRefresh.setOnClickListener(this);
        ivBack.setOnClickListener(this);


        isInit = true;

        // 0 to 1800 degrees is five full turns, run at constant speed over 2000 ms.
        refreshAnim = ObjectAnimator.ofFloat(ivRefresh, View.ROTATION, 0, 1800);
        refreshAnim.setInterpolator(new LinearInterpolator());
        refreshAnim.setDuration(2000);
        refreshAnim.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (tvTime != null) {
                    tvTime.setText(DateFormatter.format(System.currentTimeMillis(), StringDecoder.decode("")) + StringDecoder.decode(""));
                }
                Toast.makeText(AppContextHolder.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            }
        });

        View appLabelView = view.findViewById(R.id.app_label);
        // The label is shown only when the intent's int extra equals 220043 and the config flag
        // appLabelShow is true; a missing extra reads as 0, so the label is hidden.
        if (220043 == getActivity().getIntent().getIntExtra(StringDecoder.decode(""), 0)) {
            if (ConfigManager.getInstance().getRulesMatch().appLabelShow) {
                appLabelView.setVisibility(View.VISIBLE);
            } else {
                appLabelView.setVisibility(View.GONE);
            }
        } else {
            appLabelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_weather;
    }

    @Override
    public void hideLoading() {
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when returning from the location settings screen with location now enabled;
        // backing out with it still off does nothing.
        if (requestCode == PermissionUtils.REQUEST_LOCATION_SETTINGS && PermissionUtils.isLocationEnabled()) {
            requestWeather(getString(R.string.update_data));
        }
    }

    @Override
    public void onClick(View v) {
        // Both location buttons follow the same order as the dialog: ask for permission first,
        // then open settings if location is off.
        if (v.getId() == R.id.tv_location_perm || v.getId() == R.id.btn_open_location) {
            if (!PermissionUtils.hasPermission(getActivity(), PermissionUtils.LOCATION_PERMISSION)) {
                requestPermissions(PermissionUtils.LOCATION_PERMISSION, 100);
            } else if (!PermissionUtils.isLocationEnabled()) {
                PermissionUtils.openLocationSettings(this);
            }
        } else if (v.getId() == R.id.fl_no_data) {
            // The panel's click listener is attached in showNoData; a tap reloads only while the
            // no-data text is visible, not while it shows just the location error.
            if (tvNoData.getVisibility() == View.VISIBLE) {
                requestWeather(getString(R.string.load_weather));
            }
        } else if (v.getId() == R.id.iv_settings) {
            NotificationData data = new NotificationData<>();
            data.setAction(StringDecoder.decode(""));
            // Posted to the default greenrobot bus, not through the EventBus class used for
            // registration.
            org.greenrobot.eventbus.EventBus.getDefault().post(data);
        } else if (v.getId() == R.id.fl_refresh) {
            // Taps during a running spin are ignored, so each spin matches one request.
            if (refreshAnim.isRunning()) {
                return;
            }
            requestWeather(getString(R.string.update_data));
            refreshAnim.start();
        } else if (v.getId() == R.id.iv_back) {
            if (getActivity() == null)
                return;
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes onViewCreated's registration and detaches the presenter, so no results or events
        // reach views that are gone.
        mPresenter.detachView();
        EventBus.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationErr(EventMessage event) {
        // A failed lookup shows the retry panel; codes other than the two handled here are
        // ignored.
        if (event.getCode() == WeatherPresenter.LOOKUP_FAILED) {
            showNoData();
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (event.getCode() == WeatherPresenter.LOCATION_UNAVAILABLE) {
            // Without a current user the inline location error panel is shown; with one, the
            // dialog is shown instead.
            if (UserSession.getInstance().getCurrentUser() == null) {
                hideLoading();
                flNoData.setVisibility(View.VISIBLE);
                llLocationError.setVisibility(View.VISIBLE);
                EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                // 弹窗提示开启定位
                showLocationDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the code used by both request sites. Denial does nothing; once granted, the
        // settings screen opens if location is still off, otherwise weather reloads.
        if (requestCode == 100) {
            if (PermissionUtils.hasPermission(getActivity(), PermissionUtils.LOCATION_PERMISSION)) {
                if (!PermissionUtils.isLocationEnabled()) {
                    PermissionUtils.openLocationSettings(this);
                } else {
                    requestWeather(getString(R.string.update_data));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the button reflects permission or settings changes made while
        // away.
        setPermissionButton();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The status bar is fitted before super.onViewCreated, and the event registration comes
        // after it.
        fitStatusBar(view);
        super.onViewCreated(view, savedInstanceState);
        EventBus.register(this);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Only a WeatherActivity host loads at once and shows the back button; other hosts wait
        // for setUserVisibleHint.
        if (getActivity() instanceof WeatherActivity) {
            isVisible = true;
            requestWeather(getString(R.string.load_weather));
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * 加载天气数据
     */
    public void requestWeather(String message) {
        // The loading overlay shows the given message, and the error and no-data text are cleared
        // before the presenter is asked to load.
        showLoading(message);
        llLocationError.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        EventReporter.report(StringDecoder.decode(""));
        mPresenter.loadWeather();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // The isInit guard stops a load before findView has run; this path shows no loading
        // overlay, unlike requestWeather.
        if (isVisibleToUser && isInit) {
            mPresenter.loadWeather();
            EventReporter.report(StringDecoder.decode(""));
        }
    }

    @Override
    public void showForecastWeather(RecordList recordList) {
        hideLoading();
        // A null list only reports an event and leaves the panels as they were; loading is hidden
        // in both cases.
        if (null != recordList) {
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
            flNoData.setVisibility(View.GONE);
            adapter.setData(recordList);
            adapter.notifyDataSetChanged();
        } else {
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    @SuppressLint("")
    public void showLiveWeather(RecordItem item) {
        flNoData.setVisibility(View.GONE);
        hideLoading();
        // The location line joins the item's key and value with a space.
        tvLocalName.setText(item.key + " " + item.value);
        tvTemp.setText(item.weather.temperature + StringDecoder.decode(""));
        tvWindDirection.setText(item.weather.windDirection + StringDecoder.decode("") + item.weather.windPower);
        tvWeather.setText(item.weather.weatherType);
        tvWet.setText(getString(R.string.weather_wet, item.weather.humidity));
        // The icon is chosen by weather type, and the wind icon is rotated by a value derived from
        // the wind direction.
        ivWeather.setImageResource(WeatherUtils.getWeatherIcon(item.weather.weatherType));
        iconWind.setRotation(WeatherUtils.getWindRotation(item.weather.windDirection));
        // While the refresh spin is running, the time is not set here; onAnimationEnd sets it when
        // the spin finishes.
        if (refreshAnim != null && !refreshAnim.isRunning()) {
            tvTime.setText(DateFormatter.format(System.currentTimeMillis(), StringDecoder.decode("")) + StringDecoder.decode(""));
        }
    }

    @Override
    public void showLoading(String loadingText) {
        tvLoadingText.setText(loadingText);
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        hideLoading();
        flNoData.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.VISIBLE);
        // Attaching the listener here makes the panel a retry button only after a no-data result.
        flNoData.setOnClickListener(this);
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    protected WeatherPresenter bindPresenter() {
        // The presenter is built with the host activity.
        return new WeatherPresenter(getActivity());
    }

}
