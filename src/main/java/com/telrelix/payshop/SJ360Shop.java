/*
 * Pays for one goods entry through the 360 (Qihoo) in-game SDK in two stages. First, pay shows a
 * non-cancelable progress dialog and, on a background thread, posts the app and user ids from
 * UserData to the URL in reserve1. Second, the reply goes as a message to payHandler, which parses
 * userid, token, orderId and username into fields, builds the SDK intent in getPayIntent and
 * launches it through Matrix.invokeActivity with mPayCallback. These fields, goods and the dialog
 * are shared instance state that each pay call overwrites. Status reaches the caller's handler
 * through callBack.
 */
package com.telrelix.payshop;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telrelix.Tools.NetworkManager;
import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

public class SJ360Shop extends PayShop {
	private static final String TAG = "SJ360Shop";
	// 用户进行购买时传递过来的信息
	
	private Handler mHandler ;
	private Context mContext ;
	private ProgressDialog dialog ;
	private String mUserId = null;
	private String mAccessToken = null;
	private String mOrderId = null;
	private String mUserName = null;
	private Goods goods ;
	
	public SJ360Shop(){
		Resource drawableRes = R.getResource("drawable");
		Resource stringRes = R.getResource("string");
		shopIcon = R.getResourceValue(drawableRes, "payment_sj360");
		shopNameId =  R.getResourceValue(stringRes, "sj360_name");
	}

	@Override
	public boolean enterShop(Context context) {
		return true;
	}

	@Override
	public boolean pay(final Context context, int goodsId, String cardId, String password,
			Handler handler, int handlerMsgID, int handlerFailMsgID) {
		try {
			// At this point mHandler and dialog hold nothing from this call's arguments. dismiss
			// and callBack therefore act on whatever an earlier pay left, and on the first call
			// they do nothing.
			if(context == null || goodsId < 0 ||handler == null ){
				Log.e(TAG, "something is null");
				dismiss();
				callBack("参数有误，请稍后再试", 1);
				return false;
			}
			goods = goodsList.get(goodsId);
			mHandler = handler;
			mContext = context;
			dialog = new ProgressDialog(context);
			dialog.setMessage("正在获取订单信息,请稍后");
			dialog.setCancelable(false);
			dialog.show();
			Thread thr = new Thread(){
				@Override
				public void run() {
					try {
						NetworkManager netPoster = new NetworkManager(context);
						netPoster.resetNetPost();
						netPoster.addUrlNameValuePair("appId", UserData.getInstant().getAppId());
						netPoster.addUrlNameValuePair("instantid", UserData.getInstant().getInstId());
						netPoster.addUrlNameValuePair("userid", UserData.getInstant().getUid());
						netPoster.addUrlNameValuePair("reserve",UserData.getInstant().getReserveArg());

						// The reply is forwarded even when it is null. In that case
						// msg.obj.toString() throws inside payHandler, and its outer catch posts
						// the retry message.
						String resp = netPoster.SendAndWaitResponse(reserve1);
						Log.i(TAG, "appId = "+UserData.getInstant().getAppId() +"instantid="
								+ UserData.getInstant().getInstId() + "userid = "
								+ UserData.getInstant().getUid() + "reserve:" + UserData.getInstant().getReserveArg()
								+ "url = " + reserve1);
						Message msg = new Message();
						msg.obj = resp;
						msg.setTarget(payHandler);
						msg.sendToTarget();
					} catch (Exception e) {
						dismiss();
						e.printStackTrace();
						callBack("无法获取订单信息,请重试", 1);
					}
				}
			};
			thr.start();
		} catch (Exception e) {
			e.printStackTrace();
			callBack("参数有误，请稍后再试", 1);
		}
		// Returns false even after the request has started. The outcome comes only through
		// messages to the handler.
		return false;
	}

