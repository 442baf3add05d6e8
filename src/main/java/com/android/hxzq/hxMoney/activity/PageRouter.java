/*
 * Turns an integer page code and a loosely typed HashMap of parameters into a screen launch or a
 * system action. Before that it runs a fixed chain of guards, and any guard may divert the request
 * to a tip, introduction, plan-setup or login page instead. sendMessage is the entry point: it
 * either posts the code to a shared Handler or calls dispatchMessage at once, and every diversion
 * re-enters dispatchMessage or sendMessage. The guards read static flags in ApplicationHlb, fund
 * accounts in RequestBuilder and one stored preference. The predicate methods at the bottom choose
 * which codes each guard covers.
 */
package com.android.hxzq.hxMoney.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.more.BankcardDetailActivity;
import com.android.hxzq.hxMoney.activity.more.CunQianJiHuaActivity;
import com.android.hxzq.hxMoney.activity.more.CunQianJiHuaSetOneActivity;
import com.android.hxzq.hxMoney.activity.more.CunQianJiHuaSetTwoActivity;
import com.android.hxzq.hxMoney.activity.more.FixedStoreExperienceOneActivity;
import com.android.hxzq.hxMoney.activity.more.FixedStoreExperienceTwoActivity;
import com.android.hxzq.hxMoney.activity.more.HXFeedBackActivity;
import com.android.hxzq.hxMoney.activity.more.MoreAboutActivity;
import com.android.hxzq.hxMoney.activity.more.MoreAboutCompanyActivity;
import com.android.hxzq.hxMoney.activity.more.MoreActCenterActivity;
import com.android.hxzq.hxMoney.activity.more.MoreBankcardManagerOneActivity;
import com.android.hxzq.hxMoney.activity.more.MoreBankcardManagerThreeActivity;
import com.android.hxzq.hxMoney.activity.more.MoreBankcardManagerTwoActivity;
import com.android.hxzq.hxMoney.activity.more.MoreContactUsActivity;
import com.android.hxzq.hxMoney.activity.more.MoreModifyExchangeSnActivity;
import com.android.hxzq.hxMoney.activity.more.MoreModifySnActivity;
import com.android.hxzq.hxMoney.activity.more.MoreQATwoActivity;
import com.android.hxzq.hxMoney.activity.more.NewDiscoveryActivity;
import com.android.hxzq.hxMoney.activity.more.ProtocolActivity;
import com.android.hxzq.hxMoney.activity.more.ServerSettingActivity;
import com.android.hxzq.hxMoney.activity.more.VerifyExchangeSnActivity;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.HXChangePasswordInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.umeng.fb.a_2;

import java.util.HashMap;
import java.util.Iterator;

/**
 * <p>页面路由器</p>
 */
public class PageRouter {

    /**
     * Key under which a map records its own page code. The synchronous path of sendMessage falls
     * back to it when called with -1, and the login guard stores the blocked code here. The login,
     * lock, find-secret, tip and verify cases forward it as an extra of the same name.
     * dispatchMessage spells all these key strings literally instead of using the constants, so
     * changing a constant's value alone would no longer match what the router reads.
     */
    public static final String MSG_TYPE_KEY = "HXMoneyMsgTypeKey";
    public static final String MSG_PARAM_MSG_KEY = "HXMoneyMsgParamMsgKey";
    /**
     * Holds a nested HashMap: the parameters of the original request, packed by the login guard so
     * they can travel with the substitute screen. The login, lock, find-secret and tip-detail
     * cases pass it on as a Serializable extra, so every value stored inside it must itself be
     * serializable for the Intent to be delivered.
     */
    public static final String PARAM_LOOP_MAP_KEY = "HXMoneyMsgParamLoopMapKey";
    /**
     * Holds the ProductInfo for the request. hasProductInfo tests for it, and most launch cases
     * copy it to the extra named productInfo. The agreement, plan-setup and account-check
     * diversions forward it, so the substitute screen or dialog still receives the product.
     */
    public static final String PARAM_PRODUCT_KEY = "HXMoneyMsgParamProductKey";
    /**
     * Holds a Context that should launch the page instead of the default one. dispatchMessage
     * reads it once and then removes it, so the caller's map no longer carries it once dispatch
     * has begun. Diversions put a fresh entry into each new map they build.
     */
    public static final String PARAM_MSG_ACTIVITY_KEY = "HXMoneyMsgParamMsgActivity";
    /**
     * Optional Boolean read by the tip-detail, bankcard-three, open-account, bankcard-detail and
     * verify cases. True makes them use startActivityForResult with their own code as request
     * code, and an absent entry counts as false. Those calls cast the Context to Activity, so a
     * true value requires an Activity context.
     */
    public static final String PARAM_MSG_FOR_RESULT_KEY = "HXMoneyMsgParamMsgForResult";
    /**
     * Holds a CustomerInfo. The registration, lock-setup, tip-detail and open-account cases copy
     * it to the extra customerInfo.
     */
    public static final String PARAM_CUSTOMER_KEY = "HXMoneyMsgParamCustomerKey";
    /**
     * Holds an HXChangePasswordInfo. Every case that reads it delivers it under a different extra
     * name, findSnInfo, so the receiving screen must look for that name and not for this key.
     */
    public static final String PARAM_PASSWORD_KEY = "HXMoneyMsgParamPasswordKey";

    /**未知功能号*/
    public static final int NO_FUNCTION_CODE = -1;
    /**功能号区域起始值*/
    public static final int FUNCTION_RANGE_START = 1000;

    /**
     * Codes 1001 to 1008 are registration and setup screens. Each of these launch cases reads only
     * the map keys its own screen needs. Codes 1002, 1007 and 1008 are started for a result and so
     * need an Activity context.
     */
    public static final int REGISTER_NAME_ID_CARD_PAGE = 1001;
    public static final int REGISTER_BANK_CARD_PAGE = 1002;
    public static final int REGISTER_AUTHENTICATION_PAGE = 1003;
    public static final int LOCK_SETUP_PAGE = 1004;
    public static final int REGISTER_EXCHANGE_PASSWORD_PAGE = 1005;
    public static final int REGISTER_PHONE_PAGE = 1006;
    public static final int REGISTER_VERIFICATION_CODE_PAGE = 1007;
    public static final int REGISTER_DINGTOU_BANK_CARD_PAGE = 1008;

    /**
     * Codes 1050 to 1058 are top-level screens. Of these, only 1051 and 1053 require login through
     * isPageNeedsPreCheck. 1053 also passes the agreement, account and risk guards before it
     * opens.
     */
    public static final int MAIN_PAGE = 1050;
    public static final int MY_INCOME_PAGE = 1051;
    public static final int FIXED_STORE_EXPERIENCE_ONE_PAGE = 1052;
    public static final int MY_FIXED_STORE_PAGE = 1053;
    public static final int MORE_PAGE = 1054;
    public static final int START_SPLASH_PAGE = 1055;
    public static final int GUIDE_PAGE = 1056;
    public static final int MORE_ABOUT_PAGE = 1057;
    public static final int SAVING_PLAN_PAGE = 1058;

    /**
     * Codes 1100 to 1120 mix screens with system actions: opening a browser, dialing, going home,
     * launching another package and opening the app market. No constant is declared for 1101, so
     * that value falls to the switch's default.
     */
    public static final int PRODUCT_DETAIL_PAGE = 1100;
    public static final int FIXED_STORE_EXPERIENCE_TWO_PAGE = 1102;
    /**在浏览器中打开网页*/
    public static final int OPEN_URL = 1103;
    /**打电话*/
    public static final int CALL_PHONE = 1104;
    public static final int LOADING_PAGE = 1105;
    /**回到桌面*/
    public static final int GO_HOME = 1106;
    /**启动其他应用*/
    public static final int LAUNCH_APP = 1107;
    public static final int TIP_PAGE = 1108;
    public static final int TIP_DETAIL_PAGE = 1109;
    public static final int ACT_CENTER_PAGE = 1110;
    /**打开应用市场*/
    public static final int APP_MARKET = 1111;
    public static final int LOADING_FOR_RESULT_PAGE = 1112;
    public static final int UMENG_FEEDBACK = 1113;
    public static final int FEEDBACK_PAGE = 1114;
    public static final int ACT_CENTER_ALT_PAGE = 1115;
    public static final int ACT_CENTER_ALT_TWO_PAGE = 1116;
    public static final int PRODUCT_DETAIL_ALT_PAGE = 1117;
    public static final int SAVING_PLAN_SET_ONE_PAGE = 1118;
    public static final int SAVING_PLAN_SET_TWO_PAGE = 1119;
    public static final int TIP_TWO_PAGE = 1120;
    /**
     * Accepted code that launches nothing. The switch has an empty case for it and for 1501, so
     * dispatch still returns true once the guards pass.
     */
    public static final int NO_ACTION_PAGE = 1200;

    /**
     * Codes 1230 to 1253 are informational screens. The seven QA codes all open the same screen,
     * and the screen can tell them apart only by the qaType value the caller puts in the map.
     */
    public static final int CONTACT_US_PAGE = 1230;
    public static final int PROTOCOL_PAGE = 1231;
    public static final int PROTOCOL_ALT_PAGE = 1232;
    public static final int ABOUT_COMPANY_PAGE = 1233;
    public static final int SERVER_SETTING_PAGE = 1234;
    public static final int NEW_DISCOVERY_PAGE = 1235;
    public static final int ACT_CENTER_URL_PAGE = 1240;
    public static final int QA_PAGE_ONE = 1241;
    public static final int QA_PAGE_TWO = 1242;
    public static final int QA_PAGE_THREE = 1243;
    public static final int QA_PAGE_FOUR = 1250;
    public static final int QA_PAGE_FIVE = 1251;
    public static final int QA_PAGE_SIX = 1252;
    public static final int QA_PAGE_SEVEN = 1253;

    /**
     * Upper bound of the general block. isFunctionCode repeats 1000, 1499, 1500 and 1999 as
     * literals instead of reading these bound constants, so moving a bound here does not change
     * that check.
     */
    public static final int GENERAL_RANGE_END = 1499;

