/*
 * Runs a charge with no pay screen. requestOrder reloads the config, fetches the order on a worker
 * thread and fills UserData, then runs the chosen pay step on the main thread. startCharge uses
 * the first configured shop; startCharge1 picks the SMS shop whose goods has the given charge
 * point. Shop results come back through mHandler, and errors go to report, which looks up a string
 * resource by name. mActivity is shared state replaced by each getInstance call, so toasts appear
 * on the activity passed last.
 */
package com.telrelix.paymentnoui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.telrelix.Tools.NetworkManager;
import com.telrelix.Tools.PaymentConfig;
import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;
import com.telrelix.payshop.Goods;
import com.telrelix.payshop.LTCMGShop;
import com.telrelix.payshop.PayShop;
import com.telrelix.payshop.ShopManager;
import com.telrelix.payshop.UserData;

import org.json.JSONObject;

/**
 * 无界面计费: the same order request as PaymentEntry, then the pay way straight away. Every
 * outcome, failures included, is shown as a toast.
 */
public class PaymentNoUI {
	private static final String TAG = "PaymentNoUI";
	private static final String CFG_FILE_NAME = "joy_net_payment.chg";

	private static PaymentNoUI instance = null;
	/** The item the next SMS charge is for, as setPayString describes it. */
	private static String payString = null;

	private Activity mActivity;
	private Resource stringResource;

	/**
	 * Hears the pay way: arg1 0 and 1 show msg.obj, 2 only ends the charge.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			Log.i(TAG, "收到支付状态信息:" + msg.arg1 + " " + msg.obj);
			if ((msg.arg1 == 0 || msg.arg1 == 1) && msg.obj != null
					&& msg.obj.toString().length() > 0) {
				Toast.makeText(mActivity, msg.obj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
		}
	};

	private PaymentNoUI() {
		stringResource = R.getResource("string");
	}

	public static synchronized PaymentNoUI getInstance(Activity activity) {
		if (instance == null) {
			instance = new PaymentNoUI();
		}
		// Replaced on every call, even when the instance already exists.
		instance.mActivity = activity;
		return instance;
	}

	/**
	 * 记录短信计费的商品
	 */
	public static void setPayString(String itemName, String cpName,
			String gameName, String itemNum, float price) {
		// The price prints as a float, so 6 shows as "6.0元".
		payString = "游戏:" + gameName + "\n道具:" + itemName + " x " + itemNum
				+ "\n提供商:" + cpName + "\n资费:" + price + "元";
	}

	/**
	 * The item setPayString described, once: later calls give null until it is set again.
	 */
	public static synchronized String takePayString() {
		// Read and cleared together, so one SMS dialog consumes the text; CMGEntry.startCharge
		// falls back to its own text when this gives null.
		String s = payString;
		payString = null;
		return s;
	}

	/**
	 * 获取订单后直接使用配置的第一种计费方式
	 */
	public void startCharge(String appid, String instid, String uid,
			String reserve, String url, final String message) {
		requestOrder(appid, instid, uid, reserve, url, message, new Runnable() {
			public void run() {
				PayShop shop = null;
				// The map keeps config order, so this is the first configured shop whose class
				// could be loaded.
				for (PayShop s : ShopManager.getInstant().getShopMap().values()) {
					shop = s;
					break;
				}
				if (shop == null
						|| !ShopManager.getInstant().enterShop(shop.getShopID(), mActivity)) {
					report("err_userdata");
					return;
				}
				// Passes goods index 0, an empty card number and password, and message ids 0.
				shop.pay(mActivity, 0, "", "", mHandler, 0, 0);
			}
		});
	}

	/**
	 * 获取订单后以短信计费 (LTCMGShop.pay1) 购买计费点为 itemId 的商品
	 */
	public void startCharge1(String appid, String instid, String uid,
			String reserve, String url, final String message, final String itemId) {
		requestOrder(appid, instid, uid, reserve, url, message, new Runnable() {
			public void run() {
				for (PayShop s : ShopManager.getInstant().getShopMap().values()) {
					if (s instanceof LTCMGShop) {
						for (int i = 0; i < s.goodsList.size(); i++) {
							Goods goods = s.goodsList.get(i);
							if (goods.getChargePt().equals(itemId)
									&& ShopManager.getInstant().enterShop(s.getShopID(), mActivity)) {
								((LTCMGShop) s).pay1(mActivity, i, "", "", mHandler, 0, 0);
								return;
							}
						}
					}
				}
				Log.e(TAG, "没有计费点为 " + itemId + " 的短信计费商品");
				report("err_userdata");
			}
		});
	}

	/**
	 * Reads the pay config, asks the pay server at url for the order, fills UserData and then runs
	 * pay on the main thread.
	 */
	private void requestOrder(final String appid, final String instid,
			final String uid, final String reserve, final String url,
			final String message, final Runnable pay) {
		try {
			// Reading the config again gives a new shops array, so the getInstant call below
			// rebuilds ShopManager from it. A bad config or shop class ends here as err_userdata.
			PaymentConfig.getInstance().initData(CFG_FILE_NAME, mActivity);
			ShopManager.getInstant();
		} catch (Exception e) {
			e.printStackTrace();
			report("err_userdata");
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				String retString = null;
				// A null url skips the request and is reported as a network error.
				if (url != null) {
					NetworkManager netPoster = new NetworkManager(mActivity);
					netPoster.resetNetPost();
					netPoster.addUrlNameValuePair("appId", appid);
					netPoster.addUrlNameValuePair("instantid", instid);
					netPoster.addUrlNameValuePair("userid", uid);
					netPoster.addUrlNameValuePair("reserve", reserve);
					retString = netPoster.SendAndWaitResponse(url);
				}
				if (retString == null) {
					report("err_net");
					return;
				}
				try {
					JSONObject respJSON = new JSONObject(retString);
					String goldName = respJSON.getString("gold_name");
					int goldRate = respJSON.getInt("gold_rate");
					String orderId = respJSON.getString("orderId");
					Log.i(TAG, "goldName:" + goldName + ";goldRate:" + goldRate
							+ ";orderId:" + orderId);
					// A rate of 0 is reported as bad user data, and nothing is paid.
					if (goldRate == 0) {
						report("err_userdata");
						return;
					}
					UserData.initBuyerData(uid, appid, instid, reserve, goldName,
							goldRate, 0, orderId);
				} catch (Exception e) {
					e.printStackTrace();
					report("err_userdata");
					return;
				}
				// The shop steps and toasts touch views, so they run on the main thread, after the
				// order is stored.
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						if (message != null && message.length() > 0) {
							Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
						}
						pay.run();
					}
				});
			}
		}).start();
	}

	private void report(final String stringName) {
		// Also called from the worker thread, hence the post to the UI thread.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(mActivity,
						R.getResourceValue(stringResource, stringName),
						Toast.LENGTH_LONG).show();
			}
		});
	}
}
