/*
 * Holds a user's identity strings, a main FundAccount plus a list of all fund accounts, and
 * working data for later steps. saveToPreferences writes the identity fields, encrypted when
 * non-empty, into a trade store together with a FundCount key, and writes each list entry into its
 * own fund store named with a "-index" suffix. loadFromPreferences reads that layout back for the
 * default store names; given an explicit name, it reads identity and at most one fund account from
 * that single store, the same store whose keys clearPreferences removes. clear() relies on
 * fundAccount and fundAccounts already existing.
 */
package com.android.hxzq.hxMoney.beans;

import android.content.Context;

import com.android.hxzq.hxMoney.request.PrefsStore;
import com.brivodex.SwitchComm.HXSecurityCrypto;

import java.util.HashMap;
import java.util.Vector;

public class UserAccount
{
	public static final String OPEN_ACCOUNT = "OpenAccount";
	
	/**
	 * Base store names; with an explicit name, saveToPreferences appends the name to these, while
	 * loadFromPreferences uses the name in their place.
	 */
	private static final String TRADE_PREFERENCE = "preferenceTradeAccount";
	private static final String FUND_PREFERENCE = "preferenceFundAccount";
	
	public String mobile;
	public String certificateType;
	public String certificateNo;
	public String userName;
	public String woAccount;
	public String loginPassword;
	public String extraInfo;
	
	public FundAccount fundAccount;
	/**
	 * Raw Vector of FundAccount; callers cast entries on get.
	 */
	public Vector fundAccounts;
	
	// 开户与交易流程中暂存的信息
	public String accountNo = "";
	public String clientNo = "";
	public String confirmPassword = "";
	public String controlId = "";
	public String customerId = "";
	public String fundAccountNo = "";
	public String sessionId = "";
	public CustomerInfo orderInfo = new CustomerInfo();
	public CustomerInfo detail = new CustomerInfo();
	public CustomerInfo exchangeInfo = new CustomerInfo();
	public KeyValueInfo bankInfo = new KeyValueInfo();
	
	public UserAccount()
	{
		mobile = "";
		loginPassword = "";
		extraInfo = "";
		
		// fundAccount and fundAccounts must exist before clear() runs, because clear() calls
		// methods on both.
		fundAccount = new FundAccount();
		fundAccounts = new Vector();
		clear();
	}

	/**
	 * Returns 1 whenever context is non-null. The default layout reads accounts from fund stores
	 * -0 to FundCount-1, while a non-empty prefs reads a fund account from that same store only
	 * when FundCount is exactly 1.
	 */
	public int loadFromPreferences(Context context, String prefs)
	{
		int iRet = 0;
		if ( context != null )
		{
			String tradePrefs = TRADE_PREFERENCE;
			String fundPrefs = FUND_PREFERENCE;

			if( prefs != null && prefs.length() > 0 )
			{
				tradePrefs = prefs;
				fundPrefs = prefs;
			}
			PrefsStore mStore = new PrefsStore(context, tradePrefs);
			if ( mStore != null )
			{
			    // Clearing first keeps repeated loads from piling accounts onto the list; clear()
			    // does not reset mobile and loginPassword, but both are overwritten below.
			    clear();
				this.mobile = mStore.getString("MobileCode", "");
				if ( this.mobile.length() > 0 )
				{
					this.mobile = HXSecurityCrypto.decryptString(this.mobile);
				}
				// A missing certificate type defaults to "00", the same value clear() sets.
				this.certificateType = mStore.getString("CertificateType", "00");
				this.certificateNo = mStore.getString("CertificateNo", "");
				if ( this.certificateNo.length() > 0 )
				{
					this.certificateNo = HXSecurityCrypto.decryptString(this.certificateNo);
				}
				this.userName = mStore.getString("UserName", "");
				if ( this.userName.length() > 0 )
				{
					this.userName = HXSecurityCrypto.decryptString(this.userName);
				}
				this.woAccount = mStore.getString("WoAcco", "");
				if ( this.woAccount.length() > 0 )
				{
					this.woAccount = HXSecurityCrypto.decryptString(this.woAccount);
				}
				this.loginPassword = mStore.getString("LoginPW", "");
				if ( this.loginPassword.length() > 0 )
				{
					this.loginPassword = HXSecurityCrypto.decryptString(this.loginPassword);
				}
				// FundCount comes from the trade store; a missing key gives 0 and loads no fund
				// accounts.
				int fundCount = mStore.getInt("FundCount", 0);
				if( prefs == null || prefs.length() <= 0 )
				{
    				// Example: FundCount 2 reads preferenceFundAccount-0, then
    				// preferenceFundAccount-1; each becomes fundAccount in turn, so the last index
    				// ends up as the main account.
    				for ( int i = 0; i < fundCount; i++ )
    				{
    					String mPrefs = fundPrefs + "-" + i;
    					FundAccount account = new FundAccount();
    					if ( account.loadFromPreferences(context, mPrefs) != 0 )
    					{
    						this.fundAccount = account;
    						this.fundAccounts.add(account);
    					}
    				}
				}
				else if( fundCount == 1 )
				{
				    // With an explicit name, a FundCount of 0 or above 1 loads no fund account;
				    // this one reads its FundAccount keys from the same store as the identity
				    // keys.
				    FundAccount account = new FundAccount();
                    account.loadFromPreferences(context, fundPrefs);
                    this.fundAccount = account;
                    this.fundAccounts.add(account);
				}
				iRet = 1;
			}
		}
		return iRet;
	}
	
