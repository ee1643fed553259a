/*
 * Binds RefundListActivity's title, goods RecyclerView and confirm text to their views, and sends
 * confirm clicks to onViewClicked. Fields and the listener are set in the constructor and cleared
 * in unbind, which may be called only once.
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

public class RefundListActivity_ViewBinding implements Unbinder {
    private RefundListActivity target;

    /**
     * Held so unbind can remove the confirm listener.
     */
    private View textOkView;

    @UiThread
    public RefundListActivity_ViewBinding(RefundListActivity target) {
        // The decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundListActivity_ViewBinding(final RefundListActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.RecyclerCollect = Utils.findRequiredViewAsType(source, R.id.Recycler_Collect, "field 'RecyclerCollect'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.Text_OK, "field 'TextOK' and method 'onViewClicked'");
        target.TextOK = Utils.castView(view, R.id.Text_OK, "field 'TextOK'", TextView.class);
        textOkView = view;
        // Debounced, so a second tap that follows at once is dropped before onViewClicked.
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
        RefundListActivity target = this.target;
        // A second unbind throws here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.RecyclerCollect = null;
        target.TextOK = null;

        textOkView.setOnClickListener(null);
        textOkView = null;
    }
}
