// Stand-in for marqueen (com.gongwen.marqueen): holds a marquee's items and makes a view for each.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private List<E> data = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    public void setData(List<E> data) {
        this.data = data;
    }

    public List<E> getData() {
        return data;
    }

    protected abstract T generateMarqueeItemView(E data);
}
