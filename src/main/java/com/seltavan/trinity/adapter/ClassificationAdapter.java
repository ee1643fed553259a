/*
 * Supplies only the cell label for the paging inherited from PageGridAdapter: each item shows its
 * type_name, and the constructor passes the shared list, page index and page size through
 * unchanged.
 */
package com.seltavan.trinity.adapter;

import android.content.Context;

import com.seltavan.trinity.date.bean.ClassificationViewBean;

import java.util.List;

/**
 * One GridView page of ClassificationViewBean's list (see PageGridAdapter).
 */
public class ClassificationAdapter extends PageGridAdapter<ClassificationViewBean.DataBean> {

    public ClassificationAdapter(Context context, List<ClassificationViewBean.DataBean> mDatas, int curIndex, int pageSize) {
        super(context, mDatas, curIndex, pageSize);
    }

    @Override
    protected String getName(ClassificationViewBean.DataBean item) {
        return item.getType_name();
    }
}
