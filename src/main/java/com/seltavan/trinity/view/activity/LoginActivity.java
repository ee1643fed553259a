/*
 * Handles sign-in three ways: phone number plus password, WeChat authorization, and QQ
 * authorization followed by a QQ profile fetch. The login button starts disabled in setData, and a
 * watcher on the phone field enables it only when the text is at least 11 characters long and
 * passes Utils.isChinaPhoneLegal. The password path and the QQ path both call
 * UserNetWorks.getLogin with a type code, "1" or "3". A status of "1" stores the returned token
 * and a login flag through SharedPreferencesUtils and closes the screen. The WeChat path only
 * sends the authorization request from here, and an event code of 3 arriving at onEventMainThread
 * also closes the screen.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.LoginBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 登录页：手机号密码登录、微信登录、QQ登录。
 * 手机号输入框通过TextWatcher监听，手机号合法时登录按钮才可点击。
 */
public class LoginActivity extends BaseActivity {
    /**
     * ButterKnife.bind in init fills these fields, so they are null until init has run.
     */
    @BindView(R.id.Text_Mobile)
    AutoCompleteTextView TextMobile;
    @BindView(R.id.Text_Password)
    AutoCompleteTextView TextPassword;
    @BindView(R.id.Text_Login)
    TextView TextLogin;
    @BindView(R.id.Text_Register)
    TextView TextRegister;
    @BindView(R.id.Text_Forget)
    TextView TextForget;
    /**
     * Wechat
     */
    private IWXAPI api;

    /**
     * Created in init and read by both QQ listeners and onActivityResult; because it is static,
     * every LoginActivity instance shares the last one created.
     */
    public static Tencent mTencent;

    /**
     * Puts the login button in its disabled state and look before any input; only the phone-field
     * watcher turns it back on.
     */
    @Override
    protected void setData() {
        TextLogin.setClickable(false);
        TextLogin.setEnabled(false);
        TextLogin.setBackgroundResource(R.mipmap.imge_button_false);
    }


