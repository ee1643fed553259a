/*
 * Declares the shop backend's HTTP endpoints as a Retrofit service interface, in which each method
 * returns an RxJava 1 Observable of a response bean. Retrofit generates the implementation, and
 * the call only runs when that Observable is subscribed to. Most methods are form-encoded POSTs
 * with String fields, a few are parameterless GETs, and one upload sends a multipart body with its
 * user fields as query parameters. Several paths are shared: login_api, goods_confirm_api,
 * my_order_list_api, my_order_again_pay_api and order_pay_api each back more than one method.
 * These methods differ in the fields they send or in the bean the reply is parsed into.
 */
package com.seltavan.trinity.date.serviceapi;

import com.seltavan.trinity.date.bean.AddressBean;
import com.seltavan.trinity.date.bean.AddressListBean;
import com.seltavan.trinity.date.bean.BannerHomeBean;
import com.seltavan.trinity.date.bean.ClassificationBean;
import com.seltavan.trinity.date.bean.ClassificationGridBean;
import com.seltavan.trinity.date.bean.ClassificationViewBean;
import com.seltavan.trinity.date.bean.CollectBean;
import com.seltavan.trinity.date.bean.CollectionBean;
import com.seltavan.trinity.date.bean.CollectionListBean;
import com.seltavan.trinity.date.bean.CompleteBean;
import com.seltavan.trinity.date.bean.ConfirmBean;
import com.seltavan.trinity.date.bean.DetailsBean;
import com.seltavan.trinity.date.bean.EvaluateBean;
import com.seltavan.trinity.date.bean.InstationBean;
import com.seltavan.trinity.date.bean.InstationDetailBean;
import com.seltavan.trinity.date.bean.JournalismBean;
import com.seltavan.trinity.date.bean.LoginBean;
import com.seltavan.trinity.date.bean.MeBean;
import com.seltavan.trinity.date.bean.MoreBean;
import com.seltavan.trinity.date.bean.NewsDetailBean;
import com.seltavan.trinity.date.bean.NotUsedBean;
import com.seltavan.trinity.date.bean.PaymentBean;
import com.seltavan.trinity.date.bean.ProfitBean;
import com.seltavan.trinity.date.bean.RefundBean;
import com.seltavan.trinity.date.bean.RefundListBean;
import com.seltavan.trinity.date.bean.SearchBean;
import com.seltavan.trinity.date.bean.ShopListBean;
import com.seltavan.trinity.date.bean.ShoppingCartBean;
import com.seltavan.trinity.date.bean.ShoppingCartListBean;
import com.seltavan.trinity.date.bean.SpecialBean;
import com.seltavan.trinity.date.bean.StateBean;
import com.seltavan.trinity.date.bean.VerBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.bean.WXBean;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every value travels as a String, so callers format numbers such as page_start, goods_num or
 * address_id themselves. Methods that share a name, such as getLogin, getPurchase, getEvaluate and
 * the three getPayment overloads, are told apart only by how many parameters they take. When a
 * field argument is null, Retrofit leaves that field out of the form body. For example,
 * getShopList called with a null two_type_id omits two_type_id from the request. Session-bound
 * methods pass user_token as their first field.
 */
public interface UserApi {
    //    获取短信验证码接口
    //手机验证码
    @FormUrlEncoded
    @POST("Shop/api/send_code_api")
    Observable<VerificationBean> getVerification(@Field("mobile") String mobile,
                                                 @Field("type") String type);

    //登录
    @FormUrlEncoded
    @POST("Shop/api/login_api")
    Observable<LoginBean> getLogin(@Field("is_type") String is_type,
                                   @Field("mobile") String mobile,
                                   @Field("password") String password);


    //第三方登录接口
    @FormUrlEncoded
    @POST("Shop/api/login_api")
    Observable<LoginBean> getLogin(@Field("is_type") String is_type,
                                   @Field("openid") String openid,
                                   @Field("nickname") String nickname,
                                   @Field("head_img") String head_img);

