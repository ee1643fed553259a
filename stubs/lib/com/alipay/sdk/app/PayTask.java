// Stand-in for the Alipay SDK (com.alipay.sdk.app): Alipay can't be had here, so every payment
// answers unpaid and the order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers resultStatus "4000" (payment failed) with a memo saying why.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝在此无法使用，订单未支付");
        return result;
    }
}
