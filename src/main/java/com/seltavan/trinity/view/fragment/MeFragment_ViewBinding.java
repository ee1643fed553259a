/*
 * Connects MeFragment's annotated fields and click handler to the inflated layout, and undoes that
 * in unbind. The constructor looks up each required view in source and fails if one is absent or
 * of the wrong type. It stores each view into the matching fragment field and gives every
 * clickable view a debouncing listener that forwards to onViewClicked. Clickable views are also
 * kept in private fields so unbind can strip their listeners. unbind may run only once; it clears
 * the fragment's fields and the listeners and drops every reference.
 */
package com.seltavan.trinity.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Fields and listeners come in pairs: every view given a listener in the constructor is saved in
 * one of the private fields below, and unbind clears each one.
 */
public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * These references exist only so unbind can remove listeners. The four click-only views
   * (Layout_Singnin, Layout_State, Image_News, Layout_News) have no fragment field and are
   * reachable only through these.
   */
  private View headPortraitView;
  private View welfareView;
  private View integralView;
  private View discountView;
  private View paymentView;
  private View consignmentView;
  private View collectgoodsView;
  private View aftersaleView;
  private View addressView;
  private View collectionView;
  private View setUpView;
  private View singninView;
  private View stateView;
  private View newsImageView;
  private View newsLayoutView;

  /**
   * Every lookup below is required, so source must already contain the whole layout when this runs
   * on the main thread.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error ButterKnife throws when the id is missing from
    // source. That error names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.Image_HeadPortrait, "field 'ImageHeadPortrait' and method 'onViewClicked'");
    // castView fails with a message naming the field if the found view is not an ImageView, so a
    // type change in the layout surfaces here at bind time.
    target.ImageHeadPortrait = Utils.castView(view, R.id.Image_HeadPortrait, "field 'ImageHeadPortrait'", ImageView.class);
    headPortraitView = view;
    // The listener ignores further clicks on any debounced view until the main thread runs the
    // re-enable task it posts. It then passes the clicked view to onViewClicked, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four text views are display only, so they get fields but no listener and no private
    // reference.
    target.TextName = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'TextName'", TextView.class);
    target.TextBalance = Utils.findRequiredViewAsType(source, R.id.Text_Balance, "field 'TextBalance'", TextView.class);
    target.TextIntegral = Utils.findRequiredViewAsType(source, R.id.Text_Integral, "field 'TextIntegral'", TextView.class);
    target.TextSingnin = Utils.findRequiredViewAsType(source, R.id.Text_Singnin, "field 'TextSingnin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Layout_Welfare, "field 'LayoutWelfare' and method 'onViewClicked'");
    target.LayoutWelfare = Utils.castView(view, R.id.Layout_Welfare, "field 'LayoutWelfare'", AutoLinearLayout.class);
    welfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Integral, "field 'LayoutIntegral' and method 'onViewClicked'");
    target.LayoutIntegral = Utils.castView(view, R.id.Layout_Integral, "field 'LayoutIntegral'", AutoLinearLayout.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Discount, "field 'LayoutDiscount' and method 'onViewClicked'");
    target.LayoutDiscount = Utils.castView(view, R.id.Layout_Discount, "field 'LayoutDiscount'", AutoLinearLayout.class);
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Payment, "field 'LayoutPayment' and method 'onViewClicked'");
    target.LayoutPayment = Utils.castView(view, R.id.Layout_Payment, "field 'LayoutPayment'", AutoLinearLayout.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Consignment, "field 'LayoutConsignment' and method 'onViewClicked'");
    target.LayoutConsignment = Utils.castView(view, R.id.Layout_Consignment, "field 'LayoutConsignment'", AutoLinearLayout.class);
    consignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Collectgoods, "field 'LayoutCollectgoods' and method 'onViewClicked'");
    target.LayoutCollectgoods = Utils.castView(view, R.id.Layout_Collectgoods, "field 'LayoutCollectgoods'", AutoLinearLayout.class);
    collectgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Aftersale, "field 'LayoutAftersale' and method 'onViewClicked'");
    target.LayoutAftersale = Utils.castView(view, R.id.Layout_Aftersale, "field 'LayoutAftersale'", AutoLinearLayout.class);
    aftersaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Address, "field 'LayoutAddress' and method 'onViewClicked'");
    target.LayoutAddress = Utils.castView(view, R.id.Layout_Address, "field 'LayoutAddress'", AutoLinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Collection, "field 'LayoutCollection' and method 'onViewClicked'");
    target.LayoutCollection = Utils.castView(view, R.id.Layout_Collection, "field 'LayoutCollection'", AutoLinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_SetUp, "field 'LayoutSetUp' and method 'onViewClicked'");
    target.LayoutSetUp = Utils.castView(view, R.id.Layout_SetUp, "field 'LayoutSetUp'", AutoLinearLayout.class);
    setUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no field in MeFragment, only the click handler. The lookup still
    // fails if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.Layout_Singnin, "method 'onViewClicked'");
    singninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_State, "method 'onViewClicked'");
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Image_News, "method 'onViewClicked'");
    newsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image_News and Layout_News are separate views with separate listeners, and they reach
    // different cases in onViewClicked.
    view = Utils.findRequiredView(source, R.id.Layout_News, "method 'onViewClicked'");
    newsLayoutView = view;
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
    MeFragment target = this.target;
    // A second unbind fails at once instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call hits the guard above even if the
    // rest of this method throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment lives
    // on; code that reads these fields after unbind sees null.
    target.ImageHeadPortrait = null;
    target.TextName = null;
    target.TextBalance = null;
    target.TextIntegral = null;
    target.TextSingnin = null;
    target.LayoutWelfare = null;
    target.LayoutIntegral = null;
    target.LayoutDiscount = null;
    target.LayoutPayment = null;
    target.LayoutConsignment = null;
    target.LayoutCollectgoods = null;
    target.LayoutAftersale = null;
    target.LayoutAddress = null;
    target.LayoutCollection = null;
    target.LayoutSetUp = null;

    // Removing each listener drops its hold on the fragment, which the anonymous listener captured
    // through target.
    headPortraitView.setOnClickListener(null);
    headPortraitView = null;
    welfareView.setOnClickListener(null);
    welfareView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    discountView.setOnClickListener(null);
    discountView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    consignmentView.setOnClickListener(null);
    consignmentView = null;
    collectgoodsView.setOnClickListener(null);
    collectgoodsView = null;
    aftersaleView.setOnClickListener(null);
    aftersaleView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    setUpView.setOnClickListener(null);
    setUpView = null;
    singninView.setOnClickListener(null);
    singninView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    newsImageView.setOnClickListener(null);
    newsImageView = null;
    newsLayoutView.setOnClickListener(null);
    newsLayoutView = null;
  }
}
