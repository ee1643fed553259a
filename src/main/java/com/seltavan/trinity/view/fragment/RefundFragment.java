/*
 * Binds a RecyclerView, attaches a RefundAdapter over an empty list with a fixed label string, and
 * requests the refund list using only the saved token. An RxJava Subscriber handles the reply.
 * Status "1" replaces the adapter data with refund_list. Status "3" calls App's exitApp, and
 * errors show a toast. init keeps the Unbinder so onDestroyView can release the bound view.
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
import com.seltavan.trinity.adapter.RefundAdapter;
import com.seltavan.trinity.date.bean.RefundBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 此页面为退款中和已退款状态
 */
public class RefundFragment extends BaseFragment {
    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    /**
     * Assigned in init and used in onDestroyView to release the RecyclerView binding.
     */
    Unbinder unbinder;

    RefundAdapter specialViewAdapter;
    List<RefundBean.DataBean.RefundListBean> mData = new ArrayList<>();

    @Override
    protected int getRes() {
        // Reuses the payment layout for its Recycler_Details list.
        return R.layout.fragment_payment;
    }

    @Override
    protected void setData(View view) {

    }

    @Override
    protected void init(View view) {
        unbinder = ButterKnife.bind(this, view);
        //产品配置适配器
        specialViewAdapter = new RefundAdapter(R.layout.adapter_refund, mData, "正在等待收货");
        RecyclerDetails.setAdapter(specialViewAdapter);
        //取消NestedScrollView滑动时RecyclerView一起滑了
        RecyclerDetails.setNestedScrollingEnabled(false);
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs after the adapter and layout manager are set, so the reply has somewhere to go.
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
     * 该接口为获取退款列表
     */
    public void getShopList() {
        // Unlike the payment and profit requests, this one takes no page argument, only the token,
        // which is empty when none is saved.
        UserNetWorks.getMeRefundList(SharedPreferencesUtils.getString("token", "String", ""), new Subscriber<RefundBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                JUtils.Toast("网络错误");
                e.printStackTrace();

            }

            @Override
            public void onNext(RefundBean refundBean) {
                // Statuses other than "1" and "3" change nothing on screen.
                if (refundBean.getStatus().equals("1")) {
                    specialViewAdapter.setNewData(refundBean.getData().getRefund_list());
                    specialViewAdapter.setEnableLoadMore(true);
                } else if (refundBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }


}
