/*
 * Shows each comment in a list as the user's nickname, comment time and text, and an avatar loaded
 * with Glide. The launcher icon is used while loading and on failure, and images are cached on
 * disk.
 */
package com.seltavan.trinity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.EvaluateBean;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean.DataBean.CommentListBean, BaseViewHolder> {
    public EvaluateAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,EvaluateBean.DataBean.CommentListBean item) {
        // Keeps the holder out of the recycle pool, so each comment keeps its own view.
        helper.setIsRecyclable(false);
        ImageView Image_Portrait= helper.getView(R.id.Image_Portrait);
        TextView Text_Neme= helper.getView(R.id.Text_Neme);
        TextView Text_Date= helper.getView(R.id.Text_Date);
        TextView Text_Evaluate_Content= helper.getView(R.id.Text_Evaluate_Content);
        Text_Neme.setText(item.getUser_nickname());
        Text_Date.setText(item.getComment_time());
        Text_Evaluate_Content.setText(item.getComment_content());
        // DiskCacheStrategy.ALL keeps both the original and the resized avatar on disk, so a
        // repeated avatar in the list is not fetched again.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getUser_head_img()).apply(options).into(Image_Portrait);
    }
}
