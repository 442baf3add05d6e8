package com.lanvilio.chinapay.core;

/** Stand-in for the ChinaPay plug-in's order or card details from an answer. */
public class PayInfo {
	String pan = "";
	String cardType = "";
	String bankName = "";

	public String getPan() {
		return pan;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	@Override
	public String toString() {
		return pan + " " + cardType + " " + bankName;
	}
}
