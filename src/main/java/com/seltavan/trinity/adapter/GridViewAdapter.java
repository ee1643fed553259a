/*
 * Adds only the label to PageGridAdapter's paging: each ClassificationBean item is shown by its
 * type_name, while its type_id stays reachable through getItem.
 */
package com.seltavan.trinity.adapter;

import android.content.Context;

import com.seltavan.trinity.date.bean.ClassificationBean;

import java.util.List;

/**
 * One GridView page of ClassificationBean's list (see PageGridAdapter).
 */
public class GridViewAdapter extends PageGridAdapter<ClassificationBean.DataBean> {

    public GridViewAdapter(Context context, List<ClassificationBean.DataBean> mDatas, int curIndex, int pageSize) {
        super(context, mDatas, curIndex, pageSize);
    }

    @Override
    protected String getName(ClassificationBean.DataBean item) {
        return item.getType_name();
    }
}
