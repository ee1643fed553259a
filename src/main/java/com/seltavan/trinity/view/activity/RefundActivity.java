/*
 * Sends a refund request for an order. init reads the order_id and refundList intent extras and
 * sets up the back button. A tap on the refund view calls getRefund, which sends the stored token,
 * both extras and the typed mobile number through UserNetWorks. Status "1" toasts and closes the
 * screen, "2" toasts the server message and "3" calls App.exitApp.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class RefundActivity extends BaseActivity {


    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Mobile)
    AutoCompleteTextView TextMobile;
    @BindView(R.id.Text_Refund)
    TextView TextRefund;

    /**
     * Kept from init; getRefund reads both extras from it when the button is tapped.
     */
    Intent intent;

    List<File> files;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        intent = getIntent();
        Log.e("RefundActivity", intent.getStringExtra("order_id"));
        Log.e("RefundActivity", intent.getStringExtra("refundList"));
        files = new ArrayList<>();
    }

    @OnClick({R.id.Text_Mobile, R.id.Text_Refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A click on the mobile field matches this case and takes no action; only the refund
            // view sends a request.
            case R.id.Text_Mobile:
                break;
            case R.id.Text_Refund:
                getRefund();

                break;
        }
    }

    public void getRefund() {
        // The token falls back to an empty string when none is stored. The mobile text is read at
        // tap time, so an empty field sends an empty string.
        UserNetWorks.getRefund(SharedPreferencesUtils.getString("token", "String", ""), intent.getStringExtra("order_id")
                , intent.getStringExtra("refundList"), TextMobile.getText().toString(), new Subscriber<VerificationBean>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean bean) {
                // Only status "1" closes the screen; after "2" the user stays here to correct the
                // input and resend.
                if (bean.getStatus().equals("1")) {
                    JUtils.Toast(bean.getMessage());
                    finish();
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_refund;
    }

    @Override
    protected void setData() {

    }
}
