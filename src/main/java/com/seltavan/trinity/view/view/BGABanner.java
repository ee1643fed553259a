/*
 * Wraps a ViewPager that fills the whole frame. setData builds the pages and installs them; the
 * adapter must be set before setData, because it fills each page only while the page is built,
 * whereas the delegate is read at click time and may be set later. Auto-play is a Runnable that
 * reposts itself on the view's handler. setAutoPlayAble, onAttachedToWindow and
 * onDetachedFromWindow start and stop it.
 */
package com.seltavan.trinity.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seltavan.trinity.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: one ImageView page per model, filled through the Adapter. A tap on a page hands its model
 * and position to the Delegate. With auto-play on, the pages advance every few seconds while the
 * banner is attached, going back to the first page after the last.
 */
public class BGABanner extends FrameLayout {

    /**
     * In milliseconds; used both for the first step after enabling or attaching and between later
     * steps.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private ViewPager viewPager;
    private List<View> views = new ArrayList<>();
    private Delegate delegate;
    private Adapter adapter;
    private boolean autoPlayAble;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing moves, but the task still reposts; with 3 pages, item
            // 2 wraps to (2+1)%3 = 0.
            if (views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        // Removing first keeps at most one pending task, so repeated calls or reattaching do not
        // speed up the rotation.
        removeCallbacks(autoPlayTask);
        // Before attachment only the flag is stored; onAttachedToWindow calls this again to start.
        if (autoPlayAble && isAttachedToWindow()) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void setData(List<? extends Object> models, List<String> tips) {
        // Each call replaces the page list and the pager adapter, dropping the old pages.
        views = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            final ImageView view = new ImageView(getContext());
            final Object model = models.get(i);
            // Captured as finals so each page's click reports its own model and index, not the
            // loop's final value.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, view, model, position);
                    }
                }
            });
            // Without an adapter the ImageView stays empty, and setting one later does not refill
            // pages already built.
            if (adapter != null) {
                adapter.fillBannerItem(this, view, model, position);
            }
            views.add(view);
        }
        viewPager.setAdapter(new ViewPagerAdapter(views));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the stored flag so auto-play resumes whenever the banner is attached again.
        setAutoPlayAble(autoPlayAble);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the pending task stops rotation and keeps the handler from holding the view
        // once it leaves the window.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
