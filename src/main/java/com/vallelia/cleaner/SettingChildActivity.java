/*
 * Shows a nested settings page whose title and entries come from the launching intent. initWidget
 * fits the toolbar to the status bar and makes its navigation icon close the page. initData sets
 * the title and attaches a SettingAdapter over the list carried in the intent. Both hooks use
 * toolbar and recyclerView, so the binding must be in place before either one runs.
 */
package com.vallelia.cleaner;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.b.common.manager.SettingBean;
import com.cc.base.BaseActivity;
import com.cc.setting.SettingAdapter;
import com.rainbow.wifi.speed.R;

import java.util.List;

public class SettingChildActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent, the page keeps its layout defaults: no title from the intent and no
        // adapter.
        if (intent != null) {
            toolbar.setTitle(intent.getStringExtra(StringDecoder.decode("")));
            // At run time the cast checks only for List, so an extra that is not a list throws
            // here, while wrong element types show up later. A missing extra passes null to
            // SettingAdapter.
            List<SettingBean> settingList = (List<SettingBean>) intent.getSerializableExtra(StringDecoder.decode(""));
            SettingAdapter settingAdapter = new SettingAdapter(this, settingList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(settingAdapter);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_setting_child;
    }

    @Override
    protected void initWidget() {
        fitStatusBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
