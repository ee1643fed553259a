/*
 * Binds RegisterActivity's title, four input fields and two action texts to their layout views,
 * and sends clicks on the code and register texts to the activity's onViewClicked. Only those two
 * views get listeners, so only they are kept in fields for unbind to detach. unbind clears all
 * seven target fields and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Kept only to remove the code button's listener in unbind.
     */
    private View textVerificationView;
    private View textRegisterView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if an id is absent or is the wrong view type,
        // so the activity never sees a null or wrongly typed field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.TextUsermobile = Utils.findRequiredViewAsType(source, R.id.Text_Usermobile, "field 'TextUsermobile'", AutoCompleteTextView.class);
        target.TextVerifyCode = Utils.findRequiredViewAsType(source, R.id.Text_VerifyCode, "field 'TextVerifyCode'", AutoCompleteTextView.class);
        View view;
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.Text_Verification, "field 'TextVerification' and method 'onViewClicked'");
        target.TextVerification = Utils.castView(view, R.id.Text_Verification, "field 'TextVerification'", TextView.class);
        textVerificationView = view;
        // Debounced, so a second tap that follows at once is dropped before onViewClicked.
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
        textRegisterView = view;
        // Same debounced routing for register; onViewClicked tells the two views apart by id.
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
        RegisterActivity target = this.target;
        // A second unbind throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.TextUsermobile = null;
        target.TextVerifyCode = null;
        target.TextVerification = null;
        target.TextPassword = null;
        target.TextTwePassword = null;
        target.TextRegister = null;

        // Detaching the listeners drops the inner classes' hold on the activity.
        textVerificationView.setOnClickListener(null);
        textVerificationView = null;
        textRegisterView.setOnClickListener(null);
        textRegisterView = null;
    }
}