    @Override
    protected void init() {
        // Must run first, because the watcher below and every click handler dereference the bound
        // view fields.
        ButterKnife.bind(this);
        //设置浅色状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //创建WXAPI
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //qq登录
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        // Only the phone field is watched, so the button state never depends on the password; an
        // empty password is caught later by getVerification.
        TextMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Short input is rejected without calling the validator, so "1380013" (7
                // characters) keeps the button disabled; from 11 characters on, the whole field
                // text goes to Utils.isChinaPhoneLegal.
                if (s.length() < 11) {
                    TextLogin.setClickable(false);
                    TextLogin.setEnabled(false);
                    TextLogin.setBackgroundResource(R.mipmap.imge_button_false);
                } else {
                    if (!Utils.isChinaPhoneLegal(TextMobile.getText().toString())) {
                        TextLogin.setClickable(false);
                        TextLogin.setEnabled(false);
                        TextLogin.setBackgroundResource(R.mipmap.imge_button_false);
                    } else {
                        TextLogin.setClickable(true);
                        TextLogin.setEnabled(true);
                        TextLogin.setBackgroundResource(R.mipmap.imge_button_ture);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Closes the login screen when event code 3 arrives; any other code is ignored here.
     */
    @Override
    public void onEventMainThread(int event, Bundle bundle) {
        super.onEventMainThread(event);
        if (event == 3) {
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    /**
     * One handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.Text_Login, R.id.Text_Register, R.id.Text_Forget, R.id.Image_WeChat, R.id.Image_QQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_Login:
                // A failed check returns before the request, so no request is sent and no progress
                // dialog appears.
                if (!getVerification()) {
                    return;
                }
                getLogin();
                // The dialog opens right after the request starts, and the subscriber's
                // onCompleted or onError dismisses it.
                showDialog();
                break;
            case R.id.Text_Register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.Text_Forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.Image_WeChat:
                // Asks WeChat for the user-info scope; the WeChat SDK hands the fixed state string
                // back with its response.
                final SendAuth.Req req = new SendAuth.Req();
                //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                req.scope = "snsapi_userinfo";
                //用于保持请求和回调的状态，授权请求后原样带回给第三方。
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;
            case R.id.Image_QQ:
                // Starts QQ login with scope "all"; the result reaches qq_listener, including when
                // it comes back through onActivityResult.
                mTencent.login(this, "all", qq_listener);
                break;
        }
    }

    /**
     * Checks for an empty phone, then an empty password, then the phone format, toasts the first
     * failure and returns false. It returns true only when all three pass, so a malformed phone
     * with an empty password reports the password first.
     */
    public boolean getVerification() {
        if (Utils.isEmpty(TextMobile.getText().toString())) {
            JUtils.Toast("请输入手机号");
            return false;
        }
        if (Utils.isEmpty(TextPassword.getText().toString())) {
            JUtils.Toast("请输入密码");
            return false;
        }
        if (!Utils.isChinaPhoneLegal(TextMobile.getText().toString())) {
            JUtils.Toast("请输入正确手机号");
            return false;
        }
        return true;
    }

    /**
     * Password login uses type code "1" and sends the phone and password exactly as typed, without
     * trimming.
     */
    public void getLogin() {
        UserNetWorks.getLogin("1", TextMobile.getText().toString(), TextPassword.getText().toString(),
                new Subscriber<LoginBean>() {

                    @Override
                    public void onCompleted() {
                        dissmisDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    dissmisDialog();
                        JUtils.Toast("网络错误");
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Only status "1" counts as success; any other status toasts the server
                        // message and leaves the screen open for another try.
                        if (loginBean.getStatus().equals("1")) {
                            JUtils.Toast(loginBean.getMessage());
                            //保存用户Token
                            SharedPreferencesUtils.putString("token", "String", loginBean.getData());
                            SharedPreferencesUtils.putBoolean("login", "boolean", true);

                            finish();
                        } else {
                            JUtils.Toast(loginBean.getMessage());
                        }
                    }
                });
    }


    /**
     * First QQ step: reads access_token, expires_in and openid, stores them on mTencent, then
     * requests the profile with the resulting QQ token. If a key is missing, JSONException is
     * printed and no profile request follows.
     */
    IUiListener qq_listener = new BaseUiListener() {
        @Override
        public void onComplete(Object values) {
            JSONObject object = (JSONObject) values;
            String token = null;
            String expires;
            String openId = null;
            try {
                token = object.getString("access_token");
                expires = object.getString("expires_in");
                openId = object.getString("openid");
                mTencent.setOpenId(openId);
                mTencent.setAccessToken(token, expires);
                //用户信息
                UserInfo info = new UserInfo(LoginActivity.this, mTencent.getQQToken());
                info.getUserInfo(getQQinfoListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Second QQ step: takes the nickname and the figureurl_qq_2 image URL and passes them, with
     * the stored open id, to getLogin(uuid, name, image).
     */
    private IUiListener getQQinfoListener = new BaseUiListener() {
        @Override
        public void onComplete(Object values) {
            JSONObject object = (JSONObject) values;
            try {
                String nickname = object.getString("nickname");
                String image = object.getString("figureurl_qq_2");
                String openID = mTencent.getOpenId();
                String accessToken = mTencent.getAccessToken();
                Log.e("JSONObject", object.toString());
                getLogin(openID,nickname,image);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to the Tencent SDK so that a QQ login response coming back
        // this way still reaches qq_listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qq_listener);
    }

    /**
     * 注销当前QQ会话后重新授权
     */
    private void qzone() {
        // The second check reads the session state again after any logout, so reauthorization runs
        // only while no valid session remains.
        if (mTencent.isSessionValid()) {
            mTencent.logout(getApplicationContext());
        }
        if (!mTencent.isSessionValid()) {
            mTencent.reAuth(LoginActivity.this, "get_simple_userinfo", qq_listener);
        }
    }

    /**
     * No-op implementation of the SDK listener; subclasses override only onComplete, so QQ errors
     * and cancellations give the user no feedback.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * Third-party login with type code "3"; uuid is the QQ open id supplied by getQQinfoListener.
     */
    public void getLogin(final String uuid, final String name, final String image) {
        UserNetWorks.getLogin("3", uuid,name,image,
                new Subscriber<LoginBean>() {



                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        JUtils.Toast("网络错误");
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // On a non-"1" status this path, unlike the password path, opens
                        // BindingActivity with the same type, id, name and image to bind a phone
                        // number.
                        if (loginBean.getStatus().equals("1")) {
                            JUtils.Toast(loginBean.getMessage());
                            //保存用户Token
                            SharedPreferencesUtils.putString("token", "String", loginBean.getData());
                            SharedPreferencesUtils.putBoolean("login", "boolean", true);
                            finish();
                        } else {
                            JUtils.Toast(loginBean.getMessage());
                            //绑定手机号
                            BindingActivity.start(LoginActivity.this, "3", uuid, name, image);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}
