/*
 * Connects a ConsumptionFragment to its layout. The constructor stores the Recycler_Details view
 * in the fragment's RecyclerDetails field. unbind clears it and refuses to run a second time.
 */
package com.seltavan.trinity.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;

public class ConsumptionFragment_ViewBinding implements Unbinder {
  private ConsumptionFragment target;

  @UiThread
  public ConsumptionFragment_ViewBinding(ConsumptionFragment target, View source) {
    this.target = target;

    // Throws if the layout has no Recycler_Details view or that view is not a RecyclerView.
    target.RecyclerDetails = Utils.findRequiredViewAsType(source, R.id.Recycler_Details, "field 'RecyclerDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionFragment target = this.target;
    // target becomes null after the first unbind, so a repeated call ends here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerDetails = null;
  }
}