	/**
	 * Returns the first listed account whose taName and bankNo equal the arguments and whose
	 * hasFlag(accRight) is true, or null. An empty taName, an empty list, a null or empty
	 * accRight, or an incomplete account gives no match.
	 */
	public FundAccount findFundAccount(String taName, String accRight, String bankNo)
	{
		FundAccount mFundAccount = null;
		if ( taName != null && taName.length() >= 1 && this.fundAccounts != null && this.fundAccounts.size() >= 1 )
		{
			int count = this.fundAccounts.size();
			for ( int i = 0; i < count; i++ )
			{
				FundAccount account = (FundAccount)this.fundAccounts.get(i);
				if ( account != null && account.taName.equals(taName) )
				{
					if ( !account.hasFlag(accRight) )
					{
						continue;
					}
					if ( !account.bankNo.equals(bankNo) )
					{
						continue;
					}
					mFundAccount = account;
					break;
				}
			}
		}
		return mFundAccount;
	}

	/**
	 * Leaves mobile, loginPassword, extraInfo and the fields declared from accountNo onward
	 * untouched. fundAccount is emptied in place, so any other holder of that same instance, such
	 * as a caller of addFundAccount, sees it emptied too.
	 */
	public void clear()
	{
		this.certificateType = "00";
		this.certificateNo = "";
		this.userName = "";
		this.woAccount = "";
		
		this.fundAccount.clear();
		this.fundAccounts.clear();
	}
	
	/**
	 *  添加交易账户信息
	 * @param account	交易账户信息
	 * @param isMain	是否设为主交易账户
	 */
	public void addFundAccount(FundAccount account, boolean isMain)
	{
		if ( account != null )
		{
			// The first account added becomes main regardless of isMain; later accounts replace it
			// only when isMain is true.
			if ( this.fundAccounts.size() == 0 || isMain )
			{
				this.fundAccount = account;
			}
			this.fundAccounts.add(account);
		}
	}

	/**
	 * Clears, then copies the identity strings. fundAccount gets a field copy of the source's main
	 * account, but the list receives the source's own FundAccount instances, so edits to list
	 * entries show in both objects. A null account leaves this one cleared.
	 */
	public void copyFrom(UserAccount account)
	{
		this.clear();

		if ( account != null )
		{
			this.mobile = account.mobile;
			this.certificateType = account.certificateType;
			this.certificateNo = account.certificateNo;
			this.userName = account.userName;
			this.woAccount = account.woAccount;
			this.loginPassword = account.loginPassword;
			this.extraInfo = account.extraInfo;
			
			this.fundAccount.copyFrom(account.fundAccount);
			this.fundAccounts.addAll(account.fundAccounts);
		}
	}
	
	/**
	 * Returns 1 whenever context is non-null. Example: prefs "X" writes identity to
	 * preferenceTradeAccountX and accounts to preferenceFundAccountX-0 upward.
	 */
	public int saveToPreferences(Context context, String prefs)
	{
		int iRet = 0;
		if ( context != null )
		{
			String tradePrefs = TRADE_PREFERENCE;
			String fundPrefs = FUND_PREFERENCE;

			if( prefs != null && prefs.length() > 0 )
			{
				tradePrefs = TRADE_PREFERENCE + prefs;
				fundPrefs = FUND_PREFERENCE + prefs;
			}
			PrefsStore mStore = new PrefsStore(context, tradePrefs);
			if ( mStore != null )
			{
				// Writes the plain value first, then overwrites it with encrypted text when
				// non-empty, so empty values stay stored as ""; loadFromPreferences decrypts only
				// non-empty values.
				mStore.putString("MobileCode", this.mobile);
				if ( this.mobile.length() > 0 )
				{
					String tempMobile = HXSecurityCrypto.encryptString(this.mobile);
					mStore.putString("MobileCode", tempMobile);
				}
				
				mStore.putString("CertificateType", this.certificateType);
				mStore.putString("CertificateNo", this.certificateNo);
				if ( this.certificateNo.length() > 0 )
				{
					String temCertificateNo = HXSecurityCrypto.encryptString(this.certificateNo);
					mStore.putString("CertificateNo", temCertificateNo);
				}
				mStore.putString("UserName", this.userName);
				if ( this.userName.length() > 0 )
				{		    
					String temUserName = HXSecurityCrypto.encryptString(this.userName);
					mStore.putString("UserName", temUserName);
				}
				
				mStore.putString("WoAcco", this.woAccount);
				if ( this.woAccount.length() > 0 )
				{
					String tempWoAccount = HXSecurityCrypto.encryptString(this.woAccount);
					mStore.putString("WoAcco", tempWoAccount);
				}
				
				mStore.putString("LoginPW", this.loginPassword);
				if ( this.loginPassword.length() > 0 )
				{
					String temLoginPw = HXSecurityCrypto.encryptString(this.loginPassword);
					mStore.putString("LoginPW", temLoginPw);
				}
				
				String mFileVersion = "2014813V1.2.0";
				mStore.putString("fileversion", mFileVersion);
				
				// FundCount bounds what loadFromPreferences reads, so fund stores left at higher
				// indices by earlier, larger saves are ignored.
				int count = this.fundAccounts.size();
				mStore.putInt("FundCount", count);

                for ( int i = 0; i < count; i++ )
                {
                    FundAccount account = (FundAccount)this.fundAccounts.get(i);
                    String mPrefs = fundPrefs + "-" + i;
                    account.saveToPreferences(context, mPrefs);
                }
				iRet = 1;
			}
		}
		return iRet;
	}
	
