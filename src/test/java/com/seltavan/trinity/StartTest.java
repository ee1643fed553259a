/*
 * Drives the app's start-up under Robolectric, from the launcher activity through the first-run
 * guide or the splash into the four-tab main screen, and on to token expiry and the settings
 * screen. Each step runs through open(), which builds an activity from an intent and idles the
 * main looper; an activity that another one starts is followed by passing that one's next started
 * intent back to open(). The tests read and set the shared preferences keys "firstlogin", "login"
 * and "token". The two ways a session ends are both checked by assertLoggedOutIntoLogin(), which
 * reads the intents the application started, newest first.
 */
package com.seltavan.trinity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltavan.trinity.date.net.OkhttpUtils;
import com.seltavan.trinity.date.net.RetrofitUtils;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.AboutActivity;
import com.seltavan.trinity.view.activity.LoginActivity;
import com.seltavan.trinity.view.activity.MainActivity;
import com.seltavan.trinity.view.activity.SetUpActivity;
import com.seltavan.trinity.view.activity.SlashActivity;
import com.seltavan.trinity.view.fragment.ClassificationFragment;
import com.seltavan.trinity.view.fragment.HomeFragment;
import com.seltavan.trinity.view.fragment.MeFragment;
import com.seltavan.trinity.view.fragment.ShoppingCartFragment;
import com.seltavan.trinity.view.view.BottomBar;
import com.seltavan.trinity.view.view.TitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start (guide or splash, then the tabs), token expiry, and settings with log out. */
public class StartTest extends ShopTest {

    /**
     * Bottom-bar titles in tab order; index i matches tab(main, i) and the fragment and icon rows
     * in assertTabs.
     */
    private static final String[] TABS = {"首页", "分类", "购物车", "我的"};

    @Test
    public void firstRunGuideEndsPastLastPageIntoMainTabs() {
        // With "firstlogin" not yet true, the start screen hides its splash image and shows the
        // guide instead.
        SlashActivity slash = launch();
        assertEquals(View.GONE, slash.findViewById(R.id.image).getVisibility());
        ViewGroup guide = slash.findViewById(R.id.contentFrameLayout);
        // The guide frame holds the pager first and its row of dots second, one dot per page.
        ViewPager pager = (ViewPager) guide.getChildAt(0);
        ViewGroup dots = (ViewGroup) guide.getChildAt(1);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertTrue(text(slash.getWindow().getDecorView()).contains("欢迎光临"));
        // Only the dot of the current page is lit, starting with page 0.
        assertEquals(R.mipmap.banner_on, dot(dots, 0));
        assertEquals(R.mipmap.banner_off, dot(dots, 1));

        // Swipes that settle on the next page, up to the last one, do not end the guide.
        for (int page = 1; page < 4; page++) {
            // Seven tenths of the pager's width to the left, so the release settles on the next
            // page rather than snapping back.
            drag(pager, -pager.getWidth() * 7 / 10);
            assertEquals(page, pager.getCurrentItem());
            assertEquals(R.mipmap.banner_off, dot(dots, page - 1));
            assertEquals(R.mipmap.banner_on, dot(dots, page));
        }
        assertTrue(text(slash.getWindow().getDecorView()).contains("开启购物之旅"));
        assertFalse(slash.isFinishing());
        assertNull(shadowOf(slash).getNextStartedActivity());
        // The guide has not ended yet, so the flag still reads as its default false.
        assertFalse(SharedPreferencesUtils.getBoolean("firstlogin", "boolean", false));

        // A swipe on past the last page ends it.
        drag(pager, -pager.getWidth() / 2);
        // Ending the guide stores firstlogin true, the value
        // laterRunShowsSplashThenMainAfterTwoSeconds sets up front to skip it.
        assertTrue(SharedPreferencesUtils.getBoolean("firstlogin", "boolean", false));
        assertTrue(slash.isFinishing());
        MainActivity main = open(shadowOf(slash).getNextStartedActivity());
        assertTabs(main, 0);
        // Only tabs 1 and 2 are clicked here; tab 3 needs a session and ends in the login screen
        // below.
        for (int i = 1; i < 3; i++) {
            tab(main, i).performClick();
            assertTabs(main, i);
        }
        // 我的 without a session: the profile call has no token, so the login screen opens.
        tab(main, 3).performClick();
        // The ending follows the profile call's answer, so the test waits for main to finish
        // rather than asserting at once.
        waitFor(main::isFinishing);
        assertLoggedOutIntoLogin();
    }

