/*
 * Reuses PageGridAdapter's paging unchanged and only picks the label: each ClassificationGridBean
 * item shows its type_name, while its two type ids and is_type are not read here.
 */
package com.seltavan.trinity.adapter;

import android.content.Context;

import com.seltavan.trinity.date.bean.ClassificationGridBean;

import java.util.List;

/**
 * One GridView page of ClassificationGridBean's list (see PageGridAdapter).
 */
public class ClassificationGridAdapter extends PageGridAdapter<ClassificationGridBean.DataBean> {

    public ClassificationGridAdapter(Context context, List<ClassificationGridBean.DataBean> mDatas, int curIndex, int pageSize) {
        super(context, mDatas, curIndex, pageSize);
    }

    @Override
    protected String getName(ClassificationGridBean.DataBean item) {
        return item.getType_name();
    }
}
