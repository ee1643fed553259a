/*
 * Fetches coupons with the request code "3" from getNotUsedList and shows them through a
 * NotUsedAdapter that uses the adapter_alreadyused row layout. init binds the view, sets up the
 * adapter over mData, then starts the request. A status of "1" with a coupon list fills the
 * adapter, and "3" shuts the app down.
 */
package com.seltavan.trinity.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ExpiredFragment extends BaseFragment {


    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    NotUsedAdapter specialViewAdapter;
    List<NotUsedBean.DataBean.CouponListBean> mData = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void init(View view) {
        // RecyclerDetails stays null until this binding runs, so it must come before the adapter
        // setup.
        ButterKnife.bind(this, view);

        // The adapter starts on the empty mData list and receives no label.
        specialViewAdapter = new NotUsedAdapter(R.layout.adapter_alreadyused, mData);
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

        // An empty string is used as the token when none is saved.
        String token = SharedPreferencesUtils.getString("token", "String", "");

        UserNetWorks.getNotUsedList(token, "3", new Subscriber<NotUsedBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors here are only printed; no toast is shown.
                e.printStackTrace();
            }

            @Override
            public void onNext(NotUsedBean notUsed) {


                if (notUsed.getStatus().equals("1")) {
                    // Only a non-null coupon list reaches the adapter, so a null list keeps
                    // whatever rows are already shown. Load-more is enabled only in that case.
                    if (notUsed.getData().getCoupon_list() != null) {
                        specialViewAdapter.setNewData(notUsed.getData().getCoupon_list());
                        specialViewAdapter.setEnableLoadMore(true);
                    }
                } else if (notUsed.getStatus().equals("2")) {
                } else if (notUsed.getStatus().equals("3")) {
                    // Status "3" closes the app through App.exitApp; status "2" and unknown values
                    // change nothing.
                    App.getInstance().exitApp();

                }
            }
        });
    }

}
