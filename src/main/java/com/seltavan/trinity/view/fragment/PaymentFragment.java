/*
 * Binds a RecyclerView from the payment layout, attaches a PaymentAdapter over an empty list, and
 * at once requests page "1" of the payment order list with the token saved in shared preferences.
 * The reply comes to an RxJava Subscriber. Status "1" replaces the adapter data with the returned
 * order list. Status "3" calls App's exitApp, and a network error shows a toast. init stores the
 * Unbinder that onDestroyView uses to release the bound view.
 */
package com.seltavan.trinity.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.PaymentAdapter;
import com.seltavan.trinity.date.bean.PaymentBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 此页面为待付款状态
 */
public class PaymentFragment extends BaseFragment {
    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    /**
     * Set by init and used by onDestroyView to clear the bound RecyclerView.
     */
    Unbinder unbinder;

    PaymentAdapter specialViewAdapter;

    /**
     * Empty at first and handed to the adapter as its starting data.
     */
    List<PaymentBean.DataBean.OrderListBean> mData = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void setData(View view) {

    }

    @Override
    protected void init(View view) {
        unbinder = ButterKnife.bind(this, view);
        //产品配置适配器
        specialViewAdapter = new PaymentAdapter(R.layout.adapter_payment, mData, "等待付款");
        RecyclerDetails.setAdapter(specialViewAdapter);
        //取消NestedScrollView滑动时RecyclerView一起滑了
        RecyclerDetails.setNestedScrollingEnabled(false);
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs last, so the adapter and layout manager are already attached when the reply
        // arrives.
        getShopList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * 该接口为主页功能获取，待付款列表
     */
    public void getShopList() {
        // The token falls back to an empty string when none is stored, and "1" is passed as is.
        UserNetWorks.getPayment(SharedPreferencesUtils.getString("token", "String", ""), "1", new Subscriber<PaymentBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                JUtils.Toast("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onNext(PaymentBean paymentBean) {
                // Only statuses "1" and "3" act here; any other status leaves the list as it was.
                if (paymentBean.getStatus().equals("1")) {
                    specialViewAdapter.setNewData(paymentBean.getData().getOrder_list());
                    specialViewAdapter.setEnableLoadMore(true);
                } else if (paymentBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

}
