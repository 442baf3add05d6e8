package com.android.hxzq.hxMoney.activity;

import android.os.Message;

/**
 * 发送验证码倒计时线程
 */
class RegisterAuthenticationActivity$CountDownThread extends Thread {
	final RegisterAuthenticationActivity activity;

	RegisterAuthenticationActivity$CountDownThread(RegisterAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		// Counts 120 down to 1, about one second per tick, so the button shows at most 120
		// seconds; a cancel stops it early.
		for (int second = 120; (second > 0) && !this.activity.countDownCancelled; second--) {
			try {
				Thread.sleep(1000);
			} catch ( InterruptedException e ) {
				e.printStackTrace();
			}

			Message msg = new Message();
			msg.what = 301;
			msg.obj = second;
			this.activity.handler.sendMessage(msg);
		}

		// Always sent, even after a cancel, so the send button is enabled again.
		Message msg = new Message();
		msg.what = 302;
		this.activity.handler.sendMessage(msg);
	}
}
