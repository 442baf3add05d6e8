/*
 * Holds a payment order's merchant, order and signature fields as strings that default to empty.
 */
package com.android.hxzq.hxMoney.beans;

/**
 * 银联支付订单。
 */
public class OrderInfo {
	public String merchantId = "";
	public String merOrderId = "";
	public String merchantOrderTime = "";
	public String orderKey = "";
	public String sign = "";
}
