/*
 * Binds MainActivity's fragment container and bottom tab bar to its layout, and lets go of them on
 * unbind. Code that uses either field must run between the binding's constructor and unbind.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.BottomBar;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * Binds the fragment container and the bottom tab bar to MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The container must be an AutoFrameLayout; a view of another class under this id makes the
    // binding throw.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", AutoFrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes every later unbind call throw.
    this.target = null;

    target.flContainer = null;
    target.bottomBar = null;
  }
}
