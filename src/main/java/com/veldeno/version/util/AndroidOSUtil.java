/*
 * Starts the system package installer on an APK file given as a folder and a file name.
 */
package com.veldeno.version.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class AndroidOSUtil {

	/**
	 * Hands the downloaded APK dir + fileName to the system installer.
	 */
	public static void callInstall(Context context, String fileName, String dir) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Required when the context is not an Activity, because starting an activity from
		// elsewhere needs a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(dir, fileName)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
