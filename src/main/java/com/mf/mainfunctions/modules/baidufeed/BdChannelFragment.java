package com.mf.mainfunctions.modules.baidufeed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.mf.mainfunctions.R;
import com.mf.mainfunctions.base.BaseModuleFutureFragment;
import com.mf.mainfunctions.modules.baidufeed.adapter.BdChannelAdapter;

import java.util.ArrayList;
import java.util.List;

/** The news page: Baidu content feed items, a page at a time; the next page loads when the footer shows. */
public class BdChannelFragment extends BaseModuleFutureFragment implements NativeCPUManager.CPUAdListener {

    private final List<IBasicCPUData> items = new ArrayList<>();
    private BdChannelAdapter adapter;
    private LinearLayoutManager layoutManager;
    private NativeCPUManager manager;
    private int nextPage = 1;
    private boolean loading;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_bd_channel;
    }

    @Override
    protected void findView(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rv_bd_channel);
        layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        adapter = new BdChannelAdapter(getActivity());
        adapter.setData(items);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        });
        manager = new NativeCPUManager(getActivity(), this);
        loadNextPage();
    }

    private void loadNextPage() {
        if (!loading) {
            loading = true;
            manager.loadAd(nextPage);
        }
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> page) {
        loading = false;
        nextPage++;
        items.addAll(page);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(String message, int code) {
        loading = false;
    }
}
