/*
 * Robolectric tests drive the "我的" tab of MainActivity and each screen it opens, checking both
 * what the screens show and what the shop server holds afterwards. Each test signs in a fresh user
 * through ShopTest, works the views by id with setText and performClick, then reads state back
 * through UserNetWorks calls funnelled through reply, or through SHOP queries. Helpers such as
 * tap, save, redeem and pickArea idle the main looper after a click, so work posted by the click
 * has run before the next assertion. The profile, head and addresses helpers query the server
 * afresh on every call, so they reflect what the screens have just saved.
 */
package com.seltavan.trinity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltavan.trinity.date.bean.AddressListBean;
import com.seltavan.trinity.date.bean.MeBean;
import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.view.activity.AddAddressActivity;
import com.seltavan.trinity.view.activity.AddressActivity;
import com.seltavan.trinity.view.activity.CollectionActivity;
import com.seltavan.trinity.view.activity.DiscountActivity;
import com.seltavan.trinity.view.activity.InstationActivity;
import com.seltavan.trinity.view.activity.IntegralActivity;
import com.seltavan.trinity.view.activity.MainActivity;
import com.seltavan.trinity.view.activity.MeActivity;
import com.seltavan.trinity.view.activity.SetUpActivity;
import com.seltavan.trinity.view.activity.StateActivity;
import com.seltavan.trinity.view.activity.UpdateAddressActivity;
import com.seltavan.trinity.view.activity.WelfareActivity;
import com.seltavan.trinity.view.fragment.AlreadyUsedFragment;
import com.seltavan.trinity.view.fragment.ConsumptionFragment;
import com.seltavan.trinity.view.fragment.ExpiredFragment;
import com.seltavan.trinity.view.fragment.NotUsedFragment;
import com.seltavan.trinity.view.fragment.ProfitFragment;
import com.seltavan.trinity.view.view.TitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import rx.Subscriber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab and the screens it opens: profile, sign-in, welfare cards, points, coupons, addresses. */
@Config(sdk = 35)
public class MeTest extends ShopTest {

    /** Runs one of the app's own calls and waits for its reply. */
    @SuppressWarnings("unchecked")
    private static <T> T reply(Consumer<Subscriber<T>> call) {
        // A one-slot array lets the anonymous subscriber, which can only capture effectively final
        // locals, hand its bean back to this method.
        Object[] reply = new Object[1];
        call.accept(new Subscriber<T>() {
            public void onCompleted() {
            }

            // An error reply is turned into an AssertionError carrying the cause instead of being
            // ignored.
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            // Only the latest emission is kept, but the wait below ends as soon as the first bean
            // lands.
            public void onNext(T bean) {
                reply[0] = bean;
            }
        });
        // The wait is for a non-null bean, not for onCompleted, so a call that completes without
        // emitting never satisfies it.
        waitFor(() -> reply[0] != null);
        // The cast is unchecked; T comes only from the caller's explicit type witness, as in
        // MeTest.<MeBean>reply(...).
        return (T) reply[0];
    }

    /** Runs one of the app's own calls that must succeed. */
    private static void done(Consumer<Subscriber<VerificationBean>> call) {
        // Status "1" counts as success; any other status string fails the assertion right at the
        // setup step that made the call.
        assertEquals("1", MeTest.<VerificationBean>reply(call).getStatus());
    }

    /** The user's profile as the stand-in now holds it. */
    private static MeBean.DataBean profile() {
        // Each call fetches the profile anew with the current token, so it shows whatever the
        // screens have saved so far.
        return MeTest.<MeBean>reply(s -> UserNetWorks.getMe(token(), s)).getData();
    }

    private static TextView tv(Activity a, int id) {
        // findViewById is generic, so the TextView type is inferred here; an id whose view is not
        // a TextView fails with ClassCastException.
        return a.findViewById(id);
    }

    private static String shown(Activity a, int id) {
        return tv(a, id).getText().toString();
    }

