/*
 * Links ClassificationFragment's four view fields to views under the given root and sends clicks
 * on Layout_Remarks and Image_New to onViewClicked. The two clickable views are kept in fields so
 * that unbind can remove their listeners and release them along with the fragment's fields.
 */
package com.seltavan.trinity.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.MyViewPager;
import com.zhy.autolayout.AutoLinearLayout;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  /**
   * Held only so that unbind can detach this view's click listener.
   */
  private View view2131230770;

  private View view2131230741;

  @UiThread
  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    // findRequiredView fails at bind time when the layout lacks this id; the message names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.Layout_Remarks, "field 'LayoutRemarks' and method 'onViewClicked'");
    target.LayoutRemarks = Utils.castView(view, R.id.Layout_Remarks, "field 'LayoutRemarks'", AutoLinearLayout.class);
    view2131230770 = view;
    // DebouncingOnClickListener collapses rapid repeated taps so that onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Image_New, "field 'ImageNew' and method 'onViewClicked'");
    target.ImageNew = Utils.castView(view, R.id.Image_New, "field 'ImageNew'", ImageView.class);
    view2131230741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: target is nulled first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewpager = null;
    target.LayoutRemarks = null;
    target.ImageNew = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230741.setOnClickListener(null);
    view2131230741 = null;
  }
}
