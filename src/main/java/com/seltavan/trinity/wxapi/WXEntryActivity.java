/*
 * Receives WeChat's reply to a sign-in request and turns it into a shop login. onCreate hands the
 * launching intent to the SDK, which calls back onReq or onResp. onResp runs the two WeChat HTTP
 * calls on an IO thread and returns to the main thread, and getLogin then signs in at the shop
 * with the WeChat user. onReq, the failure branches and the login result each finish this screen.
 */
package com.seltavan.trinity.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jude.utils.JUtils;
import com.seltavan.trinity.Constant;
import com.seltavan.trinity.date.bean.LoginBean;
import com.seltavan.trinity.date.net.OkhttpUtils;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.EventBusUtil;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.BindingActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 微信登录回调: WeChat answers LoginActivity's SendAuth request here. The code is exchanged at
 * WeChat's sign-in API for the user's openid, nickname and head image, then the shop signs in
 * with is_type "2"; an account not yet bound to a mobile goes on to BindingActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Base of WeChat's sign-in API; the setting "wechat.api" points it elsewhere.
     */
    static final String WECHAT_API = System.getProperty("wechat.api", "https://api.weixin.qq.com");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any reply that is not a successful auth, such as a cancel or a denial, just closes the
        // screen.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        final String code = ((SendAuth.Resp) resp).code;
        Observable.fromCallable(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                // The code is traded for an access token and openid first, because the second call
                // needs both. A WeChat error answer lacks access_token, so getString throws
                // JSONException, and that ends in onError.
                JSONObject token = get(HttpUrl.get(WECHAT_API + "/sns/oauth2/access_token").newBuilder()
                        .addQueryParameter("appid", Constant.APP_ID)
                        .addQueryParameter("secret", Constant.SECRET)
                        .addQueryParameter("code", code)
                        .addQueryParameter("grant_type", "authorization_code").build());
                return get(HttpUrl.get(WECHAT_API + "/sns/userinfo").newBuilder()
                        .addQueryParameter("access_token", token.getString("access_token"))
                        .addQueryParameter("openid", token.getString("openid")).build());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network, body and JSON failures from either call all arrive here, on the
                        // main thread because of observeOn.
                        JUtils.Toast("网络错误");
                        finish();
                    }

                    @Override
                    public void onNext(JSONObject user) {
                        // optString gives "" for a missing field, so a profile without a head
                        // image still signs in with an empty one.
                        getLogin(user.optString("openid"), user.optString("nickname"), user.optString("headimgurl"));
                    }
                });
    }

    private static JSONObject get(HttpUrl url) throws Exception {
        // execute blocks, which is allowed here only because the callable runs on the IO
        // scheduler; a body that is not a JSON object makes the constructor throw.
        return new JSONObject(OkhttpUtils.getOkHttpClient().newCall(new Request.Builder().url(url).build())
                .execute().body().string());
    }

    public void getLogin(final String openid, final String nickname, final String head_img) {
        // "2" is the is_type sent for WeChat, and the same value goes to BindingActivity so the
        // binding is tied to this openid.
        UserNetWorks.getLogin("2", openid, nickname, head_img, new Subscriber<LoginBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
                finish();
            }

            @Override
            public void onNext(LoginBean loginBean) {
                JUtils.Toast(loginBean.getMessage());
                // Status "1" means the account is bound and now logged in; any other status shows
                // the server's message and goes to binding with the WeChat details.
                if (loginBean.getStatus().equals("1")) {
                    //保存用户Token
                    SharedPreferencesUtils.putString("token", "String", loginBean.getData());
                    SharedPreferencesUtils.putBoolean("login", "boolean", true);
                    EventBusUtil.postEvent(3, new Bundle());
                } else {
                    //绑定手机号
                    BindingActivity.start(WXEntryActivity.this, "2", openid, nickname, head_img);
                }
                // Runs after either branch, so the binding screen is started before this one
                // closes.
                finish();
            }
        });
    }
}
