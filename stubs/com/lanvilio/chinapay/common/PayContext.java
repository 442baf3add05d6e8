package com.lanvilio.chinapay.common;

import com.lanvilio.chinapay.core.RequestExecutor;
import com.lanvilio.chinapay.util.PayInfo;

/**
 * Stand-in for the ChinaPay plug-in's order and terminal values as its order check and card half
 * names them: the same values as {@link PayInfo} (the init, pay and feedback half), so that the
 * answer the shared request runner leaves in PayInfo.response is the one PayContext.response reads;
 * only the order's type and this half's request sender are its own.
 */
public class PayContext extends PayInfo {
	public static String orderType = "";
	public static RequestExecutor requestSender;
}
