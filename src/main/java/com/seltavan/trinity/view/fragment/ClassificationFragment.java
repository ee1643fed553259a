/*
 * Two-level category screen. A RecyclerView lists top categories and a MyViewPager shows the
 * selected category's items as grid pages. init loads the top list; on success the first row's
 * grid is fetched, and tapping a row fetches that row's grid and marks it selected. Each grid
 * response rebuilds the pages and sets a new ViewPagerAdapter. curIndex tracks the visible page so
 * that a grid tap maps to an item in the full list, which opens ShopActivity with that item's type
 * fields. Tapping Layout_Remarks opens SearchActivity.
 */
package com.seltavan.trinity.view.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.ClassificationGridAdapter;
import com.seltavan.trinity.adapter.ClassificationViewAdapter;
import com.seltavan.trinity.adapter.ViewPagerAdapter;
import com.seltavan.trinity.date.bean.ClassificationBean;
import com.seltavan.trinity.date.bean.ClassificationGridBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.view.activity.SearchActivity;
import com.seltavan.trinity.view.activity.ShopActivity;
import com.seltavan.trinity.view.base.BaseFragment;
import com.seltavan.trinity.view.view.MyViewPager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ClassificationFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ClassificationViewAdapter classificationViewAdapter;

    /**
     * Backs classificationViewAdapter; setNewData replaces its contents.
     */
    List<ClassificationBean.DataBean> mData =new ArrayList<>();
    LayoutInflater inflater;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.Layout_Remarks)
    AutoLinearLayout LayoutRemarks;
    @BindView(R.id.Image_New)
    ImageView ImageNew;
    /**
     * Items on each page of the grid: the page count, each page's adapter and the tap index use it.
     */
    int pageSize=10;

    /**
     * Page currently shown in viewpager, updated by onPageSelected, set back to 0 with each new
     * grid, and used to turn a grid tap into a position in the full list.
     */
    int curIndex=0;

    @Override
    protected int getRes() {
        return R.layout.fragment_classification;
    }

    @Override
    protected void init(View view) {
        ButterKnife.bind(this, view);
        // Used to inflate one GridView per grid page.
        inflater = LayoutInflater.from(getActivity());
        classificationViewAdapter = new ClassificationViewAdapter(R.layout.adapter_list_classification, mData);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classificationViewAdapter.setOnItemClickListener(new ClassificationViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i, View v) {
                // The grid is fetched for the tapped row's type id, then that row is marked
                // selected.
                getClassificationList(classificationViewAdapter.getItem(i).getType_id());
                classificationViewAdapter.setDefSelect(i);
            }
        });
        // Row 0 is marked before any data arrives, matching the first grid that is fetched once
        // the top list loads.
        classificationViewAdapter.setDefSelect(0);
        recyclerView.setAdapter(classificationViewAdapter);
        getClassificationList();

    }

    @Override
    protected void setData(View view) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The no-argument form loads the top category list; the String overload loads one category's
     * grid.
     */
    public  void getClassificationList(){
        UserNetWorks.getClassificationList(new Subscriber<ClassificationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(ClassificationBean classificationBean) {
                if(classificationBean.getStatus().equals("1")){
                    classificationViewAdapter.setNewData(classificationBean.getData());
                    classificationViewAdapter.setEnableLoadMore(true);
                    // Loads the grid for the first category straight away, so the pager is filled
                    // without a tap.
                    getClassificationList(classificationBean.getData().get(0).getType_id());


                }else{
                    // Any status other than "1" shows the server's message and leaves the list
                    // unchanged.
                    JUtils.Toast(classificationBean.getMessage());
                }
            }

        });
    }

    /**
     * Each call replaces all pager pages with those built from the response for typeId.
     */
    public  void getClassificationList(String typeId){
        UserNetWorks.getClassificationGrid(typeId,new Subscriber<ClassificationGridBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(ClassificationGridBean classificationGridBean) {
                if(classificationGridBean.getStatus().equals("1")){
                    viewpager.setVisibility(View.VISIBLE);
                    if(classificationGridBean.getData().size()>3){
                        // One row per started three items: 7 items give 3 rows, 6 give 2. Three
                        // or fewer items give 1.
                        viewpager.setMultiple((int)Math.ceil(classificationGridBean.getData().size()/3.0));
                          Log.e("ClassificationViewBean",""+classificationGridBean.getData().size()/3);
                    }else{
                        viewpager.setMultiple(1);
                    }
                    // One page per pageSize items: 12 items give 1.2, so two pages are built. With
                    // an empty list no page is built.
                    List<View> views = new ArrayList<View>();
                    for (int i = 0; i < classificationGridBean.getData().size()*1.0/pageSize; i++) {
                        GridView view = (GridView) inflater.inflate(
                                R.layout.gridview_classification, null);
                        // The pageSize passed here is the one the tap handler's index uses.
                        view.setAdapter(new ClassificationGridAdapter(getActivity(),classificationGridBean.getData(),i, pageSize));
                        views.add(view);
                         view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                             @Override
                             public void onItemClick(AdapterView<?> adapterView, View view, int i1, long l) {
                                 // Position within the page plus the pages before it: a tap at
                                 // position 3 on page 1 gives 3 + 1*10 = 13. This relies on
                                 // curIndex being the tapped page, which onPageSelected keeps true
                                 // for the visible page.
                                 int index=i1+curIndex*pageSize;;
                                 Intent intent =new Intent(getActivity(), ShopActivity.class);
                                 // ShopActivity receives the tapped item's name, is_type,
                                 // two_type_id and one_type_id.
                                 intent.putExtra("name",classificationGridBean.getData().get(index).getType_name());
                                 intent.putExtra("is_type",classificationGridBean.getData().get(index).getIs_type());
                                 intent.putExtra("two_type_id",classificationGridBean.getData().get(index).getTwo_type_id());
                                 intent.putExtra("one_type_id",classificationGridBean.getData().get(index).getOne_type_id());
                                 startActivity(intent);
                             }
                         });
                    }
                    // A new adapter and listener are set on every grid response, so pages from the
                    // previous category are dropped; the new adapter shows its first page.
                    viewpager.setAdapter(new ViewPagerAdapter(views));
                    curIndex=0;
                    // setOnPageChangeListener holds a single listener, so this replaces the one
                    // set by the previous grid.
                    viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                        }
                        @Override
                        public void onPageSelected(int i) {
                            curIndex=i;
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                }else{
                    // On failure the pager is hidden until a later grid request succeeds.
                    viewpager.setVisibility(View.GONE);
                    JUtils.Toast(classificationGridBean.getMessage());
                }
            }

        });
    }

    /**
     * Both Layout_Remarks and Image_New are routed here, but only Layout_Remarks opens
     * SearchActivity.
     */
    @OnClick({R.id.Layout_Remarks,R.id.Image_New})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.Layout_Remarks){
            startActivity(new Intent(getActivity(),SearchActivity.class));
        }
    }
}
