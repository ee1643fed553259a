/*
 * Splits one shared list into fixed-size pages for GridViews, one adapter instance per page, with
 * subclasses giving only an item's text. Positions are page-local; getItem and getItemId add
 * curIndex*pageSize to map them into the full list, and getView reuses recycled cells before
 * filling grid_name.
 */
package com.seltavan.trinity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltavan.trinity.R;

import java.util.List;

/**
 * One GridView page: items curIndex*pageSize up to (curIndex+1)*pageSize of the shared list, each
 * cell showing the item's name.
 */
public abstract class PageGridAdapter<T> extends BaseAdapter {
    private List<T> mDatas;
    private LayoutInflater inflater;
    private int curIndex;
    private int pageSize;

    public PageGridAdapter(Context context, List<T> mDatas, int curIndex, int pageSize) {
        inflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // The last page holds the remainder: with 10 items and pageSize 8, page 0 counts min(8,
        // 10) = 8 and page 1 counts min(8, 2) = 2. curIndex is expected to name a page that holds
        // items.
        return Math.min(pageSize, mDatas.size() - curIndex * pageSize);
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index, so it stays unique across pages.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
        }
        TextView name = convertView.findViewById(R.id.grid_name);
        name.setText(getName(getItem(position)));
        return convertView;
    }

    protected abstract String getName(T item);
}
