/*
 * A single method taking the app id, notify address, sign key and day string.
 */
package com.telrelix.paymentui;

/**
 * 由游戏界面实现, 本地代码通过它打开充值界面
 */
public interface JNICharge {
	public void callChargeActivity(String appid, String notifyUri,
			String signKey, String today);
}
