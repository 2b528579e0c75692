/*
 * Turns the shops array of PaymentConfig into PayShop objects by reflection and keeps the one last
 * entered. getInstant compares the array by identity, so each PaymentConfig.initData leads to a
 * new manager with fresh shops and no current shop.
 */
package com.telrelix.payshop;

import android.content.Context;
import android.util.Log;

import com.telrelix.Tools.PaymentConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shops of the pay config, keyed by shop id in config order. Rebuilt whenever the config has
 * been read again.
 */
public class ShopManager {
	private static final String TAG = "ShopManager";
	private static ShopManager instant = null;

	private JSONArray config;
	private Map<Integer, PayShop> shopMap = new LinkedHashMap<Integer, PayShop>();
	private PayShop curShop = null;

	public static synchronized ShopManager getInstant() {
		JSONArray shops = PaymentConfig.getInstance().getShops();
		// The test is identity, not content: the same text read twice still counts as a new
		// config.
		if (instant == null || instant.config != shops) {
			instant = new ShopManager(shops);
		}
		return instant;
	}

	private ShopManager(JSONArray shops) {
		config = shops;
		try {
			for (int i = 0; i < shops.length(); i++) {
				JSONObject item = shops.getJSONObject(i);
				String className = item.getString("class");
				PayShop shop;
				try {
					// Needs a public no-argument constructor. A shop class the client lacks is
					// skipped with a log, while the failures caught below abort the whole build.
					shop = (PayShop) Class.forName(className).newInstance();
				} catch (ClassNotFoundException e) {
					Log.e(TAG, "客户端不支持计费方式:" + className);
					continue;
				}
				shop.shopID = item.getInt("id");
				shop.orderName = item.getString("order");
				shop.shopName = item.optString("name");
				shop.reserve1 = item.optString("reserve1");
				shop.reserve2 = item.optString("reserve2");
				shop.reserve3 = item.optString("reserve3");
				shop.reserve4 = item.optString("reserve4");
				JSONArray goods = item.optJSONArray("goods");
				if (goods != null) {
					for (int j = 0; j < goods.length(); j++) {
						shop.goodsList.add(new Goods(goods.getJSONObject(j)));
					}
				}
				// A repeated id replaces the earlier shop but keeps its first place in the map's
				// order.
				shopMap.put(shop.shopID, shop);
			}
		} catch (JSONException e) {
			// Callers see an IllegalStateException; PaymentNoUI turns it into err_userdata.
			throw new IllegalStateException("计费配置有误", e);
		} catch (InstantiationException e) {
			throw new IllegalStateException("计费配置有误", e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("计费配置有误", e);
		}
	}

	public Map<Integer, PayShop> getShopMap() {
		return shopMap;
	}

	/**
	 * 进入某计费方式, 成为当前计费方式
	 */
	public boolean enterShop(int shopId, Context context) {
		// A missing id also clears the current shop.
		curShop = shopMap.get(shopId);
		if (curShop == null) {
			return false;
		}
		return curShop.enterShop(context);
	}

	public PayShop getCurShop() {
		return curShop;
	}
}
