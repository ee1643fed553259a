/*
 * Robolectric tests that drive the shop's browsing screens and check what they show and which
 * screens they start. Each test builds activities with Robolectric and waits on server replies
 * through the helpers inherited from ShopTest (waitFor, click, text, signIn). Navigation is
 * checked by popping the next Intent the launching activity queued. Where a test goes further, it
 * builds the target activity from that same Intent, so each started() call consumes exactly one
 * queued Intent. RecyclerView and ViewPager attach children only during a layout pass, so checks
 * that depend on layout first run the main looper briefly with frames() once the data has arrived.
 */
package com.seltavan.trinity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.selrelin.gesturegallery.GridActivity;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.ClassificationActivity;
import com.seltavan.trinity.view.activity.DetailsAcricity;
import com.seltavan.trinity.view.activity.InstationActivity;
import com.seltavan.trinity.view.activity.InstationDetailActivity;
import com.seltavan.trinity.view.activity.MainActivity;
import com.seltavan.trinity.view.activity.MoreActivity;
import com.seltavan.trinity.view.activity.NewsDetailActivity;
import com.seltavan.trinity.view.activity.SearchActivity;
import com.seltavan.trinity.view.activity.ShopActivity;
import com.seltavan.trinity.view.fragment.ClassificationFragment;
import com.seltavan.trinity.view.fragment.HomeFragment;
import com.seltavan.trinity.view.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing the shop: home, categories, a category's goods, search, a product page, sharing and
 * customer service, against the shop stand-in.
 */
public class BrowseTest extends ShopTest {

