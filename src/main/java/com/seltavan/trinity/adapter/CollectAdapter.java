package com.seltavan.trinity.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.CollectBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.RefundActivity;
import com.seltavan.trinity.view.activity.RefundListActivity;

import java.util.List;

import rx.Subscriber;

/**
 * Binds orders, each with its own nested list of goods. convert fills the courier line, goods
 * count and total, builds a CollectItemAdapter for the row's goods, and wires two actions. Refund
 * opens RefundActivity directly for a single-item order, or RefundListActivity when there are
 * several. Collect sends the order id to getConfirm, whose success handler removes that order from
 * mData and redraws.
 */
public class CollectAdapter extends BaseQuickAdapter<CollectBean.DataBean.OrderListBean, BaseViewHolder> {

    String statusText;
    /**
     * This is overwritten on every convert, so it refers to the nested adapter of the most
     * recently bound row.
     */
    CollectItemAdapter specialViewAdapter;

    public CollectAdapter(int layoutResId, List data, String statusText) {
        super(layoutResId, data);
        this.statusText = statusText;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CollectBean.DataBean.OrderListBean cate) {
        holder.setIsRecyclable(false);
        TextView Text_yuanjia = holder.getView(R.id.Text_yuanjia);
        TextView Text_Specifications = holder.getView(R.id.Text_Specifications);
        TextView Text_Express = holder.getView(R.id.Text_Express);
        TextView Text_Refund = holder.getView(R.id.Text_Refund);
        TextView Text_Collect = holder.getView(R.id.Text_Collect);

        Text_Refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-item order skips the list screen: its single goods id is wrapped as a
                // one-element list string, so goods id 17 becomes "[17]".
                if (cate.getGoods_list().size() == 1) {
                    Intent intent = new Intent(mContext, RefundActivity.class);
                    intent.putExtra("order_id", cate.getOrder_info().getOrder_id());
                    intent.putExtra("refundList", "[" + cate.getGoods_list().get(0).getGoods_id() + "]");
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, RefundListActivity.class);
                    intent.putExtra("order_id", cate.getOrder_info().getOrder_id());
                    mContext.startActivity(intent);
                }

            }
        });

        Text_Collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order itself is handed on; the success handler removes that row.
                getConfirm(cate.getOrder_info().getOrder_id(), cate);
            }
        });

        // Example: courier name "SF" and number "123" show as "SF:123"; a goods count of 3 reads
        // "共3件商品 共计:" next to "¥" plus the order price.
        Text_Express.setText(cate.getOrder_info().getEx_name() + ":" + cate.getOrder_info().getEx_sn());
        Text_yuanjia.setText("共" + cate.getOrder_info().getGoods_num() + "件商品 共计:");
        Text_Specifications.setText("¥" + cate.getOrder_info().getOrder_price());
        RecyclerView Recycler_Special = holder.getView(R.id.Recycler_Special);
        // setNewData below swaps in this order's goods list for the list given to the constructor
        // here.
        specialViewAdapter = new CollectItemAdapter(R.layout.item_me_shop, mData);
        Recycler_Special.setAdapter(specialViewAdapter);
        // Nested scrolling is off so the inner list moves with the outer one instead of scrolling
        // on its own.
        Recycler_Special.setNestedScrollingEnabled(false);
        Recycler_Special.setLayoutManager(new LinearLayoutManager(mContext));
        specialViewAdapter.setNewData(cate.getGoods_list());
        specialViewAdapter.setEnableLoadMore(true);
    }


    /**
     * Status "1" shows the message, removes the given order object and redraws; "2" only shows the
     * message; "3" calls exitApp; other statuses do nothing. Network errors print the trace and
     * show a toast.
     */
    public void getConfirm(String order_id, final CollectBean.DataBean.OrderListBean order) {
        UserNetWorks.getConfirm(SharedPreferencesUtils.getString("token", "String", ""), order_id, new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean bean) {
                if (bean.getStatus().equals("1")) {
                    JUtils.Toast(bean.getMessage());
                    mData.remove(order);
                    notifyDataSetChanged();
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

}
