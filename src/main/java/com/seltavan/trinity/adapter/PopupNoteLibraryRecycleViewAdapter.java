/*
 * Lists SortTypeListBean entries by type_name in a RecyclerView; a row tap changes no data but
 * broadcasts through EventBusUtil so the listening screen can react. The event carries only the
 * row position, so a listener must index the same list to find the entry.
 */
package com.seltavan.trinity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.ShopListBean;
import com.seltavan.trinity.date.utils.EventBusUtil;

import java.util.List;

/**
 * The subcategories in ShopActivity's popup. A tap posts event 2 with the row's position as "type".
 */
public class PopupNoteLibraryRecycleViewAdapter extends RecyclerView.Adapter<PopupNoteLibraryRecycleViewAdapter.ViewHolder> {
    private Context mContext;
    private List<ShopListBean.DataBean.SortTypeListBean> mData;

    public PopupNoteLibraryRecycleViewAdapter(Context mContext, List<ShopListBean.DataBean.SortTypeListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(mData.get(position).getType_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // getAdapterPosition is read at tap time rather than the bound position, so the
                // value follows rows that have moved; it is NO_POSITION (-1) if the row is being
                // removed.
                bundle.putInt("type", holder.getAdapterPosition());
                EventBusUtil.postEvent(2, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the name view once per row so each bind skips the lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.popup_name);
        }
    }
}
