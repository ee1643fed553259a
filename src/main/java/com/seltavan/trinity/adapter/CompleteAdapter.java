/*
 * Binds each completed order to a row showing its goods count and total, a nested list of its
 * goods, and three buttons. The evaluate button opens EvaluateActivity for the order. The refund
 * button sends a cancel request through getCancelComplete. The service button starts a chat
 * through KfStartHelper. The cancel reply's status string decides between showing a toast and
 * dropping the row, only showing a toast, or exiting the app. The helper and specialViewAdapter
 * fields are reassigned on every convert call, so they always refer to the most recently bound
 * row.
 */
package com.seltavan.trinity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.CompleteBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.news.KfStartHelper;
import com.seltavan.trinity.view.activity.EvaluateActivity;

import java.util.List;

import rx.Subscriber;

public class CompleteAdapter extends BaseQuickAdapter<CompleteBean.DataBean.OrderListBean, BaseViewHolder> {
    /**
     * specialViewAdapter holds the nested goods adapter created by the latest convert call.
     * statusText keeps whatever string the constructor was given.
     */
    CompleteItemAdapter specialViewAdapter;String statusText;
    public CompleteAdapter(int layoutResId, @Nullable List data,String statusText) {
        super(layoutResId, data);
        this.statusText=statusText;
    }
    KfStartHelper helper;
    @Override
    protected void convert(final BaseViewHolder holder, final CompleteBean.DataBean.OrderListBean item) {
        // Keeps this holder out of the recycle pool, so the nested adapter and listeners set below
        // stay tied to this row's own view.
        holder.setIsRecyclable(false);
        // The cast needs mContext to be an Activity; any other context throws ClassCastException
        // when a row is bound.
        helper =new KfStartHelper((Activity) mContext);
        TextView Text_yuanjia=holder.getView(R.id.Text_yuanjia);//总数量
        TextView Text_Specifications=holder.getView(R.id.Text_Specifications);//价钱
        TextView Text_Refund=holder.getView(R.id.Text_Refund);//退款
        TextView Text_Collect=holder.getView(R.id.Text_Collect);//评价
        Text_Collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent=new Intent(mContext, EvaluateActivity.class);
                intent.putExtra("order_id",item.getOrder_info().getOrder_id());
                // Only the first goods entry's id is sent, under the key "refundList". An order
                // with an empty goods list throws IndexOutOfBoundsException when this button is
                // tapped.
                intent.putExtra("refundList",item.getGoods_list().get(0).getGoods_id());
                mContext.startActivity(intent);
            }
        });
        Text_Refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order itself is handed on, so an earlier removal can't shift which row goes.
                getCancelComplete(item.getOrder_info().getOrder_id(),item);
            }
        });
        TextView Text_Update=holder.getView(R.id.Text_Update);//客服
        Text_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the helper field when it is tapped, so it uses the helper
                // from the latest bind. The stored name, or "" if none is stored, is passed for
                // both of the last two arguments.
                helper.initSdkChat("com.m7.imkf.KEFU_NEW_MSG","YOUR_KF_ACCESS_ID", SharedPreferencesUtils.getString("name","String",""),SharedPreferencesUtils.getString("name","String",""));
            }
        });
        // For example, a goods_num of 3 shows "共3件商品 共计:", and an order_price of 59.9 shows
        // "¥59.9" on the next line.
        Text_yuanjia.setText("共"+item.getOrder_info().getGoods_num()+"件商品 共计:");
        Text_Specifications.setText("¥"+item.getOrder_info().getOrder_price());
        RecyclerView recycler=holder.getView(R.id.Recycler_Special);
        // A new goods adapter is built on every bind. It starts with this adapter's own list, but
        // setNewData below replaces that list with the order's goods before the row is shown.
        specialViewAdapter=new CompleteItemAdapter(R.layout.item_me_shop, mData);
        recycler.setAdapter(specialViewAdapter);
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer list.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        specialViewAdapter.setNewData(item.getGoods_list());
        specialViewAdapter.setEnableLoadMore(true);
    }

    /**
     * Sends the stored token, or "" if none, with the order id. On success that order's row is
     * removed.
     */
    public void getCancelComplete(String order_id, final CompleteBean.DataBean.OrderListBean order){
        // The token is read from SharedPreferences when the request is made, so a token stored
        // after the list was built is still used.
        UserNetWorks.getCancelComplete(SharedPreferencesUtils.getString("token","String",""),
                order_id,
                new Subscriber<VerificationBean>() {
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
                        // Status "1" shows the server message and removes the order with
                        // List.remove(Object), which drops the first entry equal to it.
                        // notifyDataSetChanged then rebinds every row.
                        if (bean.getStatus().equals("1")){
                            JUtils.Toast(bean.getMessage());
                            mData.remove(order);
                            notifyDataSetChanged();
                        }else if (bean.getStatus().equals("2")){
                            // Status "2" only shows the message and leaves the list unchanged.
                            JUtils.Toast(bean.getMessage());
                        }else if (bean.getStatus().equals("3")){
                            // Status "3" exits the whole app. Any other status value does nothing.
                            App.getInstance().exitApp();
                        }
                    }
                });
    }
}
