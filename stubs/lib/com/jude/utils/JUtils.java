// Stand-in for JUtils (com.jude.utils): the app-wide toast and default shared preferences.
package com.jude.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

public class JUtils {

    private static Context context;

    /**
     * Called once from the Application, before any other method here. Nothing here logs, so the
     * tag is not kept.
     */
    public static void initialize(Application app, String tag) {
        context = app;
    }

    /**
     * Shows a short toast, posting to the main thread when called from another one.
     */
    public static void Toast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast(text);
                }
            });
        }
    }

    /**
     * The application's default shared preferences.
     */
    public static SharedPreferences getSharedPreference() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
