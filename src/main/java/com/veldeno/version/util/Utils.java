/*
 * Collects device, SIM, network and locale details for a game client and turns them into strings
 * and request parameters. Most helpers query an Android system service or a file, catch any
 * failure, and return a fixed default instead of throwing. combineBasicInfo builds on the other
 * helpers: it appends device fields plus channel ids from the bundled "cha.pro" asset to a
 * caller-owned list. A user id is read from a properties file on external storage or, failing
 * that, from shared preferences.
 */
package com.veldeno.version.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.cocos2dx.lib.Cocos2dxPhoneManager;

public class Utils {

	public static final String JOY_SHARE_PERFERENCE = "joy_share";
	/**
	 * Set once when the class loads, so a card mounted or removed later is not reflected here.
	 */
	public static boolean is_exists_sdCard=false;
	
	static{
		is_exists_sdCard=Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
	
	
	/**
	 * True only when a ConnectivityManager exists and reports an active network that is available;
	 * any exception is logged and treated as offline.
	 */
	public static boolean IsNetworkAvailable(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm == null) {
				return false;
			} else {
				NetworkInfo netInfo = cm.getActiveNetworkInfo();
				if (netInfo != null && netInfo.isAvailable()) {
					return true;
				}
			}
		} catch (Exception e) {
			Log.v("error", e.toString());
			e.printStackTrace();
		}
		return false;
	}

	public static boolean String2Bool(String where) {
		boolean returnValue = false;
		try {
			// The match is exact and case-sensitive, so "TRUE" or " true" give false.
			if(where != null&&where.equals("true"))
			{
				returnValue = true;
			}
			else
			{
				returnValue = false;
			}

		} catch (Exception e) {
			returnValue = false;
		}
		return returnValue;
	}
	
	public static int String2Int(String what)
	{
		int returnValue = 0;
		
		// Null, empty and unparsable input all give 0, the same as a real "0"; for example "12x"
		// fails parseInt and returns 0.
		if(what == null || what.equals(""))
			return returnValue;
		try
		{
			returnValue = Integer.parseInt(what);
		}
		catch(Exception e)
		{
			returnValue = 0;
		}
		return returnValue;
	}
	
	/**
	 * Appends pairs to the caller's list and never clears it. If a lookup throws partway, the
	 * pairs already added stay and the fallback set is appended after them, so a key such as "uid"
	 * can appear twice.
	 */
	public static void combineBasicInfo(Context context, String uid,
			List<NameValuePair> list) {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			String simserial = tm.getSimOperator();
			list.add(new BasicNameValuePair("operator", simserial));
			list.add(new BasicNameValuePair("uid", uid));
			list.add(new BasicNameValuePair("IMEI", tm.getDeviceId()));
			list.add(new BasicNameValuePair("IMSI", ""));
			list.add(new BasicNameValuePair("counrty", Locale.getDefault()
					.getCountry()));
			list.add(new BasicNameValuePair("language", Locale.getDefault()
					.getLanguage()));
			list.add(new BasicNameValuePair("sdcard", JoyConstants.is_exists_sdCard
					+ ""));
			tm.getDeviceId();
			list.add(new BasicNameValuePair("screenType", getScreenType(context)));
			list.add(new BasicNameValuePair("androidVersion",Build.VERSION.SDK_INT+""));
			list.add(new BasicNameValuePair("androidId",DeviceUtil
					.getAndroidId(context)));
			list.add(new BasicNameValuePair("phoneModel",getPhoneModel()));
			list.add(new BasicNameValuePair("memory",getPhoneMemory()));
			list.add(new BasicNameValuePair("netstate", Cocos2dxPhoneManager.getNetState(context)));
		} catch (Exception e) {
			// Fallback values used when any telephony or device lookup above throws; screen type
			// and SDK level are still computed because they do not need TelephonyManager.
			list.add(new BasicNameValuePair("operator", "0000"));
			list.add(new BasicNameValuePair("uid", uid));
			list.add(new BasicNameValuePair("IMEI", "00000000"));
			list.add(new BasicNameValuePair("IMSI", "00000000"));
			list.add(new BasicNameValuePair("counrty", "0"));
			list.add(new BasicNameValuePair("language", "0"));
			list.add(new BasicNameValuePair("sdcard", "false"));
			list.add(new BasicNameValuePair("screenType", getScreenType(context)));
			list.add(new BasicNameValuePair("androidVersion",Build.VERSION.SDK_INT+""));
		}
		// Channel fields come from the "cha.pro" asset; a key missing from the file yields a null
		// value, while a failure to open or load it yields "-1" for all four.
		try {
			InputStream is = context.getAssets().open("cha.pro");
			Properties p = new Properties();
			p.load(is);
			if (p != null) {
				String channelId = p.getProperty("channelId");
				String gameId = p.getProperty("gameId");
				String cpId = p.getProperty("cpId");
				String promoterId = p.getProperty("promoterId");
				list.add(new BasicNameValuePair("channelId", channelId));
				list.add(new BasicNameValuePair("gameId", gameId));
				list.add(new BasicNameValuePair("cpId", cpId));
				list.add(new BasicNameValuePair("promoterId", promoterId));
			}
			is.close();
		} catch (Exception e) {
			list.add(new BasicNameValuePair("channelId", "-1"));
			list.add(new BasicNameValuePair("gameId", "-1"));
			list.add(new BasicNameValuePair("cpId", "-1"));
			list.add(new BasicNameValuePair("promoterId", "-1"));
		}
	}

	/**
	 * Returns "" when the asset cannot be read, and null when it loads but has no "gameId" key.
	 */
	public static String getAppId(Context context) {
		String gameId = "";
		try {
			InputStream is = context.getAssets().open("cha.pro");
			Properties p = new Properties();
			p.load(is);
			is.close();
			gameId = p.getProperty("gameId");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gameId;
	}
	
	public static String getEmail(Context context) {
		StringBuffer buff = new StringBuffer();
		try {
			// Without the permission the result is "".
			if (context
					.checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS") == PackageManager.PERMISSION_GRANTED) {
				AccountManager ac = AccountManager.get(context);
				Account[] as = ac.getAccountsByType("com.google");
				// Each name is followed by ';', so accounts "a" and "b" give "a;b;", and no
				// accounts give "".
				for (int i = 0; i < as.length; i++) {
					buff.append(as[i].name + ";");
				}
			}
		} catch (Exception e) {
			return "";
		} catch (Error e) {
			return "";
		}
		return buff.toString();
	}

	public static String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		// A null device id is turned into "", so callers always get a non-null string.
		return imei == null ? "" : imei;
	}

	public static String getPhoneMemory() {
		String mem = "";

		try {
			FileReader fileReader = new FileReader("/proc/meminfo");
			BufferedReader reader = new BufferedReader(
					fileReader, 8192);
			String firstLine = reader.readLine();
			reader.close();

			// The first line of /proc/meminfo has the form "MemTotal:  2048000 kB". Skipping 10
			// characters removes the label, dropping the last 2 removes "kB", and trim gives
			// "2048000". Any failure leaves "".
			mem = firstLine.substring(10, firstLine.length() - 2).trim();
		} catch (Exception e) {

		}
		return mem;
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	/**
	 * Maps three SIM operator code groups to 0, 1 and 2. Both "46000" and "46002" give 0, and any
	 * other, empty or null code gives -1. inMainland relies on -1 meaning no match.
	 */
	public static int getSPType(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String simSerial = tm.getSimOperator();
		if (simSerial != null && simSerial != "") {
			if (simSerial.equals("46000") || simSerial.equals("46002")) {
				return 0;
			} else if (simSerial.equals("46001")) {
				return 1;
			} else if (simSerial.equals("46003")) {
				return 2;
			}
		}

		return -1;
	}
	
	/**
	 * Trims dir and ensures a trailing slash, so " /sdcard/game " becomes "/sdcard/game/". When
	 * onSdCard is false, dir is ignored and the app's private files directory is used instead.
	 * Missing directories are created, and null is returned if anything throws.
	 */
	public static String getSaveDir(Context context, String dir,
			boolean onSdCard) {
		String saveDir = null;
		try {
			saveDir = dir;
			if (saveDir == null) {
				saveDir = "";
			}
			saveDir = saveDir.trim();
			if (!saveDir.equals("")) {
				if (saveDir.lastIndexOf("/") != saveDir.length() - 1) {
					saveDir = saveDir + "/";
				}
			}
			if (!onSdCard) {
				saveDir = Environment.getDataDirectory() + "/data/"
						+ context.getApplicationContext().getPackageName()
						+ "/files/";
			}
			File file = new File(saveDir);
			if (!file.exists()) {
				file.mkdirs();
			}

		} catch (Exception e) {
			e.printStackTrace();

			saveDir = null;
		}
		return saveDir;
	}

	private static String getScreenType(Context context) {
		String screenType = "0-0";
		try {
			WindowManager windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();

			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			// Formats as "width*height*density", for example "720*1280*2.0"; "0-0" remains if the
			// display query fails.
			screenType = dm.widthPixels + "*" + dm.heightPixels + "*"+ dm.density;
		} catch (Exception e) {
		} catch (Error e) {
		}

		return screenType;
	}

	/**
	 * A non-empty userId from the device-key properties file wins. An absent card, a read failure
	 * or an empty value falls back to the "userId" entry in the joy_share preferences, which
	 * defaults to "".
	 */
	public static String getUid(Context context) {
		
		String uid = "";
		if(JoyConstants.is_exists_sdCard){
			try{
				File f = new File(JoyConstants.DEVICE_KEY_PATH);
				FileInputStream in = new FileInputStream(f);
				Properties p = new Properties();
				p.load(in);
				in.close();
				uid = p.getProperty("userId");
			}catch(Exception e){
				e.printStackTrace();
				uid = "";	
			}
		}
		
		if(uid == null || uid.equals("")){
			SharedPreferences sp = context.getSharedPreferences(JOY_SHARE_PERFERENCE, 
					Context.MODE_PRIVATE);
			uid = sp.getString("userId", "");	
		}
		
		return uid;

	}

	public static boolean hasSIMCard(Context context) {
		boolean result = true;
		// 取得相关系统服务
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		switch (tm.getSimState()) { // getSimState()取得sim的状态 有下面6中状态
		// Unknown, locked and ready states all count as a card being present; only ABSENT and
		// states not listed here give false.
		case TelephonyManager.SIM_STATE_UNKNOWN:
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
		case TelephonyManager.SIM_STATE_READY:
			result = true;
			break;
		case TelephonyManager.SIM_STATE_ABSENT:
			result = false; // 没有SIM卡
			break;
		default:
			result = false;

			break;
		}

		return result;
	}

	public static boolean inMainland(Context context) {
		boolean result = false;
		try {
			// Only the operator code is checked, so any code outside getSPType's list, or an
			// exception, gives false.
			int sp = getSPType(context);
			if (sp != -1) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Builds one string of '@'-separated fields in a fixed order: SIM state label, serial,
	 * operator code, operator name, country, network operator code and name, and network type
	 * number. An empty or unknown field is replaced by a fixed text label, so the field count
	 * stays constant.
	 */
	public static String readSIMCard(Context context) {
		StringBuffer sb = new StringBuffer();

		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE); // 取得相关系统服务
		// A state not listed adds nothing, so the string then starts with '@'.
		switch (tm.getSimState()) { // getSimState()取得sim的状态 有下面6中状态
		case TelephonyManager.SIM_STATE_ABSENT:
			sb.append("无卡");
			break;
		case TelephonyManager.SIM_STATE_UNKNOWN:
			sb.append("未知状态");
			break;
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			sb.append("需要NetworkPIN解锁");
			break;
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			sb.append("需要PIN解锁");
			break;
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			sb.append("需要PUK解锁");
			break;
		case TelephonyManager.SIM_STATE_READY:
			sb.append("良好");
			break;
		}

		if (tm.getSimSerialNumber() != null) {
			sb.append("@" + tm.getSimSerialNumber().toString()); // 取得sim卡序列号
		} else {
			sb.append("@无法取得SIM卡号");
		}

		if (tm.getSimOperator().equals("")) { // sim的注册商代码
			sb.append("@无法取得供货商代码");
		} else {
			sb.append("@" + tm.getSimOperator().toString());
		}

		if (tm.getSimOperatorName().equals("")) {
			sb.append("@无法取得供货商");
		} else {
			sb.append("@" + tm.getSimOperatorName().toString());
		}

		if (tm.getSimCountryIso().equals("")) {
			sb.append("@无法取得国籍");
		} else {
			sb.append("@" + tm.getSimCountryIso().toString());
		}

		if (tm.getNetworkOperator().equals("")) {
			sb.append("@无法取得网络运营商");
		} else {
			sb.append("@" + tm.getNetworkOperator());
		}

		if (tm.getNetworkOperatorName().equals("")) {
			sb.append("@无法取得网络运营商名称");
		} else {
			sb.append("@" + tm.getNetworkOperatorName());
		}

		if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
			sb.append("@无法取得网络类型");
		} else {
			sb.append("@" + tm.getNetworkType());
		}

		return sb.toString();
	}

}
