/*
 * Lists the coupons from an order-confirmation response. Tapping a coupon posts its grant id, name
 * and price in a Bundle as event code 5 through EventBusUtil, then finishes the hosting Activity,
 * which hands the choice back to whatever listens for that code.
 */
package com.seltavan.trinity.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.ConfirmBean;
import com.seltavan.trinity.date.utils.EventBusUtil;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<ConfirmBean.DataBean.CouponInfoBean.CouponListBean, BaseViewHolder> {
    public CouponAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ConfirmBean.DataBean.CouponInfoBean.CouponListBean item) {
        // Keeps the holder out of recycling, so each row's listener keeps its own coupon.
        helper.setIsRecyclable(false);
        TextView coupon_price=helper.getView(R.id.coupon_price);
        TextView is_type=helper.getView(R.id.is_type);
        TextView expiration_time=helper.getView(R.id.expiration_time);
        TextView coupon_condition=helper.getView(R.id.coupon_condition);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle =new Bundle();
                bundle.putString("id",item.getCoupon_grant_id());
                bundle.putString("name",item.getCoupon_name());
                bundle.putString("coupon_price",item.getCoupon_price());
                // Event code 5 separates this choice from CouponShopAdapter's code 4. The Activity
                // is finished right after posting, so mContext must be an Activity.
                EventBusUtil.postEvent(5,bundle);
                ((Activity)mContext).finish();
            }
        });
        coupon_price.setText(item.getCoupon_price());
        // Type "1" shows "全场通用". Any other type shows the threshold and discount, for example a
        // condition of 100 and a price of 10 gives "满100减10元".
        if (item.getIs_type().equals("1")){
            is_type.setText("全场通用");
        }else{
            is_type.setText("满"+item.getCoupon_condition()+"减"+item.getCoupon_price()+"元");
        }
        coupon_condition.setText(item.getCoupon_name());
        expiration_time.setText("有效期至"+item.getExpiration_time());
    }

    /**
     * A click callback that takes the view, holder and position. Only the setter below touches the
     * listener field.
     */
    public interface OnItemClickListener{
        void OnItemClick(View view,BaseViewHolder holder,int position);
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
