/*
 * Shows five order-status pages in a FlipFragmentView and opens on the page whose index comes in
 * the launching Intent. BaseActivity drives the screen through getLayout, init and setData. init
 * binds the views and wires the back button, then passes the "istype" extra to initViewPager,
 * which registers the pages and selects one.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.R;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.fragment.CollectFragment;
import com.seltavan.trinity.view.fragment.CompleteFragment;
import com.seltavan.trinity.view.fragment.HairFragment;
import com.seltavan.trinity.view.fragment.PaymentFragment;
import com.seltavan.trinity.view.fragment.RefundFragment;
import com.seltavan.trinity.view.view.FlipFragmentView;
import com.seltavan.trinity.view.view.FlipFragmentViewSetting;
import com.seltavan.trinity.view.view.TitleView;

public class StateActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.layout_flip_fragment)
    FlipFragmentView layoutFlipFragment;

    Intent intent;

    @Override
    protected int getLayout() {
        return R.layout.activity_state;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only used to read the "istype" extra on the next line.
        intent = getIntent();

        initViewPager( intent.getStringExtra("istype"));
    }

    /**
     * The order of the addPage calls sets each page's index, from 0 for PaymentFragment to 4 for
     * RefundFragment, so an "istype" of "2" selects CollectFragment. Integer.valueOf throws if the
     * extra is absent or is not a decimal integer, so every caller must supply a numeric string.
     */
    private void initViewPager(String type_index) {
        FlipFragmentViewSetting viewSetting = new FlipFragmentViewSetting();
        viewSetting.addPage("待付款", new PaymentFragment());
        viewSetting.addPage("待发货", new HairFragment());
        viewSetting.addPage("待收货", new CollectFragment());
        viewSetting.addPage("已完成", new CompleteFragment());
        viewSetting.addPage("退款", new RefundFragment());
        layoutFlipFragment.setViewSettingAndShow(viewSetting);

        // The pages are registered and shown first, so that this call picks among them.
        layoutFlipFragment.onPageSelected(Integer.valueOf(type_index));
    }

    @Override
    protected void setData() {

    }
}
