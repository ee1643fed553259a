/*
 * Stacks a 44dp row of tab titles above a ViewPager and keeps the two in step.
 * setViewSettingAndShow rebuilds the tabs from a FlipFragmentViewSetting, gives the pager an
 * adapter over that setting's fragments and selects page 0. onPageSelected is reached from both a
 * tab tap and a swipe; it moves the pager if needed and recolors every tab.
 */
package com.seltavan.trinity.view.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavan.trinity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles over a ViewPager of fragments. Swiping or tapping a tab switches the page,
 * and the tab of the shown page is highlighted.
 */
public class FlipFragmentView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private LinearLayout tabs;
    private ViewPager viewPager;
    private List<TextView> tabViews = new ArrayList<>();

    public FlipFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        viewPager = new ViewPager(context);
        // FragmentPagerAdapter adds each fragment to the container by the container's id and names
        // the fragment from that id, so the pager must have an id of its own.
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setViewSettingAndShow(final FlipFragmentViewSetting setting) {
        tabs.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < setting.getTitles().size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(setting.getTitles().get(i));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap calls the listener method directly, and the setCurrentItem inside it
                    // then fires onPageSelected again through the pager; by then the item already
                    // matches, so the second call only recolors.
                    onPageSelected(position);
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        FragmentActivity activity = (FragmentActivity) getContext();
        // FragmentPagerAdapter keeps each fragment in the activity's manager once it is made, so
        // getItem is asked for a position only the first time that page is needed.
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return setting.getPages().get(position);
            }

            @Override
            public int getCount() {
                return setting.getPages().size();
            }
        });
        // Page 0 is already current, so this call only colors the tabs.
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(i == position
                    ? ContextCompat.getColor(getContext(), R.color.bg_Yellow) : Color.parseColor("#333333"));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
