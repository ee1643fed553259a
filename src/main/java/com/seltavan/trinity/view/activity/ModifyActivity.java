/*
 * Resets a password after checking a phone number with a server-sent verification code. setData
 * starts the code and submit buttons disabled, and a text watcher on the phone field turns both on
 * once the number is 11 characters and passes Utils.isChinaPhoneLegal. The code button sends the
 * number with type "3" and, on success, starts a 60-second countdown. Submit checks the code and
 * both passwords, then calls getForget, which opens the login screen on success. timer is shared
 * by the watcher, the countdown and onDestroy: non-null means a countdown is running.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.DownTimer;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import rx.Subscriber;

public class ModifyActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Usermobile)
    AutoCompleteTextView TextUsermobile;
    @BindView(R.id.Text_Password)
    AutoCompleteTextView TextPassword;
    @BindView(R.id.Text_TwePassword)
    AutoCompleteTextView TextTwePassword;
    @BindView(R.id.Text_VerifyCode)
    AutoCompleteTextView TextVerifyCode;
    @BindView(R.id.Text_Verification)
    TextView TextVerification;
    @BindView(R.id.Text_Register)
    TextView TextRegister;

    /**
     * 倒计时(单位毫秒)
     */
    public static int Interval = 1000;

    //倒计时封装类
    DownTimer timer;

    @Override
    protected void setData() {
        TextVerification.setClickable(false);
        TextVerification.setEnabled(false);
        TextVerification.setTextColor(ContextCompat.getColor(ModifyActivity.this, R.color.bg_LightGray));

        TextRegister.setClickable(false);
        TextRegister.setEnabled(false);
        TextRegister.setBackgroundResource(R.mipmap.imge_button_false);
    }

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
        TextUsermobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only the phone field's length and format are checked here; the code and password
            // fields are checked on submit.
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Fewer than 11 characters, or a number that fails the check below, turns both
                // buttons off and greys them.
                if (s.length() < 11) {
                    TextVerification.setClickable(false);
                    TextVerification.setEnabled(false);
                    TextVerification.setTextColor(ContextCompat.getColor(ModifyActivity.this, R.color.bg_LightGray));

                    TextRegister.setClickable(false);
                    TextRegister.setEnabled(false);
                    TextRegister.setBackgroundResource(R.mipmap.imge_button_false);
                } else if (!Utils.isChinaPhoneLegal(TextUsermobile.getText().toString())) {
                    TextVerification.setClickable(false);
                    TextVerification.setEnabled(false);
                    TextVerification.setTextColor(ContextCompat.getColor(ModifyActivity.this, R.color.bg_LightGray));

                    TextRegister.setClickable(false);
                    TextRegister.setEnabled(false);
                    TextRegister.setBackgroundResource(R.mipmap.imge_button_false);
                } else {
                    // The code button stays off while a countdown runs; onFinish turns it on.
                    TextVerification.setClickable(true);
                    TextVerification.setEnabled(timer == null);
                    TextVerification.setTextColor(ContextCompat.getColor(ModifyActivity.this, R.color.bg_Yellow));

                    TextRegister.setClickable(true);
                    TextRegister.setEnabled(true);
                    TextRegister.setBackgroundResource(R.mipmap.imge_button_ture);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Submit stops at the first failed check, in this order: code empty, password empty, repeat
     * empty, passwords different. getForget runs only when all pass.
     */
    @OnClick({R.id.Text_Register, R.id.Text_Verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_Register:
                if (Utils.isEmpty(TextVerifyCode.getText().toString())) {
                    JUtils.Toast("请输入验证码");
                } else if (Utils.isEmpty(TextPassword.getText().toString())) {
                    JUtils.Toast("请输入密码");
                } else if (Utils.isEmpty(TextTwePassword.getText().toString())) {
                    JUtils.Toast("请输入再次密码");
                } else if (TextPassword.getText().toString().equals(TextTwePassword.getText().toString())) {
                    getForget();
                } else {
                    JUtils.Toast("两次密码不同");
                }
                break;
            case R.id.Text_Verification:
                getVerification();
                break;
        }
    }

    /**
     * Sends the phone, code and both passwords. Status "1" shows the message, opens LoginActivity
     * and closes this screen; any other status only shows the message. A network error is printed
     * and shown as a toast.
     */
    public void getForget() {
        UserNetWorks.getForget(
                TextUsermobile.getText().toString(),
                TextVerifyCode.getText().toString(),
                TextPassword.getText().toString(),
                TextTwePassword.getText().toString(),
                new Subscriber<VerificationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        JUtils.Toast("网络错误");
                    }

                    @Override
                    public void onNext(VerificationBean verificationBean) {
                        if (verificationBean.getStatus().equals("1")) {
                            JUtils.Toast(verificationBean.getMessage());
                            startActivity(new Intent(ModifyActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            JUtils.Toast(verificationBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks the server for a code for the entered number with type "3". Only status "1" starts the
     * countdown; otherwise the message is shown and the button stays usable.
     */
    public void getVerification() {
        UserNetWorks.getVerification(
                TextUsermobile.getText().toString(),
                "3",
                new Subscriber<VerificationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        JUtils.Toast("网络错误");
                    }

                    @Override
                    public void onNext(VerificationBean verificationBean) {
                        if (verificationBean.getStatus().equals("1")) {
                            JUtils.Toast(verificationBean.getMessage());
                            getButton();
                        } else {
                            JUtils.Toast(verificationBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Turns the code button off at once so no second request can be sent while counting. Each tick
     * shows l divided by 1000 in seconds, so 45000 shows 45. onFinish turns the button back on,
     * restores its text and clears timer, which lets the text watcher enable the button again.
     */
    public void getButton() {
        TextVerification.setEnabled(false);
        timer = new DownTimer();
        timer.setTotalTime(Interval * 60);
        timer.setIntervalTime(Interval);
        timer.setTimerLiener(new DownTimer.TimeListener() {
            @Override
            public void onInterval(long l) {
                TextVerification.setText(l / 1000 + "秒后再试");
            }

            @Override
            public void onFinish() {
                TextVerification.setEnabled(true);
                // Setting timer to null here is what the text watcher reads as "no countdown
                // running".
                timer = null;
                TextVerification.setText("获取验证码");
            }
        });
        timer.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }
}
