package com.android.hxzq.hxMoney.activity;

import android.os.Message;

class FindSecretNumTwoActivity$CountDownThread extends Thread {
	final FindSecretNumTwoActivity activity;
	
	FindSecretNumTwoActivity$CountDownThread(FindSecretNumTwoActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void run() {
		super.run();
		// Posts 301 once per second with 120 down to 1 and stops early once countdownFinished is
		// true. It always posts 302 at the end.
		for (int i = 120; i > 0 && activity.countdownFinished == false; i--) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Message msg = new Message();
			msg.what = 301;
			msg.obj = i;

			activity.handler.sendMessage(msg);
		}
		Message msg = new Message();
		msg.what = 302;
		activity.handler.sendMessage(msg);
	}
}
