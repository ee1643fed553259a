package com.seltavan.trinity.date.bean;

/**
 * @ClassName PaymentBean
 * @Description 待付款订单列表bean: the same order list as StateBean
 */
public class PaymentBean extends StateBean {
}
