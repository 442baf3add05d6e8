/*
 * Builds the XML request strings sent for each interface and holds the process-wide state that
 * these builders and the screens share. Each build method returns a complete document: an XML
 * declaration, then an extinfo root whose func_id child selects the interface. Most of them take a
 * HashMap of field values and return an empty string when that map is null or empty. Several also
 * read the shared userInfo and the static trade token at the moment they are called, so those must
 * be loaded before a trade request is built. The class also indexes province-grouped records
 * lazily by province id, creates the database helpers, and loads or saves userInfo against a
 * Context, using appContext when the Context given is null.
 */
package com.android.hxzq.hxMoney.request;

import android.content.Context;
import android.util.Log;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.HoldingSummary;
import com.android.hxzq.hxMoney.beans.MapCache;
import com.android.hxzq.hxMoney.beans.PositionSummary;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.beans.UserAccount;
import com.android.hxzq.hxMoney.comm.MoneyComm;
import com.android.hxzq.hxMoney.util.AppConstants;
import com.brivodex.SwitchComm.HXSwitchComm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 拼装各接口请求报文
 */
public class RequestBuilder {

    /**
     * Fallback Context for initDbHelper and for each Context-taking initialiser whose argument is
     * null. Nothing in this class assigns it, so it has to be set before those calls if they are
     * to receive a real Context.
     */
    public static Context appContext=null;

    /**
     * Replaced by each call to initDbHelperWithContext with a new MoneyComm on the same database
     * name and code.
     */
    public static MoneyComm dbHelper=null;

    /**
     * Built only by initDbHelper, and always from appContext, with the same database name and code
     * as dbHelper.
     */
    public static MoneyComm dbHelperDefault=null;

    public static String userName="";

    public static String woAccount="";

    public static UserAccount tempUserInfo =new UserAccount();

    /**
     * Shared account state read by many builders. mobile, extraInfo and certificateNo go straight
     * into requests, fundAccount and findFundAccount supply the trade account, and woAccount feeds
     * buildBankAccoXml. The object is created at class load and then cleared, loaded or saved in
     * place; this class never reassigns the reference.
     */
    public static UserAccount userInfo =new UserAccount();

    public static PositionSummary fundInfo=new PositionSummary();

    public static HoldingSummary productDetail=new HoldingSummary();

    public static MapCache bankBranch=new MapCache();

    public static MapCache bankCardInfo=new MapCache();

    public static String woaccoKey="woacco";

    public static String payBankNameKey="paybankname";

    public static String payBankCodeKey="paybankcode";

    public static ArrayList shengList=new ArrayList();//省

    public static String shengNameKey="shengname";

    /**
     * Key whose String value groups rawRecords in rebuildRecordIndex; records that lack it are
     * left out of the index.
     */
    public static String shengIdKey="shengid";

    public static ArrayList cityList=new ArrayList();//市

    public static String cityNameKey="cityname";

    public static String cityIdKey="cityid";

    /**
     * Source list for the province index. Each element is cast to HashMap when indexing, and it is
     * read only while the index is actually being rebuilt.
     */
    public static ArrayList rawRecords=new ArrayList();

    /**
     * Maps a province id to an ArrayList of the rawRecords maps carrying that id, in rawRecords
     * order. The lists hold the same map objects as rawRecords, not copies made here.
     */
    public static HashMap recordsByShengId=new HashMap();

    /**
     * Unlike the other lists this one starts as null rather than empty, so readers must check it
     * before use.
     */
    public static ArrayList productsCache = null;

    public static ArrayList<HashMap<String, String>> fundList = null;

    public static HashMap channelMap = new HashMap();

    public static ArrayList bankList = new ArrayList();

    public static ArrayList branchList = new ArrayList();

    public static ArrayList cityBranchList = new ArrayList();

    public static ArrayList provinceList = new ArrayList();


    public static ProductInfo productInfo=new ProductInfo();

    /**
     * Returns the records for one province id, building the index first when it is small. A null
     * or empty id returns null without touching the index, and an id with no records also returns
     * null. The list returned is the one stored in recordsByShengId, so adding to it changes the
     * index itself.
     */
    public static ArrayList getRecordsByShengId(String paraShengId) {
        ArrayList resultList=null;
        if(paraShengId== null ||paraShengId.length()<1){
            return resultList;
        }


        // The lookup never forces a rebuild. Records appended to rawRecords after the index holds
        // two or more ids stay invisible here until rebuildRecordIndex(true) is called.
        rebuildRecordIndex(false);

        if (recordsByShengId!=null){
            resultList=(ArrayList) recordsByShengId.get(paraShengId);
        }

        return resultList;
    }

    /** 定投日历各格的文字、图标和颜色 */
    public static ArrayList calendarLabels = new ArrayList();
    public static ArrayList calendarIcons = new ArrayList();
    public static ArrayList calendarColors = new ArrayList();

    /** 页面栈：注销时清空 */
    public static ArrayList pageStack = new ArrayList();

    /** 产品的接口类型换成账户类型：2 为定投账户 b，其余为 a */
    public static String convertProductType(String interfaceType) {
        // equals is called on the literal, so a null argument maps to "a" instead of throwing; any
        // value other than the exact string "2" also gives "a".
        return "2".equals(interfaceType) ? "b" : "a";
    }

    /**
     * Maps a numeric type to the same account letters. 3 and 4 give "b"; every other value,
     * including 0 and negatives, gives "a". Example: typeCode(3) and typeCode(4) return "b" and
     * typeCode(2) returns "a", whereas convertProductType maps the string "2" to "b".
     */
    public static String typeCode(int type) {
        String typeCode;
        switch (type) {
            case 3:
            case 4:
                typeCode = "b";
                break;
            default:
                typeCode = "a";
                break;
        }
        return typeCode;
    }


    /**
     * Turns a flat map into an extinfo document, one child element per entry, with the key as the
     * tag name and the value's string form as text. Entries follow the map's iteration order,
     * which for a HashMap is not insertion order. Example: {func_id=310220} yields the
     * declaration, then "<extinfo>", then "\r\n<func_id>310220</func_id>", then "\r\n</extinfo>".
     */
    public static String toXml(HashMap paraCommMap) {
        String XML = "";
        if (paraCommMap == null){
            return XML;
        }

        int paraCount=paraCommMap.size();

        // An empty map returns "" just as a null map does, so this method never produces a bare
        // extinfo element.
        if (paraCount< 1){
            return XML;
        }

        try {
            String nodeName = "extinfo";
            XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<" + nodeName + ">";

            Iterator paramIterator =  paraCommMap.entrySet().iterator();
            while (paramIterator.hasNext()) {
                Map.Entry param = (Map.Entry) paramIterator.next();

                Object paramName=param.getKey();
                Object value=param.getValue();
                // Keys and values are joined by plain string concatenation, so a null value is
                // written as the text null.
                XML += "\r\n<" + paramName + ">"+value+"</"+paramName+">";
            }

            // The closing tag is added only after the loop. If any exception is thrown inside the
            // try, the catch replaces the partial document with an empty string, so callers get
            // either a whole document or "".
            XML +="\r\n</" + nodeName + ">";
        }catch (Exception e){
            // String.valueOf turns a null exception message into the text null before it is
            // logged.
            Log.e("GetCommMapXML::**",String.valueOf(e.getMessage()));
            XML="";
        }

        return XML;
    }
    /**
     * Takes its Context from appContext only. Each call discards the previous dbHelperDefault and
     * builds a new one.
     */
    public static void initDbHelper(){

        dbHelperDefault = new MoneyComm(appContext,
                ApplicationHlb.dbName,
                AppConstants.defaultCode7788.intValue());
    }

    /**
     * Groups rawRecords into recordsByShengId by each record's shengIdKey value. Without
     * forceRebuild it runs only when the index holds zero or one key and returns at once
     * otherwise; a rebuild first clears the index. Example: three records with shengid 11, 11 and
     * 12 give {11=[r0, r1], 12=[r2]}, and a later non-forced call sees two keys and returns
     * without reading rawRecords.
     */
    public static void rebuildRecordIndex(boolean forceRebuild) {
        String shengId="";
        // A null index is replaced first so that the size check below cannot throw.
        if(recordsByShengId==null){
            recordsByShengId=new HashMap();
        }

        // The threshold is <= 1, not < 1. An index holding a single province is cleared and
        // rebuilt on every non-forced call, while one with two or more provinces stays until a
        // forced call.
        if(forceRebuild||recordsByShengId.size()<=1){
            recordsByShengId.clear();
        }else {
            return;
        }

        // This check comes after the clear, so a forced call with no records leaves the index
        // empty instead of keeping the old groups.
        if (rawRecords==null ||rawRecords.size()<1){
            return;
        }

        int size = rawRecords.size();
        // Records are visited in list order, which is why each grouped list keeps the order of
        // rawRecords.
        for (int i = 0; i < size; i++) {
            HashMap commMap = (HashMap) rawRecords.get(i);
            // Skips null entries, maps whose class is anything other than exactly HashMap (a
            // LinkedHashMap fails this test), and maps with fewer than three entries.
            if(commMap==null||commMap.getClass()!= HashMap.class||commMap.size()<3){
                continue;
            }

            // A missing key gives null and the record is skipped; a value that is not a String
            // makes this cast throw ClassCastException.
            shengId=(String) commMap.get(shengIdKey);
            if (shengId==null){
                continue;
            }

            // Reuses the list made for an earlier record with the same id. A stored value that is
            // not exactly an ArrayList is replaced by a new list, and whatever it held drops out
            // of the index.
            ArrayList indexRecords=(ArrayList)recordsByShengId.get(shengId);
            if (indexRecords==null||indexRecords.getClass()!= ArrayList.class){
                indexRecords=new ArrayList();
            }

            indexRecords.add(commMap);
            // When the list already existed this stores the same object again; only the first
            // record with a given id adds a new key.
            recordsByShengId.put(shengId,indexRecords);
        }
    }

