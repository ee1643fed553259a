/*
 * Builds a row of equal-width tabs, each an icon over a title, and shows one fragment at a time in
 * a container as tabs are checked. Callers chain setContainer, setFirstChecked,
 * setTitleBeforeAndAfterColor and addItem, then call build once, which makes the views and checks
 * the first tab. The lists filled by addItem, the views and the fragments array share one index
 * per tab. check alone moves the selection, swaps the fragments and repaints the tabs.
 */
package com.seltavan.trinity.view.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: one tab (icon + title) per addItem. The tab's fragment is made from its class and
 * added to the container the first time the tab is checked; after that it is only detached or
 * attached again, so a tab shown again makes its view anew and resumes, showing what is up to date.
 */
public class BottomBar extends LinearLayout {

    private int containerId;
    /**
     * Index of the tab that build checks; it stays 0 unless setFirstChecked is called, and it must
     * be below the number of added items.
     */
    private int firstChecked;
    private int titleColorBefore;
    private int titleColorAfter;
    private List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> iconsBefore = new ArrayList<>();
    private List<Integer> iconsAfter = new ArrayList<>();
    private List<ImageView> icons = new ArrayList<>();
    private List<TextView> titleViews = new ArrayList<>();
    private Fragment[] fragments;
    /**
     * -1 means nothing is checked yet, so the first check detaches nothing; it can never equal a
     * real index, so that first check is never skipped.
     */
    private int checked = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setFirstChecked(int firstChecked) {
        this.firstChecked = firstChecked;
        return this;
    }

    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        titleColorBefore = Color.parseColor(before);
        titleColorAfter = Color.parseColor(after);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        return this;
    }

    public void build() {
        fragments = new Fragment[fragmentClasses.size()];
        // 24dp in pixels; at density 3.0 each icon is 72 by 72 px.
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < fragmentClasses.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(12);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            titleViews.add(title);
        }
        // The icons and title colors are first set by this call, since the loop above leaves the
        // icons blank.
        check(firstChecked);
    }

    private void check(int index) {
        // Tapping the tab that is already checked does nothing, so its fragment is neither
        // detached nor added again.
        if (index == checked) {
            return;
        }
        FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        if (checked >= 0) {
            transaction.detach(fragments[checked]);
        }
        if (fragments[index] == null) {
            // Fragment.instantiate needs the class to have a public no-argument constructor.
            // Example with tabs 0, 1 and 2 and tab 1 first: build adds fragment 1; tapping 0
            // detaches 1 and adds 0; tapping 1 again detaches 0 and attaches the kept fragment 1.
            fragments[index] = Fragment.instantiate(getContext(), fragmentClasses.get(index).getName());
            transaction.add(containerId, fragments[index]);
        } else {
            transaction.attach(fragments[index]);
        }
        // Runs the transaction at once, so the fragments slot and checked set below match what the
        // manager holds, and it does not throw if the activity's state is already saved.
        transaction.commitNowAllowingStateLoss();
        checked = index;
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setImageResource(i == index ? iconsAfter.get(i) : iconsBefore.get(i));
            titleViews.get(i).setTextColor(i == index ? titleColorAfter : titleColorBefore);
        }
    }
}
