/*
 * A short-lived activity. It checks the extras, forwards all of them to the pay app that answers
 * ACTION_VIVO_PAY, and finishes once that app returns or cannot be started. Results go out through
 * the static handler in VivoHelper, so nothing is reported if none was stored.
 */
package com.telrelix.paytype.vivolib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Started by VivoShop with the signed order (vivo_order, vivo_signature) and the amount, name and
 * description. Hands them to vivo's payment service and reports its result to the handler that
 * VivoHelper holds, as the shops do: arg1 1 with the text to show.
 */
public class VivoActivity extends Activity {
	private static final String TAG = "VivoActivity";
	/** The intent action vivo's payment service is started with. */
	public static final String ACTION_VIVO_PAY = "com.vivo.pay.ACTION_PAY";
	private static final int REQUEST_PAY = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getIntent().getExtras();
		if (data == null || data.getString("vivo_order") == null
				|| data.getString("vivo_signature") == null) {
			Log.e(TAG, "vivo order is null");
			callBack("无法获取订单信息,请重试", 1);
			finish();
			return;
		}
		Intent payIntent = new Intent(ACTION_VIVO_PAY);
		// All extras pass on unchanged, amount and description included.
		payIntent.putExtras(data);
		try {
			startActivityForResult(payIntent, REQUEST_PAY);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			// No app handles the action, so the activity ends at once with this message.
			callBack("未检测到安全支付服务，请安装后再试", 1);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the pay request's result is handled; any other result leaves the activity open.
		if (requestCode == REQUEST_PAY) {
			Log.i(TAG, "vivo pay result " + resultCode);
			// Any other result, cancel included, is reported as not completed.
			if (resultCode == RESULT_OK) {
				callBack("支付成功", 1);
			} else {
				callBack("支付未完成", 1);
			}
			finish();
		}
	}

	private void callBack(final String msg, final int result) {
		Handler handler = VivoHelper.getmHandler();
		if (null != handler && msg != null) {
			Message message = new Message();
			message.arg1 = result;
			message.obj = msg;
			message.setTarget(handler);
			message.sendToTarget();
		}
	}
}
