package com.wl.wifilib.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.wifilib.R;

public final class MainModuleVH extends RecyclerView.ViewHolder {
    private final LinearLayout llModuleItem;
    private final ImageView iv;
    private final TextView tv;
    private final ImageView ivCount;

    public MainModuleVH(View itemView) {
        super(itemView);
        View child = itemView.findViewById(R.id.ll_module_item);
        this.llModuleItem = (LinearLayout)child;
        child = itemView.findViewById(R.id.iv);
        this.iv = (ImageView)child;
        child = itemView.findViewById(R.id.tv);
        this.tv = (TextView)child;
        child = itemView.findViewById(R.id.iv_remind_count);
        this.ivCount = (ImageView)child;
    }

    public final ImageView getIv() {
        return this.iv;
    }

    public final ImageView getIvCount() {
        return this.ivCount;
    }

    public final LinearLayout getLlModuleItem() {
        return this.llModuleItem;
    }

    public final TextView getTv() {
        return this.tv;
    }
}
