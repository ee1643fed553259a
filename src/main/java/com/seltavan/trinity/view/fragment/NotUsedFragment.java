/*
 * Lists coupons fetched from the server in a vertical RecyclerView. init binds the view, wraps the
 * initially empty mData list in a NotUsedAdapter, and calls getNotUsedList once. When a reply has
 * status "1" and a non-null coupon list, the adapter receives that list and load-more is enabled.
 * In this class, getNotUsedList is called only from init.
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

public class NotUsedFragment extends BaseFragment {
    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;


    NotUsedAdapter specialViewAdapter;

    /**
     * Empty until a reply arrives. The adapter is built on it, so the list shows nothing before
     * the first successful reply.
     */
    List<NotUsedBean.DataBean.CouponListBean> mData = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void init(View view) {
        ButterKnife.bind(this, view);
        specialViewAdapter = new NotUsedAdapter(R.layout.adapter_notused, mData);
        // The adapter is attached before the request starts, so a reply always finds it in place.
        RecyclerDetails.setAdapter(specialViewAdapter);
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

    public void getNotUsedList() {
        // Sends the stored token and a fixed "2" argument. An error only logs and shows a toast,
        // leaving the list as it was.
        UserNetWorks.getNotUsedList(SharedPreferencesUtils.getString("token", "String", ""), "2", new Subscriber<NotUsedBean>() {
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
                if (notUsedBean.getStatus().equals("1")) {
                    // A null coupon list leaves the current content as it is. Status "2" changes
                    // nothing on screen, an error shows a toast, and status "3" exits the app.
                    if (notUsedBean.getData().getCoupon_list() != null) {
                        specialViewAdapter.setNewData(notUsedBean.getData().getCoupon_list());
                        specialViewAdapter.setEnableLoadMore(true);
                    }
                } else if (notUsedBean.getStatus().equals("2")) {
                } else if (notUsedBean.getStatus().equals("3")) {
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
