/*
 * Binds NotUsedFragment's RecyclerView from the inflated layout, failing if the id is absent or
 * the view is not a RecyclerView. unbind clears that field and may run only once.
 */
package com.seltavan.trinity.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;

public class NotUsedFragment_ViewBinding implements Unbinder {
  private NotUsedFragment target;

  @UiThread
  public NotUsedFragment_ViewBinding(NotUsedFragment target, View source) {
    this.target = target;

    target.RecyclerDetails = Utils.findRequiredViewAsType(source, R.id.Recycler_Details, "field 'RecyclerDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotUsedFragment target = this.target;
    // A second call fails at once instead of clearing a field that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerDetails = null;
  }
}
