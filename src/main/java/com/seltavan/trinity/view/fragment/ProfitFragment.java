/*
 * Binds a RecyclerView, attaches a ProfitAdapter over an empty list, and requests page "1" of the
 * score list with the token saved in shared preferences. An RxJava Subscriber handles the reply.
 * Status "1" replaces the adapter data with the returned score_list. Status "3" calls App's
 * exitApp, and a network error shows a toast. The binding object returned by ButterKnife.bind is
 * not kept.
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
import com.seltavan.trinity.adapter.ProfitAdapter;
import com.seltavan.trinity.date.bean.ProfitBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 此页面为收益列表
 */
public class ProfitFragment extends BaseFragment {
    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;

    ProfitAdapter specialViewAdapter;

    List<ProfitBean.DataBean.ScoreListBean> mData = new ArrayList<>();

    @Override
    protected int getRes() {
        // Reuses the payment layout, which supplies the Recycler_Details view bound above.
        return R.layout.fragment_payment;
    }

    @Override
    protected void setData(View view) {

    }

    @Override
    protected void init(View view) {
        ButterKnife.bind(this, view);
        // The adapter is created before the request so onNext always has an adapter to fill.
        specialViewAdapter = new ProfitAdapter(R.layout.adapter_profit, mData);
        RecyclerDetails.setAdapter(specialViewAdapter);
        //取消NestedScrollView滑动时RecyclerView一起滑了
        RecyclerDetails.setNestedScrollingEnabled(false);
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        getProfitList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 该接口为获取收益列表
     */
    public void getProfitList() {
        // The token falls back to an empty string when absent, and the literal "1" is passed with
        // it.
        UserNetWorks.getProfitList(SharedPreferencesUtils.getString("token", "String", ""), "1", new Subscriber<ProfitBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                JUtils.Toast("网络错误");
                e.printStackTrace();

            }

            @Override
            public void onNext(ProfitBean profitBean) {
                // Only statuses "1" and "3" act; any other status keeps the current rows.
                if (profitBean.getStatus().equals("1")) {
                    specialViewAdapter.setNewData(profitBean.getData().getScore_list());
                    specialViewAdapter.setEnableLoadMore(true);
                } else if (profitBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }


}
