/*
 * Connects UpdateAddressActivity's six view fields to the views with matching ids, and routes taps
 * on Text_Area and Text_Default to onViewClicked. Each clickable view is kept in its own field so
 * that unbind can detach its listener. unbind then nulls the activity fields and those references,
 * and it refuses a second call.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  private UpdateAddressActivity target;

  /**
   * Holds the Text_Area view so that unbind can remove its click listener.
   */
  private View view2131230799;

  /**
   * Holds the Text_Default view so that unbind can remove its click listener.
   */
  private View view2131230814;

  @UiThread
  public UpdateAddressActivity_ViewBinding(UpdateAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity target, View source) {
    this.target = target;

    // Reused for the two views that serve as both field and click source.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.TextName = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'TextName'", AutoCompleteTextView.class);
    target.TextContact = Utils.findRequiredViewAsType(source, R.id.Text_Contact, "field 'TextContact'", AutoCompleteTextView.class);
    // The lookup and the cast are split because the same view is also kept for its listener.
    // castView fails, naming the field, if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.Text_Area, "field 'TextArea' and method 'onViewClicked'");
    target.TextArea = Utils.castView(view, R.id.Text_Area, "field 'TextArea'", TextView.class);
    view2131230799 = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one is
    // released, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextDetailed = Utils.findRequiredViewAsType(source, R.id.Text_Detailed, "field 'TextDetailed'", AutoCompleteTextView.class);
    // Same pattern as Text_Area, but the cast expects an ImageView.
    view = Utils.findRequiredView(source, R.id.Text_Default, "field 'TextDefault' and method 'onViewClicked'");
    target.TextDefault = Utils.castView(view, R.id.Text_Default, "field 'TextDefault'", ImageView.class);
    view2131230814 = view;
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
    UpdateAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.TextName = null;
    target.TextContact = null;
    target.TextArea = null;
    target.TextDetailed = null;
    target.TextDefault = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the released activity.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
