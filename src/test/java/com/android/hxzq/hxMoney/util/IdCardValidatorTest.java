/*
 * Checks IdCardValidator against 18-character ID numbers: a valid check character (a digit or X in
 * either case) is accepted, and a wrong check character, an impossible or future birth date, a
 * wrong length, a misplaced X or null is rejected.
 */
package com.android.hxzq.hxMoney.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdCardValidatorTest {

	@Test
	public void acceptsValidNumbersWithDigitOrXCheckCode() {
		assertTrue(new IdCardValidator("11010519491231002X").isValid());
		// A lowercase x is accepted in the same way as X.
		assertTrue(new IdCardValidator("11010519491231002x").isValid());
		assertTrue(new IdCardValidator("440308199901101512").isValid());
	}

	@Test
	public void rejectsWrongCheckCodeDateOrShape() {
		assertFalse(new IdCardValidator("110105194912310021").isValid()); // check code
		assertFalse(new IdCardValidator("110105194902300020").isValid()); // 30 February
		assertFalse(new IdCardValidator("110105299901010022").isValid()); // born in the future
		assertFalse(new IdCardValidator("11010519491231002").isValid()); // 17 digits
		assertFalse(new IdCardValidator("1101051949123100XX").isValid()); // X inside
		// Null gives false rather than an exception.
		assertFalse(new IdCardValidator(null).isValid());
	}
}