    /** Lets the clock run long enough for layout passes, and nothing delayed by seconds. */
    private static void frames() {
        // Idling the main looper for 50 ms runs the posted messages and layout passes due in that
        // window; work posted seconds ahead stays queued, so the paging test idles 2000 ms by
        // itself after each pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Builds and sets up an activity with string extras given as alternating key and value:
     * open(X, "id", "2", "name", "进口食品") puts id=2 and name=进口食品. An odd count makes extras[i + 1]
     * throw.
     */
    private static Activity open(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup() runs create, start and resume and makes the window visible, so views are
        // attached before the test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, past the permission requests of BaseActivity. */
    private static Intent next(Activity from) {
        // getNextStartedActivity pops the queued Intent, so every call consumes one; the loop
        // drops runtime-permission request Intents until a real screen or null is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** The next started screen, which must be of this class. */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        // Fails with a NullPointerException when nothing was started, and with an assertion
        // failure when another screen was.
        Intent next = next(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Builds the screen from the very Intent that was started, so the new activity receives the
     * extras the tapped view put in.
     */
    private static Activity follow(Activity from, Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /**
     * Consumes the started Intent, so a later check on the same activity sees the Intent queued
     * after it.
     */
    private static String extra(Activity from, Class<? extends Activity> type, String key) {
        return started(from, type).getStringExtra(key);
    }

    /** The shown rows of a list once it holds n items. */
    private static List<View> rows(RecyclerView list, int n) {
        // Waits until the adapter holds exactly n items, then lets a layout pass attach the rows;
        // only attached children are returned, so a long list can yield fewer than n.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        frames();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static String row(RecyclerView list, int position) {
        frames();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would throw here.
        return text(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** One text of every row of a goods list, in order, scrolling through it. */
    private static List<String> column(RecyclerView list, int id) {
        // Scrolls to each position before reading it, because a RecyclerView binds only the rows
        // near the visible area; the result has one entry per adapter item.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames();
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<String> names(RecyclerView list) {
        return column(list, R.id.textView);
    }

    /** The prices the rows show ("¥29.90"), as numbers. */
    private static List<Double> prices(RecyclerView list) {
        List<Double> out = new ArrayList<>();
        // substring(1) drops the one-character currency sign, so "¥29.90" becomes 29.9; a price
        // without that prefix fails to parse.
        for (String price : column(list, R.id.Text_Specifications)) out.add(Double.valueOf(price.substring(1)));
        return out;
    }

    /** A slow finger drag (no fling) over the view, from y0 to y1. */
    private static void drag(View v, float y0, float y1) {
        // The event times are 1000 ms apart, so the velocity at ACTION_UP is tiny and the gesture
        // moves the content without starting a fling.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps from y0 to y1: a drag from 300 to 50 moves the finger 25 px per
            // event and reaches 50 at i = 10.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 11000, MotionEvent.ACTION_UP, 100, y1, 0));
        frames();
    }

    /**
     * Taps the bottom bar's child at index (0 is paired with HomeFragment, 1 with
     * ClassificationFragment and 3 with MeFragment in these tests). It returns the view of the
     * first attached fragment of the given class.
     */
    private static <T extends Fragment> View tab(Activity main, int index, Class<T> type) {
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(index));
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        // Reached when no attached fragment has the requested class after the tap.
        throw new AssertionError("no " + type);
    }

    private static String html(WebView web) {
        // Waits until the WebView has received loadDataWithBaseURL, then returns the HTML string
        // from the latest such call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void home() {
        signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // banner: three pages; a tap leads to the page's goods
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The banner's inner pager gets its adapter only once the banner reply is bound.
        waitFor(() -> banner.getAdapter() != null);
        frames();
        assertEquals(3, banner.getAdapter().getCount());
        // Tapping the first banner page must start the goods screen for goods id "1".
        click(banner.getChildAt(0));
        assertEquals("1", extra(main, DetailsAcricity.class, "id"));
        // category grid: one page of the four categories
        ViewPager grid = main.findViewById(R.id.viewpager);
        waitFor(() -> grid.getAdapter() != null);
        frames();
        GridView page = (GridView) grid.getChildAt(0);
        assertEquals("新鲜水果\n粮油米面\n休闲零食\n乳品茶饮\n", text(page));
        // Position 2 is the third cell, 休闲零食, and it must pass one_type_id "3".
        page.performItemClick(page.getChildAt(2), 2, 2);
        assertEquals("3", extra(main, ShopActivity.class, "one_type_id"));
        click(main.findViewById(R.id.Image_Imported));
        assertEquals("进口食品", extra(main, ClassificationActivity.class, "name"));
        // news ticker
        ViewGroup news = main.findViewById(R.id.Text_Content);
        // The ticker holds three news views once the reply arrives; the second one is tapped.
        waitFor(() -> news.getChildCount() == 3);
        click(news.getChildAt(1));
        Activity item = follow(main, NewsDetailActivity.class);
        // The detail screen shows the news title as text and its body through the WebView's HTML.
        waitFor(() -> text(item.getWindow().getDecorView()).contains("新人注册即送优惠券"));
        assertTrue(html(item.findViewById(R.id.webview)).contains("优惠券"));
        // 首页 shown again: a ticker tap still starts one news screen
        tab(main, 1, ClassificationFragment.class);
        // waitForReplies lets any reload caused by showing the fragment again finish before the
        // tap. The final assertNull shows that the single tap queued no second news Intent.
        ViewGroup again = (ViewGroup) tab(main, 0, HomeFragment.class).findViewById(R.id.Text_Content);
        waitForReplies();
        click(again.getChildAt(1));
        started(main, NewsDetailActivity.class);
        assertNull(next(main));
        // recommendations: 更多 and a goods cell
        RecyclerView special = main.findViewById(R.id.recyclerView);
        // Waits for two recommendation sections; only the first section is used, for its 更多 icon
        // and its nested goods list.
        View first = rows(special, 2).get(0);
        click(first.findViewById(R.id.Image_More));
        Activity more = follow(main, MoreActivity.class);
        waitFor(() -> text(more.getWindow().getDecorView()).contains("当季鲜果榜"));
        // Child 1 of the section's nested list is the second attached cell, and it must open goods
        // "2".
        click(((RecyclerView) first.findViewById(R.id.Recycler_Special)).getChildAt(1));
        assertEquals("2", extra(main, DetailsAcricity.class, "id"));
        // letters
        click(main.findViewById(R.id.Image_News));
        // The letters screen lists two letters; tapping the first opens its detail screen, which
        // must contain the welcome text.
        Activity letters = follow(main, InstationActivity.class);
        RecyclerView list = letters.findViewById(R.id.recyclerView);
        click(rows(list, 2).get(0));
        Activity letter = follow(letters, InstationDetailActivity.class);
        waitFor(() -> text(letter.getWindow().getDecorView()).contains("欢迎加入"));
    }

    @Test
    public void categories() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = tab(main, 1, ClassificationFragment.class);
        RecyclerView left = tab.findViewById(R.id.recyclerView);
        ViewPager grid = tab.findViewById(R.id.viewpager);
        // Waiting for the pager's adapter ensures the initial category's grid is loaded before a
        // left row is tapped.
        waitFor(() -> grid.getAdapter() != null);
        // Row 3 of the four left rows is 乳品茶饮. frames() inside the wait re-lays the pager after
        // each reply, so text(grid) reflects the new sub-categories.
        click(rows(left, 4).get(3));
        waitFor(() -> {
            frames();
            return text(grid).equals("牛奶乳品\n茶叶冲饮\n");
        });
        // The tapped row's indicator view must carry the opaque selection colour 0xFFF1B22F.
        assertEquals(0xFFF1B22F, ((ColorDrawable) left.getChildAt(3).findViewById(R.id.View_View).getBackground()).getColor());
        GridView page = (GridView) grid.getChildAt(0);
        // The second cell, 茶叶冲饮, opens a goods screen that must list exactly two goods in this
        // order.
        page.performItemClick(page.getChildAt(1), 1, 1);
        Activity shop = follow(main, ShopActivity.class);
        RecyclerView goods = shop.findViewById(R.id.Recycler_Details);
        rows(goods, 2);
        assertEquals(Arrays.asList("西湖龙井明前特级", "云南小粒咖啡豆"), names(goods));
        // 休闲零食's twelve sub-categories: two pages of ten, and the twelfth opens its goods
        click(left.getChildAt(2));
        // At ten cells per page, twelve sub-categories give 2 pages, and page two holds the 11th
        // and 12th.
        waitFor(() -> {
            frames();
            return grid.getAdapter().getCount() == 2;
        });
        // setCurrentItem(1) followed by frames() makes the pager attach page two as its second
        // child.
        grid.setCurrentItem(1);
        frames();
        GridView second = (GridView) grid.getChildAt(1);
        assertEquals("卤味辣条\n进口零食\n", text(second));
        // The second cell of page two is the twelfth sub-category, 进口零食, whose goods list holds
        // one item.
        second.performItemClick(second.getChildAt(1), 1, 1);
        Activity imports = follow(main, ShopActivity.class);
        RecyclerView cookies = imports.findViewById(R.id.Recycler_Details);
        rows(cookies, 1);
        assertEquals(Arrays.asList("丹麦黄油曲奇"), names(cookies));
        // after page 2 of 休闲零食, 乳品茶饮's first cell opens its own first sub-category
        click(left.getChildAt(3));
        // Re-selecting 乳品茶饮 after viewing page two of another category; its first cell must pass
        // its own name, not a name from the earlier page.
        waitFor(() -> {
            frames();
            return text(grid).equals("牛奶乳品\n茶叶冲饮\n");
        });
        GridView milk = (GridView) grid.getChildAt(0);
        milk.performItemClick(milk.getChildAt(0), 0, 0);
        assertEquals("牛奶乳品", extra(main, ShopActivity.class, "name"));
        // the 进口食品 tile's screen: categories that hold imported goods, each to its imported goods
        Activity imported = open(ClassificationActivity.class, "id", "2", "name", "进口食品");
        ViewPager pages = imported.findViewById(R.id.viewpager);
        waitFor(() -> pages.getAdapter() != null);
        frames();
        GridView cells = (GridView) pages.getChildAt(0);
        // Only three of the four categories appear, so 乳品茶饮 has no entry on this screen.
        assertEquals("新鲜水果\n粮油米面\n休闲零食\n", text(cells));
        // The first cell, 新鲜水果, lists its two imported goods, and the second row must open goods
        // "4".
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        Activity fruit = follow(imported, ShopActivity.class);
        RecyclerView list = fruit.findViewById(R.id.Recycler_Details);
        rows(list, 2);
        assertEquals(Arrays.asList("智利车厘子JJ级", "新西兰奇异果"), names(list));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("4", extra(fruit, DetailsAcricity.class, "id"));
    }

    @Test
    public void search() {
        Activity search = open(SearchActivity.class);
        ((TextView) search.findViewById(R.id.Text_Search)).setText("咖啡");
        RecyclerView list = search.findViewById(R.id.Recycler_Details);
        click(rows(list, 1).get(0));
        // The single match for 咖啡 must open goods "16".
        assertEquals("16", extra(search, DetailsAcricity.class, "id"));
        ((TextView) search.findViewById(R.id.Text_Search)).setText("");
        // Clearing the text must empty the list; rows waits for zero items.
        rows(list, 0);
        // typed fast, and the shorter text's reply comes last: the list keeps the latest text's
        holdReplies();
        ((TextView) search.findViewById(R.id.Text_Search)).setText("奶");
        ((TextView) search.findViewById(R.id.Text_Search)).setText("酸奶");
        releaseReplies(true);
        // The list must hold exactly the one match for 酸奶, not the results for 奶.
        assertEquals(Arrays.asList("希腊式酸奶"), names(list));
    }

    @Test
    public void productPage() {
        // Goods 1 is opened with is_type "4", the same extra the other goods-page tests pass.
        Activity page = open(DetailsAcricity.class, "is_type", "4", "id", "1");
        View root = page.getWindow().getDecorView();
        // The name appears once the goods reply is bound; the price, free-shipping note and spec
        // line are checked from the same text.
        waitFor(() -> text(root).contains("赣南脐橙"));
        assertTrue(text(root).contains("39.90\n"));
        assertTrue(text(root).contains("免运费"));
        assertTrue(text(root).contains("规格  5斤/箱"));
        assertTrue(page.findViewById(R.id.Image_Classification).isShown());
        // the banner is as high as it is wide, and a tap opens its images in a grid
        View banner = page.findViewById(R.id.banner);
        // the price keeps its width beside the loaded badge
        waitFor(() -> ((ImageView) page.findViewById(R.id.Image_Classification)).getDrawable() != null);
        frames();
        assertTrue(page.findViewById(R.id.Text_Money).getWidth() > 0);
        assertTrue(banner.getHeight() > 0);
        assertEquals(banner.getWidth(), banner.getHeight());
        // The first child of the banner's first child is its first page image; the gallery it
        // opens must show two images.
        click(((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0));
        Activity gallery = follow(page, GridActivity.class);
        assertEquals(2, rows(gallery.findViewById(R.id.gallery_recycler), 2).size());
        // The description HTML must carry width="100%" and contain the goods text.
        String html = html(page.findViewById(R.id.webview));
        assertTrue(html.contains("width=\"100%\"") && html.contains("果皮薄"));
        // comments
        RecyclerView comments = page.findViewById(R.id.Recycler_Evaluate);
        // Comments load on their own, and at least two must arrive before the tab is switched.
        waitFor(() -> comments.getAdapter().getItemCount() >= 2);
        click(page.findViewById(R.id.Text_Evaluate));
        assertTrue(comments.isShown());
        assertFalse(page.findViewById(R.id.webview).isShown());
        // quantity
        click(page.findViewById(R.id.btnDecrease));
        assertEquals("不可继续", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.btnIncrease));
        click(page.findViewById(R.id.btnIncrease));
        click(page.findViewById(R.id.btnDecrease));
        assertEquals("2", ((TextView) page.findViewById(R.id.etAmount)).getText().toString());
        // recommended goods: same category, a tap replaces this page
        RecyclerView more = page.findViewById(R.id.Recycler_Details);
        // Tapping the first of three recommendations opens goods "2" and finishes this page, so
        // the new page replaces this one rather than stacking on it.
        click(rows(more, 3).get(0));
        assertEquals("2", extra(page, DetailsAcricity.class, "id"));
        assertTrue(page.isFinishing());

        // goods 16: no badge, freight charged, no comments
        Activity coffee = open(DetailsAcricity.class, "is_type", "4", "id", "16");
        waitFor(() -> text(coffee.getWindow().getDecorView()).contains("运费:8.00元"));
        assertFalse(coffee.findViewById(R.id.Image_Classification).isShown());
        assertTrue(text(coffee.getWindow().getDecorView()).contains("库存:0\n销量:66"));
        click(coffee.findViewById(R.id.Text_Evaluate));
        assertEquals("暂无评论", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndService() {
        String mobile = signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The expected display name is 用户 followed by mobile.substring(7); for an eleven-digit
        // number that is its last four digits.
        String name = "用户" + mobile.substring(7);
        // Building MainActivity must store that name in shared preferences; waiting here makes the
        // later toasts include it.
        waitFor(() -> name.equals(SharedPreferencesUtils.getString("name", "String", "")));
        Activity page = open(DetailsAcricity.class, "is_type", "4", "id", "9");
        click(page.findViewById(R.id.Layout_Share));
        // Sharing starts a chooser whose EXTRA_INTENT carries text ending in /goods_id/9, and the
        // success toast is already shown by then.
        Intent chooser = next(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/goods_id/9"));
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.Layout_Service));
        waitForToast(name + "，在线客服在此无法连接");
        // Clearing the recorded toasts means the second wait can only be met by a new toast from
        // the me tab's Layout_News.
        ShadowToast.reset();
        click(tab(main, 3, MeFragment.class).findViewById(R.id.Layout_News));
        waitForToast(name + "，在线客服在此无法连接");
    }

    /** Each sort key starts descending, then alternates; a tap on one resets the other. */
    @Test
    public void sortToggling() {
        // 新鲜水果 with one_type_id "1" lists four goods.
        Activity shop = open(ShopActivity.class, "name", "新鲜水果", "is_type", "1", "one_type_id", "1");
        RecyclerView list = shop.findViewById(R.id.Recycler_Details);
        rows(list, 4);
        List<Double> desc = null;
        // Tap 0 must sort prices descending, tap 1 ascending and tap 2 descending again; the
        // comparator is natural order only when tap == 1. desc keeps the last listing, which is
        // descending.
        for (int tap = 0; tap < 3; tap++) {
            click(shop.findViewById(R.id.Text_Price));
            rows(list, 4);
            List<Double> shown = prices(list), sorted = new ArrayList<>(shown);
            sorted.sort(tap == 1 ? Comparator.<Double>naturalOrder() : Comparator.<Double>reverseOrder());
            assertEquals(sorted, shown);
            desc = shown;
        }
        click(shop.findViewById(R.id.Text_Sales));
        rows(list, 4);
        List<String> bySales = names(list);
        // A second sales tap must give exactly the reverse of the first sales order.
        click(shop.findViewById(R.id.Text_Sales));
        rows(list, 4);
        Collections.reverse(bySales);
        assertEquals(bySales, names(list));
        // the price key was "desc" before the sales taps; they reset it, so this tap starts over
        click(shop.findViewById(R.id.Text_Price));
        rows(list, 4);
        // The price tap after the sales taps must give the same descending list as tap 2.
        assertEquals(desc, prices(list));
    }

    /** Pages of ten while the total is larger; then 暂无更多商品; a pull starts over at the first page. */
    @Test
    public void pagingEnd() {
        // 全部 without one_type_id lists sixteen goods here, ten per page.
        Activity shop = open(ShopActivity.class, "name", "全部", "is_type", "1");
        RecyclerView list = shop.findViewById(R.id.Recycler_Details);
        View pull = shop.findViewById(R.id.smartRefreshLayout);
        rows(list, 10);
        // Scrolling to the last row before dragging upward is what asks for the next page at the
        // list's end.
        list.scrollToPosition(9);
        frames();
        drag(pull, 300, 50);
        // The two-second idle lets the load run to completion, including work posted beyond the 50
        // ms that frames() covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The second page adds six rows, 10 + 6 = 16, which reaches the total.
        rows(list, 16);
        list.scrollToPosition(15);
        frames();
        // Clearing the toasts ensures only the end-of-list toast is checked next.
        ShadowToast.reset();
        drag(pull, 300, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("暂无更多商品", ShadowToast.getTextOfLatestToast());
        // The third load adds nothing, so the count stays 16.
        assertEquals(16, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        frames();
        // A downward drag from the top, 20 to 400, refreshes the list and replaces the sixteen
        // rows with the first page of ten.
        drag(pull, 20, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        rows(list, 10);
    }

    /** The popup lists the category's sub-categories; a pick filters the goods, keeping the price order. */
    @Test
    public void subCategoryFilter() {
        Activity shop = open(ShopActivity.class, "name", "粮油米面", "is_type", "1", "one_type_id", "2");
        RecyclerView list = shop.findViewById(R.id.Recycler_Details);
        rows(list, 4);
        // Two price taps sort descending and then ascending; the filtered list must keep the
        // ascending order.
        click(shop.findViewById(R.id.Text_Price));
        rows(list, 4);
        click(shop.findViewById(R.id.Text_Price));
        rows(list, 4);
        click(shop.findViewById(R.id.Text_One_Lower));
        // The sub-category picker is the latest PopupWindow shown for the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView subs = popup.getContentView().findViewById(R.id.recycleViewNotelibraryDiaglo);
        // Each row's text ends with a newline, so joining rows 0 and 1 gives two lines.
        assertEquals("大米杂粮\n食用油\n", row(subs, 0) + row(subs, 1));
        // Picking 食用油 must close the popup, put the name on the trigger and reload two goods,
        // cheapest first.
        click(subs.findViewHolderForAdapterPosition(1).itemView);
        assertFalse(popup.isShowing());
        assertEquals("食用油", ((TextView) shop.findViewById(R.id.Text_One_Lower)).getText().toString());
        rows(list, 2);
        assertEquals(Arrays.asList("西班牙特级初榨橄榄油", "压榨一级花生油"), names(list));
    }
}
