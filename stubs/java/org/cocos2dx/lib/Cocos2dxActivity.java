/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine's Java side is not part of this
 * repository): an Activity that keeps the package name and storage path the game hands it.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	private static String packageName;
	private static String storagePath;

	public void setPackageName(String packageName) {
		Cocos2dxActivity.packageName = packageName;
	}

	public static void nativeSetStoragePath(String path) {
		storagePath = path;
	}

}
