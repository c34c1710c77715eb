/*
 * Feeds a RecyclerView with Baidu content items followed by one footer row. setData supplies the
 * list, getItemCount adds one, and getItemViewType marks the last position as the footer, so with
 * three items positions 0 to 2 are content and 3 is the footer. onCreateViewHolder picks the
 * layout by view type and wires the click handler. onBindViewHolder fills each content row with a
 * fresh NativeCPUView and reports impressions.
 */
package com.mf.mainfunctions.modules.baidufeed.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.privitro.new1.NativeCPUView;
import com.privitro.utils.AdEventReporter;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.analytics.Analytics;
import com.mf.mainfunctions.R;

import dl.device.DeviceInfo;
import dl.router.Router;
import dl.stats.EventReporter;

import java.util.HashMap;
import java.util.List;

public class BdChannelAdapter extends RecyclerView.Adapter<BdChannelAdapter.ViewHolder> {

    private static final String loadMoreText = StringDecoder.decode("");
    private static final int FOOT_TYPE = 1;
    private static final int NORMAL_TYPE = 2;
    /**
     * Held by reference, and setData does not notify the adapter, so the caller must trigger a
     * refresh after replacing it.
     */
    private List<IBasicCPUData> data;
    private ItemClickListener listener;
    /**
     * Used for inflating and building views, and cast to Activity when a content row is clicked,
     * so a non-Activity context makes that click throw ClassCastException.
     */
    private Context context;

    public BdChannelAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // one extra item for the load-more footer
        return data != null ? data.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With null data the count is 1, so position 0 is the footer and no content row is ever
        // bound.
        if (position == getItemCount() - 1) return FOOT_TYPE;
        return NORMAL_TYPE;
    }

    public void setData(List<IBasicCPUData> data) {
        this.data = data;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // FootViewHolder extends ViewHolder, so this instanceof check is what separates the two
        // row kinds.
        if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).loadMoreView.setText(loadMoreText);
        } else {
            // Position is always below data.size() here because the last position is taken by the
            // footer.
            IBasicCPUData cpuData = data.get(position);

            ((ViewGroup) holder.itemView).removeAllViews();
            NativeCPUView nativeCPUView = new NativeCPUView(context);
            if (nativeCPUView.getParent() != null) {
                ((ViewGroup) nativeCPUView.getParent()).removeView(nativeCPUView);
            }
            nativeCPUView.setItemData(cpuData);
            ((ViewGroup) holder.itemView).addView(nativeCPUView);
            // The impression is recorded on every bind, so a row scrolled back into view reports
            // again.
            cpuData.onImpression(holder.itemView);

            // The extra reporting below runs only for items whose type equals this decoded
            // constant.
            if (TextUtils.equals(cpuData.getType(), StringDecoder.decode(""))) {
                EventReporter.report(StringDecoder.decode(""), StringDecoder.decode("") + DeviceInfo.getInstance().getId(), StringDecoder.decode(""));

                HashMap map = new HashMap<>();
                map.put(StringDecoder.decode(""), DeviceInfo.getInstance().getId());
                map.put(StringDecoder.decode(""), StringDecoder.decode(""));
                Analytics.getInstance().reyunAdIdShow(map);
                String uniqueAdId = DeviceInfo.getInstance().getId();
                // An empty fallback keeps null out of the timed event call.
                if (uniqueAdId == null) {
                    uniqueAdId = "";
                }
                AdEventReporter.reportTimedAdEvent(StringDecoder.decode(""), null, null, false, 0L, -1, uniqueAdId, StringDecoder.decode(""), StringDecoder.decode(""), 0);

            }

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NORMAL_TYPE) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bd_channel, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v);
                    }
                    // The position is read at click time because a holder is reused for different
                    // items. The bounds check filters RecyclerView.NO_POSITION (-1). The listener
                    // above has already fired, even for a stale holder.
                    int position = holder.getBindingAdapterPosition();
                    if (position >= 0 && position < data.size()) {
                        IBasicCPUData cpuData = data.get(position);
                        cpuData.handleClick(v);
                        if (TextUtils.equals(cpuData.getType(), StringDecoder.decode(""))) {
                            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode("") + DeviceInfo.getInstance().getId(), StringDecoder.decode(""));
                            HashMap map = new HashMap<>();
                            map.put(StringDecoder.decode(""), DeviceInfo.getInstance().getId());
                            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            Analytics.getInstance().reyunAdIdClick(map);

                        }
                        // Routing happens for every valid content click, whatever the item type.
                        Router.open((Activity) context, StringDecoder.decode(""));
                        Router.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            });

            return holder;
        } else {

            // Any view type other than NORMAL_TYPE gets the footer layout.
            return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot_view, parent, false));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static class FootViewHolder extends ViewHolder {
        private TextView loadMoreView;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            // The load-more TextView is looked up once here, so binding only sets its text.
            loadMoreView = itemView.findViewById(R.id.tv_load_more);
        }
    }
}
