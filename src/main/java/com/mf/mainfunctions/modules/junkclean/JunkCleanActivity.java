package com.mf.mainfunctions.modules.junkclean;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.b.common.util.FileSizeFormatter;
import com.cc.base.BaseActivity;
import com.ralvanix.bean.junkclean.JunkFile;
import com.ralvanix.bean.junkclean.JunkGroup;
import com.rainbow.wifi.speed.R;

import dl.circleanim.WaveCircleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Finds cache, log and temporary files, shows each group's size and deletes the checked groups. */
public class JunkCleanActivity extends BaseActivity {

    private final List<JunkGroup> groups = new ArrayList<>();
    private ArrayAdapter<JunkGroup> adapter;
    private ListView lvItems;
    private TextView tvResult;
    private Button btnClean;
    private WaveCircleView waveView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_func;
    }

    @Override
    protected void initWidget() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.func_junk_clean);
        tvResult = findViewById(R.id.tv_result);
        lvItems = findViewById(R.id.lv_items);
        lvItems.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<JunkGroup>(this, android.R.layout.simple_list_item_multiple_choice, groups) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                JunkGroup group = getItem(position);
                row.setText(getString(R.string.func_item_size, group.getName(), format(group.getTotalSize())));
                row.setCompoundDrawablesWithIntrinsicBounds(group.getIcon(), null, null, null);
                return row;
            }
        };
        lvItems.setAdapter(adapter);
        btnClean = findViewById(R.id.btn_action);
        btnClean.setText(R.string.func_clean);
        btnClean.setEnabled(false);
        btnClean.setOnClickListener(v -> clean());
        waveView = new WaveCircleView(this);
        FrameLayout circle = findViewById(R.id.fl_circle);
        circle.addView(waveView.getView());
        circle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        tvResult.setText(R.string.func_scanning);
        waveView.startAnimation();
        new Thread(() -> {
            List<JunkGroup> found = scan();
            runOnUiThread(() -> show(found));
        }, "junk-scan").start();
    }

    private List<JunkGroup> scan() {
        List<JunkFile> cache = new ArrayList<>();
        collect(getCacheDir(), false, cache);
        collect(getExternalCacheDir(), false, cache);
        List<JunkFile> temp = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), true, temp);
        temp.removeIf(t -> cache.stream().anyMatch(c -> c.getPath().equals(t.getPath())));
        List<JunkGroup> found = new ArrayList<>();
        found.add(group(R.string.func_junk_cache, cache));
        found.add(group(R.string.func_junk_temp, temp));
        return found;
    }

    private JunkGroup group(int name, List<JunkFile> files) {
        JunkGroup group = new JunkGroup();
        group.setName(getString(name));
        group.setChildren(files);
        return group;
    }

    /** Every file under dir, or with logAndTempOnly only the .log and .tmp files. */
    private static void collect(File dir, boolean logAndTempOnly, List<JunkFile> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collect(child, logAndTempOnly, out);
            } else if (!logAndTempOnly || name.endsWith(".log") || name.endsWith(".tmp")) {
                out.add(new JunkFile(child.getPath(), child.length()));
            }
        }
    }

    private void show(List<JunkGroup> found) {
        if (isDestroyed()) {
            return;
        }
        waveView.stopAnimation();
        groups.clear();
        groups.addAll(found);
        adapter.notifyDataSetChanged();
        long total = 0;
        for (int i = 0; i < groups.size(); i++) {
            lvItems.setItemChecked(i, true);
            total += groups.get(i).getTotalSize();
        }
        tvResult.setText(getString(R.string.func_found, format(total)));
        btnClean.setEnabled(true);
    }

    private void clean() {
        long freed = 0;
        for (int i = 0; i < groups.size(); i++) {
            for (Iterator<JunkFile> it = groups.get(i).getChildren().iterator(); it.hasNext(); ) {
                JunkFile file = it.next();
                file.setChecked(lvItems.isItemChecked(i));
                if (file.isChecked() && new File(file.getPath()).delete()) {
                    freed += file.getCheckedSize();
                    it.remove();
                }
            }
        }
        adapter.notifyDataSetChanged();
        tvResult.setText(getString(R.string.func_freed, format(freed)));
    }

    private String format(long bytes) {
        return FileSizeFormatter.format(this, bytes);
    }

    @Override
    protected void onDestroy() {
        waveView.stopAnimation();
        super.onDestroy();
    }
}
