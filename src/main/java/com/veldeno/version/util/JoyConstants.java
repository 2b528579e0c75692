package com.veldeno.version.util;

import android.os.Environment;

/**
 * Storage locations shared by the update screen and its download helpers.
 */
public class JoyConstants {

	/** The same fact Utils reads once at class load: whether the SD card is mounted. */
	public static boolean is_exists_sdCard = Utils.is_exists_sdCard;

	/** Download cache on the SD card. */
	public static final String JOY_CACHE_SDCARD_PATH = Environment
			.getExternalStorageDirectory().getPath() + "/tlbbgame/Cache/";

	/** The cache folder in use; UpdateActivity.setPicSaveDir sets it. */
	public static String JOY_CACHE_PATH = JOY_CACHE_SDCARD_PATH;

	/** Device key properties file on the SD card; Utils.getUid reads its userId. */
	public static final String DEVICE_KEY_PATH = Environment
			.getExternalStorageDirectory().getPath() + "/tlbbgame/device.key";

	/** Suffix of a download's description file in the cache. */
	public static final String ConfigAppend = ".cfg";

	/** Suffix of a download's partial (suspended) file in the cache. */
	public static final String SuspendAppend = ".tmp";
}
