/*
 * Binds each refund request to a row showing its goods, a status label, the goods count and a
 * total equal to quantity times the unit price actually charged. The status label comes from
 * refund_is_status: "1" reads processing, "2" reads approved, and anything else reads refused.
 * Prices follow the same discount rule as the goods lists, with the original price struck through
 * only for discounted items. Tapping the row opens DetailsAcricity for that goods id.
 */
package com.seltavan.trinity.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.RefundBean;
import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.math.BigDecimal;
import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<RefundBean.DataBean.RefundListBean, BaseViewHolder> {

    String statusText;

    public RefundAdapter(int layoutResId, List<RefundBean.DataBean.RefundListBean> data,String statusText) {
        super(layoutResId, data);
        this.statusText = statusText;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final RefundBean.DataBean.RefundListBean cate) {
        // Holders are not recycled, so the label, prices and listener set here stay with this
        // refund's row.
        holder.setIsRecyclable(false);

        TextView yuanjia = holder.getView(R.id.Text_yuanjia);
        TextView specifications = holder.getView(R.id.Text_Specifications);
        TextView express = holder.getView(R.id.Text_Express);
        TextView price = holder.getView(R.id.Text_Price);
        TextView common = holder.getView(R.id.Text_Common);
        TextView collect = holder.getView(R.id.Text_Collect);

        // Any status other than "1" or "2", including an unexpected code, is shown as refused.
        if (cate.getRefund_is_status().equals("1")){
            collect.setText("处理中");
        }else if (cate.getRefund_is_status().equals("2")){
            collect.setText("已通过");
        }else {
            collect.setText("已拒绝");
        }

        // For goods_num "3" this reads "共3件商品 共计:", and the total follows in Text_Price.
        common.setText("共"+cate.getGoods_num()+"件商品 共计:");

        TextView title = holder.getView(R.id.textView);
        ImageView image = holder.getView(R.id.imageView);
        TextView abstraction = holder.getView(R.id.Text_Abstract);
        TextView money = holder.getView(R.id.Text_Money);
        // The view_shop part of the shared goods layout is hidden in this row.
        holder.getView(R.id.view_shop).setVisibility(View.GONE);

        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置中划线并加清晰
        // With is_discount "1", the struck line shows goods_price and the main price shows
        // goods_discount_price. Any other value clears the struck line, and goods_price serves as
        // both the shown price and the unit for the total.
        if (cate.getIs_discount().equals("1")) {
            yuanjia.setText("¥" + cate.getGoods_price());
            specifications.setText("¥" + cate.getGoods_discount_price());
            // The total is quantity times the discount price, both read as exact decimals. For
            // example, "3" × "29.90" prints "¥89.70". A non-numeric string throws
            // NumberFormatException.
            price.setText("¥"+new BigDecimal(cate.getGoods_num()).multiply(new BigDecimal(cate.getGoods_discount_price())));

        } else {
            yuanjia.setText("");
            specifications.setText("¥" + cate.getGoods_price());
            // Without a discount the plain price is used. For example, "3" × "10.00" prints
            // "¥30.00".
            price.setText("¥"+new BigDecimal(cate.getGoods_num()).multiply(new BigDecimal(cate.getGoods_price())));
        }


        abstraction.setText(cate.getGoods_point());
        money.setText("规格: " + cate.getGoods_spec() + "  数量: " + cate.getGoods_stock());
        Glide.with(mContext).load(cate.getGoods_img_thumb()).into(image);
        title.setText(cate.getGoods_name());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsAcricity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The details screen gets is_type "4" together with the goods id.
                intent.putExtra("is_type", "4");
                intent.putExtra("id", cate.getGoods_id());
                mContext.startActivity(intent);
            }
        });


    }


}
