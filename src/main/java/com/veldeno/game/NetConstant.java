package com.veldeno.game;

/**
 * Server settings of the update screen.
 */
public class NetConstant {

	/** The update server's address; a run or a test points it at another server. */
	public static String APK_URL = "http://update.example/version/check";

	/** Whether the update screen's dialogs use the traditional-character texts. */
	public static boolean isTaiWanVersions = false;
}
