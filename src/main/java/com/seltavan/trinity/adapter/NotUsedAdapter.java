/*
 * Shows unused coupons as read-only rows with the price, a type line, the name and an expiry line.
 * No click handling is set, so tapping a row does nothing.
 */
package com.seltavan.trinity.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.NotUsedBean;

import java.util.List;

public class NotUsedAdapter extends BaseQuickAdapter<NotUsedBean.DataBean.CouponListBean, BaseViewHolder> {
    public NotUsedAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final NotUsedBean.DataBean.CouponListBean item) {
        helper.setIsRecyclable(false);
        TextView coupon_price=helper.getView(R.id.coupon_price);
        TextView is_type=helper.getView(R.id.is_type);
        TextView expiration_time=helper.getView(R.id.expiration_time);
        TextView coupon_condition=helper.getView(R.id.coupon_condition);
        coupon_price.setText(item.getCoupon_price());
        // Type "1" shows "全场通用". Otherwise a condition of 50 and a price of 5 gives "满50减5元".
        if (item.getIs_type().equals("1")){
            is_type.setText("全场通用");
        }else{
            is_type.setText("满"+item.getCoupon_condition()+"减"+item.getCoupon_price()+"元");
        }
        coupon_condition.setText(item.getCoupon_name());
        expiration_time.setText("有效期至"+item.getExpiration_time());
    }

}
