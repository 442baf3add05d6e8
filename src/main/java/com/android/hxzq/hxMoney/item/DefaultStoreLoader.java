/*
 * Implements CurrentTask for one product and one fund account. Each request is forwarded either to
 * a MoneyCommCallback or to the activity's sendRequest1053, and response messages are turned into
 * plain values. The submit methods copy the product code, company name and interface type from
 * productInfo into a request bean and read the user's input from fixed vararg positions.
 * parseNavHistory refills the shared RequestBuilder.bankBranch cache with up to seven days of
 * yield and income, updates productInfo from the first row and may save it to preferences.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.activity.HXMoneyBaseActivity;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.KeyValueInfo;
import com.android.hxzq.hxMoney.beans.FundInvestInfo;
import com.android.hxzq.hxMoney.beans.MapCache;
import com.android.hxzq.hxMoney.beans.FundPlanInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.beans.RecordDetail;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.comm.MoneyCommCallback;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class DefaultStoreLoader implements CurrentTask {
	/**
	 * The callback, product, account and screen are all fixed at construction and used by every
	 * request.
	 */
	private MoneyCommCallback callback = null;
	private ProductInfo productInfo = null;
	private FundAccount fundAccount = null;
	private Context context;
	private HXMoneyBaseActivity activity;

	public DefaultStoreLoader(MoneyCommCallback callback,
			ProductInfo productInfo, FundAccount fundAccount, Context context, HXMoneyBaseActivity activity) {
		this.callback = callback;
		this.productInfo = productInfo;
		this.fundAccount = fundAccount;
		this.context = context;
		this.activity = activity;
	}

	@Override
	public void loadProductInfo() {
		// Asks the callback to query fund info for this product's code.
		this.callback.queryFundInfo(this.productInfo.productCode);
	}

	@Override
	public void submitInvest(Object... args) {
		FundInvestInfo investInfo = new FundInvestInfo();
		investInfo.fundCode = this.productInfo.productCode;
		investInfo.companyName = this.productInfo.companyName;
		investInfo.interfaceType = this.productInfo.interfaceType;
		// args[0] must be a String; the charge cycle below is sent as "1" whatever the caller puts
		// in args[2].
		investInfo.amount = (String) args[0];
		investInfo.chargeCycle = "1";
		// the callers hand the deduction day fourth, after the amount, "0" and the cycle
		investInfo.deductDate = (String) args[3];
		this.callback.submitFundInvest(investInfo, this.fundAccount);
	}

	@Override
	public Object[] parseInvestResult(Message msg) {
		Object[] result = null;
		HashMap<String , String > data = null;
		try{
			// Only arg1 == 1 counts as success; the first "row" map of the XML handler is used,
			// and any exception while casting or reading leaves data null.
			data  = msg.arg1 == 1 ? (HashMap<String , String > )(((HXCommXMLHandler)msg.obj).GetHashMapByName("row", 0)):null;
		}catch(Exception e){
			
		}

		// A failed, null or empty response gives a null result, which callers must treat as
		// failure.
		if((null==data)||(0==data.size())){
			result = null;
			return result;
		}
		// The result holds amount as a Double, kkrq, a constant "0", buyPlanNo and an empty month
		// (the reader prefixes the day with it), in that order. A missing or non-numeric amount
		// throws.
		result = new Object[5];
		result[0] = new Object();
		result[0] = Double.valueOf(data.get("amount"));
		result[1] = new Object();
		result[1] = data.get("kkrq");
		result[2] = new Object();
		result[2] = "0";
		result[3] = new Object();
		result[3] = data.get("buyPlanNo");
		result[4] = "";
		if("2".equals(data.get("status"))){
		}
		return result;
	}

	@Override
	public void openStoreMoney(Object... obj) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HXMoneyMsgParamProductKey", this.productInfo);
		// obj[0] must already be a Double and obj[1] a String day; a String amount here throws
		// ClassCastException.
		params.put("storemoney", (Double)obj[0]);
		params.put("storeday", (String)obj[1]);
		params.put("intentflags", 0x10008000);
		params.put("HXMoneyMsgParamMsgActivity", this.context);
		this.activity.sendRequest1053(params);
	}
	
	@Override
	public Object[] parseOpenResult(Message msg) {
		// Always returns null for this product type.
		return null;
	}
	
	@Override
	public Object parseNavHistory(Message msg) {
		MapCache data = null;
		// The shared cache is cleared before parsing, so a failed response leaves it empty instead
		// of holding data from an earlier query.
		RequestBuilder.bankBranch.clear();

		HXCommXMLHandler hcxmlItem = null;
		try{
			// An arg1 other than 1, or an obj that is not an HXCommXMLHandler, is handled as a
			// network error.
			hcxmlItem = msg.arg1 == 1 ? (HXCommXMLHandler)(msg.obj):null;
		}catch(Exception e){

		}

		if(null==hcxmlItem){
			// Sets the global netError flag and returns null.
			ApplicationHlb.netError = true;
			return data;
		}
		// Prints at least one integer digit and one or two decimals, e.g. 10.0 gives "10.0" and
		// 2.857 gives "2.86".
		DecimalFormat decimalFormat = new DecimalFormat("##########0.0#");
		Object rawdata = hcxmlItem.GetObjectByName("row");
		ArrayList<Object> dataArray = null;
		// Only an ArrayList of rows is parsed; a row object of any other type is handled as no
		// data.
		if(null!=rawdata && rawdata.getClass()==ArrayList.class){
			dataArray = (ArrayList<Object>)rawdata;
		}
		else{
			dataArray = null;
		}

		if((null!=dataArray)&&(0<dataArray.size())){
			Iterator iter = dataArray.iterator();
			int loopFor = 0;

			HashMap hashMap = null;
			// only the first seven dated rows are used
			while(iter.hasNext() && !(loopFor>=7)) {
				hashMap = (HashMap)iter.next();
				String navDate = (String)hashMap.get("navDate");
				String yield = (String)hashMap.get("Yield");
				String fundIncome = (String)hashMap.get("FundIncome");
				// A skipped row does not advance loopFor, so it does not use up one of the seven
				// slots.
				if((null == navDate) ||	(8 != navDate.length())) continue;

				// Map keys keep the last four of the eight characters, e.g. "abcd1234" gives
				// "1234".
				String navDateStr = navDate.substring(4);

				// The first valid row also sets the cache title to its full eight-character
				// navDate and updates productInfo's income and rate fields.
				if(0 == loopFor){
					RequestBuilder.bankBranch.title = navDate;
					// From here navDate holds the income string; missing income defaults to
					// "0.0000" and missing yield to "0.00".
					navDate = fundIncome;
					if(TextUtils.isEmpty(navDate)){
						navDate = "0.0000";
					}
					navDate = CommonUtils.prefixZeroForDot(navDate);
					if(TextUtils.isEmpty(yield)){
						yield = "0.00";
					}
					yield = CommonUtils.prefixZeroForDot(yield);
					productInfo.perTenThousand = CommonUtils.fixDecimalPlaces(navDate, 5);
					productInfo.expectedRate = CommonUtils.fixDecimalPlaces(yield, 3);
					if(TextUtils.isEmpty(productInfo.expectedRate)){
						productInfo.expectedRate = "0.00";
					}
					// Derived as expectedRate / 0.35, e.g. an expected rate of 3.5 gives 10,
					// formatted as "10.0" before fixDecimalPlaces.
					productInfo.currentRateBank = decimalFormat.format((CommonUtils.parseDouble(productInfo.expectedRate).doubleValue()/0.35d));
					productInfo.currentRateBank = CommonUtils.fixDecimalPlaces(productInfo.currentRateBank, 3);
					// primaryMap stores the yield as a Double and secondaryMap the income string,
					// both keyed by the four-character date.
					RequestBuilder.bankBranch.primaryMap.put(navDateStr, CommonUtils.parseDouble(productInfo.expectedRate));
					RequestBuilder.bankBranch.secondaryMap.put(navDateStr, productInfo.perTenThousand);
				}
				else{
					navDate = fundIncome;
					if(TextUtils.isEmpty(navDate)){
						navDate = "0.0000";
					}
					navDate = CommonUtils.prefixZeroForDot(navDate);
					if(TextUtils.isEmpty(yield)){
						yield = "0.00";
					}
					yield = CommonUtils.prefixZeroForDot(yield);
					// Later rows only add map entries; productInfo keeps the values from the first
					// row.
					RequestBuilder.bankBranch.primaryMap.put(navDateStr, CommonUtils.parseDouble(CommonUtils.fixDecimalPlaces(yield, 3)));
					RequestBuilder.bankBranch.secondaryMap.put(navDateStr, CommonUtils.fixDecimalPlaces(navDate, 5));
				}
				++ loopFor ;
			}
			// With at least three products loaded, the updated product replaces the entry at
			// ApplicationHlb.productIndex and is saved under a preference name ending in that
			// index.
			if(RequestBuilder.provinceList.size()>=3){
				RequestBuilder.provinceList.set(ApplicationHlb.productIndex, this.productInfo);
				this.productInfo.saveToPreferences(this.context, "preferenceProduct"+ApplicationHlb.productIndex);
			}
			// Returned whenever the row list was non-empty, even if every row was skipped; a
			// missing or empty list returns null without setting netError.
			data = RequestBuilder.bankBranch;
		}
		return data;
	}

	@Override
	public void queryAccountState(Object... obj) {
		// Any arguments are ignored; only the account is queried.
		this.callback.queryTradeAccount(this.fundAccount);
	}

	@Override
	public void submitPlan(Object... obj) {
		FundPlanInfo planInfo = new FundPlanInfo();
		planInfo.fundCode = this.productInfo.productCode;
		planInfo.companyName = this.productInfo.companyName;
		planInfo.interfaceType = this.productInfo.interfaceType;
		// obj[0] must be a String amount; as in submitInvest, the charge cycle is always sent as
		// "1".
		planInfo.amount = (String)obj[0];
		planInfo.chargeCycle = "1";
		// as submitInvest: the deduction day fourth, the plan number sixth
		planInfo.deductDate = (String)obj[3];
		planInfo.buyPlanNo = (String)obj[5];
		this.callback.submitFundPlan(planInfo, this.fundAccount);
	}

	@Override
	public void openStore(Object... obj) {
		HashMap<String, Object> args = new HashMap<String, Object>();
		args.put("HXMoneyMsgParamProductKey", this.productInfo);
		// Opens with a zero amount and, unlike openStoreMoney, puts no storeday entry in the map.
		args.put("storemoney", Double.valueOf(0.0));
		args.put("intentflags", 0x10008000);
		args.put("HXMoneyMsgParamMsgActivity", this.context);
		this.activity.sendRequest1053(args);
	}

	@Override
	public void submitRecord(Object... obj) {
		// the callers hand the redeemed amount second ("0" stops the plan) and the plan number sixth
		String amount = (String)obj[1];
		String buyPlanNo = (String)obj[5];
		// Any positive amount is redeemed, while zero or a negative amount cancels the plan named
		// by buyPlanNo; a null or non-numeric amount throws.
		if(Double.valueOf(amount).doubleValue()>0){
			RecordDetail recordDetail = new RecordDetail();
			recordDetail.fundCode = this.productInfo.productCode;
			recordDetail.companyName = this.productInfo.companyName;
			recordDetail.interfaceType = this.productInfo.interfaceType;
			recordDetail.applicationVol = amount;
			this.callback.submitRedemption(recordDetail, this.fundAccount);
		}
		else{
			KeyValueInfo cancelInfo = new KeyValueInfo();
			cancelInfo.buyPlanNo = buyPlanNo;
			cancelInfo.interfaceType = this.productInfo.interfaceType;
			cancelInfo.companyName = this.productInfo.companyName;
			this.callback.cancelPlan(cancelInfo, this.fundAccount);
		}
	}

	@Override
	public void handleNoneA(Object... obj) {}

	@Override
	public void handleNoneB(Object... obj) {}

	@Override
	public void submitRedemptionRecord(Object... obj) {
		// Redeems the String volume in obj[0] directly, with no check on its value and no path to
		// cancelling a plan.
		RecordDetail recordDetail = new RecordDetail();
		recordDetail.fundCode = this.productInfo.productCode;
		recordDetail.companyName = this.productInfo.companyName;
		recordDetail.interfaceType = this.productInfo.interfaceType;
		recordDetail.applicationVol = (String)obj[0];
		this.callback.submitRedemption(recordDetail, this.fundAccount);
	}

}
