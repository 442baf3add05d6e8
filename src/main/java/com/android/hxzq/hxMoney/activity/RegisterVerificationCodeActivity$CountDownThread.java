package com.android.hxzq.hxMoney.activity;

import android.os.Message;

/**
 * Ticks once per second from 120 down to 1, posting 301 with the remaining count. It then always
 * posts 302, including when stopped early through countdownStopped.
 */
class RegisterVerificationCodeActivity$CountDownThread extends Thread {
	
	final RegisterVerificationCodeActivity activity;

	RegisterVerificationCodeActivity$CountDownThread(RegisterVerificationCodeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();

		for (int index = 120; index > 0; index--) {
			if( activity.countdownStopped )
				break;
			
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			final Message msg = new Message();
			msg.what = 301;
			msg.obj = index;

			activity.handler.sendMessage(msg);
		}

		Message msg = new Message();
		msg.what = 302;
		activity.handler.sendMessage(msg);
	}
}
