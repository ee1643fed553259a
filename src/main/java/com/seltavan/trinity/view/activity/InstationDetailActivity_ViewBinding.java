/*
 * Fills InstationDetailActivity's title, text and WebView fields from its layout and clears them
 * in unbind; no click listeners are attached. Each lookup is required, so a missing view or a view
 * of the wrong type fails with a message that names the field.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.TitleView;

public class InstationDetailActivity_ViewBinding implements Unbinder {
    private InstationDetailActivity target;

    @UiThread
    public InstationDetailActivity_ViewBinding(InstationDetailActivity target) {
        // The window's decor view serves as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstationDetailActivity_ViewBinding(InstationDetailActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.TextTitle = Utils.findRequiredViewAsType(source, R.id.Text_Title, "field 'TextTitle'", TextView.class);
        target.TextDate = Utils.findRequiredViewAsType(source, R.id.Text_Date, "field 'TextDate'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstationDetailActivity target = this.target;
        // Nulling target on the first call makes any later unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.TextTitle = null;
        target.TextDate = null;
        target.webview = null;
    }
}
