/*
 * Lets the user type an evaluation for an order and submit it, reusing the activity_refund layout.
 * init relabels that layout with a title, a confirm button text and an input hint. Tapping the
 * confirm view calls getEvaluate. It sends the stored token, the order_id and refundList extras
 * from the launching intent and the typed text through UserNetWorks. Depending on the returned
 * status it shows the message and closes, only shows the message, or exits the app.
 */
package com.seltavan.trinity.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Text_Mobile)
    AutoCompleteTextView TextMobile;
    @BindView(R.id.Text_Refund)
    TextView TextRefund;
    Intent intent;
    List<File> files;

    @Override
    protected int getLayout() {
        return R.layout.activity_refund;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        //设置状态栏文字颜色及图标为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getCenter_tv().setText("商品评价");
        TextRefund.setText("确认评价");
        TextMobile.setHint("请输入您的评价内容");
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Kept so getEvaluate can read the "order_id" and "refundList" extras when the user submits.
        intent = getIntent();
        files = new ArrayList<>();
    }

    @Override
    protected void setData() {

    }

    /**
     * Text_Mobile is listed so it receives a click listener, but its case does nothing; only
     * Text_Refund starts a submission.
     */
    @OnClick({R.id.Text_Mobile, R.id.Text_Refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Text_Mobile:

                break;
            case R.id.Text_Refund:

                getEvaluate();
                break;
        }
    }

    /**
     * 提交商品评价
     */
    public void getEvaluate() {
        // The token is read from shared preferences under the key token, and the typed text is
        // read at the moment of submission and sent without any check here.
        UserNetWorks.getEvaluate(SharedPreferencesUtils.getString("token", "String", ""),
                intent.getStringExtra("order_id"), intent.getStringExtra("refundList"), TextMobile.getText().toString(), new Subscriber<VerificationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        JUtils.Toast("网络错误");
                    }

                    @Override
                    public void onNext(VerificationBean resonse) {
                        // Status "1" shows the server message and closes the screen, "2" shows the
                        // message and stays, and "3" calls App.exitApp; any other status is
                        // ignored without feedback.
                        if (resonse.getStatus().equals("1")) {
                            JUtils.Toast(resonse.getMessage());
                            finish();
                        } else if (resonse.getStatus().equals("2")) {
                            JUtils.Toast(resonse.getMessage());
                        } else if (resonse.getStatus().equals("3")) {
                            App.getInstance().exitApp();
                        }
                    }
                });
    }
}