    /**
     * Saves userInfo with a null second argument, which pairs it with initUserInfo; the
     * open-account methods pass "OpenAccount" instead. A null Context falls back to appContext.
     */
    public static void resetUserInfo(Context paraContext) {
        if(paraContext==null){
            userInfo.saveToPreferences(appContext,null);
        }else {
            userInfo.saveToPreferences(paraContext,null);
        }
    }

    /**
     * Loads into the existing userInfo object rather than creating a new one, so every builder
     * sees the loaded values at its next call.
     */
    public static void initUserInfo(Context paraContext) {
        if(paraContext==null){
            userInfo.loadFromPreferences(appContext,null);
        }else {
            userInfo.loadFromPreferences(paraContext,null);
        }
    }

    /**
     * Clears the shared userInfo in place. Builders that later read userInfo.mobile, extraInfo or
     * certificateNo insert whatever the cleared object holds.
     */
    public static void clearUserInfo() {
        userInfo.clear();
    }

    /**
     * Replaces dbHelper with a new MoneyComm on the given Context, or on appContext when it is
     * null, using the same database name and code as initDbHelper.
     */
    public static void initDbHelperWithContext(Context paraContext){
        if(paraContext==null){
            dbHelper = new MoneyComm(appContext,
                    ApplicationHlb.dbName,
                    AppConstants.defaultCode7788.intValue());
        }else {
            dbHelper = new MoneyComm(paraContext,
                    ApplicationHlb.dbName,
                    AppConstants.defaultCode7788.intValue());
        }
    }

    /**
     * Loads with the "OpenAccount" argument into the same shared userInfo that initUserInfo fills,
     * so only one of the two sets of values is held at a time.
     */
    public static void initForOpenAccount(Context paraContext){
        if(paraContext==null){
            userInfo.loadFromPreferences(appContext,"OpenAccount");
        }else {
            userInfo.loadFromPreferences(paraContext,"OpenAccount");
        }
    }

    /**
     * Saves with the "OpenAccount" argument, which matches initForOpenAccount.
     */
    public static void resetForOpenAccount(Context paraContext){
        if(paraContext==null){
            userInfo.saveToPreferences(appContext,"OpenAccount");
        }else {
            userInfo.saveToPreferences(paraContext,"OpenAccount");
        }
    }

    /**
     * Takes no input and returns the same fixed string on every call, with func_id 310237 as its
     * only field.
     */
    public static String buildQueryXml(){
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n<func_id>310237</func_id>\r\n</extinfo>";

    }

    /**
     * Same fixed shape as buildQueryXml, with func_id 310238.
     */
    public static String buildSecondQueryXml(){
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n<func_id>310238</func_id>\r\n</extinfo>";

    }

    /**
     * Reads userInfo.certificateNo when called, so userInfo must be loaded first. interfaceid S010
     * selects the operation under func_id 402000, and timestamp is sent empty.
     */
    public static String buildIdentityQueryXml(){
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n<func_id>402000</func_id>\r\n<interfaceid>S010</interfaceid>\r\n<identityno>"+userInfo.certificateNo+"</identityno>\r\n<timestamp></timestamp>\r\n</extinfo>";

    }

    /**
     * The fund code 000569 is written into the string, and no parameter changes it.
     */
    public static String buildFundQueryXml(){
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n<func_id>310262</func_id>\r\n<fundcode>000569</fundcode>\r\n</extinfo>";

    }

    /**
     * Fixed request with func_id 310263 and no other fields.
     */
    public static String buildFundStatusQueryXml(){
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n<func_id>310263</func_id>\r\n</extinfo>";

    }

    /**
     * The map must be non-empty to get a result, yet none of its entries are written: the document
     * always has an empty transName, sign and remark under func_id 402000.
     */
    public static String buildEmptyTradeXml(HashMap itemMap) {

        if (itemMap == null || itemMap.size()<1) {
            return "";
        }

        String strXml ="<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n<func_id>402000</func_id>\r\n<transName></transName>\r\n<sign></sign>\r\n<remark></remark>\r\n</extinfo>" ;
        return strXml;
    }

    /**
     * Builds a transName 2059 request. The trade account comes from userInfo.findFundAccount with
     * the map's companyName and bankNo and account type "b", and its tradeAccount, bankNo,
     * bankCode and bankName fill tradeacco, cardNo, payBankCode and payBankName. If no account is
     * found it logs and returns "", the same result as a null or empty map, so callers cannot tell
     * the two cases apart from the return value.
     */
    public static String buildFixedInvestXml(HashMap itemMap) {

        FundAccount tradeAccount = null;
        String strXml = "";

        if (itemMap == null || itemMap.size() < 1) {
            return strXml;
        }

        tradeAccount=userInfo.fundAccount;

        String companyName = (String) itemMap.get("companyName");
        String bankNo = (String) itemMap.get("bankNo");

        // Only the result of this lookup is used. Type "b" is the letter that convertProductType
        // returns for interface type "2".
        tradeAccount = userInfo.findFundAccount(companyName, "b", bankNo);

        if (tradeAccount == null) {
            // The log tag carries the message text and the message carries "**" plus the company
            // name, so a missing companyName logs as **null.
            String infoTip = "" + "**" + companyName;
            String tipTitle = "您未在该基金所属公司开户，请先开户！基金公司：";
            Log.e(tipTitle, infoTip);
            return "";
        }

        // interfacetype, fundCode, amount, chargeCycle and kkrq are copied from the map unchanged,
        // and a missing key is written as null. HXSwitchComm.tradeToken is read at this point, so
        // a token set later does not reach this string.
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n" +
                "<func_id>401000</func_id>\r\n" +
                "<transName>2059</transName>\r\n" +
                "<interfacetype>" + itemMap.get("interfacetype") + "</interfacetype>\r\n" +
                "<sub_func>RequestApply</sub_func>\r\n" +
                "<isForceDeal>1</isForceDeal>\r\n" +
                "<tradeacco>" + tradeAccount.tradeAccount + "</tradeacco>\r\n" +
                "<cardNo>" + tradeAccount.bankNo + "</cardNo>\r\n" +
                "<payBankCode>" + tradeAccount.bankCode + "</payBankCode>\r\n" +
                "<payBankName>" + tradeAccount.bankName + "</payBankName>\r\n" +
                "<phone>" + userInfo.mobile + "</phone>\r\n" +
                "<apptrdpwd>" + userInfo.extraInfo + "</apptrdpwd>\r\n" +
                "<fundCode>" + itemMap.get("fundCode") + "</fundCode>\r\n" +
                "<amount>" + itemMap.get("amount") + "</amount>\r\n" +
                "<chargeCycle>" + itemMap.get("chargeCycle") + "</chargeCycle>\r\n" +
                "<kkrq>" + itemMap.get("kkrq") + "</kkrq>\r\n" +
                "<trantoken>" + HXSwitchComm.tradeToken + "</trantoken>\r\n" +
                "<clientIp></clientIp>\r\n" +
                "<sign></sign>\r\n" +
                "<remark></remark>\r\n" +
                "</extinfo>";

        return strXml;
    }

    /**
     * Uses the same type "b" account lookup and failure handling as buildFixedInvestXml but with
     * transName 2060. In place of the fund, amount, chargeCycle and kkrq fields it sends the map's
     * buyPlanNo.
     */
    public static String buildPlanXml(HashMap itemMap) {

        FundAccount tradeAccount = null;
        String strXml = "";

        if (itemMap == null || itemMap.size() < 1) {
            return strXml;
        }

        tradeAccount=userInfo.fundAccount;

        String companyName = (String) itemMap.get("companyName");
        String bankNo = (String) itemMap.get("bankNo");

        tradeAccount = userInfo.findFundAccount(companyName, "b", bankNo);

        if (tradeAccount == null) {
            String infoTip = "" + "**" + companyName;
            String tipTitle = "您未在该基金所属公司开户，请先开户！基金公司：";
            Log.e(tipTitle, infoTip);
            return "";
        }

        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n" +
                "<func_id>401000</func_id>\r\n" +
                "<transName>2060</transName>\r\n" +
                "<interfacetype>" + itemMap.get("interfacetype") + "</interfacetype>\r\n" +
                "<sub_func>RequestApply</sub_func>\r\n" +
                "<isForceDeal>1</isForceDeal>\r\n" +
                "<tradeacco>" + tradeAccount.tradeAccount + "</tradeacco>\r\n" +
                "<cardNo>" + tradeAccount.bankNo + "</cardNo>\r\n" +
                "<payBankCode>" + tradeAccount.bankCode + "</payBankCode>\r\n" +
                "<payBankName>" + tradeAccount.bankName + "</payBankName>\r\n" +
                "<buyPlanNo>" + itemMap.get("buyPlanNo") + "</buyPlanNo>\r\n" +
                "<phone>" + userInfo.mobile + "</phone>\r\n" +
                "<apptrdpwd>" + userInfo.extraInfo + "</apptrdpwd>\r\n" +
                "<trantoken>" + HXSwitchComm.tradeToken + "</trantoken>\r\n" +
                "<clientIp></clientIp>\r\n" +
                "<sign></sign>\r\n" +
                "<remark></remark>\r\n" +
                "</extinfo>";

        return strXml;
    }

