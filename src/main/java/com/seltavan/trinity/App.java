package com.seltavan.trinity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import com.jude.utils.JUtils;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.LoginActivity;
import com.seltavan.trinity.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It keeps the open activities itself, so that a lost session can close them all.
 */
public class App extends Application {

    private static App instance;

    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JUtils.initialize(this, "trinity");
        // MeActivity hands the camera a file:// Uri, which Android 7 and later refuse by default.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * 重新登录: ends the session, closes every screen and opens the login screen over a fresh main
     * screen, so that a finished login returns into the app. The main screen clears the task
     * first, so however often this runs there is one main screen with one login screen over it.
     */
    public void exitApp() {
        SharedPreferencesUtils.putString("token", "String", "");
        SharedPreferencesUtils.putBoolean("login", "boolean", false);
        exitNoApp();
        Intent main = new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivities(new Intent[]{main, new Intent(this, LoginActivity.class)});
    }

    /**
     * Closes every open screen and starts nothing.
     */
    public void exitNoApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
