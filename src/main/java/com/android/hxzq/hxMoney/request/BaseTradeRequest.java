/*
 * Builds and dispatches trade, account and query requests. Each public method collects string
 * values into a HashMap under fixed key names, passes that map to a matching static RequestBuilder
 * method to get an XML string, and hands the string to the abstract sendRequest or
 * sendRequestWithCode, usually with an integer request code. Values come either from the method's
 * argument beans or from static state on RequestBuilder (userInfo, tempUserInfo, userName,
 * woAccount), so that state must be populated before any method that reads it is called.
 * Subclasses supply transport and progress display through the four abstract methods. Methods
 * returning int pass back sendRequestWithCode's result, or return 0 without sending when their
 * input is null or empty.
 */
package com.android.hxzq.hxMoney.request;

import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.DeviceInfo;
import com.android.hxzq.hxMoney.beans.FixedInvestInfo;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.FundInvestInfo;
import com.android.hxzq.hxMoney.beans.FundPlanInfo;
import com.android.hxzq.hxMoney.beans.HXChangePasswordInfo;
import com.android.hxzq.hxMoney.beans.HoldingSummary;
import com.android.hxzq.hxMoney.beans.KeyValueInfo;
import com.android.hxzq.hxMoney.beans.OperationLogInfo;
import com.android.hxzq.hxMoney.beans.OrderInfo;
import com.android.hxzq.hxMoney.beans.PageViewInfo;
import com.android.hxzq.hxMoney.beans.PlanUpdateInfo;
import com.android.hxzq.hxMoney.beans.RecordDetail;
import com.android.hxzq.hxMoney.beans.RecordItem;
import com.android.hxzq.hxMoney.beans.SimpleRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * The class holds no fields of its own. Every shared value is read from RequestBuilder statics,
 * and openAccount and queryConfig write to them, so all instances see and change the same state.
 */
public abstract class BaseTradeRequest {
    /**
     * Many methods call this just before or just after the XML is built. Four password methods
     * call it before their null check, so it runs even when nothing is then sent.
     */
    public abstract void showProgress();
    /**
     * Sends XML without a request code. Only reportOperationLog and reportPageView use it, and
     * neither of them touches the progress indicator.
     */
    public abstract int sendRequest(String xmlCondition);
    /**
     * Sends XML tagged with an integer code, and the int-returning methods pass its result
     * straight back. Several codes are passed by more than one method; for example,
     * queryAgreements, queryRecordsByAccount and queryTradeRecords all pass 473. The code alone
     * therefore does not tell which method sent a request.
     */
    public abstract int sendRequestWithCode(String xmlCondition, int type);
    /**
     * Only queryFundDetail, queryRecordsByAccount and queryFundStatus call this, and each calls it
     * just before sending.
     */
    public abstract void hideProgress();

    /**
     * 请求更换银行卡
     * @param tempInfo
     */
    public void changeBankCard(CustomerInfo tempInfo) {
        // Only the old card number and the old pay bank code come from tempInfo. Every new-card
        // value and every account identifier is read from RequestBuilder.tempUserInfo and its
        // fundAccount, so tempInfo, tempUserInfo and fundAccount must all be non-null; nothing
        // here checks them.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("interfacetype", RequestBuilder.tempUserInfo.fundAccount.interfaceType);
        // applicationNo and verCode come from the RequestBuilder.userName and
        // RequestBuilder.woAccount statics, not from tempUserInfo. openAccount overwrites
        // userName, so calling it first changes what is sent here.
        conditions.put("applicationNo", RequestBuilder.userName);
        conditions.put("verCode", RequestBuilder.woAccount);
        conditions.put("tradeacco", RequestBuilder.tempUserInfo.fundAccount.tradeAccount);
        conditions.put("oldBankCard", tempInfo.bankCardNo);
        conditions.put("oldPayBankCode", tempInfo.payBankCode);
        conditions.put("woacco", RequestBuilder.tempUserInfo.woAccount);
        conditions.put("hxtradeacco", RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount);
        conditions.put("bankname", RequestBuilder.tempUserInfo.fundAccount.bankName);
        conditions.put("bankcardid", RequestBuilder.tempUserInfo.fundAccount.bankNo);
        conditions.put("bankprovincecode",  RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode);
        conditions.put("bankcitycode", RequestBuilder.tempUserInfo.fundAccount.bankCityCode);
        conditions.put("payBankCode", RequestBuilder.tempUserInfo.fundAccount.bankCode);

        // changeBankInfo sends these same keys plus taname, taacco and acctright, through
        // buildChangeBankCardFullXml with code 430. Keep the two methods in step when a shared key
        // changes.
        String xmlStr = RequestBuilder.buildChangeBankCardXml(conditions);
        // The indicator is shown only after the XML is built, so an exception from the builder
        // leaves it unshown.
        showProgress();
        sendRequestWithCode(xmlStr, 428);
    }

    /**
     * 上传设备信息
     * @param info
     */
    public void reportDeviceInfo(DeviceInfo info) {
        // This runs without a progress indicator. The woacco key name comes from
        // RequestBuilder.woaccoKey and its value from userInfo, so userInfo must be set. Every
        // other value is copied from info, which must be non-null.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put(RequestBuilder.woaccoKey, RequestBuilder.userInfo.woAccount);
        conditions.put("imei", info.imei);
        conditions.put("androidid", info.androidId);
        // The bean's resolution field is sent under the key fbl. Other code reading the request
        // expects that key name, not resolution.
        conditions.put("fbl", info.resolution);
        conditions.put("phonetype", info.phoneType);
        conditions.put("planner", info.planner);
        conditions.put("pname", info.pname);
        conditions.put("platform", info.platform);
        conditions.put("hierarchy", info.hierarchy);

        String xmlStr = RequestBuilder.buildDeviceInfoXml(conditions);
        sendRequestWithCode(xmlStr, 502);
    }

    /**
     * 上传操作日志
     * @param info
     */
    public void reportOperationLog(OperationLogInfo info) {
        // All thirteen values are copied from info, and no RequestBuilder state is read for the
        // map. The code-less sendRequest is used without showing progress, so this report needs no
        // logged-in user data from this class.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("channel", info.channel);
        conditions.put("phonemodel", info.phoneModel);
        conditions.put("appver", info.appVersion);
        conditions.put("phone", info.phone);
        conditions.put("idno", info.idNo);
        conditions.put("ip", info.ip);
        conditions.put("operatetime", info.operateTime);
        conditions.put("operation", info.operation);
        conditions.put("imei", info.imei);
        conditions.put("planner", info.planner);
        conditions.put("pname", info.pname);
        conditions.put("platform", info.platform);
        conditions.put("hierarchy", info.hierarchy);

        String xmlStr = RequestBuilder.buildOperationLogXml(conditions);
        // No request code is attached, unlike almost every other request in this class.
        sendRequest(xmlStr);
    }

