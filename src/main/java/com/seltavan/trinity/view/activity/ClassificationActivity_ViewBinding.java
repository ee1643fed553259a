/*
 * Binds ClassificationActivity's title and its category pager to the layout's views, and releases
 * them on unbind. The pager id has to name a MyViewPager in the layout, or the lookup fails,
 * because setMultiple on it is what sets the pager's height.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.MyViewPager;
import com.seltavan.trinity.view.view.TitleView;

/**
 * Binds the title and the category pager to ClassificationActivity.
 */
public class ClassificationActivity_ViewBinding implements Unbinder {
  private ClassificationActivity target;

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // For example, if the layout put a plain ViewPager here, this line would throw and name the
    // field 'viewpager'.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    // After unbind the activity's fields are null, so code that still runs afterwards must not
    // touch them.
    target.viewpager = null;
  }
}