    //第三方绑定手机号
    @FormUrlEncoded
    @POST("Shop/api/third_party_bind_api")
    Observable<VerificationBean> getBinding(@Field("is_type") String is_type,
                                            @Field("openid") String openid,
                                            @Field("nickname") String nickname,
                                            @Field("head_img") String head_img,
                                            @Field("mobile") String mobile,
                                            @Field("code") String code
    );

    //更换绑定的手机号(旧手机)
    @FormUrlEncoded
    @POST("Shop/UserApi/change_bind_api")
    Observable<VerificationBean> getReplaceOne(@Field("user_token") String user_token,
                                               @Field("is_type") String is_type,
                                               @Field("mobile") String mobile,
                                               @Field("password") String password);

    //更换准备绑定的手机号(新手机)
    @FormUrlEncoded
    @POST("Shop/UserApi/change_bind_api")
    Observable<VerificationBean> getReplaceTwe(@Field("user_token") String user_token,
                                               @Field("is_type") String is_type,
                                               @Field("new_mobile") String new_mobile,
                                               @Field("code") String code);

    //注册
    @FormUrlEncoded
    @POST("Shop/api/register_api")
    Observable<VerificationBean> getRegister(@Field("mobile") String mobile,
                                             @Field("code") String code,
                                             @Field("password") String password,
                                             @Field("password_confirm") String password_confirm);

    //忘记密码
    @FormUrlEncoded
    @POST("Shop/api/forget_api")
    Observable<VerificationBean> getForget(@Field("mobile") String mobile,
                                           @Field("code") String code,
                                           @Field("password") String password,
                                           @Field("password_check") String password_check);

    //商品类型中开始
    //    分类页-上侧导航
    @GET("Shop/api/classify_api")
    Observable<ClassificationBean> getClassificationList();

    //    分类页-四宫格接口
    @FormUrlEncoded
    @POST("Shop/api/all_type_list_api")
    Observable<ClassificationGridBean> getClassificationGrid(@Field("one_type_id") String one_type_id);

    //    分类页-横向排列列表
    @FormUrlEncoded
    @POST("Shop/api/type_list_api")
    Observable<ClassificationViewBean> getClassificationView(@Field("is_type") String is_type);

    //    获取首页滚动图片接口
    @GET("Shop/api/carousel_api")
    Observable<BannerHomeBean> getBanner();

    //    根据关键字返回商品信息
    @FormUrlEncoded
    @POST("Shop/api/search_api")
    Observable<SearchBean> getSearchList(@Field("search_val") String search_val);

    //    按商品类型获取商品列表(见商品一级分类和商品二级分类)
    @FormUrlEncoded
    @POST("Shop/api/type_goods_list_api")
    Observable<ShopListBean> getShopList(@Field("is_type") String is_type,
                                         @Field("page_start") String page_start,
                                         @Field("page_end") String page_end,
                                         @Field("one_type_id") String one_type_id,
                                         @Field("two_type_id") String two_type_id,
                                         @Field("sales_sort") String sales_sort,
                                         @Field("price_sort") String price_sort);

    //    获取商品详情
    @FormUrlEncoded
    @POST("Shop/api/goods_details_api")
    Observable<DetailsBean> getDetails(@Field("is_type") String is_type,
                                       @Field("goods_id") String goods_id);

    //    商品评论列表
    @FormUrlEncoded
    @POST("Shop/api/goods_comment_list_api")
    Observable<EvaluateBean> getEvaluate(@Field("goods_id") String goods_id,
                                         @Field("page_start") String page_start,
                                         @Field("page_end") String page_end);

    //    根据商品ID添加/取消收藏
    @FormUrlEncoded
    @POST("Shop/api/add_or_cancel_collect_api")
    Observable<VerificationBean> getCollection(@Field("user_token") String user_token,
                                               @Field("is_type") String is_type,
                                               @Field("goods_id") String goods_id);

    //    根据商品ID获取是否收藏状态
    @FormUrlEncoded
    @POST("Shop/api/query_goods_is_collect_api")
    Observable<CollectionBean> getSelectCollection(@Field("user_token") String user_token,
                                                   @Field("goods_id") String goods_id);

    //    加入购物车
    @FormUrlEncoded
    @POST("Shop/api/add_car_api")
    Observable<VerificationBean> getAddShop(@Field("user_token") String user_token,
                                            @Field("goods_id") String goods_id,
                                            @Field("goods_num") String goods_num);

