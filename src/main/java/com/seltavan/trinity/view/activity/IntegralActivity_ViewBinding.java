/*
 * Fills IntegralActivity's title, total and flip-view fields from its layout and nulls them in
 * unbind, with no click listeners. Each lookup is required and its type is checked, so a missing
 * view fails with a message that names the field.
 */
package com.seltavan.trinity.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.FlipFragmentView;
import com.seltavan.trinity.view.view.TitleView;

public class IntegralActivity_ViewBinding implements Unbinder {
    private IntegralActivity target;

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        // The window's decor view is the root searched for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.TextTotal = Utils.findRequiredViewAsType(source, R.id.Text_Total, "field 'TextTotal'", TextView.class);
        target.layoutFlipFragment = Utils.findRequiredViewAsType(source, R.id.layout_flip_fragment, "field 'layoutFlipFragment'", FlipFragmentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralActivity target = this.target;
        // A second unbind throws here, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.TextTotal = null;
        target.layoutFlipFragment = null;
    }
}