    @Test
    public void laterRunShowsSplashThenMainAfterTwoSeconds() {
        SharedPreferencesUtils.putBoolean("firstlogin", "boolean", true);
        // For an 11-digit mobile, substring(7) keeps the last four digits, e.g. "13912345678"
        // gives the name "用户5678" checked at the end.
        String mobile = signIn();
        SlashActivity slash = launch();
        assertTrue(slash.findViewById(R.id.image).isShown());
        assertEquals(View.GONE, slash.findViewById(R.id.contentFrameLayout).getVisibility());
        // 1900 ms and then 100 ms more bracket the splash delay: nothing has started at 1900 ms,
        // and main has started by 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(slash).getNextStartedActivity());
        assertFalse(slash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(slash.isFinishing());
        MainActivity main = open(shadowOf(slash).getNextStartedActivity());
        assertTabs(main, 0);
        tab(main, 3).performClick();
        assertTabs(main, 3);
        // The name appears only after the profile request answers, hence the wait.
        waitFor(() -> text(main.findViewById(R.id.Text_Name)).contains("用户" + mobile.substring(7)));
    }

    @Test
    public void setFirstCheckedOpensTheCartTab() {
        // The extra "1" picks the cart, tab index 2.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("setFirstChecked", "1"));
        assertTabs(main, 2);
        // The home fragment is never added at all, not merely hidden.
        assertNull(fragment(main, HomeFragment.class));
    }

    @Test
    public void expiredTokenEndsSessionIntoLoginOverFreshMain() {
        // An unrelated screen already open, to show that ending the session finishes it too, not
        // only main.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // A token the server does not know, with the login flag on, so main's first request finds
        // the session expired.
        SharedPreferencesUtils.putString("token", "String", "no-such-token");
        SharedPreferencesUtils.putBoolean("login", "boolean", true);
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(main::isFinishing);
        assertTrue(about.isFinishing());
        assertLoggedOutIntoLogin();
    }

    @Test
    public void logOutFromSettings() {
        signIn();
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tab(main, 3).performClick();
        click(main.findViewById(R.id.Layout_SetUp));
        SetUpActivity setUp = open(shadowOf(main).getNextStartedActivity());
        click(setUp.findViewById(R.id.tuichu));
        assertTrue(setUp.isFinishing());
        assertTrue(main.isFinishing());
        assertLoggedOutIntoLogin();
    }

    @Test
    public void settingsUpdateCheckCacheDialogAndAbout() throws Exception {
        // Kept so the check after the cache dialog can show that clearing the cache leaves the
        // session alone.
        String token = token();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(setUp.findViewById(R.id.gengxin));
        assertEquals("暂无最新版", ShadowToast.getTextOfLatestToast());

        Glide.tearDown();   // an earlier test's Glide keeps that test's folders
        // A file put into Glide's photo cache folder, which the clear must remove.
        File cached = new File(Glide.getPhotoCacheDir(setUp), "cached.0");
        assertTrue(cached.createNewFile());
        click(setUp.findViewById(R.id.huancun));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.getWindow().getDecorView()).contains("清除缓存\n取消"));
        // This button of the dialog is the one labelled 清除缓存; it closes the dialog, and the file's
        // removal is waited for rather than asserted at once.
        click(dialog.findViewById(R.id.XiJi_takePhoto));
        assertFalse(dialog.isShowing());
        waitFor(() -> !cached.exists());
        click(setUp.findViewById(R.id.huancun));
        // The cancel button closes the dialog without clearing anything.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_TextView));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(token, token());

