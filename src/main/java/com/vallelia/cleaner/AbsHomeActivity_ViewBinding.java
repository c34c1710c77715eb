/*
 * Binds five views of AbsHomeActivity. The constructor resolves each id in source, checks its type
 * and writes it into the matching activity field. unbind reverses this by setting those fields to
 * null. No listeners are attached, so unbind only clears references and throws if it has already
 * run.
 */
package com.vallelia.cleaner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cc.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rainbow.wifi.speed.R;

public class AbsHomeActivity_ViewBinding implements Unbinder {
  private AbsHomeActivity target;

  @UiThread
  public AbsHomeActivity_ViewBinding(AbsHomeActivity target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, the constructor throws right there, leaving the
    // fields assigned before it set and the later ones untouched.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, StringDecoder.decode(""), TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, StringDecoder.decode(""), CustomViewPager.class);
    target.flAdWrapper = Utils.findRequiredViewAsType(source, R.id.fl_ad, StringDecoder.decode(""), FrameLayout.class);
    target.tvPop = Utils.findRequiredViewAsType(source, R.id.tv_earn_pop, StringDecoder.decode(""), TextView.class);
    target.interAdContainer = Utils.findRequiredViewAsType(source, R.id.home_ad_container, StringDecoder.decode(""), ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    // target is cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    target.tabLayout = null;
    target.vpHome = null;
    target.flAdWrapper = null;
    target.tvPop = null;
    target.interAdContainer = null;
  }
}
