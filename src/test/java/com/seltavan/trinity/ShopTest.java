package com.seltavan.trinity;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import shopstub.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the shop stand-in once for the whole run and points the app at
 * it (before RetrofitUtils reads the setting), and waits for the replies that reach the main
 * looper from the io thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected static final ShopServer SHOP = startShop();
    protected static final String PASSWORD = "abc12345";
    private static int mobiles;
    /** Io work (a request and the post of its reply to the main looper) queued or running. */
    private static final AtomicInteger IO_WORK = new AtomicInteger();
    private static final ExecutorService IO_THREADS = Executors.newCachedThreadPool();
    /** Io work that holdReplies keeps back until releaseReplies, or null when work goes at once. */
    private static volatile List<Runnable> held;
    private static final Scheduler IO = Schedulers.from(work -> {
        if (held != null) {
            held.add(work);
            return;
        }
        IO_WORK.incrementAndGet();
        IO_THREADS.execute(() -> {
            try {
                work.run();
            } finally {
                IO_WORK.decrementAndGet();
            }
        });
    });

    static {
        RxJavaHooks.setOnIOScheduler(io -> IO);
    }

    private static ShopServer startShop() {
        ShopServer shop = ShopServer.start(0);
        System.setProperty("shop.root", "http://127.0.0.1:" + shop.port() + "/index.php");
        System.setProperty("wechat.api", "http://127.0.0.1:" + shop.port());
        return shop;
    }

    /**
     * The user has granted what every screen asks for on resume. ButterKnife drops every tap until
     * the main looper runs after the one before: a test that ended right after a tap leaves it so.
     * Requests go at once, even after a test that failed while holding them.
     */
    @Before
    public void grantedAndTappable() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        held = null;
    }

    /** A tap, and the main looper run after it, as between two real taps. */
    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until every reply that the screens asked for is handled: no io work is
     * left, and none has begun while the looper ran.
     */
    protected static void waitForReplies() {
        waitFor(() -> {
            if (IO_WORK.get() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return IO_WORK.get() == 0;
        });
    }

    /** From now on the app's requests wait, as on a slow network, until releaseReplies. */
    protected static void holdReplies() {
        held = new ArrayList<>();
    }

    /**
     * Sends the held requests one at a time, oldest or newest first, each once the one before has
     * posted its reply, and then handles the replies in that order.
     */
    protected static void releaseReplies(boolean newestFirst) {
        List<Runnable> works = held;
        held = null;
        if (newestFirst) {
            Collections.reverse(works);
        }
        for (Runnable work : works) {
            try {
                IO_THREADS.submit(work).get();
            } catch (InterruptedException | ExecutionException e) {
                throw new AssertionError(e);
            }
        }
        waitForReplies();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A mobile number no other test of this run has used. */
    protected static String newMobile() {
        return String.valueOf(13800000000L + System.nanoTime() % 1000000 * 100 + ++mobiles % 100);
    }

    /** Registers a new user at the stand-in and saves its session as a login does; returns its mobile. */
    protected static String signIn() {
        String mobile = newMobile();
        post("send_code_api", "mobile", mobile, "type", "2");
        post("register_api", "mobile", mobile, "code", SHOP.lastCode(mobile), "password", PASSWORD,
                "password_confirm", PASSWORD);
        Map<?, ?> login = post("login_api", "is_type", "1", "mobile", mobile, "password", PASSWORD);
        SharedPreferencesUtils.putString("token", "String", (String) login.get("data"));
        SharedPreferencesUtils.putBoolean("login", "boolean", true);
        return mobile;
    }

    /** The saved session token. */
    protected static String token() {
        return SharedPreferencesUtils.getString("token", "String", "");
    }

    /** Posts form fields to a path of the stand-in (under Shop/api/ unless it names its folder), as the app would; answers the reply, status "1" expected. */
    protected static Map<?, ?> post(String api, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + SHOP.port()
                    + "/index.php/Shop/" + (api.contains("/") ? api : "api/" + api)).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            Map<?, ?> reply = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
            if (!"1".equals(reply.get("status"))) {
                throw new AssertionError(api + ": " + reply);
            }
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown text of a view tree, one line per TextView, for assertions on what a screen holds. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
