/*
 * Drives the app's order screens end to end under Robolectric against the ShopServer that ShopTest
 * starts. Helpers build orders on the server with direct post calls, each one built on the step
 * before: order, then paid, shipped and completed. Tests then open StateActivity on a tab, wait
 * for its list to fill, tap row buttons, and check the screen that is started next, the toasts,
 * and the server's order status or balance. The address field is set by user and read by order, so
 * user must run first in each test. The tab and laidOut helpers force a fixed layout so that rows
 * exist as RecyclerView children that can be clicked.
 */
package com.seltavan.trinity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavan.trinity.adapter.CollectAdapter;
import com.seltavan.trinity.adapter.PaymentAdapter;
import com.seltavan.trinity.view.activity.DetailsAcricity;
import com.seltavan.trinity.view.activity.EvaluateActivity;
import com.seltavan.trinity.view.activity.MainActivity;
import com.seltavan.trinity.view.activity.PaymentActivity;
import com.seltavan.trinity.view.activity.RefundActivity;
import com.seltavan.trinity.view.activity.RefundListActivity;
import com.seltavan.trinity.view.activity.StateActivity;
import com.seltavan.trinity.view.view.TitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders screen, paying, cancelling, receiving and deleting orders, refunds and reviews. */
public class OrdersTest extends ShopTest {
    // goods with stock enough for every run: 赣南脐橙, 五常稻花香大米, 每日坚果混合装, 草原纯牛奶
    private static final String ORANGE = "1", RICE = "5", NUTS = "9", MILK = "13";
    /**
     * Address id of the current user's default address. It is written by user and sent by order as
     * address_id, so it is valid only after user has run in the same test.
     */
    private String address;

    /** A signed-in user with an address, and a balance of `money` if not null; answers its mobile. */
    private String user(String money) {
        // signIn registers a fresh mobile and saves its token, so every later token() call in the
        // test acts for this user.
        String mobile = signIn();
        post("UserApi/add_address", "user_token", token(), "is_default", "1", "user_name", "张三", "user_mobile", "13900000000",
                "province_val", "浙江省", "city_val", "杭州市", "district_val", "西湖区", "user_address", "文三路1号");
        // The id is read from the first entry of the address list, not from add_address's reply.
        address = (String) ((Map<?, ?>) ((List<?>) post("UserApi/get_address", "user_token", token()).get("data")).get(0)).get("address_id");
        if (money != null) {
            // The card number is made unique with nanoTime so it cannot clash with cards from
            // earlier tests in the run. Its value becomes the balance: user("100.00") and one paid
            // orange leave 70.10.
            String card = "J12" + System.nanoTime();
            SHOP.addCard(card, "8888", money);
            post("UserApi/exchange_welfare_card", "user_token", token(), "card_number", card, "card_password", "8888");
        }
        return mobile;
    }

    /**
     * Unwraps reply.data[key] as a list of maps. If the key is missing, the loop fails with a
     * NullPointerException.
     */
    private static List<Map<?, ?>> list(Map<?, ?> reply, String key) {
        List<Map<?, ?>> out = new ArrayList<>();
        for (Object o : (List<?>) ((Map<?, ?>) reply.get("data")).get(key)) out.add((Map<?, ?>) o);
        return out;
    }

