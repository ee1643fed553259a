/*
 * Shows one product's detail page: a square image banner, price, stock and spec texts, a grid of
 * recommended goods, and a lower area that switches between an HTML description in a WebView and a
 * comment list. init binds the views and sets up the two matching tab bars, an inline one and a
 * pinned copy that appears once the page scrolls past it. It then starts the detail and comment
 * requests, plus the collection request for a logged-in user, and their Rx subscribers fill the
 * views when replies arrive. The goods id comes from the launch URI's goods_id query parameter
 * when there is one, otherwise from the "id" extra, and each action that needs the id repeats that
 * choice. Most replies follow one status rule: "1" applies the data, "2" usually toasts the server
 * message, and "3" calls App.getInstance().exitApp().
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrelin.gesturegallery.GridBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.DetailsAdapter;
import com.seltavan.trinity.adapter.EvaluateAdapter;
import com.seltavan.trinity.date.bean.CollectionBean;
import com.seltavan.trinity.date.bean.DetailsBean;
import com.seltavan.trinity.date.bean.EvaluateBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.news.KfStartHelper;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.BGABanner;
import com.seltavan.trinity.view.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rx.Subscriber;

/**
 * The activity is also the banner's adapter and click delegate: fillBannerItem draws each
 * thumbnail, and onBannerItemClick opens the full gallery.
 */
