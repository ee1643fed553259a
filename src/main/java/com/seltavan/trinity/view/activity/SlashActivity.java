/*
 * Decides between first-run guide pages and a timed splash image. When the "firstlogin" preference
 * is false or absent, it hides the image and fills the PageFrameLayout with four page layouts and
 * two indicator images. Otherwise it shows the image, and two seconds later it opens MainActivity
 * and finishes.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.utils.Log;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.when_page.PageFrameLayout;

/**
 * des: 引导页
 */
public class SlashActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.contentFrameLayout)
    PageFrameLayout contentFrameLayout;

    static final private int sleepTime = 1;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);// 设置状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Logs the launching Intent as a URI string under the tag "devtag".
        Log.d("devtag",getIntent().toURI());
        // The default of false makes a fresh install with no stored flag show the guide pages.
        if (!SharedPreferencesUtils.getBoolean("firstlogin","boolean",false)) {
            image.setVisibility(View.GONE);
            contentFrameLayout.setVisibility(View.VISIBLE);
            contentFrameLayout =  findViewById(R.id.contentFrameLayout);
            // Four page layouts are shown in array order, with the two mipmaps as the selected and
            // unselected page indicators.
            contentFrameLayout.setUpViews(new int[]{R.layout.page_tab1, R.layout.page_tab2, R.layout.page_tab3, R.layout.page_tab4}, R.mipmap.banner_on, R.mipmap.banner_off);

        } else {
            image.setVisibility(View.VISIBLE);
            contentFrameLayout.setVisibility(View.GONE);
            // The Handler is created on the main thread, so the Runnable runs there after 2 * 1000
            // ms, and finish() removes the splash from the back stack.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    startActivity(new Intent(SlashActivity.this, MainActivity.class));
                    finish();
                }
            }, 2 * 1000);
        }
    }

    @Override
    protected void setData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }
}
