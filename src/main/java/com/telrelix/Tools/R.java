package com.telrelix.Tools;

import android.util.Log;

/**
 * Looks resource numbers up by name in the app's R class, so the payment code needs no R of its
 * own.
 */
public class R {
	private static final String TAG = "Tools.R";
	private static final String APP_R = "com.veldeno.game.baidu.R";

	/**
	 * 获取某类资源, type 如 "layout", "id", "string", "drawable", "menu"
	 */
	public static Resource getResource(String type) {
		try {
			return new Resource(Class.forName(APP_R + "$" + type));
		} catch (ClassNotFoundException e) {
			Log.e(TAG, "no resource type " + type);
			return new Resource(null);
		}
	}

	/**
	 * 获取资源的编号, 找不到时为 0
	 */
	public static int getResourceValue(Resource resource, String name) {
		try {
			return resource.getResClass().getField(name).getInt(null);
		} catch (Exception e) {
			Log.e(TAG, "no resource named " + name);
			return 0;
		}
	}
}
