/*
 * Lets the user pay an existing order, using the id and price given as intent extras. Three
 * checkboxes act as a single choice and set is_pay. On confirm, is_pay "3" goes through
 * getPayment, which fetches WeChat pay parameters, and doPay, which sends them through the IWXAPI
 * created in init. Values "1" and "2" share getAgainPayment. There "1" toasts, opens StateActivity
 * and finishes, while "2" hands the returned data to APay_v2.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.WXParmas;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.bean.WXBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.APay_v2;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import rx.Subscriber;

public class PaymentActivity extends BaseActivity {


    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Total)
    TextView TextTotal;
    @BindView(R.id.Check_Payment_Trinity)
    CheckBox CheckPaymentTrinity;
    @BindView(R.id.Check_Payment_Ailpay)
    CheckBox CheckPaymentAilpay;
    @BindView(R.id.Check_Payment_WeCont)
    CheckBox CheckPaymentWeCont;
    @BindView(R.id.Text_OK)
    TextView TextOK;
    Intent intent;
    /**
     * Starts at "1" to match the box checked in init, and onViewClicked keeps it in step with the
     * checked box.
     */
    String is_pay = "1";//1-Trinity，2-支付宝，3-微信

    IWXAPI api;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Created once in init; doPay sends every WeChat request through this instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        intent = getIntent();
        // Pre-checks the default method so the screen agrees with is_pay's initial "1".
        CheckPaymentTrinity.setChecked(true);
        // Shows the order_price extra exactly as given, with no formatting.
        TextTotal.setText(intent.getStringExtra("order_price"));
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.Check_Payment_Trinity, R.id.Check_Payment_Ailpay, R.id.Check_Payment_WeCont, R.id.Text_OK})
    public void onViewClicked(View view) {
        // A CheckBox toggles itself before its click listener runs. Each case therefore re-checks
        // the tapped box and unchecks the other two, giving radio-button behaviour. For example,
        // tapping an already checked box first toggles it off, and setChecked(true) turns it back
        // on.
        switch (view.getId()) {
            case R.id.Check_Payment_Trinity:
                is_pay = "1";
                CheckPaymentTrinity.setChecked(true);
                CheckPaymentAilpay.setChecked(false);
                CheckPaymentWeCont.setChecked(false);
                break;
            case R.id.Check_Payment_Ailpay:
                is_pay = "2";
                CheckPaymentTrinity.setChecked(false);
                CheckPaymentAilpay.setChecked(true);
                CheckPaymentWeCont.setChecked(false);
                break;
            case R.id.Check_Payment_WeCont:
                is_pay = "3";
                CheckPaymentTrinity.setChecked(false);
                CheckPaymentAilpay.setChecked(false);
                CheckPaymentWeCont.setChecked(true);
                break;
            case R.id.Text_OK:
                // Only "3" uses getPayment. "1" and "2" send the same request and differ only in
                // how onNext handles the reply.
                if (is_pay.equals("3")) {
                    getPayment();
                } else {
                    getAgainPayment();
                }
                break;
        }
    }

    public void getAgainPayment() {

        // The token falls back to an empty string when none is stored. is_pay is sent as the
        // chosen method.
        UserNetWorks.getAgainPayment(SharedPreferencesUtils.getString("token", "String", ""), intent.getStringExtra("order_id"), is_pay, new Subscriber<VerificationBean>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean bean) {
                if (bean.getStatus().equals("1")) {
                    // is_pay is read when the reply arrives, so the branch follows the selection
                    // at that moment.
                    if (is_pay.equals("1")) {
                        JUtils.Toast(bean.getMessage());
                        // This local intent shadows the field. StateActivity receives istype "1".
                        Intent intent = new Intent(PaymentActivity.this, StateActivity.class);
                        intent.putExtra("istype", "1");
                        startActivity(intent);
                        finish();
                    } else if (is_pay.equals("2")) {
                        // The returned data string goes straight to APay_v2, and this activity
                        // stays open.
                        APay_v2.getInstance().setContext(PaymentActivity.this).doPay_v2(bean.getData());
                    }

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

    public void getPayment() {
        UserNetWorks.getPayment(SharedPreferencesUtils.getString("token", "String", ""), intent
                .getStringExtra("order_id"), is_pay, new Subscriber<WXBean>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(WXBean bean) {
                if (bean.getStatus().equals("1")) {
                    // Six reply fields are passed in the order prepayid, sign, noncestr,
                    // partnerid, appid, timestamp. doPay reads them back by field name.
                    doPay(new WXParmas(bean.getData().getPrepayid(), bean.getData().getSign(), bean.getData().getNoncestr(),
                            bean.getData().getPartnerid(), bean.getData().getAppid(), bean.getData().getTimestamp()));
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

    void doPay(WXParmas parmas) {
        PayReq req = new PayReq();
        req.appId = parmas.appid;
        req.partnerId = parmas.partnerid;
        req.prepayId = parmas.prepayid;
        // The package value is a constant here rather than a value from the server reply.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = parmas.noncestr;
        req.timeStamp = parmas.timestamp;
        req.sign = parmas.sign;
        // The result is not handled in this method; it returns as soon as the request is handed to
        // the API.
        api.sendReq(req);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payment;
    }

    @Override
    protected void setData() {

    }
}
