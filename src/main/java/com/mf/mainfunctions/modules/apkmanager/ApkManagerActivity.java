/*
 * Lists APK files with their sizes and deletes the ones the user checks. Results cached in
 * ApkScanResultHolder are shown at once; otherwise a scan runs, and its results are stored there
 * and shown on the UI thread. apks and rows are parallel lists, so row i describes apks.get(i),
 * and deleteChecked() relies on this. After deleting, the remaining files are written back, so the
 * next visit shows them without rescanning.
 */
package com.mf.mainfunctions.modules.apkmanager;

import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.b.common.util.FileSizeFormatter;
import com.cc.base.BaseActivity;
import com.rainbow.wifi.speed.R;
import com.v.junk.JunkApkScanner;

import dl.apk.ApkInfo;
import dl.apkcache.ApkScanResultHolder;
import dl.apkscan.ApkScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The APK files of the last APK scan (scanning first if there is none); the checked ones are deleted. */
public class ApkManagerActivity extends BaseActivity {

    /**
     * Kept in the same order and length as rows.
     */
    private final List<ApkInfo> apks = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView lvItems;
    private TextView tvResult;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_func;
    }

    @Override
    protected void initWidget() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.func_apk_manager);
        tvResult = findViewById(R.id.tv_result);
        lvItems = findViewById(R.id.lv_items);
        // Multiple choice mode is what lets isItemChecked() report which rows to delete.
        lvItems.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows);
        lvItems.setAdapter(adapter);
        Button action = findViewById(R.id.btn_action);
        action.setText(R.string.func_delete);
        action.setOnClickListener(v -> deleteChecked());
    }

    @Override
    protected void initData() {
        List<ApkInfo> results = ApkScanResultHolder.getInstance().getResults();
        // null means no results are stored yet. An empty list is a finished scan that found
        // nothing, and it is shown as is.
        if (results != null) {
            show(results);
            return;
        }
        tvResult.setText(R.string.func_scanning);
        ApkScanner scanner = new ApkScanner(this);
        // Progress callbacks are ignored; only the end of the scan changes the screen.
        scanner.setCallback(new JunkApkScanner.ApkScanCallback() {
            @Override
            public void onProgress(long totalByte) {
            }

            @Override
            public void onFileScanned(int apkCount, String filePath, int position, int totalApkCount, long apkSize) {
            }

            @Override
            public void onScanFinished(List<ApkInfo> list) {
                // The results are stored from the scanner's callback thread, and only the view
                // update is posted to the UI thread.
                ApkScanResultHolder.getInstance().setResults(list);
                runOnUiThread(() -> show(list));
            }

            @Override
            public void onCancelled() {
                // A cancelled scan shows an empty list but stores nothing, so the next visit scans
                // again.
                runOnUiThread(() -> show(new ArrayList<>()));
            }
        });
        scanner.startScan();
    }

    private void show(List<ApkInfo> list) {
        apks.clear();
        apks.addAll(list);
        rows.clear();
        long total = 0;
        for (ApkInfo apk : apks) {
            // Each row is the label and formatted size from a string resource, a line break, then
            // the file's path.
            rows.add(getString(R.string.func_item_size, apk.getLabel(), format(apk.getSize())) + "\n" + apk.getPath());
            // Sums the sizes for the summary; for example, files of 3 MB and 5 MB give a total of
            // 8 MB.
            total += apk.getSize();
        }
        adapter.notifyDataSetChanged();
        tvResult.setText(getString(R.string.func_apks_found, apks.size(), format(total)));
    }

    private void deleteChecked() {
        long freed = 0;
        // Walks from the end, so removing index i does not shift the indexes still to be checked.
        // A checked file whose delete() fails stays listed and adds nothing to freed.
        for (int i = apks.size() - 1; i >= 0; i--) {
            if (lvItems.isItemChecked(i) && new File(apks.get(i).getPath()).delete()) {
                freed += apks.remove(i).getSize();
                rows.remove(i);
            }
        }
        // The checked positions refer to the rows before removal, so they are cleared.
        lvItems.clearChoices();
        adapter.notifyDataSetChanged();
        // A copy is stored, so later changes to apks do not alter the held list.
        ApkScanResultHolder.getInstance().setResults(new ArrayList<>(apks));
        tvResult.setText(getString(R.string.func_freed, format(freed)));
    }

    private String format(long bytes) {
        return FileSizeFormatter.format(this, bytes);
    }
}