    /**
     * 提交定投交易
     * @param data
     * @param bank
     */
    public void submitFundInvest(FundInvestInfo data, FundAccount bank) {
        // Null data returns silently, before any map is built or progress shown. bank is not
        // checked, so a non-null data with a null bank throws NullPointerException when
        // bank.bankNo is read.
        if (data == null) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("fundCode", data.fundCode);
        conditions.put("amount", data.amount);
        conditions.put("chargeCycle", data.chargeCycle);
        // The deduct date goes out under the key kkrq, which submitFundPlan uses as well.
        conditions.put("kkrq", data.deductDate);
        conditions.put("interfacetype", data.interfaceType);
        conditions.put("companyName", data.companyName);
        conditions.put("bankNo", bank.bankNo);

        // This uses code 443, the same code as submitFixedInvest, although that method sends a
        // different key set through buildCycleInvestXml.
        String xmlStr = RequestBuilder.buildFixedInvestXml(conditions);
        sendRequestWithCode(xmlStr, 443);
    }

    /**
     * @param data
     * @param bank
     */
    public void submitFundPlan(FundPlanInfo data, FundAccount bank) {
        // The same guard applies as in submitFundInvest: null data returns early and bank is
        // unchecked. The keys match submitFundInvest plus buyPlanNo.
        if (data == null) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("fundCode", data.fundCode);
        conditions.put("amount", data.amount);
        conditions.put("chargeCycle", data.chargeCycle);
        conditions.put("kkrq", data.deductDate);
        conditions.put("buyPlanNo", data.buyPlanNo);
        conditions.put("interfacetype", data.interfaceType);
        conditions.put("companyName", data.companyName);
        conditions.put("bankNo", bank.bankNo);

        // The builder is buildPlanCancelXml and the code is 445, the same code submitPlanUpdate
        // passes.
        String xmlStr = RequestBuilder.buildPlanCancelXml(conditions);
        sendRequestWithCode(xmlStr, 445);
    }

    /**
     * 提交定投计划
     * @param data
     * @param bank
     */
    public void submitFixedInvest(FixedInvestInfo data, FundAccount bank) {
        // Both arguments are guarded, so if either is null nothing is sent and no progress is
        // shown.
        if (data == null || bank == null) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        // Only the trade account comes from bank. The cycle keys applysum, cycleunit, jyzq, jyrq
        // and zzrq are reused by submitPlanUpdate and suspendPlan, but scjyrq is sent only here.
        conditions.put("tradeacco", bank.tradeAccount);
        conditions.put("applysum", data.applySum);
        conditions.put("cycleunit", data.cycleUnit);
        conditions.put("jyzq", data.tradeCycle);
        conditions.put("jyrq", data.tradeDate);
        conditions.put("zzrq", data.endDate);
        conditions.put("scjyrq", data.firstTradeDate);

        // No progress indicator is shown for this submission, unlike the plan update.
        String xmlStr = RequestBuilder.buildCycleInvestXml(conditions);
        sendRequestWithCode(xmlStr, 443);
    }

