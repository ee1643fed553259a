/*
 * Binds PaymentActivity's six views to its fields and routes clicks on the three payment
 * checkboxes and the confirm view to onViewClicked. The constructor performs the lookups and
 * installs the listeners, and unbind clears the fields and detaches the listeners, and may run
 * only once. Each clickable view is kept in its own field, named after its id value, so that
 * unbind can reach it.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * One field per clickable view: four in total, one each for the three payment checkboxes and the
   * confirm view.
   */
  private View view2131230729;

  private View view2131230728;

  private View view2131230730;

  private View view2131230836;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.TextTotal = Utils.findRequiredViewAsType(source, R.id.Text_Total, "field 'TextTotal'", TextView.class);
    // Found as a plain View first, so the single reference is cast for the typed field and also
    // carries the click listener.
    view2131230729 = Utils.findRequiredView(source, R.id.Check_Payment_Trinity, "field 'CheckPaymentTrinity' and method 'onViewClicked'");
    target.CheckPaymentTrinity = Utils.castView(view2131230729, R.id.Check_Payment_Trinity, "field 'CheckPaymentTrinity'", CheckBox.class);
    // All four listeners call the same onViewClicked, which switches on the view id. The
    // debouncing base class filters rapid repeat taps.
    view2131230729.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131230728 = Utils.findRequiredView(source, R.id.Check_Payment_Ailpay, "field 'CheckPaymentAilpay' and method 'onViewClicked'");
    target.CheckPaymentAilpay = Utils.castView(view2131230728, R.id.Check_Payment_Ailpay, "field 'CheckPaymentAilpay'", CheckBox.class);
    view2131230728.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131230730 = Utils.findRequiredView(source, R.id.Check_Payment_WeCont, "field 'CheckPaymentWeCont' and method 'onViewClicked'");
    target.CheckPaymentWeCont = Utils.castView(view2131230730, R.id.Check_Payment_WeCont, "field 'CheckPaymentWeCont'", CheckBox.class);
    view2131230730.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131230836 = Utils.findRequiredView(source, R.id.Text_OK, "field 'TextOK' and method 'onViewClicked'");
    target.TextOK = Utils.castView(view2131230836, R.id.Text_OK, "field 'TextOK'", TextView.class);
    view2131230836.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.TextTotal = null;
    target.CheckPaymentTrinity = null;
    target.CheckPaymentAilpay = null;
    target.CheckPaymentWeCont = null;
    target.TextOK = null;

    // Listeners are detached before the references are dropped, so the views stop holding closures
    // that capture the activity.
    view2131230729.setOnClickListener(null);
    view2131230729 = null;
    view2131230728.setOnClickListener(null);
    view2131230728 = null;
    view2131230730.setOnClickListener(null);
    view2131230730 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
