package com.wl.wifilib.scansubnet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mf.mainfunctions.R;

/**
 * 扫描网段结果ViewHolder
 */
public final class ScanSubnetResultVH extends RecyclerView.ViewHolder {
    private final ImageView ivDeviceType;
    private final TextView tvBrand;
    private final TextView tvIp;
    private final TextView tvDeviceType;
    private final TextView tvRelation;
    private final View viewDivider;

    public ScanSubnetResultVH(View view) {
        super(view);
        View deviceTypeIconView = view.findViewById(R.id.iv_device_type);
        this.ivDeviceType = (ImageView) deviceTypeIconView;
        View brandView = view.findViewById(R.id.tv_brand);
        this.tvBrand = (TextView) brandView;
        View ipView = view.findViewById(R.id.tv_ip);
        this.tvIp = (TextView) ipView;
        View deviceTypeView = view.findViewById(R.id.tv_device_type);
        this.tvDeviceType = (TextView) deviceTypeView;
        View relationView = view.findViewById(R.id.tv_device_relation);
        this.tvRelation = (TextView) relationView;
        View dividerView = view.findViewById(R.id.view_divider);
        this.viewDivider = dividerView;
    }

    public final ImageView getIvDeviceType() {
        return this.ivDeviceType;
    }

    public final TextView getTvBrand() {
        return this.tvBrand;
    }

    public final TextView getTvDeviceType() {
        return this.tvDeviceType;
    }

    public final TextView getTvIp() {
        return this.tvIp;
    }

    public final TextView getTvRelation() {
        return this.tvRelation;
    }

    public final View getViewDivider() {
        return this.viewDivider;
    }
}
