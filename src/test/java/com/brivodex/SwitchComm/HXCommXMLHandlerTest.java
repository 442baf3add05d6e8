/*
 * Tests how HXCommXMLHandler stores a parsed extinfo answer: single text elements become strings,
 * repeated elements become lists, and elements with children become maps, read back through
 * GetValueByName, GetObjectByName and GetHashMapByName.
 */
package com.brivodex.SwitchComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

@RunWith(RobolectricTestRunner.class)
public class HXCommXMLHandlerTest {

	/**
	 * This is the same namespace-aware SAX setup MoneyCommCallbackTest uses for answers.
	 */
	static HXCommXMLHandler parse(String xml) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		HXCommXMLHandler handler = new HXCommXMLHandler();
		factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		return handler;
	}

	@Test
	public void repeatedAndNestedElementsBecomeListsAndMaps() throws Exception {
		// The newline after the first row tag checks that whitespace between elements does not
		// spoil that row's map.
		HXCommXMLHandler h = parse("<?xml version=\"1.0\" encoding=\"UTF-8\"?><extinfo>"
				+ "<func_id>310205</func_id><err_code>0</err_code>"
				+ "<row>\n<taname>A</taname><amount>1.5</amount></row>"
				+ "<row><taname>B</taname><amount>2</amount></row>"
				+ "<tag>t1</tag><tag>t2</tag><tag>t3</tag>"
				+ "<detail><a>1</a><b>2</b></detail></extinfo>");
		assertTrue(h.IsFuncID("310205"));
		assertEquals("0", h.GetValueByName("err_code"));
		// Two row elements give a list of two maps, kept in document order.
		assertEquals(2, ((ArrayList) h.GetObjectByName("row")).size());
		assertEquals("A", h.GetHashMapByName("row", 0).get("taname"));
		assertEquals("2", h.GetHashMapByName("row", 1).get("amount"));
		// an index out of range falls back to the first row
		assertEquals("A", h.GetHashMapByName("row", 7).get("taname"));
		ArrayList tags = (ArrayList) h.GetObjectByName("tag");
		// Repeated text-only elements give a list of strings in the order they were read.
		assertEquals("[t1, t2, t3]", tags.toString());
		// A single element with children is still read through GetHashMapByName at index 0.
		HashMap detail = h.GetHashMapByName("detail", 0);
		assertEquals("1", detail.get("a"));
		assertEquals("2", detail.get("b"));
	}
}
