/*
 * Shows coupons passed in through the intent, using ShoppingCartListBean's coupon type and a
 * CouponShopAdapter, and otherwise mirrors CouponActivity. init() binds the views, styles the
 * status bar and title, reads the "mMusicList" extra and fills a vertical RecyclerView with it. A
 * tap on Text_Coupon posts event code 4 carrying an empty id, a price of "0" and a label with the
 * coupon count, then closes the screen.
 */
package com.seltavan.trinity.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.CouponShopAdapter;
import com.seltavan.trinity.date.bean.ShoppingCartListBean;
import com.seltavan.trinity.date.utils.EventBusUtil;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.util.List;

public class CouponShopActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Coupon)
    TextView TextCoupon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Written in init() and read by onViewClicked() to count the available coupons.
     */
    List<ShoppingCartListBean.DataBean.CouponInfoBean.CouponListBean> couponList;

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void init() {
        // Views have to be bound before the title and list setup that follows.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.setCenterText("优惠劵");
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The extra must hold a Serializable list of ShoppingCartListBean coupon entries under the
        // same "mMusicList" key that CouponActivity reads.
        couponList = (List<ShoppingCartListBean.DataBean.CouponInfoBean.CouponListBean>) getIntent().getSerializableExtra("mMusicList");
        CouponShopAdapter couponAdapter = new CouponShopAdapter(R.layout.adapter_notused, couponList);
        recyclerView.setAdapter(couponAdapter);
        // With nested scrolling off, an outer scrolling parent handles the scroll gestures.
        recyclerView.setNestedScrollingEnabled(false);
        //初始化布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The data is set again after construction and a full refresh is requested so the list
        // draws with the passed coupons.
        couponAdapter.setNewData(couponList);
        couponAdapter.setEnableLoadMore(true);
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setData() {

    }

    /**
     * Builds a no-coupon result: the id is empty, the price is "0", and two passed coupons give
     * the name "有2张可用优惠券".
     */
    @OnClick({R.id.Text_Coupon})
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("id", "");
        bundle.putString("coupon_price", "0");
        bundle.putString("name", "有" + couponList.size() + "张可用优惠券");
        // Event code 4 separates this result from CouponActivity's code 5.
        EventBusUtil.postEvent(4, bundle);
        finish();
    }
}
