/*
 * Base screen for activities that use a Nucleus presenter. onCreate sets the layout from
 * getLayout, builds a loading dialog and opens the default Realm. It then calls init and setData
 * in that order and registers the activity with EventBus. Bundles posted on EventBus reach
 * subclasses through onEventMainThread(int, Bundle), keyed by their "event_bus_code" int. While
 * isNeedCheck is true, each onResume requests whichever listed runtime permissions are still
 * needed. A denial shows a dialog that either finishes the activity or opens the app's system
 * settings, and no further checks are made. onDestroy unregisters from EventBus and closes the
 * Realm.
 */
package com.seltavan.trinity.view.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.seltavan.trinity.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通过继承此类取实现基础功能 继承自NucleusAppCompatActivity
 * Nucleus:  Presenter层基础设计框架（试用）
 */
public abstract class BaseActivity<P extends Presenter>  extends NucleusAppCompatActivity<P> implements Handler.Callback,
         DialogInterface.OnDismissListener, ActivityCompat.OnRequestPermissionsResultCallback{





    /**
     * Progress dialog built in onCreate from dialog_progress. The show and dismiss helpers act
     * only when its showing state needs to change, so repeated calls do nothing. Its dismissal
     * reaches dialogDismiss through onDismiss.
     */
    protected AlertDialog loadingDialog;
    protected Realm realm;
    /**
     * Permissions checked on each onResume until a request is denied; a subclass can replace this
     * array before onResume to check a different set.
     */
    protected   String []needPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE};




    /**
     * Returning false leaves the message unconsumed, so a Handler built with this callback still
     * runs its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * 初始化view
     */
    protected abstract void init();

    /**
     * 设置内容视图
     */
    protected abstract int getLayout();

    /**
     * 为视图填充数据运算等
     */

    protected abstract void setData();




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout id of 0 skips setContentView and leaves the content to the subclass.
        int layout = getLayout();
        if(layout != 0) {
            setContentView(layout);
        }

        View loadin = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        // The cancelable flag set here is overwritten on each show by showDialog or
        // showDialogNoCancel.
        loadingDialog = new AlertDialog.Builder(this, R.style.ProgreessDialog).setView(loadin).setCancelable(false).create();
        loadingDialog.setOnDismissListener(this);
        // getDefaultInstance throws IllegalStateException when Realm has no default configuration.
        // The exception is only logged, realm stays null, and getmRealm() then returns null.
        // onDestroy closes an opened one.
        try {
            realm = Realm.getDefaultInstance();
        } catch (IllegalStateException e) {
            e.printStackTrace();

        }
          // init and setData run after the layout and Realm are ready, so both can use them.
          // EventBus registration comes last, so non-sticky events posted during init do not reach
          // this activity.
          init();
          setData();
          EventBus.getDefault().register(this);
    }
    /**
     * Shows the loading dialog so that the back key cannot close it; does nothing if it is already
     * showing.
     */
    public void showDialogNoCancel() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    /**
     * Same as showDialogNoCancel, except the back key may close it, which then runs dialogDismiss.
     */
    public void showDialog()  {
        if (!loadingDialog.isShowing()) {
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        }
    }

    public void dissmisDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event. Only
     * Bundle events are passed on, with their "event_bus_code" int as work_id; getInt yields 0
     * when the key is absent. Other event types are dropped.
     */
    @Subscribe
    public void onEventMainThread(Object object){
        if(object instanceof Bundle){
            Bundle extras =(Bundle) object;
            onEventMainThread(extras.getInt("event_bus_code"),extras);
        }
    }
    /**
     * Empty hook for subclasses to handle Bundle events by code.
     */
    public  void onEventMainThread(int work_id,Bundle extras){

    }

    /**
     * Null when the Realm could not be opened in onCreate.
     */
    public Realm getmRealm() {
        return realm;
    }

    /**
     * The text goes into tv_hint inside the dialog_hintview content, with dialog_header above it
     * and dialog_footer below. Clicks inside the dialog go to clickListener. The dialog is not
     * kept in a field, so only clickListener can dismiss it.
     */
    public void showHintDialog(String s,OnClickListener clickListener) {
        ViewHolder headerHolder = new ViewHolder(getLayoutInflater().inflate(R.layout.dialog_hintview, null));
        View header = headerHolder.getInflatedView();
        ViewHolder footerHolder = new ViewHolder(getLayoutInflater().inflate(R.layout.dialog_footer, null));
        View footer = footerHolder.getInflatedView();
        TextView hint = header.findViewById(R.id.tv_hint);
        hint.setText(s);
        DialogPlus dialog = DialogPlus.newDialog(BaseActivity.this)
                .setContentHolder(headerHolder)
                .setGravity(Gravity.CENTER)
                .setFooter(footer)
                .setOnClickListener(clickListener)
                .setHeader(R.layout.dialog_header)
                .setInAnimation(R.anim.dialog_in_anim)
                .setOutAnimation(R.anim.dialog_out_anim)
                .create()
                ;
        dialog.show();
    }

    /**
     * Fired when loadingDialog closes; forwards to the dialogDismiss hook.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialogDismiss();
    }
    protected void dialogDismiss(){

    }
    /**
     * Cleared after a denied request so that onResume stops asking again; it stays false for the
     * life of this activity instance.
     */
    private boolean isNeedCheck=true;
    /**
     * Matched in onRequestPermissionsResult; results carrying any other code are ignored.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the settings screen resumes the activity, so the check runs again while
        // this flag is still true.
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    public void photoUploadSuccess(){};

    /**
     * A request is made only when at least one permission is returned by findDeniedPermissions.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 系统请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If any result is not granted, the settings dialog is shown and further checks stop. An
        // empty grantResults array counts as all granted, because verifyPermissions returns true
        // for it.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // A permission is added when it is not granted. A granted one is also added when
        // shouldShowRequestPermissionRationale returns true for it. For example, a denied CAMERA
        // permission is added.
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissonList.add(perm);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                    needRequestPermissonList.add(perm);
                }
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first result that is not granted, and true for an empty array.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // Uses the framework AlertDialog, not the support one used for loading. "取消" finishes the
        // activity and "设置" opens the app details screen.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 退出应用
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        // Not cancelable, so the user has to pick one of the two buttons.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The "package:" URI points the system settings at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        // The Realm opened in onCreate, if any, is closed with the screen.
        if (realm != null) {
            realm.close();
        }
    }
}