    //    订单确认
    @FormUrlEncoded
    @POST("Shop/api/goods_confirm_api")
    Observable<ConfirmBean> getPurchase(@Field("user_token") String user_token,
                                        @Field("is_shopping") String is_shopping,
                                        @Field("goods_id") String goods_id,
                                        @Field("goods_num") String goods_num);

    //购物车确认
    @FormUrlEncoded
    @POST("Shop/api/goods_confirm_api")
    Observable<ShoppingCartListBean> getPurchase(@Field("user_token") String user_token,
                                                 @Field("is_shopping") String is_shopping,
                                                 @Field("car_id_arr") String car_id_arr);

    //    提交评论
    @FormUrlEncoded
    @POST("Shop/api/goods_comment_api")
    Observable<VerificationBean> getEvaluate(@Field("user_token") String user_token,
                                             @Field("order_id") String order_id,
                                             @Field("goods_id") String goods_id,
                                             @Field("comment_content") String comment_content);

    //    购物车修改数量(是否是减少数量，is_type参数：add-增加商品数量,reduce-减少商品数量)
    @FormUrlEncoded
    @POST("Shop/api/change_car_num_api")
    Observable<VerificationBean> getShoppingCarNum(@Field("user_token") String user_token,
                                                   @Field("goods_id") String goods_id,
                                                   @Field("is_type") String is_type);

    //    购物车列表
    @FormUrlEncoded
    @POST("Shop/api/car_list_api")
    Observable<ShoppingCartBean> getShoppingCart(@Field("user_token") String user_token);

    //    删除购物车(car_id_arr)
    @FormUrlEncoded
    @POST("Shop/api/delete_car_api")
    Observable<VerificationBean> getDeleteShoppingCart(@Field("user_token") String user_token,
                                                       @Field("car_id_arr") String car_id_arr);


//    商品类型中结束

    //app首页

    //    News 新闻界面
    @GET("Shop/api/news_api")
    Observable<JournalismBean> getJournalism();

    //    获取具体新闻
    @FormUrlEncoded
    @POST("Shop/api/news_details_api")
    Observable<NewsDetailBean> getNewsDetail(@Field("news_id") String news_id);

    //获取榜单推荐商品列表
    @GET("Shop/api/goods_commend_api")
    Observable<SpecialBean> getSpecial();

    //获取榜单商品详情
    @FormUrlEncoded
    @POST("Shop/api/goods_commend_details_api")
    Observable<MoreBean> getMore(@Field("commend_id") String goods_commend_id);

    //首页结束

    // 个人中心
    @FormUrlEncoded
    @POST("Shop/UserApi/personal")
    Observable<MeBean> getMe(@Field("user_token") String user_token);

    //个人中心--签到
    @FormUrlEncoded
    @POST("Shop/UserApi/user_sign")
    Observable<VerificationBean> getSingnin(@Field("user_token") String user_token);

    //个人中心-未使用优惠券(state:所有{is_all}可用优惠券{can_use}不可用优惠券{no_use})
    @FormUrlEncoded
    @POST("Shop/UserApi/coupon_list")
    Observable<NotUsedBean> getNotUsedList(@Field("user_token") String user_token,
                                           @Field("state") String state);

    //个人中心-兑换券
    @FormUrlEncoded
    @POST("Shop/UserApi/exchange_welfare_card")
    Observable<VerificationBean> getWelfare(@Field("user_token") String user_token,
                                            @Field("card_number") String card_number,
                                            @Field("card_password") String card_password);

    //个人中心-福利券使用明细借口(state{is_all}增加{add}消费{consume})
    @FormUrlEncoded
    @POST("Shop/UserApi/integration_record")
    Observable<ProfitBean> getProfitList(@Field("user_token") String user_token,
                                         @Field("state") String state);

    //个人中心-特权  地址

    //获取所有地址
    @FormUrlEncoded
    @POST("Shop/UserApi/get_address")
    Observable<AddressListBean> getAddress(@Field("user_token") String user_token);

