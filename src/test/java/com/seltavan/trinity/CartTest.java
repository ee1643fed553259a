/*
 * Robolectric tests of favourites, the cart tab and checkout. Each test signs in through inherited
 * helpers and prepares server state with post() or the app's own UserNetWorks calls before driving
 * any screen. The assertions check both the screen (totals, labels, toasts, started Intents) and
 * what the shop server then holds, read back through post() on list endpoints or SHOP queries for
 * balance, score and order status. Views are found by walking the visible view tree (shown, row)
 * because tabs and list rows repeat the same ids. Navigation pops the next started Intent with
 * started() and builds the target from it with start().
 */
package com.seltavan.trinity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavan.trinity.date.bean.VerificationBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.view.activity.AddressListActivity;
import com.seltavan.trinity.view.activity.CollectionActivity;
import com.seltavan.trinity.view.activity.ConfirmActivity;
import com.seltavan.trinity.view.activity.CouponActivity;
import com.seltavan.trinity.view.activity.CouponShopActivity;
import com.seltavan.trinity.view.activity.DetailsAcricity;
import com.seltavan.trinity.view.activity.MainActivity;
import com.seltavan.trinity.view.activity.ShoppingCartActivity;
import com.seltavan.trinity.view.activity.StateActivity;
import com.seltavan.trinity.view.view.TitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites, cart and checkout (J14, J17-J19). */
public class CartTest extends ShopTest {

    // ---- the jobs ----

