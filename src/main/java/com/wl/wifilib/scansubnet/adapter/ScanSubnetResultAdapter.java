/*
 * Binds each scanned Device to a list row, choosing an icon, brand text, relation text and type
 * text from its vendor string. Row 0 is treated as the local phone, matching the entry
 * ScanSubnetResultActivity puts first. It gets a suffix on its brand and its own relation text.
 * The last row hides its divider.
 */
package com.wl.wifilib.scansubnet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.cleaner.StringDecoder;
import com.mf.mainfunctions.R;
import com.zennora.wifilib.Device;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 扫描网段结果适配器
 */
public final class ScanSubnetResultAdapter extends RecyclerView.Adapter<ScanSubnetResultVH> {
    private Context mContext;
    private List<? extends Device> mDevices;

    public ScanSubnetResultAdapter(Context context, List<? extends Device> devices) {
        super();
        this.mContext = context;
        this.mDevices = devices;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return this.mDevices == null ? 0 : this.mDevices.size();
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final List<Device> getMDevices() {
        return (List) this.mDevices;
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }

    public final void setMDevices(List<? extends Device> devices) {
        this.mDevices = devices;
    }

    @Override
    public void onBindViewHolder(ScanSubnetResultVH vh, int position) {
        // 获取当前设备信息
        Device device = this.mDevices.get(position);
        // 设置设备图标
        if (TextUtils.isEmpty(device.getVendor())) {
            vh.getIvDeviceType().setImageResource(R.mipmap.icon_device_type_unknow);
        } else if (Intrinsics.areEqual(StringDecoder.decode(""), device.getVendor())) {
            vh.getIvDeviceType().setImageResource(R.mipmap.icon_device_type_iphone);
        } else {
            vh.getIvDeviceType().setImageResource(R.mipmap.icon_device_type_android);
        }
        // 设置ip
        vh.getTvIp().setText(device.ipAddress);
        TextView tvBrand = vh.getTvBrand();
        String brand;
        // areEqual is a null-tolerant equality check. One fixed vendor value is shown as
        // replacement text, and any other value shows the vendor itself.
        if (Intrinsics.areEqual(device.getVendor(), StringDecoder.decode(""))) {
            brand = StringDecoder.decode("");
        } else {
            brand = device.getVendor();
            // Row 0 is the local device prepended by the result screen, so only its brand gets the
            // extra suffix.
            if (position == 0)
                brand += StringDecoder.decode("");
        }
        tvBrand.setText(brand);
        // The relation label is chosen by position alone, with one text for row 0 and another for
        // every scanned device.
        vh.getTvRelation().setText(StringDecoder.decode((position == 0) ? "" : ""));
        vh.getTvDeviceType().setText(Intrinsics.areEqual(device.getVendor(), StringDecoder.decode("")) ?
                StringDecoder.decode("") : device.getVendor());
        // With 5 rows, only position 4 hides its divider. Visibility is set on both branches
        // because holders are reused across positions.
        if (position == this.mDevices.size() - 1) {
            vh.getViewDivider().setVisibility(View.GONE);
        } else {
            vh.getViewDivider().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public ScanSubnetResultVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, since RecyclerView attaches the row
        // itself.
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.layout_scansubnet_item,
                parent,
                false);
        return new ScanSubnetResultVH(itemView);
    }
}