    /**
     * Start of the block that isPageNeedsPreCheck treats as needing login by default. It shares
     * the value 1500 with LOGIN_PAGE, and that same method exempts LOGIN_PAGE, so the login screen
     * itself never waits on login.
     */
    public static final int LOGIN_RANGE_START = 1500;
    public static final int LOGIN_PAGE = 1500;
    public static final int LOGIN_NO_ACTION_PAGE = 1501;
    public static final int FIND_SECRET_NUM_ONE_PAGE = 1502;
    public static final int LOCK_SETUP_ALT_PAGE = 1503;
    public static final int MODIFY_EXCHANGE_SN_PAGE = 1504;
    public static final int MODIFY_SN_PAGE = 1505;
    public static final int MODIFY_EXCHANGE_SN_ALT_PAGE = 1506;
    public static final int MODIFY_EXCHANGE_SN_ALT_TWO_PAGE = 1507;
    public static final int BUY_FUND_STEP_TWO_PAGE = 1508;
    public static final int BUY_FUND_PAGE = 1510;
    public static final int SELL_FUND_PAGE = 1511;
    public static final int YESTERDAY_INCOME_PAGE = 1512;
    public static final int MY_BILL_PAGE = 1513;
    public static final int YESTERDAY_INCOME_ALT_PAGE = 1514;
    public static final int FIND_SECRET_NUM_ONE_ALT_PAGE = 1515;
    public static final int FIND_SECRET_NUM_TWO_PAGE = 1516;
    public static final int BANKCARD_MANAGER_ONE_PAGE = 1517;
    public static final int BANKCARD_MANAGER_TWO_PAGE = 1518;
    public static final int BANKCARD_MANAGER_THREE_PAGE = 1519;
    public static final int OPEN_ACCOUNT_PAGE = 1520;
    public static final int LOCK_PAGE = 1521;
    public static final int BUY_FUND_SUCCESS_PAGE = 1522;
    public static final int BANKCARD_DETAIL_PAGE = 1523;
    public static final int VERIFY_EXCHANGE_SN_PAGE = 1524;
    public static final int BUY_FUND_STEP_TWO_ALT_PAGE = 1525;
    public static final int BANKCARD_MANAGER_TWO_ALT_PAGE = 1526;

    /**
     * Codes 1550 to 1558 are the fixed-store screens plus alternate entries into screens declared
     * above. Several of them are subject to the account check in getPageCheckType, the risk check
     * in getRiskCheckType, or both.
     */
    public static final int BUY_FIXED_STORE_PAGE = 1550;
    public static final int FIXED_STORE_CANCEL_PAGE = 1551;
    public static final int FIXED_STORE_SELL_PAGE = 1552;
    public static final int FIXED_STORE_MODIFY_PAGE = 1553;
    public static final int FIXED_STORE_INTRODUCE_PAGE = 1554;
    public static final int MY_BILL_ALT_PAGE = 1555;
    public static final int FIXED_STORE_NO_PLAN_PAGE = 1556;
    public static final int YESTERDAY_INCOME_ALT_TWO_PAGE = 1557;
    public static final int BUY_FUND_STEP_TWO_ALT_TWO_PAGE = 1558;

    /**
     * End of the login block. Codes from 1500 up to this bound require isAppReady before launch,
     * unless isPageNeedsPreCheck exempts them.
     */
    public static final int LOGIN_RANGE_END = 1999;

    /**
     * Fallback launch context, used when APP_CONTEXT is null. dispatchMessage compares the
     * resolved context with this field by identity. Only when they match does it honor a context
     * passed in the map and add a default intentflags entry.
     */
    public static Context CURRENT_CONTEXT = null;
    /**
     * Preferred default launch context. resolveContext returns it whenever no explicit context is
     * given and it is non-null, so while it is set, CURRENT_CONTEXT serves only as the last
     * fallback.
     */
    public static Context APP_CONTEXT = null;
    /**
     * Receives the messages posted by the asynchronous path of sendMessage. It is created once,
     * when the class is initialized, and shared by every caller.
     */
    private static Handler MESSAGE_HANDLER = new MessageDispatchHandler();

    /**
     * 应用就绪标识
     */
    public static boolean isAppReady() {
        // Called by the login guard in dispatchMessage. A false result diverts every code that
        // isPageNeedsPreCheck selects to the login page, carrying the original request with it.
        return ApplicationHlb.isLogin;
    }

    /**
     * 是否是功能号
     */
    public static boolean isFunctionCode(int msgType) {

        // Accepts 1000 through 1999, because the two ranges meet at 1499 and 1500. For example
        // 1200 and 1750 pass, while 999, 2000 and -1 fail.
        return msgType >= 1000 && msgType <= 1499 || msgType >= 1500 && msgType <= 1999;
    }

