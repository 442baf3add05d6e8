/*
 * Receives the interpolated time Flip3dAnimation reports on each transformation step.
 */
package com.android.hxzq.hxMoney.animation;

public interface ProgressListener {
	void onProgress(float progress);
}
