/*
 * Links LoginActivity to its layout by looking up the required views from a root view, storing
 * five of them into the activity's fields, and giving five views a click listener that forwards to
 * onViewClicked. References to the clicked views are kept so that unbind can detach their
 * listeners. unbind clears the activity fields, drops those references and works only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These five fields receive the views that get listeners, in the order Text_Login,
   * Text_Register, Text_Forget, Image_WeChat, Image_QQ, so that unbind can reach them.
   */
  private View view2131230828;

  private View view2131230844;

  private View view2131230821;

  private View view2131230752;

  private View view2131230746;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the quoted description when an id is missing or the view
    // has a different type.
    target.TextMobile = Utils.findRequiredViewAsType(source, R.id.Text_Mobile, "field 'TextMobile'", AutoCompleteTextView.class);
    target.TextPassword = Utils.findRequiredViewAsType(source, R.id.Text_Password, "field 'TextPassword'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.Text_Login, "field 'TextLogin' and method 'onViewClicked'");
    target.TextLogin = Utils.castView(view, R.id.Text_Login, "field 'TextLogin'", TextView.class);
    view2131230828 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Register, "field 'TextRegister' and method 'onViewClicked'");
    target.TextRegister = Utils.castView(view, R.id.Text_Register, "field 'TextRegister'", TextView.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Forget, "field 'TextForget' and method 'onViewClicked'");
    target.TextForget = Utils.castView(view, R.id.Text_Forget, "field 'TextForget'", TextView.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two images only get a listener; LoginActivity has no field for them.
    view = Utils.findRequiredView(source, R.id.Image_WeChat, "method 'onViewClicked'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Image_QQ, "method 'onViewClicked'");
    view2131230746 = view;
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
    LoginActivity target = this.target;
    // Because target is cleared on the first call, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextMobile = null;
    target.TextPassword = null;
    target.TextLogin = null;
    target.TextRegister = null;
    target.TextForget = null;

    // Removing the listeners stops the views from keeping the activity reachable through
    // onViewClicked.
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
    view2131230746.setOnClickListener(null);
    view2131230746 = null;
  }
}
