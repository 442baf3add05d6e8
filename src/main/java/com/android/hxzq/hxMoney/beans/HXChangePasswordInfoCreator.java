/*
 * Parcelable creator for HXChangePasswordInfo: the untyped createFromParcel and newArray overrides
 * forward to typed helpers, which call the HXChangePasswordInfo(Parcel) constructor and allocate
 * an HXChangePasswordInfo array of the requested size.
 */
package com.android.hxzq.hxMoney.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class HXChangePasswordInfoCreator implements Parcelable.Creator
{
    public HXChangePasswordInfo createHXChangePasswordInfo(Parcel in)
    {
        return new HXChangePasswordInfo(in);
    }
    
    public HXChangePasswordInfo[] newHXChangePasswordInfoArray(int size)
    {
        return new HXChangePasswordInfo[size];
    }
    
    @Override
    public Object createFromParcel(Parcel in)
    {
        return createHXChangePasswordInfo(in);
    }
    
    @Override
    public Object[] newArray(int size)
    {
        return newHXChangePasswordInfoArray(size);
    }
}
