package com.tencent.tauth;

/** Stand-in for QQ's SDK's answer to a request (QQ's SDK isn't in the tree): cancelled, failed or done. */
public interface IUiListener {
	void onCancel();

	void onError(UiError e);

	void onComplete(Object response);
}
