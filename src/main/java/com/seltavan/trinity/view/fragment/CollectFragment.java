/*
 * Shows a list of orders through a CollectAdapter that is given a fixed label string. The list is
 * fetched from UserNetWorks.getCollect with the stored token and "3" in init and again on every
 * onResume, so the first appearance fetches twice. Status "1" replaces the adapter data with the
 * order list and "3" exits the app through App. Any other status, or a network error, leaves the
 * list as it is; errors also show a toast.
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
import com.seltavan.trinity.adapter.CollectAdapter;
import com.seltavan.trinity.date.bean.CollectBean;
import com.seltavan.trinity.date.bean.StateBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CollectFragment extends BaseFragment {

    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    CollectAdapter specialViewAdapter;

    /**
     * Starts empty; each successful response replaces the adapter's data.
     */
    List<StateBean.DataBean.OrderListBean> mData =new ArrayList<>();
    Unbinder unbinder;



    @Override
    protected int getRes() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void init(View view) {
        ButterKnife.bind(this, view);
        // The third argument is a fixed label string passed to every row the adapter builds.
        specialViewAdapter =new CollectAdapter(R.layout.adapter_collext,mData,"正在等待收货");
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

    public  void getShopList(){
        UserNetWorks.getCollect(SharedPreferencesUtils.getString("token", "String",""),"3",new Subscriber<CollectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                JUtils.Toast("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onNext(CollectBean collectBean) {
                if(collectBean.getStatus().equals("1")){
                    // Replaces the whole list, so repeated fetches do not add rows twice.
                    specialViewAdapter.setNewData(collectBean.getData().getOrder_list());
                    specialViewAdapter.setEnableLoadMore(true);
                }else  if(collectBean.getStatus().equals("2")){

                }else  if(collectBean.getStatus().equals("3")){
                    // Status "3" ends the app session through App.exitApp.
                    App.getInstance().exitApp();

                }
            }

        });
    }

    /**
     * Refetching here updates the list each time the fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        getShopList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