    /** An unpaid order of one of each goods, checked out from the cart and left to the Alipay stand-in; answers its id. */
    private String order(String... goods) {
        // Each goods id is added with quantity one. Passing the same id three times, as
        // paid(ORANGE, ORANGE, ORANGE) does, later shows as 3 goods at ¥89.70, which is 3 × 29.90.
        for (String g : goods) post("add_car_api", "user_token", token(), "goods_id", g, "goods_num", "1");
        List<String> cars = new ArrayList<>();
        // Every cart row is collected, so anything still in the cart is checked out with this
        // order.
        for (Map<?, ?> c : list(post("car_list_api", "user_token", token()), "car_list")) cars.add((String) c.get("car_id"));
        post("order_pay_api", "user_token", token(), "is_shopping", "1", "address_id", address, "car_id_arr",
                cars.toString(), "is_pay", "2", "order_remark", "", "is_use_score", "2", "coupon_grant_id", "");
        // The list comes newest first, so entry 0 is the order just placed. The cancel and receipt
        // tests rely on the same ordering when they expect the first order to be the row that
        // remains.
        Map<?, ?> o = list(post("my_order_list_api", "user_token", token(), "is_status", "1"), "order_list").get(0);
        return (String) ((Map<?, ?>) o.get("order_info")).get("order_id");
    }

    private String paid(String... goods) {
        String id = order(goods);
        // Paying again with is_pay "1" draws on the card balance, so this fails for a user made
        // with user(null).
        post("my_order_again_pay_api", "user_token", token(), "order_id", id, "is_pay", "1");
        return id;
    }

    private String shipped(String... goods) {
        String id = paid(goods);
        // Shipping is done directly on the server, not through the app's API.
        SHOP.shipOrder(id);
        return id;
    }

