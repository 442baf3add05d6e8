/*
 * Carries out CurrentTask for one product and one bank account. Action methods turn positional
 * varargs into request beans or parameter maps and pass them to the MoneyCommCallback controller,
 * or to the activity's sendRequest1053. Parse methods unpack server Messages and treat only arg1
 * == 1 with an HXCommXMLHandler in obj as a result. parseNavHistory also changes shared state: it
 * refills RequestBuilder.bankCardInfo and rewrites rate fields on the held ProductInfo. When
 * RequestBuilder.provinceList has exactly three entries, it also puts the product in the middle
 * slot and saves it to preferences.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.activity.HXMoneyBaseActivity;
import com.android.hxzq.hxMoney.beans.FixedInvestInfo;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.PlanUpdateInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.beans.RecordDetail;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.comm.MoneyCommCallback;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductDataHandler implements CurrentTask{
        /**
         * Placed in request maps as HXMoneyMsgParamMsgActivity and used as the context for saving
         * preferences.
         */
        private Context context;
        private HXMoneyBaseActivity activity;
        private MoneyCommCallback controller = null;
        /**
         * The product and account are fixed when the handler is built and used by every submit
         * call. parseNavHistory also changes this product's fields.
         */
        private ProductInfo _product = null;
        private FundAccount _bankInfo = null;


        public ProductDataHandler(MoneyCommCallback controller, ProductInfo product, FundAccount bankInfo, Context ctx, HXMoneyBaseActivity activity) {
            super();
            this.controller = controller;
            this._product = product;
            this._bankInfo = bankInfo;
            this.context = ctx;
            this.activity = activity;
        }

        @Override
        public void queryAccountState(Object ... values) {
            // Ignores its arguments; the controller works out the agreement status by itself.
            controller.queryAgreementStatus();
        }

        @Override
        public void submitInvest(Object ... values) {
            FixedInvestInfo fixedInvestInfo = new FixedInvestInfo();
            // the callers hand the amount first, as DefaultStoreLoader reads it
            fixedInvestInfo.fundCode = _product.productCode;
            // values[1] is skipped. The indexes read here must hold Strings, and fewer than six
            // elements throw ArrayIndexOutOfBoundsException.
            fixedInvestInfo.applySum = (String)values[0];
            fixedInvestInfo.cycleUnit = (String)values[2];
            fixedInvestInfo.tradeDate = (String)values[3];
            fixedInvestInfo.firstTradeDate = (String)values[4];
            fixedInvestInfo.endDate = (String)values[5];

            controller.submitFixedInvest(fixedInvestInfo,_bankInfo);
        }

        @Override
        public void openStoreMoney(Object ... values) {
            // Sets the global refresh flag before sending the request.
            ApplicationHlb.needRefresh = true;
            HashMap param = new HashMap();
            param.put("HXMoneyMsgParamProductKey", _product);
            // values[0] must be a boxed Double and values[1] a String, or the casts throw.
            param.put("storemoney", (Double) values[0]);
            param.put("storeday", (String) values[1]);
            param.put("buyplanno", "");
            // The activity flag is passed in the map under intentflags.
            param.put("intentflags",Intent.FLAG_ACTIVITY_CLEAR_TOP);
            param.put("HXMoneyMsgParamMsgActivity",this.context);
            activity.sendRequest1053(param);
        }

        @Override
        public void handleNoneA(Object ... values) {
            controller.queryOpenAccount();
        }

        @Override
        public void loadProductInfo() {
            // Takes no arguments, and the controller runs the fund query with its own state.
            controller.queryFunds();
        }

        @Override
        public void submitPlan(Object ... values) {
            PlanUpdateInfo planUpdateInfo = new PlanUpdateInfo();
            // as submitInvest: the amount first, the cycle third, the day fourth, the plan number sixth
            planUpdateInfo.agreementNo = (String)values[5];
            planUpdateInfo.fundCode = _product.productCode;
            planUpdateInfo.applySum = (String)values[0];
            planUpdateInfo.cycleUnit = (String)values[2];
            planUpdateInfo.tradeDate = (String)values[3];
            planUpdateInfo.status = (String)values[5];

            // Sends the update together with the account this handler was built with.
            controller.submitPlanUpdate(planUpdateInfo,_bankInfo);
        }

        @Override
        public void submitRecord(Object ... values) {
            PlanUpdateInfo planUpdateInfo = new PlanUpdateInfo();
            // as submitInvest: the amount first, the cycle third, the day fourth, the plan number sixth
            planUpdateInfo.agreementNo = (String)values[5];
            planUpdateInfo.fundCode = _product.productCode;
            planUpdateInfo.applySum = (String)values[0];
            planUpdateInfo.cycleUnit = (String)values[2];
            planUpdateInfo.tradeDate = (String)values[3];
            planUpdateInfo.status = (String)values[5];

            // Fills the same fields as submitPlan. Only the controller call differs: suspendPlan
            // instead of submitPlanUpdate.
            controller.suspendPlan(planUpdateInfo,_bankInfo);
        }

        @Override
        public void handleNoneB(Object ... values) {
        }

        @Override
        public void submitRedemptionRecord(Object ... values) {
            // Only the volume is filled, from values[0], before the account and record go to
            // submitSell.
            RecordDetail s_note = new RecordDetail();
            s_note.applicationVol = (String)values[0];
            controller.submitSell(_bankInfo, s_note);
        }

        @Override
        public void openStore(Object... values) {
            // Same request as openStoreMoney, except storemoney is fixed at 0.0 and no storeday
            // key is sent.
            ApplicationHlb.needRefresh = true;
            HashMap param = new HashMap();
            param.put("HXMoneyMsgParamProductKey", _product);
            param.put("storemoney", 0.0d);
            param.put("buyplanno", "");
            param.put("intentflags",Intent.FLAG_ACTIVITY_CLEAR_TOP);
            param.put("HXMoneyMsgParamMsgActivity",this.context);
            activity.sendRequest1053(param);
        }

        @Override
        public Object[] parseInvestResult(Message msg) {
            HashMap hashMapData = null;
            try {
                // Any other arg1, or an obj that is not an HXCommXMLHandler, leaves the map null;
                // the cast failure is swallowed.
                if (msg.arg1 == 1) {
                    HXCommXMLHandler parser = (HXCommXMLHandler)msg.obj;
                    hashMapData = parser.GetHashMapByName("returnlist", 0);
                }
            } catch (Exception ignored) {
            }

            if (hashMapData == null || hashMapData.size() == 0) {
                return null;
            }
            Object datalist = hashMapData.get("row");
            // Compares the exact class, so a subclass of ArrayList or any other List is rejected
            // and null is returned.
            if(datalist==null|| datalist.getClass()!=java.util.ArrayList.class){
                return null;
            }
            ArrayList tempMapList = (ArrayList) datalist;
            if(tempMapList==null||tempMapList.size() <= 0){
                return null;
            }

            // Reads only the first row. The slots hold applysum, jyrq, totalsucctime, xyh and
            // scjyy in that order, and a missing key leaves its slot null.
            Object[] responseValue = new Object[5];
            HashMap tempMap = (HashMap) tempMapList.get(0);
            if(tempMap==null){
                return null;
            }
            responseValue[0] = new Object();

            responseValue[0] = tempMap.get("applysum");
            responseValue[1] = new Object();

            responseValue[1] = tempMap.get("jyrq");
            responseValue[2] = new Object();

            responseValue[2] = tempMap.get("totalsucctime");
            responseValue[3] = new Object();

            responseValue[3] = tempMap.get("xyh");
            responseValue[4] = new Object();

            responseValue[4] = tempMap.get("scjyy");
            return responseValue;
        }

        @Override
        public Object[] parseOpenResult(Message msg) {
            HashMap hashMapData = null;
            try {
                if (msg.arg1 == 1) {
                    HXCommXMLHandler parser = (HXCommXMLHandler)msg.obj;
                    hashMapData = parser.GetHashMapByName("returnlist", 0);
                }
            } catch (Exception ignored) {
            }

            if (hashMapData == null || hashMapData.size() == 0) {
                return null;
            }
            Object datalist = hashMapData.get("row");
            if(datalist==null|| datalist.getClass()!=java.util.ArrayList.class){
                return null;
            }
            ArrayList tempMapList = (ArrayList) datalist;
            if(tempMapList == null || tempMapList.size() <= 0){
                return null;
            }

            // Only slot 0 is filled, with incomeratio; slots 1 to 3 stay null.
            Object[] responseValue = new Object[4];
            HashMap tempMap = (HashMap) tempMapList.get(0);
            if(tempMap==null){
                return null;
            }
            responseValue[0] = new Object();
            responseValue[0] = tempMap.get("incomeratio");

            return responseValue;
        }

        // reads at most the seven latest days of yields
        @Override
        public Object parseNavHistory(Message msg) {
            // Cleared first, so after a failed parse the shared object is empty rather than stale.
            RequestBuilder.bankCardInfo.clear();
            HXCommXMLHandler parser = null;
            try {
                if (msg.arg1 == 1) {
                    parser = (HXCommXMLHandler)msg.obj;
                }
            } catch (Exception ignored) {
            }

            if (parser == null) {
                // A missing parser also sets the global load-failure flag before returning null.
                ApplicationHlb.loadFailed = true;
                return null;
            }
            ArrayList tempMapList = null;
            HashMap tempMap = null;
            // Keeps at least one integer digit and one or two decimals. For example, 1.234 formats
            // as "1.23", and 2.0 as "2.0".
            DecimalFormat df = new DecimalFormat("##########0.0#");

            Object dataList = parser.GetObjectByName("row");
            if(dataList != null && dataList.getClass() == java.util.ArrayList.class){
                tempMapList = (ArrayList) dataList;
            }else{
                tempMapList = null;
            }
            if (tempMapList != null && tempMapList.size() > 0) {
                int iLoop = 0;
                // iLoop grows only for rows with an 8-character tranDate, so invalid rows do not
                // use up the seven-row limit.
                for (Object aTempMapList : tempMapList) {

                    if (iLoop >= 7) {
                        break;
                    }
                    tempMap = (HashMap) aTempMapList;
                    String tranDate = (String) tempMap.get("tranDate");
                    String yearYield = (String) tempMap.get("yearYield7");
                    String billonYield = (String) tempMap.get("millionIncome");

                    if (tranDate != null && tranDate.length() == 8) {
                        // The map key is the last four characters of tranDate. Rows with the same
                        // last four characters overwrite each other.
                        String dataKey = tranDate.substring(4);
                        // The first valid row counts as current: it sets the title to the full
                        // tranDate and updates the product's own rate fields. Later rows only go
                        // into the maps.
                        if (iLoop == 0) {
                            RequestBuilder.bankCardInfo.title = tranDate;
                            // Missing yields become zero strings so the formatting calls below
                            // always get a value.
                            if (android.text.TextUtils.isEmpty(billonYield)) {
                                billonYield = "0.0000";
                            }
                            String per = CommonUtils
                                    .prefixZeroForDot(billonYield);
                            if (android.text.TextUtils.isEmpty(yearYield)) {
                                yearYield = "0.00";
                            }
                            String yearper = CommonUtils
                                    .prefixZeroForDot(yearYield);
                            _product.perTenThousand = CommonUtils.fixDecimalPlaces(
                                    per, 5);
                            _product.expectedRate = CommonUtils
                                    .fixDecimalPlaces(yearper, 3);

                            if(TextUtils.isEmpty(_product.expectedRate)) {
                                _product.expectedRate = "0.00";
                            }

                            // The bank rate is derived as expectedRate / 0.35. For example, "3.5"
                            // gives 10.0, which formats as "10.0" before fixDecimalPlaces with 3.
                            _product.currentRateBank = df.format(CommonUtils.parseDouble(_product.expectedRate).doubleValue() / 0.35d);
                            _product.currentRateBank = CommonUtils.fixDecimalPlaces(_product.currentRateBank, 3);

                            // primaryMap holds the yearly rate as a number from parseDouble.
                            // secondaryMap holds the per-ten-thousand figure as a string.
                            RequestBuilder.bankCardInfo.primaryMap.put(dataKey,
                                    CommonUtils.parseDouble(_product.expectedRate));
                            RequestBuilder.bankCardInfo.secondaryMap.put(dataKey, _product.perTenThousand);
                        } else {
                            if (android.text.TextUtils.isEmpty(billonYield)) {
                                billonYield = "0.0000";
                            }
                            String per = CommonUtils
                                    .prefixZeroForDot(billonYield);
                            if (android.text.TextUtils.isEmpty(yearYield)) {
                                yearYield = "0.00";
                            }
                            String yearper = CommonUtils
                                    .prefixZeroForDot(yearYield);
                            RequestBuilder.bankCardInfo.primaryMap.put(dataKey, CommonUtils.parseDouble(CommonUtils.fixDecimalPlaces(yearper, 3)));
                            RequestBuilder.bankCardInfo.secondaryMap.put(dataKey, CommonUtils.fixDecimalPlaces(per, 5));
                        }
                        iLoop++;
                    }
                }

                //中间位置为当前产品信息
                if(RequestBuilder.provinceList.size() == 3) {
                    RequestBuilder.provinceList.set(1, _product);
                    _product.saveToPreferences(context, "preferenceProduct1");
                }
                // Returns the shared object even when no row had a valid date, in which case its
                // maps are empty. Null comes back only when the row list is missing or empty.
                return RequestBuilder.bankCardInfo;
            }
            return null;
        }
    }
