/*
 * Lists the user's collected goods. init binds the views, wires the back button, and attaches a
 * CollectionAdapter over an initially empty list to a vertically stacked RecyclerView. It then
 * requests the collection using the stored token. The response replaces the adapter's data on
 * status "1", shows the server message on "2" and calls the app's exitApp on "3"; other statuses
 * are ignored. Network errors only print the stack trace and show a toast.
 */
package com.seltavan.trinity.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.CollectionAdapter;
import com.seltavan.trinity.date.bean.CollectionListBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    @BindView(R.id.title)
    TitleView title;
    CollectionAdapter specialViewAdapter;
    /**
     * Empty starting list handed to the adapter; later results replace it through setNewData
     * rather than being appended here.
     */
    List<CollectionListBean.DataBean.CollectGoodsListBean> mData = new ArrayList<>();

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        specialViewAdapter = new CollectionAdapter(R.layout.item_shop, mData);
        RecyclerDetails.setAdapter(specialViewAdapter);
        // With nested scrolling off, the list does not pass scroll deltas to an enclosing
        // nested-scrolling parent.
        RecyclerDetails.setNestedScrollingEnabled(false);
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(this));
        // Runs last, after the adapter exists, because onNext writes into specialViewAdapter.
        getCollectionList();
    }

    @Override
    protected int getLayout() {
        return R.layout.acticiyt_collection;
    }

    @Override
    protected void setData() {

    }

    public void getCollectionList() {
        UserNetWorks.getCollectionList(SharedPreferencesUtils.getString("token", "String", ""), new Subscriber<CollectionListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(CollectionListBean beans) {
                if (beans.getStatus().equals("1")) {
                    specialViewAdapter.setNewData(beans.getData().getCollect_goods_list());
                    specialViewAdapter.setEnableLoadMore(true);
                } else if (beans.getStatus().equals("2")) {
                    JUtils.Toast(beans.getMessage());
                } else if (beans.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }
}
