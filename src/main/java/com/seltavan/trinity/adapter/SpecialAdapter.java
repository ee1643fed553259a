/*
 * Binds each special-topic section: a title, a description, a header image and a nested two-column
 * grid of that section's goods, which SpecialViewAdapter renders. Tapping the header image opens
 * MoreActivity with the section's commend_id. Each bind builds a fresh grid adapter, so sections
 * do not share grid state.
 */
package com.seltavan.trinity.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.SpecialBean;
import com.seltavan.trinity.view.activity.MoreActivity;

import java.util.List;

public class SpecialAdapter extends BaseQuickAdapter<SpecialBean.DataBean, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it always refers to the most recently bound section's grid, not
     * to any one section.
     */
    SpecialViewAdapter specialViewAdapter;

    public SpecialAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialBean.DataBean cate) {
        // Holders are kept out of the recycle pool, so each nested grid stays attached to its own
        // section.
        holder.setIsRecyclable(false);

        TextView Text_Titer = holder.getView(R.id.Text_Titer);
        TextView Text_Dec = holder.getView(R.id.Text_Dec);
        ImageView Image_More = holder.getView(R.id.Image_More);
        RecyclerView Recycler_Special = holder.getView(R.id.Recycler_Special);

        Image_More.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, MoreActivity.class);
                // MoreActivity receives only commend_id to identify the section.
                intent.putExtra("commend_id",cate.getCommend_id());
                mContext.startActivity(intent);
            }
        });

        // The grid adapter is built over this adapter's mData. setNewData below then replaces that
        // list with the section's goods_list, so the grid shows only that section's goods.
        specialViewAdapter = new SpecialViewAdapter(R.layout.item_gridview_special, mData);
        Recycler_Special.setAdapter(specialViewAdapter);
        // Nested scrolling is turned off, so the grid does not scroll on its own inside the outer
        // list.
        Recycler_Special.setNestedScrollingEnabled(false);
        Recycler_Special.setLayoutManager(new GridLayoutManager(mContext, 2));
        specialViewAdapter.setNewData(cate.getGoods_list());
        specialViewAdapter.setEnableLoadMore(true);
        // The header image is center-cropped and shows the launcher icon while loading and on
        // failure. DiskCacheStrategy.ALL stores both the source and the resized image on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)//占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(cate.getGoods_commend_img())
                .apply(options)
                .into(Image_More);
        Text_Dec.setText(cate.getGoods_commend_dec());
        Text_Titer.setText(cate.getGoods_commend_title());
    }



}
