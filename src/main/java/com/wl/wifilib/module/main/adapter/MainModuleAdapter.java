/*
 * Feeds a RecyclerView with a fixed set of seven or eight module tiles, where mShowApkManager
 * decides the tile count and what slots 1 to 6 stand for. onCreateViewHolder inflates
 * wf_item_module into a MainModuleVH. onBindViewHolder paints one tile in the normal or the
 * highlighted style, depending on whether its position equals mRemindPosition. A tap goes through
 * onModuleItemClick, which hands a WifiItemCallback a WifiAdapterItem value for that slot. After
 * construction, change state through setShowApkManager and setRemindPosition, which redraw the
 * grid; the plain setMShowApkManager and setMRemindPosition only store the value.
 */
package com.wl.wifilib.module.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.cleaner.StringDecoder;
import com.zennora.wifilib.R;

import dl.callback.WifiItemCallback;

public final class MainModuleAdapter extends RecyclerView.Adapter<MainModuleVH> {
    private Context mContext;
    private WifiItemCallback mCallback;
    /**
     * When true the grid has eight tiles and slot 1 is the APK manager entry. When false it has
     * seven tiles, and every entry that followed slot 1 moves up one slot, so slot 7 is never
     * bound or clicked.
     */
    private boolean mShowApkManager;

