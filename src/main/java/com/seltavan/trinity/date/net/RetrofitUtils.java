/*
 * Base class whose subclasses share one Retrofit-built UserApi. It uses the same OkHttpClient as
 * OkhttpUtils, Gson for bodies and RxJava call adapters.
 */
package com.seltavan.trinity.date.net;

import com.seltavan.trinity.date.serviceapi.UserApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @ClassName RetrofitUtils
 */
public abstract class RetrofitUtils {
    /**
     * The system property shop.root overrides the base address; otherwise the default applies.
     */
    public static final String ROOT = System.getProperty("shop.root", "https://www.shop.example/index.php");
    protected static UserApi userApi;
    protected static OkHttpClient okHttpClient = OkhttpUtils.getOkHttpClient();

    protected static UserApi getUserApi() {
        if (userApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ROOT + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
            userApi = retrofit.create(UserApi.class);
        }
        return userApi;
    }
}
