/*
 * Shows a screen with a title bar and a flip-fragment container holding three pages labelled 未使用,
 * 已使用 and 已过期, each backed by its own fragment. init binds the views, switches the status bar to
 * dark icons and text, and makes the title's left button close the screen. It then builds the page
 * setting and hands it to the container to display.
 */
package com.seltavan.trinity.view.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.R;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.fragment.AlreadyUsedFragment;
import com.seltavan.trinity.view.fragment.ExpiredFragment;
import com.seltavan.trinity.view.fragment.NotUsedFragment;
import com.seltavan.trinity.view.view.FlipFragmentView;
import com.seltavan.trinity.view.view.FlipFragmentViewSetting;
import com.seltavan.trinity.view.view.TitleView;

public class DiscountActivity extends BaseActivity {


    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.layout_flip_fragment)
    FlipFragmentView layoutFlipFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_discount;
    }

    @Override
    protected void init() {
        // Binding must come first, because title and layoutFlipFragment stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        //设置状态栏文字颜色及图标为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // All three pages are added to the setting before it is passed to the container.
        FlipFragmentViewSetting setting = new FlipFragmentViewSetting();
        setting.addPage("未使用", new NotUsedFragment());
        setting.addPage("已使用", new AlreadyUsedFragment());
        setting.addPage("已过期", new ExpiredFragment());
        layoutFlipFragment.setViewSettingAndShow(setting);
    }

    /**
     * Left empty, because everything this screen shows is built in init.
     */
    @Override
    protected void setData() {

    }

}
