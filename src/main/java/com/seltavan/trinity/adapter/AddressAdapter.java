/*
 * Binds address rows to a list and lets each row be edited or deleted. convert fills the name,
 * mobile and address views and shows the default marker when the server flags the address. It
 * wires Edit to open UpdateAddressActivity with the address id. Delete goes through
 * getDeleteAddress, which calls the server with the saved token and, on a success status, drops
 * that address from mData and redraws the list.
 */
package com.seltavan.trinity.adapter;

import android.content.Intent;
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
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.UpdateAddressActivity;

import java.util.List;

import rx.Subscriber;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {

    public AddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final AddressListBean.DataBean cate) {
        // Holders are kept from reuse, so each row's views start from the inflated layout. Fit is
        // only ever made visible here, so it keeps its layout state for non-default addresses.
        holder.setIsRecyclable(false);
        TextView Name = holder.getView(R.id.Text_Name);
        TextView Telephone = holder.getView(R.id.Text_Telephone);
        TextView Address = holder.getView(R.id.Text_Address);
        LinearLayout Fit = holder.getView(R.id.Layout_Fit);
        LinearLayout Edit = holder.getView(R.id.Layout_Edit);
        LinearLayout Delete = holder.getView(R.id.Layout_Delete);
        Name.setText(cate.getUser_name());
        Telephone.setText(cate.getUser_mobile());
        Address.setText(cate.getUser_address());
        if (cate.getIs_default().equals("1")) {
            Fit.setVisibility(View.VISIBLE);
        }
        Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UpdateAddressActivity.class);
                // NEW_TASK lets mContext start the screen even when it is not an Activity; the
                // address id travels as the "id" extra.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("id", cate.getId());
                mContext.startActivity(intent);
            }
        });
        Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDeleteAddress(cate, cate.getId());
            }
        });
    }

    /**
     * Status "1" means deleted, "2" shows the server message only and "3" calls exitApp; any other
     * status, and onCompleted, do nothing. A network failure prints the trace and shows a toast.
     */
    public void getDeleteAddress(final AddressListBean.DataBean address, String address_id) {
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
                    // The row itself is removed: after an earlier delete's redraw its holder has no
                    // position until the next layout.
                    mData.remove(address);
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