    @Test
    public void collectAndUncollectOnProductPage() {
        // While signed out, a collect tap must only prompt for sign-in.
        click(product("3").findViewById(R.id.Layout_Collection));
        waitForToast("请登录");

        signIn();
        // Goods 3 is collected on the server before its page opens, so the page must start as 已收藏.
        post("add_or_cancel_collect_api", "user_token", token(), "is_type", "1", "goods_id", "3");
        DetailsAcricity page = product("3");
        TextView label = page.findViewById(R.id.Text_Collection);
        waitFor(() -> label.getText().toString().equals("已收藏"));
        // Each tap toggles the state: cancelling shows 加入收藏, and the next tap collects again.
        click(page.findViewById(R.id.Layout_Collection));
        waitForToast("已取消收藏");
        assertEquals("加入收藏", label.getText().toString());
        click(page.findViewById(R.id.Layout_Collection));
        waitForToast("收藏成功");
        assertEquals("已收藏", label.getText().toString());
        // tapped before the page knows whether the goods is collected: it is added
        holdReplies();
        DetailsAcricity early = product("4");
        click(early.findViewById(R.id.Layout_Collection));
        releaseReplies(false);
        assertEquals("已收藏", ((TextView) early.findViewById(R.id.Text_Collection)).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Bottom-bar child 3 leads to the screen with Layout_Collection; its first visible one
        // opens the favourites list.
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3));
        click(shown(main, R.id.Layout_Collection).get(0));
        Activity list = start(main, CollectionActivity.class);
        // The favourites list must show 智利车厘子JJ级 as a row.
        waitFor(() -> row(list, "智利车厘子JJ级") != null);
    }

    @Test
    public void addToCartFromProductAndRecommendations() {
        signIn();
        DetailsAcricity page = product("3");
        // The 赣南脐橙 recommendation row on goods 3's page adds goods 1 with quantity 1, giving the
        // 1=1 entry checked below.
        waitFor(() -> row(page, "赣南脐橙") != null);
        click(page.findViewById(R.id.btnIncrease));
        click(page.findViewById(R.id.btnIncrease));
        // Two increases from 1 give 3, the quantity Text_Join sends for goods 3.
        assertEquals("3", ((TextView) page.findViewById(R.id.etAmount)).getText().toString());
        click(page.findViewById(R.id.Text_Join));
        waitForToast("加入购物车成功");
        // Reset so the second wait needs a fresh success toast.
        ShadowToast.reset();
        click(row(page, "赣南脐橙").findViewById(R.id.Image_Home_Shopping));
        waitForToast("加入购物车成功");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.bottom_bar);
        // The cart tab (2) is visited before returning to home (0), so the end of the test checks
        // that the cart refreshes when shown again.
        click(tabs.getChildAt(2));
        click(tabs.getChildAt(0));
        waitFor(() -> row(main, "草原纯牛奶") != null);
        click(row(main, "草原纯牛奶").findViewById(R.id.Image_Home_Shopping));
        // The map's keys are strings in a TreeMap, so they sort as text: "13" comes before "3".
        waitFor(() -> cart().toString().equals("{1=1, 13=1, 3=3}"));
        // the cart tab, seen before the quick add, lists it when shown again
        click(tabs.getChildAt(2));
        waitFor(() -> row(main, "草原纯牛奶") != null);
    }

    @Test
    public void cartTabTicksCountsChangesDeletesAndChecksOut() {
        signIn();
        post("add_car_api", "user_token", token(), "goods_id", "1", "goods_num", "2");   // 29.90 instead of 39.90
        post("add_car_api", "user_token", token(), "goods_id", "2", "goods_num", "1");   // 49.90
        MainActivity main = cartTab();
        waitFor(() -> row(main, "赣南脐橙") != null && row(main, "烟台红富士苹果") != null);
        // The total and the select-all box are the last visible views with those ids, after any
        // same-id views inside rows.
        TextView total = last(shown(main, R.id.Text_Money));
        CheckBox all = (CheckBox) last(shown(main, R.id.Check_Choice));

        // Ticking 赣南脐橙 alone gives 2 × 29.90 = 59.80, and select-all stays clear.
        click(row(main, "赣南脐橙").findViewById(R.id.Check_Choice));
        assertEquals("￥59.80元", total.getText().toString());
        assertFalse(all.isChecked());
        // Adding 烟台红富士苹果 at 49.90 gives 59.80 + 49.90 = 109.70; with every row ticked, select-all
        // turns on.
        click(row(main, "烟台红富士苹果").findViewById(R.id.Check_Choice));
        assertEquals("￥109.70元", total.getText().toString());
        assertTrue(all.isChecked());
        // Select-all off clears every tick, so the total is 0; turning it on ticks both rows
        // again.
        click(all);
        assertEquals("¥0元", total.getText().toString());
        click(all);
        assertEquals("¥109.70元", total.getText().toString());

        // The apple goes up to 2 (59.80 + 99.80 = 159.60), then the orange down to 1 (29.90 +
        // 99.80 = 129.70). The totals follow the server replies, hence waitFor.
        click(row(main, "烟台红富士苹果").findViewById(R.id.btnIncrease));
        waitFor(() -> total.getText().toString().equals("¥159.60元"));
        click(row(main, "赣南脐橙").findViewById(R.id.btnDecrease));
        waitFor(() -> total.getText().toString().equals("¥129.70元"));
        assertEquals("{1=1, 2=2}", cart().toString());

        // Unticking the apple leaves only the orange at 29.90; the title's right button asks to
        // delete the one ticked kind.
        click(row(main, "烟台红富士苹果").findViewById(R.id.Check_Choice));
        assertEquals("￥29.90元", total.getText().toString());
        click(((TitleView) main.findViewById(R.id.title)).getRight_ibtn());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView()).contains("确认要删除这1种商品吗？"));
        click(dialog.findViewById(R.id.Text_Sure));
        waitForToast("删除成功");
        // After the server deletes it, the row leaves the list and only goods 2 with quantity 2
        // remains.
        waitFor(() -> row(main, "赣南脐橙") == null);
        assertEquals("{2=2}", cart().toString());

        click(row(main, "烟台红富士苹果").findViewById(R.id.Check_Choice));
        // Purchasing with only the apple ticked passes its car_id as the one-element list string
        // "[id]".
        click(last(shown(main, R.id.Text_Purchase)));
        Intent checkout = started(main);
        assertEquals(ShoppingCartActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("[" + carIds().get(0) + "]", checkout.getStringExtra("id"));
    }

    @Test
    public void buyNowWithPickedAddressAndCouponPaidByBalance() {
        String mobile = signIn();
        // The 200.00 balance pays this order. 张三 is added as the default address ("1") and 李四 as a
        // non-default one.
        topUp("200.00");
        address("1", "张三");
        address("0", "李四");
        DetailsAcricity page = product("2");
        click(page.findViewById(R.id.btnIncrease));
        // One increase makes the quantity 2 before buy-now opens the confirm screen.
        click(page.findViewById(R.id.Text_Purchase));
        ConfirmActivity confirm = (ConfirmActivity) start(page, ConfirmActivity.class);
        TextView total = confirm.findViewById(R.id.Text_Total);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("107.80", total.getText().toString());      // 2 x 49.90 + 8.00 freight
        // The default address, 张三, is preselected.
        assertEquals("收货人:张三", text(confirm, R.id.Text_Name));
        assertEquals("有2张可用优惠券", text(confirm, R.id.Text_Coupon));

        click(confirm.findViewById(R.id.Layout_Address));
        Activity addresses = start(confirm, AddressListActivity.class);
        waitFor(() -> row(addresses, "李四") != null);
        // Picking 李四 in the address list must update the confirm screen's receiver.
        click(row(addresses, "李四"));
        waitFor(() -> text(confirm, R.id.Text_Name).equals("收货人:李四"));

        click(confirm.findViewById(R.id.Layout_Coupon));
        Activity coupons = start(confirm, CouponActivity.class);
        // The coupon takes 10 off: 107.80 − 10 = 97.80.
        click(row(coupons, "满99减10元"));
        assertEquals("满99减10元", text(confirm, R.id.Text_Coupon));
        assertEquals("97.80", total.getText().toString());
        ((TextView) confirm.findViewById(R.id.Text_Remarks)).setText("请放门卫");

        // Paying by balance must start the orders screen with istype "1", showing page 1, and
        // finish the confirm screen.
        click(confirm.findViewById(R.id.Text_Purchase));
        waitForToast("支付成功");
        Activity orders = start(confirm, StateActivity.class);
        assertEquals("1", orders.getIntent().getStringExtra("istype"));
        assertEquals(1, ((ViewPager) shown(orders, v -> v instanceof ViewPager).get(0)).getCurrentItem());   // 待发货
        waitFor(() -> row(orders, "烟台红富士苹果") != null);
        assertTrue(confirm.isFinishing());
        // order("2") is the newest awaiting-shipment order, and the balance becomes 200.00 − 97.80
        // = 102.20.
        Map<?, ?> order = order("2");
        assertEquals("97.80", order.get("order_price"));
        assertEquals("请放门卫", order.get("order_remark"));
        assertEquals("2", SHOP.orderStatus((String) order.get("order_id")));
        assertEquals("102.20", SHOP.balance(mobile));
    }

    @Test
    public void alipayAndWechatPayLeaveTheOrderUnpaid() {
        signIn();
        topUp("500.00");
        address("1", "王五");
        post("add_car_api", "user_token", token(), "goods_id", "1", "goods_num", "4");
        // The cart checkout receives the car ids as the List's toString, for example "[7]".
        ShoppingCartActivity checkout = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent().putExtra("id", carIds().toString())).setup().get();
        TextView total = checkout.findViewById(R.id.Text_Total);
        waitFor(() -> total.getText().length() > 0);
        // 4 × 29.90 = 119.60, with no freight added.
        assertEquals("119.60", total.getText().toString());
        assertEquals("收货人:王五", text(checkout, R.id.Text_Name));
        click(checkout.findViewById(R.id.Layout_Coupon));
        Activity coupons = start(checkout, CouponShopActivity.class);
        click(row(coupons, "满99减10元"));
        // The coupon makes it 119.60 − 10 = 109.60.
        assertEquals("109.60", total.getText().toString());

        click(checkout.findViewById(R.id.Check_Payment_Ailpay));
        click(checkout.findViewById(R.id.Text_Purchase));   // sends the default address
        // The Alipay path must leave the screen open and the order pending in state "1" at 109.60.
        waitForToast("支付宝在此无法使用，订单未支付");
        assertFalse(checkout.isFinishing());
        Map<?, ?> order = order("1");
        assertEquals("109.60", order.get("order_price"));
        assertEquals("1", SHOP.orderStatus((String) order.get("order_id")));

        // A WeChat buy-now of goods 2 also stays unpaid, at 49.90 + 8.00 freight = 57.90, which
        // makes two pending orders.
        ConfirmActivity confirm = buyNow("2", "1");
        click(confirm.findViewById(R.id.Check_Payment_WeCont));
        click(confirm.findViewById(R.id.Text_Purchase));
        waitFor(() -> orders("1").size() == 2);
        assertEquals("57.90", order("1").get("order_price"));
        assertEquals("1", SHOP.orderStatus((String) order("1").get("order_id")));
        assertFalse(confirm.isFinishing());
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void pointsBoxTicksAndUnticksAndPointsPayPartOfTheOrder() {
        String mobile = signIn();
        topUp("100.00");
        address("1", "赵六");
        // The getSingnin call must leave the user with 10 points.
        call(s -> UserNetWorks.getSingnin(token(), s));
        assertEquals("10", SHOP.score(mobile));
        post("add_car_api", "user_token", token(), "goods_id", "1", "goods_num", "1");
        ShoppingCartActivity checkout = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent().putExtra("id", carIds().toString())).setup().get();
        // The cart checkout offers the 10 points, and its box ticks and unticks on successive
        // taps.
        waitFor(() -> text(checkout, R.id.Text_Integral_Available).equals("可抵扣10积分"));
        CheckBox cartPoints = checkout.findViewById(R.id.Check_Integral);
        click(cartPoints);
        assertTrue(cartPoints.isChecked());
        click(cartPoints);
        assertFalse(cartPoints.isChecked());

        ConfirmActivity confirm = buyNow("1", "1");
        CheckBox points = confirm.findViewById(R.id.Check_Integral);
        // Three taps on the buy-now box must leave it ticked.
        click(points);
        click(points);
        assertFalse(points.isChecked());
        click(points);
        assertTrue(points.isChecked());
        // Paying spends all 10 points and charges 29.80, leaving a balance of 100.00 − 29.80 =
        // 70.20.
        click(confirm.findViewById(R.id.Text_Purchase));
        waitForToast("支付成功");
        assertEquals("29.80", order("2").get("order_price"));      // 10 points pay 0.10
        assertEquals("0", SHOP.score(mobile));
        assertEquals("70.20", SHOP.balance(mobile));

        ConfirmActivity none = buyNow("1", "1");
        // With 0 points, a tap on the box is refused with a toast and the box stays unticked.
        assertEquals("可抵扣0积分", text(none, R.id.Text_Integral_Available));
        click(none.findViewById(R.id.Check_Integral));
        waitForToast("不可积分抵扣");
        assertFalse(((CheckBox) none.findViewById(R.id.Check_Integral)).isChecked());
    }

    @Test
    public void discountPriceAndSwappedOrRefusedCouponGiveTheChargedTotal() {
        String mobile = signIn();
        topUp("200.00");
        address("1", "孙七");
        assertEquals("89.70", text(buyNow("1", "3"), R.id.Text_Total));   // 3 x 29.90, in exact cents
        // Quantity 4 at the discount price 29.90 with free shipping gives 119.60.
        ConfirmActivity confirm = buyNow("1", "4");
        TextView total = confirm.findViewById(R.id.Text_Total);
        assertEquals("29.90", text(confirm, R.id.Text_Money));
        assertEquals("免运费", text(confirm, R.id.Text_Express));
        assertEquals("119.60", total.getText().toString());
        // Coupons replace one another. 满99减10元 gives 109.60, and 新人专享券 then gives 114.60, so it
        // takes 5 off.
        pickCoupon(confirm, "满99减10元");
        assertEquals("109.60", total.getText().toString());
        pickCoupon(confirm, "新人专享券");
        assertEquals("114.60", total.getText().toString());
        click(confirm.findViewById(R.id.Layout_Coupon));
        // Tapping Text_Coupon on the coupon screen clears the choice, and the total returns to
        // 119.60.
        click(start(confirm, CouponActivity.class).findViewById(R.id.Text_Coupon));
        assertTrue(text(confirm, R.id.Text_Coupon).endsWith("张可用优惠券"));
        assertEquals("119.60", total.getText().toString());

        click(confirm.findViewById(R.id.Text_Purchase));
        waitForToast("支付成功");
        // The order is charged the coupon-free total, so the balance becomes 200.00 − 119.60 =
        // 80.40.
        assertEquals("119.60", order("2").get("order_price"));
        assertEquals("80.40", SHOP.balance(mobile));
    }

    @Test
    public void refusedPaymentKeepsTheScreenAndMakesNoOrder() {
        String mobile = signIn();
        address("1", "周八");
        // There is no top-up, so the 0.00 balance cannot pay 57.90.
        ConfirmActivity confirm = buyNow("2", "1");
        click(confirm.findViewById(R.id.Text_Purchase));
        waitForToast("余额不足，请先兑换福利卡");
        assertFalse(confirm.isFinishing());
        // A refusal starts no screen and creates no pending order.
        assertNull(started(confirm));
        assertNull(order("1"));
        assertEquals("0.00", SHOP.balance(mobile));
    }

    @Test
    public void cartRefusesDeleteAndCheckoutWithNothingTicked() {
        signIn();
        post("add_car_api", "user_token", token(), "goods_id", "4", "goods_num", "1");
        MainActivity main = cartTab();
        waitFor(() -> row(main, "新西兰奇异果") != null);
        View tick = row(main, "新西兰奇异果").findViewById(R.id.Check_Choice);
        // Ticking and then unticking leaves nothing selected, so the total shows 0.00.
        click(tick);
        click(tick);
        assertEquals("￥0.00元", ((TextView) last(shown(main, R.id.Text_Money))).getText().toString());
        click(last(shown(main, R.id.Text_Purchase)));
        waitForToast("请选择要购买的商品");
        // Delete with nothing ticked shows a toast and no dialog, and the cart still holds goods 4
        // with quantity 1.
        click(((TitleView) main.findViewById(R.id.title)).getRight_ibtn());
        waitForToast("请选择要删除的商品");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started(main));
        assertEquals("{4=1}", cart().toString());
    }

    // ---- helpers ----

    private static DetailsAcricity product(String id) {
        // Every goods page in these tests is opened with is_type "4" and the goods id.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailsAcricity.class)
                .putExtra("id", id).putExtra("is_type", "4");
        return Robolectric.buildActivity(DetailsAcricity.class, i).setup().get();
    }

    /**
     * The main screen on its cart tab, once the cart is shown. The tab asks for the cart in init and
     * again on resume, and each reply clears the ticks: a tap waits until both replies are handled.
     */
    private static MainActivity cartTab() {
        // The extra setFirstChecked "1" makes MainActivity open on the cart tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("setFirstChecked", "1")).setup().get();
        waitForReplies();
        return main;
    }

    /** The buy-now screen for a quantity of goods, loaded. */
    private static ConfirmActivity buyNow(String goods, String quantity) {
        ConfirmActivity c = Robolectric.buildActivity(ConfirmActivity.class,
                new Intent().putExtra("id", goods).putExtra("Stramount", quantity)).setup().get();
        // Loaded means Text_Total is no longer empty.
        waitFor(() -> text(c, R.id.Text_Total).length() > 0);
        return c;
    }

    private static void pickCoupon(ConfirmActivity confirm, String name) {
        // Opens the coupon list from the confirm screen and taps the named coupon's row, which
        // must carry the choice back.
        click(confirm.findViewById(R.id.Layout_Coupon));
        click(row(start(confirm, CouponActivity.class), name));
    }

    /** The next screen that this one started, past the permission requests of BaseActivity, or null. */
    private static Intent started(Activity from) {
        // Skips every Intent without a component; null means nothing else was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    /** Starts the screen that from just started, which must be of this class. */
    private static Activity start(Activity from, Class<? extends Activity> screen) {
        // Fails with a NullPointerException when nothing was started.
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown views with this id, in layout order. */
    private static List<View> shown(Activity a, int id) {
        return shown(a, v -> v.getId() == id);
    }

    private static List<View> shown(Activity a, Predicate<View> which) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), which, out);
        return out;
    }

    private static void collect(View v, Predicate<View> which, List<View> out) {
        // A hidden view hides its whole subtree, so the walk stops there; matches come in
        // depth-first layout order.
        if (!v.isShown()) return;
        if (which.test(v)) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), which, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T last(List<View> views) {
        // Throws on an empty list; the cast is unchecked, so a wrong T fails at the caller.
        return (T) views.get(views.size() - 1);
    }

    /** The innermost list row (a RecyclerView child) that shows this text as a line, or null. */
    private static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    private static View row(View v, String text) {
        // The subtree must show the text followed by a newline, which keeps a name from matching a
        // longer name that begins with it.
        if (!v.isShown() || !text(v).contains(text + "\n")) return null;
        // Children are tried first, so the deepest matching RecyclerView child wins; a row of an
        // inner list beats the outer row that contains it.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = row(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        // A match that is not a direct RecyclerView child returns null, so its ancestors keep
        // looking for one that is.
        return v.getParent() instanceof RecyclerView ? v : null;
    }

    /** The cart at the stand-in: goods id to quantity. */
    private static Map<String, String> cart() {
        Map<String, String> out = new TreeMap<>();
        // Goods id maps to quantity; a second cart row for the same goods would overwrite the
        // first.
        for (Map<?, ?> c : cartRows()) out.put((String) c.get("goods_id"), (String) c.get("goods_num"));
        return out;
    }

    private static List<String> carIds() {
        List<String> out = new ArrayList<>();
        for (Map<?, ?> c : cartRows()) out.add((String) c.get("car_id"));
        return out;
    }

    /**
     * Reads data.car_list from the cart reply; each row has goods_id, goods_num and car_id.
     */
    private static List<Map<?, ?>> cartRows() {
        @SuppressWarnings("unchecked")
        List<Map<?, ?>> rows = (List<Map<?, ?>>) ((Map<?, ?>) post("car_list_api", "user_token", token()).get("data")).get("car_list");
        return rows;
    }

    /** The orders in this state ("1" 待付款, "2" 待发货), newest first. */
    private static List<?> orders(String state) {
        // Reads data.order_list for the given status; each entry's order_info holds the fields the
        // tests assert.
        return (List<?>) ((Map<?, ?>) post("my_order_list_api", "user_token", token(), "is_status", state)
                .get("data")).get("order_list");
    }

    /** The newest order's info in this state, or null. */
    private static Map<?, ?> order(String state) {
        List<?> list = orders(state);
        return list.isEmpty() ? null : (Map<?, ?>) ((Map<?, ?>) list.get(0)).get("order_info");
    }

    /** Tops the balance up with a new welfare card, through the app's own call. */
    private static void topUp(String money) {
        // nanoTime makes each card number unique, so repeated top-ups in a run do not reuse a
        // card; the card is registered and then redeemed with the same password.
        String number = "J11" + System.nanoTime();
        SHOP.addCard(number, "246810", money);
        call(s -> UserNetWorks.getWelfare(token(), number, "246810", s));
    }

    private static void address(String isDefault, String name) {
        // The street uses the name's length, for example 文三路2号 for a two-character name.
        call(s -> UserNetWorks.getAddAddress(token(), isDefault, name, "13912345678", "浙江省", "杭州市", "西湖区",
                "文三路" + name.length() + "号", s));
    }

    /** Runs one of the app's calls and waits for its status "1". */
    private static void call(Consumer<Subscriber<VerificationBean>> request) {
        // got receives "status message" from onNext or the Throwable from onError; onCompleted
        // alone leaves it null and the wait continues.
        AtomicReference<Object> got = new AtomicReference<>();
        request.accept(new Subscriber<VerificationBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                got.set(e);
            }

            @Override
            public void onNext(VerificationBean bean) {
                got.set(bean.getStatus() + " " + bean.getMessage());
            }
        });
        waitFor(() -> got.get() != null);
        // An error or any status other than 1 fails with the recorded text as the message.
        assertTrue(String.valueOf(got.get()), got.get().toString().startsWith("1 "));
    }
}
