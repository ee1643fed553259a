/*
 * Binds a third-party login to a mobile number. The caller opens it through start with the account
 * type, openid, nickname and avatar as extras. The user types a phone number, and a TextWatcher
 * enables the code and submit buttons only for a number of at least 11 characters that passes
 * Utils.isChinaPhoneLegal. Requesting a code starts a countdown that keeps the code button
 * disabled until it finishes. Submitting sends the extras with the phone and code, and on success
 * stores the returned token, marks the user as logged in and opens MainActivity.
 */
package com.seltavan.trinity.view.activity;

import android.content.Context;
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
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.DownTimer;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import rx.Subscriber;

public class BindingActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Usermobile)
    AutoCompleteTextView TextUsermobile;
    @BindView(R.id.Text_VerifyCode)
    AutoCompleteTextView TextVerifyCode;
    @BindView(R.id.Text_Verification)
    TextView TextVerification;
    @BindView(R.id.Text_Register)
    TextView TextRegister;

    /**
     * Launch intent saved in init; its extras from start are read again when the user submits.
     */
    Intent intent;

    /**
     * Non-null exactly while a countdown runs; the text watcher checks it so that typing cannot
     * re-enable the code button early.
     */
    DownTimer timer;
    /**
     * Tick length passed to DownTimer and treated as milliseconds, since onInterval divides by
     * 1000 for the seconds text; the total is Interval*60 = 60000.
     */
    public static int Interval = 1000;

    /**
     * Opens this screen for a third-party account not yet bound to a mobile (is_type "2" WeChat,
     * "3" QQ).
     */
    public static void start(Context context, String is_type, String openid, String nickname, String head_img) {
        Intent intent = new Intent(context, BindingActivity.class);
        intent.putExtra("is_type", is_type);
        intent.putExtra("openid", openid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("head_img", head_img);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_binding;
    }

    /**
     * Both buttons start disabled and grey until the text watcher sees a valid number.
     */
    @Override
    protected void setData() {
        TextVerification.setClickable(false);
        TextVerification.setEnabled(false);
        TextVerification.setTextColor(ContextCompat.getColor(BindingActivity.this, R.color.bg_LightGray));

        TextRegister.setClickable(false);
        TextRegister.setEnabled(false);
        TextRegister.setBackgroundResource(R.mipmap.imge_button_false);
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        intent = getIntent();
        title.getView();

        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextUsermobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Under 11 characters both buttons are turned off, so clearing part of a valid
                // number disables them again.
                if (s.length() < 11) {
                    TextVerification.setClickable(false);
                    TextVerification.setEnabled(false);
                    TextVerification.setTextColor(ContextCompat.getColor(BindingActivity.this, R.color.bg_LightGray));

                    TextRegister.setClickable(false);
                    TextRegister.setEnabled(false);
                    TextRegister.setBackgroundResource(R.mipmap.imge_button_false);
                } else if (!Utils.isChinaPhoneLegal(TextUsermobile.getText().toString())) {
                    TextVerification.setClickable(false);
                    TextVerification.setEnabled(false);
                    TextVerification.setTextColor(ContextCompat.getColor(BindingActivity.this, R.color.bg_LightGray));

                    TextRegister.setClickable(false);
                    TextRegister.setEnabled(false);
                    TextRegister.setBackgroundResource(R.mipmap.imge_button_false);
                } else {
                    // The code button stays off while a countdown runs; onFinish turns it on.
                    TextVerification.setClickable(true);
                    TextVerification.setEnabled(timer == null);
                    TextVerification.setTextColor(ContextCompat.getColor(BindingActivity.this, R.color.bg_Yellow));

                    TextRegister.setClickable(true);
                    TextRegister.setEnabled(true);
                    TextRegister.setBackgroundResource(R.mipmap.imge_button_ture);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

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
                // An empty code is stopped here with a toast; the phone number was already checked
                // by the text watcher that enabled this button.
                if (Utils.isEmpty(TextVerifyCode.getText().toString())) {
                    JUtils.Toast("请输入验证码");
                    return;
                }

                // Every bound value comes from the launch extras except the phone and code, which
                // come from the two inputs.
                getBinding(intent.getStringExtra("is_type"), intent.getStringExtra("openid"), intent.getStringExtra("nickname"),intent.getStringExtra("head_img"), TextUsermobile.getText().toString(), TextVerifyCode.getText().toString());
                break;
        }
    }

    public void getVerification() {

        // Sends the typed number with the fixed type argument "5". The countdown starts only after
        // the server answers with status "1", so a failed request leaves the button usable.
        UserNetWorks.getVerification(TextUsermobile.getText().toString(), "5", new Subscriber<VerificationBean>() {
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

    public void getBinding(String is_type, String openid, String nickname, String head_img, String mobile, String verify_code) {
        UserNetWorks.getBinding(is_type, openid, nickname,head_img, mobile, verify_code, new Subscriber<VerificationBean>() {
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
                // On success, exitNoApp is called, and then the returned data is saved as the
                // token, the login flag is set, MainActivity is started and this screen closes.
                if (bean.getStatus().equals("1")) {
                    JUtils.Toast(bean.getMessage());
                    App.getInstance().exitNoApp();
                    SharedPreferencesUtils.putString("token", "String", bean.getData());
                    SharedPreferencesUtils.putBoolean("login", "boolean", true);
                    startActivity(new Intent(BindingActivity.this, MainActivity.class));
                    finish();
                } else {
                    JUtils.Toast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Disables the code button at once and starts a 60-tick countdown, keeping the timer in the
     * field that the text watcher checks.
     */
    public void getButton() {
        TextVerification.setEnabled(false);
        timer = new DownTimer();
        timer.setTotalTime(Interval*60);
        timer.setIntervalTime(Interval);
        timer.setTimerLiener(new DownTimer.TimeListener() {
            @Override
            public void onFinish() {
                // Nulling the timer also lets later text changes enable the button, because the
                // watcher uses timer == null.
                TextVerification.setEnabled(true);
                timer = null;
                TextVerification.setText("获取验证码");
            }

            @Override
            public void onInterval(long l) {
                // For example, l = 45000 shows "45秒后再试".
                TextVerification.setText(l / 1000 + "秒后再试");
            }
        });
        timer.start();
    }

    /**
     * Cancelling stops a running countdown from calling its listener, which updates this screen's
     * views, after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }
}