    /** The 我的 tab of the main screen, once the profile has loaded. */
    private static ActivityController<MainActivity> meTab(String mobile) {
        // setup() takes the activity through create, start and resume before the tab is clicked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // The name label is "用户" plus the mobile from index 7 on: for 13912345678, substring(7)
        // gives "5678", so the wait is for "用户5678".
        waitFor(() -> ("用户" + mobile.substring(7)).equals(shown(main.get(), R.id.Text_Name)));
        // The controller is returned, not the activity, so callers can pause and resume it.
        return main;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();     // butterknife's debounce lets the next tap through
    }

    /** Taps the title's right text: save, or add on the address list. */
    private static void save(Activity form) {
        ((TitleView) form.findViewById(R.id.title)).getRight_tv().performClick();
        // Idling runs whatever the click posted to the main looper, such as a validation toast,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stand-in image, as a picker or camera would hand it over. */
    private static byte[] image(String colour) throws IOException {
        // The bytes come from a test resource named after the colour; if it is missing, in is null
        // and readAllBytes throws NullPointerException.
        try (InputStream in = MeTest.class.getResourceAsStream("/shopstub/" + colour + ".png")) {
            return in.readAllBytes();
        }
    }

    /** The head image the profile now points at. */
    private static byte[] head() throws IOException {
        // Reads the bytes at the URL the freshly fetched profile reports, so comparisons check
        // what the server stored rather than what the screen shows.
        try (InputStream in = new URL(profile().getUser_head_img()).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void meTabShowsTheAccountSignsInAndOpensEachEntry() {
        // The mobile returned by signIn keys both the expected name label and the SHOP score
        // lookups.
        String mobile = signIn();
        MainActivity tab = meTab(mobile).get();
        // A fresh account starts with zero balance and zero points, and the sign-in label has not
        // yet switched.
        assertEquals("账户余额:0.00", shown(tab, R.id.Text_Balance));
        assertEquals("可用积分:0", shown(tab, R.id.Text_Integral));
        assertEquals("签到", shown(tab, R.id.Text_Singnin));

        tap(tab, R.id.Layout_Singnin);
        // One sign-in awards 10 points: the toast, the refreshed points label, the switched label
        // and the server score must all agree.
        waitForToast("签到成功，获得10积分");
        waitFor(() -> "可用积分:10".equals(shown(tab, R.id.Text_Integral)));
        assertEquals("已签到", shown(tab, R.id.Text_Singnin));
        assertEquals("10", SHOP.score(mobile));

        // Each row holds a view id, the activity it must start and, optionally, the "istype"
        // extra; Layout_State and Layout_Payment both expect "0".
        Object[][] entries = {{R.id.Image_HeadPortrait, MeActivity.class}, {R.id.Layout_Welfare, WelfareActivity.class},
                {R.id.Layout_Integral, IntegralActivity.class}, {R.id.Layout_Discount, DiscountActivity.class},
                {R.id.Layout_Address, AddressActivity.class}, {R.id.Layout_Collection, CollectionActivity.class},
                {R.id.Image_News, InstationActivity.class}, {R.id.Layout_SetUp, SetUpActivity.class},
                {R.id.Layout_State, StateActivity.class, "0"}, {R.id.Layout_Payment, StateActivity.class, "0"},
                {R.id.Layout_Consignment, StateActivity.class, "1"}, {R.id.Layout_Collectgoods, StateActivity.class, "2"},
                {R.id.Layout_Aftersale, StateActivity.class, "4"}};
        // Earlier starts are discarded so that each getNextStartedActivity below returns the start
        // caused by that row's tap.
        shadowOf(tab).clearNextStartedActivities();
        for (Object[] e : entries) {
            tap(tab, (Integer) e[0]);
            Intent started = shadowOf(tab).getNextStartedActivity();
            // Compared by class name because the started intent carries a ComponentName, not a
            // Class.
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
            // Rows with only two elements expect null, meaning the intent must carry no "istype"
            // extra at all.
            assertEquals(e.length > 2 ? e[2] : null, started.getStringExtra("istype"));
        }

        // the main screen closed before the tab's profile arrives: the reply is dropped unread
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        // Pending replies are drained and old toasts cleared first, so any toast seen afterwards
        // can only come from the dropped profile reply.
        waitForReplies();
        ShadowToast.reset();
        holdReplies();
        ((ViewGroup) left.get().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // The activity is paused, stopped and destroyed in lifecycle order before any held reply
        // is let through.
        left.pause().stop().destroy();
        releaseReplies(false);
        // No toast at all shows that the late reply did not reach the destroyed screen.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingInTwiceIsRefused() {
        String mobile = signIn();
        ActivityController<MainActivity> main = meTab(mobile);
        done(s -> UserNetWorks.getSingnin(token(), s));      // signed in elsewhere since the tab loaded
        tap(main.get(), R.id.Layout_Singnin);
        // The server refuses the second sign-in, and the score stays at the single award of 10.
        waitForToast("今天已签到");
        assertEquals("10", SHOP.score(mobile));

        // Pausing and resuming the tab makes it reload, after which it learns of the earlier
        // sign-in.
        main.pause().resume();
        waitFor(() -> "已签到".equals(shown(main.get(), R.id.Text_Singnin)));
        tap(main.get(), R.id.Layout_Singnin);
        assertEquals("已签到", ShadowToast.getTextOfLatestToast());     // refused here, without asking the server
    }

    /** The profile screen, once it shows the user. */
    private static MeActivity profileScreen(String mobile) {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        // Same name rule as meTab, read here from the profile screen's nickname field.
        waitFor(() -> ("用户" + mobile.substring(7)).equals(shown(me, R.id.Text_NickName)));
        return me;
    }

    /** Opens the head image sheet, taps one of its buttons and answers the picker it starts. */
    private static Intent pickHead(MeActivity me, int button) {
        me.findViewById(R.id.Image_Head).performClick();
        // The latest dialog is the sheet just opened; the button id chooses camera or gallery.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // The request intent is returned so the caller can check its action and feed a result back
        // with receiveResult.
        return shadowOf(me).getNextStartedActivityForResult().intent;
    }

    @Test
    public void profileSavesNicknameNameAndAGalleryImage() throws Exception {
        MeActivity me = profileScreen(signIn());
        // The edits go straight into the views; the assertions after save read them back from the
        // server.
        tv(me, R.id.Text_NickName).setText("小李");
        tv(me, R.id.Text_Name).setText("李雷");
        tv(me, R.id.Text_Six).setText("男");

        Intent pick = pickHead(me, R.id.XiCe_pickPhoto);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image is written into the app's own files directory so a file Uri can point
        // at it.
        File picked = new File(me.getFilesDir(), "head.png");
        Files.write(picked.toPath(), image("red"));
        // The result mirrors a gallery pick: RESULT_OK with the file Uri as data.
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        save(me);
        waitForToast("保存成功");
        // A successful save closes the screen.
        assertTrue(me.isFinishing());
        MeBean.DataBean data = profile();
        assertEquals("小李", data.getUser_nickname());
        assertEquals("李雷", data.getUser_name());
        assertEquals("男", data.getUser_sex());
        // Byte-for-byte equality shows the red image itself was uploaded and is what the new head
        // URL serves.
        assertArrayEquals(image("red"), head());
    }

    @Test
    public void profileRefusalKeepsTheScreenAndTheCameraImageOutlivesACancelledOrUnreadablePick() throws Exception {
        MeActivity me = profileScreen(signIn());
        // An empty nickname is refused with a toast, and the screen stays open.
        tv(me, R.id.Text_NickName).setText("");
        save(me);
        waitForToast("请输入昵称");
        assertFalse(me.isFinishing());

        tv(me, R.id.Text_NickName).setText("小王");
        Intent camera = pickHead(me, R.id.XiJi_takePhoto);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the Uri given in EXTRA_OUTPUT, so the test writes the blue image at
        // that path before reporting success.
        Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), image("blue"));
        // A camera result carries no data intent; the image is found only through the output Uri.
        shadowOf(me).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(me).receiveResult(pickHead(me, R.id.XiCe_pickPhoto), Activity.RESULT_CANCELED, null);
        // a picked image with no file behind it, as from a provider that answers no row
        shadowOf(me).receiveResult(pickHead(me, R.id.XiCe_pickPhoto), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        save(me);
        waitForToast("保存成功");
        // Blue survives, so neither the cancelled pick nor the unreadable one replaced the camera
        // image.
        assertArrayEquals(image("blue"), head());
    }

    /** The welfare card screen, once the balance has loaded. */
    private static WelfareActivity welfare() {
        WelfareActivity w = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        // Any text in the balance field means the balance reply has arrived.
        waitFor(() -> !shown(w, R.id.Text_Balance).isEmpty());
        return w;
    }

    private static void redeem(WelfareActivity w, String number, String password) {
        tv(w, R.id.Text_CardNumber).setText(number);
        tv(w, R.id.Text_Password).setText(password);
        w.findViewById(R.id.Text_Exchange).performClick();
        // Idling lets the input checks run and show their toasts before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void welfareCardAddsItsValueOnce() {
        String mobile = signIn();
        // Built from newMobile so each test adds its own card rather than reusing another test's.
        String card = "W" + newMobile();
        SHOP.addCard(card, "654321", "100.00");
        WelfareActivity w = welfare();
        assertEquals("0.00", shown(w, R.id.Text_Balance));
        redeem(w, card, "654321");
        // The card's value of 100.00 must reach the toast, the on-screen balance and the server
        // balance.
        waitForToast("兑换成功，余额增加100.00元");
        waitFor(() -> "100.00".equals(shown(w, R.id.Text_Balance)));
        assertEquals("100.00", SHOP.balance(mobile));

        // Redeeming the same card again is refused, and the balance stays at 100.00.
        redeem(w, card, "654321");
        waitForToast("该福利卡已兑换");
        assertEquals("100.00", SHOP.balance(mobile));
        // The latest dialog must be closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void welfareAsksForCardAndPasswordAndShowsARefusal() {
        String mobile = signIn();
        String card = "W" + newMobile();
        SHOP.addCard(card, "654321", "50.00");
        WelfareActivity w = welfare();
        // An empty card number or password is caught on the screen, so the toast is read at once
        // without waiting for a reply.
        redeem(w, "", "654321");
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        redeem(w, card, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password is refused by the server, and the balance stays 0.00.
        redeem(w, card, "123456");
        waitForToast("卡号或卡密错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0.00", SHOP.balance(mobile));
    }

    private static Map<?, ?> map(Object json) {
        // The JSON objects from post are cast to maps so the nested lookups below read simply.
        return (Map<?, ?>) json;
    }

    /** The shown text of the page of a fragment of this class. */
    private static String page(FragmentActivity a, Class<?> type) {
        // Returns the text of the first attached fragment of that class, or "" when none is
        // attached yet, which is the condition the waitFor callers poll on.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return text(f.getView());
            }
        }
        return "";
    }

    @Test
    public void pointsListEarningsAndSpendingAndCouponsListEachState() {
        String mobile = signIn();
        // The setup earns 10 points by signing in, loads a 100.00 balance and adds an address so
        // that an order can be paid.
        done(s -> UserNetWorks.getSingnin(token(), s));
        String card = "W" + newMobile();
        SHOP.addCard(card, "654321", "100.00");
        done(s -> UserNetWorks.getWelfare(token(), card, "654321", s));
        done(s -> UserNetWorks.getAddAddress(token(), "1", "李雷", mobile, "北京市", "北京市", "东城区", "长安街1号", s));
        // The confirm reply is the order preview; its address_info and coupon_info feed the
        // payment below.
        Map<?, ?> confirm = map(post("goods_confirm_api", "user_token", token(), "is_shopping", "2", "goods_id", "1",
                "goods_num", "1").get("data"));
        String coupon = "";
        // Keeps the grant id of the coupon named "新人专享券"; if none is listed, coupon stays the
        // empty string.
        for (Object c : (List<?>) map(confirm.get("coupon_info")).get("coupon_list")) {
            if ("新人专享券".equals(map(c).get("coupon_name"))) {
                coupon = (String) map(c).get("coupon_grant_id");
            }
        }
        // Pays using that coupon and is_use_score "1"; the assertions below show this spent the 10
        // points as "积分抵扣".
        post("order_pay_api", "user_token", token(), "is_shopping", "2", "goods_id", "1", "goods_num", "1",
                "address_id", (String) map(confirm.get("address_info")).get("address_id"),
                "coupon_grant_id", coupon, "is_use_score", "1", "is_pay", "1");

        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        waitFor(() -> !page(points, ProfitFragment.class).isEmpty() && !page(points, ConsumptionFragment.class).isEmpty());
        // 10 earned and 10 spent leave a total of 0.
        assertEquals("0积分", shown(points, R.id.Text_Total));
        String earned = page(points, ProfitFragment.class), spent = page(points, ConsumptionFragment.class);
        // Each assertion message is the page text itself, so a failure prints what the page
        // showed.
        assertTrue(earned, earned.contains("每日签到") && earned.contains("+10") && !earned.contains("积分抵扣"));
        assertTrue(spent, spent.contains("积分抵扣") && spent.contains("-10") && !spent.contains("每日签到"));

        DiscountActivity coupons = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        // The tab strip is the first child of layout_flip_fragment; its third tab is tapped before
        // the wait, which needs text on all three pages.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.layout_flip_fragment)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        waitFor(() -> !page(coupons, NotUsedFragment.class).isEmpty() && !page(coupons, AlreadyUsedFragment.class).isEmpty()
                && !page(coupons, ExpiredFragment.class).isEmpty());
        String notUsed = page(coupons, NotUsedFragment.class), used = page(coupons, AlreadyUsedFragment.class),
                expired = page(coupons, ExpiredFragment.class);
        // The coupon used in the order shows only as used; "满99减10元" stays unused, "满199减20元" is
        // expired, and each page excludes the others.
        assertTrue(notUsed, notUsed.contains("满99减10元") && !notUsed.contains("新人专享券") && !notUsed.contains("年货节"));
        assertTrue(used, used.contains("新人专享券\n全场通用") && !used.contains("满99") && !used.contains("年货节"));
        assertTrue(expired, expired.contains("满199减20元") && !expired.contains("满99") && !expired.contains("新人"));
    }

    /** The user's addresses as the stand-in now holds them. */
    private static List<AddressListBean.DataBean> addresses() {
        return MeTest.<AddressListBean>reply(s -> UserNetWorks.getAddress(token(), s)).getData();
    }

    /** Picks the first region of the city picker stand-in. */
    private static void pickArea(Activity form) {
        form.findViewById(R.id.Text_Area).performClick();
        // The latest AlertDialog is the area picker; its positive button accepts the first region,
        // shown below as "北京市 北京市 东城区".
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addressesAreListedAddedEditedAndDeleted() {
        String mobile = signIn();
        done(s -> UserNetWorks.getAddAddress(token(), "0", "韩梅梅", mobile, "上海市", "上海市", "黄浦区", "南京东路1号", s));
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        // The one row must show its Layout_Fit view.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.Layout_Fit).getVisibility());

        save(list.get());
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        // The form is built from the exact intent the list started, so any extras it carries reach
        // it.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        tv(form, R.id.Text_Name).setText("李雷");
        tv(form, R.id.Text_Contact).setText("13912345678");
        pickArea(form);
        assertEquals("北京市 北京市 东城区", shown(form, R.id.Text_Area));
        tv(form, R.id.Text_Detailed).setText("长安街1号");
        // Tapping Text_Default marks the new address as default, which shows as "默认地址" in its row
        // below.
        form.findViewById(R.id.Text_Default).performClick();
        save(form);
        waitForToast("添加成功");
        assertTrue(form.isFinishing());

        // Pausing and resuming reloads the list so it includes the new address.
        list.pause().resume();
        waitFor(() -> rows.getChildCount() == 2);
        // Row texts come out one per line in layout order, with only the default row adding
        // "默认地址".
        assertEquals("韩梅梅\n" + mobile + "\n南京东路1号\n编辑\n删除\n", text(rows.getChildAt(0)));
        assertEquals("李雷\n13912345678\n长安街1号\n默认地址\n编辑\n删除\n", text(rows.getChildAt(1)));

        rows.getChildAt(0).findViewById(R.id.Layout_Edit).performClick();
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(UpdateAddressActivity.class.getName(), edit.getComponent().getClassName());
        UpdateAddressActivity update = Robolectric.buildActivity(UpdateAddressActivity.class, edit).setup().get();
        // The update form fills itself from the server, so the wait is for the name to arrive.
        waitFor(() -> "韩梅梅".equals(shown(update, R.id.Text_Name)));
        assertEquals(mobile, shown(update, R.id.Text_Contact));
        assertEquals("上海市 上海市 黄浦区", shown(update, R.id.Text_Area));
        tv(update, R.id.Text_Detailed).setText("南京东路2号");
        save(update);
        waitForToast("保存成功");
        assertTrue(update.isFinishing());

        list.pause().resume();
        waitFor(() -> text(rows).contains("南京东路2号"));
        // Deletes the second row, 李雷's, leaving only 韩梅梅's.
        rows.getChildAt(1).findViewById(R.id.Layout_Delete).performClick();
        waitForToast("删除成功");
        waitFor(() -> rows.getChildCount() == 1);
        assertTrue(text(rows).startsWith("韩梅梅\n"));
        // two deletes tapped before either reply: each takes its own row
        done(s -> UserNetWorks.getAddAddress(token(), "0", "王五", mobile, "上海市", "上海市", "黄浦区", "南京东路3号", s));
        done(s -> UserNetWorks.getAddAddress(token(), "0", "赵六", mobile, "上海市", "上海市", "黄浦区", "南京东路4号", s));
        list.pause().resume();
        waitFor(() -> rows.getChildCount() == 3);
        holdReplies();
        rows.getChildAt(1).findViewById(R.id.Layout_Delete).performClick();
        rows.getChildAt(2).findViewById(R.id.Layout_Delete).performClick();
        releaseReplies(false);
        // Rows were 韩梅梅, 王五 and 赵六; deleting rows 1 and 2 must leave one adapter item, not just
        // one visible child.
        assertEquals(1, rows.getAdapter().getItemCount());
        // The server must keep only 韩梅梅's edited address, so neither delete removed the wrong row.
        List<AddressListBean.DataBean> held = addresses();
        assertEquals(1, held.size());
        assertEquals("南京东路2号", held.get(0).getUser_address());
    }

    @Test
    public void addressFormsSaveNothingUntilEachFieldIsFilled() {
        String mobile = signIn();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Each save with one more field filled shows the next missing field's message, in order:
        // receiver, contact, area, detail.
        save(form);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        tv(form, R.id.Text_Name).setText("李雷");
        save(form);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        tv(form, R.id.Text_Contact).setText(mobile);
        save(form);
        assertEquals("请选择所在区", ShadowToast.getTextOfLatestToast());
        pickArea(form);
        save(form);
        assertEquals("请选择详细地址", ShadowToast.getTextOfLatestToast());
        // None of the refusals closed the form or stored an address.
        assertFalse(form.isFinishing());
        assertTrue(addresses().isEmpty());

        done(s -> UserNetWorks.getAddAddress(token(), "1", "李雷", mobile, "北京市", "北京市", "东城区", "长安街1号", s));
        // The update form takes the address id under the "id" extra, here taken from the server's
        // list.
        Intent edit = new Intent().putExtra("id", addresses().get(0).getId());
        UpdateAddressActivity update = Robolectric.buildActivity(UpdateAddressActivity.class, edit).setup().get();
        waitFor(() -> "李雷".equals(shown(update, R.id.Text_Name)));
        // Clearing the detail is refused, and the server keeps "长安街1号".
        tv(update, R.id.Text_Detailed).setText("");
        save(update);
        assertEquals("请选择详细地址", ShadowToast.getTextOfLatestToast());
        assertEquals("长安街1号", addresses().get(0).getUser_address());
    }
}
