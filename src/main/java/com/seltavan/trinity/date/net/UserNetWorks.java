package com.seltavan.trinity.date.net;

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
import com.seltavan.trinity.date.serviceapi.UserApi;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static entry points for the calls declared in UserApi. Each method subscribes at once and
 * returns nothing, so the only handle on a running request is the Subscriber passed in. Call
 * unsubscribe() on it to stop delivery. Each call subscribes anew and sends its own request, and
 * nothing here merges repeated calls: calling a payment or add method twice sends it twice. Pass a
 * fresh Subscriber each time. One that has already received onCompleted or onError is unsubscribed
 * and gets nothing from a second call. No argument is checked here. Every String, including
 * numeric ones such as num, pageStart and pageEnd, goes to UserApi unchanged.
 */
public class UserNetWorks extends RetrofitUtils {

    /**
     * Built once, when the class is first loaded, and shared by every method. If getUserApi()
     * throws, the first use of UserNetWorks fails with ExceptionInInitializerError and every later
     * use with NoClassDefFoundError.
     */
    protected static final UserApi userApi = getUserApi();

    /**
     * 登录
     *
     * @param isType
     * @param mobile
     * @param subscriber
     */
    public static void getLogin(String isType, String mobile, String password, Subscriber<LoginBean> subscriber) {
        // The network call runs on an io thread, and every callback of the subscriber runs on the
        // Android main thread. In RxJava 1, subscribeOn acts on the source wherever it sits in the
        // chain, so swapping these two lines changes nothing. observeOn only affects what follows
        // it, so any operator added after it would run on the main thread. Every method below
        // repeats this same chain.
        userApi.getLogin(isType, mobile, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 登录
     *
     * @param isType
     * @param openid
     * @param subscriber
     */
    public static void getLogin(String isType, String openid, String nickname, String headImg, Subscriber<LoginBean> subscriber) {
        userApi.getLogin(isType, openid, nickname, headImg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 注册
     *
     * @param phone
     * @param vcode
     * @param pass
     * @param subscriber
     */
    public static void getRegister(String phone, String vcode, String pass, String passwordConfirm, Subscriber<VerificationBean> subscriber) {
        userApi.getRegister(phone, vcode, pass, passwordConfirm)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 注册验证码
     *
     * @param phone
     * @param type
     * @param subscriber
     */
    public static void getVerification(String phone, String type, Subscriber<VerificationBean> subscriber) {
        userApi.getVerification(phone, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 忘记密码
     *
     * @param phone
     * @param vcode
     * @param pass
     * @param subscriber
     */
    public static void getForget(String phone, String vcode, String pass, String passwordCheck, Subscriber<VerificationBean> subscriber) {
        userApi.getForget(phone, vcode, pass, passwordCheck)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 分类
     *
     * @param subscriber
     */
    public static void getClassificationList(Subscriber<ClassificationBean> subscriber) {
        userApi.getClassificationList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 特惠
     *
     * @param subscriber
     */
    public static void getSpecial(Subscriber<SpecialBean> subscriber) {
        userApi.getSpecial()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 详情
     *
     * @param isType
     * @param goodsId
     * @param subscriber
     */
    public static void getDetails(String isType, String goodsId, Subscriber<DetailsBean> subscriber) {
        userApi.getDetails(isType, goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 确认订单
     *
     * @param userId
     * @param isShopping
     * @param goodsId
     * @param goodsNum
     * @param subscriber
     */
    public static void getPurchase(String userId, String isShopping, String goodsId, String goodsNum, Subscriber<ConfirmBean> subscriber) {
        // Four-String getPurchase, yielding ConfirmBean. goodsId and goodsNum follow userId and
        // isShopping and are sent as Strings without any check.
        userApi.getPurchase(userId, isShopping, goodsId, goodsNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 购物车确认订单
     *
     * @param userId
     * @param isShopping
     * @param carIdArr
     * @param subscriber
     */
    public static void getPurchase(String userId, String isShopping, String carIdArr, Subscriber<ShoppingCartListBean> subscriber) {
        // With three Strings this yields ShoppingCartListBean; the four-String form above yields
        // ConfirmBean. Here the third value is carIdArr, where the four-String form takes goodsId and
        // then goodsNum. Pick the overload by the Subscriber type it must match.
        userApi.getPurchase(userId, isShopping, carIdArr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 更多福利
     *
     * @param userId
     * @param cardNumber
     * @param cardPassword
     * @param subscriber
     */
    public static void getWelfare(String userId, String cardNumber, String cardPassword, Subscriber<VerificationBean> subscriber) {
        userApi.getWelfare(userId, cardNumber, cardPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 我的
     *
     * @param userId
     * @param subscriber
     */
    public static void getMe(String userId, Subscriber<MeBean> subscriber) {
        userApi.getMe(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 地址列表
     *
     * @param userId
     * @param subscriber
     */
    public static void getAddress(String userId, Subscriber<AddressListBean> subscriber) {
        userApi.getAddress(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 新增地址
     *
     * @param userId
     * @param isDefault
     * @param userName
     * @param userMobile
     * @param provinceVal
     * @param cityVal
     * @param districtVal
     * @param userAddress
     * @param subscriber
     */
    public static void getAddAddress(String userId, String isDefault, String userName, String userMobile,
                                     String provinceVal, String cityVal, String districtVal, String userAddress, Subscriber<VerificationBean> subscriber) {
        // All eight values are Strings forwarded in this exact order, so swapping two of them
        // still compiles. Keep this order in step with UserApi.getAddAddress.
        userApi.getAddAddress(userId, isDefault, userName, userMobile,
                provinceVal, cityVal, districtVal, userAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 删除地址
     *
     * @param userId
     * @param addressId
     * @param subscriber
     */
    public static void getDeleteAddress(String userId, String addressId, Subscriber<VerificationBean> subscriber) {
        userApi.getDeleteAddress(userId, addressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 修改地址
     *
     * @param userId
     * @param addressId
     * @param isDefault
     * @param userName
     * @param userMobile
     * @param provinceVal
     * @param cityVal
     * @param districtVal
     * @param userAddress
     * @param subscriber
     */
    public static void getUpdateAddress(String userId, String addressId, String isDefault, String userName, String userMobile,
                                        String provinceVal, String cityVal, String districtVal, String userAddress, Subscriber<VerificationBean> subscriber) {
        // Same fields as getAddAddress, with addressId inserted as the second value, as in
        // getDeleteAddress and getAddressDetails. Getting the position wrong still compiles
        // because every value is a String.
        userApi.getUpdateAddress(userId, addressId, isDefault, userName, userMobile,
                provinceVal, cityVal, districtVal, userAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 地址详情
     *
     * @param userId
     * @param addressId
     * @param subscriber
     */
    public static void getAddressDetails(String userId, String addressId, Subscriber<AddressBean> subscriber) {
        userApi.getAddressDetails(userId, addressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 去支付
     */
    public static void getPayment(String userId, String isShopping, String addressId, String goodsId, String goodsNum,
                                  String isPay, String orderRemark, String isUseScore, String couponGrantId, Subscriber<VerificationBean> subscriber) {
        // Nine-argument getPayment, yielding VerificationBean. getWXPayment takes the same
        // arguments in the same order and differs only in its result type. getShopPayment and
        // getWXShopPayment take carIdArr in place of goodsId and goodsNum.
        userApi.getPayment(userId, isShopping, addressId, goodsId, goodsNum, isPay, orderRemark, isUseScore, couponGrantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 微信支付
     */
    public static void getWXPayment(String userId, String isShopping, String addressId, String goodsId, String goodsNum,
                                    String isPay, String orderRemark, String isUseScore, String couponGrantId, Subscriber<WXBean> subscriber) {
        userApi.getWXPayment(userId, isShopping, addressId, goodsId, goodsNum, isPay, orderRemark, isUseScore, couponGrantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 对公微信支付
     */
    public static void getWXShopPayment(String userId, String isShopping, String addressId, String carIdArr, String isPay,
                                        String orderRemark, String isUseScore, String couponGrantId, Subscriber<WXBean> subscriber) {
        userApi.getWXShopPayment(userId, isShopping, addressId, carIdArr, isPay, orderRemark, isUseScore, couponGrantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 对公支付
     */
    public static void getShopPayment(String userId, String isShopping, String addressId, String carIdArr, String isPay,
                                      String orderRemark, String isUseScore, String couponGrantId, Subscriber<VerificationBean> subscriber) {
        userApi.getShopPayment(userId, isShopping, addressId, carIdArr, isPay, orderRemark, isUseScore, couponGrantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 首页banner
     *
     * @param subscriber
     */
    public static void getBanner(Subscriber<BannerHomeBean> subscriber) {
        userApi.getBanner()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 商品列表
     *
     * @param isType
     * @param pageStart
     * @param pageEnd
     * @param oneTypeId
     * @param subscriber
     */
    public static void getShopList(String isType, String pageStart, String pageEnd, String oneTypeId, String twoTypeId, String salesSort,
                                   String priceSort, Subscriber<ShopListBean> subscriber) {
        // Seven Strings passed by position. twoTypeId, salesSort and priceSort are missing from the
        // doc comment above but are forwarded unchanged after oneTypeId.
        userApi.getShopList(isType, pageStart, pageEnd, oneTypeId, twoTypeId, salesSort, priceSort)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 会员状态
     *
     * @param userId
     * @param isStatus
     * @param subscriber
     */
    public static void getState(String userId, String isStatus, Subscriber<StateBean> subscriber) {
        userApi.getState(userId, isStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 自动确认收货
     *
     * @param userId
     * @param isStatus
     * @param subscriber
     */
    public static void getComplete(String userId, String isStatus, Subscriber<CompleteBean> subscriber) {
        userApi.getComplete(userId, isStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 获取信息
     *
     * @param userId
     * @param isStatus
     * @param s
     */
    public static void getPayment(String userId, String isStatus, Subscriber<PaymentBean> s) {
        // One of three getPayment overloads, told apart only by argument count. This two-argument
        // form yields PaymentBean, the three-argument form yields WXBean and the nine-argument
        // form yields VerificationBean. Every argument is a String, so the Subscriber's type is
        // what makes a wrong argument count fail to compile.
        userApi.getPayment(userId, isStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }

    /**
     * 获取收益列表
     *
     * @param userId
     * @param state
     * @param subscriber
     */
    public static void getProfitList(String userId, String state, Subscriber<ProfitBean> subscriber) {
        userApi.getProfitList(userId, state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 收藏列表
     *
     * @param userId
     * @param isStatus
     * @param subscriber
     */
    public static void getCollect(String userId, String isStatus, Subscriber<CollectBean> subscriber) {
        userApi.getCollect(userId, isStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 二级分类数据
     *
     * @param appClassId
     * @param subscriber
     */
    public static void getClassificationView(String appClassId, Subscriber<ClassificationViewBean> subscriber) {
        userApi.getClassificationView(appClassId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Sends the multipart body and four Strings through UserApi.uploadFiles, and the result
     * arrives as VerBean on the main thread. The body is handed over as given, so its parts must
     * already be built before this call.
     */
    public static void uploadFiles(MultipartBody multipartBody, String userId, String userNickname, String userName, String userSex,
                             Subscriber<VerBean> subscriber) {
        userApi.uploadFiles(multipartBody, userId, userNickname, userName, userSex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Forwards four Strings in order to UserApi.getFlie and yields VerBean. Unlike uploadFiles, no
     * multipart body is sent.
     */
    public static void getFlie(String userId, String userNickname, String userName, String userSex,
                               Subscriber<VerBean> subscriber) {
        userApi.getFlie(userId, userNickname, userName, userSex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 三级分类数据
     *
     * @param classId
     * @param subscriber
     */
    public static void getClassificationGrid(String classId, Subscriber<ClassificationGridBean> subscriber) {
        userApi.getClassificationGrid(classId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 签到
     *
     * @param userId
     * @param subscriber
     */
    public static void getSingnin(String userId, Subscriber<VerificationBean> subscriber) {
        userApi.getSingnin(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 收藏
     *
     * @param userId
     * @param isType
     * @param s
     */
    public static void getCollection(String userId, String isType, String goodsId, Subscriber<VerificationBean> s) {
        // isType is forwarded unchanged. getSelectCollection takes the same userId and goodsId pair
        // without it and yields CollectionBean instead.
        userApi.getCollection(userId, isType, goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }

    /**
     * 判断是否收藏
     *
     * @param userId
     * @param shopID
     * @param s
     */
    public static void getSelectCollection(String userId, String shopID, Subscriber<CollectionBean> s) {
        userApi.getSelectCollection(userId, shopID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }

    public static void getCollectionList(String userId, Subscriber<CollectionListBean> s) {
        userApi.getCollectionList(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }

    /**
     * 添加到购物车
     *
     * @param userId
     * @param shopID
     * @param num
     * @param s
     */
    public static void getAddShop(String userId, String shopID, String num, Subscriber<VerificationBean> s) {
        userApi.getAddShop(userId, shopID, num)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }

    public static void getShoppingCart(String userId, Subscriber<ShoppingCartBean> s) {
        userApi.getShoppingCart(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);

    }

    /**
     * 删除购物车
     *
     * @param userId
     * @param carIdArr
     * @param s
     */
    public static void getDeleteShoppingCart(String userId, String carIdArr, Subscriber<VerificationBean> s) {
        userApi.getDeleteShoppingCart(userId, carIdArr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);

    }

    /**
     * 修改购物车数量
     *
     * @param userId
     * @param shopID
     * @param isType
     * @param s
     */
    public static void getShoppingCarNum(String userId, String shopID, String isType, Subscriber<VerificationBean> s) {
        userApi.getShoppingCarNum(userId, shopID, isType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);

    }

    /**
     * 申请售后
     *
     * @param userId
     * @param orderId
     * @param goodsId
     * @param resaon
     */
    public static void getRefund(String userId, String orderId, String goodsId, String resaon, Subscriber<VerificationBean> s) {
        userApi.getRefund(userId, orderId, goodsId, resaon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }

    /**
     * 评价
     *
     * @param userId
     * @param orderId
     * @param goodsId
     * @param content
     * @param s
     */
    public static void getEvaluate(String userId, String orderId, String goodsId,
                                   String content, Subscriber<VerificationBean> s) {
        userApi.getEvaluate(userId, orderId, goodsId, content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }

    /**
     * 维权订单
     *
     * @param userId
     * @param s
     */
    public static void getRefundList(String userId, String orderId, Subscriber<RefundListBean> s) {
        userApi.getRefundList(userId, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }

    /**
     * 再次支付
     */
    public static void getAgainPayment(String userId, String payId, String isPay, Subscriber<VerificationBean> s) {
        userApi.getAgainPayment(userId, payId, isPay)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);

    }

    /**
     * Three-argument getPayment, yielding WXBean. See the two-argument form for how the overloads
     * differ.
     */
    public static void getPayment(String userId, String orderId, String isPay, Subscriber<WXBean> s) {
        userApi.getPayment(userId, orderId, isPay)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }

    /**
     * 取消订单
     *
     * @param userId
     * @param payId
     * @param s
     */
    public static void getCancelPayment(String userId, String payId, Subscriber<VerificationBean> s) {
        userApi.getCancelPayment(userId, payId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);

    }

    /**
     * 确认收货
     *
     * @param userId
     * @param payId
     * @param s
     */
    public static void getConfirm(String userId, String payId, Subscriber<VerificationBean> s) {
        userApi.getConfirm(userId, payId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }

    /**
     * 删除
     * @param userId
     * @param payId
     * @param s
     */
    public static void getCancelComplete(String userId, String payId, Subscriber<VerificationBean> s) {
        userApi.getCancelComplete(userId, payId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);

    }

    /**
     * 维权列表
     * @param userId
     * @param s
     */
    public static void getMeRefundList(String userId, Subscriber<RefundBean> s) {
        userApi.getMeRefundList(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 待使用列表
     * @param userId
     * @param state
     * @param s
     */
    public static void getNotUsedList(String userId, String state, Subscriber<NotUsedBean> s) {
        userApi.getNotUsedList(userId, state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 搜索
     * @param keyword
     * @param s
     */
    public static void getSearchList(String keyword, Subscriber<SearchBean> s) {
        userApi.getSearchList(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 新闻列表
     * @param s
     */
    public static void getJournalism(Subscriber<JournalismBean> s) {
        userApi.getJournalism()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 更多
     * @param commendId
     * @param s
     */
    public static void getMore(String commendId,Subscriber<MoreBean> s) {
        userApi.getMore(commendId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 未开封
     * @param userId
     * @param isType
     * @param mobile
     * @param password
     * @param s
     */
    public static void getReplaceOne(String userId,String isType,String mobile,String password,Subscriber<VerificationBean> s) {
        userApi.getReplaceOne(userId,isType,mobile,password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 破损
     * @param userId
     * @param isType
     * @param newMobile
     * @param code
     * @param s
     */
    public static void getReplaceTwe(String userId,String isType,String newMobile,String code,Subscriber<VerificationBean> s) {
        userApi.getReplaceTwe(userId,isType,newMobile,code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 绑定提现账号
     * @param isType
     * @param openid
     * @param nickname
     * @param headImg
     * @param mobile
     * @param code
     * @param s
     */
    public static void getBinding(String isType,String openid,String nickname,
                                  String headImg,String mobile,String code, Subscriber<VerificationBean> s) {
        userApi.getBinding(isType,openid,nickname,headImg,mobile,code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 评价
     * @param goodsId
     * @param s
     */
    public static void getEvaluate(String goodsId, Subscriber<EvaluateBean> s) {
        // The two extra values "0" and "10" are fixed here, so every call with the same goodsId sends
        // the same request and callers cannot vary them. The five-argument getEvaluate above is a
        // separate call that yields VerificationBean.
        userApi.getEvaluate(goodsId,"0","10")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 消息
     * @param userId
     * @param s
     */
    public static void getInstation(String userId, Subscriber<InstationBean> s) {
        // "0" and "10" are fixed here as in the two-argument getEvaluate. Callers cannot pass
        // other values through this method.
        userApi.getInstation(userId,"0","10")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 新闻详情
     * @param news_id
     * @param s
     */
    public static void getNewsDetail(String news_id, Subscriber<NewsDetailBean> s) {
        userApi.getNewsDetail(news_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }


    /**
     * 消息详情
     * @param userId
     * @param instation_id
     * @param s
     */
    public static void getInstationDetail(String userId, String instation_id, Subscriber<InstationDetailBean> s) {
        userApi.getInstationDetail(userId,instation_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s);
    }
}
