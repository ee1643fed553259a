/*
 * Shows an order confirmation screen for cart items. On start it fetches the purchase summary for
 * the "id" extra of the launching Intent and fills the address, total, shipping, points and coupon
 * views, keeping the car ids in list. Bus events then replace the address (message 1) or apply a
 * coupon (message 4), with the coupon changing the shown total. The purchase button sends
 * address_id, list, is_pay, the remarks, a points flag and the Coupon id to one of two order
 * endpoints chosen by is_pay. The WeChat path turns the reply into a PayReq for the WeChat SDK,
 * while the other path either opens StateActivity or hands the reply data to APay_v2.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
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
import com.seltavan.trinity.adapter.ShoppingCartListAdapter;
import com.seltavan.trinity.date.WXParmas;
import com.seltavan.trinity.date.bean.AddressBean;
import com.seltavan.trinity.date.bean.ShoppingCartListBean;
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

public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Name)
    TextView TextName;
    @BindView(R.id.Text_Phone)
    TextView TextPhone;
    @BindView(R.id.Text_Address)
    TextView TextAddress;
    @BindView(R.id.Text_Number)
    TextView TextNumber;
    @BindView(R.id.Check_Payment_Trinity)
    CheckBox CheckPaymentTrinity;
    @BindView(R.id.Check_Payment_Ailpay)
    CheckBox CheckPaymentAilpay;
    @BindView(R.id.Check_Payment_WeCont)
    CheckBox CheckPaymentWeCont;
    @BindView(R.id.Text_Express)
    TextView TextExpress;
    @BindView(R.id.Text_Remarks)
    AutoCompleteTextView TextRemarks;
    @BindView(R.id.Text_Total)
    TextView TextTotal;
    @BindView(R.id.Text_Purchase)
    TextView TextPurchase;
    /**
     * Shares mData with the screen; getPurchase swaps in the server's car list through setNewData.
     */
    ShoppingCartListAdapter specialViewAdapter;
    /**
     * Car ids in the server's car list order, sent to both order endpoints as list.toString(), so
     * ids 5 and 7 go out as "[5, 7]".
     */
    List<String> list;
    /**
     * Launching Intent; it is assigned in init before getPurchase, which reads its "id" extra.
     */
    Intent intent;
    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    @BindView(R.id.Text_Integral_Available)
    TextView TextIntegralAvailable;
    @BindView(R.id.Check_Integral)
    CheckBox CheckIntegral;
    List<ShoppingCartListBean.DataBean.CarListBean> mData = new ArrayList<>();
    @BindView(R.id.Text_Coupon)
    TextView TextCoupon;
    IWXAPI api;
    /**
     * Coupon entries from the purchase summary, handed to CouponShopActivity as a Serializable;
     * the cast holds because the field is an ArrayList.
     */
    List<ShoppingCartListBean.DataBean.CouponInfoBean.CouponListBean> mCoupon = new ArrayList<>();
    /**
     * Changed only by the three payment checkbox clicks; it picks the order endpoint on purchase
     * and the success branch in getPayment.
     */
    String is_pay = "1";//支付方式（1：塔圆宝支付, 2：支付宝支付,3：微信支付）
    /**
     * Starts from the summary's address_info and is replaced only when getAddressDetails gets
     * status "1", so a failed lookup keeps the old address.
     */
    String address_id;
    /**
     * Coupon id sent with every order; empty until a message 4 event picks a coupon.
     */
    String Coupon = "";
    /**
     * Amount already taken off TextTotal; starting at "0" makes the undo step for the first coupon
     * add nothing.
     */
    String coupon_price = "0";//优惠劵金额

    @Override
    protected void init() {
        // Binding must come first because every later step touches bound views.
        ButterKnife.bind(this);
        intent = getIntent();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Kept in api for doPay, which sends WeChat payment requests through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Matches the default is_pay of "1" so the shown choice and the sent value agree.
        CheckPaymentTrinity.setChecked(true);//默认点击塔圆宝支付
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The response handler writes to list and specialViewAdapter, which are assigned on the
        // lines below, so it relies on the reply arriving after init returns.
        getPurchase();//购买信息
        list = new ArrayList<>();
        specialViewAdapter = new ShoppingCartListAdapter(R.layout.item_shoppingcartlist, mData);//购物车商品列表
        RecyclerDetails.setAdapter(specialViewAdapter);
        RecyclerDetails.setNestedScrollingEnabled(false);//不滚动
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Receives bus events by code: 1 carries a new address id under "id"; 4 carries a chosen
     * coupon's "name", "id" and "coupon_price". Other codes do nothing here.
     */
    @Override
    public void onEventMainThread(int message, Bundle bundle) {
        super.onEventMainThread(message);
        if (message == 1) {//地址id
            // The address views and address_id change only once the server confirms this id.
            getAddressDetails(bundle.getString("id"));
        } else if (message == 4) {//优惠卷
            TextCoupon.setText(bundle.getString("name"));
            // Undo the previous coupon, then apply the new one. Example: the total is 90 after a
            // 10 coupon and a 20 coupon is picked, so 90 + 10 = 100, then 100 - 20 = 80.
            // coupon_price must change only after both steps, and TextTotal must hold plain
            // numeric text or new BigDecimal throws NumberFormatException.
            TextTotal.setText(new BigDecimal(TextTotal.getText().toString()).add(new BigDecimal(coupon_price)) + "");//恢复到初始总额
            TextTotal.setText(new BigDecimal(TextTotal.getText().toString()).subtract(new BigDecimal(bundle.getString("coupon_price"))) + "");//减去现在所选择的的优惠卷
            // Saved only after the total has been adjusted, because the undo step above needs the
            // old coupon_price.
            Coupon = bundle.getString("id");//优惠卷ID
            coupon_price = bundle.getString("coupon_price");//优惠卷 价格
        }
    }

    /*地址详情*/
    public void getAddressDetails(String id) {
        UserNetWorks.getAddressDetails(SharedPreferencesUtils.getString("token", "String", ""),
                id, new Subscriber<AddressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        JUtils.Toast("网络错误");
                    }

                    @Override
                    public void onNext(AddressBean bean) {
                        if (bean.getStatus().equals("1")) {
                            TextName.setText("收货人:" + bean.getData().getUser_name());
                            TextPhone.setText(bean.getData().getUser_mobile());
                            TextAddress.setText("地址:" + bean.getData().getUser_address());
                            address_id = id;
                        } else if (bean.getStatus().equals("2")) {
                            JUtils.Toast(bean.getMessage());
                        } else if (bean.getStatus().equals("3")) {
                            App.getInstance().exitApp();
                        }
                    }
                });
    }

    /**
     * One handler for every bound click, dispatched on the view id.
     */
    @OnClick({R.id.Layout_Address, R.id.Layout_Coupon, R.id.Check_Payment_Trinity, R.id.Check_Payment_WeCont, R.id.Check_Payment_Ailpay, R.id.Text_Total, R.id.Text_Purchase, R.id.Check_Integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Layout_Address://地址列表
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case R.id.Check_Integral://积分抵扣
                // Compares against the text getPurchase builds as "可抵扣" + score + "积分", so a score
                // of 0 matches exactly and the box is unchecked again.
                if (TextIntegralAvailable.getText().toString().equals("可抵扣0积分")) {
                    CheckIntegral.setChecked(false);
                    JUtils.Toast("不可积分抵扣");
                }
                break;
            case R.id.Layout_Coupon://优惠劵
                // getPurchase sets this text when is_coupon is "0", so that case opens no coupon
                // list.
                if (TextCoupon.getText().toString().equals("暂无优惠券")) {
                    JUtils.Toast("暂无可用优惠券");
                } else {
                    Intent intent = new Intent(this, CouponShopActivity.class);
                    intent.putExtra("mMusicList", (Serializable) mCoupon);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            // The three checkboxes act as one choice: each click sets is_pay and clears the other
            // two. A click on the already checked box toggles it off, and setChecked(true) turns
            // it back on.
            case R.id.Check_Payment_Trinity://塔圆宝支付
                is_pay = "1";
                CheckPaymentTrinity.setChecked(true);
                CheckPaymentAilpay.setChecked(false);
                CheckPaymentWeCont.setChecked(false);
                break;
            case R.id.Check_Payment_Ailpay://支付宝支付
                is_pay = "2";
                CheckPaymentTrinity.setChecked(false);
                CheckPaymentAilpay.setChecked(true);
                CheckPaymentWeCont.setChecked(false);
                break;
            case R.id.Check_Payment_WeCont://微信支付
                is_pay = "3";
                CheckPaymentTrinity.setChecked(false);
                CheckPaymentWeCont.setChecked(true);
                CheckPaymentAilpay.setChecked(false);
                break;
            case R.id.Text_Total:
                break;
            // The points flag is "1" to use points and "2" not to; WeChat (is_pay "3") goes to
            // getWXShopPayment and the other two methods go to getPayment.
            case R.id.Text_Purchase://立即支付
                if (is_pay.equals("3")) {//微信
                    if (CheckIntegral.isChecked() == false) {//是否使用积分抵扣
                        getWXShopPayment("2");//不使用
                    } else {
                        getWXShopPayment("1");//使用
                    }
                } else {//其他2种支付
                    if (CheckIntegral.isChecked() == false) {//是否使用积分抵扣
                        getPayment("2");//不使用
                    } else {
                        getPayment("1");//使用
                    }
                }
                break;
        }
    }

    /*获取购物车商品列表*/
    public void getPurchase() {
        // Sends the saved token, the constant "1" and the Intent's "id" extra.
        UserNetWorks.getPurchase(SharedPreferencesUtils.getString("token", "String", ""), "1", intent.getStringExtra("id"), new Subscriber<ShoppingCartListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(ShoppingCartListBean bean) {
                if (bean.getStatus().equals("1")) {
                    // Cleared first so a repeated reply does not add the same car ids twice.
                    list.clear();
                    // The server's order price becomes the text that the coupon step in
                    // onEventMainThread parses as a BigDecimal.
                    TextTotal.setText(bean.getData().getOrder_info().getOrder_price() + "");//订单总额
                    TextNumber.setText(bean.getData().getCar_list().size() + "");//商品数量
                    // Order_is_ex of "1" means free shipping; any other value shows Ex_price in
                    // yuan.
                    if (bean.getData().getOrder_info().getOrder_is_ex().equals("1")) {//是否包邮（1：包邮）
                        TextExpress.setText("免运费");
                    } else {
                        TextExpress.setText("运费:" + bean.getData().getOrder_info().getEx_price() + "元");
                    }
                    for (int i = 0; i < bean.getData().getCar_list().size(); i++) {
                        list.add(bean.getData().getCar_list().get(i).getCar_id());
                    }
                    specialViewAdapter.setNewData(bean.getData().getCar_list());
                    specialViewAdapter.setEnableLoadMore(true);
                    TextIntegralAvailable.setText("可抵扣" + bean.getData().getOrder_info().getOrder_score() + "积分");//用户可使用积分
                    // Sets the default delivery address that orders use until the user picks
                    // another.
                    address_id = bean.getData().getAddress_info().getAddress_id();//地址id
                    TextName.setText("收货人:" + bean.getData().getAddress_info().getUser_name());
                    TextPhone.setText(bean.getData().getAddress_info().getUser_mobile());
                    TextAddress.setText("地址:" + bean.getData().getAddress_info().getUser_address());
                    // Is_coupon "0" gives the exact text that onViewClicked checks before opening
                    // the coupon list.
                    if (bean.getData().getCoupon_info().getIs_coupon().equals("0")) {//是否有有优惠券
                        TextCoupon.setText("暂无优惠券");
                    } else {
                        TextCoupon.setText("有" + bean.getData().getCoupon_info().getCoupon_list().size() + "张可用优惠券");
                    }
                    mCoupon.addAll(bean.getData().getCoupon_info().getCoupon_list());
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    /*塔圆宝或支付宝支付*/
    public void getPayment(final String point_status) {
        UserNetWorks.getShopPayment(SharedPreferencesUtils.getString("token", "String", ""), "1", address_id,
                list.toString(), is_pay, TextRemarks.getText().toString(), point_status, Coupon, new Subscriber<VerificationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        JUtils.Toast("网络错误");
                    }

                    @Override
                    public void onNext(final VerificationBean bean) {
                        if (bean.getStatus().equals("1")) {
                            if (is_pay.equals("1")) {
                                JUtils.Toast(bean.getMessage());
                                Intent intent = new Intent(ShoppingCartActivity.this, StateActivity.class);
                                intent.putExtra("istype", "1");
                                startActivity(intent);
                                finish();
                            } else if (is_pay.equals("2")) {
                                APay_v2.getInstance().setContext(ShoppingCartActivity.this).doPay_v2(bean.getData());
                            }
                        } else if (bean.getStatus().equals("2")) {
                            JUtils.Toast(bean.getMessage());
                        } else if (bean.getStatus().equals("3")) {
                            App.getInstance().exitApp();
                        }
                    }
                });
    }

    /*微信支付*/
    public void getWXShopPayment(String point_status) {
        UserNetWorks.getWXShopPayment(SharedPreferencesUtils.getString("token", "String", ""), "1", address_id,
                list.toString(), is_pay, TextRemarks.getText().toString(), point_status, Coupon, new Subscriber<WXBean>() {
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
                        if (bean.getStatus().equals("1")) {
                            doPay(new WXParmas(
                                    bean.getData().getPrepayid(),
                                    bean.getData().getSign(),
                                    bean.getData().getNoncestr(),
                                    bean.getData().getPartnerid(),
                                    bean.getData().getAppid(),
                                    bean.getData().getTimestamp()));
                        } else if (bean.getStatus().equals("2")) {
                            JUtils.Toast(bean.getMessage());
                        } else if (bean.getStatus().equals("3")) {
                            App.getInstance().exitApp();
                        }
                    }
                });
    }

    /*微信支付*/
    void doPay(WXParmas parmas) {
        PayReq request = new PayReq();
        request.appId = parmas.appid;
        request.partnerId = parmas.partnerid;
        request.prepayId = parmas.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = parmas.noncestr;
        request.timeStamp = parmas.timestamp;
        request.sign = parmas.sign;
        api.sendReq(request);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shoppingcart;
    }

}
