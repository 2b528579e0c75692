/*
 * True only when external storage is mounted read-write, not read-only.
 */
package com.telrelix.util;

import android.os.Environment;

public class SysCaller {

	public static boolean hasSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
}
