package com.android.hxzq.hxMoney.activity;

import android.os.Message;
import android.text.TextUtils;

/**
 * 逐步递增显示收益数字的线程
 * 
 */
class IncrementalDigitalThread extends Thread {
	final MainActivity owner;
	
	String totalAmount = "0.00";
	String targetAmount = "0.00";
	double rate = 0.35; // 默认比率
	
	IncrementalDigitalThread(MainActivity activity) {
		owner = activity;
	}
	
	@Override
	public void run() {
		super.run();
		if (!TextUtils.isEmpty(targetAmount) && !TextUtils.isEmpty(totalAmount)) {
			// A non-positive rate falls back to 0.35, which avoids dividing by zero.
			if (rate <= 0) {
				rate = 0.35;
			}
			// The step count is about 80 × rate / total × target. For example, with total 2.8,
			// target 8.0 and rate 0.35, each step is 0.1, giving 80 steps of 25 ms, or about 2
			// seconds.
			double div = Double.valueOf(totalAmount) / 80 / rate;
			double target = Double.valueOf(targetAmount);
			double current = 0;
			while (div > 0 && current < target) {
				try {
					Thread.sleep(25);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// 通知activity更改显示的值
				Message msg = new Message();
				msg.what = 384;
				msg.obj = current;
				owner.handler.sendMessage(msg);
				current += div;
			}
			// The exact target is sent last, because the stepped value can overshoot it.
			Message msg = new Message();
			msg.what = 388;
			msg.obj = target;
			owner.handler.sendMessage(msg);
		}
	}
}