    /**
     * transName 205960 request on the type "b" account. It combines the fund, amount, chargeCycle
     * and kkrq fields of buildFixedInvestXml with the buyPlanNo of buildPlanXml, and unlike both
     * it has no payBankName element.
     */
    public static String buildPlanCancelXml(HashMap itemMap) {

        FundAccount tradeAccount = null;
        String strXml = "";

        if (itemMap == null || itemMap.size() < 1) {
            return strXml;
        }

        tradeAccount=userInfo.fundAccount;

        String companyName = (String) itemMap.get("companyName");
        String bankNo = (String) itemMap.get("bankNo");

        tradeAccount = userInfo.findFundAccount(companyName, "b", bankNo);

        if (tradeAccount == null) {
            String infoTip = "" + "**" + companyName;
            String tipTitle = "您未在该基金所属公司开户，请先开户！基金公司：";
            Log.e(tipTitle, infoTip);
            return "";
        }

        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n" +
                "<func_id>401000</func_id>\r\n" +
                "<transName>205960</transName>\r\n" +
                "<interfacetype>" + itemMap.get("interfacetype") + "</interfacetype>\r\n" +
                "<sub_func>RequestApply</sub_func>\r\n" +
                "<isForceDeal>1</isForceDeal>\r\n" +
                "<tradeacco>" + tradeAccount.tradeAccount + "</tradeacco>\r\n" +
                "<cardNo>" + tradeAccount.bankNo + "</cardNo>\r\n" +
                "<payBankCode>" + tradeAccount.bankCode + "</payBankCode>\r\n" +
                "<phone>" + userInfo.mobile + "</phone>\r\n" +
                "<apptrdpwd>" + userInfo.extraInfo + "</apptrdpwd>\r\n" +
                "<fundCode>" + itemMap.get("fundCode") + "</fundCode>\r\n" +
                "<amount>" + itemMap.get("amount") + "</amount>\r\n" +
                "<chargeCycle>" + itemMap.get("chargeCycle") + "</chargeCycle>\r\n" +
                "<kkrq>" + itemMap.get("kkrq") + "</kkrq>\r\n" +
                "<buyPlanNo>" + itemMap.get("buyPlanNo") + "</buyPlanNo>\r\n" +
                "<trantoken>" + HXSwitchComm.tradeToken + "</trantoken>\r\n" +
                "<clientIp></clientIp>\r\n" +
                "<sign></sign>\r\n" +
                "<remark></remark>\r\n" +
                "</extinfo>";

        return strXml;
    }

    /**
     * The map is ignored and may be null; there is no guard, so any argument gets the same func_id
     * 310220 request.
     */
    public static String buildStatusQueryXml(HashMap itemMap) {

        String strXml ="<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n<func_id>310220</func_id>\r\n</extinfo>" ;
        return strXml;
    }

    /**
     * Like buildStatusQueryXml, it ignores the map and returns a fixed func_id 310221 request.
     */
    public static String buildAssetQueryXml(HashMap itemMap) {

        String strXml ="<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n<func_id>310221</func_id>\r\n</extinfo>" ;
        return strXml;
    }

    /**
     * Ignores the map and returns a fixed func_id 310222 request.
     */
    public static String buildHoldingQueryXml(HashMap itemMap) {

        String strXml ="<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n<func_id>310222</func_id>\r\n</extinfo>" ;
        return strXml;
    }

    /**
     * transName 2220 purchase request. The account is looked up with type "a", where the
     * fixed-investment builders use "b". ifWxzz and riskControlFlag are fixed at 0 and isForceDeal
     * at 1.
     */
    public static String buildFundPurchaseXml(HashMap itemMap) {

        FundAccount tradeAccount = null;
        String strXml = "";

        if (itemMap == null || itemMap.size() < 1) {
            return strXml;
        }

        tradeAccount=userInfo.fundAccount;

        String companyName = (String) itemMap.get("companyName");
        String bankNo = (String) itemMap.get("bankNo");

        tradeAccount = userInfo.findFundAccount(companyName, "a", bankNo);

        if (tradeAccount == null) {
            String infoTip = "" + "**" + companyName;
            String tipTitle = "您未在该基金所属公司开户，请先开户！基金公司：";
            Log.e(tipTitle, infoTip);
            return "";
        }

        // Field order differs from the fixed-investment builders: fundCode and amount come right
        // after sub_func, ahead of the account fields.
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n" +
                "<func_id>401000</func_id>\r\n" +
                "<transName>2220</transName>\r\n" +
                "<interfacetype>" + itemMap.get("interfacetype") + "</interfacetype>\r\n" +
                "<sub_func>RequestApply</sub_func>\r\n" +
                "<fundCode>" + itemMap.get("fundCode") + "</fundCode>\r\n" +
                "<amount>" + itemMap.get("amount") + "</amount>\r\n" +
                "<tradeacco>" + tradeAccount.tradeAccount + "</tradeacco>\r\n" +
                "<cardNo>" + tradeAccount.bankNo + "</cardNo>\r\n" +
                "<payBankCode>" + tradeAccount.bankCode + "</payBankCode>\r\n" +
                "<payBankName>" + tradeAccount.bankName + "</payBankName>\r\n" +
                "<phone>" + userInfo.mobile + "</phone>\r\n" +
                "<apptrdpwd>" + userInfo.extraInfo + "</apptrdpwd>\r\n" +
                "<ifWxzz>0</ifWxzz>\r\n" +
                "<isForceDeal>1</isForceDeal>\r\n" +
                "<riskControlFlag>0</riskControlFlag>\r\n" +
                "<trantoken>" + HXSwitchComm.tradeToken + "</trantoken>\r\n" +
                "<clientIp></clientIp>\r\n" +
                "<sign></sign>\r\n" +
                "<remark></remark>\r\n" +
                "</extinfo>";

        return strXml;
    }

    /**
     * transName 2241 request. The account type for the lookup is the map's acctright entry rather
     * than a fixed letter, so a missing acctright passes null to findFundAccount. The bank
     * province and city codes come from the found account, and isQuickRedeem is fixed at 1.
     */
    public static String buildFundApplicationXml(HashMap itemMap) {

        FundAccount tradeAccount = null;
        String strXml = "";

        if (itemMap == null || itemMap.size() < 1) {
            return strXml;
        }

        tradeAccount=userInfo.fundAccount;

        String bankNo = (String) itemMap.get("bankNo");
        String companyName = (String) itemMap.get("companyName");
        String acctright = (String) itemMap.get("acctright");

        tradeAccount = userInfo.findFundAccount(companyName, acctright, bankNo);

        if (tradeAccount == null) {
            String infoTip = "" + "**" + companyName;
            String tipTitle = "您未在该基金所属公司开户，请先开户！基金公司：";
            Log.e(tipTitle, infoTip);
            return "";
        }

        strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n" +
                        "<func_id>401000</func_id>\r\n" +
                        "<transName>2241</transName>\r\n" +
                        "<interfacetype>" + itemMap.get("interfacetype") + "</interfacetype>\r\n" +
                        "<sub_func>RequestApply</sub_func>\r\n" +
                        "<fundCode>" + itemMap.get("fundCode") + "</fundCode>\r\n" +

                        "<applicationVol>" + itemMap.get("applicationVol") + "</applicationVol>\r\n" +
                        "<bankProvinceCode>" + tradeAccount.bankProvinceCode + "</bankProvinceCode>\r\n" +
                        "<bankCityCode>" + tradeAccount.bankCityCode + "</bankCityCode>\r\n" +
                        "<tradeacco>" + tradeAccount.tradeAccount + "</tradeacco>\r\n" +
                        "<cardNo>" + tradeAccount.bankNo + "</cardNo>\r\n" +
                        "<payBankCode>" + tradeAccount.bankCode + "</payBankCode>\r\n" +
                        "<payBankName>" + tradeAccount.bankName + "</payBankName>\r\n" +

                        "<phone>" + userInfo.mobile + "</phone>\r\n" +
                        "<apptrdpwd>" + userInfo.extraInfo + "</apptrdpwd>\r\n" +

                        "<isForceDeal>1</isForceDeal>\r\n" +
                        "<isQuickRedeem>1</isQuickRedeem>\r\n" +
                        "<trantoken>" + HXSwitchComm.tradeToken + "</trantoken>\r\n" +
                        "<clientIp></clientIp>\r\n" +
                        "<sign></sign>\r\n" +
                        "<remark></remark>\r\n" +
                        "</extinfo>";

        return strXml;
    }



