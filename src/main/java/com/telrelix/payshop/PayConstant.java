/*
 * Holds a process-wide root; changeRoot takes effect for every NetworkManager request made
 * afterwards.
 */
package com.telrelix.payshop;

/**
 * The pay server root that relative pay addresses (url.chg, shop reserves) resolve against.
 */
public class PayConstant {
	private static String root = "http://pay-server.example:8080/";

	/**
	 * 切换服务器根地址
	 */
	public static void changeRoot(String newRoot) {
		root = newRoot;
	}

	public static String getRoot() {
		return root;
	}
}
