/*
 * Binds each editable cart row to its view, with a selection checkbox, price labels, a quantity
 * field and plus/minus buttons, and opens the goods detail screen when the row is tapped. Both
 * buttons go through getShoppingCarNum, which sends the change to the server. Only when the server
 * accepts it does that method rewrite the shown count and the bean's goods_num, and then call the
 * remove listener with the row position. The two listeners are stored through the setters and used
 * without a check, so both must be set before any checkbox is tapped or a quantity change is
 * accepted.
 */
package com.seltavan.trinity.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.ShoppingCartBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.util.List;

import rx.Subscriber;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean.DataBean.CarListBean, BaseViewHolder> {

    /**
     * Receives checkbox taps together with the holder and the row's adapter position; the caller
     * keeps track of the checked state.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Called after every accepted increase or decrease, with the tapped button and the row's
     * current adapter position.
     */
    private OnItemRemoveListner OnItemRemoveListner;

    public ShoppingCartAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCartBean.DataBean.CarListBean cate) {
        // Holders are kept out of the recycle pool, so the listeners set below stay bound to this
        // row's bean.
        holder.setIsRecyclable(false);

        CheckBox Check_Choice = holder.getView(R.id.Check_Choice);
        TextView textView = holder.getView(R.id.textView);
        ImageView imageView = holder.getView(R.id.imageView);
        TextView Text_Abstract = holder.getView(R.id.Text_Abstract);
        TextView Text_Specifications = holder.getView(R.id.Text_Specifications);
        TextView Text_Money = holder.getView(R.id.Text_Money);
        TextView Text_yuanjia = holder.getView(R.id.Text_yuanjia);
        TextView etAmount = holder.getView(R.id.etAmount);
        // Shows the bean's goods_num string as is; the click handlers later parse this text with
        // Integer.valueOf, so it must contain only digits.
        etAmount.setText(cate.getGoods_num());
        Button btnDecrease = holder.getView(R.id.btnDecrease);
        Button btnIncrease = holder.getView(R.id.btnIncrease);


        btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrease sends change code "2"; getShoppingCarNum treats every code other than
                // "1" as a decrease.
                getShoppingCarNum(cate, "2", etAmount, view, holder);
            }
        });
        btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increase sends change code "1", the only code that adds one to the count.
                getShoppingCarNum(cate, "1", etAmount, view, holder);
            }
        });
        // setFlags replaces all paint flags, so the original-price label is drawn struck through
        // and anti-aliased.
        Text_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // An Is_Chock of "1" shows the box unchecked; any other value shows it checked.
        if (cate.getIs_Chock().equals("1")) {
            Check_Choice.setChecked(false);
        } else {
            Check_Choice.setChecked(true);
        }
        //是否显示
        if (cate.getIs_discount().equals("1")) {
            // With is_discount "1", goods_price 99 and discount price 79, the struck label shows
            // "¥99" and the main price shows "¥79". Otherwise the struck label is blanked and
            // goods_price is the only price shown.
            Text_yuanjia.setText("¥" + cate.getGoods_price());
            Text_Specifications.setText("¥" + cate.getGoods_discount_price());
        } else {
            Text_yuanjia.setText("");
            Text_Specifications.setText("¥" + cate.getGoods_price());
        }

        Check_Choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not at bind time, so it accounts for rows
                // inserted or removed since the bind.
                onItemClickListener.OnItemClick(view, holder, holder.getAdapterPosition());
            }
        });

        Text_Abstract.setText(cate.getGoods_point());
        Text_Money.setText("规格: " + cate.getGoods_spec());
        Glide.with(mContext).load(cate.getGoods_img_thumb()).into(imageView);
        textView.setText(cate.getGoods_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DetailsAcricity.class);
                // NEW_TASK lets startActivity work even when mContext is not an Activity.
                // EXCLUDE_FROM_RECENTS keeps the detail screen out of the recents list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The detail screen receives is_type "4" and the goods id of this row.
                intent.putExtra("is_type", "4");
                intent.putExtra("id", cate.getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }

    //item中的子控件点击回调接口
    public interface OnItemClickListener {
        public void OnItemClick(View view, BaseViewHolder holder, int position);
    }

    //item中的子控件点击回调接口
    public interface OnItemRemoveListner {
        public void OnItemRemoveListner(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemRemoveListner(OnItemRemoveListner onItemRemoveListner) {
        OnItemRemoveListner = onItemRemoveListner;
    }

    /**
     * cartItem is the row bean and isType is the change code. The view text and bean are updated
     * only on status "1". For example, "3" plus a confirmed increase becomes "4" in both.
     */
    public void getShoppingCarNum(ShoppingCartBean.DataBean.CarListBean cartItem, String isType, TextView etAmount, View view, BaseViewHolder holder) {
        // The token is read from shared preferences and falls back to "" when none is stored. The
        // request carries the goods id and the change code.
        UserNetWorks.getShoppingCarNum(SharedPreferencesUtils.getString("token", "String", ""), cartItem.getGoods_id(), isType, new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure only logs and shows a toast; the shown count and the bean stay
                // unchanged.
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean Bean) {
                if (Bean.getStatus().equals("1")) {
                    if (isType.equals("1")) {
                        // The new count comes from the text on screen, not from the bean. The bean
                        // is then copied from that text, so the two stay equal.
                        etAmount.setText("" + (Integer.valueOf(etAmount.getText().toString()) + 1));
                        cartItem.setGoods_num("" + etAmount.getText().toString());
                    } else {
                        // There is no lower bound here: with "1" shown, an accepted decrease shows
                        // "0".
                        etAmount.setText("" + (Integer.valueOf(etAmount.getText().toString()) - 1));
                        cartItem.setGoods_num("" + etAmount.getText().toString());
                    }
                    // Fires for both directions. getAdapterPosition() returns NO_POSITION (-1) if
                    // the row left the adapter while the request was pending.
                    OnItemRemoveListner.OnItemRemoveListner(view, holder.getAdapterPosition());
                } else if (Bean.getStatus().equals("2")) {
                    // Status "2" shows the server's message and changes nothing.
                    JUtils.Toast(Bean.getMessage());
                } else if (Bean.getStatus().equals("3")) {
                    // Status "3" calls App.getInstance().exitApp(); any other status is ignored.
                    App.getInstance().exitApp();
                }
            }
        });
    }
}
