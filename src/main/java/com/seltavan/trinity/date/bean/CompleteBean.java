package com.seltavan.trinity.date.bean;

/**
 * @ClassName CompleteBean
 * @Description 已完成订单列表bean: the same order list as StateBean
 */
public class CompleteBean extends StateBean {
}
