/*
 * Binds AbsSettingActivity's toolbar and settings RecyclerView into the activity's fields on
 * construction, and sets them to null in unbind. Each lookup throws if the id is missing or the
 * view has another type, and unbind throws if it has already been called.
 */
package com.vallelia.cleaner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rainbow.wifi.speed.R;

public class AbsSettingActivity_ViewBinding implements Unbinder {
  private AbsSettingActivity target;

  @UiThread
  public AbsSettingActivity_ViewBinding(AbsSettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    target.settingRv = Utils.findRequiredViewAsType(source, R.id.setting_rv, StringDecoder.decode(""), RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    // target is cleared first, so a later unbind fails at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.toolbar = null;
    target.settingRv = null;
  }
}
