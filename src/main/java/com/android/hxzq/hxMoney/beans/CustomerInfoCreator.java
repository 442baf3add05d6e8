/*
 * Parcelable creator for CustomerInfo: createFromParcel hands the parcel to the
 * CustomerInfo(Parcel) constructor, and newArray allocates a typed CustomerInfo array of the
 * requested size.
 */
package com.android.hxzq.hxMoney.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class CustomerInfoCreator implements Parcelable.Creator
{
	public CustomerInfo createCustomerInfo(Parcel in)
	{
		return new CustomerInfo(in);
	}
	
	public CustomerInfo[] newCustomerInfoArray(int size)
	{
		return new CustomerInfo[size];
	}
	
	@Override
	public Object createFromParcel(Parcel in)
	{
		return createCustomerInfo(in);
	}

	@Override
	public Object[] newArray(int size)
	{
		return newCustomerInfoArray(size);
	}
}