    //获取单个地址的详情
    @FormUrlEncoded
    @POST("Shop/UserApi/get_address_details")
    Observable<AddressBean> getAddressDetails(@Field("user_token") String user_token,
                                              @Field("address_id") String address_id);

    //添加地址
    @FormUrlEncoded
    @POST("Shop/UserApi/add_address")
    Observable<VerificationBean> getAddAddress(@Field("user_token") String user_token,
                                               @Field("is_default") String is_default,
                                               @Field("user_name") String user_name,
                                               @Field("user_mobile") String user_mobile,
                                               @Field("province_val") String province_val,
                                               @Field("city_val") String city_val,
                                               @Field("district_val") String district_val,
                                               @Field("user_address") String user_address);

    //更新address
    @FormUrlEncoded
    @POST("Shop/UserApi/save_address")
    Observable<VerificationBean> getUpdateAddress(@Field("user_token") String user_token,
                                                  @Field("address_id") String address_id,
                                                  @Field("is_default") String is_default,
                                                  @Field("user_name") String user_name,
                                                  @Field("user_mobile") String user_mobile,
                                                  @Field("province_val") String province_val,
                                                  @Field("city_val") String city_val,
                                                  @Field("district_val") String district_val,
                                                  @Field("user_address") String user_address);

    //删除地址接口
    @FormUrlEncoded
    @POST("Shop/UserApi/del_address")
    Observable<VerificationBean> getDeleteAddress(@Field("user_token") String user_token,
                                                  @Field("address_id") String address_id);

    //个人中心-收藏
    @FormUrlEncoded
    @POST("Shop/UserApi/collect_list_api")
    Observable<CollectionListBean> getCollectionList(@Field("user_token") String user_token);

    //个人中心-私信
    @FormUrlEncoded
    @POST("Shop/api/my_letter_list_api")
    Observable<InstationBean> getInstation(@Field("user_token") String user_token,
                                           @Field("page_start") String page_start,
                                           @Field("page_end") String page_end);


    //个人中心-私信(详情)
    @FormUrlEncoded
    @POST("Shop/api/my_letter_details_api")
    Observable<InstationDetailBean> getInstationDetail(@Field("user_token") String user_token,
                                                       @Field("letter_id") String letter_id);

    //个人中心-保存个人信息
    @FormUrlEncoded
    @POST("Shop/UserApi/save_user_info")
    Observable<VerBean> getFlie(@Field("user_token") String user_token,
                                @Field("user_nickname") String nickname,
                                @Field("user_name") String user_name,
                                @Field("user_sex") String user_sex
    );

    //个人中心-上传文件并保存个人信息
    @POST("Shop/UserApi/save_user_info")
    Observable<VerBean> uploadFiles(
            @Body MultipartBody body, @Query("user_token") String token, @Query("user_nickname") String nickname, @Query("user_name") String user_name, @Query("user_sex") String user_sex
    );


    // 订单开始
    @FormUrlEncoded
    @POST("Shop/api/my_order_list_api")
    Observable<StateBean> getState(@Field("user_token") String user_token,
                                   @Field("is_status") String is_status);

    //我的-全部——待支付
    @FormUrlEncoded
    @POST("Shop/api/my_order_list_api")
    Observable<PaymentBean> getPayment(@Field("user_token") String user_token,
                                       @Field("is_status") String is_status);

    //我的-全部-取消支付
    @FormUrlEncoded
    @POST("Shop/api/cancel_order_api")
    Observable<VerificationBean> getCancelPayment(@Field("user_token") String user_token,
                                                  @Field("order_id") String order_id);

    //我的-全部-确认支付
    @FormUrlEncoded
    @POST("Shop/api/my_order_again_pay_api")
    Observable<VerificationBean> getAgainPayment(@Field("user_token") String user_token,
                                                 @Field("order_id") String order_id,
                                                 @Field("is_pay") String is_pay
    );

    //微信再次支付
    @FormUrlEncoded
    @POST("Shop/api/my_order_again_pay_api")
    Observable<WXBean> getPayment(@Field("user_token") String user_token,
                                  @Field("order_id") String order_id,
                                  @Field("is_pay") String is_pay
    );

