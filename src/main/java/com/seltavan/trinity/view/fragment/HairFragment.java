/*
 * Shows orders waiting to be shipped. init binds the recycler view, attaches a StateAdapter with a
 * fixed waiting-for-shipment label, then calls getShopList, which sends the saved token with the
 * request code "2" to getState. Status "1" passes the order list to the adapter, "3" exits the
 * app, and request errors show a network-error toast.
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
import com.seltavan.trinity.adapter.StateAdapter;
import com.seltavan.trinity.date.bean.StateBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HairFragment extends BaseFragment {


    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    StateAdapter specialViewAdapter;
    Unbinder unbinder;
    List<StateBean.DataBean.OrderListBean> mData = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void init(View view) {
        // Binding fills RecyclerDetails; the setup lines below depend on it already being set.
        ButterKnife.bind(this, view);

        // The label "正在等待发货" (waiting for shipment) is passed to the adapter; the rows start from
        // the empty mData list.
        specialViewAdapter = new StateAdapter(R.layout.adapter_state, mData, "正在等待发货");
        RecyclerDetails.setAdapter(specialViewAdapter);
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

        // An empty string is used when no token has been saved.
        String token = SharedPreferencesUtils.getString("token", "String", "");
        UserNetWorks.getState(token, "2", new Subscriber<StateBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                JUtils.Toast("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onNext(StateBean state) {

                // Status "1" passes getOrder_list to setNewData and enables load-more; "2" does
                // nothing; "3" calls App.exitApp; other values are ignored.
                if (state.getStatus().equals("1")) {
                    specialViewAdapter.setNewData(state.getData().getOrder_list());
                    specialViewAdapter.setEnableLoadMore(true);
                } else if (state.getStatus().equals("2")) {
                } else if (state.getStatus().equals("3")) {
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
