/*
 * Base of every pay way. ShopManager sets the package fields and the config values, and callers
 * enter the shop before calling pay with a goods index into goodsList.
 */
package com.telrelix.payshop;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 一种计费方式. ShopManager builds each one by its class name in the pay config and fills the
 * fields below from it; the constructor of each shop sets shopIcon and shopNameId.
 */
public abstract class PayShop {
	/**
	 * Package-private, set only by ShopManager from the config's "id".
	 */
	int shopID;
	String orderName;

	public int shopIcon;
	public int shopNameId;
	/**
	 * Empty when the config has no "name", since ShopManager reads it with optString.
	 */
	public String shopName;
	public String reserve1;
	public String reserve2;
	public String reserve3;
	public String reserve4;
	public List<Goods> goodsList = new ArrayList<Goods>();

	public int getShopID() {
		return shopID;
	}

	/**
	 * 订单界面的类名
	 */
	public String getOrderName() {
		return orderName;
	}

	public String getShopName() {
		return shopName;
	}

	/**
	 * The name from the string resource when the shop has one, else the configured name.
	 */
	public String getShopName(Context context) {
		if (shopNameId != 0) {
			return context.getString(shopNameId);
		}
		return shopName;
	}

	public abstract boolean enterShop(Context context);

	public abstract boolean pay(Context context, int goodsIndex, String cardId,
			String password, Handler handler, int handlerMsgID, int handlerFailMsgID);
}
