/*
 * Checks every non-system app other than this one and lists those the package manager reports with
 * no installing package. Each listed row shows the app's label and package name. A result line
 * gives the number of apps checked and the number listed. All the work runs once, in initData() on
 * the main thread, when the screen is created.
 */
package com.mf.mainfunctions.modules.antivirus;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.base.BaseActivity;
import com.rainbow.wifi.speed.R;

import java.util.ArrayList;
import java.util.List;

/** Scans the installed apps and lists those that no app store installed (sideloaded). */
public class AntiVirusActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_func;
    }

    @Override
    protected void initWidget() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.func_anti_virus);
        // This screen has no action, so the shared layout's button is hidden.
        findViewById(R.id.btn_action).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        PackageManager pm = getPackageManager();
        List<String> found = new ArrayList<>();
        int scanned = 0;
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // Skipped entries, such as system apps, apps without ApplicationInfo and this app, are
            // not counted in scanned.
            if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(getPackageName())) {
                continue;
            }
            scanned++;
            // A null installer is what marks an app as found. For example, 40 apps checked with 3
            // of them having no installer gives a result of 40 and 3.
            if (pm.getInstallerPackageName(info.packageName) == null) {
                found.add(pm.getApplicationLabel(app) + "\n" + info.packageName);
            }
        }
        ((ListView) findViewById(R.id.lv_items)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, found));
        ((TextView) findViewById(R.id.tv_result)).setText(getString(R.string.func_virus_result, scanned, found.size()));
    }
}
