/*
 * Screen for entering a new delivery address: recipient name, contact, a province/city/area picked
 * from a city picker, a detailed address and a default flag. The title's left button closes the
 * screen, and its right text submits the form. Submitting first runs getVerification, and only if
 * every field is filled does it call getAddAddress, which sends the fields with the stored token
 * and reacts to the returned status. The picker callback fills the three region fields that the
 * submit reads, and the back key closes an open picker before it closes the screen.
 */
package com.seltavan.trinity.view.activity;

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
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import rx.Subscriber;

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.Text_Default)
    ImageView TextDefault;
    @BindView(R.id.Text_Name)
    AutoCompleteTextView TextName;
    @BindView(R.id.Text_Contact)
    AutoCompleteTextView TextContact;
    @BindView(R.id.Text_Area)
    TextView TextArea;
    @BindView(R.id.Text_Detailed)
    AutoCompleteTextView TextDetailed;
    @BindView(R.id.title)
    TitleView title;

    private CityPickerView mCityPickerView;

    /**
     * Default flag sent to the server, always "0" or "1"; it starts at "0" and each tap on the
     * default icon flips it and swaps the icon image.
     */
    String is_default = "0";
    /**
     * Region parts filled only by the picker callback, so they stay null until an area has been
     * picked.
     */
    String Strprov, Strcity, Strarea;

    @Override
    protected int getLayout() {
        return R.layout.activity_addaddress;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mCityPickerView = new CityPickerView(this);

        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is only sent when validation passes; getVerification already shows the toast
        // for the first missing field.
        title.getRight_tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getVerification()) {
                    return;
                }
                getAddAddress();
            }
        });

    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.Text_Default, R.id.Text_Area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_Area:
                showPickerView();
                break;
            case R.id.Text_Default:
                // Flips the flag based on its current string value, so the icon always shows the
                // image for the state about to be sent.
                if (is_default.equals("0")) {
                    is_default = "1";
                    Glide.with(this)
                            .load(R.mipmap.image_fit)
                            .into(TextDefault);
                } else {
                    is_default = "0";
                    Glide.with(this)
                            .load(R.mipmap.image_ash)
                            .into(TextDefault);
                }
                break;
        }
    }

    /**
     * Checks name, contact, area text and detailed address in that order and stops at the first
     * empty one, so only one toast shows per attempt.
     */
    public boolean getVerification(){
        if (Utils.isEmpty(TextName.getText().toString())){
            JUtils.Toast("请输入收货人");
            return false;
        }

        if (Utils.isEmpty(TextContact.getText().toString())){
            JUtils.Toast("请输入联系方式");
            return false;
        }

        if (Utils.isEmpty(TextArea.getText().toString())){
            JUtils.Toast("请选择所在区");
            return false;
        }

        if (Utils.isEmpty(TextDetailed.getText().toString())){
            JUtils.Toast("请选择详细地址");
            return false;
        }
        return true;
    }


    private void showPickerView() {// 弹出选择器

        mCityPickerView.setOnCitySelectListener(new OnSimpleCitySelectListener() {
            @Override
            public void onCitySelect(String str) {

            }

            @Override
            public void onCitySelect(String province, String city, String area) {
                // With no city, the province fills the city slot both on screen and in Strcity, so
                // province P and area A show as "P P A" and send P as the city.
                if (Utils.isEmpty(city)){
                    TextArea.setText(province + " "+ province +" "+ area);
                    Strcity = province;
                }else {
                    TextArea.setText(province + " "+ city +" "+ area);
                    Strcity = city;
                }
                Strprov = province;
                Strarea = area;
            }
        });
        mCityPickerView.show();
    }


    /**
     * The token falls back to an empty string when none is stored. The request sends the form
     * fields plus the region parts, which are null if no area was picked.
     */
    public void getAddAddress(){
        String token = SharedPreferencesUtils.getString("token","String","");
        UserNetWorks.getAddAddress(token, is_default, TextName.getText().toString(),TextContact.getText().toString(), Strprov,Strcity,Strarea,TextDetailed.getText().toString(),new Subscriber<VerificationBean>() {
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
                // Status "1" means saved, so the message is shown and the screen closes; "2" only
                // shows the message; "3" exits the app. Any other status is ignored.
                if (bean.getStatus().equals("1")){
                    JUtils.Toast(bean.getMessage());
                    finish();
                }else if (bean.getStatus().equals("2")){
                    JUtils.Toast(bean.getMessage());
                }else if (bean.getStatus().equals("3")){
                    App.getInstance().exitApp();
                }
            }
        });
    }


    /**
     * A back press closes an open picker and is consumed, so a second press is needed to leave the
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mCityPickerView.isShowing()) {// 如果返回键按下时选择器显示则隐藏选择器。
            mCityPickerView.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
