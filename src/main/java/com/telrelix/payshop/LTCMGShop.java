/*
 * Starts a charge through CMGEntry for one goods entry. pay posts the app and user ids from
 * UserData to the URL in reserve4 and reads gold_name, gold_rate and orderId from the JSON reply.
 * It builds a charge code from reserve3, the goods charge point and the order id padded to 16
 * digits, then passes that code, the price and the goods desc to CMGEntry.startCharge. pay1 does
 * the same without the server round trip and takes the order id from UserData. Both return false
 * on every path and only print exceptions, so results reach the caller through the handler given
 * to CMGEntry.
 */
package com.telrelix.payshop;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.telrelix.Tools.NetworkManager;
import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;
import com.telrelix.paytype.cmgpaylib.CMGEntry;

import org.json.JSONObject;

public class LTCMGShop extends PayShop {
	private static final String TAG = "CMGShop";
	
	public LTCMGShop(){
		Resource drawableRes = R.getResource("drawable");
		Resource stringRes = R.getResource("string");
		shopIcon = R.getResourceValue(drawableRes, "payment_cmg");
		shopNameId =  R.getResourceValue(stringRes, "cmg_name");
	}

	@Override
	public boolean enterShop(Context context) {
		return true;
	}

	@Override
	public boolean pay(Context context, int goodsId, String cardId, String password,
			Handler handler, int handlerMsgID, int handlerFailMsgID) {
		try {
			// Bad arguments return false before any network work. After this point, errors are
			// only printed, and the method still ends with false.
			if (context == null || goodsId < 0
					|| handler == null) {
				Log.e(TAG, "参数有误！请检查是否传递了空值");
				return false;
			}

			Goods goods = goodsList.get(goodsId);
			UserData u = UserData.getInstant();
			String pay_way_name = reserve1;// 游戏名称；
			String chargeName = UserData.getInstant().getCurrencyName();
			// 购买数量:如100元宝；
			float exchange = UserData.getInstant().getExchange(); // 比率
			// chargeCount is the price times exchange, truncated to int (for example, 6 × 10.0 =
			// 60). It is passed to startCharge as a string.
			int chargeCount = (int) (goods.getMoney() * exchange);
			String charger = reserve2;// 厂商名称;
			String payUrl = reserve4;
			NetworkManager netPoster = new NetworkManager(context);
			netPoster.resetNetPost();
			netPoster.addUrlNameValuePair("appId", u.getAppId());
			netPoster.addUrlNameValuePair("instantid", u.getInstId());
			netPoster.addUrlNameValuePair("userid", u.getUid());
			netPoster.addUrlNameValuePair("reserve", u.getReserveArg());

			Log.i("CMGShop", "向服务器发送请求");

			// The request runs on the calling thread, and its return value is used as the reply. A
			// null reply skips the charge without any message.
			String orderInfo = netPoster.SendAndWaitResponse(payUrl);
			if (orderInfo != null) {

				System.out.println(orderInfo);
				JSONObject jsonObj = new JSONObject(orderInfo);
				String gold_name = jsonObj.getString("gold_name");
				int gold_rate = jsonObj.getInt("gold_rate");
				String orderId = jsonObj.getString("orderId");

				Log.i(TAG, "goldName:" + gold_name + ";" + "goldRate:"
						+ gold_rate + ";" + "orderId:" + orderId);

				// For example, reserve3 "AB", charge point "01" and orderId "123" give "AB01"
				// followed by "0000000000000123".
				String goodChargePt = reserve3 + goods.getChargePt()
						+ parseOrderId(orderId);
				float buyYuanBao = goods.getMoney();
				// The goods desc field is passed to startCharge as the destination of the charge;
				// the log labels it "send to".
				String sendToNumber = goods.getDesc();
				Log.i(TAG, "充值产品:" + chargeName + ";服务提供商:" + charger
						+ ";游戏名称:" + pay_way_name);
				Log.i(TAG, "充值数量:" + chargeCount + ";总价:" + buyYuanBao
						+ ";短信代码:" + goodChargePt + ";发送至:" + sendToNumber);
				CMGEntry pay = new CMGEntry(context, chargeName,
						charger, pay_way_name, handler, orderId, goodsId);
				pay.startCharge(chargeCount+"", buyYuanBao, goodChargePt,
						sendToNumber);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean pay1(Context context, int goodsId, String cardId, String password,
			Handler handler, int handlerMsgID, int handlerFailMsgID) {
		try {
			if (context == null || goodsId < 0
					|| handler == null) {
				Log.e(TAG, "参数有误！请检查是否传递了空值");
				return false;
			}

			Goods goods = goodsList.get(goodsId);
			String pay_way_name = reserve1;// 游戏名称；
			String chargeName = UserData.getInstant().getCurrencyName();
			// 购买数量:如100元宝；
			float exchange = UserData.getInstant().getExchange(); // 比率
			int chargeCount = (int) (goods.getMoney() * exchange);
			String charger = reserve2;// 厂商名称;

			// Unlike pay, the order id here comes from UserData. The same id goes into both the
			// charge code and CMGEntry.
			String goodChargePt = reserve3 + goods.getChargePt()
					+ parseOrderId(UserData.getInstant().getOrderId());
			float buyYuanBao = goods.getMoney();
			String sendToNumber = goods.getDesc();
			Log.i(TAG, "充值产品:" + chargeName + ";服务提供商:" + charger
					+ ";游戏名称:" + pay_way_name);
			Log.i(TAG, "充值数量:" + chargeCount + ";总价:" + buyYuanBao
					+ ";短信代码:" + goodChargePt + ";发送至:" + sendToNumber);
			CMGEntry pay = new CMGEntry(context, chargeName,
					charger, pay_way_name, handler,
					UserData.getInstant().getOrderId(), goodsId);
			pay.startCharge(chargeCount+"", buyYuanBao, goodChargePt,
					sendToNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// 订单号不足16位时，在前面补零补成16位；
	private String parseOrderId(String orderId) {
		// Ids of 16 or more characters are returned unchanged, not truncated. For example, "42"
		// gets 14 leading zeros. A null id throws, which the callers' catch blocks absorb.
		String newId;
		if (orderId.length() < 16) {

			int index = 16 - orderId.length();
			newId = orderId;
			for (int i = 0; i < index; i++) {
				newId = "0" + newId;
			}
			return newId;
		} else {
			return orderId;
		}
	}
}
