/*
 * Parcelable creator for ProductInfo: createFromParcel forwards to the ProductInfo(Parcel)
 * constructor, and newArray allocates a ProductInfo array of the requested size.
 */
package com.android.hxzq.hxMoney.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductInfoCreator implements Parcelable.Creator
{
	public ProductInfo createProductInfo(Parcel in)
	{
		return new ProductInfo(in);
	}
	
	public ProductInfo[] newProductInfoArray(int size)
	{
		return new ProductInfo[size];
	}
	
	@Override
	public Object createFromParcel(Parcel in)
	{
		return createProductInfo(in);
	}

	@Override
	public Object[] newArray(int size)
	{
		return newProductInfoArray(size);
	}
}
