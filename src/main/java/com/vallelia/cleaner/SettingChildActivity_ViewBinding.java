/*
 * Binds SettingChildActivity's toolbar and recyclerView on construction and clears them in unbind,
 * which throws IllegalStateException if it is called a second time.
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

public class SettingChildActivity_ViewBinding implements Unbinder {
  private SettingChildActivity target;

  @UiThread
  public SettingChildActivity_ViewBinding(SettingChildActivity target, View source) {
    this.target = target;

    // Lookup order matters only when something fails: a missing toolbar throws before recyclerView
    // is looked up, so that field is left untouched.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, StringDecoder.decode(""), RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingChildActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
