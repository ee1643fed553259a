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
import com.seltavan.trinity.date.bean.CollectionListBean;
import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.util.List;

/**
 * Binds a user's collected goods to a list, handling the fields the same way as CollectItemAdapter
 * but without hiding view_shop. convert fills the name, Glide-loaded thumbnail, summary and
 * spec-and-quantity line. It picks the shown price by the discount flag and makes each row open
 * DetailsAcricity for its goods id.
 */
public class CollectionAdapter extends BaseQuickAdapter<CollectionListBean.DataBean.CollectGoodsListBean, BaseViewHolder> {

    public CollectionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CollectionListBean.DataBean.CollectGoodsListBean cate) {
        // Holders are not reused, so a row's views are never handed to another goods entry.
        holder.setIsRecyclable(false);
        TextView textView = holder.getView(R.id.textView);
        ImageView imageView = holder.getView(R.id.imageView);
        TextView Text_Abstract = holder.getView(R.id.Text_Abstract);
        TextView Text_Specifications = holder.getView(R.id.Text_Specifications);
        TextView Text_Money = holder.getView(R.id.Text_Money);
        TextView Text_yuanjia = holder.getView(R.id.Text_yuanjia);
        // This is applied on each bind. When is_discount is "1", the struck text carries the
        // original price and Text_Specifications the discount price. Otherwise the struck view is
        // cleared and the regular price is shown, so price 50 gives "" and "¥50".
        Text_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (cate.getIs_discount().equals("1")) {
            Text_yuanjia.setText("¥" + cate.getGoods_price());
            Text_Specifications.setText("¥" + cate.getGoods_discount_price());
        } else {
            Text_yuanjia.setText("");
            Text_Specifications.setText("¥" + cate.getGoods_price());
        }
        Text_Abstract.setText(cate.getGoods_point());
        Text_Money.setText("规格: " + cate.getGoods_spec() + "  数量: " + cate.getGoods_stock());
        Glide.with(mContext).load(cate.getGoods_img_thumb()).into(imageView);
        textView.setText(cate.getGoods_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DetailsAcricity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // is_type "4" and the goods id are the extras DetailsAcricity receives; NEW_TASK
                // permits starting from a non-Activity context.
                intent.putExtra("is_type", "4");
                intent.putExtra("id", cate.getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }

}
