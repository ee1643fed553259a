/*
 * Rewrites each outgoing request to carry the stored token as a query parameter and notes a 401
 * reply to a token-bearing request. The token is read fresh on every call, so a saved or cleared
 * token takes effect on the next request.
 */
package com.seltavan.trinity.date.net;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.seltavan.trinity.date.utils.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @ClassName LoggingInterceptor
 * @Description okhttp拦截器
 */
public class LoggingInterceptor implements Interceptor {
    String tokenState = "1";// 是否过期   1：没有，2：已过期

    @Override
    public Response intercept(@Nullable Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = SharedPreferencesUtils.getString("token", "String", "");
        if (!TextUtils.isEmpty(token)) {
            tokenState = "1";
            // Keeps the existing query and appends access-token, so ?a=1 becomes
            // ?a=1&access-token=….
            builder.url(request.url().newBuilder().addQueryParameter("access-token", token).build());
        } else {
            builder.url(request.url().toString());
        }
        Response originalResponse = chain.proceed(builder.build());
        // Only a request that actually sent a token can move the state to expired. A later request
        // with a token resets it first.
        if (!TextUtils.isEmpty(token) && originalResponse.code() == 401 && tokenState.equals("1")) {// token过期
            tokenState = "2";
        }
        return originalResponse;
    }
}
