/*
 * Tests that HXSecurityCrypto.encryptString and decryptString round-trip stored fields, and that
 * decrypting text that was never encrypted hands it back unchanged.
 */
package com.brivodex.SwitchComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HXSecurityCryptoTest {

	@Test
	public void storedFieldsComeBackAsTheyWent() {
		// The samples cover digits, a card number, non-ASCII text and a comma-separated value.
		for (String plain : new String[] { "13800138000", "6222020200112233445", "张三", "0,4,8,5" }) {
			String stored = HXSecurityCrypto.encryptString(plain);
			assertNotEquals(plain, stored);
			assertEquals(plain, HXSecurityCrypto.decryptString(stored));
		}
	}

	@Test
	public void textThatWasNeverEncryptedIsReturnedUnchanged() {
		// Input that decryptString cannot decode comes back unchanged rather than raising an
		// exception.
		assertEquals("not base64!", HXSecurityCrypto.decryptString("not base64!"));
	}
}
