/*
 * Requests the server address list over its own link. The link is closed when either the answer or
 * an error arrives, and the result goes to AnswerData, which is empty here. On an error, the error
 * text takes the place of the list and the code is -1.
 */
package com.brivodex.SwitchComm;

import TelneTia.HS2013;
import TelneTia.Request;

import android.content.Context;

/**
 * 下载服务器地址列表：应答为 '&' 分隔的地址串，成功时结果码不小于 0。
 */
public class HXCommDownloadList extends HXSwitchComm {
	public static final int ACTION_SERVER_LIST = 2;

	public HXCommDownloadList(Context context, String addrList, int port) {
		super(context, addrList, port);
	}

	public int RequestData() {
		return send(new Request(this, ACTION_SERVER_LIST, this));
	}

	public void AnswerData(Object sender, String serverList, int resultCode) {
	}

	@Override
	public void OnAns(Object pSender, HS2013 pRequest, HS2013 pAns) {
		close();
		AnswerData(this, pAns.GetString("list", ""), pAns.GetInt("code", -1));
	}

	@Override
	public void OnError(Object pSender, HS2013 pRequest, String strError) {
		close();
		AnswerData(this, strError, -1);
	}
}
