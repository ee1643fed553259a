/*
 * Looks up every view the DetailsAcricity screen needs inside a root view and stores each one in
 * the matching field of that activity. It also attaches a click listener to fourteen of those
 * views, and every listener forwards the click to the activity's single onViewClicked method. The
 * binding keeps the activity and those fourteen clickable views in its own fields, because unbind
 * needs them later to clear the activity's fields and detach each listener. Construction must
 * happen once the activity's views exist, or the required lookups fail. unbind may run only once
 * per binding; a second call throws.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.BGABanner;
import com.seltavan.trinity.view.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Details 详情界面
 */

public class DetailsAcricity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set in the constructor and cleared to null by unbind,
   * which checks for that null to detect a repeated call.
   */
  private DetailsAcricity target;

  /**
   * Each view2131... field holds one view that received a click listener; this one holds the
   * Text_Join view. They exist so unbind can remove the listener from exactly the view it was set
   * on.
   */
  private View view2131230827;

  private View view2131230842;

  private View view2131230775;

  private View view2131230758;

  private View view2131230773;

  private View view2131230778;

  private View view2131230790;

  private View view2131230791;

  private View view2131230792;

  private View view2131230805;

  private View view2131230816;

  private View view2131230817;

  private View view2131230926;

  private View view2131230927;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the activity's content must already be set or the required lookups throw.
   */
  @UiThread
  public DetailsAcricity_ViewBinding(DetailsAcricity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, and each required lookup throws if its id is absent or, for typed
   * lookups, if the view has the wrong class. A layout missing any one of these views therefore
   * stops construction with the activity only partly filled in.
   */
  @UiThread
  public DetailsAcricity_ViewBinding(final DetailsAcricity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, so the untyped View is still at hand when the
    // listener is attached after the typed field is assigned.
    View view;
    // The description string passed with each lookup names the field and appears in the exception
    // message when the view is missing or mistyped, which traces a broken layout back to a field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.TextShopName = Utils.findRequiredViewAsType(source, R.id.Text_ShopName, "field 'TextShopName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.TextMoney = Utils.findRequiredViewAsType(source, R.id.Text_Money, "field 'TextMoney'", TextView.class);
    target.ImageClassification = Utils.findRequiredViewAsType(source, R.id.Image_Classification, "field 'ImageClassification'", ImageView.class);
    target.ImageCollection = Utils.findRequiredViewAsType(source, R.id.Image_Collection, "field 'ImageCollection'", ImageView.class);
    target.TextIntroduce = Utils.findRequiredViewAsType(source, R.id.Text_Introduce, "field 'TextIntroduce'", TextView.class);
    target.TextFreight = Utils.findRequiredViewAsType(source, R.id.Text_Freight, "field 'TextFreight'", TextView.class);
    target.TextCollection = Utils.findRequiredViewAsType(source, R.id.Text_Collection, "field 'TextCollection'", TextView.class);
    target.TextStock = Utils.findRequiredViewAsType(source, R.id.Text_Stock, "field 'TextStock'", TextView.class);
    target.TextNumber = Utils.findRequiredViewAsType(source, R.id.Text_Number, "field 'TextNumber'", TextView.class);
    target.TextSpecifications = Utils.findRequiredViewAsType(source, R.id.Text_Specifications, "field 'TextSpecifications'", TextView.class);
    target.RecyclerDetails = Utils.findRequiredViewAsType(source, R.id.Recycler_Details, "field 'RecyclerDetails'", RecyclerView.class);
    target.RecyclerEvaluate = Utils.findRequiredViewAsType(source, R.id.Recycler_Evaluate, "field 'RecyclerEvaluate'", RecyclerView.class);
    target.ViewScroll = Utils.findRequiredViewAsType(source, R.id.View_Scroll, "field 'ViewScroll'", NestedScrollView.class);
    // Clickable views take two steps, an untyped required lookup and then castView. This way the
    // same View object goes to the typed field, to the view2131230827 field kept for unbind, and
    // to setOnClickListener.
    view = Utils.findRequiredView(source, R.id.Text_Join, "field 'TextJoin' and method 'onViewClicked'");
    target.TextJoin = Utils.castView(view, R.id.Text_Join, "field 'TextJoin'", TextView.class);
    view2131230827 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before clicks are enabled again,
    // then calls doClick with the tapped view. Every clickable view here shares one handler, so
    // the activity's onViewClicked must tell them apart by the id of p0.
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
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.ScrollViewTitle = Utils.findRequiredViewAsType(source, R.id.ScrollView_title, "field 'ScrollViewTitle'", TitleView.class);
    target.LayotScrollViewQuick = Utils.findRequiredViewAsType(source, R.id.Layot_ScrollView_Quick, "field 'LayotScrollViewQuick'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Layout_Share, "field 'LayoutShare' and method 'onViewClicked'");
    target.LayoutShare = Utils.castView(view, R.id.Layout_Share, "field 'LayoutShare'", AutoLinearLayout.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LayotQuick = Utils.findRequiredViewAsType(source, R.id.Layot_Quick, "field 'LayotQuick'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Layout_Collection, "field 'LayoutCollection' and method 'onViewClicked'");
    target.LayoutCollection = Utils.castView(view, R.id.Layout_Collection, "field 'LayoutCollection'", AutoLinearLayout.class);
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Service, "field 'LayoutService' and method 'onViewClicked'");
    target.LayoutService = Utils.castView(view, R.id.Layout_Service, "field 'LayoutService'", AutoLinearLayout.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Vehicle, "field 'LayoutVehicle' and method 'onViewClicked'");
    target.LayoutVehicle = Utils.castView(view, R.id.Layout_Vehicle, "field 'LayoutVehicle'", AutoLinearLayout.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ScrollView_Text_Commodity, "field 'ScrollViewTextCommodity' and method 'onViewClicked'");
    target.ScrollViewTextCommodity = Utils.castView(view, R.id.ScrollView_Text_Commodity, "field 'ScrollViewTextCommodity'", TextView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ScrollView_Text_Details, "field 'ScrollViewTextDetails' and method 'onViewClicked'");
    target.ScrollViewTextDetails = Utils.castView(view, R.id.ScrollView_Text_Details, "field 'ScrollViewTextDetails'", TextView.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ScrollView_Text_Evaluate, "field 'ScrollViewTextEvaluate' and method 'onViewClicked'");
    target.ScrollViewTextEvaluate = Utils.castView(view, R.id.ScrollView_Text_Evaluate, "field 'ScrollViewTextEvaluate'", TextView.class);
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Commodity, "field 'TextCommodity' and method 'onViewClicked'");
    target.TextCommodity = Utils.castView(view, R.id.Text_Commodity, "field 'TextCommodity'", TextView.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Details, "field 'TextDetails' and method 'onViewClicked'");
    target.TextDetails = Utils.castView(view, R.id.Text_Details, "field 'TextDetails'", TextView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Evaluate, "field 'TextEvaluate' and method 'onViewClicked'");
    target.TextEvaluate = Utils.castView(view, R.id.Text_Evaluate, "field 'TextEvaluate'", TextView.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six are bound as plain View with no cast, so any view class in the layout is accepted
    // for these ids.
    target.ScrollViewViewCommodity = Utils.findRequiredView(source, R.id.ScrollView_View_Commodity, "field 'ScrollViewViewCommodity'");
    target.ScrollViewViewDetails = Utils.findRequiredView(source, R.id.ScrollView_View_Details, "field 'ScrollViewViewDetails'");
    target.ScrollViewViewEvaluate = Utils.findRequiredView(source, R.id.ScrollView_View_Evaluate, "field 'ScrollViewViewEvaluate'");
    target.ViewCommodity = Utils.findRequiredView(source, R.id.View_Commodity, "field 'ViewCommodity'");
    target.ViewDetails = Utils.findRequiredView(source, R.id.View_Details, "field 'ViewDetails'");
    target.ViewEvaluate = Utils.findRequiredView(source, R.id.View_Evaluate, "field 'ViewEvaluate'");
    // The decrease and increase buttons go through the same onViewClicked handler as every other
    // clickable view here, so quantity changes are handled there by id.
    view = Utils.findRequiredView(source, R.id.btnDecrease, "field 'btnDecrease' and method 'onViewClicked'");
    target.btnDecrease = Utils.castView(view, R.id.btnDecrease, "field 'btnDecrease'", Button.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etAmount is bound as TextView, so any TextView subclass in the layout, such as an EditText,
    // passes the type check.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnIncrease, "field 'btnIncrease' and method 'onViewClicked'");
    target.btnIncrease = Utils.castView(view, R.id.btnIncrease, "field 'btnIncrease'", Button.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
  }

  /**
   * Copies target to a local and clears the field before anything else, so a second unbind finds
   * null and throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsAcricity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity object from holding on to these views after
    // unbind.
    target.webview = null;
    target.TextShopName = null;
    target.title = null;
    target.TextMoney = null;
    target.ImageClassification = null;
    target.ImageCollection = null;
    target.TextIntroduce = null;
    target.TextFreight = null;
    target.TextCollection = null;
    target.TextStock = null;
    target.TextNumber = null;
    target.TextSpecifications = null;
    target.RecyclerDetails = null;
    target.RecyclerEvaluate = null;
    target.ViewScroll = null;
    target.TextJoin = null;
    target.TextPurchase = null;
    target.banner = null;
    target.ScrollViewTitle = null;
    target.LayotScrollViewQuick = null;
    target.LayoutShare = null;
    target.LayotQuick = null;
    target.LayoutCollection = null;
    target.LayoutService = null;
    target.LayoutVehicle = null;
    target.ScrollViewTextCommodity = null;
    target.ScrollViewTextDetails = null;
    target.ScrollViewTextEvaluate = null;
    target.TextCommodity = null;
    target.TextDetails = null;
    target.TextEvaluate = null;
    target.ScrollViewViewCommodity = null;
    target.ScrollViewViewDetails = null;
    target.ScrollViewViewEvaluate = null;
    target.ViewCommodity = null;
    target.ViewDetails = null;
    target.ViewEvaluate = null;
    target.btnDecrease = null;
    target.etAmount = null;
    target.btnIncrease = null;
    target.yuan = null;

    // Each anonymous listener captures the activity through target, so removing it from its view
    // breaks that link; the view field is nulled afterwards so this binding holds no views either.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
  }
}