    /**
     * transName 2236 request built only from the map plus userInfo.mobile and extraInfo. No
     * account lookup is made, so tradeacco, cardNo and the bank codes must already be in the map.
     * interfacetype is fixed at 1, and the woAcco element takes the map's hxtradeacco value, not a
     * woAcco key.
     */
    public static String buildTransferXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        // Unlike the lookup-based trade builders, this one sends no clientIp, sign or remark
        // elements.
        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n" +
                        "<func_id>401000</func_id>\r\n" +
                        "<transName>2236</transName>\r\n" +
                        "<interfacetype>1</interfacetype>\r\n" +
                        "<sub_func>RequestApply</sub_func>\r\n" +

                        "<fundCode>" + itemMap.get("fundCode") + "</fundCode>\r\n" +
                        "<difundcode>" + itemMap.get("difundcode") + "</difundcode>\r\n" +
                        "<applicationVol>" + itemMap.get("applicationVol") + "</applicationVol>\r\n" +

                        "<bankProvinceCode>" + itemMap.get("bankProvinceCode") + "</bankProvinceCode>\r\n" +
                        "<bankCityCode>" + itemMap.get("bankCityCode") + "</bankCityCode>\r\n" +
                        "<tradeacco>" + itemMap.get("tradeacco") + "</tradeacco>\r\n" +
                        "<cardNo>" + itemMap.get("cardNo") + "</cardNo>\r\n" +
                        "<payBankCode>" + itemMap.get("payBankCode") + "</payBankCode>\r\n" +

                        "<phone>" + userInfo.mobile + "</phone>\r\n" +
                        "<apptrdpwd>" + userInfo.extraInfo + "</apptrdpwd>\r\n" +

                        "<woAcco>" + itemMap.get("hxtradeacco") + "</woAcco>\r\n" +

                        "<isallvolTrans>1</isallvolTrans>\r\n" + // 是否全部份额转换
                        "<isallaccoTrans>1</isallaccoTrans>\r\n" +
                        "<isForceDeal>1</isForceDeal>\r\n" +
                        "<isQuickRedeem>1</isQuickRedeem>\r\n" +

                        "<trantoken>" + HXSwitchComm.tradeToken + "</trantoken>\r\n" +
                        "</extinfo>";

