/*
 * Links AlreadyUsedFragment's RecyclerDetails field to the Recycler_Details view under the given
 * root, and clears that field on unbind.
 */
package com.seltavan.trinity.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;

public class AlreadyUsedFragment_ViewBinding implements Unbinder {
  private AlreadyUsedFragment target;

  @UiThread
  public AlreadyUsedFragment_ViewBinding(AlreadyUsedFragment target, View source) {
    this.target = target;

    target.RecyclerDetails = Utils.findRequiredViewAsType(source, R.id.Recycler_Details, "field 'RecyclerDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyUsedFragment target = this.target;
    // unbind can run only once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerDetails = null;
  }
}
