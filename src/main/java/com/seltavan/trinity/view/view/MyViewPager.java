package com.seltavan.trinity.view.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of grid pages: a ViewPager can't wrap its pages, so setMultiple gives it the height of
 * that many grid rows.
 */
public class MyViewPager extends ViewPager {

    private static final int ROW_HEIGHT_DP = 80;

    private int multiple;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (multiple > 0) {
            int height = (int) (multiple * ROW_HEIGHT_DP * getResources().getDisplayMetrics().density);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
