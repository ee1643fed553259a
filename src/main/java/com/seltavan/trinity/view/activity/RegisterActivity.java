/*
 * Registers a new account from a mobile number, an SMS code and a password typed twice. A
 * TextWatcher on the mobile field turns on the code and register buttons only for a number of at
 * least 11 characters that passes Utils.isChinaPhoneLegal; setData starts both buttons off. A code
 * request that returns status "1" starts a countdown held in timer. While timer is non-null, later
 * edits of the number keep the code button disabled. Register checks the other three fields
 * locally before calling the server, and on success opens LoginActivity and closes this screen.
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

public class RegisterActivity extends BaseActivity {

    /**
     * Milliseconds per countdown tick. getButton sets the total to 60 ticks: 1000 × 60 = 60000 ms.
     */
    public static int Interval = 1000;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Usermobile)
    AutoCompleteTextView TextUsermobile;
    @BindView(R.id.Text_VerifyCode)
    AutoCompleteTextView TextVerifyCode;
    @BindView(R.id.Text_Verification)
    TextView TextVerification;
    @BindView(R.id.Text_Password)
    AutoCompleteTextView TextPassword;
    @BindView(R.id.Text_TwePassword)
    AutoCompleteTextView TextTwePassword;
    @BindView(R.id.Text_Register)
    TextView TextRegister;
    /**
     * Non-null only while a countdown runs; both the watcher and onFinish rely on this.
     */
    DownTimer timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void setData() {
        // Both buttons start off and grey until the watcher sees a valid number.
        TextVerification.setClickable(false);
        TextVerification.setEnabled(false);
        TextVerification.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.bg_LightGray));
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

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text shorter than 11 characters never reaches the number check; both buttons go
                // off and grey.
                if (charSequence.length() < 11) {
                    TextVerification.setClickable(false);
                    TextVerification.setEnabled(false);
                    TextVerification.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.bg_LightGray));
                    TextRegister.setClickable(false);
                    TextRegister.setEnabled(false);
                    TextRegister.setBackgroundResource(R.mipmap.imge_button_false);
                } else {
                    // A string of 11 or more characters that fails the number check is handled
                    // exactly like a short one.
                    if (!Utils.isChinaPhoneLegal(TextUsermobile.getText().toString())) {
                        TextVerification.setClickable(false);
                        TextVerification.setEnabled(false);
                        TextVerification.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.bg_LightGray));
                        TextRegister.setClickable(false);
                        TextRegister.setEnabled(false);
                        TextRegister.setBackgroundResource(R.mipmap.imge_button_false);
                    } else {
                        // The code button stays off while a countdown runs; onFinish turns it on.
                        TextVerification.setClickable(true);
                        TextVerification.setEnabled(timer == null);
                        TextVerification.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.bg_Yellow));
                        TextRegister.setClickable(true);
                        TextRegister.setEnabled(true);
                        // Register turns on from the number alone; the code and password checks
                        // wait for the click.
                        TextRegister.setBackgroundResource(R.mipmap.imge_button_ture);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.Text_Verification, R.id.Text_Register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_Verification:  //获取验证码
            getVerification();
            break;
            case R.id.Text_Register:
                // Empty fields are checked in order: code, password, then repeat. Each shows its
                // own toast and returns before any request is sent.
                if (Utils.isEmpty(TextVerifyCode.getText().toString())) {
                    JUtils.Toast("请输入验证码");
                    return;
                }
                if (Utils.isEmpty(TextPassword.getText().toString())) {
                    JUtils.Toast("请输入密码");
                    return;
                }
                if (Utils.isEmpty(TextTwePassword.getText().toString())) {
                    JUtils.Toast("请输入再次密码");
                    return;
                }
                // Only matching passwords reach getRegister; otherwise a toast is shown and
                // nothing is sent.
                if (TextPassword.getText().toString().equals(TextTwePassword.getText().toString()))
                    getRegister();
                else
                    JUtils.Toast("两次密码不同");
                break;

        }
    }


    public void getRegister() {
        // Both password fields are sent; they are equal here because onViewClicked calls this only
        // after comparing them.
        UserNetWorks.getRegister(TextUsermobile.getText().toString()
                , TextVerifyCode.getText().toString(),
                TextPassword.getText().toString(),
                TextTwePassword.getText().toString(), new Subscriber<VerificationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        JUtils.Toast("网络错误");
                    }

                    @Override
                    public void onNext(VerificationBean bean) {
                        // Status "1" shows the message and moves to login; every other status only
                        // shows the message.
                        if (bean.getStatus().equals("1")) {
                            JUtils.Toast(bean.getMessage());
                            startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                            finish();
                        } else {
                            JUtils.Toast(bean.getMessage());
                        }
                    }
                });
    }

    public void getVerification() {
        // Sends the typed number with the fixed "2" argument. The countdown starts only on status
        // "1", so a failed request leaves the button usable.
        UserNetWorks.getVerification(TextUsermobile.getText().toString(), "2", new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean bean) {
                if (bean.getStatus().equals("1")) {
                    JUtils.Toast(bean.getMessage());
                    getButton();
                } else {
                    JUtils.Toast(bean.getMessage());
                }
            }
        });
    }

    public void getButton() {
        // Disabled before the timer starts, so a tap during the countdown cannot ask for another
        // code.
        TextVerification.setEnabled(false);
        timer = new DownTimer();
        timer.setTotalTime(Interval * 60);
        timer.setIntervalTime(Interval);
        timer.setTimerLiener(new DownTimer.TimeListener() {
            @Override
            public void onInterval(long l) {
                // l is divided by 1000 with integer division; for example, 59000 and 59500 both
                // show 59.
                TextVerification.setText(l / 1000 + "秒后再试");
            }

            @Override
            public void onFinish() {
                TextVerification.setEnabled(true);
                // Clearing timer lets the watcher enable the code button again on later edits of
                // the number.
                timer = null;
                TextVerification.setText("获取验证码");
            }
        });
        timer.start();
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
