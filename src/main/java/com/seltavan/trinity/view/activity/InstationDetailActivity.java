/*
 * Shows one letter in full. Its id comes in the "id" intent extra and is sent with the stored
 * token to fetch the detail. On status "1" the title and time go into text views, and the content,
 * passed through Utils.getNewContent, is rendered as HTML in the WebView; status "2" toasts the
 * server message, and any other status does nothing. init sets up the WebView before it starts the
 * request, so the settings are in place when the content loads.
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
import com.seltavan.trinity.date.bean.InstationDetailBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import rx.Subscriber;

public class InstationDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Title)
    TextView TextTitle;
    @BindView(R.id.Text_Date)
    TextView TextDate;
    @BindView(R.id.webview)
    WebView webview;
    @Override
    protected int getLayout() {
        return R.layout.activity_newsdetail;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // JavaScript, network images and the app cache are turned on for the letter's HTML.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setAppCacheEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets a page mix some HTTP content with HTTPS.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
       getInstationDetail();

    }

    public void getInstationDetail(){
        // getStringExtra returns null when the "id" extra is absent, and that null is passed on to
        // the request.
        UserNetWorks.getInstationDetail(SharedPreferencesUtils.getString("token", "String", ""), getIntent().getStringExtra("id"),new Subscriber<InstationDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(InstationDetailBean instationDetailBean) {
                if (instationDetailBean.getStatus().equals("1")){
                    TextTitle.setText(instationDetailBean.getData().getLetter_title());
                    TextDate.setText(instationDetailBean.getData().getLetter_time());
                    // The base URL is null, so relative links in the content have no site to
                    // resolve against; the data is declared as UTF-8 HTML.
                    webview.loadDataWithBaseURL(null, Utils.getNewContent(instationDetailBean.getData().getLetter_content()),"text/html","utf-8",null);
                }else if (instationDetailBean.getStatus().equals("2")){
                    JUtils.Toast(instationDetailBean.getMessage());
                }
            }
        });
    }
}