        click(setUp.findViewById(R.id.guanyuwomen));
        AboutActivity about = open(shadowOf(setUp).getNextStartedActivity());
        TitleView title = about.findViewById(R.id.title);
        assertEquals("关于我们", title.getCenter_tv().getText().toString());
        // The title bar's left button finishes only the about screen, leaving settings open
        // beneath it.
        title.getLeft_ibtn().performClick();
        assertTrue(about.isFinishing());
        assertFalse(setUp.isFinishing());
    }

    @Test
    public void requestsCarryTheSavedTokenAsAccessToken() throws Exception {
        String url = RetrofitUtils.ROOT + "/Shop/UserApi/personal";
        // out.request() is the request as the client sent it, so a query parameter the client adds
        // shows there; with an empty token none is added.
        try (Response out = call(url, "")) {
            assertNull(out.request().url().queryParameter("access-token"));
        }
        signIn();
        try (Response in = call(url, token())) {
            assertEquals(token(), in.request().url().queryParameter("access-token"));
            // A body with status "1" means the server accepted the token.
            assertTrue(in.body().string().contains("\"status\":\"1\""));
        }
    }

    /**
     * Goes through the app's own OkHttp client so that client's handling of the token applies;
     * execute() blocks the calling thread, and the caller closes the response.
     */
    private static Response call(String url, String token) throws java.io.IOException {
        return OkhttpUtils.getOkHttpClient().newCall(new Request.Builder().url(url)
                .post(new FormBody.Builder().add("user_token", token).build()).build()).execute();
    }

    /** exitApp's end state: no session, and the login screen started over a fresh main screen. */
    private static void assertLoggedOutIntoLogin() {
        // An empty string rather than the test's earlier token.
        assertEquals("", token());
        // The default passed is true, so false here means false was stored.
        assertFalse(SharedPreferencesUtils.getBoolean("login", "boolean", true));
        Application app = RuntimeEnvironment.getApplication();
        // Started together, newest first: the login screen, then the fresh main screen beneath it.
        Intent login = shadowOf(app).getNextStartedActivity();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The fresh main screen carries no tab extra, so it opens on its default tab.
        assertNull(main.getStringExtra("setFirstChecked"));
        // it clears the task first, so a second call leaves one main and one login screen
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags and comparing to the mask requires both to be set, not just one.
        assertEquals(clearTask, main.getFlags() & clearTask);
        // Nothing was started after the two screens, so the session ended only once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The launcher's activity for this app, resolved through the manifest, started and drawn. */
    private static SlashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher intent, which makes the manifest, not the
        // test, choose the start activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The component's class name picks the activity class, so any started intent can be
            // opened; a missing class fails the test as an AssertionError.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs the work posted during creation before the caller asserts anything.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's swipe by dx pixels, released where it is. */
    private static void drag(ViewPager pager, int dx) {
        // A fake drag moves the pager as a finger would and, on release, lets it pick the page
        // from the offset.
        pager.beginFakeDrag();
        pager.fakeDragBy(dx);
        pager.endFakeDrag();
        // The settling scroll moves on each drawn frame, which Robolectric does not draw by itself.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    private static int dot(ViewGroup dots, int i) {
        // getCreatedFromResId() gives the resource the drawable was loaded from, so it can be
        // compared with R.mipmap ids.
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    private static ViewGroup tab(MainActivity main, int i) {
        // Each child of the bottom bar is one tab, holding its icon first and its title second.
        return (ViewGroup) ((BottomBar) main.findViewById(R.id.bottom_bar)).getChildAt(i);
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        // The first added fragment of the given class, or null when none has been added.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** The four tabs with their titles, the checked one coloured and iconed, and only its fragment shown. */
    private static void assertTabs(MainActivity main, int checked) {
        // Row i of both arrays belongs to tab i; in icons, column 0 is the unchecked icon and
        // column 1 the checked one.
        Class<?>[] fragments = {HomeFragment.class, ClassificationFragment.class, ShoppingCartFragment.class, MeFragment.class};
        int[][] icons = {{R.mipmap.image_home_false, R.mipmap.image_home_ture},
                {R.mipmap.image_classification_false, R.mipmap.image_classification_ture},
                {R.mipmap.image_shoppingcart_false, R.mipmap.image_shoppingcart_ture},
                {R.mipmap.image_me_false, R.mipmap.image_me_ture}};
        for (int i = 0; i < 4; i++) {
            ViewGroup tab = tab(main, i);
            TextView title = (TextView) tab.getChildAt(1);
            assertEquals(TABS[i], title.getText().toString());
            // The checked tab's title is #EBA90E and every other one #999999.
            assertEquals(Color.parseColor(i == checked ? "#EBA90E" : "#999999"), title.getCurrentTextColor());
            assertEquals(icons[i][i == checked ? 1 : 0],
                    shadowOf(((ImageView) tab.getChildAt(0)).getDrawable()).getCreatedFromResId());
            Fragment f = fragment(main, fragments[i]);
            // A fragment counts as shown only if it is added and visible; an unchecked tab's
            // fragment may be missing or hidden.
            assertEquals(i == checked, f != null && f.isVisible());
        }
    }
}
