/*
 * Hosts the payment screens as an ActivityGroup. It reads the buyer ids from the launching intent,
 * loads the payment config and shops, asks the server for buyer data on a worker thread, then
 * shows a child screen inside the net_game_payment_container frame. The worker reports back only
 * through mHandler, whose handler either proceeds to start() or toasts and finishes. start() and
 * the back handling choose between the single shop's order screen and the pay list, switching
 * children through the static startSubActivity, which records the shown id in curWinID.
 */
package com.telrelix.paymentui;

import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrelix.Tools.NetworkManager;
import com.telrelix.Tools.PaymentConfig;
import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;
import com.telrelix.Tools.Tools;
import com.telrelix.payshop.PayShop;
import com.telrelix.payshop.ShopManager;
import com.telrelix.payshop.UserData;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 整个计费界面的入口
 */
@SuppressWarnings("deprecation")
public class PaymentEntry extends ActivityGroup {
	private static final String TAG = "PaymentEntry";

	public static final int WINID_PAYLIST = -1;
	public static final int WINID_ALIPAY_ORDER = 0;
	public static final int WINID_SZF_ORDER = 1;
	public static final int WINID_CHECKOUT_ORDER = 3;
	public static final int WINID_TELRELIX_ORDER = 4;
	public static final int WINID_EGAME_SMS_ORDER = 5;
	public static final int WINID_EGAME_NET_ORDER = 6;

	public static final int RESULT_OK = 1;
	public static final int RESULT_FAIL = 0;
	private static final String CFG_FILE_NAME = "joy_net_payment.chg";

	public static final int MSG_RET_INITDATE_OK = 1;
	public static final int MSG_RET_NETERROR = 2;
	public static final int MSG_RET_DATAERROR = 3;

	/**
	 * Passed to Class.forName by startSubActivity, so it must remain a fully qualified activity
	 * class name; it is also the id compared against curWinID and getCurrentId for back handling.
	 */
	public static final String ACTION_PAYLIST = "com.telrelix.paymentui.PaymentuiActivity";

	TextView textTips = null;

	Button btnBack = null;

	String uid = null;
	String appid = null;
	String instid = null;
	String reserve = null;

	static String curWinID;
	/**
	 * Static so the static startSubActivity can find the container; it is set in onCreate, which
	 * must run before any child is started.
	 */
	private static Resource idResource;
	private Resource layoutResource;
	private Resource stringResource;
	boolean isPayService = false;
	String purchaseData = null;
	private static String url;
	private static String message;

	ProgressDialog mProgress = null;

