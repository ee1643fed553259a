/*
 * Binds each goods item of one order into a row with its name, thumbnail, selling point, spec and
 * stock. The price pair shows a struck-through original price only when the item is discounted.
 * Tapping a row opens DetailsAcricity for that goods id with "is_type" set to "4", in a new task
 * that stays out of recents.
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
import com.seltavan.trinity.date.bean.PaymentBean;
import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.util.List;

public class PaymentItemAdapter extends BaseQuickAdapter<PaymentBean.DataBean.OrderListBean.GoodsListBean, BaseViewHolder> {

    /**
     * data is a raw List. The caller's list is later replaced with an order's goods through
     * setNewData.
     */
    public PaymentItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final PaymentBean.DataBean.OrderListBean.GoodsListBean cate) {
        holder.setIsRecyclable(false);
        TextView title = holder.getView(R.id.textView);
        ImageView image = holder.getView(R.id.imageView);
        TextView abstraction = holder.getView(R.id.Text_Abstract);
        TextView specifications = holder.getView(R.id.Text_Specifications);
        TextView money = holder.getView(R.id.Text_Money);
        holder.getView(R.id.view_shop).setVisibility(View.GONE);


        TextView yuanjia = holder.getView(R.id.Text_yuanjia);
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置中划线并加清晰
        // With is_discount "1", a price of "20.00" and a discount price of "15.00" show a struck
        // "¥20.00" and a main "¥15.00". Any other value clears the struck line and shows "¥20.00"
        // alone.
        if (cate.getIs_discount().equals("1")) {
            yuanjia.setText("¥" + cate.getGoods_price());
            specifications.setText("¥" + cate.getGoods_discount_price());

        } else {
            yuanjia.setText("");
            specifications.setText("¥" + cate.getGoods_price());
        }

        abstraction.setText(cate.getGoods_point());
        money.setText("规格: " + cate.getGoods_spec() + "  数量: " + cate.getGoods_stock());
        Glide.with(mContext).load(cate.getGoods_img_thumb()).into(image);
        title.setText(cate.getGoods_name());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsAcricity.class);
                // NEW_TASK lets startActivity work when mContext is not an Activity;
                // EXCLUDE_FROM_RECENTS keeps the details task out of the recents list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("is_type", "4");
                intent.putExtra("id", cate.getGoods_id());
                mContext.startActivity(intent);
            }
        });


    }


}
