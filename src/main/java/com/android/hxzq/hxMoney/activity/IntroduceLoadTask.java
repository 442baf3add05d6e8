/*
 * Waits half a second on whatever thread runs it, then plays sound 1 of the introduction page's
 * sound pool once.
 */
package com.android.hxzq.hxMoney.activity;

/**
 * 介绍页打开后，等翻页音效载入，再播放一次。
 */
class IntroduceLoadTask implements Runnable {
	final FixedStoreIntroduceActivity activity;

	IntroduceLoadTask(FixedStoreIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// An interrupt during the wait cancels playback.
			return;
		}
		// Full volume on both channels, priority 0, no loop, normal rate.
		activity.soundPool.play(1, 1f, 1f, 0, 0, 1f);
	}
}
