/*
 * Shows a list of coupons. init binds the views, attaches a NotUsedAdapter over mData using
 * adapter_alreadyused rows, and fetches the list once. The request sends the stored token and "1"
 * to UserNetWorks.getNotUsedList. Status "1" with a coupon list replaces the adapter data, "3"
 * exits the app through App, and any other status leaves the list unchanged. Network errors show a
 * toast.
 */
package com.seltavan.trinity.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.NotUsedAdapter;
import com.seltavan.trinity.date.bean.NotUsedBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AlreadyUsedFragment extends BaseFragment {

    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    NotUsedAdapter specialViewAdapter;

    /**
     * Starts empty; setNewData replaces the adapter's data when a response arrives.
     */
    List<NotUsedBean.DataBean.CouponListBean> mData =new ArrayList<>();




    @Override
    protected int getRes() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void init(View view) {
        ButterKnife.bind(this, view);
        specialViewAdapter =new NotUsedAdapter(R.layout.adapter_alreadyused,mData);
        RecyclerDetails.setAdapter(specialViewAdapter);
        // Nested scrolling is off so the list scrolls with its parent.
        RecyclerDetails.setNestedScrollingEnabled(false);
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        getNotUsedList();
    }

    @Override
    protected void setData(View view) {

    }

    @Override
    public void onClick(View view) {

    }

    public  void getNotUsedList(){
        // The token is read from SharedPreferences with an empty default.
        UserNetWorks.getNotUsedList(SharedPreferencesUtils.getString("token", "String",""),"1",new Subscriber<NotUsedBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(NotUsedBean notUsedBean) {
                if(notUsedBean.getStatus().equals("1")){
                    // A null coupon list leaves the current rows in place.
                    if(notUsedBean.getData().getCoupon_list()!=null){
                        specialViewAdapter.setNewData(notUsedBean.getData().getCoupon_list());
                        specialViewAdapter.setEnableLoadMore(true);
                    }
                }else  if(notUsedBean.getStatus().equals("2")){

                }else  if(notUsedBean.getStatus().equals("3")){
                    // Status "3" ends the app session through App.exitApp.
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
