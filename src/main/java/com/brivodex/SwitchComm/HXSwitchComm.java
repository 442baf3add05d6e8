/*
 * Base class for exchanges with the trade server. send opens one Link per instance on first use
 * and queues requests on it; close detaches the link and quits it. The base OnAns parses the
 * answer's XML into an HXCommXMLHandler and passes it to OnXMLAns, or passes null with a message
 * when parsing fails. A trantoken found in any answer is stored in the static tradeToken.
 */
package com.brivodex.SwitchComm;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import TelneTia.CallBackInterface;
import TelneTia.HS2013;
import TelneTia.Link;
import TelneTia.Request;

import android.content.Context;
import android.util.Log;

/**
 * 交易服务器通讯：XML 请求作为一个 HS2013 数据项经 TelneTia.Link 发送，应答的 XML 解析后交给 OnXMLAns。
 */
public class HXSwitchComm implements CallBackInterface {
	public static final int ACTION_XML = 1;
	public static String tradeToken = "";

	protected Context context;
	private String addrList;
	private int port;
	private Link link = null;

	public HXSwitchComm(Context context) {
		this(context, "", 7788);
	}

	public HXSwitchComm(Context context, String addrList, int port) {
		this.context = context;
		this.addrList = addrList;
		this.port = port;
	}

	//连接在第一次发送时建立
	protected int send(Request request) {
		synchronized (this) {
			if (link == null) {
				link = new Link(context, addrList, port, 0);
			}
		}
		link.addAction(request);
		return request.reqno;
	}

	protected void close() {
		Link old;
		// The field is swapped to null under the lock, so the old link is quit only once and the
		// next send opens a new one.
		synchronized (this) {
			old = link;
			link = null;
		}
		if (old != null) {
			old.QuitLink(context);
		}
	}

	public int SendXMLData(String strXMLData) {
		return SendXMLData(strXMLData, 0, 0);
	}

	public int SendXMLData(String strXMLData, int nCallback, int nFlag) {
		Request request = new Request(this, ACTION_XML, this);
		request.SetString("xml", strXMLData);
		// The caller's callback number travels under the iphonekey name.
		request.SetInt("iphonekey", nCallback);
		return send(request);
	}

	public void OnXMLAns(Object sender, HXCommXMLHandler handler, String msg) {
	}

	public void OnAns(Object pSender, HS2013 pRequest, HS2013 pAns) {
		String xml = pAns.GetString("xml");
		HXCommXMLHandler handler = new HXCommXMLHandler();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		} catch (Exception e) {
			Log.e("HXSwitchComm", "应答解析失败：" + e.getMessage());
			OnXMLAns(this, null, "应答数据解析失败！");
			return;
		}
		//应答不带回调键时，补上请求的键，便于调用者核对
		if (handler.GetValueByName("iphonekey").length() == 0) {
			handler.AddObject(pRequest.GetString("iphonekey"), "iphonekey");
		}
		String token = handler.GetValueByName("trantoken");
		// An empty token leaves the previously stored token in place.
		if (token.length() > 0) {
			tradeToken = token;
		}
		OnXMLAns(this, handler, xml);
	}

	public void OnError(Object pSender, HS2013 pRequest, String strError) {
		// Errors reach the same hook as answers, with a null handler and the error text.
		OnXMLAns(this, null, strError);
	}
}
