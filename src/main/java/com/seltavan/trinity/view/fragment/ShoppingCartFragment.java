/*
 * Shows the cart rows, lets the user tick rows, keeps a running total, and starts checkout or
 * deletion for the ticked rows. Three pieces of state move together. mData holds the rows, each
 * row's Is_Chock flag ("2" ticked, "1" not) decides whether it counts in the total, and list holds
 * the car_id of each ticked row, sent in its toString form to the delete request and to
 * ShoppingCartActivity. Row clicks, row removal and the select-all box each rebuild the total from
 * the flags. getShoppingCart reloads rows and resets list and the total, and onResume resets
 * ticks, total and select-all each time.
 */
package com.seltavan.trinity.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.ShoppingCartAdapter;
import com.seltavan.trinity.date.bean.ShoppingCartBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.activity.ShoppingCartActivity;
import com.seltavan.trinity.view.base.BaseFragment;
import com.seltavan.trinity.view.view.TitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 我购物车界面
 */
public class ShoppingCartFragment extends BaseFragment {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The select-all box; the row-click listener declares a local with the same name, so it
     * reaches this field as ShoppingCartFragment.this.CheckChoice.
     */
    @BindView(R.id.Check_Choice)
    public CheckBox CheckChoice;
    @BindView(R.id.Text_Money)
    TextView TextMoney;
    @BindView(R.id.Text_Purchase)
    TextView TextPurchase;

    ShoppingCartAdapter specialViewAdapter;
    /**
     * Cart rows shown by the adapter; getShoppingCart refills this same list in place, then passes
     * it to setNewData.
     */
    List<ShoppingCartBean.DataBean.CarListBean> mData = new ArrayList<>();

    /**
     * car_id values of ticked rows, in tick order. It is emptied on each successful or empty
     * reload and on resume. Its toString form, for example "[12, 15]", is what gets sent.
     */
    List<String> list;

    @Override
    protected int getRes() {
        return R.layout.fragment_shoppingcart;
    }

    @Override
    protected void setData(View view) {

    }

