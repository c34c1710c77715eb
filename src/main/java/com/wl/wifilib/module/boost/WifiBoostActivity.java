/*
 * Shows the Wi-Fi name from the intent, runs boost synchronously during widget setup and shows its
 * count through a plural string. boost walks every launcher activity and, for each other app's
 * package holding INTERNET, asks the system to kill its background processes.
 */
package com.wl.wifilib.module.boost;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mf.mainfunctions.base.BaseFuncActivity;
import com.vallelia.cleaner.StringDecoder;
import com.zennora.wifilib.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Wi-Fi boost: frees the connection for this phone's foreground use by stopping the background processes of
 * the other apps that may use the network (the INTERNET permission); shows how many were stopped.
 */
public class WifiBoostActivity extends BaseFuncActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.wf_activity_wifi_boost;
    }

    @Override
    protected void initWidget() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.txt_wifi_name)).setText(getIntent().getStringExtra(StringDecoder.decode("")));
        int stopped = boost();
        ((TextView) findViewById(R.id.tv_boost_result)).setText(
                getResources().getQuantityString(R.plurals.wf_boost_result, stopped, stopped));
    }

    private int boost() {
        PackageManager pm = getPackageManager();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> stopped = new HashSet<>();
        // Example: launcher entries from A, A, B and this app, where A holds INTERNET and B does
        // not, give one kill request for A and a count of 1. The set stops a package with several
        // launcher entries from being counted twice.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            if (!pkg.equals(getPackageName()) && !stopped.contains(pkg)
                    && pm.checkPermission(Manifest.permission.INTERNET, pkg) == PackageManager.PERMISSION_GRANTED) {
                // Requires the KILL_BACKGROUND_PROCESSES permission; the count is of packages
                // asked, not of processes that actually ended.
                am.killBackgroundProcesses(pkg);
                stopped.add(pkg);
            }
        }
        return stopped.size();
    }
}
