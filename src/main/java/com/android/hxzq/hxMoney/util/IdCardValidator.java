/*
 * Normalizes the input once in the constructor; isValid then checks the format, the birth date and
 * the check character in that order and stops at the first failure.
 */
package com.android.hxzq.hxMoney.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18 位居民身份证号码校验：前 17 位为数字，第 7-14 位是不晚于今天的有效出生日期，第 18 位是按
 * GB 11643 加权计算的校验码（0-9 或 X）。
 */
public class IdCardValidator {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final char[] CHECK_CODES = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	private final String idCardNumber;

	public IdCardValidator(String idCardNumber) {
		// Null becomes empty and then fails the pattern; trimming and upper-casing let a
		// lower-case trailing x pass.
		this.idCardNumber = idCardNumber == null ? "" : idCardNumber.trim().toUpperCase();
	}

	public boolean isValid() {
		if (!idCardNumber.matches("\\d{17}[0-9X]")) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing rejects dates such as 19900230 instead of rolling them into the next
		// month.
		format.setLenient(false);
		try {
			Date birthday = format.parse(idCardNumber.substring(6, 14));
			if (birthday.after(new Date())) {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCardNumber.charAt(i) - '0') * WEIGHTS[i];
		}
		// For example, a weighted sum of 124 gives 124 % 11 = 3, so the last character must be
		// CHECK_CODES[3], which is '9'.
		return CHECK_CODES[sum % 11] == idCardNumber.charAt(17);
	}
}