    /**
     * Slot drawn in the highlighted style. An int field starts at 0, so the first tile is
     * highlighted until another position is set. A value outside the bound positions highlights no
     * tile, because a tile is highlighted only when its own position equals this value.
     */
    private int mRemindPosition;
    /**
     * Only stores the context and callback; mShowApkManager starts false, so the grid begins with
     * seven tiles until setShowApkManager(true) is called.
     */
    public MainModuleAdapter(Context mContext, WifiItemCallback mCallback) {
        super();
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    public int getItemCount() {
        // Eight tiles with the APK manager entry, seven without; this count is what keeps position
        // 7 away from onBindViewHolder and onModuleItemClick while the entry is hidden.
        return this.mShowApkManager ? 8 : 7;
    }

    public final WifiItemCallback getMCallback() {
        return this.mCallback;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final int getMRemindPosition() {
        return this.mRemindPosition;
    }

    public final boolean getMShowApkManager() {
        return this.mShowApkManager;
    }

    public final void setMCallback(WifiItemCallback mCallback) {
        this.mCallback = mCallback;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the highlight position without notifying the RecyclerView, so tiles already on screen
     * keep their old style until something rebinds them; setRemindPosition stores it and rebinds.
     */
    public final void setMRemindPosition(int mRemindPosition) {
        this.mRemindPosition = mRemindPosition;
    }

    /**
     * Changes the flag without any notification, although getItemCount and every binding read it;
     * setShowApkManager sets the same flag and also rebinds all tiles.
     */
    public final void setMShowApkManager(boolean mShowApkManager) {
        this.mShowApkManager = mShowApkManager;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setRemindPosition(int position) {
        mRemindPosition = position;
        // A full rebind is used because both the previously highlighted tile and the new one must
        // be redrawn, and the old position is not kept anywhere to target them one by one.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setShowApkManager(boolean showApkManager) {
        this.mShowApkManager = showApkManager;
        // The tile count and the meaning of slots 1 to 6 all change with this flag, so every tile
        // has to be rebound.
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(MainModuleVH holder, int position) {
        // The listener is set again on each bind because holders are recycled across positions.
        // The lambda calls onModuleItemClick at tap time, so mShowApkManager is read when the tile
        // is tapped, not when it was bound.
        holder.getLlModuleItem().setOnClickListener((view) ->
                onModuleItemClick(this, position, view));
        // Each case sets the label, then the normal style (module icon, black text, no background,
        // badge hidden) or, for the mRemindPosition slot, the highlighted style (remind icon,
        // white text, shape_unlock_privilege_tv_bg background, badge shown). Every branch sets all
        // four views, so a recycled holder never keeps another tile's style.
        switch(position) {
            case 0:
                holder.getTv().setText(StringDecoder.decode(""));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(R.mipmap.icon_module1);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(R.mipmap.icon_remind_module1);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    // Slot 0 is the only one whose badge uses icon_remind_module; every other slot
                    // uses icon_remind_module_no_count.
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module);
                }
                break;
            case 1:
                // For slots 1 to 6 the icon number is position + 1 with the APK manager entry and
                // position + 2 without it. For example, slot 3 shows icon_module4 with the entry
                // and icon_module5 without it, and its remind icon follows the same number.
                holder.getTv().setText(this.mShowApkManager ? StringDecoder.decode("") : StringDecoder.decode(""));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_module2 : R.mipmap.icon_module3);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_remind_module2 : R.mipmap.icon_remind_module3);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 2:
                holder.getTv().setText(this.mShowApkManager ? StringDecoder.decode("") : StringDecoder.decode(""));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_module3 : R.mipmap.icon_module4);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_remind_module3 : R.mipmap.icon_remind_module4);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 3:
                holder.getTv().setText(this.mShowApkManager ? StringDecoder.decode("") : StringDecoder.decode(""));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_module4 : R.mipmap.icon_module5);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_remind_module4 : R.mipmap.icon_remind_module5);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 4:
                holder.getTv().setText(this.mShowApkManager ? StringDecoder.decode("") : StringDecoder.decode(""));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_module5 : R.mipmap.icon_module6);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_remind_module5 : R.mipmap.icon_remind_module6);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 5:
                holder.getTv().setText(this.mShowApkManager ? StringDecoder.decode("") : StringDecoder.decode(""));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_module6 : R.mipmap.icon_module7);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_remind_module6 : R.mipmap.icon_remind_module7);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 6:
                holder.getTv().setText(this.mShowApkManager ? StringDecoder.decode("") : StringDecoder.decode(""));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_module7 : R.mipmap.icon_module8);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(this.mShowApkManager ? R.mipmap.icon_remind_module7 : R.mipmap.icon_remind_module8);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            // Reached only while mShowApkManager is true, because only then is the count 8;
            // without the entry, slot 6 draws the icon_module8 tile instead.
            case 7:
                holder.getTv().setText(StringDecoder.decode(""));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(R.mipmap.icon_module8);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(R.mipmap.icon_remind_module8);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
        }

    }

    public MainModuleVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the view itself, while the
        // parent is still used to build the view's layout params.
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.wf_item_module, parent, false);
        return new MainModuleVH(itemView);
    }

    // Maps the clicked position to a module; the order shifts when the APK manager entry is shown.
    private static final void onModuleItemClick(MainModuleAdapter adapter, int position, View view) {
        // Keeps the same slot order as onBindViewHolder: JUNKCLEAN is always first and
        // NOTIFYMANAGE always last. For example, position 4 sends CPUCOOLER with the entry and
        // SAVEPOWER without it.
        switch(position) {
            case 0:
                adapter.mCallback.onWifiItem(WifiAdapterItem.JUNKCLEAN);
                return;
            case 1:
                adapter.mCallback.onWifiItem(adapter.mShowApkManager ? WifiAdapterItem.APKMANAGER : WifiAdapterItem.WECHATCLEAN);
                return;
            case 2:
                adapter.mCallback.onWifiItem(adapter.mShowApkManager ? WifiAdapterItem.WECHATCLEAN : WifiAdapterItem.BOOSTSPEED);
                return;
            case 3:
                adapter.mCallback.onWifiItem(adapter.mShowApkManager ? WifiAdapterItem.BOOSTSPEED : WifiAdapterItem.CPUCOOLER);
                return;
            case 4:
                adapter.mCallback.onWifiItem(adapter.mShowApkManager ? WifiAdapterItem.CPUCOOLER : WifiAdapterItem.SAVEPOWER);
                return;
            case 5:
                adapter.mCallback.onWifiItem(adapter.mShowApkManager ? WifiAdapterItem.SAVEPOWER : WifiAdapterItem.SCANVIRUS);
                return;
            case 6:
                adapter.mCallback.onWifiItem(adapter.mShowApkManager ? WifiAdapterItem.SCANVIRUS : WifiAdapterItem.NOTIFYMANAGE);
                return;
            case 7:
                adapter.mCallback.onWifiItem(WifiAdapterItem.NOTIFYMANAGE);
                return;
            // Any other position sends nothing to the callback.
            default:
        }
    }
}
