/*
 * Binds each order to a row that shows its goods count, its total price and a nested list of its
 * goods. Each row has two buttons. One opens PaymentActivity with the order's id and price. The
 * other sends a cancel request carrying the token stored in shared preferences. A reply status of
 * "1" shows the server's message, removes that order object from the shared data list and redraws
 * the whole list; "2" only shows the message; "3" exits the app through App.
 */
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
import com.seltavan.trinity.date.bean.PaymentBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.PaymentActivity;

import java.util.List;

import rx.Subscriber;

public class PaymentAdapter extends BaseQuickAdapter<PaymentBean.DataBean.OrderListBean, BaseViewHolder> {

    String statusText;
    /**
     * Holds the goods adapter built by the most recent convert call. Every row gets its own
     * instance, so this field points only at the last one built.
     */
    PaymentItemAdapter specialViewAdapter;

    /**
     * layoutResId and data go straight to BaseQuickAdapter, which inflates that layout for each
     * row and keeps data as mData.
     */
    public PaymentAdapter(int layoutResId, List<PaymentBean.DataBean.OrderListBean> data,String statusText) {
        super(layoutResId, data);
        this.statusText = statusText;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final PaymentBean.DataBean.OrderListBean cate) {
        // Holders are not recycled, so each row's views, including its nested RecyclerView and
        // adapter, stay tied to the one order bound here.
        holder.setIsRecyclable(false);

        TextView yuanjia = holder.getView(R.id.Text_yuanjia);
        TextView specifications = holder.getView(R.id.Text_Specifications);

        TextView refund = holder.getView(R.id.Text_Refund);
        TextView collect = holder.getView(R.id.Text_Collect);
        // Both listeners capture this row's cate, so a click acts on the order bound here even if
        // the list has changed since.
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaymentActivity.class);
                intent.putExtra("order_id",cate.getOrder_info().getOrder_id());
                intent.putExtra("order_price",cate.getOrder_info().getOrder_price());
                mContext.startActivity(intent);
            }
        });
        refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order itself is handed on, so an earlier removal can't shift which row goes.
                getCancelPayment(cate.getOrder_info().getOrder_id(), cate);
            }
        });



        // For example, goods_num "2" and order_price "59.80" show "共2件商品 共计:" and "¥59.80".
        yuanjia.setText("共"+cate.getOrder_info().getGoods_num()+"件商品 共计:");
        specifications.setText("¥"+cate.getOrder_info().getOrder_price());

        RecyclerView recyclerView = holder.getView(R.id.Recycler_Special);
        // A fresh goods adapter is built on every bind, and setNewData below replaces its contents
        // with this order's goods list, so the inner rows show only that order's goods.
        specialViewAdapter = new PaymentItemAdapter(R.layout.item_me_shop, mData);
        recyclerView.setAdapter(specialViewAdapter);
        // Nested scrolling is off so that scroll gestures move the outer list rather than this
        // inner one.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        specialViewAdapter.setNewData(cate.getGoods_list());
        specialViewAdapter.setEnableLoadMore(true);



    }


    /**
     * 取消订单, 成功后从列表中移除
     */
    public void getCancelPayment(String id, final PaymentBean.DataBean.OrderListBean order) {
        // The token is read from shared preferences under "token", and the reply arrives in this
        // Subscriber.
        UserNetWorks.getCancelPayment(SharedPreferencesUtils.getString("token", "String", ""), id, new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves the list untouched and only shows a network-error toast.
                e.printStackTrace();
                JUtils.Toast("网络错误");

            }

            @Override
            public void onNext(VerificationBean bean) {
                // Any status other than "1", "2" or "3" is ignored with no message.
                if (bean.getStatus().equals("1")) {
                    JUtils.Toast(bean.getMessage());
                    // The order is removed by object, not by position, so the right order goes
                    // even after earlier removals. notifyDataSetChanged then rebinds every row,
                    // since no position is known.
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
