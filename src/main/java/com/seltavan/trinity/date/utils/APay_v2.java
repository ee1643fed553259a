package com.seltavan.trinity.date.utils;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.jude.utils.JUtils;
import com.seltavan.trinity.view.activity.StateActivity;

import java.util.Map;

/**
 * 支付宝支付: hands the server-signed order string to Alipay's PayTask off the main thread and
 * shows its answer on the main thread.
 */
public class APay_v2 {

    private static APay_v2 instance;

    private Activity activity;

    public static synchronized APay_v2 getInstance() {
        if (instance == null) {
            instance = new APay_v2();
        }
        return instance;
    }

    public APay_v2 setContext(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void doPay_v2(final String orderInfo) {
        final Activity activity = this.activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JUtils.Toast(result.get("memo"));
                        // 9000: 支付成功, then on to the orders as the other payments do
                        if ("9000".equals(result.get("resultStatus"))) {
                            Intent intent = new Intent(activity, StateActivity.class);
                            intent.putExtra("istype", "1");
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                });
            }
        }).start();
    }
}
