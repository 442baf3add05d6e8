/*
 * Passes password-change and recovery details between screens by writing each string field into a
 * Parcel and reading them back in the same order through the Parcel constructor. The static
 * CREATOR rebuilds the object on the receiving side.
 */
package com.android.hxzq.hxMoney.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 修改、找回登录密码和交易密码时在页面之间传递的信息。
 */
public class HXChangePasswordInfo implements Parcelable {
	/**
	 * Declared as a raw type, so callers get Object back from createFromParcel and must cast it.
	 */
	public static final Parcelable.Creator CREATOR = new HXChangePasswordInfoCreator();

	public String oldPassword = "";
	public String newPassword = "";
	public String checkCode = "";
	public String phone = "";
	public String name = "";
	public String idNo = "";
	public String accountNo = "";
	public String clientNo = "";
	public String controlId = "";

	public HXChangePasswordInfo() {
	}

	/**
	 * Field order must match writeToParcel.
	 */
	public HXChangePasswordInfo(Parcel in) {
		oldPassword = in.readString();
		newPassword = in.readString();
		checkCode = in.readString();
		phone = in.readString();
		name = in.readString();
		idNo = in.readString();
		accountNo = in.readString();
		clientNo = in.readString();
		controlId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Nine writeString calls in fixed order. A new field must be added here and in the Parcel
		// constructor at the same position, or every later field is read into the wrong slot.
		dest.writeString(oldPassword);
		dest.writeString(newPassword);
		dest.writeString(checkCode);
		dest.writeString(phone);
		dest.writeString(name);
		dest.writeString(idNo);
		dest.writeString(accountNo);
		dest.writeString(clientNo);
		dest.writeString(controlId);
	}
}
