/*
 * Address list screen built like AddressActivity but backed by AddressListAdapter, while reusing
 * the activity_address layout and its title and recyclerView ids. The title's left button closes
 * the screen, and its right text opens AddAddressActivity. getAddress loads the user's addresses
 * with the stored token in init and again in every onResume, so new entries show up on return.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.AddressListAdapter;
import com.seltavan.trinity.date.bean.AddressListBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Initial empty list given to the adapter; each successful load swaps in the server's list
     * through setNewData.
     */
    List<AddressListBean.DataBean> mData = new ArrayList<>();
    AddressListAdapter addressAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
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

        title.getRight_tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddressListActivity.this, AddAddressActivity.class));
            }
        });

        addressAdapter = new AddressListAdapter(R.layout.adapter_address, mData);
        recyclerView.setAdapter(addressAdapter);
        // With nested scrolling off, the list moves with any parent scroll view rather than
        // scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getAddress();
    }

    @Override
    protected void setData() {

    }

    /**
     * The reload runs asynchronously, so notifyDataSetChanged here redraws the old data and the
     * new rows appear once onNext delivers them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddress();
        addressAdapter.notifyDataSetChanged();
    }

    public void getAddress() {
        String token = SharedPreferencesUtils.getString("token", "String", "");
        UserNetWorks.getAddress(token, new Subscriber<AddressListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(AddressListBean bean) {
                // Only status "1" replaces the rows; other statuses keep the current list, and
                // errors just show a toast.
                if (bean.getStatus().equals("1")) {
                    addressAdapter.setNewData(bean.getData());
                    addressAdapter.setEnableLoadMore(true);
                }
            }
        });
    }
}
