/*
 * Runs as a child screen inside an ActivityGroup parent: on create it enters the shop ShopManager
 * holds as current and starts its pay call, passing mHandler for status updates. The handler reads
 * msg.arg1 as a code, toasting the status text in msg.obj and, for the exit codes, finishing the
 * parent so the whole payment flow closes. Back returns the parent's container to the pay list.
 */
package com.telrelix.paymentui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.Toast;

import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;
import com.telrelix.payshop.PayShop;
import com.telrelix.payshop.ShopManager;

public class PaymentOrderBaidu extends Activity {

	private static final String TAG = "PaymentOrderBaidu";
	private Resource menuResource;
	private Resource layoutResource;
	private ProgressDialog mProgress = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "SDK PAY PaymentOrderBaidu");
		super.onCreate(savedInstanceState);
		try {
			Log.i(TAG, "SDK PAY layout");
			layoutResource = R.getResource("layout");
			Log.i(TAG, "SDK PAY order_baidu");
			setContentView(R.getResourceValue(layoutResource, "order_baidu"));
			
			Log.i(TAG, "SDK PAY SHOP");
			PayShop payShop = ShopManager.getInstant().getCurShop();
			Log.i(TAG, "SDK PAY SHOP NAME == "+payShop.getShopName());
			// pay is called only after enterShop succeeds; on failure, or on any exception during
			// setup, the player gets a toast and this screen stays open.
			if (payShop.enterShop(this)) 
				payShop.pay(this, 0, "", "", mHandler, 0, 0);
			else
			{
				Toast.makeText(this, "启动失败，请退出后再试", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "启动失败，请退出后再试", Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menuResource = R.getResource("menu");
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(
				R.getResourceValue(menuResource, "payment_order_baidu"), menu);
		return true;
	}

	/**
	 * mHandler is a field initializer, so it already exists when onCreate passes it to pay.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Code 0 shows the status text; 1 closes the parent flow and also shows the text; 2
			// closes the parent silently. The isFinishing check keeps a repeated exit message from
			// finishing the parent twice.
			if (msg.arg1 == 0) // 提示信息
			{
				Log.i(TAG, "收到支付状态信息:" + msg.obj);
				Toast.makeText(getApplicationContext(), msg.obj.toString(),
						Toast.LENGTH_SHORT).show();
			} else if (msg.arg1 == 1) // 退出
			{
				Log.i(TAG, "收到支付状态信息:" + msg.obj);

				if (!getParent().isFinishing()) {
					getParent().finish();
				}
				Toast.makeText(getApplicationContext(), msg.obj.toString(),
						Toast.LENGTH_SHORT).show();
			} else if (msg.arg1 == 2) // 退出activity
			{
				Log.i(TAG, "finish activity");
				if (!getParent().isFinishing()) {
					getParent().finish();
				}
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 处理手机上的“back”键
		boolean bRet = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first swaps the container to the pay list, then gets the default key handling.
			PaymentEntry.startSubActivity(
					(ActivityGroup) this.getParent(),
					PaymentEntry.ACTION_PAYLIST);
			bRet = super.onKeyDown(keyCode, event);
		} else {
			bRet = super.onKeyDown(keyCode, event);
		}
		return bRet;
	}

}
