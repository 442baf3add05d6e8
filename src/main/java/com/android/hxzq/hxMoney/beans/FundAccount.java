/*
 * Holds one fund trading account tied to a bank card as strings, and persists it to a named
 * PrefsStore. saveToPreferences and loadFromPreferences share key names; bankNo, tradeAccount and
 * hxTradeAccount pass through HXSecurityCrypto encryption on save and decryption on load when
 * non-empty. Permission flags are single letters concatenated in accRight: setFlagA and setFlagB
 * append them, and hasFlag reports them only once isComplete() finds its eight required fields
 * filled. Only the twelve fields set in the constructor are loaded, cleared and copied; the seven
 * fields initialised inline are left out.
 */
package com.android.hxzq.hxMoney.beans;

import android.content.Context;

import com.android.hxzq.hxMoney.request.PrefsStore;
import com.brivodex.SwitchComm.HXSecurityCrypto;

public class FundAccount
{
	/**
	 * Flag letters kept in accRight; hasFlag tests with contains(), so each flag must stay a
	 * distinct character to avoid matching inside another flag.
	 */
	public static final String FLAG_A = "a";
	public static final String FLAG_B = "b";
	public String bankName;
	public String bankNo;
	public String bankProvinceCode;
	public String bankCityCode;
	public String bankCode;
	public String taAccount;
	public String tradeAccount;
	public String taName;
	public String hxTradeAccount;
	public String accRight;
	public String interfaceType;
	public String investTotal;
	public String branchCode = "";
	public String branchName = "";
	public String bankAccountId = "";
	public String capitalAccount = "";
	public String accountType = "";
	public String productType = "";
	public String cardType = "";

	public FundAccount()
	{
		bankName = "";
		bankNo = "";
		bankProvinceCode = "";
		bankCityCode = "";
		bankCode = "";
		
		taAccount = "";
		tradeAccount = "";
		taName = "";
		hxTradeAccount = "";
		
		accRight = "";
		interfaceType = "";
		
		investTotal = "0.00";
	}
	
	/**
	 * Appends flag to accRight unless it is already there, and a null accRight becomes the flag
	 * itself. Example: "a" followed by setFlagB gives "ab", and a later setFlagA leaves "ab". Null
	 * or empty flags are ignored.
	 */
	private void addFlag(String flag)
	{
		if ( flag == null || flag.length() < 1 )
		{
			return;
		}
		
		if ( this.accRight == null )
		{
			this.accRight = flag;
		}
		else
		{
			if ( !this.accRight.contains(flag) )
			{
				this.accRight = this.accRight + flag;
			}
		}
	}
	
	/**
	 * Returns 1 when context and prefs are non-null, 0 otherwise; missing keys fall back to "" or
	 * "0.00".
	 */
	public int loadFromPreferences(Context context, String prefs)
	{
		int iRet = 0;
		if ( context != null && prefs != null )
		{
			PrefsStore mStore = new PrefsStore(context, prefs);
			if ( mStore != null )
			{
				this.bankName = mStore.getString("BankName", "");
				this.bankNo = mStore.getString("BankNo", "");
				
				// saveToPreferences stores empty values unencrypted, so only non-empty values go
				// through decryptString.
				if ( this.bankNo.length() > 0 )
				{
					this.bankNo = HXSecurityCrypto.decryptString(this.bankNo);
				}
				
				this.bankProvinceCode = mStore.getString("BankProvinceCode", "");
				this.bankCityCode = mStore.getString("BankCityCode", "");
				this.bankCode = mStore.getString("BankCode", "");
				this.taAccount = mStore.getString("TaAccount", "");
				
				this.tradeAccount = mStore.getString("TradeAcc", "");
				
				if ( this.tradeAccount.length() > 0 )
				{
					this.tradeAccount = HXSecurityCrypto.decryptString(this.tradeAccount);
				}
				
				this.taName = mStore.getString("taname", "");
				this.hxTradeAccount = mStore.getString("hxtradeacco", "");
				
				if ( this.hxTradeAccount.length() > 0 )
				{
					this.hxTradeAccount = HXSecurityCrypto.decryptString(this.hxTradeAccount);
				}
				this.accRight = mStore.getString("accright", "");
				this.interfaceType = mStore.getString("interfacetype", "");
				
				// saveToPreferences does not write investTotal, so this reads "0.00" unless
				// saveKey or another writer stored that key.
				this.investTotal = mStore.getString("investTotal", "0.00");
				
				iRet = 1;
			}
		}
		return iRet;
	}
	
	/**
	 * Writes one raw string under key with no encryption; returns 1 when context and prefs are
	 * non-null.
	 */
	public int saveKey(Context context, String prefs, String key, String value)
	{
		int iRet = 0;
		if ( context != null && prefs != null )
		{
			PrefsStore mStore = new PrefsStore(context, prefs);
			if ( mStore != null )
			{
				mStore.putString(key, value);
				iRet = 1;
			}
		}
		return iRet;
	}

