/*
 * Finds the required RecyclerView with id Recycler_Details in the given root and assigns it to
 * ProfitFragment's RecyclerDetails. unbind nulls that field and drops the target. Calling unbind
 * twice throws IllegalStateException.
 */
package com.seltavan.trinity.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;

public class ProfitFragment_ViewBinding implements Unbinder {
  private ProfitFragment target;

  @UiThread
  public ProfitFragment_ViewBinding(ProfitFragment target, View source) {
    this.target = target;

    target.RecyclerDetails = Utils.findRequiredViewAsType(source, R.id.Recycler_Details, "field 'RecyclerDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitFragment target = this.target;
    // A null target means the bindings were cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerDetails = null;
  }
}
