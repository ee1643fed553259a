/*
 * Links StateActivity's title and flip-page fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * one searches any given root.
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

public class StateActivity_ViewBinding implements Unbinder {
  private StateActivity target;

  @UiThread
  public StateActivity_ViewBinding(StateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateActivity_ViewBinding(StateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if the id is missing or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.layoutFlipFragment = Utils.findRequiredViewAsType(source, R.id.layout_flip_fragment, "field 'layoutFlipFragment'", FlipFragmentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layoutFlipFragment = null;
  }
}
