/*
 * Binds AboutActivity's views for ButterKnife. The constructor looks up the toolbar and the ad
 * container and stores them in the activity's fields. It then finds the privacy and service views
 * and gives each a debouncing listener that forwards to activity.onClick. unbind clears those
 * fields, removes both listeners and may run only once per binding.
 */
package com.vallelia.cleaner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rainbow.wifi.speed.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View privacyView;

  private View serviceView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity activity, View source) {
    target = activity;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the decoded
    // string is the description used in that error.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
    activity.mContainer = Utils.findRequiredViewAsType(source, com.beizi.fusion.R.id.ad_container, StringDecoder.decode(""), ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, StringDecoder.decode(""));
    privacyView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // fast double tap opens WebActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, StringDecoder.decode(""));
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding cannot be released
    // twice.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.toolbar = null;
    target.mContainer = null;

    // The listeners are removed before the view references are dropped, so the views stop holding
    // the activity through the anonymous listeners.
    privacyView.setOnClickListener(null);
    privacyView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
