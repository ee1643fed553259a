/*
 * Shows one recommended item whose id arrives in the "commend_id" intent extra. init prepares the
 * title bar and the WebView, then getMore fetches the item through UserNetWorks. A successful
 * reply puts the item's title in the title bar and renders its HTML content in the WebView.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.MoreBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import rx.Subscriber;

public class MoreActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Kept from init, where it is only read to get commend_id.
     */
    Intent intent;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        intent = getIntent();
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);// 设置支持js
        webview.getSettings().setBlockNetworkImage(false);
        // The mixed-content setter exists only from Lollipop on, so older devices keep their
        // default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The request starts only after the WebView settings are applied, so the loaded HTML is
        // rendered with them.
        getMore(intent.getStringExtra("commend_id"));
    }


    public void getMore(String commend_id) {
        UserNetWorks.getMore(commend_id, new Subscriber<MoreBean>() {
            @Override
            public void onError(Throwable e) {
                JUtils.Toast("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onNext(MoreBean bean) {
                // Status "1" renders the data, "2" toasts the server message and "3" calls
                // App.exitApp. Any other value leaves the screen unchanged.
                if (bean.getStatus().equals("1")) {
                    title.getCenter_tv().setText(bean.getData().getGoods_commend_title());
                    // With a null base URL the HTML loads as about:blank, so relative links and
                    // image paths in the content have no site to resolve against.
                    webview.loadDataWithBaseURL(null, bean.getData().getGoods_commend_content(), "text/html",
                            "utf-8", null);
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

    @Override
    protected int getLayout() {
        return R.layout.activity_more;
    }

    @Override
    protected void setData() {

    }
}
