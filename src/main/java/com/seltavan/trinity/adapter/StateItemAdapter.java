/*
 * Binds one goods line inside an order: name, thumbnail, abstract, a price with an optional
 * struck-through original price, and spec. Tapping the line opens the goods detail screen with
 * is_type "4" and the goods id.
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
import com.seltavan.trinity.date.bean.StateBean;
import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.util.List;

public class StateItemAdapter extends BaseQuickAdapter<StateBean.DataBean.OrderListBean.GoodsListBean, BaseViewHolder> {

    public StateItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StateBean.DataBean.OrderListBean.GoodsListBean cate) {
        // Holders are kept out of the recycle pool, so each click listener keeps its own bean.
        holder.setIsRecyclable(false);

        TextView textView = holder.getView(R.id.textView);
        ImageView imageView = holder.getView(R.id.imageView);
        TextView Text_Abstract = holder.getView(R.id.Text_Abstract);
        TextView Text_Specifications = holder.getView(R.id.Text_Specifications);
        TextView Text_Money = holder.getView(R.id.Text_Money);
        View view_shop = holder.getView(R.id.view_shop);
        // The view_shop element is hidden on every line of this list.
        view_shop.setVisibility(View.GONE);

        TextView Text_yuanjia = holder.getView(R.id.Text_yuanjia);

        // setFlags replaces the paint flags with strike-through plus anti-aliasing on the
        // original-price label.
        Text_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //是否显示
        if (cate.getIs_discount().equals("1")) {
            // With is_discount "1", goods_price is struck through and goods_discount_price becomes
            // the main price. Otherwise the struck label is empty and goods_price is shown.
            Text_yuanjia.setText("¥" + cate.getGoods_price());
            Text_Specifications.setText("¥" + cate.getGoods_discount_price());
        } else {
            Text_yuanjia.setText("");
            Text_Specifications.setText("¥" + cate.getGoods_price());
        }

        Text_Abstract.setText(cate.getGoods_point());
        // The quantity part is filled from goods_stock, not goods_num, e.g. spec "1kg" with stock
        // "5" reads "规格: 1kg  数量: 5".
        Text_Money.setText("规格: " + cate.getGoods_spec() + "  数量: " + cate.getGoods_stock());
        // No placeholder or error image is set for this thumbnail.
        Glide.with(mContext).load(cate.getGoods_img_thumb()).into(imageView);
        textView.setText(cate.getGoods_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DetailsAcricity.class);
                // NEW_TASK allows starting from a non-Activity context; EXCLUDE_FROM_RECENTS keeps
                // the detail screen out of recents.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("is_type", "4");
                intent.putExtra("id", cate.getGoods_id());
                mContext.startActivity(intent);
            }
        });

    }
}
