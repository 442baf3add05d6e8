/*
 * Carries customer, bank-card, product and order details between pages as a Parcelable. The Parcel
 * constructor and writeToParcel read and write the same 34 strings, then 4 ints, in one fixed
 * order. Strings start empty and ints start at zero, so a fresh instance has no null fields until
 * a caller assigns one.
 */
package com.android.hxzq.hxMoney.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开户、绑卡和找回密码各页面之间传递的客户信息。
 */
public class CustomerInfo implements Parcelable {
	/**
	 * Built by a separate creator class; unmarshalling code finds this static field by its name.
	 */
	public static final Parcelable.Creator CREATOR = new CustomerInfoCreator();

	public String userName = "";
	public String mobile = "";
	public String certificateNo = "";
	public String idType = "";
	public String accountNo = "";
	public String woAccount = "";
	public String tradeAccount = "";
	public String accessRight = "";
	public String customerId = "";
	public String bankName = "";
	public String bankCode = "";
	public String bankCardNo = "";
	public String bankSubCode = "";
	public String backupBankCode = "";
	public String bankAccountCode = "";
	public String branchCode = "";
	public String provinceCode = "";
	public String cityCode = "";
	public String cardType = "";
	public String spareCardNo = "";
	public String payBankCode = "";
	public String password = "";
	public String companyName = "";
	public String interfaceType = "";
	public String tradeTypeCode = "";
	public String productCode = "";
	public String productName = "";
	public String productType = "";
	public String address = "";
	public String email = "";
	public String occupation = "";
	public String postcode = "";
	public String riskLevel = "";
	public String remark = "";
	public int regChannel = 0;
	public int customerType = 0;
	public int flag = 0;
	public int bindFlag = 0;
	/**
	 * Not written to the parcel, so an unparcelled copy gets a new default FundAccount instead of
	 * the sender's.
	 */
	public FundAccount fundAccount = new FundAccount();

	public CustomerInfo() {
	}

	/**
	 * Field order must match writeToParcel.
	 */
	public CustomerInfo(Parcel in) {
		// Each read takes the next value, so adding or moving a field here without the same change
		// in writeToParcel shifts every later field; for example, the ints would then be read from
		// string slots.
		userName = in.readString();
		mobile = in.readString();
		certificateNo = in.readString();
		idType = in.readString();
		accountNo = in.readString();
		woAccount = in.readString();
		tradeAccount = in.readString();
		accessRight = in.readString();
		customerId = in.readString();
		bankName = in.readString();
		bankCode = in.readString();
		bankCardNo = in.readString();
		bankSubCode = in.readString();
		backupBankCode = in.readString();
		bankAccountCode = in.readString();
		branchCode = in.readString();
		provinceCode = in.readString();
		cityCode = in.readString();
		cardType = in.readString();
		spareCardNo = in.readString();
		payBankCode = in.readString();
		password = in.readString();
		companyName = in.readString();
		interfaceType = in.readString();
		tradeTypeCode = in.readString();
		productCode = in.readString();
		productName = in.readString();
		productType = in.readString();
		address = in.readString();
		email = in.readString();
		occupation = in.readString();
		postcode = in.readString();
		riskLevel = in.readString();
		remark = in.readString();
		// The four ints come after all the strings, in the order they are written.
		regChannel = in.readInt();
		customerType = in.readInt();
		flag = in.readInt();
		bindFlag = in.readInt();
	}

	/**
	 * Returns the certificate number, the same field setIdCardNumber writes.
	 */
	public String getIdNumber() {
		return certificateNo;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * The customer name is stored in userName.
	 */
	public void setCustomerName(String name) {
		this.userName = name;
	}

	public void setIdCardNumber(String idNumber) {
		this.certificateNo = idNumber;
	}

	public void setBankCardNo(String cardNo) {
		this.bankCardNo = cardNo;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/** 清空订单相关的信息。 */
	public void reset() {
		// Only these five order fields are cleared; identity, card and product fields keep their
		// values.
		bankCode = "";
		bankName = "";
		companyName = "";
		interfaceType = "";
		tradeTypeCode = "";
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so the flags are 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null written here reads back as null in the Parcel constructor, replacing the empty
		// default.
		dest.writeString(userName);
		dest.writeString(mobile);
		dest.writeString(certificateNo);
		dest.writeString(idType);
		dest.writeString(accountNo);
		dest.writeString(woAccount);
		dest.writeString(tradeAccount);
		dest.writeString(accessRight);
		dest.writeString(customerId);
		dest.writeString(bankName);
		dest.writeString(bankCode);
		dest.writeString(bankCardNo);
		dest.writeString(bankSubCode);
		dest.writeString(backupBankCode);
		dest.writeString(bankAccountCode);
		dest.writeString(branchCode);
		dest.writeString(provinceCode);
		dest.writeString(cityCode);
		dest.writeString(cardType);
		dest.writeString(spareCardNo);
		dest.writeString(payBankCode);
		dest.writeString(password);
		dest.writeString(companyName);
		dest.writeString(interfaceType);
		dest.writeString(tradeTypeCode);
		dest.writeString(productCode);
		dest.writeString(productName);
		dest.writeString(productType);
		dest.writeString(address);
		dest.writeString(email);
		dest.writeString(occupation);
		dest.writeString(postcode);
		dest.writeString(riskLevel);
		dest.writeString(remark);
		// The ints are written last, after all the strings.
		dest.writeInt(regChannel);
		dest.writeInt(customerType);
		dest.writeInt(flag);
		dest.writeInt(bindFlag);
	}
}
