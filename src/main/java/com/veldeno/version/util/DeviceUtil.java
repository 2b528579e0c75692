/*
 * Collects device and channel identifiers: the IMEI through Utils, the system ANDROID_ID, and a
 * channelId read from a bundled properties asset.
 */
package com.veldeno.version.util;

import android.content.Context;
import android.provider.Settings;

import java.io.InputStream;
import java.util.Properties;

/**
 * Device and channel identifiers sent to the servers.
 */
public class DeviceUtil {

	public static String getIMEI(Context context) {
		return Utils.getIMEI(context);
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * The channelId of the `cha.pro` asset, or "" when the asset can't be read.
	 */
	public static String getChannelId(Context context) {
		String channelId = "";
		try {
			// The asset is parsed as a Java properties file.
			InputStream is = context.getAssets().open("cha.pro");
			Properties p = new Properties();
			p.load(is);
			is.close();
			// A file that lacks the key also yields "".
			channelId = p.getProperty("channelId", "");
		} catch (Exception e) {
			// Any read or parse failure leaves channelId at "".
			e.printStackTrace();
		}
		return channelId;
	}
}
