/*
 * Binds one goods cell in a special-topic grid: name, abstract, spec, price, image and an
 * add-to-cart icon. Tapping the icon calls getAddShop with the goods id. That method posts to the
 * server with a fixed third argument "1" and reports the reply by toast. Tapping anywhere else on
 * the cell opens the goods detail screen with is_type "4".
 */
package com.seltavan.trinity.adapter;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.SpecialBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.util.List;

import rx.Subscriber;

public class SpecialViewAdapter extends BaseQuickAdapter<SpecialBean.DataBean.GoodsListBean, BaseViewHolder> {
    DisplayMetrics dm;

    public SpecialViewAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialBean.DataBean.GoodsListBean cate) {
        holder.setIsRecyclable(false);

        TextView textView = holder.getView(R.id.textView);
        ImageView imageView = holder.getView(R.id.imageView);
        TextView Text_Abstract = holder.getView(R.id.Text_Abstract);
        TextView Text_Specifications = holder.getView(R.id.Text_Specifications);
        TextView Text_Money = holder.getView(R.id.Text_Money);
        ImageView Image_Home_Shopping = holder.getView(R.id.Image_Home_Shopping);
        // The add-to-cart icon is made visible on every bind, whatever its visibility in the
        // layout.
        Image_Home_Shopping.setVisibility(View.VISIBLE);
        Text_Abstract.setText(cate.getGoods_point());
        // For example, spec "500g" reads "规格:500g", with no space after the colon, unlike the cart
        // rows.
        Text_Specifications.setText("规格:" + cate.getGoods_spec());
        // Only goods_price is shown; this cell reads no discount fields.
        Text_Money.setText("¥" + cate.getGoods_price());
        // The image is center-cropped, uses the launcher icon while loading and on error, and is
        // cached on disk in both source and resized form.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)//占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(cate.getGoods_img())
                .apply(options)
                .into(imageView);
        textView.setText(cate.getGoods_name());
        Image_Home_Shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the goods id is passed; the server request takes the token and the fixed
                // "1" itself.
                getAddShop(cate.getGoods_id());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DetailsAcricity.class);
                // NEW_TASK allows starting from a non-Activity context; EXCLUDE_FROM_RECENTS keeps
                // the detail screen out of recents.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("is_type", "4");
                intent.putExtra("id", cate.getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }

    public void getAddShop(String id) {
        // Uses the stored token, or "" when none is saved, plus the goods id and the fixed value
        // "1". The result only produces toasts; no view or bean is changed.
        UserNetWorks.getAddShop(SharedPreferencesUtils.getString("token", "String", ""), id, "1", new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure logs the stack trace and shows a generic error toast.
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean Bean) {
                // Statuses "1" and "2" both show the server's message. Status "3" calls
                // App.getInstance().exitApp(). Any other status does nothing.
                if (Bean.getStatus().equals("1")) {
                    JUtils.Toast(Bean.getMessage());
                } else if (Bean.getStatus().equals("2")) {
                    JUtils.Toast(Bean.getMessage());
                } else if (Bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }
}
