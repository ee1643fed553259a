/*
 * Ties ModifyActivity's widgets to its fields by finding each layout id under a root view, and
 * sends clicks on the verification and register views to the activity's single onViewClicked
 * handler. The constructor fills the fields and installs the two listeners. unbind reverses both
 * steps and may run only once. The two View fields keep the clickable views so that their
 * listeners can be removed later.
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

public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ModifyActivity target;

  private View view2131230862;

  private View view2131230844;

  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.TextUsermobile = Utils.findRequiredViewAsType(source, R.id.Text_Usermobile, "field 'TextUsermobile'", AutoCompleteTextView.class);
    target.TextVerifyCode = Utils.findRequiredViewAsType(source, R.id.Text_VerifyCode, "field 'TextVerifyCode'", AutoCompleteTextView.class);
    // Found once as a plain View so the same reference serves the typed field cast, the click
    // listener and the later listener removal in unbind.
    view2131230862 = Utils.findRequiredView(source, R.id.Text_Verification, "field 'TextVerification' and method 'onViewClicked'");
    target.TextVerification = Utils.castView(view2131230862, R.id.Text_Verification, "field 'TextVerification'", TextView.class);
    // The debouncing listener from ButterKnife filters rapid repeat taps before they reach
    // onViewClicked, which then tells the two buttons apart by view id.
    view2131230862.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextPassword = Utils.findRequiredViewAsType(source, R.id.Text_Password, "field 'TextPassword'", AutoCompleteTextView.class);
    target.TextTwePassword = Utils.findRequiredViewAsType(source, R.id.Text_TwePassword, "field 'TextTwePassword'", AutoCompleteTextView.class);
    view2131230844 = Utils.findRequiredView(source, R.id.Text_Register, "field 'TextRegister' and method 'onViewClicked'");
    target.TextRegister = Utils.castView(view2131230844, R.id.Text_Register, "field 'TextRegister'", TextView.class);
    view2131230844.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.TextUsermobile = null;
    target.TextVerifyCode = null;
    target.TextVerification = null;
    target.TextPassword = null;
    target.TextTwePassword = null;
    target.TextRegister = null;

    // The listeners are removed as well as the references dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
  }
}
