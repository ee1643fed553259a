/*
 * Connects MeActivity's fields and clicks to the views of its layout. The constructor finds each
 * required view by id, casts it into the matching activity field, and gives the head image and
 * date views debounced click listeners that both call onViewClicked. unbind later empties those
 * fields and removes the two listeners.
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

public class MeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to tell whether the bindings are
   * already cleared.
   */
  private MeActivity target;

  /**
   * Kept only so unbind can take the click listener off the head image view; the next field plays
   * the same role for the date view.
   */
  private View view2131230736;

  private View view2131230812;

  @UiThread
  public MeActivity_ViewBinding(MeActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // The description string feeds the error message if the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.Image_Head, "field 'ImageHead' and method 'onViewClicked'");
    target.ImageHead = Utils.castView(view, R.id.Image_Head, "field 'ImageHead'", ImageView.class);
    view2131230736 = view;
    // The debouncing listener passes a click on to doClick, which forwards it to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.TextNickName = Utils.findRequiredViewAsType(source, R.id.Text_NickName, "field 'TextNickName'", AutoCompleteTextView.class);
    target.TextName = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'TextName'", AutoCompleteTextView.class);
    target.TextSix = Utils.findRequiredViewAsType(source, R.id.Text_Six, "field 'TextSix'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.Text_Date, "field 'TextDate' and method 'onViewClicked'");
    target.TextDate = Utils.castView(view, R.id.Text_Date, "field 'TextDate'", TextView.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeActivity target = this.target;
    // A second call finds target null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ImageHead = null;
    target.TextNickName = null;
    target.TextName = null;
    target.TextSix = null;
    target.TextDate = null;

    // Removing the listeners ends the views' reference to this binder and, through it, to the
    // activity.
    view2131230736.setOnClickListener(null);
    view2131230736 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
