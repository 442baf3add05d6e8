/*
 * Connects a bound remote SSO service to the sign-on flow. Once connected, it copies the remote
 * package and activity names into SinaSsoHandler's static fields and then asks the handler to
 * start single sign-on. Failures go to the listener when it is non-null.
 */
package com.umeng.socialize.sso;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sina.sso.RemoteSSO;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class SinaSsoServiceConnection implements ServiceConnection {
	
	final SinaSsoHandler handler;
	
	private final UMAuthListener authListener;

	SinaSsoServiceConnection(SinaSsoHandler handler,UMAuthListener authListener) {
		this.handler = handler;
		this.authListener = authListener;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		RemoteSSO aidl = RemoteSSO.Stub.asInterface(service);
		try {
			// Both names are stored before startSingleSignOn runs. A RemoteException from either
			// read skips the sign-on attempt and only prints the stack trace, so the listener
			// hears nothing.
			SinaSsoHandler.remotePackageName = aidl.getPackageName();
			SinaSsoHandler.remoteActivityName = aidl.getActivityName();

			if ( !handler.startSingleSignOn(handler.activity,handler.appKey, new String[0],
									5668) ) {
					if (authListener  != null) {
					authListener.onError(
							new SocializeException("can`t start singel sign on. "),
							handler.platform);
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Losing the service connection is reported as an error; with a null listener nothing is
		// reported.
		if ( authListener != null) {
			authListener.onError(new SocializeException(
							"无法连接新浪客户端"), handler.platform);
		}
	}

}