	/**
	 * Resets the twelve core fields; branchCode and the other inline-initialised fields keep their
	 * values.
	 */
	public void clear()
	{
		this.bankName = "";
		this.bankNo = "";
		this.bankProvinceCode = "";
		this.bankCityCode = "";
		this.bankCode = "";
		
		this.taAccount = "";
		this.tradeAccount = "";
		this.taName = "";
		this.hxTradeAccount = "";
		
		this.accRight = "";
		this.interfaceType = "";
		
		this.investTotal = "0.00";
	}

	/**
	 * Copies the twelve core fields by reference from account, which must not be null; the
	 * inline-initialised fields are not copied.
	 */
	public void copyFrom(FundAccount account)
	{
		this.bankName = account.bankName;
		this.bankNo = account.bankNo;
		this.bankProvinceCode = account.bankProvinceCode;
		this.bankCityCode = account.bankCityCode;
		this.bankCode = account.bankCode;
		
		this.taAccount = account.taAccount;
		this.tradeAccount = account.tradeAccount;
		this.taName = account.taName;
		this.hxTradeAccount = account.hxTradeAccount;
		
		this.accRight = account.accRight;
		this.interfaceType = account.interfaceType;
		
		this.investTotal = account.investTotal;
	}
	
	/**
	 * Returns false for an incomplete account even when accRight holds the flag, and for a null or
	 * empty flag.
	 */
	public boolean hasFlag(String flag)
	{
		boolean flag2 = false;
		if ( this.isComplete() && flag != null && flag.length() >= 1 )
		{
			flag2 = this.accRight.contains(flag);
		}
		return flag2;
	}
	
	public int saveToPreferences(Context context, String prefs)
	{
		int iRet = 0;
		if ( context != null && prefs != null )
		{
			PrefsStore mStore = new PrefsStore(context, prefs);
			if ( mStore != null )
			{
				mStore.putString("BankName", this.bankName);
				// Each sensitive key is first written in plain form, then overwritten with the
				// encrypted text when non-empty, so an empty value stays stored as "".
				mStore.putString("BankNo", this.bankNo);
				
				if ( this.bankNo.length() > 0 )
				{
					String pDes = HXSecurityCrypto.encryptString(this.bankNo);
					mStore.putString("BankNo", pDes);
				}
				
				mStore.putString("BankProvinceCode", this.bankProvinceCode);
				mStore.putString("BankCityCode", this.bankCityCode);
				mStore.putString("BankCode", this.bankCode);
				mStore.putString("TaAccount", this.taAccount);
				
				mStore.putString("TradeAcc", this.tradeAccount);
				
				if ( this.tradeAccount.length() > 0 )
				{
					String pDes = HXSecurityCrypto.encryptString(this.tradeAccount);
					mStore.putString("TradeAcc", pDes);
				}
				
				mStore.putString("taname", this.taName);
				mStore.putString("hxtradeacco", this.hxTradeAccount);
				
				if ( this.hxTradeAccount.length() > 0 )
				{
					String pDes = HXSecurityCrypto.encryptString(this.hxTradeAccount);
					mStore.putString("hxtradeacco", pDes);
				}
				
				mStore.putString("accright", this.accRight);
				mStore.putString("interfacetype", this.interfaceType);
				
				// Fixed file-version marker written with the account; nothing in this class reads
				// it back.
				String mFileVersion = "2014813V1.2.0";
				mStore.putString("fileversion", mFileVersion);
				
				iRet = 1;
			}
		}
		return iRet;
	}
	
	/**
	 * Checks eight fields in order and stops at the first null or empty one; bankName, taAccount,
	 * interfaceType and investTotal are not required.
	 */
	public boolean isComplete()
	{
		boolean isComplete = true;
		if ( this.tradeAccount == null || this.tradeAccount.length() < 1 )
		{
			isComplete = false;
		}
		else if ( this.taName == null || this.taName.length() < 1 )
		{
			isComplete = false;
		}
		else if ( this.hxTradeAccount == null || this.hxTradeAccount.length() < 1 )
		{
			isComplete = false;
		}
		else if ( this.accRight == null || this.accRight.length() < 1 )
		{
			isComplete = false;
		}
		else if ( this.bankNo == null || this.bankNo.length() < 1 )
		{
			isComplete = false;
		}
		else if ( this.bankCode == null || this.bankCode.length() < 1 )
		{
			isComplete = false;
		}
		else if ( this.bankProvinceCode == null || this.bankProvinceCode.length() < 1 )
		{
			isComplete = false;
		}
		else if ( this.bankCityCode == null || this.bankCityCode.length() < 1 )
		{
			isComplete = false;
		}
		return isComplete;
	}
	
	public boolean hasFlagA()
	{
		return this.hasFlag(FLAG_A);
	}
	
	public boolean hasFlagB()
	{
		return this.hasFlag(FLAG_B);
	}
	
	public void setFlagA()
	{
		this.addFlag(FLAG_A);
	}
	
	public void setFlagB()
	{
		this.addFlag(FLAG_B);
	}
}
