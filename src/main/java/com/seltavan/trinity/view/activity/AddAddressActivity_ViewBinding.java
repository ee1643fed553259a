/*
 * Wires AddAddressActivity's views to its fields and routes clicks on the area text and the
 * default icon to its onViewClicked method. Views are found under a source view, which is the
 * window's decor view when only the activity is given. unbind nulls every field and detaches both
 * click listeners, and it may run only once.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * These two views are kept so that unbind can remove the listeners set on them.
   */
  private View textAreaView;
  private View textDefaultView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.TextName = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'TextName'", AutoCompleteTextView.class);
    target.TextContact = Utils.findRequiredViewAsType(source, R.id.Text_Contact, "field 'TextContact'", AutoCompleteTextView.class);
    // Found as a plain View first because the same view is used both as a field, after casting,
    // and as a click target, and the error message names both.
    view = Utils.findRequiredView(source, R.id.Text_Area, "field 'TextArea' and method 'onViewClicked'");
    target.TextArea = Utils.castView(view, R.id.Text_Area, "field 'TextArea'", TextView.class);
    textAreaView = view;
    // The debouncing listener forwards to onViewClicked, which tells the area text from the
    // default icon by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextDetailed = Utils.findRequiredViewAsType(source, R.id.Text_Detailed, "field 'TextDetailed'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.Text_Default, "field 'TextDefault' and method 'onViewClicked'");
    target.TextDefault = Utils.castView(view, R.id.Text_Default, "field 'TextDefault'", ImageView.class);
    textDefaultView = view;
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
    AddAddressActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.TextName = null;
    target.TextContact = null;
    target.TextArea = null;
    target.TextDetailed = null;
    target.TextDefault = null;

    // Removing the listeners drops the anonymous classes' hold on the activity along with the
    // fields.
    textAreaView.setOnClickListener(null);
    textAreaView = null;
    textDefaultView.setOnClickListener(null);
    textDefaultView = null;
  }
}
