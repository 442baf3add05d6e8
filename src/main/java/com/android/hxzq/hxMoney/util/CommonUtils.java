/*
 * Gathers stateless static helpers for date and calendar arithmetic, number and string formatting
 * for display, density conversions, device, network and clipboard queries, and lookups that map a
 * bank or product code to icons, labels and amount limits through string resources. The methods
 * need no call order and share no state apart from the mutable defaultFlag field. Many of them
 * catch exceptions, print the stack trace and return a fixed fallback instead of throwing, so
 * callers see a default value rather than an error.
 */
package com.android.hxzq.hxMoney.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CommonUtils {
    /**
     * Returns false for any input; strSource is not examined.
     */
    public static boolean isBlocked(String strSource) {
		return false;
	}
    public static boolean isAllowed(String strSource) {
    	return true;
    }
    
    public static int defaultFlag = 1;
    /**
     * Returns {widthPixels, heightPixels} of the activity's default display, or null if reading
     * the metrics throws, so callers must check for null before indexing.
     */
    public static int[] getScreenSize(Activity activity)
	{
		int[] ret = null;
		try
		{
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			ret = new int[2];
			ret[0] = dm.widthPixels;
			ret[1] = dm.heightPixels;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
    /**
     * Expects month 1 to 12; any other value, including 0 or 13, falls to the default and yields
     * 30. February uses isLeapYear, so year 2000 gives 29 and 1900 gives 28.
     */
    public static int getDaysInMonth(int year, int month) {
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                days = CommonUtils.isLeapYear(year) ? 29 : 28;
                break;
            default:
                days = 30;
        }
        return days;
    }

    /**
     * 计算两个yyyyMMdd日期之间相差的天数，解析失败时返回0。
     */
    public static int daysBetween(String startDate, String endDate) {
        int days = 0;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            Date start = df.parse(startDate);
            Date end = df.parse(endDate);
            GregorianCalendar startCal = new GregorianCalendar();
            GregorianCalendar endCal = new GregorianCalendar();
            startCal.setTime(start);
            endCal.setTime(end);
            // The millisecond difference is divided by one day and truncated toward zero, and it
            // is negative when endDate precedes startDate; the first and last day of a 31-day
            // month give 30.
            days = (int) ((endCal.getTimeInMillis() - startCal.getTimeInMillis()) / 86400000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    public static String doubleToString(double value) {
        String result;
        try {
            // BigDecimal.valueOf goes through Double.toString, so 0.1 stays "0.1" instead of its
            // long binary expansion, and toPlainString removes exponents, turning 1.0E10 into
            // "10000000000". NaN and infinities make valueOf throw, which yields "0.00".
            result = BigDecimal.valueOf(value).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "0.00";
        }
        return result;
    }

    public static boolean isXiaomi() {
        // Compares Build.BRAND with a fixed brand name, ignoring case.
        return "xiaomi".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * True only when both names are known and the top activity's class name starts with this app's
     * package name; an activity whose class lies outside that prefix yields false.
     */
    public static boolean isTopActivityOwnPackage(Context context) {
        String pkgName = getPackageName(context);
        String activityName = getTopActivityName(context);
        return (pkgName != null && activityName != null && activityName.startsWith(pkgName));
    }

    private static String getTopActivityName(Context context) {
        String topActivityClassName = null;
        ActivityManager activityManager = (ActivityManager)(context.getSystemService(android.content.Context.ACTIVITY_SERVICE));
        // Asking for one task returns only the frontmost one, so index 0 is the top of the stack.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            topActivityClassName=topActivity.getClassName();
        }
        return topActivityClassName;
    }

    private static String getPackageName(Context context) {
        String packageName = context.getPackageName();
        return packageName;
    }

    public static String getCurrentDateTime(){
		// The literal is returned only if formatting throws; normally it is replaced by the
		// current local time as yyyyMMddHHmmss.
		String currentDate = "20150515152415";
		try
		{
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
			currentDate = df.format(new Date());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return currentDate;
	}
    
	public static String getCurrentYearMonth(){
		// Same fallback pattern as getCurrentDateTime, formatted as yyyyMM.
		String currentDate = "201505";
		try
		{
			SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
			currentDate = df.format(new Date());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return currentDate;
	}

	/**
     * 缩位号码显示：每4位一组用*遮盖，保留后4位。
	 */
	public static String maskNumber(String number)
	{
		String value = "";
		if(number == null || number.equals(""))
		{
			return "";
		}
		
		value = "";
		int len = number.length();
		// Inputs of four characters or fewer skip this block and return "" rather than the number.
		// Longer inputs keep the last four, and the rest becomes full "**** " groups followed by
		// leftover stars and a space. For example, 19 characters leave 15 to mask, so bulk 3 and
		// rem 3 give "**** **** **** *** " plus the tail, while 16 characters give "**** **** ****
		// " plus the tail.
		if(len > 4)
		{			
			String tail = number.substring(len-4);
			len -= 4;
			int rem = len%4;
			int bulk = len/4;
			
			for(int i=0;i<bulk;i++)
			{
				value += "**** ";
			}
			
			for(int i=0;i<rem;i++)
			{
				value += "*";
			}
			
			if(rem>0)
				value += " ";
			
			value += tail;
		}
		
		return value;
	}

    public static Integer parseInteger(String intStr) {
        Integer i = 0;
        try {
            // Null or non-numeric text, including decimals such as "1.5" and values beyond int
            // range, makes valueOf throw, so the result stays 0.
            i = Integer.valueOf(intStr);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public static Double parseDouble(String intStr) {
        Double i = 0.0;
        try {
            // Accepts anything Double.valueOf parses, such as "1e3" or " 2.5 " with surrounding
            // spaces; null or unparsable text leaves 0.0.
            i = Double.valueOf(intStr);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return i;
    }
    
    public static String getLastFourChars(String strSource) {
		// Strings of four characters or fewer, empty strings and null come back unchanged.
		String last4Chars = strSource;
		if(!TextUtils.isEmpty(strSource) && strSource.length() > 4)
		{
			last4Chars = strSource.substring(strSource.length() - 4);	
		}
		return last4Chars;
	}
    
    public static int pxToDp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds half up for positive values: 45 px at density 2.0
		// gives 22.5 + 0.5 = 23 dp.
		return (int) (pxValue / scale + 0.5f);
	}
    
    /**
	 * 以小数点为基准截取或补0
	 * @param str 输入的字符串
	 * @return 格式化过的字符串
	 */
	public static String fixDecimalPlaces(String str, int decimalPlaces)
	{
		String result = "";
		try {
			if(!TextUtils.isEmpty(str))
			{
				if(str.contains("."))
				{
					// A lone "." leaves result empty.
					if(!str.equals("."))
					{
						if(str.startsWith("."))
						{
							str = "0" + str;
						}
						// aimLen counts the dot as one of decimalPlaces, so the result keeps
						// decimalPlaces - 1 fraction digits, truncated without rounding: "12.3456"
						// with 2 gives aimLen 4 and "12.3".
						int aimLen = str.indexOf(".")+decimalPlaces;
						if(aimLen <= str.length())
						{
							result = str.substring(0, aimLen);
						}
						else
						{
							result = str;
							// Short fractions are padded up to aimLen: "1.5" with 4 gives aimLen
							// 5, two zeros and "1.500".
							int fillen = Math.abs(str.length()-aimLen);
							for(int i=0;i<fillen;i++)
							{
								result += "0";
							}
						}
					}
				}
				else
				{
					// Without a dot the same width applies: "12" with 2 becomes "12." plus one
					// zero, "12.0", and decimalPlaces 1 leaves "12.".
					result = str + ".";
					for(int i=1;i<decimalPlaces;i++)
					{
						result = result + "0";
					}
				}
			}
		} catch (Exception e) {
			// On any exception the input is returned as it stood.
			result = str;
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Null or "" gives "", a lone "." gives "", and a leading dot gains a zero, so ".5" becomes
	 * "0.5"; any other value is returned unchanged.
	 */
	public static String prefixZeroForDot(String value)
	{
		if (value == null || value.equals(""))
		{
			value = "";
		}
		else
		{
			if (value.length() > 1)
			{
				if (value.startsWith("."))
				{
					value = "0" + value;
				}
			}
			else if (value.equals("."))
			{
				value = "";
			}
		}
		
		return value;
	}
	
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Multiplies by density, then rounds half up: 10 dp at density 1.5 gives 15 px.
		return (int) (dpValue * scale + 0.5f);
	}
	
	/**
	 * 根据confirmNo中包含的代码返回对应的图标资源，无匹配时返回0
	 */
	public static int getIconResId(Context context, String confirmNo) {
		int resId = 0;
		if(context != null && confirmNo != null) {
			Resources resources = context.getResources();
			
			if(confirmNo.indexOf(resources.getString(2131231214)) != -1)
	                       resId = 2130837723;
	                else if(confirmNo.indexOf(resources.getString(2131231215)) != -1)
	                         resId = 2130837764;
	                else if(confirmNo.indexOf(resources.getString(2131231216)) != -1)
	                         resId = 2130837748;
	                else if(confirmNo.indexOf(resources.getString(2131231217)) != -1)
	                         resId = 2130837866;
	                else if(confirmNo.indexOf(resources.getString(2131231218)) != -1)
	                         resId = 2130838168;
	                else if(confirmNo.indexOf(resources.getString(2131231219)) != -1)
	                         resId = 2130837734;
	                else if(confirmNo.indexOf(resources.getString(2131231220)) != -1)
	                         resId = 2130837894;
	                else if(confirmNo.indexOf(resources.getString(2131231221)) != -1)
	                         resId = 2130838143;
	                
	                else if(confirmNo.indexOf(resources.getString(2131231222)) != -1)
	                         resId = 2130838157;
	                else if(confirmNo.indexOf(resources.getString(2131231223)) != -1)
	                         resId = 2130837766;
	                else if(confirmNo.indexOf(resources.getString(2131231224)) != -1)
	                         resId = 2130837870;
	                else if(confirmNo.indexOf(resources.getString(2131231225)) != -1)
	                         resId = 2130838165;
	                else if(confirmNo.indexOf(resources.getString(2131231226)) != -1)
	                         resId = 2130837853;
	                else if(confirmNo.indexOf(resources.getString(2131231227)) != -1)
	                         resId = 2130837872;
	                else if(confirmNo.indexOf(resources.getString(2131231228)) != -1)
	                         resId = 2130838170;
		}
		return resId;
	}
	
	/**
	 * Walks the same fifteen resource strings in the same order as getIconResId, each with its own
	 * result ID, so a new code has to take the same position in both chains.
	 */
	public static int getBigIconResId(Context context, String confirmNo) {
		int resId = 0;
		if(context != null && confirmNo != null) {
			Resources resources = context.getResources();
			
			if(confirmNo.indexOf(resources.getString(2131231214)) != -1)
	                         resId = 2130837724;
	                else if(confirmNo.indexOf(resources.getString(2131231215)) != -1)
	                         resId = 2130837765;
	         else if(confirmNo.indexOf(resources.getString(2131231216)) != -1)
	                         resId = 2130837749;
	         else if(confirmNo.indexOf(resources.getString(2131231217)) != -1)
	                         resId = 2130837867;
	         else if(confirmNo.indexOf(resources.getString(2131231218)) != -1)
	                         resId = 2130838169;
	         else if(confirmNo.indexOf(resources.getString(2131231219)) != -1)
	                         resId = 2130837735;
	         else if(confirmNo.indexOf(resources.getString(2131231220)) != -1)
	                         resId = 2130837895;
	         else if(confirmNo.indexOf(resources.getString(2131231221)) != -1)
	                         resId = 2130838144;
	         
	         else if(confirmNo.indexOf(resources.getString(2131231222)) != -1)
	                         resId = 2130838158;
	         else if(confirmNo.indexOf(resources.getString(2131231223)) != -1)
	                         resId = 2130837767;
	         else if(confirmNo.indexOf(resources.getString(2131231224)) != -1)
	                         resId = 2130837871;
	         else if(confirmNo.indexOf(resources.getString(2131231225)) != -1)
	                         resId = 2130838166;
	         else if(confirmNo.indexOf(resources.getString(2131231226)) != -1)
	                         resId = 2130837854;
	         else if(confirmNo.indexOf(resources.getString(2131231227)) != -1)
	                         resId = 2130837873;
	         else if(confirmNo.indexOf(resources.getString(2131231228)) != -1)
	                         resId = 2130838171;
		}
		return resId;
	}
	
	public static boolean isErrorCode(String value) {
        boolean ret = false;
        String[] es = new String[] {
        		"1030","-8880011","-8880013","-8880008","-8880007","-8880001",
        		"8003","-1000001","-8880025","8001","-8880016","-88800151","-8880017",
        		"-8886001","-8886002","-8886003",
        		"-1","8800","-111111","-8881000","-8881001","-8881002",
        		"8020","-10110030","-88800201","-88800202","88800201"
        };
        // Membership is an exact string match against the fixed list, so " -1" with a space or
        // "1030.0" does not count, and null returns false; the list is rebuilt on every call.
        List<String> list = new ArrayList<String>(Arrays.asList(es));
        ret = list.contains(value);
        return ret;
    }

	public static String getAppVersionName(Context context) {
		String ver = "1.0";
		try
		{
			// If the package cannot be found, the preset "1.0" is returned.
			ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return ver;
	}

	public static boolean isValidInput(String inputNumber) {
		return true;
	}

	public static int getLimitAmount(Context context, String bankCode) {
		// 500000 is returned when context is null or when no resource string occurs in bankCode;
		// matching uses the same first-wins indexOf order as getIconResId. bankCode must be
		// non-null when context is given, or indexOf throws NullPointerException.
		int amount = 500000;
		if(context != null) {
			Resources resources = context.getResources();
		
			if(bankCode.indexOf(resources.getString(2131231214)) != -1)
                amount = 50000;
			else if(bankCode.indexOf(resources.getString(2131231215)) != -1)
				amount = 100000;
			else if(bankCode.indexOf(resources.getString(2131231216)) != -1)
				amount = 500000;
			else if(bankCode.indexOf(resources.getString(2131231217)) != -1)
				amount = 50000;
			else if(bankCode.indexOf(resources.getString(2131231218)) != -1)
				amount = 500000;
			else if(bankCode.indexOf(resources.getString(2131231219)) != -1)
				amount = 100000;
			else if(bankCode.indexOf(resources.getString(2131231220)) != -1)
				amount = 500000;
			else if(bankCode.indexOf(resources.getString(2131231221)) != -1)
				amount = 50000;
		        
			else if(bankCode.indexOf(resources.getString(2131231222)) != -1)
				amount = 5000;
			else if(bankCode.indexOf(resources.getString(2131231223)) != -1)
				amount = 20000;
			else if(bankCode.indexOf(resources.getString(2131231224)) != -1)
				amount = 500000;
			else if(bankCode.indexOf(resources.getString(2131231225)) != -1)
				amount = 500000;
			else if(bankCode.indexOf(resources.getString(2131231226)) != -1)
				amount = 500000;
			else if(bankCode.indexOf(resources.getString(2131231227)) != -1)
				amount = 50000;
			else if(bankCode.indexOf(resources.getString(2131231228)) != -1)
				amount = 500000;
		}
		return amount;
	}

	public static boolean isNetworkAvailable(Context context) {
		// The result starts true and stays true if anything throws, for example when
		// getNetworkInfo returns null for a network type the device lacks; it becomes false only
		// when both the mobile and the Wi-Fi entries report not connected.
		boolean yes = true;
		try {
			ConnectivityManager cm=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo infoMobile= cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo infoWifi=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (!infoMobile.isConnected()&&infoWifi.isConnected()==false ) {
			     yes =  false;
			}else{
				yes = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return yes;
	}
	
	public static boolean isLeapYear(int year) {
        // && binds tighter than ||, so this reads as (not a century and divisible by 4) or
        // divisible by 400: 2024 and 2000 are leap years, 1900 is not.
        return year % 100 != 0 && year % 4 == 0 || year % 400 == 0;
    }
    public static String getShiftedDateMMdd(int diff){
    	Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Subtracting the zone and daylight offsets moves the instant back so that its local
        // rendering shows the current UTC wall time. diff hours are then also subtracted, so diff
        // 24 gives yesterday's UTC month and day, and a negative diff moves forward.
        int offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        calendar.add(Calendar.MILLISECOND, -(offset+diff*60*60*1000));
        return (String)DateFormat.format("MMdd", calendar);
    }
    
	/**
	 * 根据代码在label后追加对应的类型标签
	 * @param confirmNo
	 * @param label
	 * @return
	 */
	public static String getTypeLabel(Context context, String confirmNo,String label){
		String result = "";
		 // A null context returns "" rather than the unchanged label.
		 if (context == null) {
			 return result;
		 }
	      Resources resources = context.getResources();
	      // Unlike the indexOf lookups, matching here is exact equality, and only six codes have
	      // their own suffix; anything else, including a null confirmNo, gets the last suffix.
	      if(resources.getString(2131231214).equals(confirmNo))
	            label += resources.getString(2131231200);      
	      else if(resources.getString(2131231215).equals(confirmNo))
	            label += resources.getString(2131231201);
	      else if(resources.getString(2131231217).equals(confirmNo))
	            label += resources.getString(2131231202); 
	      else if(resources.getString(2131231219).equals(confirmNo))
	            label += resources.getString(2131231203);
			else if(resources.getString(2131231221).equals(confirmNo))
	            label += resources.getString(2131231204);
	      else if(resources.getString(2131231223).equals(confirmNo))
	            label += resources.getString(2131231205);
	      else
	            label += resources.getString(2131231206);
	      result = label;
		return result;
	}
	
	public static String nextMonth(String month){
		String targetMonth = "";
        try {
            if(month == null || month.length() == 0){
            	return targetMonth;
            }
            
            // A number from 1 to 12 advances by one with wrap-around, so "12" gives "01" and "3"
            // gives "04"; 0, 13 or non-numeric text yield "".
            int numMonth = Integer.parseInt(month);
            if(numMonth > 0 && numMonth <= 12){
            	numMonth += 1;
                if(numMonth > 12){
                    numMonth -= 12;
                }
                targetMonth = numMonth < 10 ? "0"+numMonth : numMonth+"";
            }
         } catch(Exception e){
            e.printStackTrace();
        }
        return targetMonth;
	}
	
	public static int[] normalizeYearMonth(int year, int month, int diff)
	{
		int[] res = new int[2];
		// Only forward overflow is carried: month 11 with diff 3 becomes 14 and then year + 1,
		// month 2. A result of 0 or below from a negative diff is left as is, so month 1 with diff
		// -1 gives month 0.
		month = month + diff;
		while(month>12)
		{
			year ++;
			month = month - 12;
		}
		
		res[0] = year;
		res[1] = month;
		return res;
	}
	
	public static String padZero(int nm){
		String str = String.valueOf(nm);
		// Single-character results get a zero prefix, so 5 becomes "05"; 10 and negative values
		// such as -5, which have two characters, stay as they are.
		if(str != null && str.length() == 1){
			str = "0"+nm;
		}
		return str;
	}
	
	public static int clampDayOfMonth(int year, int month, int day)
	{
		// Only caps the day from above: February to 28 or 29 via isLeapYear, and April, June,
		// September and November to 30. Other months, and days below 1, pass through unchanged.
		if(month == 2)
		{
			if(isLeapYear(year))
			{
				if(day>29)
				{
					day = 29;
				}
			}
			else
			{
				if(day>28)
				{
					day = 28;
				}
			}
		}
		else if(month == 4 || month == 6 || month == 9 || month == 11)
		{
			if(day>30)
			{
				day = 30;
			}
		}
		
		return day;
	}
	
	public static String getChineseWeekday(int y, int m, int d){
		String[] week = { "日", "一", "二", "三", "四", "五", "六" };
		// January and February count as months 13 and 14 of the previous year, so the leap day
		// falls at the end of the counting year.
		if(m < 3){
	        m += 12;
	        --y;
	    }
	    // The sum mod 7 gives 0 for Sunday through 6 for Saturday, matching the week array; y>>2
	    // equals y/4 only for non-negative years.
	    int week_num = (d + 1 + 2 * m + 3 * (m + 1) / 5 + y + (y>>2) - y/100 + y/400) % 7;
	    return week[week_num];
	}
	
	public static String fetchPublicIp(Context context) {
		String ip = "";
		try {
			// Requests a fixed HTTP endpoint that answers with JSON, and reads the address from
			// data.ip only when the code field is "0". Any non-200 status, parse error or I/O
			// failure returns "". This is a blocking network call, so it has to run off the main
			// thread, where Android's default network policy throws and the method would return
			// "".
			URL url = new URL("http://ip.taobao.com/service/getIpInfo2.php?ip=myip");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setUseCaches(false);
			int responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				InputStream inStream = conn.getInputStream();
				BufferedReader inReader = new BufferedReader(
						new InputStreamReader(inStream));
				String line;
				StringBuilder builder = new StringBuilder();
				while ((line = inReader.readLine()) != null) {
					builder.append(line + "\n");
				}
				JSONObject obj = new JSONObject(builder.toString());
				String code = obj.getString("code");
				if (code.equals("0"))
					ip = obj.getJSONObject("data").getString("ip");
				else
					ip = "";
			}
		} catch (Exception e) {
			ip = "";
		}

		return ip;
	}
	
	private static String intToIp(int i) {
        // WifiInfo reports the IPv4 address with the first octet in the lowest byte, so the bytes
        // are read from low to high: 0x0100A8C0 gives 192.168.0.1. >> binds before &, so the last
        // mask drops sign extension.
        return (i & 0xFF ) + "." +       
        ((i >> 8 ) & 0xFF) + "." +       
        ((i >> 16 ) & 0xFF) +  "." +       
        (i >> 24 & 0xFF) ; 
	}
	
	public static String getLocalIp(Context context) {
		String ip;
		try
		{
			WifiManager wifiManager= (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if(!wifiManager.isWifiEnabled())
			{
				wifiManager.setWifiEnabled(true);
			}
						
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int wifiIp = wifiInfo.getIpAddress();
            ip = intToIp(wifiIp);
		}
		catch(Exception e)
		{
			ip = "0.0.0.0";
			e.printStackTrace();
		}
		return ip; 
	}
	
	public static void copyToClipboard(Context context, String value){
		try{
			// The clipboard service is cast to the older android.text.ClipboardManager, which the
			// newer content ClipboardManager extends, so setText works on both; failures are only
			// logged.
			ClipboardManager cb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			cb.setText(value);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ;
	}
	
	/**
	 * Compares dotted versions part by part as numbers, so "1.10" is above "1.9"; a missing part
	 * counts as 0 and a part that is not a number is compared as text.
	 */
	public static int compareVersions(String a, String b) {
		// Neither argument may be null. split drops trailing empty parts and missing parts count
		// as "0", so "2.0" equals "2" and the result is 0. Parts too large for a long fail to
		// parse and fall back to text order; only the sign of the result carries meaning.
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		int n = Math.max(pa.length, pb.length);
		for (int i = 0; i < n; i++) {
			String sa = i < pa.length ? pa[i].trim() : "0";
			String sb = i < pb.length ? pb[i].trim() : "0";
			int c;
			try {
				c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
			} catch (NumberFormatException e) {
				c = sa.compareTo(sb);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
	
	/**
	 * Adds one zero only to single-character strings, so "7" becomes "07"; null, "" and longer
	 * strings are returned as given.
	 */
	public static String padLeadingZero(String value){
		return value != null && value.length() == 1 ? "0" + value : value;
	}
	
	/**
	 * Removes exactly one leading zero from strings longer than one character: "07" gives "7",
	 * "007" gives "07", and "0" stays "0".
	 */
	public static String stripLeadingZero(String value){
		return value != null && value.length() > 1 && value.startsWith("0") ? value.substring(1) : value;
	}
}
