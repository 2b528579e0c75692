/*
 * Thin wrapper that sends debug messages to Android's log under the caller's tag.
 */
package com.veldeno.version.util;

import android.util.Log;

public class LogUtils {

	public static void Debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
