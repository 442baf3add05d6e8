package com.umeng.socialize.view;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the umeng share SDK's user-centre dialog (the SDK isn't in the tree): a plain dialog. */
public class bd extends Dialog {
	public bd(Context context, String descriptor, int style) {
		super(context);
		setTitle(descriptor);
	}
}
