/*
 * Wraps the HXSwitchComm transport so that each XML answer goes either to one current
 * MoneyCommCallback or, while none is set, to every callback in a list. It can also log outgoing
 * XML. swapListener installs the single callback and hands back the previous one, and OnXMLAns
 * overrides the base answer hook to choose between that callback and dispatchXMLAns. addListener
 * and removeListener maintain the list. Both SendXMLData overloads only add logging before
 * delegating to the base class.
 */
package com.android.hxzq.hxMoney.comm;

import android.content.Context;
import android.util.Log;

import com.brivodex.SwitchComm.HXCommXMLHandler;
import com.brivodex.SwitchComm.HXSwitchComm;

import java.util.ArrayList;

public class MoneyComm extends  HXSwitchComm {
	private MoneyCommCallback listener = null;
	private char debugFlag = 0;
	/**
	 * Raw list of MoneyCommCallback objects; addListener keeps out null and anything already equal
	 * to a member.
	 */
	private ArrayList  listeners = new ArrayList();	
	public MoneyComm(Context context) {
		super(context);

	}

	public MoneyComm(Context context,String strIP,int strPort,MoneyCommCallback listener) {
		
		super(context,strIP,strPort);
		this.listener = listener;
	}

	public MoneyComm(Context context,String strIP,int strPort) {
		super(context,strIP,strPort);

	}
	
	@Override
	public void OnXMLAns(Object s, HXCommXMLHandler handler, String msg) {
		// a single registered listener takes precedence over the listener list
		if(listener!=null){
			// The callback is passed as its own first argument and s is not forwarded, so
			// handleResponse reads the handler and pendingWhat of this single callback.
			listener.handleResponse(listener, handler,  msg);
		} else {
			dispatchXMLAns(s, handler,  msg);
		}
		
	}

	@Override
	public int SendXMLData(String strXMLData) {
		// Every outgoing XML payload is logged in full while debugFlag is 1; it starts at 0, so
		// logging is off unless it is set.
		if(debugFlag==1){
			Log.d("HXMoneyComm::sendXMLData::",strXMLData);
		}
		
		return super.SendXMLData(strXMLData);
	}

	@Override
	public int SendXMLData(String strXMLData, int nCallback, int nFlag) {
		if(debugFlag==1){
			Log.d("HXMoneyComm::sendXMLData:key:",strXMLData);
		}
		return super.SendXMLData(strXMLData, nCallback, nFlag);
	}
	
	/**
	 * Passing null makes later answers fall through to the listener list; the returned old
	 * callback lets a caller put it back.
	 */
	public MoneyCommCallback swapListener(MoneyCommCallback newListener){
		MoneyCommCallback old = listener;
		listener = newListener;
		return old;
	}
	
	public void dispatchXMLAns(Object s, HXCommXMLHandler handler,String msg){
		if(listeners!=null){
			int len = listeners.size();
			// len is cached and shrunk on removal, so with three callbacks where index 1 throws,
			// ix returns to 0 and the next pass handles the former index 2.
			for(int ix=0;ix<len;ix++){
				MoneyCommCallback ax = (MoneyCommCallback) listeners.get(ix);
				if(ax!=null){					
					try{
						ax.handleResponse(ax, handler, msg);
					} catch(Exception e){
						// drop a listener that failed and stay on the same index
						Log.d("dispenseXMLAns::异常",String.valueOf(e.getMessage()));
						// ix is an int, so this removes by position, not by object.
						listeners.remove(ix);
						ix--;
						len--;
					}
				}
			}
		}
	}
	
	public void addListener(MoneyCommCallback listner){
		if(listeners==null){
			listeners = new ArrayList();
		}
		if(listner!=null&&!listeners.contains(listner)){
			listeners.add(listner);
		}
	}
	
	public void removeListener(MoneyCommCallback listner){
		if(listeners!=null&&listner!=null){
			listeners.remove(listner);
		}
	}
}
