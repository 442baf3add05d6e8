/*
 * Describes one financial product as strings plus an int trade type, and moves it in two ways. As
 * a Parcelable, writeToParcel writes sixteen values in a fixed order, and the Parcel constructor
 * reads them back in that same order, with tradeType carried as a decimal string. As a preferences
 * record, loadFromPreferences and saveToPreferences use the same PrefsStore keys and fall back to
 * a default store name when none is given. The three date fields travel only through the parcel;
 * preference storage, clear() and copyFrom() cover the other thirteen.
 */
package com.android.hxzq.hxMoney.beans;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.hxzq.hxMoney.request.PrefsStore;

public class ProductInfo implements Parcelable
{
    public static final String DEFAULT_PREFERENCE = "preferenceProduct";
    /**
     * Android requires a static CREATOR field on Parcelable classes; it rebuilds instances through
     * the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new ProductInfoCreator();
	
	public String productId = "";
	public String productCode = "";
	public String productName = "";
	public String investOrigin = ""; // 标的来源
	public String expectedRate = ""; // 预期年化
	public String buyPersons = ""; // 投资人数
	public String buyTotal = ""; // 总额度
	public String perTenThousand = ""; // 万份收益率
	public String deadline = "";
	public String currentRateBank = "";
	
	public String interfaceType = "1";
	public String companyName = ""; // 所属公司名称
	
	public int tradeType = 1;
	public String entDateBegin = "";
	public String entDateEnd = "";
	public String subDateBegin = "";

	public ProductInfo()
    {
    }

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
	 * a field on one side only shifts every later value.
	 */
	public ProductInfo(Parcel in)
    {
        productId = in.readString();
	    productCode = in.readString();
        productName = in.readString();
        investOrigin = in.readString();
	    expectedRate = in.readString();
	    buyPersons = in.readString();
        buyTotal = in.readString();
	    perTenThousand = in.readString();
	    deadline = in.readString();
	    currentRateBank = in.readString();
        
	    interfaceType = in.readString();
	    companyName = in.readString();
	    
	    // tradeType travels as a string, so it is parsed back: 2 is written as "2" and read as 2,
	    // and a non-numeric value throws NumberFormatException.
	    String temp = in.readString();
	    tradeType = Integer.parseInt(temp);
	    entDateBegin = in.readString();
	    entDateEnd = in.readString();
	    subDateBegin = in.readString();
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents()
    {
        return 0;
    }

	/**
	 * This write order is the format shared with the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(productId);
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeString(investOrigin);
        dest.writeString(expectedRate);
        dest.writeString(buyPersons);
        dest.writeString(buyTotal);
        dest.writeString(perTenThousand);
        dest.writeString(deadline);
        dest.writeString(currentRateBank);
	    
        dest.writeString(interfaceType);
        dest.writeString(companyName);
        dest.writeString(String.valueOf(tradeType));
        dest.writeString(entDateBegin);
        dest.writeString(entDateEnd);
        dest.writeString(subDateBegin);
    }
    
    public int loadFromPreferences(Context context, String prefs)
    {
        int iRet = 0;
        if (context != null)
        {
            String mPrefs;
            // A null or empty name selects DEFAULT_PREFERENCE, so a call with "" reads the same
            // store as a call with null.
            if (prefs == null || prefs.length() < 1)
            {
                mPrefs = DEFAULT_PREFERENCE;
            }
            else
            {
                mPrefs = prefs;
            }
            
            PrefsStore mStore = new PrefsStore(context, mPrefs);
            if (mStore != null)
            {
                productId = mStore.getString("productId", "");
                productCode = mStore.getString("productCode", "");
                productName = mStore.getString("productName", "");
                investOrigin = mStore.getString("productInvOrigin", "");
                expectedRate = mStore.getString("productExpRate", "");
                buyPersons = mStore.getString("productBuyPersons", "");
                buyTotal = mStore.getString("productBuyTotal", "");
                perTenThousand = mStore.getString("productPerTenThousand", "");
                deadline = mStore.getString("productDeadline", "");
                currentRateBank = mStore.getString("productCurRateBank", "");
                
                // A missing key yields "" here, unlike the field initializer "1", so a product
                // loaded from an empty store has an empty interface type.
                interfaceType = mStore.getString("productInterfacetype", "");
                companyName = mStore.getString("productCompanyName", "");
                
                // tradeType is stored as an int, not the string form used in the parcel; a missing
                // key gives 1.
                tradeType = mStore.getInt("productTradeType", 1);
                
                iRet = 1;
            }
        }
        return iRet;
    }
    
    public int saveToPreferences(Context context, String prefs)
    {
        int iRet = 0;
        if (context != null)
        {
            String mPrefs;
            // Same naming rule as loadFromPreferences, so a save and a load with the same argument
            // meet in one store.
            if (prefs == null || prefs.length() < 1)
            {
                mPrefs = DEFAULT_PREFERENCE;
            }
            else
            {
                mPrefs = prefs;
            }
            
            PrefsStore mStore = new PrefsStore(context, mPrefs);
            if (mStore != null)
            {
                // These keys must match those read in loadFromPreferences; the three date fields
                // are not written.
                mStore.putString("productId", productId);
                mStore.putString("productCode", productCode);
                mStore.putString("productName", productName);
                mStore.putString("productInvOrigin", investOrigin);
                mStore.putString("productExpRate", expectedRate);
                mStore.putString("productBuyPersons", buyPersons);
                mStore.putString("productBuyTotal", buyTotal);
                mStore.putString("productPerTenThousand", perTenThousand);
                mStore.putString("productDeadline", deadline);
                mStore.putString("productCurRateBank", currentRateBank);
                
                mStore.putString("productInterfacetype", interfaceType);
                mStore.putString("productCompanyName", companyName);
                
                mStore.putInt("productTradeType", tradeType);
                
                iRet = 1;
            }
        }
        return iRet;
    }
    
    /**
     * Resets the thirteen stored fields; interfaceType becomes "" rather than its initial "1", and
     * the three date fields are kept.
     */
    public void clear()
    {
        productId = "";
        productCode = "";
        productName = "";
        investOrigin = "";
        expectedRate = "";
        buyPersons = "";
        buyTotal = "";
        
        perTenThousand = "";
        deadline = "";
        currentRateBank = "";
        
        interfaceType = "";
        companyName = "";
        
        tradeType = 1;
    }
    
    /**
     * Copies the thirteen stored fields by reference; the date fields are not copied, and product
     * must not be null.
     */
    public void copyFrom(ProductInfo product)
    {
        productId = product.productId;
        productCode = product.productCode;
        productName = product.productName;
        investOrigin = product.investOrigin;
        expectedRate = product.expectedRate;
        buyPersons = product.buyPersons;
        buyTotal = product.buyTotal;
        
        perTenThousand = product.perTenThousand;
        deadline = product.deadline;
        currentRateBank = product.currentRateBank;
        
        interfaceType = product.interfaceType;
        companyName = product.companyName;
        
        tradeType = product.tradeType;
    }
}
