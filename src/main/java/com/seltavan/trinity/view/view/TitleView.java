/*
 * Lays out a title bar as a RelativeLayout of four TextViews built in code. The constructor reads
 * the XML attributes once and builds each child through newText. It pins the back text to the
 * left, the title to the centre and a horizontal row of the two right controls to the right.
 * Afterwards the title can be changed with setCenterText, and the children are reached through the
 * getters.
 */
package com.seltavan.trinity.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavan.trinity.R;

/**
 * 标题栏: back control on the left, title in the centre, a text action and a button on the right.
 * The words come from the centerText, rightText, rightButton and showBack attributes; the right
 * controls stay hidden while they have no word. The children get no ids, so they never shadow an
 * id of the screen that holds the bar.
 */
public class TitleView extends RelativeLayout {

    private TextView left_ibtn;
    private TextView center_tv;
    private TextView right_tv;
    private TextView right_ibtn;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled once read, which happens right after the four values are
        // taken.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        String centerText = a.getString(R.styleable.TitleView_centerText);
        String rightText = a.getString(R.styleable.TitleView_rightText);
        String rightButton = a.getString(R.styleable.TitleView_rightButton);
        // The back control shows unless the layout sets showBack to false.
        boolean showBack = a.getBoolean(R.styleable.TitleView_showBack, true);
        a.recycle();

        left_ibtn = newText("返回", 15);
        left_ibtn.setVisibility(showBack ? VISIBLE : GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(left_ibtn, leftParams);

        center_tv = newText(centerText, 18);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than between the side controls, so the title stays in
        // the middle whatever shows at the sides.
        centerParams.addRule(CENTER_IN_PARENT);
        addView(center_tv, centerParams);

        LinearLayout right = new LinearLayout(context);
        right_tv = newText(rightText, 15);
        // getString returns null for an attribute the layout leaves out, and TextUtils.isEmpty
        // treats null as empty, so that control starts GONE.
        right_tv.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        right.addView(right_tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        right_ibtn = newText(rightButton, 15);
        right_ibtn.setVisibility(TextUtils.isEmpty(rightButton) ? GONE : VISIBLE);
        right.addView(right_ibtn, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(right, rightParams);
    }

    private TextView newText(String text, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        // 12dp on every side; at density 2.0 that is 24 px, so each control's touch area reaches
        // past its text.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * These getters are the way to reach the children, since findViewById can't find views without
     * ids.
     */
    public TextView getLeft_ibtn() {
        return left_ibtn;
    }

    public TextView getCenter_tv() {
        return center_tv;
    }

    public TextView getRight_tv() {
        return right_tv;
    }

    public TextView getRight_ibtn() {
        return right_ibtn;
    }

    public void setCenterText(String text) {
        center_tv.setText(text);
    }

    public View getView() {
        return this;
    }
}