    @Override
    protected void init(View view) {
        ButterKnife.bind(this, view);
        //产品配置适配器
        specialViewAdapter = new ShoppingCartAdapter(R.layout.item_shoppingcart, mData);
        recyclerView.setAdapter(specialViewAdapter);
        //取消NestedScrollView滑动时RecyclerView一起滑了
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cart is fetched only when the stored login flag is true; otherwise the rows stay
        // empty.
        if (SharedPreferencesUtils.getBoolean("login", "boolean", false)) {
            getShoppingCart();
        }
        title.getRight_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing the toString with "[]" works as an emptiness test for the ArrayList.
                if (list.toString().equals("[]")) {
                    JUtils.Toast("请选择要删除的商品");
                } else {
                    selectDialog();
                }
            }
        });
        list = new ArrayList<>();
        //商品勾选监听，重新计算选中商品的总价
        specialViewAdapter.setOnItemClickListener(new ShoppingCartAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, BaseViewHolder helper, int position) {
                CheckBox CheckChoice = helper.getView(R.id.Check_Choice);
                CheckChoice.setChecked(CheckChoice.isChecked());
                double sum = 0;
                // Branches on the row checkbox's state after the click: ticking adds the row's
                // car_id and marks the row "2".
                if (CheckChoice.isChecked()) {
                    list.add(mData.get(position).getCar_id());
                    mData.get(position).setIs_Chock("2");
                    // Ticking the last unticked row also ticks select-all; for example, 3 ids in
                    // list against 3 rows.
                    if (list.size() == mData.size()) {
                        ShoppingCartFragment.this.CheckChoice.setChecked(true);
                    }
                } else {
                    // Unticking any row unticks select-all and drops that row's car_id from list.
                    ShoppingCartFragment.this.CheckChoice.setChecked(false);
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(mData.get(position).getCar_id())) {
                            list.remove(i);
                        }
                    }
                    mData.get(position).setIs_Chock("1");
                }
                // Rebuilds the total over all rows instead of adjusting by one row. A ticked row
                // adds goods_num times goods_discount_price when is_discount is "1", and times
                // goods_price otherwise. For example, 2 × 9.90 at the discount price plus 1 × 5 at
                // full price gives 24.8.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getIs_Chock().equals("2")) {
                        //商品活动
                        if (mData.get(i).getIs_discount().equals("1")) {
                            sum = sum + Double.valueOf(mData.get(i).getGoods_num()) * Double.valueOf(mData.get(i).getGoods_discount_price());
                        } else {
                            sum = sum + Double.valueOf(mData.get(i).getGoods_num()) * Double.valueOf(mData.get(i).getGoods_price());
                        }

                    }
                }
                // The double goes through its string form into BigDecimal and is rounded half-up
                // to two places, so 24.8 shows as 24.80. The string route keeps the short decimal,
                // not the full binary value that new BigDecimal(double) would carry.
                BigDecimal bd = new BigDecimal(sum + "");
                TextMoney.setText("￥" + "" + bd.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            }
        });
        //设置删除商品监听
        specialViewAdapter.setOnItemRemoveListner(new ShoppingCartAdapter.OnItemRemoveListner() {
            @Override
            public void OnItemRemoveListner(View view, int position) {
                // Rebuilds the total from the Is_Chock flags of the rows in mData at the time of
                // the callback, with the same pricing rule as row clicks.
                double sum = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getIs_Chock().equals("2")) {
                        if (mData.get(i).getIs_discount().equals("1")) {
                            sum = sum + Double.valueOf(mData.get(i).getGoods_num()) * Double.valueOf(mData.get(i).getGoods_discount_price());
                        } else {
                            sum = sum + Double.valueOf(mData.get(i).getGoods_num()) * Double.valueOf(mData.get(i).getGoods_price());
                        }

                    }
                }
                BigDecimal bd = new BigDecimal(sum + "");
                TextMoney.setText("¥" + bd.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            }
        });
        //全选监听
        CheckChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first means ticking select-all refills list once per row instead of
                // appending duplicates.
                list.clear();
                double sum = 0;
                // The full cart total is computed whatever was ticked before, because select-all
                // ticks every row.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getIs_discount().equals("1")) {
                        sum = sum + Double.valueOf(mData.get(i).getGoods_num()) * Double.valueOf(mData.get(i).getGoods_discount_price());
                    } else {
                        sum = sum + Double.valueOf(mData.get(i).getGoods_num()) * Double.valueOf(mData.get(i).getGoods_price());
                    }
                }
                for (ShoppingCartBean.DataBean.CarListBean mDatum : mData) {
                    // The box's state after the click sets the direction. Ticked marks every row
                    // "2", collects every car_id and shows the full total. Unticked marks every
                    // row "1" and shows zero.
                    if (CheckChoice.isChecked()) {
                        list.add(mDatum.getCar_id());
                        BigDecimal bd = new BigDecimal(sum + "");
                        TextMoney.setText("¥" + bd.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                        mDatum.setIs_Chock("2");
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(mDatum.getCar_id())) {
                                list.remove(i);
                            }
                        }
                        TextMoney.setText("¥" + 0 + "元");
                        mDatum.setIs_Chock("1");
                    }
                }
                // Redraws all rows after their flags changed.
                specialViewAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.Text_Money, R.id.Text_Purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the total has no action.
            case R.id.Text_Money:
                break;
            case R.id.Text_Purchase:
                if (list.toString().equals("[]")) {
                    JUtils.Toast("请选择要购买的商品");
                } else {
                    Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
                    // The ids travel under the extra key "id" as list.toString, for example "[12,
                    // 15]".
                    intent.putExtra("id", list.toString());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 该接口为删除购物车商品
     */
    public void getDeleteShoppingCart() {
        // Sends the ticked car_ids in the same bracketed toString form. On status "1" the cart is
        // reloaded if logged in, which also clears list and the total.
        UserNetWorks.getDeleteShoppingCart(SharedPreferencesUtils.getString("token", "String", ""), "" + list.toString(), new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean verificationBean) {
                if (verificationBean.getStatus().equals("1")) {
                    JUtils.Toast(verificationBean.getMessage());
                    if (SharedPreferencesUtils.getBoolean("login", "boolean", false)) {
                        getShoppingCart();
                    }
                } else if (verificationBean.getStatus().equals("2")) {
                    JUtils.Toast(verificationBean.getMessage());
                } else if (verificationBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    /**
     * 该接口为购物车获取
     */
    public void getShoppingCart() {
        UserNetWorks.getShoppingCart(SharedPreferencesUtils.getString("token", "String", ""), new Subscriber<ShoppingCartBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");

            }

            @Override
            public void onNext(ShoppingCartBean shoppingCartBean) {
                // list is cleared with the rows because old ticks point at rows that were
                // replaced, and the total resets to zero to match.
                if (shoppingCartBean.getStatus().equals("1")) {
                    mData.clear();
                    list.clear();
                    mData.addAll(shoppingCartBean.getData().getCar_list());
                    specialViewAdapter.notifyDataSetChanged();
                    TextMoney.setText("¥0.00元");
                    specialViewAdapter.setNewData(mData);
                    specialViewAdapter.setEnableLoadMore(true);
                } else if (shoppingCartBean.getStatus().equals("2")) {
                    mData.clear();
                    list.clear();
                    specialViewAdapter.notifyDataSetChanged();
                    specialViewAdapter.setNewData(mData);
                    TextMoney.setText("¥0.00元");
                    specialViewAdapter.setEnableLoadMore(true);
                    specialViewAdapter.notifyDataSetChanged();
                    JUtils.Toast(shoppingCartBean.getMessage());
                } else if (shoppingCartBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    /**
     * 删除商品 选择弹窗
     */
    public void selectDialog() {
        //设置dialog的布局,默认布局在底部显示
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tips, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The dialog spans the screen width minus 16dp and sits 8dp above the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dp2px(getActivity(), 16f);
        layoutParams.bottomMargin = Utils.dp2px(getActivity(), 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//可以修改dialog的位置
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        bottomDialog.show();
        TextView Text_Number = contentView.findViewById(R.id.Text_Number);
        TextView Text_Sure = contentView.findViewById(R.id.Text_Sure);
        TextView Text_Cancel = contentView.findViewById(R.id.Text_Cancel);
        // The count shown is the number of ticked car_ids in list.
        Text_Number.setText("确认要删除这" + list.size() + "种商品吗？");
        Text_Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request is asynchronous, so the dialog closes without waiting for the
                // reply.
                getDeleteShoppingCart();
                bottomDialog.dismiss();
            }
        });
        Text_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume when logged in. Ticks, total and select-all are reset even
        // when not logged in, so the screen comes back with nothing ticked.
        if(SharedPreferencesUtils.getBoolean("login", "boolean", false)){
            getShoppingCart();
        }
        list.clear();
        TextMoney.setText("¥0.00元");
        CheckChoice.setChecked(false);
    }
}
