/*
 * Gathers device, locale, network and screen details when constructed and formats them as a
 * query-string fragment. The constructor fills the instance fields through getPhoneConfig, then
 * writes the static screenType through getScreenType. getConfigUrl reads both, so every instance
 * reports the screenType computed by the most recent construction. The static getNetState(Context)
 * turns the active connection into a label, and getPhoneConfig reuses it to fill netState.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.veldeno.version.util.DeviceUtil;

import java.util.Locale;

public class Cocos2dxPhoneManager {

	/**
	 * Static, so it is shared by every instance; it stays empty until the first constructor call
	 * and is then overwritten by each later one.
	 */
	public static String screenType = "";

	/**
	 * Written to screenType whenever reading the display metrics throws.
	 */
	private static final String defaultScreenType = "0-0";
	/**
	 * Initial values remain if getPhoneConfig throws before reaching the assignment for that
	 * field.
	 */
	public String operator = "CMCC";
	public String imei = "";
	public String imsi = "";
	public String country = "";// 地区
	public String language = "";// 使用语言
	public String channelId = "";
	public String androidId = "";
	public String macAddress = "";
	public String netState = "";

	/**
	 * Both helpers catch their own failures, so construction still completes with whatever fields
	 * were filled before an error.
	 */
	public Cocos2dxPhoneManager(Context context) {
		getPhoneConfig(context);
		getScreenType(context);
	}

	public String getAndroidId() {
		return androidId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getConfigUrl() {
		// Begins with "&", so it is appended after an existing parameter; e.g. screenType
		// 720*1280*2.0 yields "&screenType=720*1280*2.0&operator=...".
		return "&screenType=" + screenType + "&operator=" + operator + "&language=" + language + "&country=" + country + "&IMSI=" + imsi
				+ "&IMEI=" + imei + "&channelId=" + channelId + "&androidId=" + androidId;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getNetState() {
		return netState;
	}

	public String getimei() {
		return imei;
	}

	public static String getNetState(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network, which leaves the
		// result as "unknow".
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		String net_type = "unknow";

		if (info != null && info.isConnected()) {
			switch (info.getType()) {
			case ConnectivityManager.TYPE_MOBILE:
				// Appends the subtype number and name, e.g. subtype 13 named LTE gives
				// "MOBILE13LTE".
				net_type = "MOBILE" + info.getSubtype() + info.getSubtypeName();
				break;
			case ConnectivityManager.TYPE_MOBILE_DUN:
				net_type = "MOBILE_DUN";
				break;
			case ConnectivityManager.TYPE_MOBILE_HIPRI:
				net_type = "MOBILE_HIPRI";
				break;
			case ConnectivityManager.TYPE_MOBILE_MMS:
				net_type = "MOBILE_MMS";
				break;
			case ConnectivityManager.TYPE_MOBILE_SUPL:
				net_type = "MOBILE_SUPL";
				break;
			case ConnectivityManager.TYPE_WIFI:
				net_type = "WIFI";
				break;
			case ConnectivityManager.TYPE_WIMAX:
				net_type = "WIMAX";
				break;
			// Connected types not listed, such as Ethernet, also fall through to "unknow".
			default:
				break;
			}
		}

		return net_type;
	}

	private void getPhoneConfig(Context context) {

		// One try covers every step, so a throw at any call leaves all later fields at their
		// earlier values.
		try {
			country = Locale.getDefault().getCountry();
			language = Locale.getDefault().getLanguage();
			channelId = DeviceUtil.getChannelId(context);
			androidId = DeviceUtil.getAndroidId(context);

			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			operator = tm.getSimOperator();
			imei = tm.getDeviceId();

			// A null or empty SIM operator falls back to the same default as the field
			// initializer.
			if (operator == null || operator.equals("")) {
				operator = "CMCC";
			}
			// Without this, string concatenation in getConfigUrl would emit the text "null".
			if (imei == null) {
				imei = "";
			}
			imsi = "";
			if (imsi == null) {
				imsi = "";
			}

			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifi.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();

			// Snapshot taken at construction; calling the static method again gives the current
			// state.
			netState = getNetState(context);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Result format is width*height*density, e.g. 720, 1280 and 2.0 give "720*1280*2.0".
	 */
	@SuppressWarnings("deprecation")
	private void getScreenType(Context context) {
		try {

			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			screenType = metrics.widthPixels + "*" + metrics.heightPixels + "*" + metrics.density;

		} catch (Exception e) {
			screenType = defaultScreenType;
		} catch (Error e) {
			screenType = defaultScreenType;
		}
	}

}