	/**
	 * Created with the no-argument Handler during construction on the main thread, so messages
	 * sent from the worker thread are handled on the main thread, where views can be touched.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Success path: the tip shows the passed message, or is blanked when none was given,
			// before the first child is shown.
			case MSG_RET_INITDATE_OK:
				if (message != null) {
					textTips.setText(message);
				} else {
					textTips.setText("");
				}
				start();
				break;
			// Both error cases toast and finish, returning the player to the game instead of
			// leaving an empty screen.
			case MSG_RET_NETERROR:
				textTips.setText(R.getResourceValue(stringResource,
						"err_net_retry"));
				Tools.Toast(
						PaymentEntry.this,
						R.getResourceValue(stringResource,
								"err_net"));
				PaymentEntry.this.finish();
				break;
			case MSG_RET_DATAERROR:
				Log.e(TAG, "读取配置数据有误！");
				textTips.setText(R.getResourceValue(stringResource,
						"err_userdata"));
				Tools.Toast(
						PaymentEntry.this,
						R.getResourceValue(stringResource,
								"err_userdata"));
				PaymentEntry.this.finish();
				break;
			}
			super.handleMessage(msg);
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			// Resource handles are looked up first because setContentView and findViewById both
			// need them; any failure in onCreate lands in the catch below and finishes the
			// activity.
			layoutResource = R.getResource("layout");
			idResource = R.getResource("id");
			stringResource = R.getResource("string");

			super.onCreate(savedInstanceState);
			Log.i(TAG, "SDK PAY BEGIN");
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.getResourceValue(layoutResource, "payment_index"));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			textTips = (TextView) findViewById(R.getResourceValue(idResource,
					"net_game_payment_tips"));

			btnBack = (Button) findViewById(R.getResourceValue(idResource,
					"net_game_payment_back"));
			Log.i(TAG, "SDK PAY setOnClickListener");
			btnBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// With a single shop there is no pay list to return to, so the button closes
					// the whole flow; otherwise it closes only from the pay list and goes back to
					// the list from any other child.
					if (ShopManager.getInstant().getShopMap().size() == 1) {
						Log.i(TAG, "SDK PAY finish1");
						finish();
					} else {
						if (getLocalActivityManager().getCurrentId().equals(
								ACTION_PAYLIST)) {
							Log.i(TAG, "SDK PAY finish2");
							finish();
						} else {
							Log.i(TAG, "SDK PAY PaymentuiActivity");
							startSubActivity(PaymentEntry.this,
									ACTION_PAYLIST);
						}
					}
				}
			});
			Log.i(TAG, "SDK PAY Bundle");
			// Extras come from PaymentCalled.startPayIndex; isPayService and purchaseData select
			// the config source used in initData.
			Bundle data = PaymentEntry.this.getIntent().getExtras();
			if (data != null) {
				uid = data.getString("uid");
				appid = data.getString("appid");
				instid = data.getString("instid");
				reserve = data.getString("reserve");
				message = data.getString("message");
				isPayService = data.getBoolean("isPayService");
				url = data.getString("url");
			}

			if (isPayService) {
				purchaseData = data.getString("purchaseData");
			}
			Log.i(TAG, "uid = " + uid + "  appid = " + appid + " instid = "
					+ instid + " reserve = " + reserve);
			// reserve may be null, but the three ids are required; missing any one queues
			// DATAERROR, which finishes the screen.
			if (uid != null && appid != null && instid != null)
			{
				Log.i(TAG, "SDK PAY requestGoodsInfo");
				requestGoodsInfo();
			} else {
				textTips.setText(R.getResourceValue(stringResource,
						"err_userdata"));
				Message msg = new Message();
				msg.what = MSG_RET_DATAERROR;
				mHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "进入充值界面失败");
			Toast.makeText(PaymentEntry.this, "进入充值界面失败,请稍后再试",
					Toast.LENGTH_LONG).show();
			PaymentEntry.this.finish();
		}
	}

	private void requestGoodsInfo() {
		// initData runs on the UI thread before the worker starts, so the config and ShopManager
		// exist before start() uses them. On failure it queues DATAERROR, which finishes the
		// screen, and no request is made.
		if (!initData())
			return;
		mProgress = Tools.showProgress(
				PaymentEntry.this,
				null,
				getResources().getString(
						R.getResourceValue(stringResource, "tipsinit")), true,
				false);
		new Thread(new Runnable() {
			public void run() {
				String retString = null;
				try {
					try {
						NetworkManager netPoster = new NetworkManager(
								PaymentEntry.this);
						netPoster.resetNetPost();
						netPoster.addUrlNameValuePair("appId", appid);
						netPoster.addUrlNameValuePair("instantid", instid);
						netPoster.addUrlNameValuePair("userid", uid);
						netPoster.addUrlNameValuePair("reserve", reserve);
						if (url != null) {
							Log.i(TAG, "向服务器发送请求");
							// SendAndWaitResponse blocks this worker thread until the server
							// answers; a null url skips the request, leaving retString null so the
							// result below stays NETERROR.
							retString = netPoster.SendAndWaitResponse(url);
						} else {
							Log.e(TAG, "url为空");
						}
					} catch (Exception e) {
						e.printStackTrace();
						Message msg = new Message();
						msg.what = MSG_RET_NETERROR;
						mHandler.sendMessage(msg);
						return;
					}

					closeProgress();

					int result = MSG_RET_NETERROR;

					if (retString != null) {
						// A non-JSON reply or a missing gold_name, gold_rate or orderId throws
						// JSONException, which ends in DATAERROR through the outer catch.
						JSONObject respJSON = new JSONObject(retString);
						String goldName = respJSON.getString("gold_name");
						int goldRate = respJSON.getInt("gold_rate");
						String orderId = respJSON.getString("orderId");
						Log.i(TAG, "goldName:" + goldName + ";goldRate:"
								+ goldRate + ";orderId:" + orderId);
						// A gold_rate of 0 counts as bad data; for example gold_rate 10 with both
						// strings present stores the buyer data and reports success.
						if (goldName == null || goldRate == 0 || orderId == null) {
							result = MSG_RET_DATAERROR;
						} else {
							UserData.initBuyerData(uid, appid, instid, reserve,
									goldName, goldRate, 0, orderId);
							result = MSG_RET_INITDATE_OK;
						}

					}

					Message msg = new Message();
					msg.what = result;
					mHandler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.what = MSG_RET_DATAERROR;
					mHandler.sendMessage(msg);
				}
			}

		}).start();

	}

	/**
	 * Called both from the worker thread after the request and from onDestroy; nulling mProgress
	 * turns a second call into a no-op, and an exception from dismiss is only logged.
	 */
	void closeProgress() {
		try {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开启一个新的子view
	 */
	public static boolean startSubActivity(ActivityGroup activityGroup,
			String winID) {
		// winID is both the class name for Class.forName and the child's id in the
		// LocalActivityManager; an unknown class shows a toast and returns false with the
		// container left as it was.
		Intent intent = null;
		try {
			Log.e("vivo", "vivo className:" + winID);
			intent = new Intent(activityGroup, Class.forName(winID));
		} catch (ClassNotFoundException e) {
			intent = new Intent(activityGroup, PaymentuiActivity.class);
			Toast.makeText(activityGroup, "您的客户端暂不支持该计费方式,请选择其他计费方式进行充值",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
			return false;
		}
		try {
			curWinID = winID;
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			FrameLayout frameLayout = (FrameLayout) activityGroup
					.findViewById(R.getResourceValue(idResource,
							"net_game_payment_container"));
			// The container is emptied before the new child's window is added, so only one child
			// view is shown at a time; any failure here toasts and returns false.
			frameLayout.removeAllViews();
			Window window = activityGroup.getLocalActivityManager()
					.startActivity(winID, intent);
			frameLayout.addView(window.getDecorView());
		} catch (Exception e) {
			e.printStackTrace();

			Toast.makeText(activityGroup, "进入计费界面失败，请退出后重新尝试",
					Toast.LENGTH_LONG).show();
			Log.e(TAG, "进入计费子界面失败");
			return false;
		}
		return true;
	}

	/**
	 * Same as the two-argument form but also puts each info string in an extra named info0, info1
	 * and so on; for example ("a", "b") sets info0 to a and info1 to b, and a null array adds
	 * none.
	 */
	public static boolean startSubActivity(ActivityGroup activityGroup,
			String winID, String... info) {
		System.out.println(winID);
		Intent intent = null;
		try {
			intent = new Intent(activityGroup, Class.forName(winID));
			for (int i = 0; info != null && i < info.length; i++) {
				intent.putExtra("info" + i, info[i]);
			}
		} catch (ClassNotFoundException e) {
			intent = new Intent(activityGroup, PaymentuiActivity.class);
			Toast.makeText(activityGroup, "您的客户端暂不支持该计费方式,请选择其他计费方式进行充值",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
			return false;
		}
		try {
			curWinID = winID;
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			FrameLayout frameLayout = (FrameLayout) activityGroup
					.findViewById(R.getResourceValue(idResource,
							"net_game_payment_container"));
			frameLayout.removeAllViews();
			Window window = activityGroup.getLocalActivityManager()
					.startActivity(winID, intent);
			frameLayout.addView(window.getDecorView());
		} catch (Exception e) {
			e.printStackTrace();

			Toast.makeText(activityGroup, "进入计费界面失败，请退出后重新尝试",
					Toast.LENGTH_LONG).show();
			Log.e(TAG, "进入计费子界面失败");
			return false;
		}
		return true;
	}

	private void start() {
		// Only a size of exactly one takes the direct path, so an empty shop map also ends on the
		// pay list, as does a single shop whose enterShop fails.
		if (ShopManager.getInstant().getShopMap().size() == 1) {
			Set<Integer> keySet = ShopManager.getInstant().getShopMap()
					.keySet();
			Iterator<Integer> iterator = keySet.iterator();
			if (iterator.hasNext()) {
				Integer i = iterator.next();
				PayShop payShop = ShopManager.getInstant().getShopMap().get(i);
				if (ShopManager.getInstant().enterShop(payShop.getShopID(), this))
				{
					startSubActivity(this,payShop.getOrderName());
				}
				else{
					startSubActivity(this,PaymentEntry.ACTION_PAYLIST);
				}
			}
		} else {
			startSubActivity(this,PaymentEntry.ACTION_PAYLIST);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 处理手机上的“back”键
		boolean bRet = true;
		Log.e("paymeng", "payment onKeyDown");
		// With one shop every key gets the default handling, so back closes the flow; with
		// several, back on a child other than the pay list returns to the list and is consumed by
		// returning true.
		if (ShopManager.getInstant().getShopMap().size() == 1) {

			bRet = super.onKeyDown(keyCode, event);
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (!curWinID.equals(PaymentEntry.ACTION_PAYLIST)) {
					startSubActivity(this, PaymentEntry.ACTION_PAYLIST);
				} else {
					bRet = super.onKeyDown(keyCode, event);
				}
			} else {
				bRet = super.onKeyDown(keyCode, event);
			}
		}
		return bRet;
	}

	/**
	 * 退出时清理用户数据
	 */
	@Override
	protected void onDestroy() {
		Log.e("paymeng", "payment onDestroy");
		UserData.getInstant().clearData();
		closeProgress();
		super.onDestroy();
	}

	/**
	 * Loads PaymentConfig from the purchaseData string or from the CFG_FILE_NAME asset, then calls
	 * ShopManager.getInstant() so its instance exists before the request; a failure queues
	 * DATAERROR and returns false.
	 */
	private boolean initData() {
		try {
			if (isPayService) {
				Log.i(TAG, "SDK PAY purchaseData");
				PaymentConfig.getInstance().initData(purchaseData);
			} else {
				Log.i(TAG, "SDK PAY CFG_FILE_NAME");
				PaymentConfig.getInstance().initData(CFG_FILE_NAME, this);
			}
			Log.i(TAG, "SDK PAY ShopManager begin");
			ShopManager.getInstant();
			Log.i(TAG, "SDK PAY ShopManager end");
		} catch (Exception e) {
			Log.i(TAG, "SDK PAY initData Exception");
			e.printStackTrace();
			Message msg = new Message();
			msg.what = MSG_RET_DATAERROR;
			mHandler.sendMessage(msg);
			return false;
		}
		return true;
	}

	@Override
	protected void onStart() {
		Log.i(TAG, "onStart");
		super.onStart();
	}

	@Override
	protected void onRestart() {
		Log.i(TAG, "onRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		Log.i(TAG, "onResume");
		super.onResume();
	}

}
