/*
 * Fills SearchActivity's three view fields from its layout and clears them in unbind. There are no
 * click listeners here; the search box's watcher is added by the activity itself. Each view must
 * be present with the stated type, or binding fails with an error naming the field.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.RecyclerDetails = Utils.findRequiredViewAsType(source, R.id.Recycler_Details, "field 'RecyclerDetails'", RecyclerView.class);
    target.TextSearch = Utils.findRequiredViewAsType(source, R.id.Text_Search, "field 'TextSearch'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.RecyclerDetails = null;
    target.TextSearch = null;
  }
}
