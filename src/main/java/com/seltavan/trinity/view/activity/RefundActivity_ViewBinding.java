/*
 * Wires RefundActivity's title, mobile field and refund text to their layout views, and routes
 * clicks on the two text views to onViewClicked; unbind undoes all of this. The one-argument
 * constructor looks up every view under the activity's window decor view. unbind may run only
 * once, because it clears target and a second call throws.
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

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    /**
     * Kept only so unbind can detach the click listeners set here; the target's fields are nulled
     * separately.
     */
    private View textMobileView;
    private View textRefundView;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        View view;
        // One lookup serves both the field and the listener. findRequiredView fails at bind time
        // if the id is absent, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.Text_Mobile, "field 'TextMobile' and method 'onViewClicked'");
        target.TextMobile = Utils.castView(view, R.id.Text_Mobile, "field 'TextMobile'", AutoCompleteTextView.class);
        textMobileView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Text_Refund, "field 'TextRefund' and method 'onViewClicked'");
        target.TextRefund = Utils.castView(view, R.id.Text_Refund, "field 'TextRefund'", TextView.class);
        textRefundView = view;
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
        RefundActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of touching views
        // that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.TextMobile = null;
        target.TextRefund = null;

        textMobileView.setOnClickListener(null);
        textMobileView = null;
        textRefundView.setOnClickListener(null);
        textRefundView = null;
    }
}