	/**
	 * Writes only MobileCode, encrypted when non-empty, into the store named prefs; returns 0 when
	 * context or prefs is null.
	 */
	public int saveMobile(Context context, String prefs)
	{
		int iRet = 0;
		if ( context != null && prefs != null )
		{
			PrefsStore mStore = new PrefsStore(context, prefs);
			if ( mStore != null )
			{
				mStore.putString("MobileCode", this.mobile);
				if ( this.mobile.length() > 0 )
				{
					String pDes = HXSecurityCrypto.encryptString(this.mobile);
					mStore.putString("MobileCode", pDes);
				}
				iRet = 1;
			}
		}
		return iRet;
	}
	
	/**
	 * Removes identity keys and FundAccount keys from the one named store, and rejects an empty
	 * name. Apart from CertificateType, a key is removed only when its value is non-empty, and
	 * FundCount only when above 0, so stored empty strings or a zero count remain; fileversion and
	 * investTotal are not touched.
	 */
	public int clearPreferences(Context context, String prefs)
	{
		int iRet = 0;
		if ( context != null && prefs != null && prefs.length() != 0 )
		{
			PrefsStore tempStore = new PrefsStore(context, prefs);
			if ( tempStore != null )
			{
				if ( tempStore.getString("MobileCode", "").length() > 0 )
				{
					tempStore.remove("MobileCode");
				}
				tempStore.remove("CertificateType");
				if ( tempStore.getString("CertificateNo", "").length() > 0 )
				{
					tempStore.remove("CertificateNo");
				}
				if ( tempStore.getString("UserName", "").length() > 0 )
				{
					tempStore.remove("UserName");
				}
				if ( tempStore.getString("WoAcco", "").length() > 0 )
				{
					tempStore.remove("WoAcco");
				}
				if ( tempStore.getString("LoginPW", "").length() > 0 )
				{
					tempStore.remove("LoginPW");
				}
				if ( tempStore.getInt("FundCount", 0) > 0 )
				{
					tempStore.remove("FundCount");
				}
				if ( tempStore.getString("BankName", "").length() > 0 )
				{
					tempStore.remove("BankName");
				}
				if ( tempStore.getString("BankNo", "").length() > 0 )
				{
					tempStore.remove("BankNo");
				}
				if ( tempStore.getString("BankProvinceCode", "").length() > 0 )
				{
					tempStore.remove("BankProvinceCode");
				}
				if ( tempStore.getString("BankCityCode", "").length() > 0 )
				{
					tempStore.remove("BankCityCode");
				}
				if ( tempStore.getString("BankCode", "").length() > 0 )
				{
					tempStore.remove("BankCode");
				}
				if ( tempStore.getString("TaAccount", "").length() > 0 )
				{
					tempStore.remove("TaAccount");
				}
				if ( tempStore.getString("TradeAcc", "").length() > 0 )
				{
					tempStore.remove("TradeAcc");
				}
				if ( tempStore.getString("taname", "").length() > 0 )
				{
					tempStore.remove("taname");
				}
				if ( tempStore.getString("hxtradeacco", "").length() > 0 )
				{
					tempStore.remove("hxtradeacco");
				}
				if ( tempStore.getString("accright", "").length() > 0 )
				{
					tempStore.remove("accright");
				}
				if ( tempStore.getString("interfacetype", "").length() > 0 )
				{
					tempStore.remove("interfacetype");
				}
				
				iRet = 1;
			}
		}
		return iRet;
	}
}
