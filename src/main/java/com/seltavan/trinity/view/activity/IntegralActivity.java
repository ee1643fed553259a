/*
 * Points screen: a title bar with a back button, a total fetched from the server, and a flip view
 * holding a ProfitFragment page and a ConsumptionFragment page. init builds the
 * FlipFragmentViewSetting with both pages, hands it to the view, then fetches the user's data with
 * the stored token. Status "1" writes the current score with a suffix into TextTotal, "2" toasts
 * the server message and "3" calls App.exitApp.
 */
package com.seltavan.trinity.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.MeBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.fragment.ConsumptionFragment;
import com.seltavan.trinity.view.fragment.ProfitFragment;
import com.seltavan.trinity.view.view.FlipFragmentView;
import com.seltavan.trinity.view.view.FlipFragmentViewSetting;
import com.seltavan.trinity.view.view.TitleView;

import rx.Subscriber;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Total)
    TextView TextTotal;
    @BindView(R.id.layout_flip_fragment)
    FlipFragmentView layoutFlipFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_integral;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both pages are added to the setting before it is handed to setViewSettingAndShow.
        FlipFragmentViewSetting setting = new FlipFragmentViewSetting();
        setting.addPage("积分收益", new ProfitFragment());
        setting.addPage("消费明细", new ConsumptionFragment());
        layoutFlipFragment.setViewSettingAndShow(setting);

        getMe();
    }

    public void getMe() {
        UserNetWorks.getMe(SharedPreferencesUtils.getString("token", "String", ""), new Subscriber<MeBean>() {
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
                if (meBean.getStatus().equals("1")) {
                    // The score is joined to a unit suffix, so a score of 120 shows as 120
                    // followed by that suffix.
                    TextTotal.setText(meBean.getData().getUser_now_score() + "积分");
                } else if (meBean.getStatus().equals("2")) {
                    JUtils.Toast(meBean.getMessage());
                } else if (meBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }
}
