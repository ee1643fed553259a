/*
 * Shows the subcategories of a category that the launching intent passes as "name" and "id". init
 * sets the title from the name and then requests the list for that id through UserNetWorks. On
 * status "1", the response is laid out as grid pages in a MyViewPager, and the pager's setMultiple
 * receives a row count. Any other status shows the server message as a toast. Tapping a grid item
 * opens ShopActivity with that item's type name, type flag and type id.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.ClassificationAdapter;
import com.seltavan.trinity.adapter.ViewPagerAdapter;
import com.seltavan.trinity.date.bean.ClassificationViewBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.MyViewPager;
import com.seltavan.trinity.view.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ClassificationActivity extends BaseActivity {
    Intent intent;
    LayoutInflater inflater;
    List<View> mPagerList;
    /**
     * Items per page and the current page; together they turn a grid position into an index in the
     * full list.
     */
    int pageSize = 0;
    int curIndex = 0;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @Override
    protected int getLayout() {
        return R.layout.activity_classification;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        intent = getIntent();
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Concatenating with an empty string turns a missing extra into the text "null".
        title.getCenter_tv().setText("" + intent.getStringExtra("name"));
        inflater = LayoutInflater.from(this);
        mPagerList = new ArrayList<View>();
        getClassificationView();
    }

    @Override
    protected void setData() {

    }


    public void getClassificationView() {
        UserNetWorks.getClassificationView(intent.getStringExtra("id"), new Subscriber<ClassificationViewBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(final ClassificationViewBean classificationViewBean) {
                if (classificationViewBean.getStatus().equals("1")) {
                    if (classificationViewBean.getData().size() > 3) {
                        // One row per started three items: 7 items give 3 rows, 6 give 2. Three
                        // or fewer items give 1.
                        viewpager.setMultiple((int) Math.ceil(classificationViewBean.getData().size() / 3.0));
                    } else {
                        viewpager.setMultiple(1);
                    }
                    pageSize = classificationViewBean.getData().size();
                    // Because pageSize equals the item count, this runs once for a non-empty list:
                    // 7 items give ceil(7/7) = 1 grid holding all of them. For an empty list,
                    // 0.0/0 is NaN, which casts to 0, so no page is added.
                    for (int i = 0; i < (int) Math.ceil(classificationViewBean.getData().size() * 1.0 / pageSize); i++) {
                        final GridView view = (GridView) inflater.inflate(R.layout.gridview_classification, null);
                        view.setAdapter(new ClassificationAdapter(ClassificationActivity.this, classificationViewBean.getData(), i, pageSize));
                        mPagerList.add(view);
                        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // curIndex is never assigned in this class, so index is position
                                // plus 0; tapping the fourth cell gives index 3.
                                int index = position + curIndex * pageSize;
                                Intent intent = new Intent(ClassificationActivity.this, ShopActivity.class);
                                intent.putExtra("name", classificationViewBean.getData().get(index).getType_name());
                                intent.putExtra("is_type", classificationViewBean.getData().get(index).getIs_type());
                                intent.putExtra("one_type_id", classificationViewBean.getData().get(index).getType_id());
                                startActivity(intent);
                            }
                        });
                    }
                    // The pager adapter is set once, after every page has been added to
                    // mPagerList.
                    viewpager.setAdapter(new ViewPagerAdapter(mPagerList));
                } else {
                    JUtils.Toast(classificationViewBean.getMessage());
                }
            }
        });
    }
}
