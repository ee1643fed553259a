/*
 * Shows each message in a list with its time, image, title and description. Tapping a row opens
 * InstationDetailActivity with that message's id. Images are center-cropped, use the launcher icon
 * while loading and on failure, and are cached on disk.
 */
package com.seltavan.trinity.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.InstationBean;
import com.seltavan.trinity.view.activity.InstationDetailActivity;

import java.util.List;

public class InstationAdapter extends BaseQuickAdapter<InstationBean.DataBean.LetterListBean, BaseViewHolder> {
    SpecialViewAdapter specialViewAdapter;
    public InstationAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final InstationBean.DataBean.LetterListBean item) {
        // Keeps the holder out of recycling, so the click listener stays with this message.
        helper.setIsRecyclable(false);
        TextView Text_Dec=helper.getView(R.id.Text_Dec);
        Text_Dec.setText(item.getLetter_time());
        ImageView imageView=helper.getView(R.id.Image_More);
        // centerCrop scales the image to fill the ImageView and trims whatever overflows, instead
        // of leaving empty bands.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getLetter_img()).apply(options).into(imageView);

        TextView Text_Title=helper.getView(R.id.Text_Title);
        Text_Title.setText(item.getLetter_title());
        TextView Text_Counton=helper.getView(R.id.Text_Counton);
        Text_Counton.setText(item.getLetter_dec());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext, InstationDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context.
                // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps a newly started task out of the
                // recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("id",item.getLetter_id());
                mContext.startActivity(intent);
            }
        });
    }
}
