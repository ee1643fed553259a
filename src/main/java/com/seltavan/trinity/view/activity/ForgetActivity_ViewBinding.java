/*
 * Connects ForgetActivity's fields to views in its layout and sends clicks on the code and submit
 * views to onViewClicked; unbind undoes both. Each lookup is required, so a missing view or a view
 * of the wrong type fails with a message that names the field. The two clickable views are kept in
 * their own fields because unbind still has to remove their listeners after it has nulled the
 * activity's references.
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

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    private View textVerificationClickView;
    private View textRegisterClickView;

    @UiThread
    public ForgetActivity_ViewBinding(ForgetActivity target) {
        // With only an activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.TextUsermobile = Utils.findRequiredViewAsType(source, R.id.Text_Usermobile, "field 'TextUsermobile'", AutoCompleteTextView.class);
        target.TextVerifyCode = Utils.findRequiredViewAsType(source, R.id.Text_VerifyCode, "field 'TextVerifyCode'", AutoCompleteTextView.class);
        // The view is first looked up as a plain View, so the same instance can take the click
        // listener and also be cast for the field.
        view = Utils.findRequiredView(source, R.id.Text_Verification, "field 'TextVerification' and method 'onViewClicked'");
        target.TextVerification = Utils.castView(view, R.id.Text_Verification, "field 'TextVerification'", TextView.class);
        textVerificationClickView = view;
        // DebouncingOnClickListener drops clicks that repeat in quick succession, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.TextPassword = Utils.findRequiredViewAsType(source, R.id.Text_Password, "field 'TextPassword'", AutoCompleteTextView.class);
        target.TextTwePassword = Utils.findRequiredViewAsType(source, R.id.Text_TwePassword, "field 'TextTwePassword'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.Text_Register, "field 'TextRegister' and method 'onViewClicked'");
        target.TextRegister = Utils.castView(view, R.id.Text_Register, "field 'TextRegister'", TextView.class);
        textRegisterClickView = view;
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
        ForgetActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.TextUsermobile = null;
        target.TextVerifyCode = null;
        target.TextVerification = null;
        target.TextPassword = null;
        target.TextTwePassword = null;
        target.TextRegister = null;

        // The listeners are removed so these views stop calling back into the activity.
        textVerificationClickView.setOnClickListener(null);
        textVerificationClickView = null;
        textRegisterClickView.setOnClickListener(null);
        textRegisterClickView = null;
    }
}
