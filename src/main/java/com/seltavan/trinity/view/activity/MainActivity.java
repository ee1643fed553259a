/*
 * Main screen that hosts four fragment tabs (home, classification, shopping cart and me) through
 * BottomBar inside fl_container, with a translucent, light status bar. The launching intent picks
 * the starting tab. Without a "setFirstChecked" extra the bar starts at index 0. With any value it
 * starts at index 2, the shopping cart, and the value itself is never read.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.utils.Log;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.fragment.ClassificationFragment;
import com.seltavan.trinity.view.fragment.HomeFragment;
import com.seltavan.trinity.view.fragment.MeFragment;
import com.seltavan.trinity.view.fragment.ShoppingCartFragment;
import com.seltavan.trinity.view.view.BottomBar;
import com.zhy.autolayout.AutoFrameLayout;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    AutoFrameLayout flContainer;
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;
    Intent intent;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        //设置沉浸式状态栏
        QMUIStatusBarHelper.translucent(this);
        //设置浅色状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Only logs the pixel size of 26 dp on this display; the result is not used anywhere else.
        Log.e("dp2px", "" + Utils.dp2px(this, 26.0F));

        intent = getIntent();
        // Only null versus non-null matters here; any extra value, whatever its content, selects
        // the cart branch.
        if (intent.getStringExtra("setFirstChecked") == null) {
            // Items are added in tab order, so index 0 is HomeFragment; the two colors are the
            // title colors before and after selection, and build applies the whole setup.
            bottomBar
                    .setContainer(R.id.fl_container)
                    .setFirstChecked(0)
                    .setTitleBeforeAndAfterColor("#999999", "#EBA90E")
                    .addItem(HomeFragment.class, "首页", R.mipmap.image_home_false, R.mipmap.image_home_ture)
                    .addItem(ClassificationFragment.class, "分类", R.mipmap.image_classification_false, R.mipmap.image_classification_ture)
                    .addItem(ShoppingCartFragment.class, "购物车", R.mipmap.image_shoppingcart_false, R.mipmap.image_shoppingcart_ture)
                    .addItem(MeFragment.class, "我的", R.mipmap.image_me_false, R.mipmap.image_me_ture).build();
        } else {
            // Same setup as the branch above except for the first checked index 2, the third item
            // added, which is ShoppingCartFragment.
            bottomBar
                    .setContainer(R.id.fl_container)
                    .setFirstChecked(2)
                    .setTitleBeforeAndAfterColor("#999999", "#EBA90E")
                    .addItem(HomeFragment.class, "首页", R.mipmap.image_home_false, R.mipmap.image_home_ture)
                    .addItem(ClassificationFragment.class, "分类", R.mipmap.image_classification_false, R.mipmap.image_classification_ture)
                    .addItem(ShoppingCartFragment.class, "购物车", R.mipmap.image_shoppingcart_false, R.mipmap.image_shoppingcart_ture)
                    .addItem(MeFragment.class, "我的", R.mipmap.image_me_false, R.mipmap.image_me_ture).build();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setData() {
    }
}
