/*
 * Binds SettingBean rows to a title and an optional switch, and acts on row clicks. A switch row's
 * state comes from the stored preference, falling back to defaultChecked, while the notification
 * row follows the system's notification setting. Both are read at every bind, so rebinding always
 * shows current values. A click flips the stored value, opens the system notification page for a
 * result, opens a group's child screen, or opens the about screen. The context must be an
 * activity, since it is cast to Activity to start a page for a result.
 */
package com.cc.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.b.common.manager.SettingBean;
import com.rainbow.wifi.speed.R;
import com.vallelia.cleaner.AboutActivity;
import com.vallelia.cleaner.SettingChildActivity;
import com.vallelia.cleaner.StringDecoder;

import java.util.List;

import dl.prefs.PrefsStore;

/** The rows of a settings list; each row's state is read when it is bound. */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.Holder> {
    /** The settings screen's request code for the system's notification page. */
    public static final int REQUEST_NOTIFICATION_SETTINGS = 126;

    private final Context context;
    private final List<SettingBean> list;

    public SettingAdapter(Context context, List<SettingBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SettingBean bean = list.get(position);
        holder.title.setText(bean.title);
        // Group and about rows hide the switch and force it unchecked, so a recycled holder never
        // shows a previous row's state.
        boolean isSwitch = bean.type == SettingBean.TYPE_SWITCH || bean.type == SettingBean.TYPE_NOTIFICATION;
        holder.switchView.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
        holder.switchView.setChecked(isSwitch && isChecked(bean));
        // The position is read at click time, because the row may have moved since it was bound.
        holder.itemView.setOnClickListener(v -> onClick(bean, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private boolean isChecked(SettingBean bean) {
        if (bean.type == SettingBean.TYPE_NOTIFICATION) {
            // This row mirrors the system setting rather than a stored value.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return PrefsStore.getBoolean(bean.key, bean.defaultChecked);
    }

    private void onClick(SettingBean bean, int position) {
        switch (bean.type) {
            case SettingBean.TYPE_SWITCH:
                // Stores the opposite of the value currently shown, then rebinds the row to show
                // it. For example, with nothing stored and defaultChecked true, the first click
                // stores false.
                PrefsStore.putBoolean(bean.key, !isChecked(bean));
                notifyItemChanged(position);
                break;
            // The app cannot change this switch itself, so it opens the system page for this
            // package under REQUEST_NOTIFICATION_SETTINGS, letting the activity recognise the
            // result.
            case SettingBean.TYPE_NOTIFICATION:
                Intent settings = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                ((Activity) context).startActivityForResult(settings, REQUEST_NOTIFICATION_SETTINGS);
                break;
            case SettingBean.TYPE_GROUP:
                // SettingChildActivity reads the title and the rows under these keys
                Intent child = new Intent(context, SettingChildActivity.class);
                child.putExtra(StringDecoder.decode(""), bean.title);
                // children is an ArrayList of Serializable beans, so the whole group goes in as
                // one Serializable extra.
                child.putExtra(StringDecoder.decode(""), bean.children);
                context.startActivity(child);
                break;
            case SettingBean.TYPE_ABOUT:
                context.startActivity(new Intent(context, AboutActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Caches a row's title and switch views, looked up once when the holder is created.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final SwitchCompat switchView;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_setting_title);
            switchView = itemView.findViewById(R.id.sc_setting);
        }
    }
}
