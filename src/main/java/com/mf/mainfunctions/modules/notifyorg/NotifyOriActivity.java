package com.mf.mainfunctions.modules.notifyorg;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.base.BaseActivity;
import com.rainbow.wifi.speed.R;

import java.util.ArrayList;
import java.util.List;

/** The notifications the app can see (its own), cleared on a tap. */
public class NotifyOriActivity extends BaseActivity {

    private final List<String> titles = new ArrayList<>();
    private TextView tvResult;
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_func;
    }

    @Override
    protected void initWidget() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.func_notify_org);
        tvResult = findViewById(R.id.tv_result);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        ((ListView) findViewById(R.id.lv_items)).setAdapter(adapter);
        Button action = findViewById(R.id.btn_action);
        action.setText(R.string.func_clear);
        action.setOnClickListener(v -> clearAll());
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            for (StatusBarNotification sbn : nm.getActiveNotifications()) {
                CharSequence title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
                titles.add(title != null ? title.toString() : sbn.getPackageName());
            }
        }
        adapter.notifyDataSetChanged();
        tvResult.setText(getString(R.string.func_notifications, titles.size()));
    }

    private void clearAll() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        int cleared = titles.size();
        titles.clear();
        adapter.notifyDataSetChanged();
        tvResult.setText(getString(R.string.func_cleared, cleared));
    }
}
