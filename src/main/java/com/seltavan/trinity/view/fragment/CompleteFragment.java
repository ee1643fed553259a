/*
 * Shows a list of completed orders. init binds the recycler view, attaches a CompleteAdapter
 * backed by mData, then calls getShopList, which sends the saved token with the request code "4"
 * to the order endpoint. The response status decides the outcome: "1" hands the order list to the
 * adapter, "3" shuts the app down, and a failed request shows a network-error toast.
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
import com.seltavan.trinity.adapter.CompleteAdapter;
import com.seltavan.trinity.date.bean.CompleteBean;
import com.seltavan.trinity.date.bean.StateBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CompleteFragment extends BaseFragment {


    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    Unbinder unbinder;
    CompleteAdapter specialViewAdapter;
    List<StateBean.DataBean.OrderListBean> mData = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void init(View view) {
        // Binding has to come first because it fills RecyclerDetails from the inflated view;
        // without it the following setAdapter call would run on a null field.
        ButterKnife.bind(this, view);

        // The adapter starts on the empty mData list and gets the fixed label "订单完成" (order
        // completed) for its rows.
        specialViewAdapter = new CompleteAdapter(R.layout.adapter_complete, mData, "订单完成");
        RecyclerDetails.setAdapter(specialViewAdapter);
        // With nested scrolling off, this list does not take part in nested scrolling with a
        // parent.
        RecyclerDetails.setNestedScrollingEnabled(false);
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));

        getShopList();
    }

    @Override
    protected void setData(View view) {

    }

    @Override
    public void onClick(View view) {

    }

    public void getShopList() {

        // Falls back to an empty string when no token is saved; the request is still sent in that
        // case.
        String token = SharedPreferencesUtils.getString("token", "String", "");
        UserNetWorks.getComplete(token, "4", new Subscriber<CompleteBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                JUtils.Toast("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onNext(CompleteBean complete) {

                // Status "1" passes the server's order list to setNewData and enables load-more;
                // "2" leaves the list unchanged; "3" calls App.exitApp. Any other status is
                // ignored.
                if (complete.getStatus().equals("1")) {
                    specialViewAdapter.setNewData(complete.getData().getOrder_list());
                    specialViewAdapter.setEnableLoadMore(true);
                } else if (complete.getStatus().equals("2")) {
                } else if (complete.getStatus().equals("3")) {
                    App.getInstance().exitApp();

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
