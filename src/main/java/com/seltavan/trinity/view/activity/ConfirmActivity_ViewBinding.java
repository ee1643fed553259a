/*
 * Binds every view that the confirm screen needs from one root view into fields of a
 * ConfirmActivity, and routes clicks on eight of those views to the activity's single
 * onViewClicked(View) handler. Construction must happen after the activity's layout is set,
 * because each required lookup fails fast if an id is absent or of the wrong type. The binding
 * keeps its own references to the clickable views only so that unbind() can detach their listeners
 * later. unbind() may run once: it nulls the target first, then the activity's fields, then each
 * listener, and a second call throws.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;

public class ConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
     */
    private ConfirmActivity target;

    /**
     * These eight fields hold exactly the views that received a click listener, so unbind() can
     * detach each one without searching the hierarchy again.
     */
    private View checkIntegralView;
    private View textTotalView;
    private View checkPaymentTrinityView;
    private View checkPaymentAilpayView;
    private View checkPaymentWeContView;
    private View textPurchaseView;
    private View layoutAddressView;
    private View layoutCouponView;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's
     * content can be found; the layout must already be set on the window.
     */
    @UiThread
    public ConfirmActivity_ViewBinding(ConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws an IllegalStateException whose message includes the quoted
     * description, so a renamed or removed id fails at bind time rather than later as a null
     * field.
     */
    @UiThread
    public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
        this.target = target;

        // Plain display views are looked up and cast in one step; none of them gets a listener.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.TextName = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'TextName'", TextView.class);
        target.TextPhone = Utils.findRequiredViewAsType(source, R.id.Text_Phone, "field 'TextPhone'", TextView.class);
        target.TextAddress = Utils.findRequiredViewAsType(source, R.id.Text_Address, "field 'TextAddress'", TextView.class);
        target.ImageShop = Utils.findRequiredViewAsType(source, R.id.Image_Shop, "field 'ImageShop'", ImageView.class);
        target.TextShopName = Utils.findRequiredViewAsType(source, R.id.Text_ShopName, "field 'TextShopName'", TextView.class);
        target.TextPoint = Utils.findRequiredViewAsType(source, R.id.Text_Point, "field 'TextPoint'", TextView.class);
        target.TextMoney = Utils.findRequiredViewAsType(source, R.id.Text_Money, "field 'TextMoney'", TextView.class);
        target.TextFreight = Utils.findRequiredViewAsType(source, R.id.Text_Freight, "field 'TextFreight'", TextView.class);
        target.TextStock = Utils.findRequiredViewAsType(source, R.id.Text_Stock, "field 'TextStock'", TextView.class);
        target.TextIntegralAvailable = Utils.findRequiredViewAsType(source, R.id.Text_Integral_Available, "field 'TextIntegralAvailable'", TextView.class);
        target.TextCoupon = Utils.findRequiredViewAsType(source, R.id.Text_Coupon, "field 'TextCoupon'", TextView.class);
        // One local is reused for every clickable view: it is looked up once, cast into the
        // activity's field, remembered here for unbind(), and then given its listener.
        View view;
        // The description names both the field and the click method, so a lookup failure reports
        // every binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.Check_Integral, "field 'CheckIntegral' and method 'onViewClicked'");
        target.CheckIntegral = Utils.castView(view, R.id.Check_Integral, "field 'CheckIntegral'", CheckBox.class);
        checkIntegralView = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables itself on
        // the main thread, and it passes the clicked view on so the one handler can branch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.TextNumber = Utils.findRequiredViewAsType(source, R.id.Text_Number, "field 'TextNumber'", TextView.class);
        target.TextExpress = Utils.findRequiredViewAsType(source, R.id.Text_Express, "field 'TextExpress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Text_Total, "field 'TextTotal' and method 'onViewClicked'");
        target.TextTotal = Utils.castView(view, R.id.Text_Total, "field 'TextTotal'", TextView.class);
        textTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.TextRemarks = Utils.findRequiredViewAsType(source, R.id.Text_Remarks, "field 'TextRemarks'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.Check_Payment_Trinity, "field 'CheckPaymentTrinity' and method 'onViewClicked'");
        target.CheckPaymentTrinity = Utils.castView(view, R.id.Check_Payment_Trinity, "field 'CheckPaymentTrinity'", CheckBox.class);
        checkPaymentTrinityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Check_Payment_Ailpay, "field 'CheckPaymentAilpay' and method 'onViewClicked'");
        target.CheckPaymentAilpay = Utils.castView(view, R.id.Check_Payment_Ailpay, "field 'CheckPaymentAilpay'", CheckBox.class);
        checkPaymentAilpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Check_Payment_WeCont, "field 'CheckPaymentWeCont' and method 'onViewClicked'");
        target.CheckPaymentWeCont = Utils.castView(view, R.id.Check_Payment_WeCont, "field 'CheckPaymentWeCont'", CheckBox.class);
        checkPaymentWeContView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Text_Purchase, "field 'TextPurchase' and method 'onViewClicked'");
        target.TextPurchase = Utils.castView(view, R.id.Text_Purchase, "field 'TextPurchase'", TextView.class);
        textPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Layout_Address and Layout_Coupon are only click targets: they get no activity field, so
        // the description mentions just the method and the view lives only in this binding.
        view = Utils.findRequiredView(source, R.id.Layout_Address, "method 'onViewClicked'");
        layoutAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Layout_Coupon, "method 'onViewClicked'");
        layoutCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super, or the activity keeps its views and
     * listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConfirmActivity target = this.target;
        // A second call finds target already null and throws, so this method cannot clear the
        // bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before anything else, so the binding itself no longer
        // keeps the activity reachable.
        this.target = null;

        // Nulling the activity's view fields lets the view hierarchy be collected even if the
        // activity object lives on.
        target.title = null;
        target.TextName = null;
        target.TextPhone = null;
        target.TextAddress = null;
        target.ImageShop = null;
        target.TextShopName = null;
        target.TextPoint = null;
        target.TextMoney = null;
        target.TextFreight = null;
        target.TextStock = null;
        target.TextIntegralAvailable = null;
        target.TextCoupon = null;
        target.CheckIntegral = null;
        target.TextNumber = null;
        target.TextExpress = null;
        target.TextTotal = null;
        target.TextRemarks = null;
        target.CheckPaymentTrinity = null;
        target.CheckPaymentAilpay = null;
        target.CheckPaymentWeCont = null;
        target.TextPurchase = null;

        // Each anonymous listener captures the activity, so removing it from the view breaks that
        // reference; the remembered view is then cleared as well.
        checkIntegralView.setOnClickListener(null);
        checkIntegralView = null;
        textTotalView.setOnClickListener(null);
        textTotalView = null;
        checkPaymentTrinityView.setOnClickListener(null);
        checkPaymentTrinityView = null;
        checkPaymentAilpayView.setOnClickListener(null);
        checkPaymentAilpayView = null;
        checkPaymentWeContView.setOnClickListener(null);
        checkPaymentWeContView = null;
        textPurchaseView.setOnClickListener(null);
        textPurchaseView = null;
        layoutAddressView.setOnClickListener(null);
        layoutAddressView = null;
        layoutCouponView.setOnClickListener(null);
        layoutCouponView = null;
    }
}
