/*
 * Fills DiscountActivity's title and layoutFlipFragment fields from a root view and clears them
 * again on unbind; no click listeners are attached.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.FlipFragmentView;
import com.seltavan.trinity.view.view.TitleView;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required and typed, so a missing id or a view of another class throws
   * IllegalStateException.
   */
  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.layoutFlipFragment = Utils.findRequiredViewAsType(source, R.id.layout_flip_fragment, "field 'layoutFlipFragment'", FlipFragmentView.class);
  }

  /**
   * Throws if called twice, since the first call sets target to null before clearing the two
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layoutFlipFragment = null;
  }
}
