/*
 * Holds shared values as public static fields: text keys, small integer option codes grouped under
 * the key they follow, server and page addresses, intent action strings and reply codes. None of
 * the fields is final, so any class can reassign one at run time, and readers then get the new
 * value, because reads go through the field instead of being folded in at compile time. For the
 * same reason none of these can serve as a switch case label. The class has no methods and is
 * never instantiated here; callers read the fields directly.
 */
package com.android.hxzq.hxMoney.util;

/**
 * Preference keys, option codes and server addresses. The addresses are plain static fields, so
 * a setting can point them at another server before they are used.
 */
public class AppConstants {
	//Preference
	public static String isFixedStore = "isfixedstore";
	public static String localVersion = "localversion";			//本地版本
	public static String showRedCircle = "showredcircle";		//显示小红点
	public static String fileVersion = "fileversion";			//文件版本
	/**
	 * Unlike most keys here, this text keeps a capital K, so lookups must go through the field and
	 * not a lower-cased spelling.
	 */
	public static String lockKey= "lockKey";
	public static String agreement = "agreement";				//用户协议
	public static String agreementDingtou = "agreementdingtou";
	public static String serverStatus = "serverstatus";			//服务器状态
	public static String showDiscoveryCircle = "showdiscoverycircle";	//发现页显示红点
	public static String showProductDetailCourse = "showproductdetailcourse";	//产品详情
	public static String showLingqianbaoCourse = "showlingqianbaocourse";	//零钱包
	public static String showCunqianguanCourse = "showcunqianguancourse";	//存钱罐
	public static String isChangeFund = "ischangefund";			//变更基金信息
	public static String serverAdd = "serveradd";
	public static String cqjhIsSet = "cqjhisset";
	public static String preferenceCqjh = "preferencecqjh";
	public static String phoneNum = "phonenum";
	public static String bankCard = "bankcard";
	public static String loginType = "logintype";
	public static String login = "login";
	public static String unlock = "unlock";
	public static String channel = "channel";
	public static String buyType = "buytype";
	public static String setGessn = "setgessn";
	public static String modifySn = "modifysn";
	public static String dingtouLogin = "dingtoulogin";			//定投登录
	
	/**
	 * Entries are separated by "&" and the list also ends with one: String.split("&") drops the
	 * trailing empty piece and yields four addresses, while a split that keeps empty strings
	 * yields a fifth, empty entry that must be skipped.
	 */
	public static String serverIpList = "203.0.113.1&203.0.113.2&203.0.113.3&203.0.113.4&";								//服务器ip列表,以&分隔
	
	/**
	 * Option codes follow no single numbering (7 to 11 here, then several small runs restarting at
	 * 1), so a code only has meaning next to the key it is read with, and codes from different
	 * groups can be equal.
	 */
	public static int optionAA = 7;
	public static int optionAB = 8;
	public static int optionAC = 9;
	
	public static int optionAD = 10;
	public static int optionAE = 11;
	
	/**
	 * optionAF and optionAK both hold 4, so a test against one also matches the other.
	 */
	public static int optionAF = 4;
	public static String findSnType = "findSnType";				//查找sn类型
	public static int optionAH = 1;
	public static int optionAI = 2;
	
	public static int optionAJ = 3;
	public static int optionAK = 4;
	public static int optionAL = 5;
	public static String setSnType = "setSnType";				//设置sn类型
	public static int optionAN = 1;
	public static int optionAO = 2;
	public static int optionAP = 3;
	
	public static int optionAQ = 1;
	public static int optionAR = 2;
	public static int optionAS = 3;
	
	public static int optionAT = 1;
	public static int optionAU = 2;
	
	public static String protocolType = "protocolType";			//协议类型
	public static int optionAW = 1;
	public static int optionAX = 2;
	public static int optionAY = 3;
	
	public static int optionAZ = 4;
	public static String buyFundMoney = "buyFundMoney";
	public static String totalMoney = "totalMoney";
	public static String incomeMoney = "incomemoney";
	public static String incomeType = "incometype";
	public static String weak = "weak";
	public static String month = "month";
	public static String year = "year";
	public static String storeMoney = "storemoney";
	public static String storeDay = "storeday";
	public static String storeCycle = "storecycle";
	public static String buyPlanNo = "buyplanno";
	public static String kkrq = "kkrq";
	public static String findSnInfo = "findSnInfo";
	public static String customerInfo = "customerInfo";
	public static String productInfo = "productInfo";
	public static String loadingType = "loadingType";			//加载类型
	/**
	 * The 2 suffix separates these from optionAQ, optionAR and optionAS above: those hold 1, 2, 3
	 * and these hold 2, 3, 4, so using the wrong set shifts every match by one.
	 */
	public static int optionAQ2 = 2;
	public static int optionAR2 = 3;
	public static int optionAS2 = 4;
	public static String exchangeType = "exchangeType";			//交易类型

