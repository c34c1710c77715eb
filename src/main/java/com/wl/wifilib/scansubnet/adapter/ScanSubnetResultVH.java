/*
 * Holds the views of one device row, looked up once when the row is inflated.
 * ScanSubnetResultAdapter can then set them on every bind without searching again. The ids come
 * from the row layout the adapter inflates, and the getters only hand back these cached views.
 */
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
        // Each lookup assumes the inflated row contains that id; if the id is missing, its field
        // stays null and the adapter's setter call on it would throw.
        this.ivDeviceType = view.findViewById(R.id.iv_device_type);
        this.tvBrand = view.findViewById(R.id.tv_brand);
        this.tvIp = view.findViewById(R.id.tv_ip);
        this.tvDeviceType = view.findViewById(R.id.tv_device_type);
        this.tvRelation = view.findViewById(R.id.tv_device_relation);
        this.viewDivider = view.findViewById(R.id.view_divider);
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
