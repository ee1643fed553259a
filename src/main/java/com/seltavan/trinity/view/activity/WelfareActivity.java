/*
 * Shows the user's balance and redeems a card by number and password. init opens a loading dialog
 * and calls getMe, which fills the balance. Tapping Text_Exchange validates both fields, opens the
 * dialog again and calls getWelfare. A redeem that returns "1" chains into getMe, so the dialog
 * stays up until the refreshed balance arrives, while an error, "2" or "3" closes it at once.
 * Replies branch on a status string: "1" proceeds, "2" toasts the server message, "3" calls
 * App.exitApp.
 */
package com.seltavan.trinity.view.activity;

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
import com.seltavan.trinity.date.bean.MeBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import rx.Subscriber;

public class WelfareActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Balance)
    TextView TextBalance;
    @BindView(R.id.Text_CardNumber)
    AutoCompleteTextView TextCardNumber;
    @BindView(R.id.Text_Password)
    AutoCompleteTextView TextPassword;
    @BindView(R.id.Text_Exchange)
    TextView TextExchange;

    @Override
    protected int getLayout() {
        return R.layout.activity_welfare;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        title.getCenter_tv().setText("福利卡");
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The dialog opens before the request, and getMe closes it on any reply or error.
        showDialog();
        getMe();
    }

    @OnClick({R.id.Text_Balance, R.id.Text_Exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_Balance:
                break;
            case R.id.Text_Exchange:
                // A failed check returns before the dialog opens, so no dialog is left up without
                // a request behind it.
                if (!getVerification())
                    return;
                showDialog();
                getWelfare();
                break;
        }
    }

    /**
     * Card number is checked before password, and only the first empty field is reported.
     */
    public boolean getVerification() {
        if (Utils.isEmpty(TextCardNumber.getText().toString())) {
            JUtils.Toast("请输入卡号");
            return false;
        } else if (Utils.isEmpty(TextPassword.getText().toString())) {
            JUtils.Toast("请输入密码");
            return false;
        }

        return true;
    }

    public void getWelfare() {
        UserNetWorks.getWelfare(SharedPreferencesUtils.getString("token", "String", ""), TextCardNumber.getText().toString(), TextPassword.getText().toString(), new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dissmisDialog();
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean bean) {
                // On "1" the dialog stays open and getMe closes it after reloading the balance, so
                // the shown balance includes the redeemed card.
                if (bean.getStatus().equals("1")) {
                    JUtils.Toast(bean.getMessage());
                    getMe();
                } else if (bean.getStatus().equals("2")) {
                    dissmisDialog();
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    dissmisDialog();
                    App.getInstance().exitApp();
                }
            }
        });
    }

    public void getMe() {
        UserNetWorks.getMe(SharedPreferencesUtils.getString("token", "String", ""), new Subscriber<MeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dissmisDialog();
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(MeBean bean) {
                // Dismissed before branching, so every reply from getMe closes the dialog,
                // including statuses not handled below.
                dissmisDialog();

                if (bean.getStatus().equals("1")) {
                    // User_money is shown exactly as the server sent it, with no formatting.
                    TextBalance.setText(bean.getData().getUser_money());
                } else if (bean.getStatus().equals("2")) {
                    dissmisDialog();
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    dissmisDialog();
                    App.getInstance().exitApp();
                }
            }
        });
    }
}