    /**
     * 消息处理
     */
    protected static boolean dispatchMessage(int msgType, HashMap loopMap) {
        // Becomes true only when a screen or action was started without diversion. Every guard
        // that redirects or stops sets it to false, the login branch takes the login dispatch's
        // own result, and the default case returns before reaching it.
        boolean goon;

        // -1 marks an unknown request. The switch's default also ends here by re-dispatching with
        // -1, so an unknown code is logged once and returns false.
        if (msgType == NO_FUNCTION_CODE) {
            Log.e("onDealMessage：", "**未知功能号请求");
            goon = false;
        } else {
            // 获得消息上下文
            Context msgActivity = PageRouter.resolveContext(null);
            // A Context stored in the map replaces the default only when the default resolved to
            // CURRENT_CONTEXT, for example when APP_CONTEXT is null. If APP_CONTEXT is set and is
            // a different object, the map's context is not used, yet the key is still removed
            // below.
            if (loopMap != null && msgActivity == PageRouter.CURRENT_CONTEXT) {
                Object target = loopMap.get("HXMoneyMsgParamMsgActivity");
                // The instanceof test also rejects null, so any value under this key that is not a
                // Context leaves the default in place.
                if (target != null && target instanceof Context) {
                    msgActivity = PageRouter.resolveContext((Context) target);
                }
            }

            // Removing the key before the guards run keeps the Context out of the map that is
            // later nested into the login request or copied into Intent extras.
            if (loopMap != null) {
                loopMap.remove("HXMoneyMsgParamMsgActivity");
            }

            // Both static contexts are null and none came through the map, so nothing can start a
            // screen. The request is dropped with a log line and returns false.
            if (msgActivity == null) {
                Log.e("onDealMessage：", "**无效的当前指定Context。页面类型：" + msgType);
                goon = false;
            } else {
                // Only a launch through the default context gets a flags entry. An activity
                // context taken from the map launches without one unless the caller supplied it. A
                // null map is replaced first so the entry has somewhere to go, and every later
                // step sees that new map.
                if (msgActivity == PageRouter.CURRENT_CONTEXT) {
                    if (loopMap == null) {
                        loopMap = new HashMap();
                    }

                    // 该上下文启动页面时需要新任务标志
                    if (loopMap.get("intentflags") == null) {
                        // A caller's own intentflags value takes precedence over this default.
                        // Only the cases for 1001, 1051, 1053, 1500, 1502, 1511, 1515 and 1521
                        // copy intentflags onto their Intent. Every other case ignores it, and a
                        // few set fixed flags of their own.
                        loopMap.put("intentflags", 268435456);
                    }
                }

                // First guard: a code missing from the isSessionPage list is refused with a long
                // toast while ApplicationHlb.sessionValid is false. For example, 1510 is not in
                // that list, so it stops here and returns false. 1058 is in the list and passes.
                if (PageRouter.isSessionPage(msgType) && !PageRouter.isDebugMode()) {
                    Toast.makeText(msgActivity, msgActivity.getResources().getString(2131231029), Toast.LENGTH_LONG).show();
                    goon = false;
                } else if (PageRouter.isPageNotGuarded(msgType) && !PageRouter.hasProductInfo(loopMap)) {
                    HashMap tipParams = new HashMap();
                    tipParams.put("tiptype", 8);
                    tipParams.put("HXMoneyMsgParamMsgActivity", msgActivity);
                    // 1108 is TIP_PAGE. It appears in both the isSessionPage and isPageNotGuarded
                    // lists, so this nested dispatch passes the first two guards instead of
                    // looping back into them.
                    PageRouter.dispatchMessage(1108, tipParams);
                    goon = false;
                } else if (PageRouter.isProductPage(msgType) && !PageRouter.isDingTouAgreed(msgActivity)) {
                    HashMap introduceParams = new HashMap();
                    introduceParams.put("HXMoneyMsgParamProductKey", (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey"));
                    introduceParams.put("HXMoneyMsgParamMsgActivity", msgActivity);
                    // 1554 is exempt in isPageNeedsPreCheck, so the introduction opens even before
                    // login. It still needs sessionValid and a product, because it is missing from
                    // both the isSessionPage and isPageNotGuarded lists.
                    PageRouter.dispatchMessage(1554, introduceParams);
                    goon = false;
                } else if (PageRouter.isTipPage(msgType) && !PageRouter.hasCustomerAccount(msgActivity)) {
                    HashMap planParams = new HashMap();
                    planParams.put("HXMoneyMsgParamProductKey", (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey"));
                    planParams.put("HXMoneyMsgParamMsgActivity", msgActivity);
                    PageRouter.dispatchMessage(1118, planParams);
                    goon = false;
                } else if (PageRouter.isPageNeedsPreCheck(msgType) && !PageRouter.isAppReady()) {
                    // 先跳转登录，登录后再继续原请求
                    if (loopMap == null) {
                        // The map can still be null here when the launch context came from the
                        // map, because the flags step only creates maps for CURRENT_CONTEXT. A
                        // fresh map gives the blocked code somewhere to live.
                        loopMap = new HashMap();
                    }

                    // An existing entry is kept, so a map that was already redirected once still
                    // names the first code it asked for, not an intermediate one.
                    if ((Integer) loopMap.get("HXMoneyMsgTypeKey") == null) {
                        loopMap.put("HXMoneyMsgTypeKey", msgType);
                    }

                    // Login request layout: the original map under PARAM_LOOP_MAP_KEY, the blocked
                    // code under MSG_TYPE_KEY, the product if there is one, and the context to
                    // launch from. The LOGIN_PAGE case copies the nested map and the code into its
                    // Intent.
                    HashMap loginParams = new HashMap();
                    loginParams.put("HXMoneyMsgParamLoopMapKey", loopMap);
                    ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                    if (productInfo != null) {
                        loginParams.put("HXMoneyMsgParamProductKey", productInfo);
                    }

                    loginParams.put("HXMoneyMsgTypeKey", msgType);
                    loginParams.put("HXMoneyMsgParamMsgActivity", msgActivity);
                    // Example: 1510 with a product while logged out records 1510 in its map and
                    // sends 1500 synchronously. sessionValid was already true for 1510, and 1500
                    // is exempt from the product and pre-check guards, so the LOGIN_PAGE case runs
                    // and this call returns true.
                    goon = sendMessage(1500, loginParams, false);
                } else {
                    // Fifth guard. A result of 0 means the needed fund account exists or the code
                    // needs none. A result of 1 means no account with accRight a for 1510, 1511 or
                    // 1518, and 2 means none with accRight b for the fixed-store group.
                    int checkType = PageRouter.getPageCheckType(msgType);
                    if (checkType != 0) {
                        // Without an a account, the request is replaced by a prompt chosen from
                        // the code and the kind of the current context. When the map holds no
                        // product, no prompt is shown at all, and the request still ends with
                        // false.
                        if (checkType == 1) {
                            HashMap tipParams = new HashMap();
                            tipParams.put("HXMoneyMsgTypeKey", 1109);
                            tipParams.put("HXMoneyMsgParamMsgActivity", msgActivity);
                            ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                            if (productInfo != null) {
                                // For 1518 the prompt is the tip-detail page with tiptype 28,
                                // whatever kind of context is launching.
                                if (msgType == 1518) {
                                    tipParams.put("HXMoneyMsgParamProductKey", productInfo);
                                    tipParams.put("tiptype", 28);
                                    sendMessage(1109, tipParams, false);
                                } else if (msgActivity instanceof LockActivity) {
                                    tipParams.put("HXMoneyMsgParamProductKey", productInfo);
                                    tipParams.put("tiptype", 28);
                                    sendMessage(1109, tipParams, false);
                                } else if (msgActivity instanceof TipActivity) {
                                    tipParams.put("HXMoneyMsgTypeKey", 1120);
                                    tipParams.put("HXMoneyMsgParamProductKey", productInfo);
                                    tipParams.put("tiptype", 28);
                                    sendMessage(1120, tipParams, false);
                                } else if (msgActivity instanceof HXMoneyCommActivity) {
                                    PurchaseDialog dialog = new PurchaseDialog(msgActivity, R.style.HXFloatViewFullScreen, (HXMoneyCommActivity) msgActivity);
                                    dialog.setContentView(2130903121);
                                    dialog.bindBuyButtons(productInfo);
                                    dialog.show();
                                }
                            }
                        } else if (checkType == 2) {
                            // Same choice as type 1, but triggered by a missing b account. Here
                            // 1526 plays the role of 1518, and there is no TipActivity branch, so
                            // a TipActivity context falls through to the dialog test.
                            HashMap tipParams = new HashMap();
                            tipParams.put("HXMoneyMsgTypeKey", 1109);
                            tipParams.put("HXMoneyMsgParamMsgActivity", msgActivity);
                            ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                            if (productInfo != null) {
                                if (msgType == 1526) {
                                    tipParams.put("HXMoneyMsgParamProductKey", productInfo);
                                    tipParams.put("tiptype", 28);
                                    sendMessage(1109, tipParams, false);
                                } else if (msgActivity instanceof LockActivity) {
                                    tipParams.put("HXMoneyMsgParamProductKey", productInfo);
                                    tipParams.put("tiptype", 28);
                                    sendMessage(1109, tipParams, false);
                                } else if (msgActivity instanceof HXMoneyCommActivity) {
                                    PurchaseDialog dialog = new PurchaseDialog(msgActivity, R.style.HXFloatViewFullScreen, (HXMoneyCommActivity) msgActivity);
                                    dialog.setContentView(2130903121);
                                    dialog.bindBuyButtons(productInfo);
                                    dialog.show();
                                }
                            }
                        }
                        // Both check types end the original request here; a prompt or dialog
                        // replaces the page, or nothing happens when no product was given.
                        goon = false;
                    } else {
                        // 判断风险评测
                        int riskType = PageRouter.getRiskCheckType(msgType);
                        // Sixth guard, reached only when the account check returned 0. Instead of
                        // navigating, it stores the map and a follow-up code on the
                        // HXMoneyCommActivity and calls into it. A context of any other type just
                        // ends the request.
                        if (riskType != 0) {
                            if (riskType == 1) {
                                if (msgActivity instanceof HXMoneyCommActivity) {
                                    HXMoneyCommActivity activity = (HXMoneyCommActivity) msgActivity;
                                    // The map, the code and the paused flag are set on the
                                    // activity before the call, so they are already in place when
                                    // onAccountSelected runs. The follow-up code here is 1051,
                                    // MY_INCOME_PAGE.
                                    activity.loopMap = loopMap;
                                    activity.messageType = 1051;
                                    activity.paused = true;
                                    activity.onAccountSelected("a");
                                }
                            } else if (riskType == 2 && msgActivity instanceof HXMoneyCommActivity) {
                                // Risk type 2 sets the follow-up code to 1053,
                                // MY_FIXED_STORE_PAGE, and calls submitProduct only when a product
                                // is present. Without a product, only the activity's fields
                                // change.
                                HXMoneyCommActivity activity = (HXMoneyCommActivity) msgActivity;
                                activity.loopMap = loopMap;
                                activity.messageType = 1053;
                                activity.paused = true;
                                ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                if (productInfo != null) {
                                    activity.submitProduct(productInfo);
                                }
                            }
                            // The risk step stops the original request whether or not the context
                            // was an HXMoneyCommActivity.
                            goon = false;
                        } else if (PageRouter.isConfirmPage(msgType) && !PageRouter.isAccountActive()) {
                            // 判断账户状态
                            if (msgActivity instanceof HXMoneyCommActivity) {
                                HXMoneyCommActivity activity = (HXMoneyCommActivity) msgActivity;
                                activity.loopMap = loopMap;
                                activity.paused = true;
                                activity.messageType = 1508;
                                activity.buyWithAccount("a");
                            }
                            goon = false;
                        } else {
                            // Launch step. Each case builds an Intent for one screen or action and
                            // copies only the map keys that screen reads, each one only when
                            // non-null, so an absent key means an absent extra. Values are cast to
                            // fixed types, so a value of the wrong type stored under a key throws
                            // a ClassCastException here.
                            switch (msgType) {
                                case REGISTER_NAME_ID_CARD_PAGE: {
                                    // Name and ID registration step. It carries the product, the
                                    // customer and intentflags, so launches through the default
                                    // context get the flags entry added above.
                                    Intent intent = new Intent(msgActivity, RegisterNameAndIdCardActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        CustomerInfo customerInfo = (CustomerInfo) loopMap.get("HXMoneyMsgParamCustomerKey");
                                        if (customerInfo != null) {
                                            intent.putExtra("customerInfo", customerInfo);
                                        }

                                        Integer flags = (Integer) loopMap.get("intentflags");
                                        if (flags != null) {
                                            intent.setFlags(flags);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Started for a result with request code 1002, so the context must
                                // be an Activity. With a non-Activity context the cast throws.
                                case REGISTER_BANK_CARD_PAGE: {
                                    Intent intent = new Intent(msgActivity, RegisterBankCardActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        CustomerInfo customerInfo = (CustomerInfo) loopMap.get("HXMoneyMsgParamCustomerKey");
                                        if (customerInfo != null) {
                                            intent.putExtra("customerInfo", customerInfo);
                                        }
                                    }

                                    ((Activity) msgActivity).startActivityForResult(intent, REGISTER_BANK_CARD_PAGE);
                                    break;
                                }
                                // Plain start that carries only the product and the customer.
                                case REGISTER_AUTHENTICATION_PAGE: {
                                    Intent intent = new Intent(msgActivity, RegisterAuthenticationActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        CustomerInfo customerInfo = (CustomerInfo) loopMap.get("HXMoneyMsgParamCustomerKey");
                                        if (customerInfo != null) {
                                            intent.putExtra("customerInfo", customerInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // 1004 and 1503 share this screen. The map's logintype, password
                                // info, findSnType, customer and product are carried over, with
                                // the password info under findSnInfo.
                                case LOCK_SETUP_PAGE:
                                case LOCK_SETUP_ALT_PAGE: {
                                    Intent intent = new Intent(msgActivity, LockSetupActivity.class);
                                    if (loopMap != null) {
                                        // logintype is read as an Integer here, while the
                                        // LOCK_PAGE case reads the same key as a String. The
                                        // caller must store the type the target page expects.
                                        Integer loginType = (Integer) loopMap.get("logintype");
                                        if (loginType != null) {
                                            intent.putExtra("logintype", loginType);
                                        }

                                        HXChangePasswordInfo passwordInfo = (HXChangePasswordInfo) loopMap.get("HXMoneyMsgParamPasswordKey");
                                        if (passwordInfo != null) {
                                            intent.putExtra("findSnInfo", passwordInfo);
                                        }

                                        Integer findSnType = (Integer) loopMap.get("findSnType");
                                        if (findSnType != null) {
                                            intent.putExtra("findSnType", findSnType);
                                        }

                                        CustomerInfo customerInfo = (CustomerInfo) loopMap.get("HXMoneyMsgParamCustomerKey");
                                        if (customerInfo != null) {
                                            intent.putExtra("customerInfo", customerInfo);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Exchange-password step. setSnType is forwarded as an Integer
                                // alongside the product and the customer.
                                case REGISTER_EXCHANGE_PASSWORD_PAGE: {
                                    Intent intent = new Intent(msgActivity, RegisterExchangePasswordActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        CustomerInfo customerInfo = (CustomerInfo) loopMap.get("HXMoneyMsgParamCustomerKey");
                                        if (customerInfo != null) {
                                            intent.putExtra("customerInfo", customerInfo);
                                        }

                                        Integer setSnType = (Integer) loopMap.get("setSnType");
                                        if (setSnType != null) {
                                            intent.putExtra("setSnType", setSnType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Phone-number step with the product and the customer.
                                case REGISTER_PHONE_PAGE: {
                                    Intent intent = new Intent(msgActivity, RegisterPhoneNumActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        CustomerInfo customerInfo = (CustomerInfo) loopMap.get("HXMoneyMsgParamCustomerKey");
                                        if (customerInfo != null) {
                                            intent.putExtra("customerInfo", customerInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Started for a result with request code 1007, so it needs an
                                // Activity context.
                                case REGISTER_VERIFICATION_CODE_PAGE: {
                                    Intent intent = new Intent(msgActivity, RegisterVerificationCodeActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        CustomerInfo customerInfo = (CustomerInfo) loopMap.get("HXMoneyMsgParamCustomerKey");
                                        if (customerInfo != null) {
                                            intent.putExtra("customerInfo", customerInfo);
                                        }
                                    }

                                    ((Activity) msgActivity).startActivityForResult(intent, REGISTER_VERIFICATION_CODE_PAGE);
                                    break;
                                }
                                // This case also uses REGISTER_BANK_CARD_PAGE (1002) as its
                                // request code, so its result arrives under 1002, not 1008.
                                case REGISTER_DINGTOU_BANK_CARD_PAGE: {
                                    Intent intent = new Intent(msgActivity, RegisterDingTouBankCardActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        CustomerInfo customerInfo = (CustomerInfo) loopMap.get("HXMoneyMsgParamCustomerKey");
                                        if (customerInfo != null) {
                                            intent.putExtra("customerInfo", customerInfo);
                                        }
                                    }

                                    ((Activity) msgActivity).startActivityForResult(intent, REGISTER_BANK_CARD_PAGE);
                                    break;
                                }
                                // The main screen takes showdialog as a Boolean and productindex
                                // as an Integer. intentflags is not applied here, even when the
                                // flags step added it.
                                case MAIN_PAGE: {
                                    Intent intent = new Intent(msgActivity, MainActivity.class);
                                    if (loopMap != null) {
                                        Boolean showDialog = (Boolean) loopMap.get("showdialog");
                                        if (showDialog != null) {
                                            intent.putExtra("showdialog", showDialog);
                                        }

                                        Integer productIndex = (Integer) loopMap.get("productindex");
                                        if (productIndex != null) {
                                            intent.putExtra("productindex", productIndex);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Guarded by login through isPageNeedsPreCheck. It forwards the
                                // product and intentflags.
                                case MY_INCOME_PAGE: {
                                    Intent intent = new Intent(msgActivity, MyIncomeActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer flags = (Integer) loopMap.get("intentflags");
                                        if (flags != null) {
                                            intent.setFlags(flags);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // First experience step, with the product only.
                                case FIXED_STORE_EXPERIENCE_ONE_PAGE: {
                                    Intent intent = new Intent(msgActivity, FixedStoreExperienceOneActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Reached only after the session, product, agreement, login,
                                // b-account and isFixedStore guards. It forwards the product,
                                // storemoney as a Double, storeday and buyplanno as Strings, and
                                // intentflags.
                                case MY_FIXED_STORE_PAGE: {
                                    Intent intent = new Intent(msgActivity, MyFixedStoreActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Double storeMoney = (Double) loopMap.get("storemoney");
                                        if (storeMoney != null) {
                                            intent.putExtra("storemoney", storeMoney);
                                        }

                                        String storeDay = (String) loopMap.get("storeday");
                                        if (storeDay != null) {
                                            intent.putExtra("storeday", storeDay);
                                        }

                                        String buyPlanNo = (String) loopMap.get("buyplanno");
                                        if (buyPlanNo != null) {
                                            intent.putExtra("buyplanno", buyPlanNo);
                                        }

                                        Integer flags = (Integer) loopMap.get("intentflags");
                                        if (flags != null) {
                                            intent.setFlags(flags);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // More screen with the product.
                                case MORE_PAGE: {
                                    Intent intent = new Intent(msgActivity, MoreActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Splash and guide take no parameters from the map.
                                case START_SPLASH_PAGE: {
                                    msgActivity.startActivity(new Intent(msgActivity, StartSplashActivity.class));
                                    break;
                                }
                                case GUIDE_PAGE: {
                                    msgActivity.startActivity(new Intent(msgActivity, GuideActivity.class));
                                    break;
                                }
                                // About screen with the product.
                                case MORE_ABOUT_PAGE: {
                                    Intent intent = new Intent(msgActivity, MoreAboutActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Savings-plan screen, reached only after the agreement and
                                // cqjhIsSet guards. cqjhType, firstSaveDay, saveFrequency and
                                // totalMonth are read as Integers, and cqjhMoney and firstSaveDate
                                // as Strings.
                                case SAVING_PLAN_PAGE: {
                                    Intent intent = new Intent(msgActivity, CunQianJiHuaActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer planType = (Integer) loopMap.get("cqjhType");
                                        if (planType != null) {
                                            intent.putExtra("cqjhType", planType);
                                        }

                                        String planMoney = (String) loopMap.get("cqjhMoney");
                                        if (planMoney != null) {
                                            intent.putExtra("cqjhMoney", planMoney);
                                        }

                                        String firstSaveDate = (String) loopMap.get("firstSaveDate");
                                        if (firstSaveDate != null) {
                                            intent.putExtra("firstSaveDate", firstSaveDate);
                                        }

                                        Integer firstSaveDay = (Integer) loopMap.get("firstSaveDay");
                                        if (firstSaveDay != null) {
                                            intent.putExtra("firstSaveDay", firstSaveDay);
                                        }

                                        Integer saveFrequency = (Integer) loopMap.get("saveFrequency");
                                        if (saveFrequency != null) {
                                            intent.putExtra("saveFrequency", saveFrequency);
                                        }

                                        Integer totalMonth = (Integer) loopMap.get("totalMonth");
                                        if (totalMonth != null) {
                                            intent.putExtra("totalMonth", totalMonth);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // 1100 and 1117 open the same detail screen with the product. The
                                // product guard has already ensured that one is present.
                                case PRODUCT_DETAIL_PAGE:
                                case PRODUCT_DETAIL_ALT_PAGE: {
                                    Intent intent = new Intent(msgActivity, ProductDetailActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // moneypermonth and moneytotal are read as Integers.
                                case FIXED_STORE_EXPERIENCE_TWO_PAGE: {
                                    Intent intent = new Intent(msgActivity, FixedStoreExperienceTwoActivity.class);
                                    if (loopMap != null) {
                                        Integer moneyPerMonth = (Integer) loopMap.get("moneypermonth");
                                        if (moneyPerMonth != null) {
                                            intent.putExtra("moneypermonth", moneyPerMonth);
                                        }

                                        Integer moneyTotal = (Integer) loopMap.get("moneytotal");
                                        if (moneyTotal != null) {
                                            intent.putExtra("moneytotal", moneyTotal);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Implicit view Intent. Without openUrl it carries no data URI.
                                case OPEN_URL: {
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    if (loopMap != null) {
                                        String openUrl = (String) loopMap.get("openUrl");
                                        if (openUrl != null) {
                                            intent.setData(Uri.parse(openUrl));
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Nothing happens without phonenum. The string is parsed as the
                                // whole data URI of a call Intent. Any exception from building or
                                // starting it is printed and swallowed, and the method still
                                // returns true.
                                case CALL_PHONE: {
                                    if (loopMap != null) {
                                        String phoneNum = (String) loopMap.get("phonenum");
                                        if (phoneNum != null) {
                                            try {
                                                Intent intent = new Intent("android.intent.action.CALL", Uri.parse(phoneNum));
                                                intent.setData(Uri.parse(phoneNum));
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                msgActivity.startActivity(intent);
                                            } catch (Exception errException) {
                                                errException.printStackTrace();
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Loading screen, with an optional Integer loadingType.
                                case LOADING_PAGE: {
                                    Intent intent = new Intent(msgActivity, LoadingActivity.class);
                                    if (loopMap != null) {
                                        Integer loadingType = (Integer) loopMap.get("loadingType");
                                        if (loadingType != null) {
                                            intent.putExtra("loadingType", loadingType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Home-screen Intent. A fixed new-task flag is set here, whatever
                                // the map holds under intentflags.
                                case GO_HOME: {
                                    Intent intent = new Intent("android.intent.action.MAIN");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addCategory("android.intent.category.HOME");
                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // getLaunchIntentForPackage returns null for a package with no
                                // launch entry. setFlags then throws and the catch absorbs it, so
                                // the call returns true with nothing started. The launch Intent's
                                // flags are replaced, not merged.
                                case LAUNCH_APP: {
                                    if (loopMap != null) {
                                        String packageName = (String) loopMap.get("packageName");
                                        if (packageName != null) {
                                            try {
                                                Intent launchIntent = msgActivity.getPackageManager().getLaunchIntentForPackage(packageName);
                                                launchIntent.setFlags(268435456);
                                                msgActivity.startActivity(launchIntent);
                                            } catch (Exception exception) {
                                                exception.printStackTrace();
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Tip screen with only tiptype and tipcontent. The product, the
                                // nested map and the next code are not forwarded, unlike the 1109
                                // case below.
                                case TIP_PAGE: {
                                    Intent intent = new Intent(msgActivity, TipActivity.class);
                                    if (loopMap != null) {
                                        Integer tipType = (Integer) loopMap.get("tiptype");
                                        if (tipType != null) {
                                            intent.putExtra("tiptype", tipType);
                                        }

                                        String tipContent = (String) loopMap.get("tipcontent");
                                        if (tipContent != null) {
                                            intent.putExtra("tipcontent", tipContent);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Shares TipActivity with 1108 but forwards far more: the product,
                                // the customer, plan and account data, the nested map and the next
                                // code.
                                case TIP_DETAIL_PAGE: {
                                    Intent intent = new Intent(msgActivity, TipActivity.class);
                                    Boolean forResult = false;
                                    if (loopMap != null) {
                                        Integer tipType = (Integer) loopMap.get("tiptype");
                                        if (tipType != null) {
                                            intent.putExtra("tiptype", tipType);
                                        }

                                        String tipContent = (String) loopMap.get("tipcontent");
                                        if (tipContent != null) {
                                            intent.putExtra("tipcontent", tipContent);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        CustomerInfo customerInfo = (CustomerInfo) loopMap.get("HXMoneyMsgParamCustomerKey");
                                        if (customerInfo != null) {
                                            intent.putExtra("customerInfo", customerInfo);
                                        }

                                        String buyPlanNo = (String) loopMap.get("buyplanno");
                                        if (buyPlanNo != null) {
                                            intent.putExtra("buyplanno", buyPlanNo);
                                        }

                                        String totalMoney = (String) loopMap.get("totalMoney");
                                        if (totalMoney != null) {
                                            intent.putExtra("totalMoney", totalMoney);
                                        }

                                        String storeCycle = (String) loopMap.get("storecycle");
                                        if (storeCycle != null) {
                                            intent.putExtra("storecycle", storeCycle);
                                        }

                                        // tradeaccolist and moneylist must be String arrays. A
                                        // List stored under these keys fails the cast.
                                        String[] tradeAccounts = (String[]) loopMap.get("tradeaccolist");
                                        if (tradeAccounts != null) {
                                            intent.putExtra("tradeaccolist", tradeAccounts);
                                        }

                                        String[] moneyList = (String[]) loopMap.get("moneylist");
                                        if (moneyList != null) {
                                            intent.putExtra("moneylist", moneyList);
                                        }

                                        Integer regChannel = (Integer) loopMap.get("regchannel");
                                        if (regChannel != null) {
                                            intent.putExtra("regchannel", regChannel);
                                        }

                                        String phoneNum = (String) loopMap.get("phonenum");
                                        if (phoneNum != null) {
                                            intent.putExtra("phonenum", phoneNum);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }

                                        Integer accountPos = (Integer) loopMap.get("accountpos");
                                        if (accountPos != null) {
                                            intent.putExtra("accountpos", accountPos);
                                        }

                                        Boolean storedForResult = (Boolean) loopMap.get("HXMoneyMsgParamMsgForResult");
                                        // An absent for-result flag means a plain start.
                                        forResult = storedForResult == null ? Boolean.valueOf(false) : storedForResult;

                                        // The nested map and the next code pass through unchanged,
                                        // as in the login case.
                                        HashMap nextLoopMap = (HashMap) loopMap.get("HXMoneyMsgParamLoopMapKey");
                                        if (nextLoopMap != null) {
                                            intent.putExtra("HXMoneyMsgParamLoopMapKey", nextLoopMap);
                                        }

                                        Integer nextMsgType = (Integer) loopMap.get("HXMoneyMsgTypeKey");
                                        if (nextMsgType != null) {
                                            intent.putExtra("HXMoneyMsgTypeKey", nextMsgType);
                                        }
                                    }

                                    // True requires an Activity context, and the request code is
                                    // 1109.
                                    if (forResult) {
                                        ((Activity) msgActivity).startActivityForResult(intent, TIP_DETAIL_PAGE);
                                        break;
                                    }
                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Three codes share the activity-center screen. It receives
                                // openUrl and the Booleans needencrypt and changetitlecolor.
                                case ACT_CENTER_PAGE:
                                case ACT_CENTER_ALT_PAGE:
                                case ACT_CENTER_ALT_TWO_PAGE: {
                                    Intent intent = new Intent(msgActivity, MoreActCenterActivity.class);
                                    if (loopMap != null) {
                                        String openUrl = (String) loopMap.get("openUrl");
                                        if (openUrl != null) {
                                            intent.putExtra("openUrl", openUrl);
                                        }

                                        Boolean needEncrypt = (Boolean) loopMap.get("needencrypt");
                                        if (needEncrypt != null) {
                                            intent.putExtra("needencrypt", needEncrypt);
                                        }

                                        Boolean changeTitleColor = (Boolean) loopMap.get("changetitlecolor");
                                        if (changeTitleColor != null) {
                                            intent.putExtra("changetitlecolor", changeTitleColor);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // The market URI is built from this app's own package name. When
                                // startActivity throws, a tip page with tiptype 39 is dispatched
                                // on the same context and the call still returns true.
                                case APP_MARKET: {
                                    try {
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setData(Uri.parse("market://details?id=" + msgActivity.getPackageName()));
                                        msgActivity.startActivity(intent);
                                    } catch (Exception errException) {
                                        HashMap tipParams = new HashMap();
                                        tipParams.put("tiptype", 39);
                                        tipParams.put("HXMoneyMsgParamMsgActivity", msgActivity);
                                        PageRouter.dispatchMessage(1108, tipParams);
                                        errException.printStackTrace();
                                    }
                                    break;
                                }
                                // Same screen as 1105, but started for a result with request code
                                // 1112.
                                case LOADING_FOR_RESULT_PAGE: {
                                    Intent intent = new Intent(msgActivity, LoadingActivity.class);
                                    if (loopMap != null) {
                                        Integer loadingType = (Integer) loopMap.get("loadingType");
                                        if (loadingType != null) {
                                            intent.putExtra("loadingType", loadingType);
                                        }
                                    }

                                    ((Activity) msgActivity).startActivityForResult(intent, LOADING_FOR_RESULT_PAGE);
                                    break;
                                }
                                case UMENG_FEEDBACK: {
                                    new a_2(msgActivity).f();
                                    break;
                                }
                                // Started for a result with request code 1114. 1114 is one of only
                                // four codes below 1500 that isPageNeedsPreCheck sends through
                                // login first.
                                case FEEDBACK_PAGE: {
                                    Intent intent = new Intent(msgActivity, HXFeedBackActivity.class);
                                    ((Activity) msgActivity).startActivityForResult(intent, FEEDBACK_PAGE);
                                    break;
                                }
                                // First plan-setup step and the target of the cqjhIsSet guard. It
                                // receives the product.
                                case SAVING_PLAN_SET_ONE_PAGE: {
                                    Intent intent = new Intent(msgActivity, CunQianJiHuaSetOneActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Second plan-setup step, which adds cqjhType as an Integer.
                                case SAVING_PLAN_SET_TWO_PAGE: {
                                    Intent intent = new Intent(msgActivity, CunQianJiHuaSetTwoActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer planType = (Integer) loopMap.get("cqjhType");
                                        if (planType != null) {
                                            intent.putExtra("cqjhType", planType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Second tip screen, used by the type 1 account check for
                                // TipActivity contexts. It forwards the tip fields, the product
                                // and the next code.
                                case TIP_TWO_PAGE: {
                                    Intent intent = new Intent(msgActivity, TipTwoActivity.class);
                                    if (loopMap != null) {
                                        Integer tipType = (Integer) loopMap.get("tiptype");
                                        if (tipType != null) {
                                            intent.putExtra("tiptype", tipType);
                                        }

                                        String tipContent = (String) loopMap.get("tipcontent");
                                        if (tipContent != null) {
                                            intent.putExtra("tipcontent", tipContent);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer nextMsgType = (Integer) loopMap.get("HXMoneyMsgTypeKey");
                                        if (nextMsgType != null) {
                                            intent.putExtra("HXMoneyMsgTypeKey", nextMsgType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Both codes pass the guards and launch nothing, so the result is
                                // true.
                                case NO_ACTION_PAGE:
                                case LOGIN_NO_ACTION_PAGE:
                                    break;
                                // Screens that take no map parameters.
                                case CONTACT_US_PAGE: {
                                    msgActivity.startActivity(new Intent(msgActivity, MoreContactUsActivity.class));
                                    break;
                                }
                                // 1231 and 1232 share the protocol screen, which tells them apart
                                // only by the protocolType value in the map.
                                case PROTOCOL_PAGE:
                                case PROTOCOL_ALT_PAGE: {
                                    Intent intent = new Intent(msgActivity, ProtocolActivity.class);
                                    if (loopMap != null) {
                                        Integer protocolType = (Integer) loopMap.get("protocolType");
                                        if (protocolType != null) {
                                            intent.putExtra("protocolType", protocolType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                case ABOUT_COMPANY_PAGE: {
                                    msgActivity.startActivity(new Intent(msgActivity, MoreAboutCompanyActivity.class));
                                    break;
                                }
                                case SERVER_SETTING_PAGE: {
                                    msgActivity.startActivity(new Intent(msgActivity, ServerSettingActivity.class));
                                    break;
                                }
                                case NEW_DISCOVERY_PAGE: {
                                    msgActivity.startActivity(new Intent(msgActivity, NewDiscoveryActivity.class));
                                    break;
                                }
                                // Same activity-center screen as 1110, but only openUrl is
                                // forwarded, without the encryption or title-color flags.
                                case ACT_CENTER_URL_PAGE: {
                                    Intent intent = new Intent(msgActivity, MoreActCenterActivity.class);
                                    if (loopMap != null) {
                                        String openUrl = (String) loopMap.get("openUrl");
                                        if (openUrl != null) {
                                            intent.putExtra("openUrl", openUrl);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // The code itself is not forwarded, so the screen can tell these
                                // seven codes apart only through qaType.
                                case QA_PAGE_ONE:
                                case QA_PAGE_TWO:
                                case QA_PAGE_THREE:
                                case QA_PAGE_FOUR:
                                case QA_PAGE_FIVE:
                                case QA_PAGE_SIX:
                                case QA_PAGE_SEVEN: {
                                    Intent intent = new Intent(msgActivity, MoreQATwoActivity.class);
                                    if (loopMap != null) {
                                        Integer qaType = (Integer) loopMap.get("qaType");
                                        if (qaType != null) {
                                            intent.putExtra("qaType", qaType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Login screen: channel, the product, the nested original map, the
                                // blocked code and intentflags. A map built by the login guard
                                // arrives with every one of these except channel, plus intentflags
                                // when the default context launched.
                                case LOGIN_PAGE: {
                                    Intent intent = new Intent(msgActivity, LoginActivity.class);
                                    if (loopMap != null) {
                                        String channel = (String) loopMap.get("channel");
                                        if (channel != null) {
                                            intent.putExtra("channel", channel);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        HashMap nextLoopMap = (HashMap) loopMap.get("HXMoneyMsgParamLoopMapKey");
                                        if (nextLoopMap != null) {
                                            intent.putExtra("HXMoneyMsgParamLoopMapKey", nextLoopMap);
                                        }

                                        Integer nextMsgType = (Integer) loopMap.get("HXMoneyMsgTypeKey");
                                        if (nextMsgType != null) {
                                            intent.putExtra("HXMoneyMsgTypeKey", nextMsgType);
                                        }

                                        Integer flags = (Integer) loopMap.get("intentflags");
                                        if (flags != null) {
                                            intent.setFlags(flags);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // 1502 and 1515 share this screen. Both are exempt from login, and
                                // both forward the nested map and the next code like the login
                                // case.
                                case FIND_SECRET_NUM_ONE_PAGE:
                                case FIND_SECRET_NUM_ONE_ALT_PAGE: {
                                    Intent intent = new Intent(msgActivity, FindSecretNumOneActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer findSnType = (Integer) loopMap.get("findSnType");
                                        if (findSnType != null) {
                                            intent.putExtra("findSnType", findSnType);
                                        }

                                        String phoneNum = (String) loopMap.get("phonenum");
                                        if (phoneNum != null) {
                                            intent.putExtra("phonenum", phoneNum);
                                        }

                                        Integer flags = (Integer) loopMap.get("intentflags");
                                        if (flags != null) {
                                            intent.setFlags(flags);
                                        }

                                        Integer regChannel = (Integer) loopMap.get("regchannel");
                                        if (regChannel != null) {
                                            intent.putExtra("regchannel", regChannel);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }

                                        HashMap nextLoopMap = (HashMap) loopMap.get("HXMoneyMsgParamLoopMapKey");
                                        if (nextLoopMap != null) {
                                            intent.putExtra("HXMoneyMsgParamLoopMapKey", nextLoopMap);
                                        }

                                        Integer nextMsgType = (Integer) loopMap.get("HXMoneyMsgTypeKey");
                                        if (nextMsgType != null) {
                                            intent.putExtra("HXMoneyMsgTypeKey", nextMsgType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Three codes share the exchange-password screen. The password
                                // info goes under findSnInfo.
                                case MODIFY_EXCHANGE_SN_PAGE:
                                case MODIFY_EXCHANGE_SN_ALT_PAGE:
                                case MODIFY_EXCHANGE_SN_ALT_TWO_PAGE: {
                                    Intent intent = new Intent(msgActivity, MoreModifyExchangeSnActivity.class);
                                    if (loopMap != null) {
                                        Integer setSnType = (Integer) loopMap.get("setSnType");
                                        if (setSnType != null) {
                                            intent.putExtra("setSnType", setSnType);
                                        }

                                        HXChangePasswordInfo passwordInfo = (HXChangePasswordInfo) loopMap.get("HXMoneyMsgParamPasswordKey");
                                        if (passwordInfo != null) {
                                            intent.putExtra("findSnInfo", passwordInfo);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer regChannel = (Integer) loopMap.get("regchannel");
                                        if (regChannel != null) {
                                            intent.putExtra("regchannel", regChannel);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Password-change screen with the product only.
                                case MODIFY_SN_PAGE: {
                                    Intent intent = new Intent(msgActivity, MoreModifySnActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Three codes share the second buying step. 1508 reaches it only
                                // after the isAccountActive guard. 1525 and 1558 skip that guard
                                // but still need login.
                                case BUY_FUND_STEP_TWO_PAGE:
                                case BUY_FUND_STEP_TWO_ALT_PAGE:
                                case BUY_FUND_STEP_TWO_ALT_TWO_PAGE: {
                                    Intent intent = new Intent(msgActivity, BuyFundStepTwoActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer exchangeType = (Integer) loopMap.get("exchangeType");
                                        if (exchangeType != null) {
                                            intent.putExtra("exchangeType", exchangeType);
                                        }

                                        String buyFundMoney = (String) loopMap.get("buyFundMoney");
                                        if (buyFundMoney != null) {
                                            intent.putExtra("buyFundMoney", buyFundMoney);
                                        }

                                        String totalMoney = (String) loopMap.get("totalMoney");
                                        if (totalMoney != null) {
                                            intent.putExtra("totalMoney", totalMoney);
                                        }

                                        String[] tradeAccounts = (String[]) loopMap.get("tradeaccolist");
                                        if (tradeAccounts != null) {
                                            intent.putExtra("tradeaccolist", tradeAccounts);
                                        }

                                        String[] moneyList = (String[]) loopMap.get("moneylist");
                                        if (moneyList != null) {
                                            intent.putExtra("moneylist", moneyList);
                                        }

                                        Integer accountPos = (Integer) loopMap.get("accountpos");
                                        if (accountPos != null) {
                                            intent.putExtra("accountpos", accountPos);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }

                                        String buyPlanNo = (String) loopMap.get("buyplanno");
                                        if (buyPlanNo != null) {
                                            intent.putExtra("buyplanno", buyPlanNo);
                                        }

                                        String storeCycle = (String) loopMap.get("storecycle");
                                        if (storeCycle != null) {
                                            intent.putExtra("storecycle", storeCycle);
                                        }

                                        // kkrq is copied under its own name as a String.
                                        String debitDate = (String) loopMap.get("kkrq");
                                        if (debitDate != null) {
                                            intent.putExtra("kkrq", debitDate);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Buy screen, reached only after login and the a-account check.
                                // buytype is read as an Integer, and gotoMain and showdialog as
                                // Booleans.
                                case BUY_FUND_PAGE: {
                                    Intent intent = new Intent(msgActivity, BuyFundActivity.class);
                                    if (loopMap != null) {
                                        Integer buyType = (Integer) loopMap.get("buytype");
                                        if (buyType != null) {
                                            intent.putExtra("buytype", buyType);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Boolean gotoMain = (Boolean) loopMap.get("gotoMain");
                                        if (gotoMain != null) {
                                            intent.putExtra("gotoMain", gotoMain);
                                        }

                                        Boolean showDialog = (Boolean) loopMap.get("showdialog");
                                        if (showDialog != null) {
                                            intent.putExtra("showdialog", showDialog);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Sell screen, reached after login, the a-account check and the
                                // isBuyFund risk step. It forwards the account arrays and
                                // intentflags.
                                case SELL_FUND_PAGE: {
                                    Intent intent = new Intent(msgActivity, SellFundActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        String[] tradeAccounts = (String[]) loopMap.get("tradeaccolist");
                                        if (tradeAccounts != null) {
                                            intent.putExtra("tradeaccolist", tradeAccounts);
                                        }

                                        String[] moneyList = (String[]) loopMap.get("moneylist");
                                        if (moneyList != null) {
                                            intent.putExtra("moneylist", moneyList);
                                        }

                                        Integer flags = (Integer) loopMap.get("intentflags");
                                        if (flags != null) {
                                            intent.setFlags(flags);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Three codes share the yesterday-income screen. incometype,
                                // accounttype and incomemoney are read as Strings.
                                case YESTERDAY_INCOME_PAGE:
                                case YESTERDAY_INCOME_ALT_PAGE:
                                case YESTERDAY_INCOME_ALT_TWO_PAGE: {
                                    Intent intent = new Intent(msgActivity, YesterdayIncomeActivity.class);
                                    if (loopMap != null) {
                                        String incomeType = (String) loopMap.get("incometype");
                                        if (incomeType != null) {
                                            intent.putExtra("incometype", incomeType);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }

                                        String incomeMoney = (String) loopMap.get("incomemoney");
                                        if (incomeMoney != null) {
                                            intent.putExtra("incomemoney", incomeMoney);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // 1513 and 1555 share the bill screen. Before this point the risk
                                // step checks 1513 through isBuyFund and 1555 through
                                // isFixedStore.
                                case MY_BILL_PAGE:
                                case MY_BILL_ALT_PAGE: {
                                    Intent intent = new Intent(msgActivity, MyBillActivity.class);
                                    if (loopMap != null) {
                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }

                                        Integer billType = (Integer) loopMap.get("billtype");
                                        if (billType != null) {
                                            intent.putExtra("billtype", billType);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Second password-recovery step. Unlike the first step, it
                                // forwards no nested map or next code.
                                case FIND_SECRET_NUM_TWO_PAGE: {
                                    Intent intent = new Intent(msgActivity, FindSecretNumTwoActivity.class);
                                    if (loopMap != null) {
                                        HXChangePasswordInfo passwordInfo = (HXChangePasswordInfo) loopMap.get("HXMoneyMsgParamPasswordKey");
                                        if (passwordInfo != null) {
                                            intent.putExtra("findSnInfo", passwordInfo);
                                        }

                                        Integer findSnType = (Integer) loopMap.get("findSnType");
                                        if (findSnType != null) {
                                            intent.putExtra("findSnType", findSnType);
                                        }

                                        Integer regChannel = (Integer) loopMap.get("regchannel");
                                        if (regChannel != null) {
                                            intent.putExtra("regchannel", regChannel);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // First bankcard-manager step, with the product only.
                                case BANKCARD_MANAGER_ONE_PAGE: {
                                    Intent intent = new Intent(msgActivity, MoreBankcardManagerOneActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // 1518 checks for the a account and 1526 for the b account before
                                // either reaches this shared screen.
                                case BANKCARD_MANAGER_TWO_PAGE:
                                case BANKCARD_MANAGER_TWO_ALT_PAGE: {
                                    Intent intent = new Intent(msgActivity, MoreBankcardManagerTwoActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Started for a result with request code 1519 when the map's
                                // for-result flag is true.
                                case BANKCARD_MANAGER_THREE_PAGE: {
                                    Intent intent = new Intent(msgActivity, MoreBankcardManagerThreeActivity.class);
                                    Boolean forResult = false;
                                    if (loopMap != null) {
                                        Integer exchangeType = (Integer) loopMap.get("exchangeType");
                                        if (exchangeType != null) {
                                            intent.putExtra("exchangeType", exchangeType);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }

                                        Integer accountPos = (Integer) loopMap.get("accountpos");
                                        if (accountPos != null) {
                                            intent.putExtra("accountpos", accountPos);
                                        }

                                        // Unlike the 1109 case, the Boolean is assigned first and
                                        // null is replaced afterwards; the effect is the same.
                                        forResult = (Boolean) loopMap.get("HXMoneyMsgParamMsgForResult");
                                        if (forResult == null) {
                                            forResult = false;
                                        }
                                    }

                                    // A true flag requires an Activity context for the cast below.
                                    if (forResult) {
                                        ((Activity) msgActivity).startActivityForResult(intent, BANKCARD_MANAGER_THREE_PAGE);
                                        break;
                                    }
                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Open-account screen, started for a result with request code 1520
                                // when the flag is true.
                                case OPEN_ACCOUNT_PAGE: {
                                    Intent intent = new Intent(msgActivity, OpenAccountActivity.class);
                                    Boolean forResult = false;
                                    if (loopMap != null) {
                                        Integer exchangeType = (Integer) loopMap.get("exchangeType");
                                        if (exchangeType != null) {
                                            intent.putExtra("exchangeType", exchangeType);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }

                                        String buyFundMoney = (String) loopMap.get("buyFundMoney");
                                        if (buyFundMoney != null) {
                                            intent.putExtra("buyFundMoney", buyFundMoney);
                                        }

                                        String debitDate = (String) loopMap.get("kkrq");
                                        if (debitDate != null) {
                                            intent.putExtra("kkrq", debitDate);
                                        }

                                        CustomerInfo customerInfo = (CustomerInfo) loopMap.get("HXMoneyMsgParamCustomerKey");
                                        if (customerInfo != null) {
                                            intent.putExtra("customerInfo", customerInfo);
                                        }

                                        Integer accountPos = (Integer) loopMap.get("accountpos");
                                        if (accountPos != null) {
                                            intent.putExtra("accountpos", accountPos);
                                        }

                                        forResult = (Boolean) loopMap.get("HXMoneyMsgParamMsgForResult");
                                        if (forResult == null) {
                                            forResult = false;
                                        }
                                    }

                                    if (forResult) {
                                        ((Activity) msgActivity).startActivityForResult(intent, OPEN_ACCOUNT_PAGE);
                                        break;
                                    }
                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Lock screen, exempt from login. Like login, it forwards the
                                // nested map and the next code, and it reads logintype as a
                                // String.
                                case LOCK_PAGE: {
                                    Intent intent = new Intent(msgActivity, LockActivity.class);
                                    if (loopMap != null) {
                                        String loginType = (String) loopMap.get("logintype");
                                        if (loginType != null) {
                                            intent.putExtra("logintype", loginType);
                                        }

                                        String channel = (String) loopMap.get("channel");
                                        if (channel != null) {
                                            intent.putExtra("channel", channel);
                                        }

                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer flags = (Integer) loopMap.get("intentflags");
                                        if (flags != null) {
                                            intent.setFlags(flags);
                                        }

                                        HashMap nextLoopMap = (HashMap) loopMap.get("HXMoneyMsgParamLoopMapKey");
                                        if (nextLoopMap != null) {
                                            intent.putExtra("HXMoneyMsgParamLoopMapKey", nextLoopMap);
                                        }

                                        Integer nextMsgType = (Integer) loopMap.get("HXMoneyMsgTypeKey");
                                        if (nextMsgType != null) {
                                            intent.putExtra("HXMoneyMsgTypeKey", nextMsgType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Purchase-result screen. buyFundMoney and estimatedate are read
                                // as Strings.
                                case BUY_FUND_SUCCESS_PAGE: {
                                    Intent intent = new Intent(msgActivity, BuyFundSuccessedActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        String buyFundMoney = (String) loopMap.get("buyFundMoney");
                                        if (buyFundMoney != null) {
                                            intent.putExtra("buyFundMoney", buyFundMoney);
                                        }

                                        String estimateDate = (String) loopMap.get("estimatedate");
                                        if (estimateDate != null) {
                                            intent.putExtra("estimatedate", estimateDate);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Started for a result with request code 1523 when the flag is
                                // true.
                                case BANKCARD_DETAIL_PAGE: {
                                    Intent intent = new Intent(msgActivity, BankcardDetailActivity.class);
                                    Boolean forResult = false;
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }

                                        Integer accountPos = (Integer) loopMap.get("accountpos");
                                        if (accountPos != null) {
                                            intent.putExtra("accountpos", accountPos);
                                        }

                                        forResult = (Boolean) loopMap.get("HXMoneyMsgParamMsgForResult");
                                        if (forResult == null) {
                                            forResult = false;
                                        }
                                    }

                                    if (forResult) {
                                        ((Activity) msgActivity).startActivityForResult(intent, BANKCARD_DETAIL_PAGE);
                                        break;
                                    }
                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Started for a result with request code 1524 when the flag is
                                // true. It also forwards the next code.
                                case VERIFY_EXCHANGE_SN_PAGE: {
                                    Intent intent = new Intent(msgActivity, VerifyExchangeSnActivity.class);
                                    Boolean forResult = false;
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }

                                        Integer accountPos = (Integer) loopMap.get("accountpos");
                                        if (accountPos != null) {
                                            intent.putExtra("accountpos", accountPos);
                                        }

                                        Integer nextMsgType = (Integer) loopMap.get("HXMoneyMsgTypeKey");
                                        if (nextMsgType != null) {
                                            intent.putExtra("HXMoneyMsgTypeKey", nextMsgType);
                                        }

                                        forResult = (Boolean) loopMap.get("HXMoneyMsgParamMsgForResult");
                                        if (forResult == null) {
                                            forResult = false;
                                        }
                                    }

                                    if (forResult) {
                                        ((Activity) msgActivity).startActivityForResult(intent, VERIFY_EXCHANGE_SN_PAGE);
                                        break;
                                    }
                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Fixed-store purchase, reached only with a b account. It forwards
                                // the plan number, the cycle and both navigation Booleans.
                                case BUY_FIXED_STORE_PAGE: {
                                    Intent intent = new Intent(msgActivity, BuyFixedStoreProductActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer exchangeType = (Integer) loopMap.get("exchangeType");
                                        if (exchangeType != null) {
                                            intent.putExtra("exchangeType", exchangeType);
                                        }

                                        String buyPlanNo = (String) loopMap.get("buyplanno");
                                        if (buyPlanNo != null) {
                                            intent.putExtra("buyplanno", buyPlanNo);
                                        }

                                        String storeCycle = (String) loopMap.get("storecycle");
                                        if (storeCycle != null) {
                                            intent.putExtra("storecycle", storeCycle);
                                        }

                                        Boolean gotoMain = (Boolean) loopMap.get("gotoMain");
                                        if (gotoMain != null) {
                                            intent.putExtra("gotoMain", gotoMain);
                                        }

                                        Boolean showDialog = (Boolean) loopMap.get("showdialog");
                                        if (showDialog != null) {
                                            intent.putExtra("showdialog", showDialog);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Cancel screen, reached after the b-account and isFixedStore
                                // checks.
                                case FIXED_STORE_CANCEL_PAGE: {
                                    Intent intent = new Intent(msgActivity, FixedStoreCancelActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer exchangeType = (Integer) loopMap.get("exchangeType");
                                        if (exchangeType != null) {
                                            intent.putExtra("exchangeType", exchangeType);
                                        }

                                        String buyPlanNo = (String) loopMap.get("buyplanno");
                                        if (buyPlanNo != null) {
                                            intent.putExtra("buyplanno", buyPlanNo);
                                        }

                                        String storeCycle = (String) loopMap.get("storecycle");
                                        if (storeCycle != null) {
                                            intent.putExtra("storecycle", storeCycle);
                                        }

                                        String totalMoney = (String) loopMap.get("totalMoney");
                                        if (totalMoney != null) {
                                            intent.putExtra("totalMoney", totalMoney);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Uses SellFundActivity, like 1511, but forwards accounttype and
                                // no intentflags.
                                case FIXED_STORE_SELL_PAGE: {
                                    Intent intent = new Intent(msgActivity, SellFundActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        String[] tradeAccounts = (String[]) loopMap.get("tradeaccolist");
                                        if (tradeAccounts != null) {
                                            intent.putExtra("tradeaccolist", tradeAccounts);
                                        }

                                        String[] moneyList = (String[]) loopMap.get("moneylist");
                                        if (moneyList != null) {
                                            intent.putExtra("moneylist", moneyList);
                                        }

                                        String accountType = (String) loopMap.get("accounttype");
                                        if (accountType != null) {
                                            intent.putExtra("accounttype", accountType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Modify screen with the same extras as the cancel screen.
                                case FIXED_STORE_MODIFY_PAGE: {
                                    Intent intent = new Intent(msgActivity, FixedStoreModifyActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer exchangeType = (Integer) loopMap.get("exchangeType");
                                        if (exchangeType != null) {
                                            intent.putExtra("exchangeType", exchangeType);
                                        }

                                        String buyPlanNo = (String) loopMap.get("buyplanno");
                                        if (buyPlanNo != null) {
                                            intent.putExtra("buyplanno", buyPlanNo);
                                        }

                                        String storeCycle = (String) loopMap.get("storecycle");
                                        if (storeCycle != null) {
                                            intent.putExtra("storecycle", storeCycle);
                                        }

                                        String totalMoney = (String) loopMap.get("totalMoney");
                                        if (totalMoney != null) {
                                            intent.putExtra("totalMoney", totalMoney);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // Introduction screen, which is also the target of the agreement
                                // guard. dingtoutype is optional.
                                case FIXED_STORE_INTRODUCE_PAGE: {
                                    Intent intent = new Intent(msgActivity, FixedStoreIntroduceActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }

                                        Integer dingTouType = (Integer) loopMap.get("dingtoutype");
                                        if (dingTouType != null) {
                                            intent.putExtra("dingtoutype", dingTouType);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // No-plan screen with the product.
                                case FIXED_STORE_NO_PLAN_PAGE: {
                                    Intent intent = new Intent(msgActivity, FixedStoreNoPlanActivity.class);
                                    if (loopMap != null) {
                                        ProductInfo productInfo = (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey");
                                        if (productInfo != null) {
                                            intent.putExtra("productInfo", productInfo);
                                        }
                                    }

                                    msgActivity.startActivity(intent);
                                    break;
                                }
                                // A code with no case ends in the -1 branch, which logs it and
                                // returns false. Each page constant declared in this class has a
                                // case, so only other values, such as 1101, arrive here.
                                default: {
                                    return dispatchMessage(NO_FUNCTION_CODE, loopMap);
                                }
                            }
                            // Reached by every case that breaks, including the no-action codes and
                            // actions whose exceptions were swallowed.
                            goon = true;
                        }
                    }
                }
            }
        }
        return goon;
    }

    /**
     * 发送消息
     */
    @SuppressLint("UseValueOf")
    public static boolean sendMessage(int msgType, HashMap params, boolean async) {

        // True for every asynchronous post. Synchronous calls return the dispatch result.
        boolean result;

        if (async) {
            // Async path: the map, created if null, gains the code under MSG_TYPE_KEY and travels
            // as message.obj, with the code also in what.
            Message message = new Message();
            if (params == null) {
                params = new HashMap();
            }

            params.put("HXMoneyMsgTypeKey", msgType);
            message.what = msgType;
            // arg1 carries the fixed value 2 to the handler.
            message.arg1 = 2;
            message.obj = params;
            // Returns before any guard runs, so a diversion or a refusal is not reported back to
            // this caller.
            PageRouter.MESSAGE_HANDLER.sendMessage(message);
            result = true;
        } else {

            // -1 with a stored code sends that code; for example, a map holding 1510 dispatches
            // 1510. Without a stored code, -1 reaches the unknown-code branch and returns false.
            if ((params != null) && (msgType == -1)) {
                Integer storedType = (Integer) params.get(PageRouter.MSG_TYPE_KEY);
                if (storedType != null) {
                    msgType = storedType;
                }
            }

            // Runs on the caller's thread, so the guards and startActivity run before this
            // returns.
            result = PageRouter.dispatchMessage(msgType, params);
        }

        return result;
    }

    /**
     * Test for the third guard. It reads the agreementdingtou Boolean from the preference file
     * named preferencefile and passes false as the default for a missing value.
     */
    public static boolean isDingTouAgreed(Context context) {
        return new PrefsStore(context, "preferencefile").getBoolean("agreementdingtou", false);
    }

    /**
     * Reports whether any fund account of the current user has the given accRight.
     * getPageCheckType asks for a and for b.
     */
    private static boolean containsAccountNamed(String accRight) {
        boolean containsName = false;

        // A null or empty account list yields false, which the account guard turns into check type
        // 1 or 2.
        if ((RequestBuilder.userInfo.fundAccounts != null) && (RequestBuilder.userInfo.fundAccounts.size() != 0)) {
            Iterator iterator = RequestBuilder.userInfo.fundAccounts.iterator();

            // Stops at the first match or at the end of the list. With accounts whose accRight
            // values are a then b, asking for b checks both and returns true.
            while (true) {
                if (iterator.hasNext()) {
                    if (!accRight.equals(((FundAccount) iterator.next()).accRight)) {
                        continue;
                    }

                    containsName = true;
                }

                break;
            }
        }

        return containsName;
    }

    /**
     * Test for the second guard: the map exists and holds a non-null product.
     */
    public static boolean hasProductInfo(HashMap map) {
        return map != null && (ProductInfo) map.get("HXMoneyMsgParamProductKey") != null;
    }

    /**
     * True when a province list has loaded, the user is logged in and account info has loaded.
     */
    public static boolean hasFundPurchaseReady() {
        return RequestBuilder.provinceList.size() > 0 && ApplicationHlb.isLogin && ApplicationHlb.accountInfoLoaded;
    }

    /**
     * Decides which codes the login guard covers. The default branch makes every code from 1500 to
     * 1999 need login. The first group adds four codes below that range, and the second group
     * exempts nine codes inside it.
     */
    public static boolean isPageNeedsPreCheck(int msgType) {

        boolean needPreCheck = true;

        switch (msgType) {
            // These four codes keep the initial true even though they lie below 1500.
            case MY_INCOME_PAGE:
            case MY_FIXED_STORE_PAGE:
            case ACT_CENTER_PAGE:
            case FEEDBACK_PAGE: {
                break;
            }
            // Login, lock and password-recovery codes are exempt so they open while logged out.
            // 1554 is exempt as well, which lets the agreement guard's introduction page open
            // before login.
            case LOGIN_PAGE:
            case LOGIN_NO_ACTION_PAGE:
            case FIND_SECRET_NUM_ONE_PAGE:
            case LOCK_SETUP_ALT_PAGE:
            case MODIFY_EXCHANGE_SN_PAGE:
            case FIND_SECRET_NUM_ONE_ALT_PAGE:
            case FIND_SECRET_NUM_TWO_PAGE:
            case LOCK_PAGE:
            case FIXED_STORE_INTRODUCE_PAGE: {
                needPreCheck = false;
                break;
            }
            default: {
                // 1500 ~ 1999 的页面都需要先登录
                if (msgType >= 1500 && msgType <= 1999) {
                    break;
                }
                // Any other code below 1500, such as 1100 or 1230, needs no login.
                needPreCheck = false;
                break;
            }
        }

        return needPreCheck;
    }

    /**
     * Test for the fourth guard. It depends only on ApplicationHlb.cqjhIsSet being non-zero, not
     * on the context passed in.
     */
    public static boolean hasCustomerAccount(Context context) {
        return ApplicationHlb.cqjhIsSet != 0;
    }

    /**
     * Order of preference: the given context, then APP_CONTEXT, then CURRENT_CONTEXT. The result
     * is null only when all three are null.
     */
    protected static Context resolveContext(Context context) {
        Context resolved = context == null ? PageRouter.APP_CONTEXT : context;

        if (resolved == null) {
            resolved = PageRouter.CURRENT_CONTEXT;
        }

        return resolved;
    }

    /**
     * Test for the first guard: returns ApplicationHlb.sessionValid. A false result blocks every
     * code missing from the isSessionPage list.
     */
    private static boolean isDebugMode() {
        return ApplicationHlb.sessionValid;
    }

    /**
     * Returns false for the listed codes and true for every other code, and dispatchMessage
     * demands a product for each true result. For example, 1100 returns true and needs a product,
     * while 1500 returns false.
     */
    public static boolean isPageNotGuarded(int msgType) {
        boolean flag;
        switch (msgType) {
            case MAIN_PAGE:
            case FIXED_STORE_EXPERIENCE_ONE_PAGE:
            case MORE_PAGE:
            case START_SPLASH_PAGE:
            case GUIDE_PAGE:
            case MORE_ABOUT_PAGE:
            case SAVING_PLAN_PAGE:
            case FIXED_STORE_EXPERIENCE_TWO_PAGE:
            case OPEN_URL:
            case CALL_PHONE:
            case LOADING_PAGE:
            case GO_HOME:
            case LAUNCH_APP:
            case TIP_PAGE:
            case TIP_DETAIL_PAGE:
            case ACT_CENTER_PAGE:
            case APP_MARKET:
            case LOADING_FOR_RESULT_PAGE:
            case UMENG_FEEDBACK:
            case FEEDBACK_PAGE:
            case ACT_CENTER_ALT_PAGE:
            case ACT_CENTER_ALT_TWO_PAGE:
            case SAVING_PLAN_SET_ONE_PAGE:
            case SAVING_PLAN_SET_TWO_PAGE:
            case NO_ACTION_PAGE:
            case CONTACT_US_PAGE:
            case PROTOCOL_PAGE:
            case PROTOCOL_ALT_PAGE:
            case ABOUT_COMPANY_PAGE:
            case SERVER_SETTING_PAGE:
            case NEW_DISCOVERY_PAGE:
            case ACT_CENTER_URL_PAGE:
            case QA_PAGE_ONE:
            case QA_PAGE_TWO:
            case QA_PAGE_THREE:
            case QA_PAGE_FOUR:
            case QA_PAGE_FIVE:
            case QA_PAGE_SIX:
            case QA_PAGE_SEVEN:
            case LOGIN_PAGE:
            case LOCK_SETUP_ALT_PAGE:
            case MODIFY_EXCHANGE_SN_PAGE:
            case MODIFY_EXCHANGE_SN_ALT_TWO_PAGE:
            case MY_BILL_PAGE:
            case FIND_SECRET_NUM_ONE_ALT_PAGE:
            case FIND_SECRET_NUM_TWO_PAGE:
            case LOCK_PAGE:
            case MY_BILL_ALT_PAGE: {
                flag = false;
                break;
            }
            default: {
                // Unlisted codes need a product. These include every registration code from 1001
                // to 1008, both product-detail codes, and most of the buy, sell and fixed-store
                // codes.
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * The seventh guard fires only on a false result, which happens only when isChangeFund is true
     * and openAccountPending is false.
     */
    private static boolean isAccountActive() {
        // cleared by the holdings check, or passed by a conversion the user agreed to
        return !ApplicationHlb.isChangeFund || ApplicationHlb.openAccountPending;
    }

    /**
     * Returns false for the 22 listed codes, which are written as literals, and true for every
     * other value, including codes no page uses. With no default branch, the initial true stands
     * for unlisted values.
     */
    public static boolean isPageExempt(int msgType) {
        boolean exempt = true;

        switch (msgType) {
            case 1007:
            case 1050:
            case 1051:
            case 1053:
            case 1055:
            case 1056:
            case 1100:
            case 1105:
            case 1108:
            case 1109:
            case 1117:
            case 1120:
            case 1232:
            case 1508:
            case 1521:
            case 1550:
            case 1551:
            case 1552:
            case 1553:
            case 1556:
            case 1557:
            case 1558:
                exempt = false;
                break;
        }

        return exempt;
    }

    /**
     * Set for the third guard: only 1053 and 1058 require the stored agreement.
     */
    public static boolean isProductPage(int msgType) {
        boolean inProductPage = true;
        switch (msgType) {
            case MY_FIXED_STORE_PAGE:
            case SAVING_PLAN_PAGE: {
                break;
            }
            default: {
                inProductPage = false;
                break;
            }
        }
        return inProductPage;
    }

    /**
     * Set for the fourth guard: only 1058 requires cqjhIsSet.
     */
    public static boolean isTipPage(int msgType) {
        boolean inTipPage = true;

        switch (msgType) {
            case SAVING_PLAN_PAGE: {
                break;
            }
            default: {
                inTipPage = false;
                break;
            }
        }

        return inTipPage;
    }

    /**
     * Maps a code to the account check the fifth guard applies. Codes outside both groups return 0
     * without reading the account list.
     */
    public static int getPageCheckType(int msgType) {
        int checkType = 0;
        boolean check = false;

        switch (msgType) {
            case MY_FIXED_STORE_PAGE:
            case BANKCARD_MANAGER_TWO_ALT_PAGE:
            case BUY_FIXED_STORE_PAGE:
            case FIXED_STORE_CANCEL_PAGE:
            case FIXED_STORE_SELL_PAGE:
            case FIXED_STORE_MODIFY_PAGE:
                // The fixed-store codes plus 1526 need an account with accRight b. Without one,
                // the result is 2.
                check = containsAccountNamed("b");
                if (!check) {
                    checkType = 2;
                }
                break;
            case BUY_FUND_PAGE:
            case SELL_FUND_PAGE:
            case BANKCARD_MANAGER_TWO_PAGE:
                // Buy, sell and 1518 need an account with accRight a. Without one, the result is
                // 1. For example, a user whose only account has accRight b gets 1 for 1510 and 0
                // for 1550.
                check = containsAccountNamed("a");
                if (!check) {
                    checkType = 1;
                }
                break;
        }

        return checkType;
    }

    /**
     * Fixed-store codes check isFixedStore and yield 2 when it is unset. 1511 and 1513
     * check isBuyFund and yield 1. All other codes return 0 and skip the risk step.
     */
    private static int getRiskCheckType(int msgType) {
        boolean hasEvaluated = false;
        int riskType = 0;

        // Runs after getPageCheckType, so a code in these groups reaches it only when its account
        // check passed. 1550 and 1552 are in neither group and skip the risk step.
        switch (msgType) {
            case MY_FIXED_STORE_PAGE:
            case FIXED_STORE_CANCEL_PAGE:
            case FIXED_STORE_MODIFY_PAGE:
            case MY_BILL_ALT_PAGE:
                hasEvaluated = ApplicationHlb.isFixedStore;
                if (!hasEvaluated) {
                    riskType = 2;
                }
                break;
            case SELL_FUND_PAGE:
            case MY_BILL_PAGE:
                hasEvaluated = ApplicationHlb.isBuyFund;
                if (!hasEvaluated) {
                    riskType = 1;
                }
                break;
        }

        return riskType;
    }

    /**
     * Set for the first guard: false for the listed codes, which may open while sessionValid is
     * false, and true for every other code. For example, 1058 is listed and opens freely, while
     * 1510 is not and needs a valid session.
     */
    private static boolean isSessionPage(int msgType) {
        boolean flag;
        switch (msgType) {
            case MAIN_PAGE:
            case FIXED_STORE_EXPERIENCE_ONE_PAGE:
            case MORE_PAGE:
            case START_SPLASH_PAGE:
            case GUIDE_PAGE:
            case MORE_ABOUT_PAGE:
            case SAVING_PLAN_PAGE:
            case FIXED_STORE_EXPERIENCE_TWO_PAGE:
            case CALL_PHONE:
            case GO_HOME:
            case LAUNCH_APP:
            case TIP_PAGE:
            case APP_MARKET:
            case SAVING_PLAN_SET_ONE_PAGE:
            case SAVING_PLAN_SET_TWO_PAGE:
            case CONTACT_US_PAGE:
            case PROTOCOL_ALT_PAGE:
            case ABOUT_COMPANY_PAGE:
            case SERVER_SETTING_PAGE:
            case QA_PAGE_ONE:
            case QA_PAGE_TWO:
            case QA_PAGE_THREE:
            case QA_PAGE_FOUR:
            case QA_PAGE_FIVE:
            case QA_PAGE_SIX:
            case QA_PAGE_SEVEN:
            case LOCK_PAGE: {
                flag = false;
                break;
            }
            default: {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * Set for the seventh guard: only 1508 is checked. 1525 and 1558 open the same screen but skip
     * this check.
     */
    private static boolean isConfirmPage(int msgType) {
        boolean confirm = true;
        switch (msgType) {
            case 1508:
                break;
            default:
                confirm = false;
                break;
        }

        return confirm;
    }
}
