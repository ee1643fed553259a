/*
 * Shows the signed-in user's list of letters. init binds the views, attaches an InstationAdapter
 * to a vertically laid out RecyclerView and then fetches the list with the stored token. The
 * adapter and the reply handler share mData, which each reply changes in place. Status "1" fills
 * the list, "2" empties it and toasts the server message, "3" calls App.exitApp, and any other
 * status changes nothing.
 */
package com.seltavan.trinity.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.InstationAdapter;
import com.seltavan.trinity.date.bean.InstationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class InstationActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    InstationAdapter specialAdapter;
    /**
     * Backing list handed to the adapter when it is built and again through setNewData. It is
     * cleared and refilled rather than replaced.
     */
    List<InstationBean.DataBean.LetterListBean> mData = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_instation;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        specialAdapter = new InstationAdapter(R.layout.adapter_instation, mData);
        recyclerView.setAdapter(specialAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getInstation();
    }


    public void getInstation() {
        // The token is read from shared preferences with an empty default, so a missing token is
        // still sent, as an empty string.
        UserNetWorks.getInstation(SharedPreferencesUtils.getString("token", "String", ""), new Subscriber<InstationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(InstationBean instationBean) {
                if (instationBean.getStatus().equals("1")) {
                    // Cleared before addAll so repeated fetches replace the rows instead of
                    // appending duplicates.
                    mData.clear();
                    mData.addAll(instationBean.getData().getLetter_list());
                    specialAdapter.setNewData(mData);
                    specialAdapter.setEnableLoadMore(true);
                    specialAdapter.notifyDataSetChanged();
                } else if (instationBean.getStatus().equals("2")) {
                    mData.clear();
                    specialAdapter.setNewData(mData);
                    specialAdapter.setEnableLoadMore(true);
                    specialAdapter.notifyDataSetChanged();
                    JUtils.Toast(instationBean.getMessage());
                } else if (instationBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

}
