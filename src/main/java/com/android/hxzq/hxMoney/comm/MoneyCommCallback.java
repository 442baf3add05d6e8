/*
 * Sends XML trade requests and turns each XML answer into an android Message for the Handler given
 * at construction. sendRequestWithCode stores the expected message code in pendingWhat, then sends
 * through RequestBuilder.dbHelper with this object installed as its listener and its hashCode as
 * the callback key. MoneyComm.OnXMLAns brings the answer back to handleResponse, which calls
 * dispatchMessage. dispatchMessage first screens two sets of error tags and posts what 1000 on
 * failure. It then maps func_id, plus transName or interfaceid, to a what code, and for several
 * functions writes parsed rows into static RequestBuilder fields before posting.
 */
package com.android.hxzq.hxMoney.comm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.activity.PageRouter;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.request.BaseTradeRequest;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class MoneyCommCallback extends BaseTradeRequest{
	/**
	 * The context is put into every loading message, and the handler receives every message
	 * dispatchMessage builds.
	 */
	public MoneyCommCallback(Context context,Handler handler){
		this.context = context;
		this.handler = handler;
	}
	
	public void openLoadingDialog(){
		// Clears splashFinished and then posts code 1112 with loadingType 4 through PageRouter.
		ApplicationHlb.splashFinished = false;
		HashMap<String, Object> message1 = new HashMap<String, Object>();
		message1.put("loadingType",4);
		message1.put("HXMoneyMsgParamMsgActivity",context);
		PageRouter.sendMessage(
				1112, message1, false);
	}
	
	
	private Context context = null;
	/**
	 * Holds the entityBeanCode of the last sendRequestWithCode call, or 0 before any. It is the
	 * default what for an answer and decides whether the 503/504 skip applies.
	 */
	private int pendingWhat = 0;
	private Handler handler = null;

	public void handleResponse(MoneyCommCallback listener,
			HXCommXMLHandler handler, String msg) {
		if(listener!=null){
			String iphoneKey = null;
			int hashCode = 0;
			if(handler!=null){
				// A non-numeric iphonekey makes Integer.parseInt throw NumberFormatException. A
				// missing or empty one leaves hashCode at 0.
				iphoneKey = handler.GetValueByName("iphonekey");
			}
			if(iphoneKey!=null&&iphoneKey.length()>0){
				hashCode = Integer.parseInt(iphoneKey);
			}
			// the response echoes the request key; a mismatch is only logged
			if(hashCode!=this.hashCode()){
				
				Log.e("HttpDataInterface::RecvXML***","接收应答Hash值不匹配");
			}
			// Dispatch uses the listener's own handler and pendingWhat, and runs whether or not
			// the key matched.
			listener.dispatchMessage(handler, msg, listener.handler,listener.pendingWhat);
		}		
		
	}

	@Override
	public void hideProgress() {
		// hideProgress and showProgress both clear initFinished and post code 1105; they differ
		// only in loadingType, 2 here and 3 there.
		ApplicationHlb.initFinished = false;
		HashMap<String, Object> message1 = new HashMap<String, Object>();
		message1.put("loadingType",2);
		message1.put("HXMoneyMsgParamMsgActivity",context);
		PageRouter.sendMessage(
				1105, message1, false);
		
	}

	@Override
	public int sendRequest(String msg) {
		int result  = 0;
		// A null or empty message returns 0 without sending anything.
		if(msg!=null&&msg.length()>=1){
			result = sendPlainRequest(null,msg);
		}
		return result;
	}
	
	public static int sendPlainRequest(MoneyCommCallback listener,String msg){
		// Creates the default connection on first use.
		if(RequestBuilder.dbHelperDefault==null){
			RequestBuilder.initDbHelper();
		}
		// Clearing the single listener makes answers on this connection go through
		// MoneyComm.dispatchXMLAns to the listener list.
		RequestBuilder.dbHelperDefault.swapListener(null);
		return RequestBuilder.dbHelperDefault.SendXMLData(msg);		
	}
	
	public static int sendRequest(MoneyCommCallback listener,String msg){
		// Creates the keyed connection on first use. listener must be non-null because its
		// hashCode becomes the callback key.
		if(RequestBuilder.dbHelper==null){
			RequestBuilder.initDbHelperWithContext(null);
		}
		// The connection holds one listener at a time, so the most recent sender receives the next
		// answer on it.
		RequestBuilder.dbHelper.swapListener(listener);
		return RequestBuilder.dbHelper.SendXMLData(msg,listener.hashCode(),1);		
	}
	
	@Override
	public int sendRequestWithCode(String msg, int entityBeanCode) {
		int result = 0;
		if(msg!=null&&msg.length()>=1){
			// pendingWhat is set before sending so it is in place when the answer arrives. An
			// empty message returns 0 and leaves pendingWhat unchanged.
			pendingWhat = entityBeanCode;
			result =  sendRequest(this,msg);
		}
		return result;
	}

	@Override
	public void showProgress() {
		ApplicationHlb.initFinished = false;
		HashMap<String, Object> message1 = new HashMap<String, Object>();
		message1.put("loadingType",3);
		message1.put("HXMoneyMsgParamMsgActivity",context);
		PageRouter.sendMessage(
				1105, message1, false);
		
	}

	public void dispatchMessage(HXCommXMLHandler xmlAnsHandler, String msg,
			Handler handler, int entityBeanCode) {
		Message messageType;
		messageType = new Message();
		// arg1 0 means obj carries text. The success path switches to 1 when obj should be the XML
		// handler itself.
		messageType.arg1 = 0;
		// codes 503 and 504 are not answered here
		if(entityBeanCode!=503&&entityBeanCode!=504){
			if(xmlAnsHandler==null){
				messageType.obj=msg;
				// what 1000 is the error code for every failure this method posts. With no parsed
				// handler, the raw text goes out as obj.
				messageType.what = 1000;
				handler.sendMessage(messageType);
				Log.e("RecvXML::*****xmlAnsHandler**","为空");
				return;
			} else {
				String errCode = xmlAnsHandler.GetValueByName("err_code");
				String msg2 = xmlAnsHandler.GetValueByName("err_msg");
				

				boolean b  = false;
				if(errCode!=null&&errCode.length()>0){
					// Success is only "0" or "0000". Any other non-empty err_code is an error
					// whose obj is the code itself when CommonUtils.isErrorCode accepts it, only
					// err_msg when isBlocked does, and otherwise a labelled code and message
					// joined by CRLF.
					if(errCode.equals("0")||errCode.equals("0000")){
						b  = true;
					} else {
						messageType.what = 1000;
						if(CommonUtils.isErrorCode(errCode)){
							messageType.obj = errCode;
						} else {
							if(CommonUtils.isBlocked(errCode)){
								messageType.obj = msg2;
							} else {
								messageType.obj = "错误号：" + errCode
										+ "\r\n错误信息：" + msg2;
							}
						}
						handler.sendMessage(messageType);
						return;
					}
				}
				
				// no "err_code" tag: fall back to the "errcode"/"errmsg" tags
				if(!b){
					errCode = xmlAnsHandler.GetValueByName("errcode");
					msg2 = xmlAnsHandler.GetValueByName("errmsg");
					if(errCode!=null&&errCode.length()>0){
						// errcode passes when it is "0", "0000" or "ETS-5BP0000". Any other code
						// starting with "ETS" becomes an error carrying only errmsg; for example
						// "ETS-1" posts what 1000 with errmsg.
						if(errCode.startsWith("ETS")||errCode.equals("0")||errCode.equals("0000")){
							// The empty branch lets accepted codes continue to the func_id mapping
							// below.
							if(!errCode.startsWith("ETS")||"ETS-5BP0000".equals(errCode)){
								
							} else {
								messageType.what = 1000;
								messageType.obj = msg2;
								handler.sendMessage(messageType);
								return;
							}
						} else {
							messageType.what = 1000;
							if(CommonUtils.isErrorCode(errCode)){
								// For "-1" on func_id 310236, obj is the func_id "310236" rather
								// than "-1", so the receiver can tell that function apart.
								if("-1".equals(errCode)){
									String funcId  = xmlAnsHandler.GetValueByName("func_id");
									if("310236".equals(funcId)){
										messageType.obj  = funcId;
									} else {
										messageType.obj  = errCode;
									}
								} else {
									messageType.obj  = errCode;
								}
								
							} else {
								if(CommonUtils.isBlocked(errCode)){
									messageType.obj  = msg2;
								} else {
									// transName 2101 posts "2101" as obj, and 2236 posts errmsg
									// with arg2 2236; otherwise, on func_id 310241, arg2 310241
									// marks the error.
									String tradeName = xmlAnsHandler.GetValueByName("transName");
									if("2101".equals(tradeName)){		
										Log.e("strErrCode:9999", msg2);
										messageType.obj  = tradeName;
									} else if("2236".equals(tradeName)){
										messageType.obj  = msg2;
										messageType.arg2 = 2236;
									} else if("9999".equals(errCode)){
										messageType.obj  = msg2;
									} else if("-9001".equals(errCode)){
										messageType.obj  = msg2;
									} else if(!"310241".equals(xmlAnsHandler.GetValueByName("func_id"))){
										messageType.obj = "错误号：" + errCode
												+ "\r\n错误信息：" + msg2;
									} else {
										messageType.arg2  = 310241;
										messageType.obj  = msg2;
									}
								}
							}
							
							handler.sendMessage(messageType);
							return;
						}
					}else {
						// With neither tag present, msg is overwritten with an unknown-error text
						// that includes whatever errmsg held.
						msg = "未知错误：*非法的错误号标记*："+msg2;
						messageType.obj = msg;
						messageType.what = 1000;
						handler.sendMessage(messageType);
						Log.e("RecvXML::*****非法的错误号标记**","无错误消息标记的应答，退出。");
						return;
					}
				}
				
				
				String  functionId =xmlAnsHandler.GetValueByName("func_id");
				
				
				String transName =xmlAnsHandler.GetValueByName("transName");
				Log.e("RecvXML::*****FunctionID::", String.valueOf(functionId));
				Log.e("RecvXML::*****TransName::", String.valueOf(transName));
				// A missing or empty func_id is reported here.
				if(functionId==null||functionId.length()<1)
				{
					messageType.obj = "无效的FunctionID";
					messageType.what = 1000;
					handler.sendMessage(messageType);
					Log.e("RecvXML::*****","FuncID为空~~~");
				} else {
					
					
					// Preset default: an id or transaction without its own case keeps the caller's
					// code and passes the whole handler.
					messageType.what = entityBeanCode;
					messageType.arg1 = 1;
				// map the function id (and transaction name) to the message code
				if(functionId.equals("401000"))
				{
					// transName must be present for func_id 401000, because equals is called on it
					// directly.
					if(transName.equals("2101"))
					{					//开户
						messageType.what = 422;
						
						String strAnApplicationNo	= xmlAnsHandler.GetValueByName("applicationNo");
						// applicationNo is stored as RequestBuilder.userName only when longer than
						// three characters; the same length rule applies to hxtradeacco.
						if(strAnApplicationNo!=null&&strAnApplicationNo.length()>3){
							RequestBuilder.userName = strAnApplicationNo;
							Log.i("RecvXML::*****AnApplicationNo:**",RequestBuilder.userName);
						}
						String strHxTradeAcco = xmlAnsHandler.GetValueByName("hxtradeacco");
						if(strHxTradeAcco!=null&&strHxTradeAcco.length()>3){
							RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount = strHxTradeAcco;
							// accRight must be non-null here; when empty it is set to "a".
							if(RequestBuilder.tempUserInfo.fundAccount.accRight .length()<1){
								RequestBuilder.tempUserInfo.fundAccount.accRight  = "a";
							}
							Log.i("RecvXML::*****重要提示信息:**","rbn 2014.04.17 第一版只支持申赎账号开户，后续需要在开户前确立");
							Log.i("RecvXML::*****hxtradeacc:**",strHxTradeAcco);
						}
					}
					else if(transName.equals("2011"))
					{
						messageType.what = 423;
						
						String tradeAcco = xmlAnsHandler.GetValueByName("tradeacco");
						// The trade account is overwritten even when absent, becoming "", and
						// userName is cleared, as for several other transactions below.
						if(tradeAcco!=null&&tradeAcco.length()>0){
							RequestBuilder.tempUserInfo.fundAccount.tradeAccount  = tradeAcco;
						} else {
							RequestBuilder.tempUserInfo.fundAccount.tradeAccount  = "";
						}
						RequestBuilder.userName = "";
						
						
					} else if(transName.equals("20112")){
						messageType.what = 434;
						String tradeAcco = xmlAnsHandler.GetValueByName("tradeacco");
						if(tradeAcco!=null&&tradeAcco.length()>0){
							RequestBuilder.tempUserInfo.fundAccount.tradeAccount  = tradeAcco;
						} else {
							RequestBuilder.tempUserInfo.fundAccount.tradeAccount  = "";
						}
						RequestBuilder.userName = "";
					}
					else if(transName.equals("2022"))
					{	
						messageType.what = 427;
						RequestBuilder.userName = "";
					}
					else if(transName.equals("2051"))
					{
						messageType.what = 428;
						RequestBuilder.userName = "";
					}
					else if(transName.equals("2031"))
					{
						
						messageType.what = 429;
						RequestBuilder.userName = "";
						
					}	
					else if(transName.equals("2071"))
					{						
						messageType.what = 436;
						RequestBuilder.userName = "";
					}
					else if(transName.equals("2220"))
					{
						messageType.what = 441;//申购
						Log.i("RecvXML::*****重要提示信息:**","申购");
					} else if(transName.equals("2241")){
						messageType.what = 442;//赎回
						Log.i("RecvXML::*****重要提示信息:**","赎回");
					} else if(transName.equals("2059"))
					{
						messageType.what = 443;//定投开通
						Log.i("RecvXML::*****重要提示信息:**","定投开通");
					} else if(transName.equals("2060"))
					{
						messageType.what = 444;//定投终止
						Log.i("RecvXML::*****重要提示信息:**","定投终止");
					} else if(transName.equals("2061"))
					{
						messageType.what = 446;//查询银行卡是否能够解绑
						Log.i("RecvXML::*****重要提示信息:**","查询银行卡是否能够解绑");
					}
					else if(transName.equals("2236"))
					{
						messageType.what = 448;//转换基金申请成功
						Log.i("RecvXML::*****重要提示信息:**","转换基金申请成功");
					}
					else
					{
						Log.i("RecvXML::*****重要提示信息:**","未知的开户交易功能：："+"使用默认what："+transName);
						//万一出现没有的操作，默认使用原来的what来响应
					}
				}
				else if(functionId.equals("402000"))
				{
					
					// For 402000 the code comes from interfaceid. An unlisted interface keeps
					// entityBeanCode.
					String interfaceId = xmlAnsHandler.GetValueByName("interfaceid");
					if("B026".equals(interfaceId)){
						messageType.what = 435;
					}else if("I006".equals(interfaceId)){
						messageType.what = 443;
					}else if("I005".equals(interfaceId)){
						messageType.what = 474;
					}else if("T006".equals(interfaceId)){
						messageType.what = 442;
					}else if("S010".equals(interfaceId)){
						messageType.what = 403;
					}else if("S001".equals(interfaceId)){
						messageType.what = 479;
					}else if("S005".equals(interfaceId)){
						messageType.what = 482;
					}else if("S003".equals(interfaceId)){
						messageType.what = 473;
					}
					
				}
				else if(functionId.equals("310201"))
				{
					messageType.what = 421;
					
					String woaccoString = xmlAnsHandler.GetValueByName("woacco");
					// woacco shorter than four characters, or missing, resets woAccount to "".
					if(woaccoString!=null&&woaccoString.length()>3){
						RequestBuilder.tempUserInfo.woAccount  = woaccoString;
						Log.i("RecvXML::*****woacco:**",RequestBuilder.tempUserInfo.woAccount);
					} else {
						RequestBuilder.tempUserInfo.woAccount  = "";
					}
				}
				else if(functionId.equals("310202"))
				{
					messageType.what = 424;
				}
				else if(functionId.equals("310223")){
					messageType.what = 426;
				}
				else if(functionId.equals("310205"))
				{
					messageType.what = 461;
					// User info is cleared before rows are read. woacco, name and idno overwrite
					// per row, so the last non-empty value wins, while each row appends one
					// FundAccount.
					RequestBuilder.clearUserInfo();
					Object doc = xmlAnsHandler.GetObjectByName("row");
					// The exact-class check rejects subclasses of ArrayList as well as a single
					// non-list row.
					if(doc!=null&&doc.getClass()==ArrayList.class){
						ArrayList rows1 = (ArrayList) doc;
						int i1 = 0;
						int len1 = rows1.size();
						for(i1=0;i1<len1;i1++){
							HashMap<String,String> anEntry = (HashMap<String, String>) rows1.get(i1);
							String val  = "";
							
							val = anEntry.get("woacco");
							if(val!=null&&val.length()>0){
								RequestBuilder.userInfo.woAccount  = val;
							}
							
							val = anEntry.get("name");
							if(val!=null&&val.length()>0){
								RequestBuilder.userInfo.userName  = val;
							}
							val = anEntry.get("idno");
							if(val!=null&&val.length()>0){
								RequestBuilder.userInfo.certificateNo  = val;
							}
							
							FundAccount an = new FundAccount();
							val = anEntry.get("taname");
							if(val!=null&&val.length()>0){
								an.taName  = val;
							}
							val = anEntry.get("hxtradeacco");
							if(val!=null&&val.length()>0){
								an.hxTradeAccount  = val;
							}
							val = anEntry.get("acctright");
							if(val!=null&&val.length()>0){
								an.accRight  = val;
							}
							
							val = anEntry.get("bankname");
							if(val!=null&&val.length()>0){
								an.bankName  = val;
							}
							val = anEntry.get("tradeacco");
							if(val!=null&&val.length()>0){
								an.tradeAccount  = val;
							}
							
							val = anEntry.get("bankcardid");
							if(val!=null&&val.length()>0){
								an.bankNo  = val;
							}
							
							val = anEntry.get("paybankcode");
							if(val!=null&&val.length()>0){
								an.bankCode  = val;
							}
							
							val = anEntry.get("bankprovincecode");
							if(val!=null&&val.length()>0){
								an.bankProvinceCode  = val;
							}
							
							val = anEntry.get("bankcitycode");
							if(val!=null&&val.length()>0){
								an.bankCityCode  = val;
							}
							
								val =  anEntry.get("bankcitycode");
								if(val!=null&&val.length()>0){
									an.bankCityCode  = val;
								}
							RequestBuilder.userInfo.addFundAccount(an, false);
						}
					}
					
				}
				else if(functionId.equals("310213"))
				{
					messageType.what = 473;
				}else if(functionId.equals("310214")){
					messageType.what = 402;
				}else if(functionId.equals("310215")){
					messageType.what = 501;
				}else if(functionId.equals("310216")){
					messageType.what = 471;
				}else if(functionId.equals("310217")){
					messageType.what = 469;
				}else if(functionId.equals("310218")){
					messageType.what = 468;
					
					String amountString  = "" ;
					String amountString1 = xmlAnsHandler.GetValueByName("totalIncome");
					
					// arg1 0 makes obj the totalIncome text, or "" when that tag is absent.
					messageType.arg1 = 0;
					if(amountString1!=null){
						amountString = amountString1;
					} 
					
					msg = amountString;
					
				}else if(functionId.equals("310219")){
					messageType.what = 470;
					Object doc = xmlAnsHandler.GetObjectByName("row");
					if(doc!=null&&doc.getClass()==ArrayList.class){
						// fundList is replaced by the row list, or set to null when there are no
						// rows.
						RequestBuilder.fundList = null;
						RequestBuilder.fundList = (ArrayList)doc;
					} else {
						RequestBuilder.fundList = null;
					}
				}else if(functionId.equals("31191627")){
					messageType.what = 475;
				}else if(functionId.equals("310220")){
					// No what is set for 310220 and 310221, so they post under entityBeanCode with
					// the handler as obj.
					Object doc = xmlAnsHandler.GetObjectByName("row");
					if(doc!=null&&doc.getClass()==ArrayList.class){
						RequestBuilder.cityList = (ArrayList)doc;
					} else {
						RequestBuilder.cityList = null;
					}
				}else if(functionId.equals("310221")){
					Object doc = xmlAnsHandler.GetObjectByName("row");
					if(doc!=null&&doc.getClass()==ArrayList.class){
						RequestBuilder.rawRecords = (ArrayList)doc;
						// The index is rebuilt only after rawRecords holds the new rows.
						RequestBuilder.rebuildRecordIndex(true);
					} else {
						RequestBuilder.rawRecords = null;
					}
					
				}else if(functionId.equals("310222")||functionId.equals("310263")){
					messageType.what = 425;
					Object doc = xmlAnsHandler.GetObjectByName("row");
					if(doc!=null&&doc.getClass()==ArrayList.class){
						RequestBuilder.shengList = (ArrayList)doc;
					} else {
						RequestBuilder.shengList = null;
					}
				}else if(functionId.equals("310225")){
					messageType.what = 466;
				}else if(functionId.equals("310226")){
					messageType.what = 462;
				}else if(functionId.equals("310227")){
					// obj becomes the first row's amount. A missing row or an amount of one
					// character or less, such as "5", yields "0.00"; longer values go through
					// fixDecimalPlaces with 3.
					messageType.what = 472;
					messageType.arg1 = 0;
					msg = "0.00";
					HashMap row = xmlAnsHandler.GetHashMapByName("row", 0);
					if(row!=null){
						 msg =  (String) row.get("amount");
					}
					if(msg!=null&&msg.length()>1){
						msg = CommonUtils.fixDecimalPlaces(msg, 3);
					} else {
						msg = "0.00";
					}					
				}else if(functionId.equals("310207")){
					messageType.what = 464;
				}else if(functionId.equals("310208")){
					messageType.what = 465;
				}else if(functionId.equals("310224")){
					messageType.what = 467;
				}else if(functionId.equals("310229")){
					messageType.what = 474;
				} else if(functionId.equals("310232")){
					messageType.what = 431;
				}else if(functionId.equals("310233")){
					messageType.what = 432;
				}else if(functionId.equals("310234")){
					messageType.what = 433;
				}else if(functionId.equals("310235")){
					messageType.what = 476;
				}else if(functionId.equals("310236")){
					messageType.what = 477;
				}else if(functionId.equals("310237")){
					messageType.what = 447;
				}else if(functionId.equals("310206")){
					messageType.what = 478;
				}else if(functionId.equals("310238")){
					messageType.what = 505;
				}else if(functionId.equals("310239")){
					messageType.what = 480;
				}else if(functionId.equals("310240")){
					messageType.what = 481;
				}else if(functionId.equals("310260")){
					messageType.what = 437;
				}else if(functionId.equals("310241")){
					messageType.what = 449;
				}else if(functionId.equals("310262")){
					messageType.what = 402;
				}else if(functionId.equals("99040202")){
					messageType.what = 400;
					
					Object doc = xmlAnsHandler.GetObjectByName("row");
					// provinceList is emptied even when the answer has no rows. Fields not taken
					// from the row are set to fixed defaults such as buyTotal "0.00".
					RequestBuilder.provinceList.clear();
					ProductInfo productInfo = null;
					if(doc!=null&&doc.getClass()==ArrayList.class){
						ArrayList rows = (ArrayList)doc;
						int i = 0;
						int len = rows.size();
						for(i=0;i<len;i++){
							HashMap<String,String> anEntry = (HashMap<String, String>) rows.get(i);
							productInfo = new ProductInfo();
							productInfo.productId = anEntry.get("pro_id");
							productInfo.productCode = anEntry.get("pro_code");
							productInfo.productName = anEntry.get("pro_name");
							productInfo.investOrigin = CommonUtils.fixDecimalPlaces(anEntry.get("inv_origin"),3);
							productInfo.buyTotal = "0.00";
							productInfo.entDateBegin = "";
							productInfo.entDateEnd = "";
							productInfo.subDateBegin = "";
							productInfo.deadline = anEntry.get("sub_date_end");
							productInfo.currentRateBank = anEntry.get("cur_rate_bank");
							productInfo.interfaceType = anEntry.get("interfacetype");
							productInfo.companyName = anEntry.get("sht_name");
							// the second row gets display type 3, all others 1
							if(i==1){
								productInfo.tradeType = 3;
							} else {
								productInfo.tradeType = 1;
							}
							
							RequestBuilder.provinceList.add(productInfo);
						}
					}
					
				}else if(functionId.equals("99040203")){
					messageType.what = 401;
				} else {
					// Resets the same defaults as above and logs the unmatched func_id together
					// with the code used.
					messageType.what = entityBeanCode;
					messageType.arg1 = 1;
					Log.i("RecvXML::*****重要提示信息:**","使用默认what啦~~！！！请注意安全："+entityBeanCode+"："+functionId);
				}
				// arg1 == 1 passes the whole XML handler, otherwise the extracted text
				if(messageType.arg1==1){
					messageType.obj = xmlAnsHandler;
				} else {
					messageType.arg1 = 0;
					// Branches that set arg1 to 0 send the text they placed in msg instead of the
					// handler.
					messageType.obj  = msg;
				}
				handler.sendMessage(messageType);
				}
			}
		}
		
	}
}
