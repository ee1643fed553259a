/*
 * Creates one OkHttpClient on first call and returns that same instance afterward. It carries the
 * token interceptor, a 10-second connect timeout and 30-second write and read timeouts.
 */
package com.seltavan.trinity.date.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * @ClassName OkhttpUtils
 */
public class OkhttpUtils {

    private static OkHttpClient mOkHttpClient;

    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }
}
