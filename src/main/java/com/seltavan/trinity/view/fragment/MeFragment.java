/*
 * Shows the signed-in user's profile (avatar, nickname, balance, points and sign-in state) and
 * sends taps on its entries to other screens. Views are bound in init, then getMe fetches the
 * profile with the stored token, fills the views and keeps the reply in dataBean. getMe runs from
 * init when the login flag is set and again on every onResume. Each call cancels the previous
 * request through the me field, and onDestroyView cancels the last one. The sign-in entry depends
 * on dataBean: it sends a sign-in request only once a profile has loaded, and a successful sign-in
 * triggers another getMe.
 */
package com.seltavan.trinity.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.MeBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.news.KfStartHelper;
import com.seltavan.trinity.view.activity.AddressActivity;
import com.seltavan.trinity.view.activity.CollectionActivity;
import com.seltavan.trinity.view.activity.DiscountActivity;
import com.seltavan.trinity.view.activity.InstationActivity;
import com.seltavan.trinity.view.activity.IntegralActivity;
import com.seltavan.trinity.view.activity.MeActivity;
import com.seltavan.trinity.view.activity.SetUpActivity;
import com.seltavan.trinity.view.activity.StateActivity;
import com.seltavan.trinity.view.activity.WelfareActivity;
import com.seltavan.trinity.view.base.BaseFragment;
import com.zhy.autolayout.AutoLinearLayout;

import rx.Subscriber;

public class MeFragment extends BaseFragment {

    @BindView(R.id.Image_HeadPortrait)
    ImageView ImageHeadPortrait;
    @BindView(R.id.Text_Name)
    TextView TextName;
    @BindView(R.id.Text_Balance)
    TextView TextBalance;
    @BindView(R.id.Text_Integral)
    TextView TextIntegral;
    @BindView(R.id.Text_Singnin)
    TextView TextSingnin;
    @BindView(R.id.Layout_Welfare)
    AutoLinearLayout LayoutWelfare;
    @BindView(R.id.Layout_Integral)
    AutoLinearLayout LayoutIntegral;
    @BindView(R.id.Layout_Discount)
    AutoLinearLayout LayoutDiscount;
    @BindView(R.id.Layout_Payment)
    AutoLinearLayout LayoutPayment;
    @BindView(R.id.Layout_Consignment)
    AutoLinearLayout LayoutConsignment;
    @BindView(R.id.Layout_Collectgoods)
    AutoLinearLayout LayoutCollectgoods;
    @BindView(R.id.Layout_Aftersale)
    AutoLinearLayout LayoutAftersale;
    @BindView(R.id.Layout_Address)
    AutoLinearLayout LayoutAddress;
    @BindView(R.id.Layout_Collection)
    AutoLinearLayout LayoutCollection;
    @BindView(R.id.Layout_SetUp)
    AutoLinearLayout LayoutSetUp;

    /**
     * Data from the last profile reply with status "1". It stays null until such a reply arrives,
     * and while it is null the sign-in entry ignores taps.
     */
    MeBean.DataBean dataBean;
    /**
     * The latest profile request. A newer one, or the view's end, drops its reply.
     */
    Subscriber<MeBean> me;
    /**
     * One Intent to StateActivity shared by the order entries. Each tap overwrites its "istype"
     * extra before starting the activity, so no value carries over from an earlier tap.
     */
    Intent intent;
    KfStartHelper helper;

    @Override
    protected int getRes() {
        return R.layout.fragment_me;
    }

    @Override
    protected void init(View view) {
        ButterKnife.bind(this, view);

        intent = new Intent(getActivity(), StateActivity.class);



        helper = new KfStartHelper(getActivity());

        // Skips the first fetch when the stored login flag is false or absent. onResume below
        // still fetches without checking the flag.
        if (SharedPreferencesUtils.getBoolean("login", "boolean", false)) {
            getMe();
        }

    }

