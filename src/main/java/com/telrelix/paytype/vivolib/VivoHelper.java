/*
 * A static slot: the last handler set wins and stays until replaced, shared by every VivoActivity.
 */
package com.telrelix.paytype.vivolib;

import android.os.Handler;

/**
 * Keeps the handler of the order screen that VivoShop.pay was given, so VivoActivity, started by
 * intent, can report the payment outcome to it.
 */
public class VivoHelper {
	private static Handler mHandler;

	public static void setmHandler(Handler handler) {
		mHandler = handler;
	}

	public static Handler getmHandler() {
		return mHandler;
	}
}