    /**
     * 修改定投计划
     * @param data
     * @param bank
     */
    public void submitPlanUpdate(PlanUpdateInfo data, FundAccount bank) {
        // There is no null guard, so both data and bank must be non-null. This differs from
        // suspendPlan only in its state value, in showing progress, and in using code 445 instead
        // of 444.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("tradeacco", bank.tradeAccount);
        conditions.put("applysum", data.applySum);
        conditions.put("cycleunit", data.cycleUnit);
        conditions.put("jyzq", data.tradeCycle);
        conditions.put("jyrq", data.tradeDate);
        conditions.put("zzrq", data.endDate);
        conditions.put("xyh", data.agreementNo);
        // The fixed state value A is the only map difference from suspendPlan, which sends H
        // through the same buildCycleInvestUpdateXml.
        conditions.put("state", "A");
        String xmlStr = RequestBuilder.buildCycleInvestUpdateXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 445);
    }

    /**
     * 取消定投
     * @param data
     * @param bank
     */
    public void cancelPlan(KeyValueInfo data, FundAccount bank) {
        // Null data returns early, but bank is unguarded. Only four keys are sent. The code 444 is
        // also passed by suspendPlan.
        if (data == null) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("buyPlanNo", data.buyPlanNo);
        conditions.put("interfacetype", data.interfaceType);
        conditions.put("companyName", data.companyName);
        conditions.put("bankNo", bank.bankNo);

        String xmlStr = RequestBuilder.buildPlanXml(conditions);
        sendRequestWithCode(xmlStr, 444);
    }

    /**
     * 查询账户
     * @param bank
     */
    public void queryAccountInfo(FundAccount bank) {

        // bank must be non-null, and only its hxTradeAccount is read. woacco is read from
        // RequestBuilder.userInfo, so userInfo must be set. queryAccountStatus, queryFundDetail,
        // queryFundStatus, queryFundPlan, queryFundRecord and queryRecordsByAccount build the same
        // woacco and hxtradeacco pair.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put(RequestBuilder.woaccoKey, RequestBuilder.userInfo.woAccount);
        conditions.put("hxtradeacco", bank.hxTradeAccount);
        String xmlStr = RequestBuilder.buildWoAcco310216Xml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 471);
    }

    /**
     * @param bank
     * @param data
     */
    public void submitSell(FundAccount bank, RecordDetail data) {
        // Both arguments are guarded. Only two values go out: bank's trade account, and the
        // RecordDetail's applicationVol sent under the key applysum. The code 442 is shared with
        // submitRedemption.
        if (bank == null || data == null) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("tradeacco", bank.tradeAccount);
        conditions.put("applysum", data.applicationVol);

        String xmlStr = RequestBuilder.buildSaleWayTradeXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 442);
    }

    /**
     * @param data
     * @param bank
     */
    public void submitRedeem(SimpleRecord data, FundAccount bank) {
        // Null data returns before showProgress, but bank is unguarded. Here progress is shown
        // before the XML is built, and the request goes through buildFundPurchaseXml with code
        // 441.
        if (data == null) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("fundCode", data.fundCode);
        conditions.put("amount", data.amount);
        conditions.put("interfacetype", data.interfaceType);
        conditions.put("companyName", data.companyName);
        conditions.put("bankNo", bank.bankNo);

        showProgress();
        String xmlStr = RequestBuilder.buildFundPurchaseXml(conditions);
        sendRequestWithCode(xmlStr, 441);
    }

    /**
     * 请求进行转换操作
     * @param data
     * @param bank
     */
    public void submitConvert(RecordItem data, FundAccount bank) {
        // Both arguments are guarded, so a missing record or bank sends nothing and shows no
        // progress.
        if (data == null || bank == null) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        // The RecordItem fields are sent under different keys: code as fundCode, date as
        // applicationVol, name as difundcode, and amount as operatorTime. Callers must fill the
        // item's fields with those meanings.
        conditions.put("fundCode", data.code);
        conditions.put("applicationVol", data.date);
        conditions.put("difundcode", data.name);
        conditions.put("operatorTime", data.amount);
        // Six values come from bank, including both tradeAccount and hxTradeAccount; bankNo is
        // sent under the key cardNo.
        conditions.put("bankProvinceCode", bank.bankProvinceCode);
        conditions.put("bankCityCode", bank.bankCityCode);
        conditions.put("tradeacco", bank.tradeAccount);
        conditions.put("cardNo", bank.bankNo);
        conditions.put("payBankCode", bank.bankCode);
        conditions.put("hxtradeacco", bank.hxTradeAccount);

        String xmlStr = RequestBuilder.buildTransferXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 448);

    }
    /**
     * 提交赎回的数据
     * @param data
     * @param bank
     */
    public void submitRedemption(RecordDetail data, FundAccount bank) {

        // Null data returns early, but bank is unguarded. Compared with submitRedeem, this sends
        // applicationVol instead of amount, adds acctright from bank.accRight, and uses
        // buildFundApplicationXml with code 442.
        if (data == null) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("fundCode", data.fundCode);
        conditions.put("applicationVol", data.applicationVol);
        conditions.put("interfacetype", data.interfaceType);
        conditions.put("companyName", data.companyName);
        conditions.put("bankNo", bank.bankNo);
        conditions.put("acctright", bank.accRight);

        String xmlStr = RequestBuilder.buildFundApplicationXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 442);
    }

    /**
     * 按协议号查询记录
     * @param data
     */
    public void queryAgreements(HoldingSummary data) {
        // Null data returns early. The page number, record number and range literals are the same
        // ones queryTradeRecords and queryApplyRecords send. Only xyh, taken from data.buyPlanNo,
        // is specific to this call.
        if (data == null) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("pageno", "1");
        conditions.put("applyrecordno", "99999999");
        conditions.put("startdate", "20150101");
        conditions.put("enddate", "99991231");
        conditions.put("xyh", data.buyPlanNo);

        // Code 473 is also passed by queryRecordsByAccount and queryTradeRecords.
        String xmlStr = RequestBuilder.buildRecordQueryS004Xml(conditions);
        sendRequestWithCode(xmlStr, 473);
    }

    /**
     * 查询订单的详情
     * @param data
     */
    public void queryOrder(OrderInfo data) {
        // Null data returns early. The merchant order id is the only parameter, and no progress
        // indicator is shown.
        if (data == null) {
            return;
        }

        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("merOrderId", data.merOrderId);
        String xmlStr = RequestBuilder.buildOrderQueryXml(conditions);
        sendRequestWithCode(xmlStr, 437);
    }

    /**
     * 上传页面的浏览日志
     * @param data
     */
    public void reportPageView(PageViewInfo data) {
        // There is no null guard on data. Like reportOperationLog, this reads no RequestBuilder
        // state and sends through the code-less sendRequest without progress.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("pagename", data.pageName);
        conditions.put("entertime", data.enterTime);
        conditions.put("exittime", data.exitTime);
        conditions.put("enterfrom", data.enterFrom);
        conditions.put("vernum", data.versionNum);
        conditions.put("imei", data.imei);
        conditions.put("phone", data.phone);
        conditions.put("channel", data.channel);

        String xmlStr = RequestBuilder.buildPageVisitLogXml(conditions);
        sendRequest(xmlStr);
    }

    /**
     * 查询基金状态的详细信息
     * @param fundCode
     * @param bank
     */
    public void queryFundDetail(String fundCode, FundAccount bank) {
        // fundCode goes into the map as given, because HashMap accepts null values. bank must be
        // non-null.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("fundcode", fundCode);
        conditions.put(RequestBuilder.woaccoKey, RequestBuilder.userInfo.woAccount);
        conditions.put("hxtradeacco", bank.hxTradeAccount);
        String xmlStr = RequestBuilder.buildWoAccoFund310217Xml(conditions);
        // The indicator is hidden, not shown, right before sending. queryFundStatus and
        // queryRecordsByAccount follow the same order.
        hideProgress();
        sendRequestWithCode(xmlStr, 469);
    }

    /**
     * 修改交易密码
     * @param data
     * @return
     */
    public int changeTradePassword(HXChangePasswordInfo data) {
        // showProgress runs before the null check, so a null data still triggers the indicator and
        // then returns 0 without sending anything.
        showProgress();
        if (data == null) {
            return 0;
        } else {
            HashMap<String, String> conditions = new HashMap<>();
            // The old and new passwords go out as apptrdpwd and newtrdpwd, with name, idno and
            // phone from the same bean. changeLoginPassword uses the same layout with loginpwd and
            // newloginpwd.
            conditions.put("apptrdpwd", data.oldPassword);
            conditions.put("newtrdpwd", data.newPassword);
            conditions.put("name", data.name);
            conditions.put("idno", data.idNo);
            conditions.put("phone", data.phone);

            String xmlStr = RequestBuilder.buildChangeTradePwdXml(conditions);
            // Returns sendRequestWithCode's result unchanged, unlike the 0 returned on null input.
            return sendRequestWithCode(xmlStr, 466);
        }
    }

    /**
     * 查询某个产品的信息
     * @param productId
     * @return
     */
    public int queryProduct(String productId) {
        // productId is not checked, and no progress is shown. The caller receives the send result.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("pro_id", productId);
        String xmlStr = RequestBuilder.buildProductDetailXml(conditions);
        return sendRequestWithCode(xmlStr, 401);
    }

    /**
     * 提交银行卡变更信息
     * @param tempInfo
     */
    public void changeBankInfo(CustomerInfo tempInfo) {
        // The sources and preconditions match changeBankCard, with three more values from
        // tempUserInfo.fundAccount. tempInfo again supplies only the old card number and old pay
        // bank code.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("interfacetype", RequestBuilder.tempUserInfo.fundAccount.interfaceType);
        conditions.put("applicationNo", RequestBuilder.userName);
        conditions.put("verCode", RequestBuilder.woAccount);
        conditions.put("tradeacco", RequestBuilder.tempUserInfo.fundAccount.tradeAccount);
        conditions.put("oldBankCard", tempInfo.bankCardNo);
        conditions.put("oldPayBankCode", tempInfo.payBankCode);
        conditions.put("woacco", RequestBuilder.tempUserInfo.woAccount);
        conditions.put("hxtradeacco", RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount);
        conditions.put("bankname", RequestBuilder.tempUserInfo.fundAccount.bankName);
        conditions.put("bankcardid", RequestBuilder.tempUserInfo.fundAccount.bankNo);
        conditions.put("bankprovincecode",  RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode);
        conditions.put("bankcitycode", RequestBuilder.tempUserInfo.fundAccount.bankCityCode);
        conditions.put("payBankCode", RequestBuilder.tempUserInfo.fundAccount.bankCode);
        conditions.put("taname", RequestBuilder.tempUserInfo.fundAccount.taName);
        conditions.put("taacco", RequestBuilder.tempUserInfo.fundAccount.taAccount);
        conditions.put("acctright", RequestBuilder.tempUserInfo.fundAccount.accRight);

        String xmlStr = RequestBuilder.buildChangeBankCardFullXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 430);

    }

    /**
     * 暂停定投计划
     * @param data
     * @param bank
     */
    public void suspendPlan(PlanUpdateInfo data, FundAccount bank) {
        // There are no null guards and no progress indicator. The fixed state H is the only map
        // difference from submitPlanUpdate, and the code 444 is shared with cancelPlan.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("tradeacco", bank.tradeAccount);
        conditions.put("applysum", data.applySum);
        conditions.put("cycleunit", data.cycleUnit);
        conditions.put("jyzq", data.tradeCycle);
        conditions.put("jyrq", data.tradeDate);
        conditions.put("zzrq", data.endDate);
        conditions.put("xyh", data.agreementNo);
        conditions.put("state", "H");
        String xmlStr = RequestBuilder.buildCycleInvestUpdateXml(conditions);
        sendRequestWithCode(xmlStr, 444);
    }

    public void queryRecordsByAccount(FundAccount bank) {
        // This builds the same woacco and hxtradeacco pair as queryAccountInfo, so userInfo and
        // bank must both be non-null.
        HashMap<String, String> params = new HashMap<>();
        params.put(RequestBuilder.woaccoKey, RequestBuilder.userInfo.woAccount);
        params.put("hxtradeacco", bank.hxTradeAccount);
        String xmlStr = RequestBuilder.buildWoAcco310213Xml(params);
        // Hiding before sending matches queryFundDetail and queryFundStatus. Code 473 is also
        // passed by queryAgreements and queryTradeRecords.
        hideProgress();
        sendRequestWithCode(xmlStr, 473);
    }

    /**
     * 查询某个产品交易记录
     * @param productId
     * @param bank
     */
    public void queryFundRecord(String productId, FundAccount bank) {
        // productId is sent under the key fundcode, next to the usual woacco and hxtradeacco pair.
        // No progress is shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("fundcode", productId);
        params.put(RequestBuilder.woaccoKey, RequestBuilder.userInfo.woAccount);
        params.put("hxtradeacco", bank.hxTradeAccount);
        String xmlStr = RequestBuilder.buildWoAccoFund310218Xml(params);
        sendRequestWithCode(xmlStr, 468);
    }

    /**
     * 请求产品配置信息
     * @return
     */
    public int queryConfig() {
        // Empties the shared RequestBuilder.provinceList before requesting. Anything reading that
        // list sees it empty until other code refills it.
        RequestBuilder.provinceList.clear();
        // An empty map is passed because no parameters are added here. The send result is returned
        // with code 400.
        String xmlCondition = RequestBuilder.buildProductListXml(new HashMap<String, String>());
        return sendRequestWithCode(xmlCondition, 400);
    }

    /**
     * 重置登陆密码
     * @param data
     * @return
     */
    public int resetLoginPassword(HXChangePasswordInfo data) {
        // This has the same shape as changeTradePassword: progress is shown first, and 0 is
        // returned on null data.
        showProgress();
        if (data == null) {
            return 0;
        } else {
            HashMap<String, String> conditions = new HashMap<>();
            // The SMS check code takes the place of an old password; resetTradePassword sends the
            // same three identity keys alongside it.
            conditions.put("checkcode", data.checkCode);
            conditions.put("newloginpwd", data.newPassword);
            conditions.put("name", data.name);
            conditions.put("idno", data.idNo);
            conditions.put("phone", data.phone);

            String xmlStr = RequestBuilder.buildResetLoginPwdXml(conditions);
            return sendRequestWithCode(xmlStr, 464);
        }
    }

    public int checkPhoneRegistered(String phone) {
        // A null or zero-length phone returns 0 before showProgress, so no indicator appears and
        // nothing is sent. A phone of length 1 or more passes, shows progress, and returns the
        // send result.
        if (phone == null || phone.length() < 1) {
            return 0;
        } else {
            HashMap<String, String> phoneParams = new HashMap<>();
            phoneParams.put("phone", phone);
            // checkPhoneBound sends the same one-key map, but through buildSmsCodeXml with code
            // 462.
            String xmlStr = RequestBuilder.buildSetPhoneXml(phoneParams);
            showProgress();
            return sendRequestWithCode(xmlStr, 463);
        }
    }

    /**
     * @param bank
     */
    public void queryAccountStatus(FundAccount bank) {
        // bank must be non-null, and userInfo must be set for woacco. This request shows no
        // progress.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put(RequestBuilder.woaccoKey, RequestBuilder.userInfo.woAccount);
        conditions.put("hxtradeacco", bank.hxTradeAccount);
        String xmlStr = RequestBuilder.buildWoAcco310227Xml(conditions);
        sendRequestWithCode(xmlStr, 472);
    }

    /**
     * 查询基金的限制状态
     * @param fundCode
     * @param bank
     */
    public void queryFundStatus(String fundCode, FundAccount bank) {
        // fundCode is sent as given, with the usual woacco and hxtradeacco pair. Hiding before
        // sending matches queryFundDetail.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("fundcode", fundCode);
        conditions.put(RequestBuilder.woaccoKey, RequestBuilder.userInfo.woAccount);
        conditions.put("hxtradeacco", bank.hxTradeAccount);
        String xmlStr = RequestBuilder.buildWoAccoFund310219Xml(conditions);
        hideProgress();
        sendRequestWithCode(xmlStr, 470);
    }

    /**
     * 重设交易密码
     * @param data
     */
    public int resetTradePassword(HXChangePasswordInfo data) {
        // Progress is shown before the null check, and 0 is returned on null data. newtrdpwd
        // carries the new password, and checkcode replaces an old password.
        showProgress();
        if (data == null) {
            return 0;
        } else {
            HashMap<String, String> conditions = new HashMap<>();
            conditions.put("checkcode", data.checkCode);
            conditions.put("newtrdpwd", data.newPassword);
            conditions.put("name", data.name);
            conditions.put("idno", data.idNo);
            conditions.put("phone", data.phone);

            String xmlStr = RequestBuilder.buildResetTradePwdXml(conditions);
            return sendRequestWithCode(xmlStr, 465);
        }
    }

    /**
     * 查询手机号是否已经绑定
     * @param phone
     * @return
     */
    public int checkPhoneBound(String phone) {
        // Null or empty phones return 0, as in checkPhoneRegistered. Unlike that method, this
        // never shows progress, even when it sends.
        if (phone == null || phone.length() < 1) {
            return 0;
        } else {
            HashMap<String, String> phoneParams = new HashMap<>();
            phoneParams.put("phone", phone);
            return sendRequestWithCode(RequestBuilder.buildSmsCodeXml(phoneParams), 462);
        }
    }

    public void queryCustomerInfo() {
        // Identity number and mobile come from tempUserInfo rather than userInfo, so tempUserInfo
        // must be set before this runs.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("idno", RequestBuilder.tempUserInfo.certificateNo);
        conditions.put("phone", RequestBuilder.tempUserInfo.mobile);
        String xmlStr = RequestBuilder.buildIdPhoneXml(conditions);
        sendRequestWithCode(xmlStr, 421);
    }

    /**
     * 查询某个基金的定投记录
     * @param fundCode
     * @param bank
     */
    public void queryFundPlan(String fundCode, FundAccount bank) {
        // The usual woacco and hxtradeacco pair plus fundcode are sent through
        // buildWoAccoFund31191627Xml, without progress.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("fundcode", fundCode);
        conditions.put(RequestBuilder.woaccoKey, RequestBuilder.userInfo.woAccount);
        conditions.put("hxtradeacco", bank.hxTradeAccount);
        String xmlStr = RequestBuilder.buildWoAccoFund31191627Xml(conditions);
        sendRequestWithCode(xmlStr, 475);
    }

    /**
     * 查询交易账号的信息
     * @param account
     */
    public void queryTradeAccount(FundAccount account) {
        // Only the trade account is sent. Code 474 is also passed by queryAgreementStatus.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("tradeacco", account.tradeAccount);
        String xmlStr = RequestBuilder.buildTradeAcco310229Xml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 474);
    }

    /**
     * 提交开户信息
     */
    public void openAccount() {
        // The shared RequestBuilder.userName is reset first. It is not part of this request, but
        // changeBankCard, changeBankInfo, submitApplication, submitRegistration,
        // submitFullRegistration, submitInvestorInfo and queryPaymentInfo later send it as
        // applicationNo.
        RequestBuilder.userName = "";
        HashMap<String, String> conditions = new HashMap<>();
        // Every value comes from tempUserInfo or its fundAccount, so both must be non-null. Keys
        // here use mixed case (woAcco, cardNo, telNo), as does queryWoAccount, unlike the
        // lower-case woacco used elsewhere.
        conditions.put("woAcco", RequestBuilder.tempUserInfo.woAccount);
        conditions.put("investorName", RequestBuilder.tempUserInfo.userName);
        conditions.put("certType", RequestBuilder.tempUserInfo.certificateType);
        conditions.put("certificateNo", RequestBuilder.tempUserInfo.certificateNo);
        conditions.put("cardNo", RequestBuilder.tempUserInfo.fundAccount.bankNo);
        conditions.put("bankProvinceCode",  RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode);
        conditions.put("bankCityCode", RequestBuilder.tempUserInfo.fundAccount.bankCityCode);
        conditions.put("payBankCode", RequestBuilder.tempUserInfo.fundAccount.bankCode);
        conditions.put("telNo", RequestBuilder.tempUserInfo.mobile);
        conditions.put("hxtradeacco", RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount);
        conditions.put("interfacetype", RequestBuilder.tempUserInfo.fundAccount.interfaceType);

        String xmlStr = RequestBuilder.buildTradeAccountOpenXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 422);
    }

    /**
     * 找回密码
     * @param data
     */
    public void recoverPassword(HXChangePasswordInfo data) {
        // Null data returns before any progress is shown.
        if(data == null) {
            return;
        } else {
            HashMap<String, String> params = new HashMap<>();
            // The phone comes from RequestBuilder.userInfo.mobile, not from data, so userInfo must
            // be set. Only idNo and accountNo are read from the bean.
            params.put("phone", RequestBuilder.userInfo.mobile);
            params.put("idno", data.idNo);
            // the identity page keeps the name it asks for as accountNo
            params.put("name", data.accountNo);

            String requestParam = RequestBuilder.buildIdentityCheckXml(params);
            showProgress();
            sendRequestWithCode(requestParam, 480);
        }
    }

    public void bindBankCard(FundAccount bank) {
        // Null bank returns early. These are the same four keys submitCardBind sends, but read
        // from the argument instead of tempUserInfo, with buildBankCard2061Xml and code 446.
        if (bank == null) {
            return;
        } else {
            HashMap<String, String> conditions = new HashMap<>();
            conditions.put("interfacetype", bank.interfaceType);
            conditions.put("tradeacco", bank.tradeAccount);
            conditions.put("cardNo", bank.bankNo);
            conditions.put("payBankCode", bank.bankCode);

            String xmlStr = RequestBuilder.buildBankCard2061Xml(conditions);
            showProgress();
            sendRequestWithCode(xmlStr, 446);
        }
    }

    /**
     * 查询产品详细
     * @param fundCode
     */
    public void queryFundInfo(String fundCode) {
        // fundCode is not checked. Code 402 is also passed by queryFunds, which sends no fund code
        // at all.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("fundcode", fundCode);
        String xmlStr = RequestBuilder.buildFundCode310214Xml(conditions);
        sendRequestWithCode(xmlStr, 402);
    }

    /**
     * 查询信息
     * @param values
     * @return
     */
    public int queryPhoneAccount(String values) {
        // Null or zero-length values return 0 before showing progress. Otherwise the value is sent
        // under the key phone and the send result is returned.
        if (values == null || values.length() < 1) {
            return 0;
        } else {
            HashMap<String, String> conditions = new HashMap<>();
            conditions.put("phone", values);
            String xmlStr = RequestBuilder.buildPhone310233Xml(conditions);
            showProgress();
            return sendRequestWithCode(xmlStr, 432);
        }
    }

    /**
     * 开户申请提交
     */
    public void submitApplication() {
        // Progress is shown first, because there is no input to check. Only three values are sent.
        // submitRegistration uses the same builder and the same code 423 with a much larger map.
        showProgress();
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("applicationNo", RequestBuilder.userName);
        conditions.put("verCode", RequestBuilder.woAccount);
        conditions.put("interfacetype", RequestBuilder.tempUserInfo.fundAccount.interfaceType);
        String xmlStr = RequestBuilder.buildAccountApplyXml(conditions);
        sendRequestWithCode(xmlStr, 423);
    }

    /**
     * 验证手机验证码
     * @param data
     */
    public void verifyPhoneCode(HXChangePasswordInfo data) {
        if (data == null) {
            return;
        } else {
            HashMap<String, String> conditions = new HashMap<>();
            conditions.put("phone", RequestBuilder.userInfo.mobile);
            conditions.put("checkcode", data.checkCode);
            String xmlStr = RequestBuilder.buildCheckCodeXml(conditions);
            showProgress();
            sendRequestWithCode(xmlStr, 481);
        }
    }

    /**
     * @param bank
     */
    public void queryWoAccount(FundAccount bank) {
        // Null bank returns early. bank.hxTradeAccount is sent under the key woAcco, and no
        // progress is shown.
        if (bank == null) {
            return;
        } else {
            HashMap<String, String> conditions = new HashMap<>();
            conditions.put("woAcco", bank.hxTradeAccount);
            String xmlStr = RequestBuilder.buildWoAccoQueryXml(conditions);
            sendRequestWithCode(xmlStr, 449);
        }
    }

    /**
     * 注册提交
     */
    public void submitRegistration() {
        // Every value is read from RequestBuilder statics, so userName, woAccount, tempUserInfo
        // and its fundAccount must be set before calling. The map shares buildAccountApplyXml and
        // code 423 with submitApplication.
        showProgress();
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("applicationNo", RequestBuilder.userName);
        conditions.put("verCode", RequestBuilder.woAccount);
        conditions.put("interfacetype", RequestBuilder.tempUserInfo.fundAccount.interfaceType);
        conditions.put("woacco", RequestBuilder.tempUserInfo.woAccount);
        conditions.put("name", RequestBuilder.tempUserInfo.userName);
        conditions.put("idno", RequestBuilder.tempUserInfo.certificateNo);
        conditions.put("phone", RequestBuilder.tempUserInfo.mobile);
        conditions.put("loginpwd", RequestBuilder.tempUserInfo.loginPassword);
        // apptrdpwd is filled from tempUserInfo.extraInfo. submitFullRegistration and
        // submitBankOpen read the same field for this key.
        conditions.put("apptrdpwd", RequestBuilder.tempUserInfo.extraInfo);
        conditions.put("taname", RequestBuilder.tempUserInfo.fundAccount.taName);
        conditions.put("bankname", RequestBuilder.tempUserInfo.fundAccount.bankName);
        conditions.put("bankcardid", RequestBuilder.tempUserInfo.fundAccount.bankNo);
        conditions.put("bankprovincecode",  RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode);
        conditions.put("bankcitycode", RequestBuilder.tempUserInfo.fundAccount.bankCityCode);
        conditions.put("payBankCode", RequestBuilder.tempUserInfo.fundAccount.bankCode);
        conditions.put("hxtradeacco", RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount);
        conditions.put("acctright", RequestBuilder.tempUserInfo.fundAccount.accRight);

        String xmlStr = RequestBuilder.buildAccountApplyXml(conditions);
        sendRequestWithCode(xmlStr, 423);
    }

    /**
     * 提交交易密码
     * @param tradePassword
     */
    public void setTradePassword(String tradePassword) {
        // tradePassword is not checked. The phone comes from userInfo, and progress is shown after
        // the XML is built.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("phone", RequestBuilder.userInfo.mobile);
        conditions.put("apptrdpwd", tradePassword);
        String xmlStr = RequestBuilder.buildTradePwdCheckXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 478);
    }

    /**
     * 完善信息提交
     */
    public void submitFullRegistration() {
        // The map is identical to submitRegistration's plus taacco. It is built by
        // buildAccountApplyWithTaXml and sent with code 434 instead of 423.
        showProgress();
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("applicationNo", RequestBuilder.userName);
        conditions.put("verCode", RequestBuilder.woAccount);
        conditions.put("interfacetype", RequestBuilder.tempUserInfo.fundAccount.interfaceType);
        conditions.put("woacco", RequestBuilder.tempUserInfo.woAccount);
        conditions.put("name", RequestBuilder.tempUserInfo.userName);
        conditions.put("idno", RequestBuilder.tempUserInfo.certificateNo);
        conditions.put("phone", RequestBuilder.tempUserInfo.mobile);
        conditions.put("loginpwd", RequestBuilder.tempUserInfo.loginPassword);
        conditions.put("apptrdpwd", RequestBuilder.tempUserInfo.extraInfo);
        conditions.put("taname", RequestBuilder.tempUserInfo.fundAccount.taName);
        conditions.put("bankname", RequestBuilder.tempUserInfo.fundAccount.bankName);
        conditions.put("bankcardid", RequestBuilder.tempUserInfo.fundAccount.bankNo);
        conditions.put("bankprovincecode",  RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode);
        conditions.put("bankcitycode", RequestBuilder.tempUserInfo.fundAccount.bankCityCode);
        conditions.put("payBankCode", RequestBuilder.tempUserInfo.fundAccount.bankCode);
        conditions.put("hxtradeacco", RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount);
        conditions.put("acctright", RequestBuilder.tempUserInfo.fundAccount.accRight);
        conditions.put("taacco", RequestBuilder.tempUserInfo.fundAccount.taAccount);

        String xmlStr = RequestBuilder.buildAccountApplyWithTaXml(conditions);
        sendRequestWithCode(xmlStr, 434);
    }

    /**
     * 提交银行卡信息，进行绑定
     */
    public void submitBankOpen() {
        // applicationNo and verCode are not sent here, unlike the registration methods. All other
        // values come from tempUserInfo and its fundAccount.
        showProgress();

        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("woacco", RequestBuilder.tempUserInfo.woAccount);
        conditions.put("name", RequestBuilder.tempUserInfo.userName);
        conditions.put("idno", RequestBuilder.tempUserInfo.certificateNo);
        conditions.put("phone", RequestBuilder.tempUserInfo.mobile);
        conditions.put("loginpwd", RequestBuilder.tempUserInfo.loginPassword);
        conditions.put("apptrdpwd", RequestBuilder.tempUserInfo.extraInfo);
        conditions.put("taname", RequestBuilder.tempUserInfo.fundAccount.taName);
        conditions.put("taacco", RequestBuilder.tempUserInfo.fundAccount.taAccount);
        conditions.put("tradeacco", RequestBuilder.tempUserInfo.fundAccount.tradeAccount);
        conditions.put("bankname", RequestBuilder.tempUserInfo.fundAccount.bankName);
        conditions.put("bankcardid", RequestBuilder.tempUserInfo.fundAccount.bankNo);
        conditions.put("bankprovincecode",  RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode);
        conditions.put("bankcitycode", RequestBuilder.tempUserInfo.fundAccount.bankCityCode);
        conditions.put("payBankCode", RequestBuilder.tempUserInfo.fundAccount.bankCode);
        conditions.put("hxtradeacco", RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount);
        conditions.put("acctright", RequestBuilder.tempUserInfo.fundAccount.accRight);

        // status depends only on the trade account. For example, a tradeAccount of "12345" has
        // length 5, which is at least 1, so status is "0"; a null or zero-length tradeAccount
        // gives "1".
        if (RequestBuilder.tempUserInfo.fundAccount.tradeAccount != null && RequestBuilder.tempUserInfo.fundAccount.tradeAccount.length() >= 1) {
            conditions.put("status", "0");
        } else {
            conditions.put("status", "1");
        }

        String xmlStr = RequestBuilder.buildAccountDetailXml(conditions);
        sendRequestWithCode(xmlStr, 424);
    }

    /**
     * 提交银行卡绑定
     */
    public void submitBankBind() {
        // This sends the fundAccount values of submitBankOpen without the personal and password
        // fields and without status, through buildBankCardXml with code 426.
        showProgress();
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("woacco", RequestBuilder.tempUserInfo.woAccount);
        conditions.put("taname", RequestBuilder.tempUserInfo.fundAccount.taName);
        conditions.put("taacco", RequestBuilder.tempUserInfo.fundAccount.taAccount);
        conditions.put("tradeacco", RequestBuilder.tempUserInfo.fundAccount.tradeAccount);
        conditions.put("bankname", RequestBuilder.tempUserInfo.fundAccount.bankName);
        conditions.put("bankcardid", RequestBuilder.tempUserInfo.fundAccount.bankNo);
        conditions.put("bankprovincecode",  RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode);
        conditions.put("bankcitycode", RequestBuilder.tempUserInfo.fundAccount.bankCityCode);
        conditions.put("payBankCode", RequestBuilder.tempUserInfo.fundAccount.bankCode);
        conditions.put("hxtradeacco", RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount);
        conditions.put("acctright", RequestBuilder.tempUserInfo.fundAccount.accRight);

        String xmlStr = RequestBuilder.buildBankCardXml(conditions);
        sendRequestWithCode(xmlStr, 426);
    }

    /**
     * 请求使用密码登录
     */
    public void loginWithPassword() {
        // Both the phone and the login password come from RequestBuilder.userInfo, which must be
        // filled before calling. Progress is shown after building.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("phone", RequestBuilder.userInfo.mobile);
        conditions.put("loginpwd", RequestBuilder.userInfo.loginPassword);
        String xmlStr = RequestBuilder.buildLoginXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 461);
    }

    /**
     * 查询持仓数据
     */
    public void queryAgreement() {
        // An empty map is passed. Code 425 is also passed by queryBalance.
        String xmlStr = RequestBuilder.buildHoldingQueryXml(new HashMap<String, String>());
        showProgress();
        sendRequestWithCode(xmlStr, 425);
    }

    public void queryRiskLevel() {
        // Only woacco from userInfo is sent, under the key named by RequestBuilder.woaccoKey, and
        // no progress is shown.
        HashMap<String, String> values = new HashMap<>();
        values.put(RequestBuilder.woaccoKey, RequestBuilder.userInfo.woAccount);
        String xmlStr = RequestBuilder.buildWoAcco310215Xml(values);
        sendRequestWithCode(xmlStr, 501);
    }

    /**
     * 提交银行卡绑定申请
     */
    public void submitCardBind() {
        // These are the same four keys bindBankCard sends, but read from tempUserInfo.fundAccount,
        // with buildBankCardBindXml and code 429.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("interfacetype", RequestBuilder.tempUserInfo.fundAccount.interfaceType);
        conditions.put("tradeacco", RequestBuilder.tempUserInfo.fundAccount.tradeAccount);
        conditions.put("cardNo", RequestBuilder.tempUserInfo.fundAccount.bankNo);
        conditions.put("payBankCode", RequestBuilder.tempUserInfo.fundAccount.bankCode);

        String xmlStr = RequestBuilder.buildBankCardBindXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 429);
    }

    /**
     * 提交查询支付平台
     */
    public void queryPaymentInfo() {
        // The three keys match submitApplication's, but they go through buildCancelApplicationXml
        // with code 436.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("interfacetype", RequestBuilder.tempUserInfo.fundAccount.interfaceType);
        conditions.put("applicationNo", RequestBuilder.userName);
        conditions.put("verCode", RequestBuilder.woAccount);
        String xmlStr = RequestBuilder.buildCancelApplicationXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 436);
    }

    /**
     * 提交投资者信息
     */
    public void submitInvestorInfo() {
        // Fourteen values are sent: the fundAccount bank and account values, woacco, and the
        // shared userName and woAccount statics as applicationNo and verCode.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("interfacetype", RequestBuilder.tempUserInfo.fundAccount.interfaceType);
        conditions.put("woacco", RequestBuilder.tempUserInfo.woAccount);
        conditions.put("taname", RequestBuilder.tempUserInfo.fundAccount.taName);
        conditions.put("taacco", RequestBuilder.tempUserInfo.fundAccount.taAccount);
        conditions.put("tradeacco", RequestBuilder.tempUserInfo.fundAccount.tradeAccount);
        conditions.put("bankname", RequestBuilder.tempUserInfo.fundAccount.bankName);
        conditions.put("bankcardid", RequestBuilder.tempUserInfo.fundAccount.bankNo);
        conditions.put("bankprovincecode",  RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode);
        conditions.put("bankcitycode", RequestBuilder.tempUserInfo.fundAccount.bankCityCode);
        conditions.put("payBankCode", RequestBuilder.tempUserInfo.fundAccount.bankCode);
        conditions.put("hxtradeacco", RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount);
        conditions.put("acctright", RequestBuilder.tempUserInfo.fundAccount.accRight);
        conditions.put("applicationNo", RequestBuilder.userName);
        conditions.put("verCode", RequestBuilder.woAccount);

        String xmlStr = RequestBuilder.buildApplicationXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 427);
    }

    /**
     * 通过密码进行验证
     */
    public void submitBankPassword() {
        // The login password comes from tempUserInfo here, whereas loginWithPassword reads it from
        // userInfo.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("woacco", RequestBuilder.tempUserInfo.woAccount);
        conditions.put("phone", RequestBuilder.tempUserInfo.mobile);
        conditions.put("loginpwd", RequestBuilder.tempUserInfo.loginPassword);
        String xmlStr = RequestBuilder.buildWoAccoLoginXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 431);
    }

    /**
     * 发送短信验证码，从而验证短信
     */
    public void sendVerifyCode() {
        // The value sent as verifycode is the static RequestBuilder.woAccount, the same value
        // other methods send as verCode. The phone is read from tempUserInfo.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("phone", RequestBuilder.tempUserInfo.mobile);
        conditions.put("verifycode", RequestBuilder.woAccount);
        String xmlStr = RequestBuilder.buildVerifyCodeXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 433);
    }

    public void requestSmsCode() {
        // requestSmsCode and requestPhoneVerify send the same one-key map from userInfo.mobile and
        // differ only in builder and code.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("phone", RequestBuilder.userInfo.mobile);
        String xmlStr = RequestBuilder.buildPhone310235Xml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 476);
    }

    /**
     * 查询是否绑定过手机号
     */
    public void requestPhoneVerify() {
        // This sends the same phone map as requestSmsCode, built with buildPhone310236Xml and code
        // 477.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("phone", RequestBuilder.userInfo.mobile);
        String xmlStr = RequestBuilder.buildPhone310236Xml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 477);

    }

    /**
     * 查询客户完善信息
     */
    public void queryCustomerProfile() {
        // No map is built here; the builder takes no arguments. No progress is shown.
        String xmlStr = RequestBuilder.buildQueryXml();
        sendRequestWithCode(xmlStr, 447);

    }

    /**
     * 查询是否更新过手机信息
     */
    public void queryUpdateInfo() {
        // This is another no-argument builder, but unlike queryCustomerProfile it shows progress.
        String xmlStr = RequestBuilder.buildSecondQueryXml();
        showProgress();
        sendRequestWithCode(xmlStr, 505);
    }

    /**
     * 更新银行卡信息
     */
    public void submitBankInfo() {
        // The same tempUserInfo values are sent under different key names from the other bank-card
        // methods: bankacco, customerappellation, bankserial, identityno and mobile.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("bankacco", RequestBuilder.tempUserInfo.fundAccount.bankNo);
        conditions.put("customerappellation", RequestBuilder.tempUserInfo.userName);
        conditions.put("bankname", RequestBuilder.tempUserInfo.fundAccount.bankName);
        conditions.put("bankserial", RequestBuilder.tempUserInfo.fundAccount.bankCode);
        conditions.put("identityno", RequestBuilder.tempUserInfo.certificateNo);
        conditions.put("mobile", RequestBuilder.tempUserInfo.mobile);
        String xmlStr = RequestBuilder.buildBankAccoXml(conditions);
        showProgress();
        sendRequestWithCode(xmlStr, 435);
    }

    /**
     * 查询客户协议状态
     */
    public void queryAgreementStatus() {
        // identityno comes from userInfo. The other five keys are present but carry empty values.
        // Code 474 is also passed by queryTradeAccount.
        HashMap<String, String> conditions = new HashMap<>();
        conditions.put("identityno", RequestBuilder.userInfo.certificateNo);
        conditions.put("xyh", "");
        conditions.put("pageno", "");
        conditions.put("applyrecordno", "");
        conditions.put("state", "");
        conditions.put("state2", "");
        sendRequestWithCode(RequestBuilder.buildCycleInvestQueryXml(conditions), 474);
    }

    public void queryOpenAccount() {
        // No parameters are built here and no progress is shown.
        sendRequestWithCode(RequestBuilder.buildIdentityQueryXml(), 403);
    }

    public void queryFundShare() {
        HashMap<String, String> conditions = new HashMap<>();
        // This sends a single key with an empty value through buildShareQueryXml with code 479.
        conditions.put("filterzerofundshare", "");
        sendRequestWithCode(RequestBuilder.buildShareQueryXml(conditions), 479);
    }

    public void queryFunds() {
        // Code 402 is also passed by queryFundInfo.
        sendRequestWithCode(RequestBuilder.buildFundQueryXml(), 402);
    }

    public void queryTradeRecords() {
        // These are the same fixed paging and range literals as queryAgreements, but with no xyh
        // filter, built with buildRecordQueryS003Xml.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageno", "1");
        params.put("applyrecordno", "99999999");
        params.put("startdate", "20150101");
        params.put("enddate", "99991231");
        String xmlStr = RequestBuilder.buildRecordQueryS003Xml(params);
        sendRequestWithCode(xmlStr, 473);
    }

    /**
     * 查询申请的历史记录信息
     */
    public void queryApplyRecords() {
        // These are the same literals again, sent through the S005 builder with code 482, the only
        // use of that code.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageno", "1");
        params.put("applyrecordno", "99999999");
        params.put("startdate", "20150101");
        params.put("enddate", "99991231");
        String xmlStr = RequestBuilder.buildRecordQueryS005Xml(params);
        sendRequestWithCode(xmlStr, 482);
    }

    public void queryBalance() {
        // Code 425 is also passed by queryAgreement. Progress is shown after building.
        String xmlStr = RequestBuilder.buildFundStatusQueryXml();
        showProgress();
        sendRequestWithCode(xmlStr, 425);
    }

    /**
     * 修改登陆密码
     * @param data
     * @return
     */
    public int changeLoginPassword(HXChangePasswordInfo data) {
        // Progress is shown before the null check, and 0 is returned on null data. The old login
        // password goes out as loginpwd and the new one as newloginpwd.
        showProgress();
        if (data == null) {
            return 0;
        } else {
            HashMap<String, String> conditions = new HashMap<>();
            conditions.put("loginpwd", data.oldPassword);
            conditions.put("newloginpwd", data.newPassword);
            conditions.put("name", data.name);
            conditions.put("idno", data.idNo);
            conditions.put("phone", data.phone);

            String xmlStr = RequestBuilder.buildChangeLoginPwdXml(conditions);
            return sendRequestWithCode(xmlStr, 467);
        }
    }
}
