/*
 * Binds SetUpActivity's three view fields and attaches a click listener to six views. All six call
 * onViewClicked, whose switch on the view id picks the action. Layout_Modify, Layout_Replace,
 * huancun and guanyuwomen get no field, only a listener. Each listened view is kept here so unbind
 * can detach it. A missing view, or one of the wrong type, makes binding fail with an error naming
 * the field or method.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * One reference per view with a listener; unbind needs these because the activity keeps no field
   * for four of them.
   */
  private View viewGengxin;

  private View viewTuichu;

  private View viewLayoutModify;

  private View viewLayoutReplace;

  private View viewHuancun;

  private View viewGuanyuwomen;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Takes the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.gengxin, "field 'gengxin' and method 'onViewClicked'");
    target.gengxin = Utils.castView(view, R.id.gengxin, "field 'gengxin'", AutoLinearLayout.class);
    viewGengxin = view;
    // Repeat clicks are ignored until the debouncing listener's posted reset runs, so a double tap
    // on tuichu acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onViewClicked'");
    target.tuichu = Utils.castView(view, R.id.tuichu, "field 'tuichu'", TextView.class);
    viewTuichu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.Layout_Modify, "method 'onViewClicked'");
    viewLayoutModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Replace, "method 'onViewClicked'");
    viewLayoutReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huancun, "method 'onViewClicked'");
    viewHuancun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanyuwomen, "method 'onViewClicked'");
    viewGuanyuwomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.gengxin = null;
    target.tuichu = null;

    // title has no listener, so only the six kept views have their listeners removed here.
    viewGengxin.setOnClickListener(null);
    viewGengxin = null;
    viewTuichu.setOnClickListener(null);
    viewTuichu = null;
    viewLayoutModify.setOnClickListener(null);
    viewLayoutModify = null;
    viewLayoutReplace.setOnClickListener(null);
    viewLayoutReplace = null;
    viewHuancun.setOnClickListener(null);
    viewHuancun = null;
    viewGuanyuwomen.setOnClickListener(null);
    viewGuanyuwomen = null;
  }
}
