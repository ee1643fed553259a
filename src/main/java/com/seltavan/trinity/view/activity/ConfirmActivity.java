/*
 * Runs the order confirmation screen for one goods item and turns the buyer's choices into a
 * payment request. init reads the launching intent and calls getPurchase, whose reply fills the
 * address, goods, total, points and coupon views and stores the coupon list and default address.
 * Results from other screens arrive through onEventMainThread: a new address (event 1) or a chosen
 * coupon (event 5), which adjusts the displayed total. Clicks pick a payment method into is_pay,
 * and the purchase button sends the order through getWXPayment or getPayment with the points flag.
 * The state these steps share is is_pay, Coupon, coupon_price and address_id.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.WXParmas;
import com.seltavan.trinity.date.bean.AddressBean;
import com.seltavan.trinity.date.bean.ConfirmBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.bean.WXBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.APay_v2;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 确认支付
 */
public class ConfirmActivity extends BaseActivity {
    /**
     * Each view field is filled by ButterKnife.bind in init, so none of them may be used before
     * init runs.
     */
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Name)
    TextView TextName;
    @BindView(R.id.Text_Phone)
    TextView TextPhone;
    @BindView(R.id.Text_Address)
    TextView TextAddress;
    @BindView(R.id.Image_Shop)
    ImageView ImageShop;
    @BindView(R.id.Text_ShopName)
    TextView TextShopName;
    @BindView(R.id.Text_Point)
    TextView TextPoint;
    @BindView(R.id.Text_Freight)
    TextView TextFreight;
    @BindView(R.id.Text_Stock)
    TextView TextStock;
    @BindView(R.id.Text_Money)
    TextView TextMoney;
    @BindView(R.id.Text_Number)
    TextView TextNumber;
    @BindView(R.id.Text_Total)
    TextView TextTotal;
    @BindView(R.id.Text_Express)
    TextView TextExpress;
    @BindView(R.id.Text_Integral_Available)
    TextView TextIntegralAvailable;
    @BindView(R.id.Text_Coupon)
    TextView TextCoupon;
    @BindView(R.id.Check_Integral)
    CheckBox CheckIntegral;
    @BindView(R.id.Check_Payment_Trinity)
    CheckBox CheckPaymentTrinity;
    @BindView(R.id.Check_Payment_Ailpay)
    CheckBox CheckPaymentAilpay;
    @BindView(R.id.Check_Payment_WeCont)
    CheckBox CheckPaymentWeCont;

    @BindView(R.id.Text_Purchase)
    TextView TextPurchase;
    /**
     * The launching intent, cached in init; its "id" and "Stramount" extras are read again by
     * getPurchase and by both payment calls as the goods id and quantity.
     */
    Intent intent;
    /**
     * Payment method code sent with the order: "1" for the Trinity box, "2" for the Ailpay box,
     * "3" for the WeCont box. It starts at "1" to match the box ticked in init, and the purchase
     * click routes "3" to getWXPayment and any other value to getPayment.
     */
    String is_pay="1";
    /**
     * Coupon list taken from the getPurchase reply and handed whole to CouponActivity; the
     * Serializable cast at that call relies on the runtime object being an ArrayList.
     */
    List<ConfirmBean.DataBean.CouponInfoBean.CouponListBean> mData=new ArrayList<>();
    /**
     * Amount of the coupon currently subtracted from TextTotal, kept as a decimal string; "0"
     * means none, so the first selection adds back nothing.
     */
    String   coupon_price = "0";
    /**
     * Id of the chosen coupon, sent with every payment request; it stays empty until an event 5
     * arrives.
     */
    String   Coupon ="";
    /**
     * Whatever is typed here is sent as the order remark by both payment calls.
     */
    @BindView(R.id.Text_Remarks)
    AutoCompleteTextView TextRemarks;



    /**
     * WeChat API handle created in init; doPay sends through it, so init must have run before any
     * payment reply arrives.
     */
    IWXAPI api;
    /**
     * Delivery address sent with the order; it is set from the purchase reply and replaced only
     * when an event 1 lookup succeeds, and it is null until one of them does.
     */
    String address_id;
    @Override
    protected int getLayout() {
        return R.layout.activity_confirm;
    }

    @Override
    protected void init() {
        // Binding comes first because the lines below and getPurchase all touch bound views.
        ButterKnife.bind(this);
        intent = getIntent();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Ticks the box that matches the default is_pay of "1", so the screen and the code sent
        // agree.
        CheckPaymentTrinity.setChecked(true);
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The only initial data load; every price, goods and address view is filled from its
        // reply.
        getPurchase();
    }

    @Override
    protected void setData() {

    }


    @Override
    public void onEventMainThread(int event, Bundle bundle) {
        super.onEventMainThread(event);
        if (event==1){
            getAddressDetails(bundle.getString("id"));
        }else if (event==5){
            TextCoupon.setText(bundle.getString("name"));
           Log.e("onEventMainThread",""+(Double.valueOf(TextTotal.getText().toString())+Double.valueOf(coupon_price)));
            Log.e("onEventMainThread2",""+(Double.valueOf(TextTotal.getText().toString())-Double.valueOf(bundle.getString("coupon_price"))));
            // add back the previously applied coupon, then subtract the new one
            TextTotal.setText(""+new BigDecimal(TextTotal.getText().toString()).add(new BigDecimal(coupon_price)));
            // The second parse reads the total just restored on the line above. So coupon_price
            // and Coupon must only be replaced after both setText calls. Example: with a 10 coupon
            // already applied the total shows 90.00; picking a 20 coupon gives 90.00 + 10 = 100.00,
            // then 100.00 - 20 = 80.00.
            TextTotal.setText(""+new BigDecimal(TextTotal.getText().toString()).subtract(new BigDecimal(bundle.getString("coupon_price"))));
            // Coupon is what the next payment request sends; coupon_price is what the next event 5
            // adds back before subtracting its own amount.
            Coupon=bundle.getString("id");
            coupon_price =bundle.getString("coupon_price");
        }
    }

    /**
     * Fetches one address by id with the stored token. Status "1" fills the name, phone and
     * address views and only then adopts addressid, so a failed lookup keeps the earlier
     * address_id; "2" shows the server message and "3" exits the app.
     */
    public void getAddressDetails(String addressid) {
        UserNetWorks.getAddressDetails(SharedPreferencesUtils.getString("token", "String", ""), addressid, new Subscriber<AddressBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A network error only shows a toast, so the views keep what they showed before.
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(AddressBean bean) {
                if (bean.getStatus().equals("1")) {
                    TextName.setText("收货人:"+bean.getData().getUser_name());
                    TextPhone.setText(bean.getData().getUser_mobile());
                    TextAddress.setText("地址:"+bean.getData().getUser_address());
                    address_id=addressid;
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }
    /**
     * One handler for all bound clicks, chosen by view id; the Text_Total case is listed but takes
     * no action.
     */
    @OnClick({R.id.Layout_Address, R.id.Text_Purchase,R.id.Check_Integral, R.id.Check_Payment_Trinity, R.id.Check_Payment_Ailpay, R.id.Check_Payment_WeCont, R.id.Layout_Coupon,R.id.Text_Total})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Check_Integral:
                // The click has toggled the box; with no points it is unticked again. The match
                // depends on the exact label format written from order_score in getPurchase.
                if (TextIntegralAvailable.getText().toString().equals("可抵扣0积分")){
                    CheckIntegral.setChecked(false);
                    JUtils.Toast("不可积分抵扣");
                }
                break;
            case R.id.Check_Payment_Trinity:
                // The three payment boxes work as a single choice: each case sets is_pay and
                // forces its own box on and the other two off, so clicking a box that is already
                // ticked leaves it ticked.
                is_pay="1";
                CheckPaymentTrinity.setChecked(true);
                CheckPaymentAilpay.setChecked(false);
                CheckPaymentWeCont.setChecked(false);
                break;
            case R.id.Check_Payment_Ailpay:
                is_pay="2";
                CheckPaymentTrinity.setChecked(false);
                CheckPaymentAilpay.setChecked(true);
                CheckPaymentWeCont.setChecked(false);
                break;
            case R.id.Check_Payment_WeCont:
                is_pay="3";
                CheckPaymentTrinity.setChecked(false);
                CheckPaymentAilpay.setChecked(false);
                CheckPaymentWeCont.setChecked(true);
                break;
            case R.id.Text_Total:

                break;
            case R.id.Text_Purchase:
                // The credit flag is "1" when the points box is ticked and "2" otherwise, on
                // either path. Example: WeCont selected with points ticked calls
                // getWXPayment("1").
                if (is_pay.equals("3")){
                if (!CheckIntegral.isChecked()){
                    getWXPayment("2");
                }else {
                    getWXPayment("1");
            }
                }else {
                    if (!CheckIntegral.isChecked()){
                        getPayment("2");
                    }else {
                        getPayment("1");
                    }
                }
                break;
            case   R.id.Layout_Address:
                // No result is requested here; within this class the address changes only through
                // event 1.
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case   R.id.Layout_Coupon:
                // "暂无优惠券" is the exact label getPurchase writes when is_coupon is "0", so the two
                // strings must stay identical for this check to hold.
                if (TextCoupon.getText().toString().equals("暂无优惠券")) {
                    JUtils.Toast("暂无可用优惠券");
                }else {

                    Intent intent=new Intent(ConfirmActivity.this, CouponActivity.class);
                    // The list goes as a single extra under the key "mMusicList".
                    intent.putExtra("mMusicList",(Serializable)mData);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
        }
    }


       /**
        * Requests order details with the stored token, type "2", the goods id and the quantity.
        * Status "1" fills the views and records mData and address_id; "2" shows the server message
        * and "3" exits the app.
        */
       public void getPurchase() {
        // Stramount must be a numeric string. Later, new BigDecimal throws NumberFormatException
        // on other text and NullPointerException if the extra is absent.
        UserNetWorks.getPurchase(SharedPreferencesUtils.getString("token", "String", ""), "2",intent.getStringExtra("id"), intent.getStringExtra("Stramount"), new Subscriber<ConfirmBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(ConfirmBean bean) {
                if (bean.getStatus().equals("1")) {
                    TextName.setText("收货人:"+bean.getData().getAddress_info().getUser_name());
                    TextPhone.setText(bean.getData().getAddress_info().getUser_mobile());
                    TextAddress.setText("地址:"+bean.getData().getAddress_info().getUser_address());
                    // Glide loads the thumbnail asynchronously, so the image may appear after the
                    // text views.
                    Glide.with(ConfirmActivity.this).load(bean.getData().getGoods_info().getGoods_img_thumb()).into(ImageShop);
                    TextShopName.setText(bean.getData().getGoods_info().getGoods_name());
                    TextPoint.setText(bean.getData().getGoods_info().getGoods_point());
                    TextFreight.setText("规格  "+bean.getData().getGoods_info().getGoods_spec());
                    TextStock.setText("数量:"+bean.getData().getGoods_info().getGoods_stock());
                    // Shows the raw quantity extra, the same string that is multiplied into the
                    // total and sent in the payment calls.
                    TextNumber.setText(intent.getStringExtra("Stramount"));

                    // The total is unit price times the Stramount quantity, plus the shipping
                    // price unless is_ex is "1", in exact decimals. Example: price 12.50, quantity
                    // 2, shipping 8.00 gives 33.00. The coupon handler parses it back.
                    if (bean.getData().getGoods_info().getIs_ex().equals("1")){
                        TextExpress.setText("免运费");
                        // When is_discount is "1", the discount price serves as both the shown
                        // unit price and the multiplier for the total; otherwise the regular price
                        // does.
                        if (bean.getData().getGoods_info().getIs_discount().equals("1")){
                            TextTotal.setText(""+new BigDecimal(bean.getData().getGoods_info().getGoods_discount_price()).multiply(new BigDecimal(intent.getStringExtra("Stramount"))));
                            TextMoney.setText(bean.getData().getGoods_info().getGoods_discount_price());
                        }else {
                            TextTotal.setText(""+new BigDecimal(bean.getData().getGoods_info().getGoods_price()).multiply(new BigDecimal(intent.getStringExtra("Stramount"))));
                            TextMoney.setText(bean.getData().getGoods_info().getGoods_price());
                        }
                    }else {
                        if (bean.getData().getGoods_info().getIs_discount().equals("1")){
                            TextTotal.setText(""+new BigDecimal(bean.getData().getGoods_info().getGoods_discount_price()).multiply(new BigDecimal(intent.getStringExtra("Stramount"))).add(new BigDecimal(bean.getData().getGoods_info().getGoods_ex_price())));
                            TextMoney.setText(bean.getData().getGoods_info().getGoods_discount_price());
                        }else {
                            TextTotal.setText(""+new BigDecimal(bean.getData().getGoods_info().getGoods_price()).multiply(new BigDecimal(intent.getStringExtra("Stramount"))).add(new BigDecimal(bean.getData().getGoods_info().getGoods_ex_price())));
                            TextMoney.setText(bean.getData().getGoods_info().getGoods_price());
                        }
                        TextExpress.setText("¥"+bean.getData().getGoods_info().getGoods_ex_price());
                    }
                    TextIntegralAvailable.setText("可抵扣"+bean.getData().getOrder_info().getOrder_score()+"积分");
                    if (bean.getData().getCoupon_info().getIs_coupon().equals("0")) {
                        TextCoupon.setText("暂无优惠券");
                    }else {
                        // The number shown is the size of coupon_list, the same list that is added
                        // to mData below.
                        TextCoupon.setText("有"+ bean.getData().getCoupon_info().getCoupon_list().size()+"张可用优惠券");
                    }

                    mData.addAll(bean.getData().getCoupon_info().getCoupon_list());
                    // The reply's address becomes the default for the order, so the buyer can pay
                    // without opening the address list.
                    address_id=bean.getData().getAddress_info().getAddress_id();
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }


    /**
     * Submits the order for the non-WeChat methods with the token, type "2", address_id, goods id,
     * quantity, is_pay, remark, the given credit flag and Coupon. On status "1" the branch taken
     * depends on is_pay as it stands when the reply arrives, not when the button was pressed.
     */
    public void getPayment(String is_credit) {
        UserNetWorks.getPayment(SharedPreferencesUtils.getString("token", "String", ""), "2",address_id,intent.getStringExtra("id"), intent.getStringExtra("Stramount"),is_pay , TextRemarks.getText().toString(),is_credit ,Coupon,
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
                    public void onNext(VerificationBean bean) {
                        Log.e("verificationBean",bean.toString());
                        if (bean.getStatus().equals("1")) {
                            if (is_pay.equals("1")){
                                JUtils.Toast(bean.getMessage());
                                // This local Intent hides the intent field only inside this block;
                                // StateActivity receives istype "1" and this screen finishes.
                                Intent intent=new Intent(ConfirmActivity.this,StateActivity.class);
                                intent.putExtra("istype","1");
                                startActivity(intent);
                                finish();
                            }else if (is_pay.equals("2")){
                                // bean.getData() is passed on unchanged to the APay_v2 helper; on
                                // this path the activity is not finished.
                                APay_v2.getInstance().setContext(ConfirmActivity.this).doPay_v2(bean.getData());
                            }

                        } else if (bean.getStatus().equals("2")) {
                            JUtils.Toast(bean.getMessage());
                        } else if (bean.getStatus().equals("3")) {
                            App.getInstance().exitApp();
                        }
                    }
                });
    }
    /**
     * Sends the same request fields as getPayment but to the WeChat endpoint. Status "1" turns the
     * reply into a WeChat payment; "2" and "3" are handled as in the other calls.
     */
    public void getWXPayment(String is_credit) {
        UserNetWorks.getWXPayment(SharedPreferencesUtils.getString("token", "String", ""), "2",address_id,intent.getStringExtra("id"), intent.getStringExtra("Stramount"),is_pay , TextRemarks.getText().toString(),is_credit ,Coupon,
                new Subscriber<WXBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        JUtils.Toast("网络错误");
                    }

                    @Override
                    public void onNext(WXBean bean) {
                        Log.e("verificationBean",bean.toString());
                        if (bean.getStatus().equals("1")) {
                            // WXParmas takes its arguments in the order prepayid, sign, noncestr,
                            // partnerid, appid, timestamp, and doPay reads them back by field
                            // name, so swapping two arguments would send a wrong field.
                            doPay(new WXParmas(bean.getData().getPrepayid(),bean.getData().getSign(),bean.getData().getNoncestr(),bean.getData().getPartnerid(),bean.getData().getAppid(),bean.getData().getTimestamp()));
                        } else if (bean.getStatus().equals("2")) {
                            JUtils.Toast(bean.getMessage());
                        } else if (bean.getStatus().equals("3")) {
                            App.getInstance().exitApp();
                        }
                    }
                });
    }
    /**
     * Copies the server-signed values into a PayReq unchanged and sends it through api.
     * packageValue is the fixed "Sign=WXPay" that the WeChat app-pay request uses, and every other
     * field must match what the server signed. The payment result is not handled in this class.
     */
    void doPay(WXParmas parmas) {
        PayReq req = new PayReq();
        req.appId = parmas.appid;
        req.partnerId = parmas.partnerid;
        req.prepayId = parmas.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = parmas.noncestr;
        req.timeStamp = parmas.timestamp;
        req.sign = parmas.sign;
        api.sendReq(req);
    }
}
