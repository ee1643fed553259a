/*
 * Shows one news article whose id arrives in the "id" intent extra. init sets the fixed title, the
 * back button and the WebView display settings, then calls getNewsDetail. On success that call
 * fills the title and time views, and loads the article body into the WebView after passing it
 * through Utils.getNewContent.
 */
package com.seltavan.trinity.view.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.NewsDetailBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import rx.Subscriber;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.Text_Title)
    TextView TextTitle;
    @BindView(R.id.Text_Date)
    TextView TextDate;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.title)
    TitleView title;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getCenter_tv().setText("资讯详情");
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);// 设置支持js
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setAppCacheEnabled(true); // 启用WebView内部的缓存机制(加载js,css方面的文件时有用)
        webview.getSettings().setSupportZoom(true); // 设置是否支持页面的缩放
        // setTextSize works through the text zoom, so the setTextZoom(60) call that follows
        // decides the final scale: text renders at 60 percent.
        webview.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        webview.getSettings().setTextZoom(60);
        // The mixed-content setter exists only from Lollipop on; older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs after all settings are applied, so the article body renders with them.
        getNewsDetail();
    }

    public void getNewsDetail() {
        // getStringExtra returns null when the "id" extra is absent, and that null is passed on to
        // the request.
        UserNetWorks.getNewsDetail(getIntent().getStringExtra("id"), new Subscriber<NewsDetailBean>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(NewsDetailBean bean) {
                // Only statuses "1" and "2" are handled. Any other value, "3" included, leaves the
                // screen as it is.
                if (bean.getStatus().equals("1")) {
                    TextTitle.setText(bean.getData().getNews_title());
                    TextDate.setText(bean.getData().getNews_time());
                    // The body goes through Utils.getNewContent before loading. The null base URL
                    // loads the page as about:blank, so relative paths in the HTML do not resolve.
                    webview.loadDataWithBaseURL(null, Utils.getNewContent(bean.getData().getNews_msg()), "text/html", "utf-8", null);
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_newsdetail;
    }

    @Override
    protected void setData() {

    }
}
