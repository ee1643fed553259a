/*
 * Fills the fragment's view fields from a given root view and wires two clickable text views to
 * onViewClicked; unbind undoes both. Each lookup throws if its id is missing or the view has the
 * wrong type, naming the field in the message. The binding keeps the fragment until unbind, which
 * may run only once and leaves the fragment's view fields null.
 */
package com.seltavan.trinity.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;

/**
 * Binds the cart's views and routes clicks on Text_Money and Text_Purchase to onViewClicked.
 */
public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already released.
   */
  private ShoppingCartFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewTextMoney;

  private View viewTextPurchase;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.CheckChoice = Utils.findRequiredViewAsType(source, R.id.Check_Choice, "field 'CheckChoice'", CheckBox.class);
    // findRequiredView then castView, instead of findRequiredViewAsType, because the untyped view
    // is also kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.Text_Money, "field 'TextMoney' and method 'onViewClicked'");
    target.TextMoney = Utils.castView(view, R.id.Text_Money, "field 'TextMoney'", TextView.class);
    viewTextMoney = view;
    // The debouncing listener ignores clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share onViewClicked; p0 is the clicked view, so the handler can tell them
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Purchase, "field 'TextPurchase' and method 'onViewClicked'");
    target.TextPurchase = Utils.castView(view, R.id.Text_Purchase, "field 'TextPurchase'", TextView.class);
    viewTextPurchase = view;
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
    ShoppingCartFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, using any of these fields from the fragment gives a NullPointerException.
    target.title = null;
    target.recyclerView = null;
    target.CheckChoice = null;
    target.TextMoney = null;
    target.TextPurchase = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    viewTextMoney.setOnClickListener(null);
    viewTextMoney = null;
    viewTextPurchase.setOnClickListener(null);
    viewTextPurchase = null;
  }
}
