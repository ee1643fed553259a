/*
 * Shows the user's saved addresses in a vertical RecyclerView backed by AddressAdapter, and its
 * title's right text opens AddAddressActivity. getAddress fetches the list with the stored token
 * and swaps it into the adapter when the status is "1". Because onResume fetches again, an address
 * added on the next screen appears when the user comes back.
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
import com.seltavan.trinity.adapter.AddressAdapter;
import com.seltavan.trinity.date.bean.AddressListBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starting list handed to the adapter; later loads replace it with setNewData instead of
     * adding to it.
     */
    List<AddressListBean.DataBean> mData = new ArrayList<>();
    AddressAdapter addressAdapter;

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
                startActivity(new Intent(AddressActivity.this,AddAddressActivity.class));
            }
        });

        addressAdapter = new AddressAdapter(R.layout.adapter_address,mData);
        recyclerView.setAdapter(addressAdapter);
        // Turning off nested scrolling lets the list scroll with an enclosing scroll container
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getAddress();
    }

    @Override
    protected void setData() {

    }

    /**
     * notifyDataSetChanged only redraws what the adapter already holds; the fresh list arrives
     * later, when the request's onNext calls setNewData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddress();
        addressAdapter.notifyDataSetChanged();
    }

    public void getAddress() {
        // An empty token is sent when none is stored, and the server's status then decides whether
        // anything is shown.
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
                // Any status other than "1" leaves the current list on screen unchanged, and a
                // network failure only shows a toast.
                if (bean.getStatus().equals("1")) {
                    addressAdapter.setNewData(bean.getData());
                    addressAdapter.setEnableLoadMore(true);
                }
            }
        });
    }
}
