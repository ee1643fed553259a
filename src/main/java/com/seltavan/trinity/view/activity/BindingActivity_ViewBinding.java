/*
 * Connects a BindingActivity to its layout. The constructor looks up five required views under a
 * root view and stores them in the activity's fields. Clicks on the verification and register text
 * views are routed to the activity's single onViewClicked handler. Those two views are also kept
 * in this object so that unbind can later detach their listeners. unbind is meant to run once
 * after construction: it clears every field it set and throws if it is called again.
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

public class BindingActivity_ViewBinding implements Unbinder {
  private BindingActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View textVerificationView;
  private View textRegisterView;

  @UiThread
  public BindingActivity_ViewBinding(BindingActivity activity) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required-view lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BindingActivity_ViewBinding(final BindingActivity target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleView.class);
    target.TextUsermobile = Utils.findRequiredViewAsType(view, R.id.Text_Usermobile, "field 'TextUsermobile'", AutoCompleteTextView.class);
    target.TextVerifyCode = Utils.findRequiredViewAsType(view, R.id.Text_VerifyCode, "field 'TextVerifyCode'", AutoCompleteTextView.class);
    View verificationView = Utils.findRequiredView(view, R.id.Text_Verification, "field 'TextVerification' and method 'onViewClicked'");
    target.TextVerification = Utils.castView(verificationView, R.id.Text_Verification, "field 'TextVerification'", TextView.class);
    textVerificationView = verificationView;
    // Both listeners call the same onViewClicked, so the activity has to tell the two views apart
    // by the View passed in.
    verificationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View registerView = Utils.findRequiredView(view, R.id.Text_Register, "field 'TextRegister' and method 'onViewClicked'");
    target.TextRegister = Utils.castView(registerView, R.id.Text_Register, "field 'TextRegister'", TextView.class);
    textRegisterView = registerView;
    registerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.TextUsermobile = null;
    target.TextVerifyCode = null;
    target.TextVerification = null;
    target.TextRegister = null;

    textVerificationView.setOnClickListener(null);
    textVerificationView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
  }
}
