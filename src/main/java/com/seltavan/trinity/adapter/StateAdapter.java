/*
 * Binds each order row: goods count and total, one status label shared by every row, a nested
 * vertical list of the order's goods drawn by StateItemAdapter, and a refund button. Tapping
 * refund on an order with exactly one goods opens RefundActivity with that goods id as a
 * one-element list string. Any other count opens RefundListActivity with only the order id.
 */
package com.seltavan.trinity.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.StateBean;
import com.seltavan.trinity.view.activity.RefundActivity;
import com.seltavan.trinity.view.activity.RefundListActivity;

import java.util.List;

public class StateAdapter extends BaseQuickAdapter<StateBean.DataBean.OrderListBean, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it refers only to the most recently bound order's list.
     */
    StateItemAdapter stateItemAdapter;
    /**
     * Fixed at construction, so every row in this adapter shows the same status text.
     */
    String statusText;

    public StateAdapter(int layoutResId, List data, String statusText) {
        super(layoutResId, data);
        this.statusText = statusText;
    }

    @Override
    protected void convert(BaseViewHolder holder, StateBean.DataBean.OrderListBean cate) {
        holder.setIsRecyclable(false);

        TextView Text_yuanjia = holder.getView(R.id.Text_yuanjia);
        TextView Text_Specifications = holder.getView(R.id.Text_Specifications);
        TextView Text_Zhuangtai = holder.getView(R.id.Text_Zhuangtai);
        // For example, goods_num 3 gives "共3件商品 共计:", followed by the order price in the next
        // label.
        Text_yuanjia.setText("共" + cate.getOrder_info().getGoods_num() + "件商品 共计:");
        Text_Specifications.setText("¥" + cate.getOrder_info().getOrder_price());
        Text_Zhuangtai.setText(statusText);

        RecyclerView Recycler_Special = holder.getView(R.id.Recycler_Special);
        // The item adapter is built over this adapter's mData, then setNewData swaps in the
        // order's goods_list.
        stateItemAdapter = new StateItemAdapter(R.layout.item_me_shop, mData);
        Recycler_Special.setAdapter(stateItemAdapter);
        // Nested scrolling is turned off, so the inner list scrolls with the outer one.
        Recycler_Special.setNestedScrollingEnabled(false);
        Recycler_Special.setLayoutManager(new LinearLayoutManager(mContext));
        stateItemAdapter.setNewData(cate.getGoods_list());
        stateItemAdapter.setEnableLoadMore(true);

        TextView Text_Refund = holder.getView(R.id.Text_Refund);
        Text_Refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly one goods goes straight to RefundActivity. Zero or several goods take
                // the else branch.
                if (cate.getGoods_list().size() == 1) {
                    Intent intent = new Intent(mContext, RefundActivity.class);
                    intent.putExtra("order_id", cate.getOrder_info().getOrder_id());
                    // The single goods id is wrapped in brackets, e.g. id 17 becomes "[17]".
                    String RefundList = "[" + cate.getGoods_list().get(0).getGoods_id() + "]";
                    intent.putExtra("refundList", RefundList);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, RefundListActivity.class);
                    intent.putExtra("order_id", cate.getOrder_info().getOrder_id());
                    mContext.startActivity(intent);

                }
            }
        });
    }
}
