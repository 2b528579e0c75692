/*
 * Routes a payment request from the game either to the full-screen PaymentEntry flow or straight
 * to PaymentNoUI, based on the JSON asset url.chg. isNeedUI reads that asset and also fills the
 * static url and message fields, so it has to run before startPayIndex forwards them. startPayCMG
 * reads the same asset for its own key and reuses whatever message the last isNeedUI call left.
 * setTestURL only changes the server root held by PayConstant.
 */
package com.telrelix.paymentui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.telrelix.Tools.R;
import com.telrelix.Tools.Tools;
import com.telrelix.paymentnoui.PaymentNoUI;
import com.telrelix.payshop.PayConstant;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCalled {

	private static String url;
	private static String message;
	private static Handler mHandler;
	public static String TAG = "PaymentCalled";

	/**
	 * 对外提供的支付入口，根据配置决定是否显示支付界面
	 */
	public static void startPayIndex(final Context context, final String uid,
			final String appid, final String instid, final String reserveArg) {
		Log.i(TAG, "SDK PAY startPayIndex");
		// The no-UI branch casts context to Activity, so callers taking that path must pass an
		// Activity.
		if (isNeedUI(context)) {
			Intent intent = new Intent(context, PaymentEntry.class);
			intent.putExtra("url", url);
			intent.putExtra("message", message);
			intent.putExtra("uid", uid);
			intent.putExtra("appid", appid);
			intent.putExtra("instid", instid);
			intent.putExtra("reserve", reserveArg);
			Log.i(TAG, "SDK PAY isNeedUI");
			context.startActivity(intent);
		} else {
			Log.i(TAG, "SDK PAY NOUI");
			((Activity) context).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					PaymentNoUI.getInstance((Activity) context).startCharge(
							appid, instid, uid, reserveArg, url, message);
				}

			});
		}
	}
	/**
	 * Loads the charge address from the cmg_url key and hands the item details to PaymentNoUI; all
	 * of it, the asset read included, runs on the UI thread of ctx.
	 */
	public static void startPayCMG(final Activity ctx, final String uid, 
			final String appid,final String instid,final String reserveArg,
			final String cpName, final String gameName, final String ItemID,final String ItemName,
			final String ItemNum,final float price) {
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If the asset is missing or lacks "cmg_url", the player is told and nothing is
				// charged.
				try {
					InputStream inStream = ctx.getAssets().open("url.chg");
					int count = inStream.available();
					byte[] inBuf = new byte[count];
					inStream.read(inBuf);
					inStream.close();
					String jsonString = new String(inBuf);
					JSONObject jsonObjec = new JSONObject(jsonString);
					url = jsonObjec.getString("cmg_url");
					Log.e("url", "url已获得");
				} catch (IOException e) {
					e.printStackTrace();
					Tools.Toast(ctx, R.getResourceValue(R.getResource("string"), "err_userdata"));
					return;
				} catch (JSONException e) {
					e.printStackTrace();
					Tools.Toast(ctx, R.getResourceValue(R.getResource("string"), "err_userdata"));
					return;
				}
				
				// The item strings and price are stored in PaymentNoUI before startCharge1 so the
				// charge can use them; message here is the value left by the last isNeedUI call,
				// or null if none ran.
				PaymentNoUI.setPayString(ItemName, cpName, gameName, ItemNum, price);
				PaymentNoUI.getInstance(ctx).startCharge1(appid, instid, uid,
						reserveArg, url, message, ItemID);
			}
		});

	}
	/**
	 * 切换到预设的服务器根地址
	 * 
	 * @param urlId 预设地址编号 0 或 1
	 */
	public static void setTestURL(final int urlId) {
		// Only ids 0 and 1 are mapped; any other value leaves the current root unchanged.
		switch (urlId) {
		case 0:
			PayConstant.changeRoot("http://test-server.example/");
			break;
		case 1:
			PayConstant.changeRoot("http://pay-server.example:8080/");
			break;
		}
	}

	public static void setTestURL(String urlStr) {
		PayConstant.changeRoot(urlStr);
	}

	/**
	 * 是否通过UI
	 */
	private static boolean isNeedUI(Context context) {
		// Defaults to showing the UI; every failure path below falls back to true.
		boolean isNeedUI = true;
		try {
			InputStream inStream = context.getAssets().open("url.chg");
			int count = inStream.available();
			byte[] inBuf = new byte[count];
			inStream.read(inBuf);
			inStream.close();
			String jsonString = new String(inBuf);
			JSONObject jsonObjec = new JSONObject(jsonString);
			try {
				isNeedUI = jsonObjec.getBoolean("is_need_ui");
			} catch (Exception e) {
				e.printStackTrace();
				isNeedUI = true;
			}

			// No inner catch here: a missing now_use_url jumps to the outer catch, which forces
			// the UI even if is_need_ui said false and leaves url at its earlier value.
			url = jsonObjec.getString("now_use_url");
			try {
				message = jsonObjec.getString("message");
			} catch (Exception e) {
				message = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isNeedUI = true;
		}
		return isNeedUI;
	}
}
