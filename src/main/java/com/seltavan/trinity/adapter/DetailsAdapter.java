/*
 * Binds recommended goods to rows showing an image, name, point text, spec and price, plus a cart
 * icon. Tapping the icon calls getAddShop, which posts an add-to-cart request and reports the
 * reply in a toast. Tapping the row opens DetailsAcricity for that goods and finishes the current
 * Activity, so the new details screen replaces this one instead of stacking on top of it.
 */
package com.seltavan.trinity.adapter;

import android.app.Activity;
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
import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.DetailsBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.util.List;

import rx.Subscriber;

public class DetailsAdapter extends BaseQuickAdapter<DetailsBean.DataBean.CommendGoodsListBean, BaseViewHolder> {
    public DetailsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final DetailsBean.DataBean.CommendGoodsListBean item) {
        // Keeps the holder out of recycling, so both listeners stay bound to this row's goods.
        helper.setIsRecyclable(false);
        TextView title = helper.getView(R.id.textView);
        ImageView imageView = helper.getView(R.id.imageView);
        TextView Text_Abstract=helper.getView(R.id.Text_Abstract);
        TextView Text_Specifications=helper.getView(R.id.Text_Specifications);
        TextView Text_Money=helper.getView(R.id.Text_Money);
        Text_Abstract.setText(item.getGoods_point());
        Text_Specifications.setText("规格:"+item.getGoods_spec());
        Text_Money.setText("¥"+item.getGoods_price());
        ImageView Image_Home_Shopping=helper.getView(R.id.Image_Home_Shopping);
        // The cart icon is made visible here because this list offers adding to the cart.
        Image_Home_Shopping.setVisibility(View.VISIBLE);
        // The launcher icon is shown while the image loads and if loading fails.
        // DiskCacheStrategy.ALL caches both the source data and the resized result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getGoods_img_thumb()).apply(options).into(imageView);
        title.setText(item.getGoods_name());
        Image_Home_Shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddShop(item.getGoods_id());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,DetailsAcricity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context. The
                // fixed is_type "4" and the goods id tell the details screen what to load.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("is_type","4");
                intent.putExtra("id", item.getGoods_id());
                mContext.startActivity(intent);
                ((Activity)mContext).finish();
            }
        });
    }

    /**
     * Sends the stored token, or "" if none, with the goods id and a fixed "1" to
     * UserNetWorks.getAddShop. The reply only produces a toast or an app exit; the list itself is
     * never changed.
     */
    public void getAddShop(String id){
        UserNetWorks.getAddShop(SharedPreferencesUtils.getString("token","String",""),
                id,"1",
                new Subscriber<VerificationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is logged and reported with a generic network-error
                        // toast.
                        e.printStackTrace();
                        JUtils.Toast("网络错误");
                    }

                    @Override
                    public void onNext(VerificationBean verificationBean) {
                        // Statuses "1" and "2" both show the server message.
                        if (verificationBean.getStatus().equals("1")){
                            JUtils.Toast(verificationBean.getMessage());
                        }else if (verificationBean.getStatus().equals("2")){
                            JUtils.Toast(verificationBean.getMessage());
                        }else if (verificationBean.getStatus().equals("3")){
                            // Status "3" exits the whole app. Any other status value does nothing.
                            App.getInstance().exitApp();
                        }
                    }
                });
    }
}
