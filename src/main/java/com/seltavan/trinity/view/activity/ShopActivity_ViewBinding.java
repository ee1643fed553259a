/*
 * Assigns ShopActivity's annotated view fields from views found by id under a root view and sends
 * clicks on the category, sales and price headers to onViewClicked. The constructor has to run
 * before the activity uses those fields. unbind nulls the fields, removes the three listeners and
 * throws if called a second time.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View viewTextOneLower;

  private View viewTextSales;

  private View viewTextPrice;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.RecyclerDetails = Utils.findRequiredViewAsType(source, R.id.Recycler_Details, "field 'RecyclerDetails'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Each clickable view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.Text_One_Lower, "field 'TextOneLower' and method 'onViewClicked'");
    target.TextOneLower = Utils.castView(view, R.id.Text_One_Lower, "field 'TextOneLower'", TextView.class);
    viewTextOneLower = view;
    // DebouncingOnClickListener ignores a click that follows too closely after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ImageOneLower = Utils.findRequiredViewAsType(source, R.id.Image_One_Lower, "field 'ImageOneLower'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Text_Sales, "field 'TextSales' and method 'onViewClicked'");
    target.TextSales = Utils.castView(view, R.id.Text_Sales, "field 'TextSales'", TextView.class);
    viewTextSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ImageSales = Utils.findRequiredViewAsType(source, R.id.Image_Sales, "field 'ImageSales'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Text_Price, "field 'TextPrice' and method 'onViewClicked'");
    target.TextPrice = Utils.castView(view, R.id.Text_Price, "field 'TextPrice'", TextView.class);
    viewTextPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ImagePrice = Utils.findRequiredViewAsType(source, R.id.Image_Price, "field 'ImagePrice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // target is nulled right below, so a second unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.RecyclerDetails = null;
    target.smartRefreshLayout = null;
    target.TextOneLower = null;
    target.ImageOneLower = null;
    target.TextSales = null;
    target.ImageSales = null;
    target.TextPrice = null;
    target.ImagePrice = null;

    // Removing the listeners drops their references to the activity.
    viewTextOneLower.setOnClickListener(null);
    viewTextOneLower = null;
    viewTextSales.setOnClickListener(null);
    viewTextSales = null;
    viewTextPrice.setOnClickListener(null);
    viewTextPrice = null;
  }
}
