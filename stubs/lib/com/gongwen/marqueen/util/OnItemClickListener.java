// Stand-in for marqueen (com.gongwen.marqueen): told which marquee item was tapped.
package com.gongwen.marqueen.util;

public interface OnItemClickListener<V, E> {
    void onItemClickListener(V view, E data, int position);
}
