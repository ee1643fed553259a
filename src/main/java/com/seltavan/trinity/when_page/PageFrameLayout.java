/*
 * Builds a full-screen pager of inflated guide layouts, with one dot per page along the bottom
 * edge. setUpViews makes everything in one pass and must run before any page event. onPageSelected
 * moves the filled dot, and onPageScrollStateChanged watches the drag and settle states to decide
 * when to leave.
 */
package com.seltavan.trinity.when_page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltavan.trinity.adapter.ViewPagerAdapter;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: the guide pages in a ViewPager with a row of dots over them. Swiping on past the last page
 * ends the guide: "firstlogin" is saved, MainActivity opens and the hosting screen closes.
 */
public class PageFrameLayout extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private List<View> pages = new ArrayList<>();
    private List<ImageView> dots = new ArrayList<>();
    private int dotSelectedRes;
    private int dotUnselectedRes;
    /**
     * The state from the previous callback, so each new state can be judged by the one it came
     * from.
     */
    private int lastState = ViewPager.SCROLL_STATE_IDLE;

    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpViews(int[] layoutIds, int dotSelectedRes, int dotUnselectedRes) {
        this.dotSelectedRes = dotSelectedRes;
        this.dotUnselectedRes = dotUnselectedRes;
        viewPager = new ViewPager(getContext());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout dotRow = new LinearLayout(getContext());
        float density = getResources().getDisplayMetrics().density;
        for (int layoutId : layoutIds) {
            pages.add(LayoutInflater.from(getContext()).inflate(layoutId, viewPager, false));
            ImageView dot = new ImageView(getContext());
            // Each dot is 10dp square with 5dp on each side, so 20dp per dot; at density 2.0 three
            // pages make a row 120 px wide.
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams((int) (10 * density), (int) (10 * density));
            dotParams.setMargins((int) (5 * density), 0, (int) (5 * density), 0);
            dotRow.addView(dot, dotParams);
            dots.add(dot);
        }
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        rowParams.bottomMargin = (int) (30 * density);
        addView(dotRow, rowParams);
        viewPager.setAdapter(new ViewPagerAdapter(pages));
        viewPager.addOnPageChangeListener(this);
        // ViewPager fires no selection for the page it starts on, so page 0's dot is filled here.
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == position ? dotSelectedRes : dotUnselectedRes);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag that ends without settling on the last page is a swipe on past it.
        if (lastState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_IDLE
                && viewPager.getCurrentItem() == pages.size() - 1) {
            // Example with three pages: a drag from page 1 that lands on page 2 goes dragging,
            // settling, idle, so lastState is settling and nothing happens. A drag on page 2 with
            // nowhere to settle goes straight from dragging to idle and ends the guide. With no
            // pages the index is compared with -1 and the check never holds.
            SharedPreferencesUtils.putBoolean("firstlogin", "boolean", true);
            // getContext must be an Activity for the cast on the next line; finishing it keeps
            // Back from returning to the guide.
            getContext().startActivity(new Intent(getContext(), MainActivity.class));
            ((Activity) getContext()).finish();
        }
        lastState = state;
    }
}
