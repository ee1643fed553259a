/*
 * Fills EvaluateActivity's title, TextMobile and TextRefund fields from a root view. It gives both
 * text views a debouncing click listener that forwards to onViewClicked. unbind clears the fields
 * and removes both listeners.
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

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Holds the Text_Mobile view, and the next field holds the Text_Refund view, so unbind can
   * detach the listeners set on them.
   */
  private View view2131230829;

  private View view2131230843;

  /**
   * Searches the whole window from the decor view, so it works only once the activity's content is
   * in place.
   */
  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // TextMobile is an input field, yet it also gets a click listener because the activity's
    // onViewClicked lists its id; that handler does nothing for it.
    view = Utils.findRequiredView(source, R.id.Text_Mobile, "field 'TextMobile' and method 'onViewClicked'");
    target.TextMobile = Utils.castView(view, R.id.Text_Mobile, "field 'TextMobile'", AutoCompleteTextView.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Refund, "field 'TextRefund' and method 'onViewClicked'");
    target.TextRefund = Utils.castView(view, R.id.Text_Refund, "field 'TextRefund'", TextView.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so a second call throws, then nulls the three fields and removes both
   * listeners, which capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.TextMobile = null;
    target.TextRefund = null;

    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
  }
}
