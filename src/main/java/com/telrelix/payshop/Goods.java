/*
 * An immutable record of one goods entry, read with defaults so missing keys never throw.
 */
package com.telrelix.payshop;

import org.json.JSONObject;

/**
 * One item a shop sells, from the shop's "goods" in the pay config.
 */
public class Goods {
	private float money;
	private String chargePt;
	private String desc;
	private String reserve1;
	private String reserve2;

	Goods(JSONObject json) {
		// Missing money gives 0, and optString gives an empty string for a missing key, so the
		// strings are never null.
		money = (float) json.optDouble("money", 0);
		chargePt = json.optString("chargePt");
		desc = json.optString("desc");
		reserve1 = json.optString("reserve1");
		reserve2 = json.optString("reserve2");
	}

	/** 价格(元) */
	public float getMoney() {
		return money;
	}

	/** 计费点 */
	public String getChargePt() {
		return chargePt;
	}

	public String getDesc() {
		return desc;
	}

	public String getReserve1() {
		return reserve1;
	}

	public String getReserve2() {
		return reserve2;
	}
}
