package com.seltavan.trinity.date.utils;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a Bundle event; BaseActivity hands it on with the code stored under "event_bus_code".
 */
public class EventBusUtil {

    public static void postEvent(int code, Bundle bundle) {
        bundle.putInt("event_bus_code", code);
        EventBus.getDefault().post(bundle);
    }
}
