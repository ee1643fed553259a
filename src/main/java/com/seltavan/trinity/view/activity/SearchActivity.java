/*
 * Searches goods as the user types and shows the results in a list. Each text change sends the
 * whole current text to the server. The previous request's subscriber is unsubscribed first, so
 * only the newest request can fill the list, and onDestroy drops whatever is still pending. A
 * reply with status "1" replaces the adapter's data; any other status shows the server message.
 */
package com.seltavan.trinity.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.SearchAdapter;
import com.seltavan.trinity.date.bean.SearchBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Search)
    AutoCompleteTextView TextSearch;
    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;

    SearchAdapter specialViewAdapter;
    List<SearchBean.DataBean.GoodsListBean> mData = new ArrayList<>();
    /**
     * The latest search. A newer text or leaving the screen drops its reply.
     */
    Subscriber<SearchBean> search;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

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

        // mData starts empty and is handed to the adapter once; later results reach the adapter
        // through setNewData, not through this list.
        specialViewAdapter = new SearchAdapter(R.layout.item_shop, mData);
        RecyclerDetails.setAdapter(specialViewAdapter);
        RecyclerDetails.setNestedScrollingEnabled(false);
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(this));
        TextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs once per edit, including an edit that clears the box. Typing "abc" sends
                // three requests, and only the last can still update the list.
                getSearchList(TextSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setData() {

    }

    public void getSearchList(String keyword) {
        if (search != null) {
            // After unsubscribing, the old subscriber's onNext and onError no longer run, so a
            // slow earlier reply cannot overwrite newer results.
            search.unsubscribe();
        }
        // The field is assigned in the same expression that passes the subscriber, so a text
        // change during the request can find and cancel it.
        UserNetWorks.getSearchList(keyword, search = new Subscriber<SearchBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(SearchBean searchBean) {
                if (searchBean.getStatus().equals("1")) {
                    specialViewAdapter.setNewData(searchBean.getData().getGoods_list());
                    specialViewAdapter.setEnableLoadMore(true);
                } else {
                    JUtils.Toast(searchBean.getMessage());
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (search != null) {
            search.unsubscribe();
        }
    }
}
