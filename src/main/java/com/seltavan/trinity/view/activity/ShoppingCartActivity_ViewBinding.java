/*
 * Connects ShoppingCartActivity's view fields and its onViewClicked handler to the inflated
 * layout. The constructor finds each required view by id and casts it to the field's type. For the
 * eight clickable ids it keeps the view in a field and attaches a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind undoes this by clearing the activity's fields and every
 * listener, and it can run only once.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ShoppingCartActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener; two of them
   * belong to layouts that have no field in the activity.
   */
  private View view2131230729;

  private View view2131230728;

  private View view2131230730;

  private View view2131230842;

  private View view2131230760;

  private View view2131230727;

  private View view2131230858;

  private View view2131230755;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.TextName = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'TextName'", TextView.class);
    target.TextPhone = Utils.findRequiredViewAsType(source, R.id.Text_Phone, "field 'TextPhone'", TextView.class);
    target.TextAddress = Utils.findRequiredViewAsType(source, R.id.Text_Address, "field 'TextAddress'", TextView.class);
    target.TextNumber = Utils.findRequiredViewAsType(source, R.id.Text_Number, "field 'TextNumber'", TextView.class);
    // A view needed both as a field and for clicks is found once with findRequiredView, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.Check_Payment_Trinity, "field 'CheckPaymentTrinity' and method 'onViewClicked'");
    target.CheckPaymentTrinity = Utils.castView(view, R.id.Check_Payment_Trinity, "field 'CheckPaymentTrinity'", CheckBox.class);
    view2131230729 = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap, for example on Text_Purchase, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Check_Payment_Ailpay, "field 'CheckPaymentAilpay' and method 'onViewClicked'");
    target.CheckPaymentAilpay = Utils.castView(view, R.id.Check_Payment_Ailpay, "field 'CheckPaymentAilpay'", CheckBox.class);
    view2131230728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Check_Payment_WeCont, "field 'CheckPaymentWeCont' and method 'onViewClicked'");
    target.CheckPaymentWeCont = Utils.castView(view, R.id.Check_Payment_WeCont, "field 'CheckPaymentWeCont'", CheckBox.class);
    view2131230730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextExpress = Utils.findRequiredViewAsType(source, R.id.Text_Express, "field 'TextExpress'", TextView.class);
    target.TextRemarks = Utils.findRequiredViewAsType(source, R.id.Text_Remarks, "field 'TextRemarks'", AutoCompleteTextView.class);
    // Text_Total gets a listener as well, though onViewClicked does nothing for its id.
    view = Utils.findRequiredView(source, R.id.Text_Total, "field 'TextTotal' and method 'onViewClicked'");
    target.TextTotal = Utils.castView(view, R.id.Text_Total, "field 'TextTotal'", TextView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Purchase, "field 'TextPurchase' and method 'onViewClicked'");
    target.TextPurchase = Utils.castView(view, R.id.Text_Purchase, "field 'TextPurchase'", TextView.class);
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RecyclerDetails = Utils.findRequiredViewAsType(source, R.id.Recycler_Details, "field 'RecyclerDetails'", RecyclerView.class);
    target.TextIntegralAvailable = Utils.findRequiredViewAsType(source, R.id.Text_Integral_Available, "field 'TextIntegralAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Check_Integral, "field 'CheckIntegral' and method 'onViewClicked'");
    target.CheckIntegral = Utils.castView(view, R.id.Check_Integral, "field 'CheckIntegral'", CheckBox.class);
    view2131230727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextCoupon = Utils.findRequiredViewAsType(source, R.id.Text_Coupon, "field 'TextCoupon'", TextView.class);
    // Layout_Coupon and Layout_Address are looked up only to attach listeners; the activity keeps
    // no field for either.
    view = Utils.findRequiredView(source, R.id.Layout_Coupon, "method 'onViewClicked'");
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Address, "method 'onViewClicked'");
    view2131230755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field on the activity, so a second call throws IllegalStateException
   * instead of touching already released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.TextName = null;
    target.TextPhone = null;
    target.TextAddress = null;
    target.TextNumber = null;
    target.CheckPaymentTrinity = null;
    target.CheckPaymentAilpay = null;
    target.CheckPaymentWeCont = null;
    target.TextExpress = null;
    target.TextRemarks = null;
    target.TextTotal = null;
    target.TextPurchase = null;
    target.RecyclerDetails = null;
    target.TextIntegralAvailable = null;
    target.CheckIntegral = null;
    target.TextCoupon = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    view2131230729.setOnClickListener(null);
    view2131230729 = null;
    view2131230728.setOnClickListener(null);
    view2131230728 = null;
    view2131230730.setOnClickListener(null);
    view2131230730 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230727.setOnClickListener(null);
    view2131230727 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
  }
}
