/*
 * Lets a user reset a password by mobile number: what is typed in the number field decides whether
 * the code and submit buttons are usable. The code button asks the server for a verification code,
 * and the submit button checks the form and sends the mobile number, the code and both passwords
 * through UserNetWorks.getForget. A successful code request starts a countdown that is kept in the
 * timer field, which the text watcher and onDestroy read and which is set back to null when the
 * countdown finishes. Server replies are judged by a status string, where "1" is success; on a
 * successful reset the screen opens LoginActivity and closes itself.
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

public class ForgetActivity extends BaseActivity {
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
     * Non-null only while a code countdown runs: getButton sets it and the countdown's onFinish
     * clears it, so null means the code button may be enabled again.
     */
    DownTimer timer;
    /**
     * Base step of the countdown: getButton uses it as the tick and sixty times it as the total,
     * so the default gives a tick of 1000 and a total of 60000.
     */
    public static int Interval = 1000;


    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void setData() {
        TextVerification.setClickable(false);
        TextVerification.setEnabled(false);
        TextVerification.setTextColor(ContextCompat.getColor(this, R.color.bg_LightGray));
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
                // Fewer than 11 characters turns both buttons off without calling the phone check.
                // At 11 or more, Utils.isChinaPhoneLegal decides, and an entry that fails it gets
                // the same disabled state in the next branch.
                if (charSequence.length() < 11) {
                    TextVerification.setClickable(false);
                    TextVerification.setEnabled(false);
                    TextVerification.setTextColor(ContextCompat.getColor(ForgetActivity.this, R.color.bg_LightGray));
                    TextRegister.setClickable(false);
                    TextRegister.setEnabled(false);
                    TextRegister.setBackgroundResource(R.mipmap.imge_button_false);
                } else if (!Utils.isChinaPhoneLegal(TextUsermobile.getText().toString())) {
                    TextVerification.setClickable(false);
                    TextVerification.setEnabled(false);
                    TextVerification.setTextColor(ContextCompat.getColor(ForgetActivity.this, R.color.bg_LightGray));
                    TextRegister.setClickable(false);
                    TextRegister.setEnabled(false);
                    TextRegister.setBackgroundResource(R.mipmap.imge_button_false);
                } else {
                    // The code button stays off while a countdown runs; onFinish turns it on.
                    TextVerification.setClickable(true);
                    TextVerification.setEnabled(timer == null);
                    TextVerification.setTextColor(ContextCompat.getColor(ForgetActivity.this, R.color.bg_Yellow));
                    // The submit button needs only a valid number here; the other fields are
                    // checked when it is clicked.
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

    @OnClick({R.id.Text_Verification, R.id.Text_Register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_Verification:
                getVerification();
                break;
            case R.id.Text_Register:
                // An empty field stops the submit with a toast, checked in the order code,
                // password, confirmation. Only when all three are filled are the passwords
                // compared exactly, so "abc" and "abc " count as different.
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
                if (TextPassword.getText().toString().equals(TextTwePassword.getText().toString())) {
                    getForget();
                } else {
                    JUtils.Toast("两次密码不同");
                }
                break;
        }
    }

    public void getForget() {
        // The confirmation is sent along with the password; onViewClicked calls this only after
        // the two have matched.
        UserNetWorks.getForget(TextUsermobile.getText().toString(), TextVerifyCode.getText().toString(), TextPassword.getText().toString(), TextTwePassword.getText().toString(), new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the request ends here with a generic toast, and the form keeps
                // what was entered.
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean verificationBean) {
                // Only status "1" counts as success, and the server message is toasted either way.
                // On success the login screen is started before finish, so the user lands there.
                if (verificationBean.getStatus().equals("1")) {
                    JUtils.Toast(verificationBean.getMessage());
                    startActivity(new Intent(ForgetActivity.this, LoginActivity.class));
                    finish();
                } else {
                    JUtils.Toast(verificationBean.getMessage());
                }
            }
        });
    }


    public void getVerification() {
        // The countdown starts only after a status "1" reply, so a failed or rejected request
        // leaves the code button usable.
        UserNetWorks.getVerification(TextUsermobile.getText().toString(), "3", new Subscriber<VerificationBean>() {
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

    public void getButton() {
        // Disabled at once so the button cannot fire again while the timer is being set up.
        TextVerification.setEnabled(false);
        timer = new DownTimer();
        timer.setTotalTime(Interval * 60);
        timer.setIntervalTime(Interval);
        timer.setTimerLiener(new DownTimer.TimeListener() {
            @Override
            public void onInterval(long l) {
                // The label shows the tick value divided by 1000, so a value of 59000 reads as 59
                // followed by the wait text.
                TextVerification.setText((l / 1000) + "秒后再试");
            }

            @Override
            public void onFinish() {
                // Clearing the timer here lets the text watcher enable the button again on later
                // edits.
                TextVerification.setEnabled(true);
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
