package com.android.hxzq.hxMoney.activity;

import android.os.Message;
import android.text.TextUtils;

/**
 * 逐步递增显示收益百分比的线程
 *
 */
class IncrementalPercentageThread extends Thread {
	final MainActivity owner;
	
	String totalAmount = "0.00";
	
	IncrementalPercentageThread(MainActivity activity) {
		owner = activity;
	}
	
	@Override
	public void run() {
		super.run();
		if (!TextUtils.isEmpty(totalAmount)) {
			double target = Double.valueOf(totalAmount);
			// The value reaches its target in about 80 steps of 25 ms, or about 2 seconds. A
			// target of zero or less skips the loop and sends only the final value.
			double div = target / 80;
			double current = 0;
			while (current < target) {
				try {
					Thread.sleep(25);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// 通知activity更改显示的值
				Message msg = new Message();
				msg.what = 383;
				msg.obj = current;
				owner.handler.sendMessage(msg);
				current += div;
			}
			Message msg = new Message();
			msg.what = 387;
			msg.obj = target;
			owner.handler.sendMessage(msg);
		}
	}
}
