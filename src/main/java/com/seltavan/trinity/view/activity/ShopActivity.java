/*
 * Shows a paged list of goods fetched from the server, filtered by category ids from the launching
 * Intent and optionally sorted by sales or price. init binds the views, reads the Intent, wires
 * pull-to-refresh and load-more, and then requests the first page. getShopList appends each
 * successful page to mData, refreshes the adapter and records the server's total item count in
 * StrTotal. page_start, type_id, sales_sort and price_sort are shared state that every request
 * reads, so each handler that changes the filter or the sort first resets page_start to "0" and
 * clears mData. A category picked in the popup arrives through onEventMainThread with event code
 * 2.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.PopupNoteLibraryRecycleViewAdapter;
import com.seltavan.trinity.adapter.ShopAdapter;
import com.seltavan.trinity.date.bean.ShopListBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ShopActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Recycler_Details)
    RecyclerView RecyclerDetails;
    /**
     * Built over mData, and each response hands the same list object back through setNewData.
     */
    ShopAdapter specialViewAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.Text_One_Lower)
    TextView TextOneLower;
    @BindView(R.id.Image_One_Lower)
    ImageView ImageOneLower;
    @BindView(R.id.Text_Sales)
    TextView TextSales;
    @BindView(R.id.Image_Sales)
    ImageView ImageSales;
    @BindView(R.id.Text_Price)
    TextView TextPrice;
    @BindView(R.id.Image_Price)
    ImageView ImagePrice;
    private PopupWindow popupWindow;
    /**
     * Bound to the main looper so the delayed refresh and load-more runnables run on the UI thread
     * and can touch views and mData.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Goods accumulated across pages; it is cleared before any request that should start again
     * from offset 0.
     */
    List<ShopListBean.DataBean.GoodsListBean> mData = new ArrayList<>();
    /**
     * Categories offered in the popup, replaced by the sort_type_list of every successful
     * response; onEventMainThread indexes into it with the position picked in the popup.
     */
    List<ShopListBean.DataBean.SortTypeListBean> materialsList = new ArrayList<>();
    /**
     * page_start is the item offset kept as a string and stepped by ten; each sort field is "",
     * "desc" or "asc", and a sort click leaves at most one of them non-empty.
     */
    String page_start = "0", sales_sort = "", price_sort = "";
    /**
     * Total item count from the last successful response; it stays 0 before that, so load-more
     * only shows the toast.
     */
    int StrTotal = 0;
    Intent intent;
    String type_id;
    /**
     * True when the Intent carries no "two_type_id" extra, false otherwise.
     */
    boolean Choice = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_shop;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        intent = getIntent();
        title.getCenter_tv().setText(intent.getStringExtra("name"));
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        specialViewAdapter = new ShopAdapter(R.layout.item_shop, mData);
        RecyclerDetails.setAdapter(specialViewAdapter);
        RecyclerDetails.setNestedScrollingEnabled(false);
        RecyclerDetails.setLayoutManager(new LinearLayoutManager(this));
        // Without a "two_type_id" extra, type_id is empty and the first request is not narrowed to
        // a second-level category.
        if (intent.getStringExtra("two_type_id") == null) {
            Choice = true;
            type_id = "";
        } else {
            Choice = false;
            type_id = intent.getStringExtra("two_type_id");
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // After a 2000 ms delay the offset is reset and the list cleared so the first page
                // replaces the list instead of being appended; finishRefresh runs as soon as the
                // request starts, not when its response arrives.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page_start = "0";
                        mData.clear();
                        getShopList(page_start, type_id, sales_sort, price_sort);
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pages hold ten items; only load more while the server reports more
                        if (StrTotal > Integer.valueOf(page_start) + 10) {
                            // Example with StrTotal 25: offset 0 becomes 10 because 25 > 10, then
                            // 20 because 25 > 20, then 25 > 30 fails and the toast is shown.
                            page_start = String.valueOf(Integer.valueOf(page_start) + 10);
                            getShopList(page_start, type_id, sales_sort, price_sort);
                        } else {
                            // Shown when no further page exists; the offset is left unchanged.
                            JUtils.Toast("\u6682\u65e0\u66f4\u591a\u5546\u54c1");
                        }
                        refreshlayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
        smartRefreshLayout.setEnableLoadMore(true);
        // The first page uses offset "0" directly, matching the initial page_start.
        getShopList("0", type_id, sales_sort, price_sort);
    }

    @Override
    protected void setData() {

    }
    /**
     * The category header opens the popup; the sales and price headers each switch the sort to
     * their own column and cycle its order.
     */
    @OnClick({R.id.Text_One_Lower, R.id.Text_Price, R.id.Text_Sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_One_Lower:
                showPopupWindow(view, materialsList, R.layout.popup_notelibrary);
                break;
            case R.id.Text_Sales:
                // The price icon is reset and price_sort cleared so only the sales sort applies;
                // sales_sort goes from none to "desc" and then alternates between "asc" and
                // "desc".
                mData.clear();
                page_start = "0";
                Glide.with(this).load(R.mipmap.image_twe_whole).into(ImagePrice);
                if (sales_sort == "") {
                    sales_sort = "desc";
                    price_sort = "";
                    Glide.with(this).load(R.mipmap.image_twe_upper).into(ImageSales);
                    getShopList(page_start, type_id, sales_sort, price_sort);
                } else if (sales_sort.equals("desc")) {
                    sales_sort = "asc";
                    price_sort = "";
                    Glide.with(this).load(R.mipmap.image_twe_lower).into(ImageSales);
                    getShopList(page_start, type_id, sales_sort, price_sort);
                } else if (sales_sort.equals("asc")) {
                    sales_sort = "desc";
                    price_sort = "";
                    Glide.with(this).load(R.mipmap.image_twe_upper).into(ImageSales);
                    getShopList(page_start, type_id, sales_sort, price_sort);
                }
                break;
            case R.id.Text_Price:
                // Mirror of the sales case: the sales icon and sales_sort are reset, and
                // price_sort goes from none to "desc" and then alternates between "asc" and
                // "desc".
                mData.clear();
                page_start = "0";
                Glide.with(this).load(R.mipmap.image_twe_whole).into(ImageSales);
                if (price_sort == "") {
                    price_sort = "desc";
                    sales_sort = "";
                    Glide.with(this).load(R.mipmap.image_twe_upper).into(ImagePrice);
                    getShopList(page_start, type_id, sales_sort, price_sort);
                } else if (price_sort.equals("desc")) {
                    price_sort = "asc";
                    sales_sort = "";
                    Glide.with(this).load(R.mipmap.image_twe_lower).into(ImagePrice);
                    getShopList(page_start, type_id, sales_sort, price_sort);
                } else if (price_sort.equals("asc")) {
                    price_sort = "desc";
                    sales_sort = "";
                    Glide.with(this).load(R.mipmap.image_twe_upper).into(ImagePrice);
                    getShopList(page_start, type_id, sales_sort, price_sort);

                }
                break;
        }
    }
    /**
     * Fills a full-screen popup with a three-column grid of the given categories and opens it
     * below the view v; the parameter mData here is the category list, not the goods field.
     */
    public void showPopupWindow(View v, List<ShopListBean.DataBean.SortTypeListBean> mData, int onitemResource) {
        View contentView = LayoutInflater.from(this).inflate(onitemResource, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycleViewNotelibraryDiaglo);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new PopupNoteLibraryRecycleViewAdapter(this, mData));
        //PopupWindow
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.color_80000000));
        // Touches outside the popup's content can dismiss it.
        popupWindow.setOutsideTouchable(true);
        showAsDropDown(popupWindow, v, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onEventMainThread(int what, Bundle data) {
        super.onEventMainThread(what);
        switch (what) {
            // a category was picked in the popup
            case 2:
                popupWindow.dismiss();
                type_id = materialsList.get(data.getInt("type")).getTwo_type_id();
                TextOneLower.setText(materialsList.get(data.getInt("type")).getType_name());
                page_start = "0";
                mData.clear();
                getShopList("0", type_id, sales_sort, price_sort);
                break;
        }
    }

    /**
     * From API 24 on, the popup height is set to the space between the anchor's visible bottom and
     * the bottom of the display before showing it. For example, a 1920 px display and an anchor
     * bottom of 400 give a height of 1520.
     */
    public static void showAsDropDown(PopupWindow mPopupWindow, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        } else {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }
    /**
     * Requests one page of ten items using the "is_type" and "one_type_id" extras plus the given
     * offset, second-level category and sort, and handles the reply in the subscriber below.
     */
    public void getShopList(String page, String type_id, String sales_sort, String price_sort) {
        UserNetWorks.getShopList(intent.getStringExtra("is_type"), page, "10", intent.getStringExtra("one_type_id"), type_id, sales_sort, price_sort, new Subscriber<ShopListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("\u7f51\u7edc\u9519\u8bef");
            }

            @Override
            public void onNext(ShopListBean shopListBean) {
                // Status "1" counts as success. The categories are replaced, the goods appended to
                // any earlier pages, and the total stored.
                if (shopListBean.getStatus().equals("1")) {
                    materialsList.clear();
                    materialsList.addAll(shopListBean.getData().getSort_type_list());
                    mData.addAll(shopListBean.getData().getGoods_list());
                    specialViewAdapter.setNewData(mData);
                    specialViewAdapter.setEnableLoadMore(true);
                    specialViewAdapter.notifyDataSetChanged();
                    // Integer.valueOf throws NumberFormatException if sum_data_num is not a
                    // decimal integer.
                    StrTotal = Integer.valueOf(shopListBean.getData().getPage().getSum_data_num());
                } else {
                    // For any other status the adapter is re-shown with the existing data and the
                    // server message is toasted.
                    specialViewAdapter.setNewData(mData);
                    specialViewAdapter.setEnableLoadMore(true);
                    specialViewAdapter.notifyDataSetChanged();
                    JUtils.Toast(shopListBean.getMessage());
                }
            }
        });
    }
}
