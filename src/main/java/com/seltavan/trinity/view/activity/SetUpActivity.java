/*
 * Settings screen that routes taps to the password, phone number and about screens and shows a
 * fixed message for gengxin. It also offers a bottom dialog that clears Glide's image cache, and
 * logs out on tuichu. Logging out blanks the saved "token", the key ReplaceActivity reads, and
 * sets "login" to false before exiting the app.
 */
package com.seltavan.trinity.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

//设置
public class SetUpActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.gengxin)
    AutoLinearLayout gengxin;
    @BindView(R.id.tuichu)
    TextView tuichu;

    @Override
    protected int getLayout() {
        return R.layout.activity_setup;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.Layout_Modify, R.id.Layout_Replace, R.id.gengxin, R.id.huancun, R.id.guanyuwomen,R.id.tuichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Layout_Modify://修改密码
                startActivity(new Intent(SetUpActivity.this, ModifyActivity.class));
                break;
            case R.id.Layout_Replace://更改手机号
                startActivity(new Intent(SetUpActivity.this, ReplaceActivity.class));
                break;
            case R.id.gengxin://更新
                JUtils.Toast("暂无最新版");
                break;
            case R.id.huancun://缓存
                selectDialog();
                break;
            case R.id.guanyuwomen://关于我们
                startActivity(new Intent(SetUpActivity.this, AboutActivity.class));
                break;
            case R.id.tuichu:
                // The token and login flag are reset first, so any screen started after this reads
                // the logged-out values.
                SharedPreferencesUtils.putString("token","String","");
                SharedPreferencesUtils.putBoolean("login","boolean",false);
                App.getInstance().exitApp();
                finish();
                break;
        }
    }

    /**
     * Builds and shows a new cache dialog on each call; its two buttons act only through the
     * listeners set after show.
     */
    public void selectDialog() {
        final Dialog bottomDialog = new Dialog(SetUpActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(SetUpActivity.this).inflate(R.layout.dialog_end, null);
        bottomDialog.setContentView(contentView);
        // Read only after setContentView: the view was inflated with no parent, so it has no
        // layout params until the dialog adds it.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The width leaves 16 dp of the screen unused. On a 1080 px wide screen where dp2px
        // returns 48 for 16 dp, the panel is 1032 px wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dp2px(SetUpActivity.this, 16f);
        layoutParams.bottomMargin = Utils.dp2px(SetUpActivity.this, 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Gravity and animation are set on the dialog's window before show, so the panel opens at
        // the bottom with its animation.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        // 清除缓存 clears Glide's image cache: its memory here, its disk off the main thread.
        TextView clearCache = contentView.findViewById(R.id.XiJi_takePhoto);
        clearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Glide requires clearMemory on the main thread and clearDiskCache off it, which
                // is why the second call runs on a new thread.
                Glide.get(SetUpActivity.this).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The thread uses the application context, so it does not hold this
                        // activity while the disk is cleared.
                        Glide.get(getApplicationContext()).clearDiskCache();
                    }
                }).start();
                // The dialog closes at once, without waiting for the disk clear to finish.
                bottomDialog.dismiss();
            }
        });

        TextView cancel_TextView = contentView.findViewById(R.id.cancel_TextView);
        cancel_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }
}