    //    我的-全部--待领取
    @FormUrlEncoded
    @POST("Shop/api/my_order_list_api")
    Observable<CollectBean> getCollect(@Field("user_token") String user_token,
                                       @Field("is_status") String is_status);

    //我的-全部--待领取 -确认领取
    @FormUrlEncoded
    @POST("Shop/api/confirm_receipt_api")
    Observable<VerificationBean> getConfirm(@Field("user_token") String user_token,
                                            @Field("order_id") String order_id);

    //    我的-全部--已完成
    @FormUrlEncoded
    @POST("Shop/api/my_order_list_api")
    Observable<CompleteBean> getComplete(@Field("user_token") String user_token,
                                         @Field("is_status") String is_status);

    //我的-全部--已完成--删除订单
    @FormUrlEncoded
    @POST("Shop/api/delete_order_api")
    Observable<VerificationBean> getCancelComplete(@Field("user_token") String user_token,
                                                   @Field("order_id") String order_id);

    //详情页确认支付接口转卡密(支付同时带上地址信息)
    @FormUrlEncoded
    @POST("Shop/api/order_pay_api")
    Observable<VerificationBean> getPayment(@Field("user_token") String user_token,
                                            @Field("is_shopping") String is_shopping,
                                            @Field("address_id") String address_id,
                                            @Field("goods_id") String goods_id,
                                            @Field("goods_num") String goods_num,
                                            @Field("is_pay") String is_pay,
                                            @Field("order_remark") String order_remark,
                                            @Field("is_use_score") String is_use_score,
                                            @Field("coupon_grant_id") String coupon_grant_id);

    //商品详情页支付-微信支付
    @FormUrlEncoded
    @POST("Shop/api/order_pay_api")
    Observable<WXBean> getWXPayment(@Field("user_token") String user_token,
                                    @Field("is_shopping") String is_shopping,
                                    @Field("address_id") String address_id,
                                    @Field("goods_id") String goods_id,
                                    @Field("goods_num") String goods_num,
                                    @Field("is_pay") String is_pay,
                                    @Field("order_remark") String order_remark,
                                    @Field("is_use_score") String is_use_score,
                                    @Field("coupon_grant_id") String coupon_grant_id);


    //购物车支付-微信支付
    @FormUrlEncoded
    @POST("Shop/api/order_pay_api")
    Observable<WXBean> getWXShopPayment(@Field("user_token") String user_token,
                                        @Field("is_shopping") String is_shopping,
                                        @Field("address_id") String address_id,
                                        @Field("car_id_arr") String car_id_arr,
                                        @Field("is_pay") String is_pay,
                                        @Field("order_remark") String order_remark,
                                        @Field("is_use_score") String is_use_score,
                                        @Field("coupon_grant_id") String coupon_grant_id);

    //购物车支付-福利券/卡密支付
    @FormUrlEncoded
    @POST("Shop/api/order_pay_api")
    Observable<VerificationBean> getShopPayment(@Field("user_token") String user_token,
                                                @Field("is_shopping") String is_shopping,
                                                @Field("address_id") String address_id,
                                                @Field("car_id_arr") String car_id_arr,
                                                @Field("is_pay") String is_pay,
                                                @Field("order_remark") String order_remark,
                                                @Field("is_use_score") String is_use_score,
                                                @Field("coupon_grant_id") String coupon_grant_id);


    //        我的退款列表接口
    @FormUrlEncoded
    @POST("Shop/api/my_order_refund_list_api")
    Observable<RefundBean> getMeRefundList(@Field("user_token") String user_token);


    //        商品申请退款列表
    @FormUrlEncoded
    @POST("Shop/api/refund_goods_list_api")
    Observable<RefundListBean> getRefundList(@Field("user_token") String user_token,
                                             @Field("order_id") String order_id);

    //        我的-- 申请退款
    @FormUrlEncoded
    @POST("Shop/api/apply_refund_api")
    Observable<VerificationBean> getRefund(@Field("user_token") String user_token,
                                           @Field("order_id") String order_id,
                                           @Field("order_goods_id_arr") String order_goods_id_arr,
                                           @Field("refund_content") String refund_content);
}