    @Override
    protected void setData(View view) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile each time the fragment comes back to the foreground, for example
        // after an activity started from here finishes. getMe drops any reply still pending from
        // the fetch in init.
        getMe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // me stays null if getMe never ran. Unsubscribing stops a late onNext from touching views
        // and Glide after the view is gone.
        if (me != null) {
            me.unsubscribe();
        }
    }

    @OnClick({R.id.Layout_Singnin, R.id.Image_News, R.id.Layout_Welfare, R.id.Image_HeadPortrait, R.id.Layout_Discount,
            R.id.Layout_Integral, R.id.Layout_State, R.id.Layout_Payment, R.id.Layout_Consignment, R.id.Layout_Collectgoods,
            R.id.Layout_Aftersale, R.id.Layout_Address, R.id.Layout_Collection, R.id.Layout_News, R.id.Layout_SetUp})
    public void onViewClicked(View view) {
        // Each of the fifteen ids in the annotation has its own case below, and the generated
        // binding forwards every click here.
        switch (view.getId()) {
            case R.id.Image_HeadPortrait:
                Intent heade = new Intent(getActivity(), MeActivity.class);
                startActivity(heade);
                break;
            case R.id.Layout_Welfare:
                Intent welfare = new Intent(getActivity(), WelfareActivity.class);
                startActivity(welfare);
                break;
            case R.id.Layout_Integral:
                Intent integral = new Intent(getActivity(), IntegralActivity.class);
                startActivity(integral);
                break;
            case R.id.Layout_Discount:
                Intent discount = new Intent(getActivity(), DiscountActivity.class);
                startActivity(discount);
                break;
            case R.id.Layout_Singnin:
                // A tap before the profile loads does nothing: no request and no toast. Only an
                // Is_qd of "0" sends a request; any other value shows the same text the label
                // shows after a sign-in.
                if (dataBean != null) {
                    if (dataBean.getIs_qd().equals("0")) {
                        getSingnin();
                    } else {
                        JUtils.Toast("已签到");
                    }
                }

                break;

            case R.id.Layout_State:
                // State and Payment both send "0", so they open StateActivity with identical
                // extras.
                intent.putExtra("istype", "0");
                startActivity(intent);
                break;
            case R.id.Layout_Payment:
                intent.putExtra("istype", "0");
                startActivity(intent);
                break;
            case R.id.Layout_Consignment:
                intent.putExtra("istype", "1");
                startActivity(intent);
                break;
            case R.id.Layout_Collectgoods:
                intent.putExtra("istype", "2");
                startActivity(intent);
                break;
            case R.id.Layout_Aftersale:
                intent.putExtra("istype", "4");
                startActivity(intent);
                break;
            case R.id.Layout_Address:
                Intent address = new Intent(getActivity(), AddressActivity.class);
                startActivity(address);
                break;
            case R.id.Layout_Collection:
                Intent collection = new Intent(getActivity(), CollectionActivity.class);
                startActivity(collection);
                break;

            case R.id.Image_News:
                Intent news = new Intent(getActivity(), InstationActivity.class);
                startActivity(news);
                break;
            case R.id.Layout_SetUp:
                Intent setup = new Intent(getActivity(), SetUpActivity.class);
                startActivity(setup);
                break;
            case R.id.Layout_News:

                    // Both of the last two arguments read the same stored "name" entry.
                    helper.initSdkChat("com.m7.imkf.KEFU_NEW_MSG","YOUR_KF_ACCESS_ID",SharedPreferencesUtils.getString("name","String",""),SharedPreferencesUtils.getString("name","String",""));


                break;
        }
    }

    public void getSingnin() {
        UserNetWorks.getSingnin(SharedPreferencesUtils.getString("token", "String", ""), new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(VerificationBean verificationBean) {
                // On status "1", dataBean is marked signed in at once, so a second tap before the
                // refresh only shows the toast. The profile is then fetched again so balance and
                // points update, and the label is set without waiting for that reply. Status "2"
                // shows the server's message, "3" exits the app, and any other status is ignored.
                if (verificationBean.getStatus().equals("1")) {
                    dataBean.setIs_qd("1");
                    getMe();
                    TextSingnin.setText("已签到");
                    JUtils.Toast(verificationBean.getMessage());
                } else if (verificationBean.getStatus().equals("2")) {
                    JUtils.Toast(verificationBean.getMessage());
                } else if (verificationBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    public void getMe() {
        if (me != null) {
            me.unsubscribe();
        }
        // The new subscriber is stored in me while the argument is evaluated, before the request
        // starts. That way the next getMe or onDestroyView always reaches the latest request.
        UserNetWorks.getMe(SharedPreferencesUtils.getString("token", "String", ""), me = new Subscriber<MeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(MeBean meBean) {
                // Status "1" stores the data and fills the views. Status "2" shows the server's
                // message and leaves the views as they were, "3" exits the app, and other statuses
                // do nothing.
                if (meBean.getStatus().equals("1")) {
                    dataBean = meBean.getData();
                    // Glide center-crops the avatar and then crops it to a circle. The launcher
                    // icon shows while the image loads and when loading fails, and
                    // DiskCacheStrategy.ALL caches both the original and the resized image on
                    // disk.
                    Glide.with(getActivity())
                            .load(meBean.getData().getUser_head_img())
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.ic_launcher)
                                    .circleCrop()
                                    .error(R.mipmap.ic_launcher)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(ImageHeadPortrait);
                    // The label follows the server flag on every refresh, so this also replaces
                    // the text set early in getSingnin.
                    if (meBean.getData().getIs_qd().equals("0")) {
                        TextSingnin.setText("签到");
                    } else {
                        TextSingnin.setText("已签到");
                    }

                    TextName.setText(meBean.getData().getUser_nickname());
                    // Balance and points are appended to fixed label prefixes exactly as returned,
                    // with no number formatting.
                    TextBalance.setText("账户余额:" + meBean.getData().getUser_money());
                    TextIntegral.setText("可用积分:" + meBean.getData().getUser_now_score());

                } else if (meBean.getStatus().equals("2")) {
                    JUtils.Toast(meBean.getMessage());
                } else if (meBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }
}
