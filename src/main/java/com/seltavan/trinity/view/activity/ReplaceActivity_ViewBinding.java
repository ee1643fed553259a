/*
 * Connects ReplaceActivity's annotated fields to the views in its layout, routes clicks on
 * Text_Verification and Text_Login to onViewClicked, and undoes both in unbind. Each lookup
 * requires the view to exist with the stated type. The description string names the field in the
 * error raised when it does not. The two clicked views are also kept here so that unbind can
 * detach their listeners.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class ReplaceActivity_ViewBinding implements Unbinder {
  private ReplaceActivity target;

  private View viewTextVerification;

  private View viewTextLogin;

  @UiThread
  public ReplaceActivity_ViewBinding(ReplaceActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceActivity_ViewBinding(final ReplaceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.TextTiter = Utils.findRequiredViewAsType(source, R.id.Text_Titer, "field 'TextTiter'", TextView.class);
    target.TextMobile = Utils.findRequiredViewAsType(source, R.id.Text_Mobile, "field 'TextMobile'", AutoCompleteTextView.class);
    target.TextPassword = Utils.findRequiredViewAsType(source, R.id.Text_Password, "field 'TextPassword'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.Text_Verification, "field 'TextVerification' and method 'onViewClicked'");
    target.TextVerification = Utils.castView(view, R.id.Text_Verification, "field 'TextVerification'", TextView.class);
    viewTextVerification = view;
    // The debouncing listener ignores a repeat click until its posted reset runs, so a quick
    // double tap sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LayoutVerification = Utils.findRequiredViewAsType(source, R.id.Layout_Verification, "field 'LayoutVerification'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Text_Login, "field 'TextLogin' and method 'onViewClicked'");
    target.TextLogin = Utils.castView(view, R.id.Text_Login, "field 'TextLogin'", TextView.class);
    viewTextLogin = view;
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
    ReplaceActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.TextTiter = null;
    target.TextMobile = null;
    target.TextPassword = null;
    target.TextVerification = null;
    target.LayoutVerification = null;
    target.TextLogin = null;

    // Listeners are removed through the kept view references, since the fields on target were
    // already nulled above.
    viewTextVerification.setOnClickListener(null);
    viewTextVerification = null;
    viewTextLogin.setOnClickListener(null);
    viewTextLogin = null;
  }
}
