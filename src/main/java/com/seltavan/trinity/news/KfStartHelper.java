/*
 * Wraps one Activity and opens the KfChat customer-service chat from it, passing the action,
 * access id and user fields straight through.
 */
package com.seltavan.trinity.news;

import android.app.Activity;

import com.jude.utils.JUtils;
import com.m7.imkf.KfChat;

/**
 * Opens the customer-service chat for the given user and shows its answer.
 */
public class KfStartHelper {

    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String receiverAction, String accessId, String userName, String userId) {
        KfChat.open(activity, receiverAction, accessId, userName, userId, new KfChat.Callback() {
            @Override
            public void onResult(String message) {
                // Each result message the SDK returns, whatever it says, is only shown as a toast.
                JUtils.Toast(message);
            }
        });
    }
}
