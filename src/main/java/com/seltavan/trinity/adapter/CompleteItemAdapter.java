/*
 * Binds the goods of one order, one per row, as an image, name, point text, price lines, and a
 * spec-and-quantity line. Tapping a row opens DetailsAcricity for that goods.
 */
package com.seltavan.trinity.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.CompleteBean;
import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.util.List;

public class CompleteItemAdapter extends BaseQuickAdapter<CompleteBean.DataBean.OrderListBean.GoodsListBean, BaseViewHolder> {
    public CompleteItemAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final CompleteBean.DataBean.OrderListBean.GoodsListBean item) {
        // Keeps the holder out of recycling, so the click listener set below stays with this goods
        // entry.
        helper.setIsRecyclable(false);
        TextView title = helper.getView(R.id.textView);
        ImageView imageView = helper.getView(R.id.imageView);
        TextView Text_Abstract=helper.getView(R.id.Text_Abstract);
        TextView Text_Specifications=helper.getView(R.id.Text_Specifications);
        TextView Text_Money=helper.getView(R.id.Text_Money);
        // The view_shop view in the shared item layout is hidden in this list.
        helper.getView(R.id.view_shop).setVisibility(View.GONE);
        TextView Text_yuanjia=helper.getView(R.id.Text_yuanjia);
        // setFlags replaces all of the paint's flags with strike-through plus anti-aliasing, so
        // the original price is drawn crossed out.
        Text_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // When is_discount is "1", a goods_price of 100 and a discount price of 80 show "¥100"
        // crossed out and "¥80". Any other value blanks the crossed-out line and shows "¥100" as
        // the price.
        if (item.getIs_discount().equals("1")){
            Text_yuanjia.setText("¥"+item.getGoods_price());
            Text_Specifications.setText("¥"+item.getGoods_discount_price());
        }else{
            Text_yuanjia.setText("");
            Text_Specifications.setText("¥"+item.getGoods_price());
        }
        Text_Abstract.setText(item.getGoods_point());
        // For example, a spec of "500g" with goods_stock "2" gives "规格: 500g  数量: 2". The number
        // shown is the goods_stock field.
        Text_Money.setText("规格: "+item.getGoods_spec()+"  数量: "+item.getGoods_stock());
        Glide.with(mContext).load(item.getGoods_img_thumb()).into(imageView);
        title.setText(item.getGoods_name());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsAcricity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity. FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps a newly started task out of
                // the recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The fixed is_type "4" and the goods id tell the details screen what to load.
                intent.putExtra("is_type","4");
                intent.putExtra("id", item.getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }
}
