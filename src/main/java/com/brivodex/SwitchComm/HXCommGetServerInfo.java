/*
 * Sends one server-status request. When the answer arrives, it records the local arrival time,
 * closes the link, and reads the maximum and current user counts, each defaulting to 0. It then
 * reports the answer's code, or -1 when the code is absent, through AnswerData. An error closes
 * the link and reports -1 without touching the counts.
 */
package com.brivodex.SwitchComm;

import TelneTia.HS2013;
import TelneTia.Request;

import android.content.Context;

/**
 * 查询一台服务器的状态：应答到达的本地时间、最大用户数和当前用户数。
 */
public class HXCommGetServerInfo extends HXSwitchComm {
	public static final int ACTION_SERVER_INFO = 3;

	public long lEndTime = 0;
	public long lMaxUser = 0;
	public long lCurUser = 0;
	public long lIndex = 0;

	public HXCommGetServerInfo(Context context, String address, int port) {
		super(context, address, port);
	}

	public int RequestData() {
		return send(new Request(this, ACTION_SERVER_INFO, this));
	}

	public void Disconnect() {
		close();
	}

	public void AnswerData(Object sender, int result) {
	}

	@Override
	public void OnAns(Object pSender, HS2013 pRequest, HS2013 pAns) {
		lEndTime = System.currentTimeMillis();
		close();
		lMaxUser = pAns.GetInt("maxuser", 0);
		lCurUser = pAns.GetInt("curuser", 0);
		AnswerData(this, pAns.GetInt("code", -1));
	}

	@Override
	public void OnError(Object pSender, HS2013 pRequest, String strError) {
		close();
		AnswerData(this, -1);
	}
}
