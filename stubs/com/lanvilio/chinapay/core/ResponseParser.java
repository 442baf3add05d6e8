package com.lanvilio.chinapay.core;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for the ChinaPay plug-in's answer parsers (called XmlResultParser by one half): it
 * reads respCode and respDesc into the result, pan, cardType and bankName into the order or card
 * details, and each bankName into a row of the bank list.
 */
public class ResponseParser extends DefaultHandler {
	private int type;
	private final PayResult result = new PayResult();
	private final PayInfo payInfo = new PayInfo();
	private final List<Map<String, Object>> bankList = new ArrayList<Map<String, Object>>();
	private final StringBuilder text = new StringBuilder();

	public void setType(int type) {
		this.type = type;
	}

	public void parse(Reader reader) throws Exception {
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(reader), this);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String value = text.toString().trim();
		if ("respCode".equals(qName)) {
			result.code = value;
		} else if ("respDesc".equals(qName)) {
			result.desc = value;
		} else if ("pan".equals(qName)) {
			payInfo.pan = value;
		} else if ("cardType".equals(qName)) {
			payInfo.cardType = value;
		} else if ("bankName".equals(qName)) {
			payInfo.bankName = value;
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("bankName", value);
			bankList.add(row);
		}
		text.setLength(0);
	}

	public PayResult getResult() {
		return result;
	}

	public PayInfo getPayInfo() {
		return payInfo;
	}

	public List<Map<String, Object>> getBankList() {
		return bankList;
	}
}
