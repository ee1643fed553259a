/*
 * Binds WelfareActivity's five view fields by id and routes taps on Text_Balance and Text_Exchange
 * to onViewClicked. The two clickable views are kept in fields so that unbind can detach their
 * listeners. unbind nulls the activity fields and those references, and it refuses to run twice.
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

public class WelfareActivity_ViewBinding implements Unbinder {
  private WelfareActivity target;

  /**
   * Holds the Text_Balance view so that unbind can remove its click listener.
   */
  private View view2131230800;

  /**
   * Holds the Text_Exchange view so that unbind can remove its click listener.
   */
  private View view2131230819;

  @UiThread
  public WelfareActivity_ViewBinding(WelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root the lookups search. The layout must already be in it, or the required
   * lookups fail.
   */
  @UiThread
  public WelfareActivity_ViewBinding(final WelfareActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // The lookup and the cast are split because this view is both a field and a click source. The
    // description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.Text_Balance, "field 'TextBalance' and method 'onViewClicked'");
    target.TextBalance = Utils.castView(view, R.id.Text_Balance, "field 'TextBalance'", TextView.class);
    view2131230800 = view;
    // The debounced listener lets a fast double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextCardNumber = Utils.findRequiredViewAsType(source, R.id.Text_CardNumber, "field 'TextCardNumber'", AutoCompleteTextView.class);
    target.TextPassword = Utils.findRequiredViewAsType(source, R.id.Text_Password, "field 'TextPassword'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.Text_Exchange, "field 'TextExchange' and method 'onViewClicked'");
    target.TextExchange = Utils.castView(view, R.id.Text_Exchange, "field 'TextExchange'", TextView.class);
    view2131230819 = view;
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
    WelfareActivity target = this.target;
    // target is nulled right after the check, so a repeated unbind throws instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.TextBalance = null;
    target.TextCardNumber = null;
    target.TextPassword = null;
    target.TextExchange = null;

    // Listeners are detached before the stored views are released, so later taps no longer reach
    // the activity.
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
  }
}
