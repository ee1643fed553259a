/*
 * Binds CouponActivity's title, recyclerView and Text_Coupon from a root view, and routes clicks
 * on Text_Coupon to the activity's no-argument onViewClicked(). The one-argument constructor
 * searches the whole window, so the layout must be set first. unbind() may run only once: it drops
 * the target, nulls the three fields and detaches the one listener.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    /**
     * Kept only so unbind() can remove the listener from Text_Coupon.
     */
    private View textCouponView;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        // Any missing id or wrong view type throws here, with the quoted field name in the
        // message.
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.Text_Coupon, "field 'TextCoupon' and method 'onViewClicked'");
        target.TextCoupon = Utils.castView(view, R.id.Text_Coupon, "field 'TextCoupon'", TextView.class);
        textCouponView = view;
        // The debouncing listener ignores rapid repeat taps; the clicked view is not passed on
        // because the handler takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        // The first call sets target to null, so any later call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.TextCoupon = null;

        // The anonymous listener captures the activity, so it is removed before the view reference
        // is dropped.
        textCouponView.setOnClickListener(null);
        textCouponView = null;
    }
}