	public static String openUrl = "openUrl";					//打开链接
	public static String packageName = "packageName"; 			//包名
	public static String gotoMain = "gotoMain";					//进入主页
	public static int optionAU2 = 1;
	public static int optionAV = 2;
	public static int optionAW2 = 3;
	public static int optionAX2 = 4;
	public static int optionAY2 = 5;
	public static int optionAZ2 = 6;
	public static String changeTitleColor = "changetitlecolor";	//改变标题颜色
	public static String billType = "billtype";					//账单类型
	public static int optionBF = 1;
	public static int optionBG = 2;
	public static int optionBH = 3;
	public static String accountType = "accounttype";			//账户类型
	public static String accountPos = "accountpos";
	public static String estimateDate = "estimatedate";			//预估日期
	public static String dingtouType = "dingtoutype";			//定投类型
	public static int optionBM = 1;
	public static int optionBN = 2;
	public static String regChannel = "regchannel";				//注册渠道
	public static int optionBP = 1;
	public static int optionBQ = 2;
	public static int optionBR = 3;
	public static String tradeAccoList = "tradeaccolist";		//交易账号复数
	
	public static String moneyList = "moneylist";				//金额列表
	public static String intentFlags = "intentflags";			//页面跳转flags
	public static String showDialog = "showdialog";				//显示模态框
	public static String needEncrypt = "needencrypt";			//是否需要加密
	public static String productIndex = "productindex";			//产品序号
	/**
	 * optionBY and optionBZ are 0 and 2, with no field holding 1.
	 */
	public static int optionBY = 0;
	public static int optionBZ = 2;
	public static String moneyPerMonth = "moneypermonth";
	public static String moneyTotal = "moneytotal";
	
	public static String qaType = "qaType";						//提问类型
	public static int optionBd2 = 1;
	public static int optionBe2 = 2;
	public static int optionBf2 = 3;
	public static int optionBg2 = 4;
	public static int optionBh2 = 5;
	public static int optionBi2 = 6;
	public static int optionBj2 = 7;
	public static int optionBk2 = 8;
	
	public static String cqjhType = "cqjhType";
	public static int optionBm = 1;
	public static int optionBn = 2;
	
	/**
	 * Declared short, unlike the int codes around them; they widen to int in comparisons, but
	 * assigning an int expression back into one needs a cast.
	 */
	public static short optionBo = 0;
	public static short optionBp = 1;
	public static short optionBq = 2;
	
	public static String cqjhMoney = "cqjhMoney";
	public static String firstSaveDate = "firstSaveDate";				
	public static String firstSaveDay = "firstSaveDay";
	public static String saveFrequency = "saveFrequency";
	public static String totalMonth = "totalMonth";
	
	public static int optionBw	= 1;
	public static int optionBx = 2;
	public static int optionBy = 3;
	public static int optionBz = 4;
	public static String wxAppId = "YOUR_WECHAT_APP_ID";		//微信APPID
	
	/**
	 * Together, optionCd to optionCy (1 to 24, without 2 and 5), optionDi and optionDj (25, 26),
	 * optionCz (27) and optionCA to optionCY (28 to 52) form one numbered range, so a new code
	 * here should be checked against all of these runs to avoid a clash.
	 */
	public static int optionCA = 28;
	public static int optionCB = 29;
	public static int optionCC = 30;
	public static int optionCD = 31;
	public static int optionCE = 32;
	public static int optionCF = 33;
	public static int optionCG = 34;
	public static int optionCH = 35;
	public static int optionCI = 36;
	public static int optionCJ = 37;
	public static int optionCK = 38;
	public static int optionCL = 39;
	public static int optionCM = 40;
	public static int optionCN = 41;
	public static int optionCO = 42;
	public static int optionCP = 43;
	public static int optionCQ = 44;
	public static int optionCR = 45;
	public static int optionCS = 46;
	public static int optionCT = 47;
	public static int optionCU = 48;
	public static int optionCV = 49;
	public static int optionCW = 50;
	public static int optionCX = 51;
	public static int optionCY = 52;
	/**
	 * optionCZ and optionCa restart at 0 and 1, so optionCa equals optionCd.
	 */
	public static int optionCZ = 0;
	public static int optionCa = 1;
	public static String tipContent = "tipcontent";						//提示内容
	public static String tipType = "tiptype";							//提示类型
	public static int optionCd = 1;
	public static int optionCe = 3;
	public static int optionCf = 4;
	public static int optionCg = 6;
	public static int optionCh = 7;
	public static int optionCi = 8;
	public static int optionCj = 9;
	public static int optionCk = 10;
	public static int optionCl = 11;
	public static int optionCm = 12;
	public static int optionCn = 13;
	public static int optionCo = 14;
	public static int optionCp = 15;
	public static int optionCq = 16;
	public static int optionCr = 17;
	public static int optionCs = 18;
	public static int optionCt = 19;
	public static int optionCu = 20;
	public static int optionCv = 21;
	public static int optionCw = 22;
	public static int optionCx = 23;
	public static int optionCy = 24;
	public static int optionCz = 27;
	
