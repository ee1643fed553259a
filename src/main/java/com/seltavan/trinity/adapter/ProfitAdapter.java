/*
 * Binds each score log entry to a row of three text fields: its explanation, its amount and its
 * creation time, each copied from the bean as given.
 */
package com.seltavan.trinity.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.ProfitBean;

import java.util.List;

public class ProfitAdapter extends BaseQuickAdapter<ProfitBean.DataBean.ScoreListBean, BaseViewHolder> {

    public ProfitAdapter(int layoutResId, List<ProfitBean.DataBean.ScoreListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final ProfitBean.DataBean.ScoreListBean cate) {
        // Holders are not recycled, so each row keeps the views it was first bound with.
        holder.setIsRecyclable(false);

        TextView log_explain = holder.getView(R.id.log_explain);
        log_explain.setText(cate.getLog_explain());
        TextView log_num = holder.getView(R.id.log_num);
        log_num.setText(cate.getLog_num());
        TextView create_time = holder.getView(R.id.create_time);
        create_time.setText(cate.getCreate_time());

    }


}