    private String completed(String... goods) {
        String id = shipped(goods);
        // After this the server reports status "4", as the receipt test checks.
        post("confirm_receipt_api", "user_token", token(), "order_id", id);
        return id;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The tests pair istype "0" to "4" with pager pages 0 to 4; for example, orders("3") is read
     * with tab(screen, 3, 1).
     */
    private static StateActivity orders(String istype) {
        return start(StateActivity.class, new Intent(RuntimeEnvironment.getApplication(), StateActivity.class)
                .putExtra("istype", istype));
    }

    /** The orders screen's list on a tab, once it holds `rows` rows, laid out. */
    private static RecyclerView tab(StateActivity screen, int index, int rows) {
        // Child 0 of the flip layout is the tab strip and child 1 is the ViewPager. A tab is
        // tapped only when the pager is not already on that page.
        ViewGroup flip = screen.findViewById(R.id.layout_flip_fragment);
        ViewPager pager = (ViewPager) flip.getChildAt(1);
        if (pager.getCurrentItem() != index) ((ViewGroup) flip.getChildAt(0)).getChildAt(index).performClick();
        // Takes the RecyclerView inside the fragment that the pager's adapter gives for that
        // index.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView()
                .findViewById(R.id.Recycler_Details);
        // Waits until the replies have filled the list to exactly `rows`; it fails after ten
        // seconds through waitFor.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return laidOut(list);
    }

    /**
     * RecyclerView makes child views only during layout. A width of exactly 1080 and a height of
     * at most 6000 let getChildAt(i) match adapter position i while the rows fit in that height.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Unlike ShopTest.click, this neither asserts that the tap was handled nor runs the looper.
     * That lets two taps in a row go out before any reply is handled.
     */
    private static void click(View row, int id) {
        row.findViewById(id).performClick();
    }

    /** The next screen that `from` started, past its permission requests; null if none. */
    private static Intent next(Activity from) {
        Intent intent;
        // Takes started intents off the shadow's queue, skipping those that name no component,
        // until one names a screen or the queue is empty.
        do intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static Intent next(Activity from, Class<?> to) {
        Intent intent = next(from);
        // If nothing was started, intent is null and the test fails here at getComponent.
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void ordersScreenOpensOnTheTabMeNamesAndListsEachState() {
        // A balance of 500.00 covers the three orders that get paid, and each of the four states
        // holds one distinct goods.
        user("500.00");
        order(ORANGE);
        paid(RICE);
        String shipped = shipped(NUTS);
        completed(MILK);
        // Refunding the nuts of the shipped order puts it on the refund tab as 处理中, while the
        // order itself still stays on tab 2.
        post("apply_refund_api", "user_token", token(), "order_id", shipped, "order_goods_id_arr", "[" + NUTS + "]",
                "refund_content", "坏了");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.Layout_Aftersale) != null);
        main.findViewById(R.id.Layout_Aftersale).performClick();
        Intent intent = next(main, StateActivity.class);
        // The after-sale entry must open the orders screen with istype "4", and the pager must
        // start on page 4.
        assertEquals("4", intent.getStringExtra("istype"));

        StateActivity screen = start(StateActivity.class, intent);
        ViewGroup flip = screen.findViewById(R.id.layout_flip_fragment);
        assertEquals(4, ((ViewPager) flip.getChildAt(1)).getCurrentItem());
        String refunds = text(tab(screen, 4, 1));
        assertTrue(refunds, refunds.contains("每日坚果混合装") && refunds.contains("处理中"));
        String[] names = {"赣南脐橙", "五常稻花香大米", "每日坚果混合装", "草原纯牛奶"};
        // Each of tabs 0 to 3 must show its own goods and none of the other three names.
        for (int i = 0; i < 4; i++) {
            String shown = text(tab(screen, i, 1));
            for (int j = 0; j < 4; j++) assertEquals(shown, i == j, shown.contains(names[j]));
        }
    }

    @Test
    public void unpaidOrderPaidByBalanceMovesToAwaitingShipment() {
        String mobile = user("100.00");
        String id = order(ORANGE);
        StateActivity screen = orders("0");
        View row = tab(screen, 0, 1).getChildAt(0);
        String shown = text(row);
        // One orange gives the count 共1件商品 and the total ¥29.90.
        assertTrue(shown, shown.contains("共1件商品 共计:") && shown.contains("¥29.90") && shown.contains("赣南脐橙"));
        ((RecyclerView) row.findViewById(R.id.Recycler_Special)).getChildAt(0).performClick();
        assertEquals(ORANGE, next(screen, DetailsAcricity.class).getStringExtra("id"));
        click(row, R.id.Text_Collect);
        PaymentActivity pay = start(PaymentActivity.class, next(screen, PaymentActivity.class));
        assertEquals("29.90", ((TextView) pay.findViewById(R.id.Text_Total)).getText().toString());

        // Pays from the balance, which is the default choice: 100.00 − 29.90 leaves 70.10, and the
        // order moves to status "2".
        pay.findViewById(R.id.Text_OK).performClick();
        waitForToast("支付成功");
        // On success the payment screen opens the orders screen on istype "1" and finishes itself.
        assertEquals("1", next(pay, StateActivity.class).getStringExtra("istype"));
        assertTrue(pay.isFinishing());
        assertEquals("2", SHOP.orderStatus(id));
        assertEquals("70.10", SHOP.balance(mobile));
    }

    @Test
    public void refusedOrUnservedPaymentsLeaveTheOrderUnpaid() {
        // With no card exchanged the balance is empty, so the balance payment is refused with the
        // toast.
        user(null);
        String id = order(ORANGE);
        PaymentActivity pay = start(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentActivity.class).putExtra("order_id", id).putExtra("order_price", "29.90"));
        pay.findViewById(R.id.Text_OK).performClick();
        waitForToast("余额不足，请先兑换福利卡");
        // Choosing Alipay clears the balance box, so the checkboxes act as a single choice.
        pay.findViewById(R.id.Check_Payment_Ailpay).performClick();
        assertFalse(((CheckBox) pay.findViewById(R.id.Check_Payment_Trinity)).isChecked());
        shadowOf(Looper.getMainLooper()).idle();    // the bound clicks take one tap a frame
        pay.findViewById(R.id.Text_OK).performClick();
        waitForToast("支付宝在此无法使用，订单未支付");
        pay.findViewById(R.id.Check_Payment_WeCont).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.Text_OK).performClick();
        // The WeChat path counts as handed over once the WeChat SDK logs a sendReq line. No reply
        // comes back, so no screen is started and the order stays at "1".
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")));    // handed to WeChat, which isn't here
        assertNull(next(pay));
        assertFalse(pay.isFinishing());
        assertEquals("1", SHOP.orderStatus(id));
    }

    @Test
    public void cancelRemovesTheUnpaidOrder() {
        user(null);
        // The list comes newest first, so rows 0 and 1 are third and second.
        String first = order(ORANGE), second = order(ORANGE), third = order(ORANGE);
        RecyclerView list = tab(orders("0"), 0, 3);
        // two cancels tapped before either reply: each removes its own order
        holdReplies();
        click(list.getChildAt(0), R.id.Text_Refund);
        click(list.getChildAt(1), R.id.Text_Refund);
        // false sends row 0's cancel first, then row 1's, each after the one before has posted its
        // reply. The adapter must still remove the right row even though positions shift after the
        // first removal.
        releaseReplies(false);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(first, ((PaymentAdapter) list.getAdapter()).getItem(0).getOrder_info().getOrder_id());
        // A cancelled order is gone from the server, so its status reads null.
        assertNull(SHOP.orderStatus(second));
        assertNull(SHOP.orderStatus(third));
    }

    @Test
    public void confirmingReceiptCompletesTheShippedOrder() {
        user("100.00");
        // A balance of 100.00 covers three paid oranges: 3 × 29.90 = 89.70.
        String first = shipped(ORANGE), second = shipped(ORANGE), third = shipped(ORANGE);
        RecyclerView list = tab(orders("2"), 2, 3);
        String shown = text(list.getChildAt(0));
        // Shipped rows show a courier line, which is expected to start with 顺丰速运:SF.
        assertTrue(shown, shown.contains("顺丰速运:SF") && shown.contains("赣南脐橙"));
        // two receipts confirmed before either reply: each removes its own order
        holdReplies();
        click(list.getChildAt(0), R.id.Text_Collect);
        click(list.getChildAt(1), R.id.Text_Collect);
        releaseReplies(false);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(first, ((CollectAdapter) list.getAdapter()).getItem(0).getOrder_info().getOrder_id());
        assertEquals("4", SHOP.orderStatus(second));
        assertEquals("4", SHOP.orderStatus(third));
    }

    @Test
    public void completedOrderContactsServiceAndIsDeleted() {
        user("100.00");
        String id = completed(ORANGE);
        RecyclerView list = tab(orders("3"), 3, 1);
        click(list.getChildAt(0), R.id.Text_Update);
        // Only the end of the toast is compared, and String.valueOf turns a missing toast into
        // "null" so the check cannot throw.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("在线客服在此无法连接"));
        // On the completed tab, Text_Refund deletes the order both from the list and on the
        // server.
        click(list.getChildAt(0), R.id.Text_Refund);
        waitForToast("订单已删除");
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(SHOP.orderStatus(id));
    }

    @Test
    public void refundOfAnOrderOfOneGoodsGoesStraightToTheRequest() {
        user("100.00");
        // One goods ordered three times makes a single goods line, so refunding skips the chooser
        // and sends refundList "[1]".
        String id = paid(ORANGE, ORANGE, ORANGE);
        StateActivity screen = orders("1");
        View row = tab(screen, 1, 1).getChildAt(0);
        assertTrue(text(row).contains("正在等待发货"));
        click(row, R.id.Text_Refund);
        Intent intent = next(screen, RefundActivity.class);
        assertEquals(id, intent.getStringExtra("order_id"));
        assertEquals("[" + ORANGE + "]", intent.getStringExtra("refundList"));

        RefundActivity refund = start(RefundActivity.class, intent);
        ((TextView) refund.findViewById(R.id.Text_Mobile)).setText("不想要了");
        refund.findViewById(R.id.Text_Refund).performClick();
        waitForToast("退款申请已提交");
        assertTrue(refund.isFinishing());
        String refunds = text(tab(orders("4"), 4, 1));
        assertTrue(refunds, refunds.contains("共3件商品 共计:") && refunds.contains("¥89.70"));
        Map<?, ?> f = list(post("my_order_refund_list_api", "user_token", token()), "refund_list").get(0);
        // Compares order id, goods id, reason and refund status as one joined string, so a
        // mismatch prints every field together.
        assertEquals(id + ORANGE + "不想要了1", "" + f.get("order_id") + f.get("goods_id") + f.get("refund_content")
                + f.get("refund_is_status"));
    }

    @Test
    public void refundOfAnOrderOfSeveralGoodsIsChosenFromItsList() {
        user("200.00");
        // With two different goods, the refund button opens the chooser list instead of the
        // request screen.
        String id = shipped(ORANGE, RICE);
        StateActivity screen = orders("2");
        click(tab(screen, 2, 1).getChildAt(0), R.id.Text_Refund);
        Intent intent = next(screen, RefundListActivity.class);
        assertEquals(id, intent.getStringExtra("order_id"));

        RefundListActivity choice = start(RefundListActivity.class, intent);
        RecyclerView list = choice.findViewById(R.id.Recycler_Collect);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The title's right text toggles every check: all clear, then all set, then all clear
        // again.
        TextView toggle = ((TitleView) choice.findViewById(R.id.title)).getRight_tv();
        assertEquals("[false, false]", checks(list));
        toggle.performClick();
        assertEquals("[true, true]", checks(list));
        toggle.performClick();
        assertEquals("[false, false]", checks(list));
        // The third toggle sets both again; unchecking row 0 then leaves only the second goods
        // chosen, giving "[false, true]".
        toggle.performClick();
        laidOut(list).getChildAt(0).findViewById(R.id.Check_Choice).performClick();
        assertEquals("[false, true]", checks(list));
        choice.findViewById(R.id.Text_OK).performClick();
        // Reads row 1's goods id from the server's list, which the chooser is expected to show in
        // the same order.
        String second = (String) list(post("refund_goods_list_api", "user_token", token(), "order_id", id),
                "order_goods_list").get(1).get("goods_id");
        assertEquals("[" + second + "]", next(choice, RefundActivity.class).getStringExtra("refundList"));
        assertTrue(choice.isFinishing());
    }

    private static String checks(RecyclerView list) {
        // Lays the list out first so that every row is a child; only rows present as children are
        // reported.
        laidOut(list);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((CheckBox) list.getChildAt(i).findViewById(R.id.Check_Choice)).isChecked());
        }
        return out.toString();
    }

    @Test
    public void reviewOfACompletedOrderNeedsWrittenText() {
        user("100.00");
        String id = completed(ORANGE);
        StateActivity screen = orders("3");
        click(tab(screen, 3, 1).getChildAt(0), R.id.Text_Collect);
        Intent intent = next(screen, EvaluateActivity.class);
        // The review screen gets the goods id in the refundList extra; both extras are checked in
        // one joined string.
        assertEquals(id + ORANGE, intent.getStringExtra("order_id") + intent.getStringExtra("refundList"));

        EvaluateActivity review = start(EvaluateActivity.class, intent);
        TextView field = review.findViewById(R.id.Text_Mobile);
        assertEquals("", field.getText().toString());
        assertEquals("请输入您的评价内容", field.getHint().toString());
        review.findViewById(R.id.Text_Refund).performClick();
        waitForToast("请输入评价内容");
        assertFalse(review.isFinishing());
        // nanoTime makes the review text unique, so the search cannot match a review left by an
        // earlier test.
        String words = "很甜" + System.nanoTime();
        field.setText(words);
        review.findViewById(R.id.Text_Refund).performClick();
        waitForToast("评价成功");
        assertTrue(review.isFinishing());
        // Only the first 50 comments are fetched, so the new review must be among them for this
        // check to pass.
        String comments = post("goods_comment_list_api", "goods_id", ORANGE, "page_start", "0", "page_end", "50").toString();
        assertTrue(comments.contains(words));
    }
}
