/*
 * About screen whose layout id comes from getLayout; init binds views, sets a light status bar and
 * makes the title's left button finish the activity, and setData loads nothing.
 */
package com.seltavan.trinity.view.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.R;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

//关于我们
public class AboutActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        // Must run before the listener below, since title is null until ButterKnife fills it.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setData() {

    }
}
