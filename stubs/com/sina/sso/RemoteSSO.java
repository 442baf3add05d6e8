package com.sina.sso;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Sina Weibo client's sign-on service interface (its AIDL isn't in the tree): the
 * package and screen that sign on. Stub.asInterface reads them from the client's binder.
 */
public interface RemoteSSO extends IInterface {
	String getPackageName() throws RemoteException;

	String getActivityName() throws RemoteException;

	abstract class Stub extends Binder implements RemoteSSO {
		static final String DESCRIPTOR = "com.sina.sso.RemoteSSO";

		public static RemoteSSO asInterface(final IBinder binder) {
			// A null binder throws here; AIDL-generated asInterface returns null for it.
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof RemoteSSO) {
				return (RemoteSSO) local;
			}
			return new RemoteSSO() {
				String read(int code) throws RemoteException {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						binder.transact(code, data, reply, 0);
						reply.readException();
						return reply.readString();
					} finally {
						reply.recycle();
						data.recycle();
					}
				}

				public String getPackageName() throws RemoteException {
					return read(FIRST_CALL_TRANSACTION);
				}

				public String getActivityName() throws RemoteException {
					return read(FIRST_CALL_TRANSACTION + 1);
				}

				public IBinder asBinder() {
					return binder;
				}
			};
		}
	}
}
