package com.seltavan.trinity.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.ClassificationBean;

import java.util.List;

/**
 * Binds category names and highlights one selected row. setDefSelect stores the chosen position in
 * defItem and redraws every row. convert then paints View_View in the highlight colour for that
 * position and white for the rest. Row taps are forwarded to the registered OnItemClickListener
 * with the position and the indicator view.
 */
public class ClassificationViewAdapter extends BaseQuickAdapter<ClassificationBean.DataBean, BaseViewHolder> {
    ClassificationViewAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * -1 means nothing is selected; in that state convert leaves the indicator colour as the
     * layout set it.
     */
    private int defItem = -1;

    public ClassificationViewAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(ClassificationViewAdapter.OnItemClickListener Listener) {
        this.mOnItemClickListener = Listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, ClassificationBean.DataBean cate) {
        holder.setIsRecyclable(false);
        TextView Titer = holder.getView(R.id.Text_Titer);
        final View View_View = holder.getView(R.id.View_View);
        Titer.setText(cate.getType_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onClick(holder.getAdapterPosition(), View_View);
            }
        });
        if (defItem == -1) {

        } else {
            // Example: after setDefSelect(2), the row at adapter position 2 gets #F1B22F and rows
            // 0, 1 and 3 get #ffffff.
            if (defItem == holder.getAdapterPosition()) {
                View_View.setBackgroundColor(Color.parseColor("#F1B22F"));
            } else {
                View_View.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(int position, View View_View);
    }
}
