/*
 * Binds each search result to a goods row with its name, thumbnail, selling point, spec and stock.
 * The price pair follows the discount rule: with is_discount "1" the original price is struck
 * through and the discount price shown, otherwise only the regular price appears. Tapping a row
 * opens DetailsAcricity for that goods id with "is_type" "4", in a new task that stays out of
 * recents.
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
import com.seltavan.trinity.date.bean.SearchBean;
import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.DataBean.GoodsListBean, BaseViewHolder> {

    public SearchAdapter(int layoutResId, List<SearchBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final SearchBean.DataBean.GoodsListBean cate) {
        // Holders are not recycled, so the texts and listener set here stay with this result's
        // row.
        holder.setIsRecyclable(false);
        TextView title = holder.getView(R.id.textView);
        ImageView image = holder.getView(R.id.imageView);

        TextView abstraction = holder.getView(R.id.Text_Abstract);
        TextView specifications = holder.getView(R.id.Text_Specifications);
        TextView money = holder.getView(R.id.Text_Money);

        TextView yuanjia = holder.getView(R.id.Text_yuanjia);
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置中划线并加清晰
        // For example, goods_price "99.00" and goods_discount_price "79.00" give a struck "¥99.00"
        // and a main "¥79.00".
        if (cate.getIs_discount().equals("1")) {
            yuanjia.setText("¥" + cate.getGoods_price());
            specifications.setText("¥" + cate.getGoods_discount_price());

        } else {
            yuanjia.setText("");
            specifications.setText("¥" + cate.getGoods_price());
        }

        abstraction.setText(cate.getGoods_point());

        // For example, spec "500g" and stock "10" read "规格: 500g  数量: 10". The count shown is
        // goods_stock.
        money.setText("规格: " + cate.getGoods_spec() + "  数量: " + cate.getGoods_stock());


        // Glide loads the thumbnail asynchronously into the image view and ties the request to
        // mContext's lifecycle.
        Glide.with(mContext).load(cate.getGoods_img_thumb()).into(image);
        title.setText(cate.getGoods_name());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsAcricity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The details screen gets is_type "4" and the goods id of the tapped result.
                intent.putExtra("is_type", "4");
                intent.putExtra("id", cate.getGoods_id());
                mContext.startActivity(intent);
            }
        });


    }


}
