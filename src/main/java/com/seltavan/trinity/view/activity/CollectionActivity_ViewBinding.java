/*
 * Finds the title and RecyclerView of a CollectionActivity under a root view and stores them in
 * the activity's fields; the one-argument constructor uses the window's decor view as that root.
 * unbind clears both fields and throws if the bindings were already cleared, so it must run only
 * once.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleView.class);
    target.RecyclerDetails = Utils.findRequiredViewAsType(view, R.id.Recycler_Details, "field 'RecyclerDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.RecyclerDetails = null;
  }
}
