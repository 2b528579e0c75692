/*
 * Holds the shops array of the pay config in one shared instance. ShopManager.getInstant rebuilds
 * its shops whenever initData has replaced this array.
 */
package com.telrelix.Tools;

import android.content.Context;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pay ways (shops) configured for this client, read from a JSON asset or handed in as text:
 * {"shops":[{"id":1, "class":PayShop class, "order":order screen activity class, "name":...,
 * "reserve1".."reserve4":..., "goods":[{"money":6, "chargePt":..., "desc":..., "reserve1":...,
 * "reserve2":...}]}]}
 */
public class PaymentConfig {
	private static PaymentConfig instance = null;
	private JSONArray shops = new JSONArray();

	public static synchronized PaymentConfig getInstance() {
		if (instance == null) {
			instance = new PaymentConfig();
		}
		return instance;
	}

	private PaymentConfig() {
	}

	/**
	 * 从 assets 中的配置文件读取计费配置
	 */
	public void initData(String fileName, Context context) throws IOException,
			JSONException {
		// Tools.readText closes the asset stream; a missing asset throws IOException.
		initData(Tools.readText(context.getAssets().open(fileName)));
	}

	/**
	 * 由传入的配置内容读取计费配置
	 */
	public void initData(String purchaseData) throws JSONException {
		// The field is assigned only after the whole text parses, so bad text leaves the previous
		// shops in place.
		shops = new JSONObject(purchaseData).getJSONArray("shops");
	}

	/**
	 * The configured shops; each call of initData gives a new array.
	 */
	public JSONArray getShops() {
		return shops;
	}
}
