// Stand-in for the customer-service chat SDK (com.m7.imkf): no chat service can be reached here, so
// opening a chat answers, on the main thread, a message saying so.
package com.m7.imkf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KfChat {

    public interface Callback {
        void onResult(String message);
    }

    public static void open(Activity activity, String receiverAction, String accessId, String userName,
                            String userId, final Callback callback) {
        final String message = (userName == null || userName.isEmpty() ? "" : userName + "，")
                + "在线客服在此无法连接";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(message);
            }
        });
    }
}