	@Override
	public String getShopName(Context context) {
		return shopName;
	}
	
	
	/**
	 * This Handler binds to the looper of the thread that constructs the shop, so construction
	 * must happen on a looper thread. That thread is where the dialog is dismissed and the SDK
	 * screen is started.
	 */
	private Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				dismiss();
				try {
					// All four keys must be present. getString throws JSONException on a missing
					// key, and that exception posts the retry message here.
					JSONObject json = new JSONObject(msg.obj.toString());
					mUserId = json.getString("userid");
					mAccessToken = json.getString("token");
					mOrderId = json.getString("orderId");
					mUserName = json.getString("username");
				} catch (JSONException e) {
					e.printStackTrace();
					callBack("无法获取订单信息,请重试", 1);
				}
				// userid, token and orderId must be non-empty before the SDK is launched. username
				// is not checked.
				if (mUserId == null || mAccessToken == null
						|| mOrderId == null || mUserId.equals("")
						|| mAccessToken.equals("") || mOrderId.equals("")) {
					Log.e(TAG, "userid/token/orderId is null");
					callBack("无法获取订单信息,请重试", 1);
					return;
				}

				Intent payIntent = getPayIntent(true, true);
				// function_code and login_bg_transparent are added on top of the bundle from
				// getPayIntent.
				payIntent.putExtra("function_code", 2);
				payIntent.putExtra("login_bg_transparent", true);
				Matrix.invokeActivity(mContext, payIntent, mPayCallback);
				
				// About 1.5 seconds after the SDK screen is launched, a message with arg1 = 2 and
				// empty text is posted to the caller's handler. This does not wait for the payment
				// result.
				new Thread(){
					@Override
					public void run() {
						try {
							Thread.sleep(1500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						callBack("", 2);
					};
				}.start();
			} catch (Exception e) {
				e.printStackTrace();
				callBack("无法获取订单信息,请重试", 1);
			}
		}
	};
	
	
	
	/**
	 * Reads error_code from the SDK's finish data and, for codes 0, 1, -1 and -2, reads error_msg.
	 * It posts nothing to the caller's handler, and malformed data is only printed.
	 */
	protected IDispatcherCallback mPayCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			Log.d(TAG, "mPayCallback, data is " + data);
			try {
				JSONObject jsonRes = new JSONObject(data);
				int errorCode = jsonRes.getInt("error_code");
				switch (errorCode) {
				case 0:
				case 1:
				case -1:
				case -2:
					jsonRes.getString("error_msg");
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	
	protected Intent getPayIntent(boolean isLandScape, boolean isFixed) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putString("access_token", mAccessToken);
		bundle.putString("qihoo_user_id", mUserId);
		// The amount comes from the second entry of UserData's channel params, parsed as an int
		// and multiplied by 100, so "6" becomes "600". A non-numeric entry throws
		// NumberFormatException, which payHandler's catch reports.
		bundle.putString("amount",
				Integer.toString(Integer.parseInt(UserData.getInstant().getChannelParam()[1]) * 100));
		Log.e("ProtocolKeys.AMOUNT:", UserData.getInstant().getChannelParam()[1]);

		// The rate is the exchange truncated to int, so 10.5 is sent as "10".
		bundle.putString("rate",
				String.valueOf((int) UserData.getInstant().getExchange()));
		Log.e("ProtocolKeys.RATE:", String.valueOf((int) UserData.getInstant().getExchange()));
		
		bundle.putString("product_name", UserData.getInstant().getCurrencyName());
		// Reads the goods field set by pay, so this method is only valid after pay has chosen a
		// goods entry.
		bundle.putString("product_id", goods.getChargePt());
		Log.e("ProtocolKeys.PRODUCT_ID", goods.getChargePt());
		/**服务器通知地址*/
		bundle.putString("notify_uri", reserve2);
		bundle.putString("app_name", reserve3);
		bundle.putString("app_user_name", mUserName);
		bundle.putString("app_user_id", UserData.getInstant().getUid());
		bundle.putString("app_ext_1", goods.getReserve1());
		bundle.putString("app_ext_2", goods.getReserve2());
		// app_order_id is the orderId from the server reply, not the UserData order id.
		bundle.putString("app_order_id", mOrderId);
		Intent intent = new Intent(mContext,
				ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
	
	/**
	 * Every error text in this class uses arg1 = 1, and the post-launch notice uses 2. Nothing is
	 * sent while no handler is stored or when the text is null.
	 */
	private void callBack(String record,int result){
		if (mHandler != null && record != null) {
			Message msg = new Message();
			msg.arg1 = result;
			msg.obj = record;
			msg.setTarget(mHandler);
			msg.sendToTarget();
		}
	}
	
	/**
	 * Does nothing when no dialog has been created yet.
	 */
	private void dismiss(){
		if(dialog != null){
			dialog.dismiss();
		}
	}
}
