/*
 * Shows the goods of the order named by the "order_id" intent extra as a checkable list, and
 * passes the chosen goods ids on to RefundActivity. init binds views, builds the adapter over
 * mData and requests the goods list; onNext refills mData in place so the adapter keeps the same
 * list object. Item taps and the title's right text both edit two pieces of shared state together:
 * list of chosen ids, and each bean's Is_Chock flag ("2" chosen, "1" not). TextInt records whether
 * the right text will select all or clear all. Text_OK sends the order id and the ids as one
 * string, then finishes.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.RefundListAdapter;
import com.seltavan.trinity.date.bean.RefundListBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class RefundListActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Recycler_Collect)
    RecyclerView RecyclerCollect;
    @BindView(R.id.Text_OK)
    TextView TextOK;
    /**
     * Shared by this activity and the adapter. It is only cleared and refilled, never replaced, so
     * edits here show in the list after a notify.
     */
    List<RefundListBean.DataBean.OrderGoodsListBean> mData = new ArrayList<>();
    RefundListAdapter specialViewAdapter;
    Intent intent;
    /**
     * Ids of the chosen goods, in the order they were picked; onViewClicked sends them on as text.
     */
    List<String> list;
    /**
     * 1 means the next press of the title's right text selects every item; 2 means it clears them.
     * Item taps also set it.
     */
    int TextInt = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_refundlist;
    }


    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        list = new ArrayList<>();
        intent = getIntent();
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        specialViewAdapter = new RefundListAdapter(R.layout.item_refundlist, mData);
        RecyclerCollect.setAdapter(specialViewAdapter);
        RecyclerCollect.setNestedScrollingEnabled(false);
        RecyclerCollect.setLayoutManager(new LinearLayoutManager(this));
        specialViewAdapter.setOnItemClickListener(new RefundListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, BaseViewHolder holder, int pos) {
                final CheckBox checkBox = holder.getView(R.id.Check_Choice);
                checkBox.setChecked(checkBox.isChecked());
                // The CheckBox state picks the branch. Checking adds the id and flags the bean
                // "2". Once list holds as many ids as mData (for example 3 of 3), TextInt becomes
                // 2, so the right text next clears all.
                if (checkBox.isChecked()) {
                    list.add(mData.get(pos).getGoods_id());
                    mData.get(pos).setIs_Chock("2");
                    if (list.size() == mData.size()) {
                        TextInt = 2;
                    }
                } else {
                    // Any unchecked item means not all are chosen, so the right text goes back to
                    // selecting all.
                    TextInt = 1;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(mData.get(pos).getGoods_id())) {
                            list.remove(i);
                        }
                    }
                    mData.get(pos).setIs_Chock("1");
                }
            }
        });
        title.getRight_tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextInt == 1) {
                    TextInt = 2;
                    // Clearing first keeps an id from being listed twice when some items were
                    // already chosen by hand.
                    list.clear();
                    for (RefundListBean.DataBean.OrderGoodsListBean bean : mData) {
                        list.add(bean.getGoods_id());
                        bean.setIs_Chock("2");
                    }

                } else {
                    list.clear();
                    for (RefundListBean.DataBean.OrderGoodsListBean bean : mData) {
                        bean.setIs_Chock("1");
                    }
                    TextInt = 1;
                }
                // Rebinds every row so the check boxes follow the Is_Chock flags just changed.
                specialViewAdapter.notifyDataSetChanged();

            }
        });
        getRefundList();
    }

    @Override
    protected void setData() {

    }

    @OnClick(R.id.Text_OK)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_OK:
                Intent intent = new Intent(RefundListActivity.this, RefundActivity.class);
                intent.putExtra("order_id", this.intent.getStringExtra("order_id"));
                // ArrayList.toString sends the ids as one string. For example, ids "12" and "15"
                // become "[12, 15]", and an empty selection sends "[]".
                intent.putExtra("refundList", list.toString());
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so going back from
                // RefundActivity skips it.
                finish();
                break;
        }
    }

    public void getRefundList() {
        // The token comes from shared preferences, with "" as the default; the order id is the one
        // this screen was opened with.
        UserNetWorks.getRefundList(SharedPreferencesUtils.getString("token", "String", ""), intent.getStringExtra("order_id"), new Subscriber<RefundListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(RefundListBean bean) {
                // Status "1" replaces the rows, "2" shows the server message and "3" calls App's
                // exitApp. Any other status changes nothing.
                if (bean.getStatus().equals("1")) {
                    mData.clear();
                    mData.addAll(bean.getData().getOrder_goods_list());
                    // setNewData is given mData itself, so the adapter and this activity keep
                    // sharing one list.
                    specialViewAdapter.setNewData(mData);
                    specialViewAdapter.setEnableLoadMore(true);
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }
}
