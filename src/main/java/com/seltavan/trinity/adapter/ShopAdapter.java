/*
 * Binds each goods item of a shop listing to a row with the same fields and discount pricing as
 * the search results, plus a category badge picked from is_type. The values "5", "2", "3" and "4"
 * each load their own mipmap badge through Glide, and any other value hides the badge view.
 * Tapping the row opens DetailsAcricity for that goods id, in a new task kept out of recents.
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
import com.seltavan.trinity.date.bean.ShopListBean;
import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopListBean.DataBean.GoodsListBean, BaseViewHolder> {

    public ShopAdapter(int layoutResId, List<ShopListBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final ShopListBean.DataBean.GoodsListBean cate) {
        // Holders are not recycled, so each row's badge visibility and listener are set once for
        // the item bound here.
        holder.setIsRecyclable(false);
        TextView title = holder.getView(R.id.textView);
        ImageView image = holder.getView(R.id.imageView);
        // Badge image whose picture depends on the item's is_type.
        ImageView Classification = holder.getView(R.id.Image_Classification);

        TextView abstraction = holder.getView(R.id.Text_Abstract);
        TextView specifications = holder.getView(R.id.Text_Specifications);
        TextView money = holder.getView(R.id.Text_Money);

        TextView yuanjia = holder.getView(R.id.Text_yuanjia);
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置中划线并加清晰
        // With is_discount "1", a price of "50.00" and a discount price of "40.00" show a struck
        // "¥50.00" and a main "¥40.00". Otherwise only "¥50.00" shows.
        if (cate.getIs_discount().equals("1")) {
            yuanjia.setText("¥" + cate.getGoods_price());
            specifications.setText("¥" + cate.getGoods_discount_price());

        } else {
            yuanjia.setText("");
            specifications.setText("¥" + cate.getGoods_price());
        }
        // Each known is_type maps to one bundled image; for example "2" loads image_imported and
        // "5" loads image_trinity.
        if (cate.getIs_type().equals("5")){
            Glide.with(mContext).load(R.mipmap.image_trinity).into(Classification);
        }else if (cate.getIs_type().equals("2")){
            Glide.with(mContext).load(R.mipmap.image_imported).into(Classification);
        }else if (cate.getIs_type().equals("3")){
            Glide.with(mContext).load(R.mipmap.image_selection).into(Classification);
        }else if (cate.getIs_type().equals("4")){
            Glide.with(mContext).load(R.mipmap.image_activity).into(Classification);
        }else {
            // Any other type hides the badge. Because this holder is never recycled, no later bind
            // needs to make it visible again.
            Classification.setVisibility(View.GONE);
        }




        abstraction.setText(cate.getGoods_point());

        // The count shown after 数量 is goods_stock.
        money.setText("规格: " + cate.getGoods_spec() + "  数量: " + cate.getGoods_stock());


        Glide.with(mContext).load(cate.getGoods_img_thumb()).into(image);
        title.setText(cate.getGoods_name());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsAcricity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The details screen always gets is_type "4", whatever this item's own is_type is.
                intent.putExtra("is_type", "4");
                intent.putExtra("id", cate.getGoods_id());
                mContext.startActivity(intent);
            }
        });


    }


}
