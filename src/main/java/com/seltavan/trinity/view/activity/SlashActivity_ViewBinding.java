/*
 * Fills SlashActivity's splash image and guide page container from the layout, and clears both on
 * unbind. Both views are required, so a layout without either one fails when the binding is built,
 * not later when a field is used.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.when_page.PageFrameLayout;

/**
 * Binds the splash image and the guide pages to SlashActivity.
 */
public class SlashActivity_ViewBinding implements Unbinder {
  private SlashActivity target;

  @UiThread
  public SlashActivity_ViewBinding(SlashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlashActivity_ViewBinding(SlashActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The guide pages' container has to be a PageFrameLayout, or this lookup throws and names the
    // field.
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.contentFrameLayout, "field 'contentFrameLayout'", PageFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlashActivity target = this.target;
    // Unbinding twice throws, because the target is gone after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.contentFrameLayout = null;
  }
}
