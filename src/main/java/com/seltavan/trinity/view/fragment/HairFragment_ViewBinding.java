/*
 * Connects a HairFragment to its layout. The constructor stores the Recycler_Details view in the
 * fragment's RecyclerDetails field. unbind clears that field and throws if called again.
 */
package com.seltavan.trinity.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;

public class HairFragment_ViewBinding implements Unbinder {
  private HairFragment target;

  @UiThread
  public HairFragment_ViewBinding(HairFragment target, View source) {
    this.target = target;

    // Throws if Recycler_Details is absent or is not a RecyclerView.
    target.RecyclerDetails = Utils.findRequiredViewAsType(source, R.id.Recycler_Details, "field 'RecyclerDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairFragment target = this.target;
    // Once target has been cleared by a first unbind, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerDetails = null;
  }
}
