/*
 * Binds the goods of an order as a checklist; each row has a checkbox, an "x" quantity label,
 * prices and goods details. A checkbox click is not handled here: it goes to the
 * OnItemClickListener set through setOnItemClickListener, together with the holder and its adapter
 * position. The box is redrawn from the bean's Is_Chock field on every bind. A checked state
 * therefore survives a rebind only if that field is changed too.
 */
package com.seltavan.trinity.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.RefundListBean;

import java.util.List;

public class RefundListAdapter extends BaseQuickAdapter<RefundListBean.DataBean.OrderGoodsListBean, BaseViewHolder> {

    /**
     * Receives checkbox clicks. It must be set before the first click, because onClick calls it
     * without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public RefundListAdapter(int layoutResId, List<RefundListBean.DataBean.OrderGoodsListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final RefundListBean.DataBean.OrderGoodsListBean cate) {
        holder.setIsRecyclable(false);
        CheckBox checkBox = holder.getView(R.id.Check_Choice);
        TextView title = holder.getView(R.id.textView);
        ImageView image = holder.getView(R.id.imageView);
        TextView abstraction = holder.getView(R.id.Text_Abstract);
        TextView specifications = holder.getView(R.id.Text_Specifications);
        TextView money = holder.getView(R.id.Text_Money);
        TextView yuanjia = holder.getView(R.id.Text_yuanjia);
        TextView Text_Numder = holder.getView(R.id.Text_Numder);
        // For goods_num "2" the label reads "x2".
        Text_Numder.setText("x" + cate.getGoods_num());

        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置中划线并加清晰
        // Same discount rule as the goods lists: "1" strikes through goods_price and shows
        // goods_discount_price; anything else shows goods_price alone.
        if (cate.getIs_discount().equals("1")) {
            yuanjia.setText("¥" + cate.getGoods_price());
            specifications.setText("¥" + cate.getGoods_discount_price());

        } else {
            yuanjia.setText("");
            specifications.setText("¥" + cate.getGoods_price());
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects the row's current
                // place. It is RecyclerView.NO_POSITION (-1) if the row is being removed.
                onItemClickListener.OnItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // The flag is inverted: "1" means unchecked, and any other value, including an unexpected
        // one, shows the box as checked.
        if (cate.getIs_Chock().equals("1")) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }

        abstraction.setText(cate.getGoods_point());
        money.setText("规格: " + cate.getGoods_spec() + "  数量: " + cate.getGoods_stock());
        Glide.with(mContext).load(cate.getGoods_img_thumb()).into(image);
        title.setText(cate.getGoods_name());


    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for checkbox clicks, given the clicked view, the row's holder and its adapter
     * position.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, BaseViewHolder holder, int position);
    }


}