        return strXml;
    }

    /**
     * func_id 402001 request whose only variable field is userInfo.fundAccount.tradeAccount. The
     * map must be non-empty but its contents are not read, and transName is fixed at 2220.
     */
    public static String buildCancelXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml ="<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n" +
                "<func_id>402001</func_id>\r\n" +
                "<transName>2220</transName>\r\n" +

                "<tradeacco>" + userInfo.fundAccount.tradeAccount + "</tradeacco>\r\n" +
                "<sign></sign>\r\n" +
                "<remark></remark>\r\n" +
                "</extinfo>" ;

        return strXml;
    }


    /**
     * Reads the key woAcco with a capital A, whereas most of the builders below read woacco; a map
     * keyed woacco sends null here.
     */
    public static String buildWoAccoQueryXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n" +
                        "<extinfo>\r\n" +
                        "<func_id>310241</func_id>\r\n" +
                        "<woAcco>" + itemMap.get("woAcco") + "</woAcco>\r\n" +
                        "</extinfo>";

        return strXml;
    }

    /**
     * func_id 310201 request with idno and phone from the map; a missing key is sent as the text
     * null.
     */
    public static String buildIdPhoneXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                        "<func_id>310201</func_id>\r\n" +
                        "<idno>"+itemMap.get("idno")+"</idno>\r\n"+
                        "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                        "</extinfo>" ;

        return strXml;
    }

    /**
     * func_id 310202 request that copies seventeen map entries into elements named after their
     * keys, from woacco through acctright. Nothing is taken from userInfo, so the caller must
     * supply every value, including both passwords.
     */
    public static String buildAccountDetailXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n" +
                        "<func_id>310202</func_id>\r\n" +
                        "<woacco>" + itemMap.get("woacco") + "</woacco>\r\n" +
                        "<name>" + itemMap.get("name") + "</name>\r\n" +
                        "<idno>" + itemMap.get("idno") + "</idno>\r\n" +
                        "<phone>" + itemMap.get("phone") + "</phone>\r\n" +
                        "<loginpwd>" + itemMap.get("loginpwd") + "</loginpwd>\r\n" +
                        "<apptrdpwd>" + itemMap.get("apptrdpwd") + "</apptrdpwd>\r\n" +
                        "<taname>" + itemMap.get("taname") + "</taname>\r\n" +
                        "<taacco>" + itemMap.get("taacco") + "</taacco>\r\n" +
                        "<tradeacco>" + itemMap.get("tradeacco") + "</tradeacco>\r\n" +
                        "<bankname>" + itemMap.get("bankname") + "</bankname>\r\n" +
                        "<bankcardid>" + itemMap.get("bankcardid") + "</bankcardid>\r\n" +
                        "<bankprovincecode>" + itemMap.get("bankprovincecode") + "</bankprovincecode>\r\n" +
                        "<bankcitycode>" + itemMap.get("bankcitycode") + "</bankcitycode>\r\n" +
                        "<payBankCode>" + itemMap.get("payBankCode") + "</payBankCode>\r\n" +

                        "<status>" + itemMap.get("status") + "</status>\r\n" +
                        "<hxtradeacco>" + itemMap.get("hxtradeacco") + "</hxtradeacco>\r\n" +
                        "<acctright>" + itemMap.get("acctright") + "</acctright>\r\n" +
                        "</extinfo>";

        return strXml;
    }


    /**
     * func_id 310223 request with the account and bank card fields of buildAccountDetailXml,
     * leaving out name, idno, phone, both passwords and status.
     */
    public static String buildBankCardXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                        "<func_id>310223</func_id>\r\n"+
                        "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                        "<taname>"+itemMap.get("taname")+"</taname>\r\n"+
                        "<taacco>"+itemMap.get("taacco")+"</taacco>\r\n"+
                        "<tradeacco>"+itemMap.get("tradeacco")+"</tradeacco>\r\n"+
                        "<bankname>"+itemMap.get("bankname")+"</bankname>\r\n"+
                        "<bankcardid>"+itemMap.get("bankcardid")+"</bankcardid>\r\n"+
                        "<bankprovincecode>"+itemMap.get("bankprovincecode")+"</bankprovincecode>\r\n"+
                        "<bankcitycode>"+itemMap.get("bankcitycode")+"</bankcitycode>\r\n"+
                        "<payBankCode>"+itemMap.get("payBankCode")+"</payBankCode>\r\n"+
                        "<hxtradeacco>"+itemMap.get("hxtradeacco")+"</hxtradeacco>\r\n"+
                        "<acctright>"+itemMap.get("acctright")+"</acctright>\r\n"+
                        "</extinfo>" ;
        return strXml;
    }

    /**
     * transName 2022 request that puts the application number and verCode ahead of the account and
     * bank card fields; every value comes from the map.
     */
    public static String buildApplicationXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                        "<func_id>401000</func_id>\r\n"+
                        "<transName>2022</transName>\r\n"+
                        "<interfacetype>"+itemMap.get("interfacetype")+"</interfacetype>\r\n"+
                        "<sub_func>RequestApply</sub_func>\r\n"+
                        "<applicationNo>"+itemMap.get("applicationNo")+"</applicationNo>\r\n"+
                        "<verCode>"+itemMap.get("verCode")+"</verCode>\r\n"+
                        "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                        "<taname>"+itemMap.get("taname")+"</taname>\r\n"+
                        "<taacco>"+itemMap.get("taacco")+"</taacco>\r\n"+
                        "<tradeacco>"+itemMap.get("tradeacco")+"</tradeacco>\r\n"+
                        "<bankname>"+itemMap.get("bankname")+"</bankname>\r\n"+
                        "<bankcardid>"+itemMap.get("bankcardid")+"</bankcardid>\r\n"+
                        "<bankprovincecode>"+itemMap.get("bankprovincecode")+"</bankprovincecode>\r\n"+
                        "<bankcitycode>"+itemMap.get("bankcitycode")+"</bankcitycode>\r\n"+
                        "<payBankCode>"+itemMap.get("payBankCode")+"</payBankCode>\r\n"+
                        "<hxtradeacco>"+itemMap.get("hxtradeacco")+"</hxtradeacco>\r\n"+
                        "<acctright>"+itemMap.get("acctright")+"</acctright>\r\n"+
                        "</extinfo>";
        return strXml;
    }

    /**
     * transName 2101 request. Its keys are camel case (woAcco, bankProvinceCode, certificateNo,
     * cardNo), so a map built for buildApplicationXml with lowercase keys would send null for
     * them.
     */
    public static String buildTradeAccountOpenXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                        "<func_id>401000</func_id>\r\n"+
                        "<transName>2101</transName>\r\n"+
                        "<interfacetype>"+itemMap.get("interfacetype")+"</interfacetype>\r\n"+
                        "<sub_func>RequestApply</sub_func>\r\n"+
                        "<woAcco>"+itemMap.get("woAcco")+"</woAcco>\r\n"+
                        "<hxtradeacco>"+itemMap.get("hxtradeacco")+"</hxtradeacco>\r\n"+
                        "<investorName>"+itemMap.get("investorName")+"</investorName>\r\n"+
                        "<certType>"+itemMap.get("certType")+"</certType>\r\n"+
                        "<certificateNo>"+itemMap.get("certificateNo")+"</certificateNo>\r\n"+
                        "<cardNo>"+itemMap.get("cardNo")+"</cardNo>\r\n"+
                        "<bankProvinceCode>"+itemMap.get("bankProvinceCode")+"</bankProvinceCode>\r\n"+
                        "<bankCityCode>"+itemMap.get("bankCityCode")+"</bankCityCode>\r\n"+
                        "<payBankCode>"+itemMap.get("payBankCode")+"</payBankCode>\r\n"+
                        "<telNo>"+itemMap.get("telNo")+"</telNo>\r\n"+
                        "<sign></sign>\r\n"+
                        "<remark></remark>\r\n"+
                        "</extinfo>";
        return strXml;
    }

    /**
     * transName 2011 request. The header ends after verCode with no line break, and the optional
     * block and the closing part each begin with \r\n, so the lines stay separated on both paths.
     * Example: with woacco and hxtradeacco both present the account fields follow verCode; with
     * either one missing the document goes straight from verCode to sign, remark and the closing
     * tag.
     */
    public static String buildAccountApplyXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                        "<func_id>401000</func_id>\r\n"+
                        "<transName>2011</transName>\r\n"+
                        "<interfacetype>"+itemMap.get("interfacetype")+"</interfacetype>\r\n"+
                        "<sub_func>RequestApply</sub_func>\r\n"+
                        "<applicationNo>"+itemMap.get("applicationNo")+"</applicationNo>\r\n"+
                        "<verCode>"+itemMap.get("verCode")+"</verCode>";

        // Both values are cast to String, so a non-String value under either key throws
        // ClassCastException; an empty string still counts as present.
        String woacco=(String) itemMap.get("woacco");
        String hxTradeAcco=(String) itemMap.get("hxtradeacco");
        // 两个账号都存在时才附带账户信息
        if(woacco!=null&&hxTradeAcco!=null){
            strXml+="\r\n<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                    "<name>"+itemMap.get("name")+"</name>\r\n"+
                    "<idno>"+itemMap.get("idno")+"</idno>\r\n"+
                    "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                    "<loginpwd>"+itemMap.get("loginpwd")+"</loginpwd>\r\n"+
                    "<apptrdpwd>"+itemMap.get("apptrdpwd")+"</apptrdpwd>\r\n"+
                    "<taname>"+itemMap.get("taname")+"</taname>\r\n"+
                    "<bankname>"+itemMap.get("bankname")+"</bankname>\r\n"+
                    "<bankcardid>"+itemMap.get("bankcardid")+"</bankcardid>\r\n"+
                    "<bankprovincecode>"+itemMap.get("bankprovincecode")+"</bankprovincecode>\r\n"+
                    "<bankcitycode>"+itemMap.get("bankcitycode")+"</bankcitycode>\r\n"+
                    "<payBankCode>"+itemMap.get("payBankCode")+"</payBankCode>\r\n"+
                    "<hxtradeacco>"+itemMap.get("hxtradeacco")+"</hxtradeacco>\r\n"+
                    "<acctright>"+itemMap.get("acctright")+"</acctright>";
        }

        strXml+="\r\n<sign></sign>\r\n"+
                "<remark></remark>\r\n"+
                "</extinfo>";
        return strXml;
    }

    /**
     * Same as buildAccountApplyXml but with transName 20112, and its optional block also sends
     * taacco after taname.
     */
    public static String buildAccountApplyWithTaXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                        "<func_id>401000</func_id>\r\n"+
                        "<transName>20112</transName>\r\n"+
                        "<interfacetype>"+itemMap.get("interfacetype")+"</interfacetype>\r\n"+
                        "<sub_func>RequestApply</sub_func>\r\n"+
                        "<applicationNo>"+itemMap.get("applicationNo")+"</applicationNo>\r\n"+
                        "<verCode>"+itemMap.get("verCode")+"</verCode>";

        String woacco=(String) itemMap.get("woacco");
        String hxTradeAcco=(String) itemMap.get("hxtradeacco");
        // 两个账号都存在时才附带账户信息
        if(woacco!=null&&hxTradeAcco!=null){
            strXml+="\r\n<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                    "<name>"+itemMap.get("name")+"</name>\r\n"+
                    "<idno>"+itemMap.get("idno")+"</idno>\r\n"+
                    "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                    "<loginpwd>"+itemMap.get("loginpwd")+"</loginpwd>\r\n"+
                    "<apptrdpwd>"+itemMap.get("apptrdpwd")+"</apptrdpwd>\r\n"+
                    "<taname>"+itemMap.get("taname")+"</taname>\r\n"+
                    "<taacco>"+itemMap.get("taacco")+"</taacco>\r\n"+
                    "<bankname>"+itemMap.get("bankname")+"</bankname>\r\n"+
                    "<bankcardid>"+itemMap.get("bankcardid")+"</bankcardid>\r\n"+
                    "<bankprovincecode>"+itemMap.get("bankprovincecode")+"</bankprovincecode>\r\n"+
                    "<bankcitycode>"+itemMap.get("bankcitycode")+"</bankcitycode>\r\n"+
                    "<payBankCode>"+itemMap.get("payBankCode")+"</payBankCode>\r\n"+
                    "<hxtradeacco>"+itemMap.get("hxtradeacco")+"</hxtradeacco>\r\n"+
                    "<acctright>"+itemMap.get("acctright")+"</acctright>";
        }

        strXml+="\r\n<sign></sign>\r\n"+
                "<remark></remark>\r\n"+
                "</extinfo>";
        return strXml;
    }


    /**
     * transName 2051 request. The old card and its bank code go in oldBankCard and oldPayBankCode,
     * and the new card goes in bankcardid and payBankCode.
     */
    public static String buildChangeBankCardXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                        "<func_id>401000</func_id>\r\n"+
                        "<transName>2051</transName>\r\n"+
                        "<interfacetype>"+itemMap.get("interfacetype")+"</interfacetype>\r\n"+
                        "<sub_func>RequestApply</sub_func>\r\n"+
                        "<applicationNo>"+itemMap.get("applicationNo")+"</applicationNo>\r\n"+
                        "<verCode>"+itemMap.get("verCode")+"</verCode>\r\n"+
                        "<tradeacco>"+itemMap.get("tradeacco")+"</tradeacco>\r\n"+
                        "<oldBankCard>"+itemMap.get("oldBankCard")+"</oldBankCard>\r\n"+
                        "<oldPayBankCode>"+itemMap.get("oldPayBankCode")+"</oldPayBankCode>\r\n"+
                        "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                        "<hxtradeacco>"+itemMap.get("hxtradeacco")+"</hxtradeacco>\r\n"+
                        "<bankname>"+itemMap.get("bankname")+"</bankname>\r\n"+
                        "<bankcardid>"+itemMap.get("bankcardid")+"</bankcardid>\r\n"+
                        "<bankprovincecode>"+itemMap.get("bankprovincecode")+"</bankprovincecode>\r\n"+
                        "<bankcitycode>"+itemMap.get("bankcitycode")+"</bankcitycode>\r\n"+
                        "<payBankCode>"+itemMap.get("payBankCode")+"</payBankCode>\r\n"+
                        "</extinfo>";
        return strXml;
    }

    /**
     * Same transName 2051 and the same leading fields in the same order as buildChangeBankCardXml,
     * with taname, taacco and acctright added at the end.
     */
    public static String buildChangeBankCardFullXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                        "<func_id>401000</func_id>\r\n"+
                        "<transName>2051</transName>\r\n"+
                        "<interfacetype>"+itemMap.get("interfacetype")+"</interfacetype>\r\n"+
                        "<sub_func>RequestApply</sub_func>\r\n"+
                        "<applicationNo>"+itemMap.get("applicationNo")+"</applicationNo>\r\n"+
                        "<verCode>"+itemMap.get("verCode")+"</verCode>\r\n"+
                        "<tradeacco>"+itemMap.get("tradeacco")+"</tradeacco>\r\n"+
                        "<oldBankCard>"+itemMap.get("oldBankCard")+"</oldBankCard>\r\n"+
                        "<oldPayBankCode>"+itemMap.get("oldPayBankCode")+"</oldPayBankCode>\r\n"+
                        "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                        "<hxtradeacco>"+itemMap.get("hxtradeacco")+"</hxtradeacco>\r\n"+
                        "<bankname>"+itemMap.get("bankname")+"</bankname>\r\n"+
                        "<bankcardid>"+itemMap.get("bankcardid")+"</bankcardid>\r\n"+
                        "<bankprovincecode>"+itemMap.get("bankprovincecode")+"</bankprovincecode>\r\n"+
                        "<bankcitycode>"+itemMap.get("bankcitycode")+"</bankcitycode>\r\n"+
                        "<payBankCode>"+itemMap.get("payBankCode")+"</payBankCode>\r\n"+
                        "<taname>"+itemMap.get("taname")+"</taname>\r\n"+
                        "<taacco>"+itemMap.get("taacco")+"</taacco>\r\n"+
                        "<acctright>"+itemMap.get("acctright")+"</acctright>\r\n"+
                        "</extinfo>";
        return strXml;
    }



    /**
     * transName 2071 request that carries only interfacetype, applicationNo and verCode from the
     * map.
     */
    public static String buildCancelApplicationXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                        "<func_id>401000</func_id>\r\n"+
                        "<transName>2071</transName>\r\n"+
                        "<interfacetype>"+itemMap.get("interfacetype")+"</interfacetype>\r\n"+
                        "<sub_func>RequestApply</sub_func>\r\n"+
                        "<applicationNo>"+itemMap.get("applicationNo")+"</applicationNo>\r\n"+
                        "<verCode>"+itemMap.get("verCode")+"</verCode>\r\n"+

                        "</extinfo>";
        return strXml;
    }



    /**
     * transName 2031 request with tradeacco, cardNo and payBankCode; buildBankCard2061Xml has the
     * same fields under transName 2061.
     */
    public static String buildBankCardBindXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml ="<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>401000</func_id>\r\n"+
                "<transName>2031</transName>\r\n"+
                "<interfacetype>"+itemMap.get("interfacetype")+"</interfacetype>\r\n"+
                "<sub_func>RequestApply</sub_func>\r\n"+
                "<tradeacco>"+itemMap.get("tradeacco")+"</tradeacco>\r\n"+
                "<cardNo>"+itemMap.get("cardNo")+"</cardNo>\r\n"+
                "<payBankCode>"+itemMap.get("payBankCode")+"</payBankCode>\r\n"+
                "</extinfo>" ;
        return strXml;
    }


    /**
     * func_id 310226 request with the phone number as its only field.
     */
    public static String buildSmsCodeXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"+
                        "<extinfo>\r\n"+
                        "<func_id>310226</func_id>\r\n"+
                        "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                        "</extinfo>" ;
        return strXml;
    }


    /**
     * Like buildEmptyTradeXml, it needs a non-empty map but writes none of it, and transName is
     * sent empty under func_id 401000.
     */
    public static String buildEmptyTransXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"+
                        "<extinfo>\r\n"+
                        "<func_id>401000</func_id>\r\n"+
                        "<transName></transName>\r\n"+
                        "</extinfo>" ;

        return strXml;
    }

    /**
     * settype 1 selects this phone variant of func_id 310203; buildDeviceInfoXml sends settype 2
     * under the same func_id.
     */
    public static String buildSetPhoneXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310203</func_id>\r\n"+
                "<settype>1</settype>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 310205 request with phone and loginpwd from the map; the password is inserted
     * exactly as given.
     */
    public static String buildLoginXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310205</func_id>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "<loginpwd>"+itemMap.get("loginpwd")+"</loginpwd>\r\n"+
                "</extinfo>" ;
        return strXml;

    }

    /**
     * func_id 310224 request that sends the current loginpwd with newloginpwd, plus name, idno and
     * phone.
     */
    public static String buildChangeLoginPwdXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310224</func_id>\r\n"+
                "<loginpwd>"+itemMap.get("loginpwd")+"</loginpwd>\r\n"+
                "<newloginpwd>"+itemMap.get("newloginpwd")+"</newloginpwd>\r\n"+
                "<name>"+itemMap.get("name")+"</name>\r\n"+
                "<idno>"+itemMap.get("idno")+"</idno>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 310225, the trade-password counterpart of buildChangeLoginPwdXml, where apptrdpwd
     * and newtrdpwd replace the login password keys.
     */
    public static String buildChangeTradePwdXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310225</func_id>\r\n"+
                "<apptrdpwd>"+itemMap.get("apptrdpwd")+"</apptrdpwd>\r\n"+
                "<newtrdpwd>"+itemMap.get("newtrdpwd")+"</newtrdpwd>\r\n"+
                "<name>"+itemMap.get("name")+"</name>\r\n"+
                "<idno>"+itemMap.get("idno")+"</idno>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 310207 request that uses a checkcode from the map in place of the old password,
     * along with newloginpwd, name, idno and phone.
     */
    public static String buildResetLoginPwdXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310207</func_id>\r\n"+
                "<checkcode>"+itemMap.get("checkcode")+"</checkcode>\r\n"+
                "<newloginpwd>"+itemMap.get("newloginpwd")+"</newloginpwd>\r\n"+
                "<name>"+itemMap.get("name")+"</name>\r\n"+
                "<idno>"+itemMap.get("idno")+"</idno>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 310208 request with the same shape as buildResetLoginPwdXml but sending newtrdpwd.
     */
    public static String buildResetTradePwdXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310208</func_id>\r\n"+
                "<checkcode>"+itemMap.get("checkcode")+"</checkcode>\r\n"+
                "<newtrdpwd>"+itemMap.get("newtrdpwd")+"</newtrdpwd>\r\n"+
                "<name>"+itemMap.get("name")+"</name>\r\n"+
                "<idno>"+itemMap.get("idno")+"</idno>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "</extinfo>" ;
        return strXml;

    }

    /**
     * func_id 310216 request with woacco and hxtradeacco.
     */
    public static String buildWoAcco310216Xml(HashMap itemMap) {

        String hxTradeAcco="";

        if ( itemMap == null || itemMap.size()<1)
            return "";


        // A missing hxtradeacco becomes an empty string, so its element is sent empty, while a
        // missing woacco is written as null. Example: {woacco=W1} gives <woacco>W1</woacco> and
        // <hxtradeacco></hxtradeacco>.
        hxTradeAcco=(String) itemMap.get("hxtradeacco");
        if(hxTradeAcco==null){
            hxTradeAcco="";
        }

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310216</func_id>\r\n"+
                "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                "<hxtradeacco>"+hxTradeAcco+"</hxtradeacco>\r\n"+
                "</extinfo>" ;
        return strXml;

    }

    /**
     * func_id 310214 request that reads the lowercase key fundcode, unlike the fundCode key of the
     * trade builders.
     */
    public static String buildFundCode310214Xml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310214</func_id>\r\n"+
                "<fundcode>"+itemMap.get("fundcode")+"</fundcode>\r\n"+
                "</extinfo>" ;
        return strXml;

    }

    /**
     * func_id 310217 request with the same null-to-empty handling of hxtradeacco as
     * buildWoAcco310216Xml, and fundcode added.
     */
    public static String buildWoAccoFund310217Xml(HashMap itemMap) {

        String hxTradeAcco="";

        if ( itemMap == null || itemMap.size()<1)
            return "";


        hxTradeAcco=(String) itemMap.get("hxtradeacco");
        if(hxTradeAcco==null){
            hxTradeAcco="";
        }

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310217</func_id>\r\n"+
                "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                "<fundcode>"+itemMap.get("fundcode")+"</fundcode>\r\n"+
                "<hxtradeacco>"+hxTradeAcco+"</hxtradeacco>\r\n"+
                "</extinfo>" ;
        return strXml;

    }

    /**
     * Same as buildWoAccoFund310217Xml except for func_id 310218.
     */
    public static String buildWoAccoFund310218Xml(HashMap itemMap) {

        String hxTradeAcco="";

        if ( itemMap == null || itemMap.size()<1)
            return "";


        hxTradeAcco=(String) itemMap.get("hxtradeacco");
        if(hxTradeAcco==null){
            hxTradeAcco="";
        }

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310218</func_id>\r\n"+
                "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                "<fundcode>"+itemMap.get("fundcode")+"</fundcode>\r\n"+
                "<hxtradeacco>"+hxTradeAcco+"</hxtradeacco>\r\n"+
                "</extinfo>" ;
        return strXml;

    }

    /**
     * Same as buildWoAccoFund310217Xml except for func_id 310219.
     */
    public static String buildWoAccoFund310219Xml(HashMap itemMap) {

        String hxTradeAcco="";

        if ( itemMap == null || itemMap.size()<1)
            return "";


        hxTradeAcco=(String) itemMap.get("hxtradeacco");
        if(hxTradeAcco==null){
            hxTradeAcco="";
        }

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310219</func_id>\r\n"+
                "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                "<fundcode>"+itemMap.get("fundcode")+"</fundcode>\r\n"+
                "<hxtradeacco>"+hxTradeAcco+"</hxtradeacco>\r\n"+
                "</extinfo>" ;
        return strXml;

    }

    /**
     * func_id 31191627 request with the same fields as the 310217 to 310219 builders, but fundcode
     * comes after hxtradeacco.
     */
    public static String buildWoAccoFund31191627Xml(HashMap itemMap) {

        String hxTradeAcco="";

        if ( itemMap == null || itemMap.size()<1)
            return "";

        hxTradeAcco=(String) itemMap.get("hxtradeacco");
        if(hxTradeAcco==null){
            hxTradeAcco="";
        }

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>31191627</func_id>\r\n"+
                "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                "<hxtradeacco>"+hxTradeAcco+"</hxtradeacco>\r\n"+
                "<fundcode>"+itemMap.get("fundcode")+"</fundcode>\r\n"+
                "</extinfo>" ;
        return strXml;

    }

    /**
     * func_id 310215 request with woacco only; there is no null handling, so a missing woacco is
     * sent as null.
     */
    public static String buildWoAcco310215Xml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310215</func_id>\r\n"+
                "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                "</extinfo>" ;
        return strXml;

    }


    /**
     * func_id 99040203 request that repeats its function number in p_gnbh and fixes p_gybh at 6;
     * only pro_id comes from the map.
     */
    public static String buildProductDetailXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";

        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"+
                "<extinfo>\r\n"+
                "<func_id>99040203</func_id>\r\n"+
                "<p_gybh>6</p_gybh>\r\n"+
                "<p_gnbh>99040203</p_gnbh>\r\n"+
                "<pro_id>"+itemMap.get("pro_id")+"</pro_id>\r\n"+
                "</extinfo>" ;
        return strXml;

    }
    /**
     * The map is ignored and may be null. Every call returns the same list request with pro_type
     * 6, salechannel 2, PageOffset 0 and empty isPerPage, PageCount and config_plan.
     */
    public static String buildProductListXml(HashMap itemMap) {

        String strXml = "";



        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"+
                "<extinfo>\r\n"+
                "<func_id>99040202</func_id>\r\n"+
                "<p_gybh>6</p_gybh>\r\n"+
                "<p_gnbh>99040202</p_gnbh>\r\n"+
                "<pro_type>6</pro_type>\r\n"+
                "<isPerPage></isPerPage>\r\n"+
                "<PageOffset>0</PageOffset>\r\n"+
                "<PageCount></PageCount>\r\n"+
                "<config_plan></config_plan>\r\n"+
                "<salechannel>2</salechannel>\r\n"+
                "</extinfo>" ;
        return strXml;

    }



    /**
     * func_id 310213 request with woacco and hxtradeacco; a missing hxtradeacco is sent empty, as
     * in buildWoAcco310216Xml.
     */
    public static String buildWoAcco310213Xml(HashMap itemMap) {

        String hxTradeAcco="";

        if ( itemMap == null || itemMap.size()<1)
            return "";

        hxTradeAcco=(String) itemMap.get("hxtradeacco");
        if(hxTradeAcco==null){
            hxTradeAcco="";
        }

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310213</func_id>\r\n"+
                "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                "<hxtradeacco>"+hxTradeAcco+"</hxtradeacco>\r\n"+
                "</extinfo>" ;
        return strXml;

    }

    /**
     * Same as buildWoAcco310213Xml except for func_id 310227.
     */
    public static String buildWoAcco310227Xml(HashMap itemMap) {

        String hxTradeAcco="";

        if ( itemMap == null || itemMap.size()<1)
            return "";

        hxTradeAcco=(String) itemMap.get("hxtradeacco");
        if(hxTradeAcco==null){
            hxTradeAcco="";
        }

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310227</func_id>\r\n"+
                "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                "<hxtradeacco>"+hxTradeAcco+"</hxtradeacco>\r\n"+
                "</extinfo>" ;
        return strXml;

    }

    /**
     * func_id 310203 request with settype 2. It sends woacco plus imei, androidid, fbl, phonetype,
     * planner, pname, platform and hierarchy, each read under the same key name.
     */
    public static String buildDeviceInfoXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310203</func_id>\r\n"+
                "<settype>2</settype>\r\n"+
                "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                "<imei>"+itemMap.get("imei")+"</imei>\r\n"+
                "<androidid>"+itemMap.get("androidid")+"</androidid>\r\n"+
                "<fbl>"+itemMap.get("fbl")+"</fbl>\r\n"+
                "<phonetype>"+itemMap.get("phonetype")+"</phonetype>\r\n"+
                "<planner>"+itemMap.get("planner")+"</planner>\r\n"+
                "<pname>"+itemMap.get("pname")+"</pname>\r\n"+
                "<platform>"+itemMap.get("platform")+"</platform>\r\n"+
                "<hierarchy>"+itemMap.get("hierarchy")+"</hierarchy>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 310229 request with the map's tradeacco.
     */
    public static String buildTradeAcco310229Xml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310229</func_id>\r\n"+
                "<tradeacco>"+itemMap.get("tradeacco")+"</tradeacco>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 310232 login request that sends woacco along with phone and loginpwd, which
     * buildLoginXml does not.
     */
    public static String buildWoAccoLoginXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310232</func_id>\r\n"+
                "<woacco>"+itemMap.get("woacco")+"</woacco>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "<loginpwd>"+itemMap.get("loginpwd")+"</loginpwd>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 310233 request with the phone only.
     */
    public static String buildPhone310233Xml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310233</func_id>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    //phone verifycode
    public static String buildVerifyCodeXml(HashMap itemMap) {

        // func_id 310234 request that sends the phone together with the verifycode entered for it.
        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310234</func_id>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "<verifycode>"+itemMap.get("verifycode")+"</verifycode>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    //phone
    public static String buildPhone310235Xml(HashMap itemMap) {

        // func_id 310235 request, phone only, with the same shape as buildPhone310233Xml.
        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310235</func_id>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    //phone
    public static String buildPhone310236Xml(HashMap itemMap) {

        // func_id 310236 request, phone only.
        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310236</func_id>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * Same fields as buildBankCardBindXml; only transName, 2061 here, differs.
     */
    public static String buildBankCard2061Xml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>401000</func_id>\r\n"+
                "<transName>2061</transName>\r\n"+
                "<interfacetype>"+itemMap.get("interfacetype")+"</interfacetype>\r\n"+
                "<sub_func>RequestApply</sub_func>\r\n"+
                "<tradeacco>"+itemMap.get("tradeacco")+"</tradeacco>\r\n"+
                "<cardNo>"+itemMap.get("cardNo")+"</cardNo>\r\n"+
                "<payBankCode>"+itemMap.get("payBankCode")+"</payBankCode>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 310206 request with phone and apptrdpwd taken from the map, not from userInfo.
     */
    public static String buildTradePwdCheckXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310206</func_id>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "<apptrdpwd>"+itemMap.get("apptrdpwd")+"</apptrdpwd>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 300210 request that wraps one page-visit record in a row element. sysid is fixed at
     * 1 and os at Android, chlserial is always empty, and the other fields come from the map.
     */
    public static String buildPageVisitLogXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>300210</func_id>\r\n"+
                "<row>\r\n"+
                "<sysid>1</sysid>\r\n"+

                "<pagename>"+itemMap.get("pagename")+"</pagename>\r\n"+
                "<entertime>"+itemMap.get("entertime")+"</entertime>\r\n"+
                "<exittime>"+itemMap.get("exittime")+"</exittime>\r\n"+
                "<enterfrom>"+itemMap.get("enterfrom")+"</enterfrom>\r\n"+
                "<vernum>"+itemMap.get("vernum")+"</vernum>\r\n"+
                "<os>Android</os>\r\n"+
                "<imei>"+itemMap.get("imei")+"</imei>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "<channel>"+itemMap.get("channel")+"</channel>\r\n"+

                "<chlserial></chlserial>\r\n"+
                "</row>\r\n" +
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 300218 request that wraps one operation record in a row element, with the same fixed
     * sysid and os as buildPageVisitLogXml.
     */
    public static String buildOperationLogXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>300218</func_id>\r\n"+
                "<row>\r\n"+
                "<sysid>1</sysid>\r\n"+

                "<channel>"+itemMap.get("channel")+"</channel>\r\n"+
                "<phonemodel>"+itemMap.get("phonemodel")+"</phonemodel>\r\n"+
                "<appver>"+itemMap.get("appver")+"</appver>\r\n"+
                "<os>Android</os>\r\n"+

                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "<idno>"+itemMap.get("idno")+"</idno>\r\n"+
                "<ip>"+itemMap.get("ip")+"</ip>\r\n"+
                "<operatetime>"+itemMap.get("operatetime")+"</operatetime>\r\n"+
                "<operation>"+itemMap.get("operation")+"</operation>\r\n"+
                "<imei>"+itemMap.get("imei")+"</imei>\r\n"+

                "<planner>"+itemMap.get("planner")+"</planner>\r\n"+
                "<pname>"+itemMap.get("pname")+"</pname>\r\n"+
                "<platform>"+itemMap.get("platform")+"</platform>\r\n"+
                "<hierarchy>"+itemMap.get("hierarchy")+"</hierarchy>\r\n"+

                "</row>\r\n" +
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 310239 request with phone, idno and name from the map.
     */
    public static String buildIdentityCheckXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310239</func_id>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "<idno>"+itemMap.get("idno")+"</idno>\r\n"+
                "<name>"+itemMap.get("name")+"</name>\r\n"+
                "</extinfo>" ;
        return strXml;
    }

    /**
     * func_id 310240 request with phone and checkcode from the map.
     */
    public static String buildCheckCodeXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310240</func_id>\r\n"+
                "<phone>"+itemMap.get("phone")+"</phone>\r\n"+
                "<checkcode>"+itemMap.get("checkcode")+"</checkcode>\r\n"+
                "</extinfo>" ;
        return strXml;
    }



    /**
     * func_id 402000 request with interfaceid B026. The bank fields come from the map, but woacco
     * is read from userInfo.woAccount, so userInfo must be loaded first; timestamp is sent empty.
     */
    public static String buildBankAccoXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>402000</func_id>\r\n"+
                "<interfaceid>B026</interfaceid>\r\n"+
                "<timestamp></timestamp>\r\n"+
                "<bankacco>"+itemMap.get("bankacco")+"</bankacco>\r\n"+
                "<customerappellation>"+itemMap.get("customerappellation")+"</customerappellation>\r\n"+
                "<bankname>"+itemMap.get("bankname")+"</bankname>\r\n"+
                "<bankserial>"+itemMap.get("bankserial")+"</bankserial>\r\n"+
                "<identityno>"+itemMap.get("identityno")+"</identityno>\r\n"+
                "<mobile>"+itemMap.get("mobile")+"</mobile>\r\n"+
                "<woacco>"+userInfo.woAccount+"</woacco>\r\n"+
                "</extinfo>" ;

        return strXml;
    }

    /**
     * interfaceid I006 request. Phone, trade password and identity number come from userInfo,
     * while tradeacco, applysum and the cycle fields cycleunit, jyzq, jyrq, zzrq and scjyrq come
     * from the map. The trade token is read when the string is built.
     */
    public static String buildCycleInvestXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>402000</func_id>\r\n"+
                "<interfaceid>I006</interfaceid>\r\n"+
                "<phone>"+userInfo.mobile+"</phone>\r\n"+
                "<apptrdpwd>"+userInfo.extraInfo+"</apptrdpwd>\r\n"+
                "<identityno>" + userInfo.certificateNo + "</identityno>\r\n"+
                "<timestamp></timestamp>\r\n"+

                "<tradeacco>"+itemMap.get("tradeacco")+"</tradeacco>\r\n"+
                "<applysum>"+itemMap.get("applysum")+"</applysum>\r\n"+
                "<cycleunit>"+itemMap.get("cycleunit")+"</cycleunit>\r\n"+
                "<jyzq>"+itemMap.get("jyzq")+"</jyzq>\r\n"+
                "<jyrq>"+itemMap.get("jyrq")+"</jyrq>\r\n"+
                "<zzrq>"+itemMap.get("zzrq")+"</zzrq>\r\n"+
                "<scjyrq>"+itemMap.get("scjyrq")+"</scjyrq>\r\n"+

                "<trantoken>" + HXSwitchComm.tradeToken + "</trantoken>\r\n" +
                "</extinfo>" ;

        return strXml;
    }

    /**
     * interfaceid I007 request with the I006 fields except scjyrq, plus xyh and state from the
     * map.
     */
    public static String buildCycleInvestUpdateXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>402000</func_id>\r\n"+
                "<interfaceid>I007</interfaceid>\r\n"+
                "<phone>"+userInfo.mobile+"</phone>\r\n"+
                "<apptrdpwd>"+userInfo.extraInfo+"</apptrdpwd>\r\n"+
                "<identityno>" + userInfo.certificateNo + "</identityno>\r\n"+
                "<timestamp></timestamp>\r\n"+
                "<tradeacco>"+itemMap.get("tradeacco")+"</tradeacco>\r\n"+
                "<applysum>"+itemMap.get("applysum")+"</applysum>\r\n"+
                "<cycleunit>"+itemMap.get("cycleunit")+"</cycleunit>\r\n"+
                "<jyzq>"+itemMap.get("jyzq")+"</jyzq>\r\n"+
                "<jyrq>"+itemMap.get("jyrq")+"</jyrq>\r\n"+
                "<zzrq>"+itemMap.get("zzrq")+"</zzrq>\r\n"+
                "<xyh>"+itemMap.get("xyh")+"</xyh>\r\n"+
                "<state>"+itemMap.get("state")+"</state>\r\n"+

                "<trantoken>" + HXSwitchComm.tradeToken + "</trantoken>\r\n" +
                "</extinfo>" ;

        return strXml;
    }



    /**
     * interfaceid I005 request. Unlike I006 and I007, the identity number comes from the map's
     * identityno, and no password or trade token is sent.
     */
    public static String buildCycleInvestQueryXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>402000</func_id>\r\n"+
                "<interfaceid>I005</interfaceid>\r\n"+
                "<identityno>"+itemMap.get("identityno")+"</identityno>\r\n"+
                "<timestamp></timestamp>\r\n"+

                "<xyh>"+itemMap.get("xyh")+"</xyh>\r\n"+
                "<pageno>"+itemMap.get("pageno")+"</pageno>\r\n"+
                "<applyrecordno>"+itemMap.get("applyrecordno")+"</applyrecordno>\r\n"+
                "<state>"+itemMap.get("state")+"</state>\r\n"+
                "<state2>"+itemMap.get("state2")+"</state2>\r\n"+

                "</extinfo>" ;

        return strXml;
    }




    /**
     * interfaceid T006 request with saleway fixed at 3. tradeacco and applysum come from the map;
     * phone, password and identity number come from userInfo.
     */
    public static String buildSaleWayTradeXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>402000</func_id>\r\n"+
                "<interfaceid>T006</interfaceid>\r\n"+
                "<phone>"+userInfo.mobile+"</phone>\r\n"+
                "<apptrdpwd>"+userInfo.extraInfo+"</apptrdpwd>\r\n"+
                "<identityno>" + userInfo.certificateNo + "</identityno>\r\n"+
                "<timestamp></timestamp>\r\n"+
                "<saleway>3</saleway>\r\n"+
                "<tradeacco>"+itemMap.get("tradeacco")+"</tradeacco>\r\n"+
                "<applysum>"+itemMap.get("applysum")+"</applysum>\r\n"+

                "<trantoken>" + HXSwitchComm.tradeToken + "</trantoken>\r\n" +

                "</extinfo>" ;

        return strXml;
    }


    /**
     * interfaceid S001 request with the identity from userInfo and the map's filterzerofundshare.
     * The map must be non-empty even though that is its only entry read.
     */
    public static String buildShareQueryXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>402000</func_id>\r\n"+
                "<interfaceid>S001</interfaceid>\r\n"+
                "<timestamp></timestamp>\r\n"+
                "<identityno>" + userInfo.certificateNo+"</identityno>\r\n"+
                "<filterzerofundshare>"+itemMap.get("filterzerofundshare")+"</filterzerofundshare>\r\n"+
                "</extinfo>" ;

        return strXml;
    }

    /**
     * interfaceid S005 paged query with pageno, applyrecordno, startdate and enddate from the map
     * and the identity number from userInfo.
     */
    public static String buildRecordQueryS005Xml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>402000</func_id>\r\n"+
                "<interfaceid>S005</interfaceid>\r\n"+
                "<timestamp></timestamp>\r\n"+
                "<pageno>"+itemMap.get("pageno")+"</pageno>\r\n"+
                "<applyrecordno>"+itemMap.get("applyrecordno")+"</applyrecordno>\r\n"+
                "<startdate>"+itemMap.get("startdate")+"</startdate>\r\n"+
                "<enddate>"+itemMap.get("enddate")+"</enddate>\r\n"+
                "<identityno>" + userInfo.certificateNo + "</identityno>\r\n"+
                "</extinfo>" ;

        return strXml;
    }

    /**
     * interfaceid S003 request with the same fields, in the same order, as
     * buildRecordQueryS005Xml.
     */
    public static String buildRecordQueryS003Xml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";


        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>402000</func_id>\r\n"+
                "<interfaceid>S003</interfaceid>\r\n"+
                "<timestamp></timestamp>\r\n"+
                "<pageno>"+itemMap.get("pageno")+"</pageno>\r\n"+
                "<applyrecordno>"+itemMap.get("applyrecordno")+"</applyrecordno>\r\n"+
                "<startdate>"+itemMap.get("startdate")+"</startdate>\r\n"+
                "<enddate>"+itemMap.get("enddate")+"</enddate>\r\n"+
                "<identityno>" + userInfo.certificateNo + "</identityno>\r\n"+
                "</extinfo>" ;

        return strXml;
    }

    /**
     * interfaceid S004 request with the S005 fields plus the map's xyh after the identity number.
     */
    public static String buildRecordQueryS004Xml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";

        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>402000</func_id>\r\n"+
                "<interfaceid>S004</interfaceid>\r\n"+
                "<timestamp></timestamp>\r\n"+

                "<pageno>"+itemMap.get("pageno")+"</pageno>\r\n"+
                "<applyrecordno>"+itemMap.get("applyrecordno")+"</applyrecordno>\r\n"+
                "<startdate>"+itemMap.get("startdate")+"</startdate>\r\n"+
                "<enddate>"+itemMap.get("enddate")+"</enddate>\r\n"+
                "<identityno>" + userInfo.certificateNo + "</identityno>\r\n"+
                "<xyh>"+itemMap.get("xyh")+"</xyh>\r\n"+

                "</extinfo>";

        return strXml;

    }

    /**
     * func_id 310260 request with merOrderId. Map keys are case-sensitive, so a map keyed
     * merorderid would send null.
     */
    public static String buildOrderQueryXml(HashMap itemMap) {

        if ( itemMap == null || itemMap.size()<1)
            return "";


        String strXml = "";
        strXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n"+
                "<func_id>310260</func_id>\r\n"+
                "<merOrderId>"+itemMap.get("merOrderId")+"</merOrderId>\r\n"+
                "</extinfo>" ;

        return strXml;
    }
}
