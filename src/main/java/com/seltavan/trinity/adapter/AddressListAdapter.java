/*
 * Binds addresses so the user can pick one. convert hides the default marker, the address block
 * and the edit and delete controls, leaving the name and mobile text. Tapping a row posts event
 * code 1 through EventBusUtil with the address id in a Bundle, then finishes the hosting Activity,
 * so the picked id reaches whichever subscriber handles that code. The edit and delete listeners
 * stay wired to the hidden views, reaching UpdateAddressActivity or getDeleteAddress.
 */
package com.seltavan.trinity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.AddressListBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.EventBusUtil;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.UpdateAddressActivity;

import java.util.List;

import rx.Subscriber;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final AddressListBean.DataBean cate) {
        // Holders are not reused, so the visibility changes below apply only to views inflated for
        // this row.
        holder.setIsRecyclable(false);
        TextView Name = holder.getView(R.id.Text_Name);
        TextView Telephone = holder.getView(R.id.Text_Telephone);
        TextView Address = holder.getView(R.id.Text_Address);
        LinearLayout Fit = holder.getView(R.id.Layout_Fit);
        LinearLayout Edit = holder.getView(R.id.Layout_Edit);
        LinearLayout Delete = holder.getView(R.id.Layout_Delete);
        LinearLayout Layout_Address = holder.getView(R.id.Layout_Address);
        Name.setText(cate.getUser_name());
        Fit.setVisibility(View.GONE);
        Layout_Address.setVisibility(View.GONE);
        Telephone.setText(cate.getUser_mobile());
        Address.setText(cate.getUser_address());
        Delete.setVisibility(View.GONE);
        Edit.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", cate.getId());
                // The event is posted before finish() so the id is sent before the picker Activity
                // goes away; the cast requires mContext to be an Activity.
                EventBusUtil.postEvent(1, bundle);
                ((Activity) mContext).finish();
            }
        });
        Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UpdateAddressActivity.class);
                // NEW_TASK allows the start from mContext without relying on it being an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("id", cate.getId());
                mContext.startActivity(intent);
            }
        });
        Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDeleteAddress(holder, cate.getId());
            }
        });
    }

    /**
     * Status "1" removes the entry at the holder's current adapter position and redraws, "2" only
     * shows the server message, "3" calls exitApp, and any other status is ignored. A network
     * failure prints the trace and shows a toast.
     */
    public void getDeleteAddress(final BaseViewHolder holder, String address_id) {
        UserNetWorks.getDeleteAddress(SharedPreferencesUtils.getString("token", "String", ""), address_id, new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean Bean) {
                if (Bean.getStatus().equals("1")) {
                    mData.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                    JUtils.Toast(Bean.getMessage());
                } else if (Bean.getStatus().equals("2")) {
                    JUtils.Toast(Bean.getMessage());
                } else if (Bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    public void onClass() {
    }


}
