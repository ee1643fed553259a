/*
 * Changes the signed-in user's phone number in two server steps on one screen. A click on
 * Text_Login runs step one while Layout_Verification is GONE. When step one succeeds, that layout
 * is shown, both inputs are cleared and the second field is rehinted for a code, so the next click
 * runs step two with the new number and code. Text_Verification asks the server to send a code to
 * the typed number, and on success starts a countdown that keeps that button disabled. Both steps
 * send the token saved under "token", and a status of "3" from either step exits the app.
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
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.DownTimer;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

import rx.Subscriber;

/**
 * 更改手机号
 */
public class ReplaceActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Titer)
    TextView TextTiter;
    @BindView(R.id.Text_Mobile)
    AutoCompleteTextView TextMobile;
    @BindView(R.id.Text_Password)
    AutoCompleteTextView TextPassword;
    @BindView(R.id.Text_Verification)
    TextView TextVerification;
    @BindView(R.id.Layout_Verification)
    AutoLinearLayout LayoutVerification;
    @BindView(R.id.Text_Login)
    TextView TextLogin;


    /**
     * Countdown started by getButton for the resend button; it is kept so onDestroy can cancel it.
     */
    DownTimer timer;

    /**
     * Milliseconds per tick; getButton also multiplies it by 60, which gives a 60 000 ms
     * countdown.
     */
    public static int Interval = 1000;//倒计时间隔（毫秒）

    @Override
    protected int getLayout() {
        return R.layout.activity_replace;
    }

    @Override
    protected void init() {
        // Views must be bound before the title listener below is set, because title is null until
        // bind fills it.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.Text_Verification, R.id.Text_Login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_Verification:
                //获取验证码
                getVerification();
                break;
            case R.id.Text_Login://登录
                // Only GONE counts as step one. After step one succeeds the layout is VISIBLE, so
                // every later click goes to step two.
                if (LayoutVerification.getVisibility()==View.GONE){
                    getReplaceOne();
                }else {
                    getReplaceTwe();
                }
                break;
        }
    }

    /**
     * 更改手机号第一步
     */
    public void getReplaceOne() {
        // Reads the token on every call, so a value saved by another screen is picked up. It sends
        // "1" where step two sends "2", together with the current text of the mobile and password
        // fields.
        UserNetWorks.getReplaceOne(SharedPreferencesUtils.getString("token", "String", "")
                , "1",
                TextMobile.getText().toString(),
                TextPassword.getText().toString(), new Subscriber<VerificationBean>() {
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
                        // Status "1" moves the form to step two. Any status other than "1", "2" or
                        // "3" leaves the screen unchanged.
                        if(verificationBean.getStatus().equals("1")){
                            //成功
                            LayoutVerification.setVisibility(View.VISIBLE);
                            TextTiter.setText("请填写你要更改的手机号码");
                            // Both fields are emptied because step two reuses them: TextMobile for
                            // the new number and TextPassword for the code.
                            TextMobile.setText("");
                            TextPassword.setText("");
                            TextPassword.setHint("请输入验证码");
                        }else if(verificationBean.getStatus().equals("2")){
                            JUtils.Toast(verificationBean.getMessage());
                        }else if(verificationBean.getStatus().equals("3")){
                            //重新登录
                            App.getInstance().exitApp();
                        }

                    }
                });

    }

    /**
     * 更改手机号第二步
     */
    public void getReplaceTwe() {
        // Same request shape as step one, but by now TextMobile holds the new number and
        // TextPassword holds the code typed after step one.
        UserNetWorks.getReplaceTwe(SharedPreferencesUtils.getString("token", "String", "")
                , "2",
                TextMobile.getText().toString(),
                TextPassword.getText().toString(), new Subscriber<VerificationBean>() {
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
                        // Success only shows the server's message; the form stays on step two.
                        if(verificationBean.getStatus().equals("1")){
                            JUtils.Toast(verificationBean.getMessage());
                            //成功
                        }else if(verificationBean.getStatus().equals("2")){
                            JUtils.Toast(verificationBean.getMessage());
                        }else if(verificationBean.getStatus().equals("3")){
                            //重新登录
                            App.getInstance().exitApp();
                        }

                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getVerification() {
        // Sends whatever TextMobile holds at the moment of the click, with type "4".
        UserNetWorks.getVerification(TextMobile.getText().toString(), "4", new Subscriber<VerificationBean>() {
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
                // Only status "1" starts the countdown; every other status just shows the server's
                // message.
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
        // A disabled button takes no clicks, so no second code request or timer can start until
        // onFinish enables it again.
        TextVerification.setEnabled(false);
        timer = new DownTimer();
        timer.setTotalTime(Interval * 60);
        timer.setIntervalTime(Interval);
        timer.setTimerLiener(new DownTimer.TimeListener() {
            @Override
            public void onInterval(long millisUntilFinished) {//millisUntilFinished 剩余时间
                // Integer division floors the remaining time, so 45 800 ms shows as "45秒后再试".
                TextVerification.setText(millisUntilFinished / 1000 + "秒后再试");

            }

            @Override
            public void onFinish() {
                TextVerification.setEnabled(true);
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
