package com.lanvilio.chinapay.core;

/** Stand-in for the ChinaPay plug-in's result of a request: the answer's code and text. */
public class PayResult {
	String code = "";
	String desc = "";

	public PayResult() {
	}

	public PayResult(InvalidResponse response) {
		code = response.code;
		desc = response.desc;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public String getMessage() {
		return desc;
	}
}
