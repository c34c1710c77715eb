/*
 * Lists WifiNetwork entries passed in through setData, one wf_item_wifi row each. A row shows the
 * network name, a WifiSignalView drawn from the network's level and secured flag, and a status
 * label. The label is visible when WifiHelper reports the network as connected or when its
 * security type equals a fixed decoded value. Tapping a row opens WifiDetailActivity with the
 * WifiNetwork as an extra and reports an event that carries both flags.
 */
package com.wl.wifilib.module.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.cleaner.StringDecoder;
import com.zennora.wifilib.R;
import com.wl.wifilib.module.wifidetail.WifiDetailActivity;
import com.wl.wifilib.view.WifiSignalView;

import dl.stats.EventReporter;
import dl.wifimodel.WifiNetwork;
import app.wifi.util.WifiHelper;

import java.util.List;

public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.ViewHolder> {

    /**
     * Null until setData is called; getItemCount then returns 0, so onBindViewHolder never indexes
     * it.
     */
    private List<WifiNetwork> data;

    private final Context context;

    public WifiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static final String WIFI_INFO = StringDecoder.decode("");

    public static final String LINK_NOW = StringDecoder.decode("");

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<WifiNetwork> data) {
        // The list is kept as given, and every row is rebound, because rows can be added, removed
        // or changed in any way.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Worked out at bind time, so the status label and the flags in the reported event reflect
        // the connection state when the row was last bound.
        final boolean isConnected = WifiHelper.getInstance(context)
                .isConnected(data.get(position).getSsid());

        final boolean isSafe = StringDecoder.decode("").equals(data.get(position).getSecurityType());

        holder.tvName.setText(data.get(position).getSsid());
        holder.signalView.setWifiState(data.get(position).getLevel());
        holder.signalView.setLocked(data.get(position).isSecured());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WifiNetwork wifiNetwork = data.get(position);
                Intent intent = new Intent(context, WifiDetailActivity.class);
                // putExtra only has overloads for Parcelable or Serializable objects here, so
                // WifiNetwork must be one of them for this call to compile.
                intent.putExtra(StringDecoder.decode(""), wifiNetwork);
                context.startActivity(intent);
                EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(
                        "") + isConnected, StringDecoder.decode("") + isSafe);
            }
        });
        // Both branches set the visibility, so a recycled row never keeps the label state of a
        // network it showed before.
        if (isConnected || isSafe)
            holder.tvWifiStatus.setVisibility(View.VISIBLE);
        else
            holder.tvWifiStatus.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wf_item_wifi,
                parent, false));
    }

    //WIFI列表ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final WifiSignalView signalView;
        private final TextView tvWifiStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_wifi_name);
            signalView = itemView.findViewById(R.id.wifi_view);
            tvWifiStatus = itemView.findViewById(R.id.tv_wifi_status);
        }
    }
}