	public static String apkDownloadUrl = "http://www.finance.example/downloads/hxkjlcapp.apk";
	
	public static int optionDa = 1;
	public static int optionDb = 2;
	
	/**
	 * A sender and any receiver filtering on one of these actions must use the same text; because
	 * the fields are mutable, reassigning one after a receiver is registered leaves that receiver
	 * listening for the old text.
	 */
	public static String actionUploadDeviceInfo = "intent_action_upload_device_info";
	public static String actionGetBankcardInfo = "intent_action_get_bankcard_info";
	public static String actionUploadActiveInfo = "intent_action_upload_active_info";
	public static String actionUploadLoginInfo = "intent_action_upload_login_info";
	public static String actionLoginInvalid = "intent_action_login_invalid";
	
	/**
	 * optionDh's 50 equals optionCW, so the two cannot be told apart by value.
	 */
	public static int optionDh = 50;
	
	public static int optionDi = 25;
	public static int optionDj = 26;
	
	/**
	 * These reply codes are strings and must be compared with equals, since == on strings compares
	 * references.
	 */
	public static String code402000 = "402000";
	public static String ets = "ETS";
	public static String interfaceId = "interfaceid";	//接口id
	public static String codeB026 = "B026";
	public static String codeI006 = "I006";
	public static String codeI007 = "I007";
	public static String codeI005 = "I005";
	
	public static String codeT006 = "T006";
	
	public static String codeS010 = "S010";
	public static String codeS001 = "S001";
	public static String codeS005 = "S005";
	public static String codeS003 = "S003";
	public static String codeS004 = "S004";
	
	/**
	 * This value is the text of ets followed by a hyphen and a suffix.
	 */
	public static String codeEts5bp0000 = "ETS-5BP0000";
	
	/**
	 * The query repeats com.android.hxzq.hxMoney as literal text, so it does not follow a package
	 * rename.
	 */
	public static String appStoreUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.android.hxzq.hxMoney";		//市场下载链接

	/**
	 * Ends with an empty p parameter, so text appended to this string becomes that parameter's
	 * value.
	 */
	public static String activityComingUrl = "http://o2o.finance.example/m/uc/activity/coming?p=";
	/**
	 * Each page address is its own mutable field with no shared base, so pointing at another
	 * server means assigning every address in use.
	 */
	public static String bannerUrl = "http://o2o.finance.example/hxfinance/mobile/banner/index";	//banner内容
	public static String questionUrl = "http://o2o.finance.example/hxfinance/mobile/question/index";	//问答url
	public static String fundUrl = "http://o2o.finance.example/hxfinance/mobile/fund";		//基金url
	public static String fund01Url = "http://funds.example/fund01/index.html";		//fund01
	public static String messageDetailUrl = "http://o2o.finance.example/hxfinance/mobile/message/detail";	//消息详情
	public static String stockUrl = "http://o2o.finance.example/hxfinance/mobile/stock";		//股票url
	public static String messageIndexUrl = "http://o2o.finance.example/hxfinance/mobile/message/index";
	/**
	 * Unlike its neighbours, this path goes through index.php and ends in .html.
	 */
	public static String messageAllUrl = "http://o2o.finance.example/hxfinance/index.php/mobile/message/all.html";
	
	/**
	 * These three differ only in the last path segment.
	 */
	public static String fastLicaiUrl = "http://o2o.finance.example/m/hxlc/fast/licai.html";
	public static String fastGupiaoUrl = "http://o2o.finance.example/m/hxlc/fast/gupiao.html";
	public static String fastHuacaiUrl = "http://o2o.finance.example/m/hxlc/fast/huacai.html";
	
	public static int value120 = 120;
	/**
	 * valueOne and valueTwo are strings, so checking them against an int needs Integer.parseInt or
	 * String.valueOf first.
	 */
	public static String valueOne = "1";
	public static String valueTwo = "2";
	public static boolean debugFlagA = false;
	public static boolean debugFlagB = false;
	
	/**
	 * Where one of these strings names stored data, changing its text leaves anything stored under
	 * the old text unreachable through the field.
	 */
	public static String preferenceFile = "preferencefile";
	public static String isLogin = "islogin";
	public static String lastGetDataTime = "lastgetdatatime";
	public static String isBuyFund = "isbuyfund";
	
	/**
	 * A boxed Integer, not an int: 7788 lies outside the -128 to 127 cache that Integer.valueOf
	 * keeps, so == against another Integer holding 7788 can be false; compare with equals or unbox
	 * first.
	 */
	public static Integer defaultCode7788 = 7788;
	
}