public class DetailsAcricity extends BaseActivity implements BGABanner.Delegate<ImageView, DetailsBean.DataBean.GoodsInfoBean.GoodsImgThumbListBean>, BGABanner.Adapter<ImageView, DetailsBean.DataBean.GoodsInfoBean.GoodsImgThumbListBean> {
    /**
     * Views whose ids start with ScrollView_ belong to the pinned copy of the title and tab bar,
     * and the others sit inline in the page. Every highlight change sets both copies so they stay
     * matched.
     */
    @BindView(R.id.ScrollView_title)
    TitleView ScrollViewTitle;
    @BindView(R.id.ScrollView_Text_Commodity)
    TextView ScrollViewTextCommodity;
    @BindView(R.id.ScrollView_View_Commodity)
    View ScrollViewViewCommodity;
    @BindView(R.id.ScrollView_Text_Details)
    TextView ScrollViewTextDetails;
    @BindView(R.id.ScrollView_View_Details)
    View ScrollViewViewDetails;
    @BindView(R.id.ScrollView_Text_Evaluate)
    TextView ScrollViewTextEvaluate;
    @BindView(R.id.ScrollView_View_Evaluate)
    View ScrollViewViewEvaluate;
    /**
     * Inline tab bar. The scroll listener swaps it with LayotScrollViewQuick once its top reaches
     * the scroll position.
     */
    @BindView(R.id.Layot_Quick)
    AutoLinearLayout LayotQuick;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.Image_Collection)
    ImageView ImageCollection;
    @BindView(R.id.Text_Collection)
    TextView TextCollection;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.View_Scroll)
    NestedScrollView ViewScroll;
    @BindView(R.id.Text_Commodity)
    TextView TextCommodity;
    @BindView(R.id.View_Commodity)
    View ViewCommodity;
    @BindView(R.id.Text_Details)
    TextView TextDetails;
    @BindView(R.id.View_Details)
    View ViewDetails;
    @BindView(R.id.Text_Evaluate)
    TextView TextEvaluate;
    @BindView(R.id.View_Evaluate)
    View ViewEvaluate;
    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    @BindView(R.id.Recycler_Evaluate)
    RecyclerView RecyclerEvaluate;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.Text_Money)
    TextView TextMoney;
    @BindView(R.id.Text_ShopName)
    TextView TextShopName;
    @BindView(R.id.Text_Introduce)
    TextView TextIntroduce;
    @BindView(R.id.Text_Freight)
    TextView TextFreight;
    @BindView(R.id.Text_Stock)
    TextView TextStock;
    @BindView(R.id.Text_Number)
    TextView TextNumber;
    @BindView(R.id.Text_Specifications)
    TextView TextSpecifications;
    @BindView(R.id.Layout_Service)
    AutoLinearLayout LayoutService;
    @BindView(R.id.Layout_Share)
    AutoLinearLayout LayoutShare;
    @BindView(R.id.Layout_Collection)
    AutoLinearLayout LayoutCollection;
    @BindView(R.id.Layout_Vehicle)
    AutoLinearLayout LayoutVehicle;
    @BindView(R.id.Text_Join)
    TextView TextJoin;
    @BindView(R.id.Text_Purchase)
    TextView TextPurchase;
    /**
     * Shows the quantity held in Stramount. Only the two buttons below change it.
     */
    @BindView(R.id.etAmount)
    TextView etAmount;
    @BindView(R.id.btnDecrease)
    Button btnDecrease;
    @BindView(R.id.btnIncrease)
    Button btnIncrease;
    @BindView(R.id.Layot_ScrollView_Quick)
    AutoLinearLayout LayotScrollViewQuick;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.Image_Classification)
    ImageView ImageClassification;
    /**
     * Launch intent, read for its "id" and "is_type" extras. The URI branch calls getIntent()
     * directly instead.
     */
    Intent intent;
    /**
     * Starts empty. getDetails hands the recommended grid's adapter the list from the server.
     */
    List<DetailsBean.DataBean.CommendGoodsListBean> mData = new ArrayList<>();
    /**
     * Comment list filled in place by getEvaluate. Its size decides whether either evaluate tab
     * can open the comments.
     */
    List<EvaluateBean.DataBean.CommentListBean> evaData = new ArrayList<>();
    DetailsAdapter specialViewAdapter;
    EvaluateAdapter evaluateAdapter;
    /**
     * Purchase quantity kept as a decimal string, starting at "1". Each button press parses it,
     * changes it and turns it back into text, and it is sent as is with add-to-cart and purchase.
     */
    String Stramount = "1";
    private ArrayList<String> mPaths;
    KfStartHelper helper;
    CollectionBean.DataBean dataBean = new CollectionBean.DataBean();
    /**
     * Banner image URLs, appended in getDetails and passed whole to the gallery on any banner
     * click.
     */
    ArrayList<String> imagesList = new ArrayList<>();

    @Override
    protected void init() {
        // Binding has to run first, because every later step in init uses a @BindView field, and
        // those fields are null until bind runs.
        ButterKnife.bind(this);
        intent = getIntent();
        helper = new KfStartHelper(this);
        //设置 Activity 全屏，内容超过屏幕时依然会延伸到状态栏和虚拟按键
        QMUIStatusBarHelper.translucent(this);
        //把状态栏的文字改黑
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Both title bars close the page from their left button, so back works whether or not the
        // pinned bar is showing.
        title.getLeft_ibtn().setOnClickListener(v -> {
            finish();
        });
        ScrollViewTitle.getLeft_ibtn().setOnClickListener(v -> {
            finish();
        });
        title.getView();
        ScrollViewTitle.getView();
        //Banner的高度
        banner.post(() -> {
            // The post delays this until after layout, when getWidth returns the real width;
            // before layout it would still be 0. Setting height to width makes the banner square:
            // 1080 px wide gives 1080 px tall.
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            lp.height = banner.getWidth();
            banner.setLayoutParams(lp);
        });
        // Only the click delegate is set here. The adapter is set in getDetails, when the image
        // list arrives.
        banner.setDelegate(this);
        //推荐商品列表
        specialViewAdapter = new DetailsAdapter(R.layout.item_gridview_special, mData);
        RecyclerDetails.setAdapter(specialViewAdapter);
        // With nested scrolling off, scroll gestures go to the enclosing NestedScrollView, whose
        // scrollY the listener below compares against. The comment list is set up the same way.
        RecyclerDetails.setNestedScrollingEnabled(false);
        // Recommended goods are laid out two per row.
        RecyclerDetails.setLayoutManager(new GridLayoutManager(this, 2));
        // Puts the currency sign U+00A5 in front of the price.
        yuan.setText("\u00a5");
        //评论列表
        evaluateAdapter = new EvaluateAdapter(R.layout.item_evaluate, evaData);
        RecyclerEvaluate.setAdapter(evaluateAdapter);
        RecyclerEvaluate.setNestedScrollingEnabled(false);
        RecyclerEvaluate.setLayoutManager(new LinearLayoutManager(this));
        //WebView 设置
        webview.getSettings().setJavaScriptEnabled(true);//允许执行js
        webview.getSettings().setBlockNetworkImage(false);//加载网络图片
        webview.getSettings().setAppCacheEnabled(true);//是否使用缓存
        // setMixedContentMode exists only from API 21 on, hence the version check. Compatibility
        // mode lets a secure page still load some plain-http content such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A launch through a URI uses its goods_id query parameter with a fixed class "4". Any
        // other launch takes class and id from the "is_type" and "id" extras. Comments are always
        // fetched by the same id.
        if (getIntent().getData() != null) {
            getDetails("4", getIntent().getData().getQueryParameter("goods_id"));
            getEvaluate(getIntent().getData().getQueryParameter("goods_id"));
        } else {
            getDetails(intent.getStringExtra("is_type"), intent.getStringExtra("id"));
            getEvaluate(intent.getStringExtra("id"));
        }
        // The collection state is fetched only for a logged-in user. Until it arrives, dataBean
        // holds "2", not collected, which the collection click and its reply read and update.
        dataBean.setIs_collect_status("2");
        // Reads the stored "login" boolean with a default of false, so a missing entry counts as
        // logged out and the default status stays in place.
        if (SharedPreferencesUtils.getBoolean("login", "boolean", false)) {
            if (getIntent().getData() != null) {
                getSelectCollection(getIntent().getData().getQueryParameter("goods_id"));
            } else {
                getSelectCollection(intent.getStringExtra("id"));
            }
        }
        //为Scrollview 添加监听器
        ViewScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            // Runs on every scroll change. The checks run in order and a later one overwrites the
            // colors of an earlier one, so with scrollY past both the grid top and the web view
            // top the details tab ends highlighted. No branch resets the colors when scrolled back
            // above the grid, so the last highlight stays.
            @Override
            public void onScrollChanged() {
                //监听头布局
                if (title.getBottom() <= ViewScroll.getScrollY()) {
                    // Pinned title appears once the inline title's bottom is at or above scrollY.
                    // With a title bottom of 150, scrollY 150 shows it and scrollY 149 hides it.
                    ScrollViewTitle.setVisibility(View.VISIBLE);
                } else {
                    ScrollViewTitle.setVisibility(View.GONE);
                }
                //监听快速导航栏
                if (LayotQuick.getTop() <= ViewScroll.getScrollY()) {
                    // Each branch shows one of the two tab bars and hides the other, so after the
                    // first scroll event exactly one of them is visible.
                    LayotQuick.setVisibility(View.GONE);
                    LayotScrollViewQuick.setVisibility(View.VISIBLE);
                } else {
                    LayotQuick.setVisibility(View.VISIBLE);
                    LayotScrollViewQuick.setVisibility(View.GONE);
                }
                //监听商品
                if (RecyclerDetails.getTop() <= ViewScroll.getScrollY()) {
                    // Goods highlight: accent color F1B22F on the commodity text and underline in
                    // both bars, white underlines and near-black 040404 text for details and
                    // evaluate.
                    ScrollViewViewCommodity.setBackgroundColor(Color.parseColor("#F1B22F"));
                    ViewCommodity.setBackgroundColor(Color.parseColor("#F1B22F"));
                    ScrollViewViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                    ScrollViewViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                    ViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                    ViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                    ScrollViewTextCommodity.setTextColor(Color.parseColor("#F1B22F"));
                    TextCommodity.setTextColor(Color.parseColor("#F1B22F"));
                    ScrollViewTextDetails.setTextColor(Color.parseColor("#040404"));
                    TextDetails.setTextColor(Color.parseColor("#040404"));
                    ScrollViewTextEvaluate.setTextColor(Color.parseColor("#040404"));
                    TextEvaluate.setTextColor(Color.parseColor("#040404"));
                }
                //监听详情与评论的，显示状态
                if (webview.getVisibility() == View.GONE){
                    //监听评论
                    if (RecyclerEvaluate.getTop() <= ViewScroll.getScrollY() || !ViewScroll.canScrollVertically(1)) {
                        // Whether the web view is shown decides which section the third highlight
                        // belongs to. It takes over from goods once its top reaches the top, or the
                        // page can scroll no further down.
                        ScrollViewViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                        ViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                        ScrollViewViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                        ScrollViewViewEvaluate.setBackgroundColor(Color.parseColor("#F1B22F"));
                        ViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                        ViewEvaluate.setBackgroundColor(Color.parseColor("#F1B22F"));
                        ScrollViewTextDetails.setTextColor(Color.parseColor("#040404"));
                        TextDetails.setTextColor(Color.parseColor("#040404"));
                        ScrollViewTextCommodity.setTextColor(Color.parseColor("#040404"));
                        TextCommodity.setTextColor(Color.parseColor("#040404"));
                        ScrollViewTextEvaluate.setTextColor(Color.parseColor("#F1B22F"));
                        TextEvaluate.setTextColor(Color.parseColor("#F1B22F"));
                    }
                }else {
                    //监听详情
                    if (webview.getTop() <= ViewScroll.getScrollY() || !ViewScroll.canScrollVertically(1)){
                        // Details is highlighted once the top of the web view is at or above
                        // scrollY, or at the end of the page.
                        ScrollViewViewDetails.setBackgroundColor(Color.parseColor("#F1B22F"));
                        ViewDetails.setBackgroundColor(Color.parseColor("#F1B22F"));
                        ScrollViewViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                        ScrollViewViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                        ViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                        ViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                        ScrollViewTextDetails.setTextColor(Color.parseColor("#F1B22F"));
                        TextDetails.setTextColor(Color.parseColor("#F1B22F"));
                        ScrollViewTextCommodity.setTextColor(Color.parseColor("#040404"));
                        TextCommodity.setTextColor(Color.parseColor("#040404"));
                        ScrollViewTextEvaluate.setTextColor(Color.parseColor("#040404"));
                        TextEvaluate.setTextColor(Color.parseColor("#040404"));
                    }

                }

            }

        });
    }

    /**
     * One handler serves fourteen clickable ids: the three tabs in both bars, the bottom action
     * areas, and the two quantity buttons.
     */
    @OnClick({R.id.Text_Commodity, R.id.ScrollView_Text_Commodity, R.id.Text_Details, R.id.ScrollView_Text_Details, R.id.Text_Evaluate, R.id.ScrollView_Text_Evaluate, R.id.Layout_Collection, R.id.Layout_Service, R.id.Layout_Share, R.id.Layout_Vehicle, R.id.Text_Join, R.id.Text_Purchase, R.id.btnDecrease
        , R.id.btnIncrease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_Commodity:
                // Jumps straight to the recommended grid with no animation, then colors both bars
                // for goods.
                ViewScroll.scrollTo(0, RecyclerDetails.getTop());
                ScrollViewViewCommodity.setBackgroundColor(Color.parseColor("#F1B22F"));
                ViewCommodity.setBackgroundColor(Color.parseColor("#F1B22F"));
                ScrollViewViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                ScrollViewViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                ViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                ViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                ScrollViewTextCommodity.setTextColor(Color.parseColor("#F1B22F"));
                TextCommodity.setTextColor(Color.parseColor("#F1B22F"));
                ScrollViewTextDetails.setTextColor(Color.parseColor("#040404"));
                TextDetails.setTextColor(Color.parseColor("#040404"));
                ScrollViewTextEvaluate.setTextColor(Color.parseColor("#040404"));
                TextEvaluate.setTextColor(Color.parseColor("#040404"));
                break;
            // Pinned-bar variant of the goods tab. It sets the colors before scrolling, and the
            // end state is the same as the inline tab.
            case R.id.ScrollView_Text_Commodity:
                ScrollViewViewCommodity.setBackgroundColor(Color.parseColor("#F1B22F"));
                ViewCommodity.setBackgroundColor(Color.parseColor("#F1B22F"));
                ScrollViewViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                ScrollViewViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                ViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                ViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                ScrollViewTextCommodity.setTextColor(Color.parseColor("#F1B22F"));
                TextCommodity.setTextColor(Color.parseColor("#F1B22F"));
                ScrollViewTextDetails.setTextColor(Color.parseColor("#040404"));
                TextDetails.setTextColor(Color.parseColor("#040404"));
                ScrollViewTextEvaluate.setTextColor(Color.parseColor("#040404"));
                TextEvaluate.setTextColor(Color.parseColor("#040404"));
                ViewScroll.scrollTo(0, RecyclerDetails.getTop());
                break;
            case R.id.Text_Details:
                // Showing the web view and hiding the comment list switches the scroll listener to
                // testing the web view's top. The details tab always opens, even with no content
                // loaded.
                webview.setVisibility(View.VISIBLE);
                RecyclerEvaluate.setVisibility(View.GONE);
                ViewScroll.scrollTo(0, webview.getTop());
                ScrollViewViewDetails.setBackgroundColor(Color.parseColor("#F1B22F"));
                ViewDetails.setBackgroundColor(Color.parseColor("#F1B22F"));
                ScrollViewViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                ScrollViewViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                ViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                ViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                ScrollViewTextDetails.setTextColor(Color.parseColor("#F1B22F"));
                TextDetails.setTextColor(Color.parseColor("#F1B22F"));
                ScrollViewTextCommodity.setTextColor(Color.parseColor("#040404"));
                TextCommodity.setTextColor(Color.parseColor("#040404"));
                ScrollViewTextEvaluate.setTextColor(Color.parseColor("#040404"));
                TextEvaluate.setTextColor(Color.parseColor("#040404"));
                break;
            case R.id.ScrollView_Text_Details:
                // Same steps as the inline details tab, so either bar leaves the page in the same
                // state.
                webview.setVisibility(View.VISIBLE);
                RecyclerEvaluate.setVisibility(View.GONE);
                ViewScroll.scrollTo(0, webview.getTop());
                ScrollViewViewDetails.setBackgroundColor(Color.parseColor("#F1B22F"));
                ViewDetails.setBackgroundColor(Color.parseColor("#F1B22F"));
                ScrollViewViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                ScrollViewViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                ViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                ViewEvaluate.setBackgroundColor(Color.parseColor("#ffffff"));
                ScrollViewTextDetails.setTextColor(Color.parseColor("#F1B22F"));
                TextDetails.setTextColor(Color.parseColor("#F1B22F"));
                ScrollViewTextCommodity.setTextColor(Color.parseColor("#040404"));
                TextCommodity.setTextColor(Color.parseColor("#040404"));
                ScrollViewTextEvaluate.setTextColor(Color.parseColor("#040404"));
                TextEvaluate.setTextColor(Color.parseColor("#040404"));
                break;
            case R.id.Text_Evaluate:
                // Comments open only when at least one has arrived. Otherwise a toast says there
                // are none, and visibility, scroll and colors stay unchanged.
                if (evaData.size() != 0) {
                    webview.setVisibility(View.GONE);
                    RecyclerEvaluate.setVisibility(View.VISIBLE);
                    ViewScroll.scrollTo(0, RecyclerEvaluate.getTop());
                    ScrollViewViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                    ViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                    ScrollViewViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                    ScrollViewViewEvaluate.setBackgroundColor(Color.parseColor("#F1B22F"));
                    ViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                    ViewEvaluate.setBackgroundColor(Color.parseColor("#F1B22F"));
                    ScrollViewTextDetails.setTextColor(Color.parseColor("#040404"));
                    TextDetails.setTextColor(Color.parseColor("#040404"));
                    ScrollViewTextCommodity.setTextColor(Color.parseColor("#040404"));
                    TextCommodity.setTextColor(Color.parseColor("#040404"));
                    ScrollViewTextEvaluate.setTextColor(Color.parseColor("#F1B22F"));
                    TextEvaluate.setTextColor(Color.parseColor("#F1B22F"));
                } else {
                    JUtils.Toast("暂无评论");
                }
                break;
            case R.id.ScrollView_Text_Evaluate:
                // Pinned-bar copy of the evaluate tab with the same empty-list check.
                if (evaData.size() != 0) {
                    webview.setVisibility(View.GONE);
                    RecyclerEvaluate.setVisibility(View.VISIBLE);
                    ViewScroll.scrollTo(0, RecyclerEvaluate.getTop());
                    ScrollViewViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                    ViewDetails.setBackgroundColor(Color.parseColor("#ffffff"));
                    ScrollViewViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                    ScrollViewViewEvaluate.setBackgroundColor(Color.parseColor("#F1B22F"));
                    ViewCommodity.setBackgroundColor(Color.parseColor("#ffffff"));
                    ViewEvaluate.setBackgroundColor(Color.parseColor("#F1B22F"));
                    ScrollViewTextDetails.setTextColor(Color.parseColor("#040404"));
                    TextDetails.setTextColor(Color.parseColor("#040404"));
                    ScrollViewTextCommodity.setTextColor(Color.parseColor("#040404"));
                    TextCommodity.setTextColor(Color.parseColor("#040404"));
                    ScrollViewTextEvaluate.setTextColor(Color.parseColor("#F1B22F"));
                    TextEvaluate.setTextColor(Color.parseColor("#F1B22F"));
                } else {
                    JUtils.Toast("暂无评论");
                }
                break;
            case R.id.Layout_Collection:
                // Collection needs the stored login flag and only toasts when it is missing.
                if (!SharedPreferencesUtils.getBoolean("login", "boolean", false)) {
                    JUtils.Toast("请登录");
                    return;
                }
                // Sends the opposite of the current status: "1" (collected) sends "2" to remove,
                // and any other value, including the default "2", sends "1" to add.
                if (dataBean.getIs_collect_status().equals("1")) {
                    //已收藏，点击取消收藏
                    //1收藏 2取消收藏
                    if (getIntent().getData() != null) {
                        getCollection("2", getIntent().getData().getQueryParameter("goods_id"));
                    } else {
                        getCollection("2", intent.getStringExtra("id"));
                    }
                } else {
                    //未收藏，点击加入收藏
                    if (getIntent().getData() != null) {
                        getCollection("1", getIntent().getData().getQueryParameter("goods_id"));
                    } else {
                        getCollection("1", intent.getStringExtra("id"));
                    }
                }
                break;
            case R.id.Layout_Service:
                // Opens the customer-service chat through KfStartHelper and passes the stored
                // "name", or an empty string if it is absent, as both of the last two arguments.
                helper.initSdkChat("com.m7.imkf.KEFU_NEW_MSG", "YOUR_KEFU_ACCESS_ID",
                        SharedPreferencesUtils.getString("name", "String", ""),
                        SharedPreferencesUtils.getString("name", "String", ""));
                break;
            case R.id.Layout_Share:
                // Shares a web card for this goods id to SHARE_MEDIA.WEIXIN with the app logo as
                // thumbnail. umShareListener reports the outcome as toasts.
                UMImage thumb = new UMImage(this, R.drawable.logo);
                UMWeb web;
                // The shared page address ends with the same goods id the rest of the page uses,
                // chosen by URI or extra.
                if (getIntent().getData() != null) {
                    web = new UMWeb("https://shop.example/index.php/shop/index/index/goods_id/" + getIntent().getData().getQueryParameter("goods_id"));
                } else {
                    web = new UMWeb("https://shop.example/index.php/shop/index/index/goods_id/" + intent.getStringExtra("id"));
                }

                web.setTitle("三同管家");//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription("三同管家一款专注于为客户提供优质农产品和三同食品的生活购物软件。");//描述
                new ShareAction(DetailsAcricity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)

                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.Layout_Vehicle: {
                // Calls exitNoApp, then opens MainActivity with extra setFirstChecked "1". The
                // braces give the local intent its own scope, so it hides the field of the same
                // name only inside this case.
                App.getInstance().exitNoApp();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("setFirstChecked", "1");
                startActivity(intent);
                break;
            }
            case R.id.Text_Join:
                // Add-to-cart without login only toasts. Unlike purchase, it does not open the
                // login page.
                if (!SharedPreferencesUtils.getBoolean("login", "boolean", false)) {
                    JUtils.Toast("请登录");
                    return;
                }
                if (getIntent().getData() != null) {
                    getAddShop(getIntent().getData().getQueryParameter("goods_id"));
                } else {
                    getAddShop(intent.getStringExtra("id"));
                }
                break;
            case R.id.Text_Purchase:
                // Purchase without login toasts and opens LoginActivity, then returns without
                // starting the confirm page.
                if (!SharedPreferencesUtils.getBoolean("login", "boolean", false)) {
                    JUtils.Toast("请登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // ConfirmActivity receives the goods id and the quantity string exactly as shown,
                // for example "3".
                Intent intent_dif = new Intent(this, ConfirmActivity.class);
                if (getIntent().getData() != null) {
                    intent_dif.putExtra("id", getIntent().getData().getQueryParameter("goods_id"));
                } else {
                    intent_dif.putExtra("id", intent.getStringExtra("id"));
                }
                intent_dif.putExtra("Stramount", Stramount);
                startActivity(intent_dif);
                break;
            case R.id.btnDecrease:
                // The string comparison makes "1" the floor. "3" becomes 2 and then "2", while "1"
                // only toasts, so the quantity never drops below one through this button.
                if (Stramount.equals("1")) {
                    JUtils.Toast("不可继续");
                } else {
                    Stramount = Integer.valueOf(Stramount) -  1 + "";
                    etAmount.setText(Stramount);
                }
                break;
            case R.id.btnIncrease:
                // No upper limit here: each press parses the string, adds one and stores the text,
                // so "1" becomes "2" and then "3".
                Stramount = Integer.valueOf(Stramount) + 1 + "";
                etAmount.setText(Stramount);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches comments for the goods. Network failure prints the stack trace and toasts.
     */
    public void getEvaluate(String goods_id) {
        UserNetWorks.getEvaluate(goods_id, new Subscriber<EvaluateBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(EvaluateBean bean) {
                // On status "1" the list is cleared before refilling, so a repeated call replaces
                // the comments rather than appending. Status "2" does nothing, and "3" calls
                // exitApp.
                if (bean.getStatus().equals("1")) {
                    evaData.clear();
                    evaData.addAll(bean.getData().getComment_list());
                    // The adapter gets evaData itself, the same list the evaluate tabs check for
                    // size.
                    evaluateAdapter.setNewData(evaData);
                    evaluateAdapter.setEnableLoadMore(true);
                    evaluateAdapter.notifyDataSetChanged();
                } else if (bean.getStatus().equals("2")) {
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    /**
     * Asks whether the logged-in user has collected this goods, sending the stored "token", or an
     * empty string if absent.
     */
    public void getSelectCollection(String id) {
        UserNetWorks.getSelectCollection(SharedPreferencesUtils.getString("token", "String", ""), id, new Subscriber<CollectionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(CollectionBean bean) {
                if (bean.getStatus().equals("1")) {
                    // The server's object replaces the local default, so its is_collect_status
                    // decides what the next collection click sends. A "1" shows the collected icon
                    // and text, and anything else shows the plain ones.
                    dataBean = bean.getData();
                    if (bean.getData().getIs_collect_status().equals("1")) {
                        Glide.with(DetailsAcricity.this).load(R.mipmap.image_false).into(ImageCollection);
                        TextCollection.setText("已收藏");
                    } else {
                        Glide.with(DetailsAcricity.this).load(R.mipmap.icon_collection).into(ImageCollection);
                        TextCollection.setText("收藏");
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
     * Sends add ("1") or remove ("2") for the goods, with the stored token.
     */
    public void getCollection(String is_type, String id) {
        UserNetWorks.getCollection(SharedPreferencesUtils.getString("token", "String", ""), is_type, id, new Subscriber<VerificationBean>() {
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
                // Only status "1" updates dataBean, so after a failure or error the next click
                // sends the same action again.
                if (bean.getStatus().equals("1")) {
                    // is_type is the value captured from the call, so the reply is matched to the
                    // action that was requested, not to whatever dataBean holds now.
                    if (is_type.equals("1")) {
                        dataBean.setIs_collect_status("1");
                        Glide.with(DetailsAcricity.this).load(R.mipmap.image_false).into(ImageCollection);
                        TextCollection.setText("已收藏");
                    } else {
                        dataBean.setIs_collect_status("2");
                        Glide.with(DetailsAcricity.this).load(R.mipmap.icon_collection).into(ImageCollection);
                        TextCollection.setText("加入收藏");
                    }
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    /**
     * Share callbacks only show toasts. onStart does nothing, and onError includes the throwable's
     * message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(DetailsAcricity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(DetailsAcricity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(DetailsAcricity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Fetches the details for a class and id and fills every product field once the status is "1".
     * Any other status only toasts the server message; this method has no exitApp branch.
     */
    public void getDetails(String goods_class, String goods_id) {
        UserNetWorks.getDetails(goods_class, goods_id, new Subscriber<DetailsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                JUtils.Toast("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onNext(DetailsBean bean) {
                if (bean.getStatus().equals("1")) {
                    TextMoney.setText(bean.getData().getGoods_info().getGoods_price());
                    TextShopName.setText(bean.getData().getGoods_info().getGoods_name());
                    //当商品名字过长的时候在标题栏后面加入三个点
                    if (bean.getData().getGoods_info().getGoods_name().length() >= 8) {
                        ScrollViewTitle.getCenter_tv().setText(bean.getData().getGoods_info().getGoods_name() + "...");
                    } else {
                        ScrollViewTitle.getCenter_tv().setText(bean.getData().getGoods_info().getGoods_name());
                    }
                    TextIntroduce.setText(bean.getData().getGoods_info().getGoods_point());
                    // An Is_ex of "1" shows free shipping. Any other value shows the freight price
                    // followed by the yuan unit.
                    if (bean.getData().getGoods_info().getIs_ex().equals("1")) {
                        TextFreight.setText("免运费");
                    } else {
                        TextFreight.setText("运费:" + bean.getData().getGoods_info().getGoods_ex_price() + "元");
                    }
                    TextStock.setText("库存:" + bean.getData().getGoods_info().getGoods_stock());
                    TextNumber.setText("销量:" + bean.getData().getGoods_info().getGoods_sales());
                    TextSpecifications.setText("规格  " + bean.getData().getGoods_info().getGoods_spec());
                    // Logs the raw type at error level before choosing the badge.
                    Log.e("getIs_type", bean.getData().getGoods_info().getIs_type());
                    // Is_type picks one of four badge images, for "5", "2", "3" or "4". Any other
                    // value hides the badge view instead of loading an image.
                    if (bean.getData().getGoods_info().getIs_type().equals("5")) {
                        Glide.with(DetailsAcricity.this)
                                .load(R.mipmap.image_trinity)
                                .into(ImageClassification);
                    } else if (bean.getData().getGoods_info().getIs_type().equals("2")) {
                        Glide.with(DetailsAcricity.this)
                                .load(R.mipmap.image_imported)
                                .into(ImageClassification);
                    } else if (bean.getData().getGoods_info().getIs_type().equals("3")) {
                        Glide.with(DetailsAcricity.this)
                                .load(R.mipmap.image_selection)
                                .into(ImageClassification);
                    } else if (bean.getData().getGoods_info().getIs_type().equals("4")) {
                        Glide.with(DetailsAcricity.this)
                                .load(R.mipmap.image_activity)
                                .into(ImageClassification);
                    } else {
                        ImageClassification.setVisibility(View.GONE);
                    }

                    // Autoplay runs only with more than one image. A null list or a single image
                    // gives a static banner.
                    banner.setAutoPlayAble(bean.getData().getGoods_info().getGoods_img_thumb_list() != null
                            && bean.getData().getGoods_info().getGoods_img_thumb_list().size() > 1);
                    // The banner's adapter is this activity, whose fillBannerItem loads each
                    // model's image URL into its cell.
                    banner.setAdapter(DetailsAcricity.this);
                    if (bean.getData().getGoods_info().getGoods_img_thumb_list() != null) {
                        banner.setData(bean.getData().getGoods_info().getGoods_img_thumb_list(), null);
                        // Each reply appends the URLs to imagesList in banner order, without
                        // clearing it first.
                        for (int i = 0; i < bean.getData().getGoods_info().getGoods_img_thumb_list().size(); i++) {
                            imagesList.add(bean.getData().getGoods_info().getGoods_img_thumb_list().get(i).getImg_url());
                        }
                    }
                    // 加载html
                    webview.loadDataWithBaseURL(null, getNewContent(bean.getData().getGoods_info().getGoods_content()), "text/html", "utf-8", null);
                    // Recommended goods go to the grid adapter, with load-more enabled on it.
                    specialViewAdapter.setNewData(bean.getData().getCommend_goods_list());
                    specialViewAdapter.setEnableLoadMore(true);

                } else {
                    JUtils.Toast(bean.getMessage());
                }
            }
        });
    }


    // 让正文中的图片宽度铺满、高度自适应

    public static String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full html/head/body document, and every img gets width
        // 100% and height auto. For example, <p><img src="a.jpg"></p> comes back inside body as
        // <img src="a.jpg" width="100%" height="auto">. The method is static and touches no
        // activity state.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        // Logs the whole rewritten document under tag VACK at debug level.
        Log.d("VACK", doc.toString());
        return doc.toString();

    }

    /**
     * Adds the goods to the cart with the current Stramount, so the count chosen with the buttons
     * goes with it. Statuses "1" and "2" both toast the server message, and "3" calls exitApp.
     */
    public void getAddShop(String id) {
        UserNetWorks.getAddShop(SharedPreferencesUtils.getString("token", "String", ""), id, Stramount, new Subscriber<VerificationBean>() {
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
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    //Banner图的点击事件
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable DetailsBean.DataBean.GoodsInfoBean.GoodsImgThumbListBean model, int position) {
        // Opens the gallery with every collected URL in a three-column grid, whatever position was
        // tapped, with the primary color as placeholder.
        GridBuilder.withURL(this,
                imagesList) //string ArrayList
                .setTitle("Damage Templates") //title
                .setShowBackButton(1)
                .setSpanCount(3) // grid mode : span count
                .setGridImgPlaceHolder(R.color.colorPrimary) // grid mode :placeholder
                .show();
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable DetailsBean.DataBean.GoodsInfoBean.GoodsImgThumbListBean model, int position) {
        // FIT_XY stretches each image to fill the square cell and ignores its aspect ratio. The
        // launcher icon shows while loading and on error, and disk cache ALL keeps both the source
        // and the resized copy.
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher) //加载缓冲时的图片
                .error(R.mipmap.ic_launcher)  //加载错误时显示的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(model.getImg_url()).apply(options).into(itemView);
    }

    @Override
    protected int getLayout() {
        // Layout resource for this page. Every bound view id above comes from it.
        return R.layout.activity_details;
    }

    @Override
    protected void setData() {

    }
}
