/*
 * Edits one saved delivery address. It loads the record named by the "id" Intent extra, fills the
 * form, lets the user change the text fields, the region and the default flag, and then sends the
 * whole form back. Form state is split between views and fields: is_default and Strprov, Strcity
 * and Strarea are set by the loaded record and by the user's picks, and getUpdateAddress reads
 * them as they stand. Both requests send the stored token and branch on the reply's status string:
 * "1" proceeds, "2" toasts the server message, "3" calls App.exitApp, and any other status does
 * nothing.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.airsaid.pickerviewlibrary.listener.OnSimpleCitySelectListener;
import com.bumptech.glide.Glide;
import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.AddressBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import rx.Subscriber;

public class UpdateAddressActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Name)
    AutoCompleteTextView TextName;
    @BindView(R.id.Text_Contact)
    AutoCompleteTextView TextContact;
    @BindView(R.id.Text_Area)
    TextView TextArea;
    @BindView(R.id.Text_Detailed)
    AutoCompleteTextView TextDetailed;
    @BindView(R.id.Text_Default)
    ImageView TextDefault;

    /**
     * Created once in init and reused for every region pick. onKeyDown also queries it.
     */
    private CityPickerView mCityPickerView;
    /**
     * Default flag as sent to the server, always "0" or "1". Taps on Text_Default toggle it, and
     * the loaded record overwrites it.
     */
    String is_default = "0";
    /**
     * The region parts are sent separately from the combined TextArea label. They are set only by
     * the loaded record or by a picker selection.
     */
    String Strprov, Strcity, Strarea;
    Intent intent;

    @Override
    protected int getLayout() {
        return R.layout.activity_addaddress;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        intent = getIntent();
        // The request starts right after ButterKnife.bind, so the views its reply writes to are
        // already bound.
        getAddressDetails();
        mCityPickerView = new CityPickerView(this);

        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right title text acts as the save button. Validation runs first, and nothing is sent
        // unless all four fields are filled.
        title.getRight_tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getVerification())
                    return;
                getUpdateAddress();
            }
        });

    }

    @OnClick({R.id.Text_Area, R.id.Text_Default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_Area:
                showPickerView();
                break;
            case R.id.Text_Default:
                // Each tap flips the flag and swaps the icon, with image_fit for "1" and image_ash
                // for "0", the same pairing getAddressDetails uses.
                if (is_default.equals("0")) {
                    is_default = "1";
                    Glide.with(this).load(R.mipmap.image_fit).into(TextDefault);
                } else {
                    is_default = "0";
                    Glide.with(this).load(R.mipmap.image_ash).into(TextDefault);
                }
                break;
        }
    }

    /**
     * Checks name, contact, region and detail in that order and toasts only the first empty one.
     * With both name and contact empty, for example, only the name prompt appears.
     */
    public boolean getVerification() {
        if (Utils.isEmpty(TextName.getText().toString())) {
            JUtils.Toast("请输入收货人");
            return false;
        } else if (Utils.isEmpty(TextContact.getText().toString())) {
            JUtils.Toast("请输入联系方式");
            return false;
        } else if (Utils.isEmpty(TextArea.getText().toString())) {
            JUtils.Toast("请选择所在区");
            return false;
        } else if (Utils.isEmpty(TextDetailed.getText().toString())) {
            JUtils.Toast("请选择详细地址");
            return false;
        }

        return true;
    }

    private void showPickerView() {// 弹出选择器
        // The listener is replaced on every open, and the single-string callback is left empty.
        mCityPickerView.setOnCitySelectListener(new OnSimpleCitySelectListener() {
            @Override
            public void onCitySelect(String str) {
            }

            @Override
            public void onCitySelect(String province, String city, String county) {
                // With no city, the province takes the city slot in both the label and Strcity, so
                // the region still has three parts. Province P, an empty city and county C give
                // the label "P P C" and Strcity P.
                if (Utils.isEmpty(city)) {
                    TextArea.setText(province + " " + province + " " + county);
                    Strcity = province;
                } else {
                    TextArea.setText(province + " " + city + " " + county);
                    Strcity = city;
                }

                Strprov = province;
                Strarea = county;
            }
        });

        mCityPickerView.show();
    }

    public void getAddressDetails() {
        // The address id comes from the "id" extra, and getUpdateAddress sends the same id back.
        UserNetWorks.getAddressDetails(SharedPreferencesUtils.getString("token", "String", ""), intent.getStringExtra("id"), new Subscriber<AddressBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(AddressBean bean) {
                if (bean.getStatus().equals("1")) {
                    TextName.setText(bean.getData().getUser_name());
                    TextContact.setText(bean.getData().getUser_mobile());
                    TextDetailed.setText(bean.getData().getUser_address());
                    Strprov = bean.getData().getProvince_val();
                    Strcity = bean.getData().getCity_val();
                    Strarea = bean.getData().getDistrict_val();
                    // The label uses the same "province city district" spacing that the picker
                    // writes.
                    TextArea.setText(bean.getData().getProvince_val() + " " + bean.getData().getCity_val() + " " + bean.getData().getDistrict_val());
                    // Any value other than "0" counts as default, so is_default stays limited to
                    // "0" or "1".
                    if (bean.getData().getIs_default().equals("0")) {
                        is_default = "0";
                        Glide.with(UpdateAddressActivity.this).load(R.mipmap.image_ash).into(TextDefault);
                    } else {
                        is_default = "1";
                        Glide.with(UpdateAddressActivity.this).load(R.mipmap.image_fit).into(TextDefault);
                    }
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    public void getUpdateAddress() {
        // The region goes out from Strprov, Strcity and Strarea, not from the TextArea label. A
        // picked region replaces the loaded one only through those fields.
        UserNetWorks.getUpdateAddress(SharedPreferencesUtils.getString("token", "String", ""), intent.getStringExtra("id"), is_default, TextName.getText().toString(), TextContact.getText().toString(), Strprov, Strcity, Strarea, TextDetailed.getText().toString(), new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean bean) {
                if (bean.getStatus().equals("1")) {
                    JUtils.Toast(bean.getMessage());
                    // The screen closes only on status "1". On "2" the form stays open for
                    // correction.
                    finish();
                } else if (bean.getStatus().equals("2")) {
                    JUtils.Toast(bean.getMessage());
                } else if (bean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open region picker. The default back handling runs only when
            // the picker is hidden.
            if (mCityPickerView.isShowing()) {
                mCityPickerView.dismiss();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
