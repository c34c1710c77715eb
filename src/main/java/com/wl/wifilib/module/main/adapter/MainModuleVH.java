/*
 * Holds the four views of one wf_item_module tile. They are looked up by id once, when the holder
 * is created, so MainModuleAdapter can restyle them on every bind through the getters without
 * searching the view tree again.
 */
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
        this.llModuleItem = itemView.findViewById(R.id.ll_module_item);
        this.iv = itemView.findViewById(R.id.iv);
        this.tv = itemView.findViewById(R.id.tv);
        // iv_remind_count is the badge view that MainModuleAdapter shows only on the highlighted
        // tile and hides on all others.
        this.ivCount = itemView.findViewById(R.id.iv_remind_count);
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
