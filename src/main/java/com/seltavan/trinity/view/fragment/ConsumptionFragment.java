/*
 * Lists score entries. init binds the recycler view, attaches a ProfitAdapter over mData and calls
 * getProfitList, which sends the saved token with the request code "2" to the profit endpoint. On
 * status "1" the score list goes to the adapter, on "3" the app exits, and a failed request shows
 * a network-error toast.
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

public class ConsumptionFragment extends BaseFragment {

    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    ProfitAdapter specialViewAdapter;
    List<ProfitBean.DataBean.ScoreListBean> mData = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void init(View view) {
        // Must run before RecyclerDetails is used below, since binding is what assigns that field.
        ButterKnife.bind(this, view);

        // Unlike the order lists, this adapter takes no label; it starts on the empty mData list.
        specialViewAdapter = new ProfitAdapter(R.layout.adapter_profit, mData);
        RecyclerDetails.setAdapter(specialViewAdapter);
        RecyclerDetails.setNestedScrollingEnabled(false);
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));

        getProfitList();
    }

    @Override
    protected void setData(View view) {

    }

    @Override
    public void onClick(View view) {

    }

    public void getProfitList() {

        // An empty string stands in when no token has been saved.
        String token = SharedPreferencesUtils.getString("token", "String", "");

        UserNetWorks.getProfitList(token, "2", new Subscriber<ProfitBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The toast is the user-facing message; the stack trace only goes to the log.
                JUtils.Toast("网络错误");
                e.printStackTrace();
            }

            @Override
            public void onNext(ProfitBean profit) {


                // Status "1" passes getScore_list to setNewData and enables load-more; "2" does
                // nothing; "3" calls App.exitApp; any other value is ignored.
                if (profit.getStatus().equals("1")) {

                    specialViewAdapter.setNewData(profit.getData().getScore_list());
                    specialViewAdapter.setEnableLoadMore(true);
                } else if (profit.getStatus().equals("2")) {
                } else if (profit.getStatus().equals("3")) {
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
