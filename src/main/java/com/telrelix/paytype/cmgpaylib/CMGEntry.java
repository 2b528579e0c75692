/*
 * Shows a confirm dialog describing the purchase and, on confirm, sends smsCode to sendTo as one
 * text message. Every outcome, cancel included, reaches the handler with arg1 1 and a message
 * text. orderId and goodsId are only logged.
 */
package com.telrelix.paytype.cmgpaylib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.util.Log;

import com.telrelix.paymentnoui.PaymentNoUI;

/**
 * 短信计费: asks the player to confirm, then sends the SMS code to the charge number. The outcome
 * reaches the handler as the other shops report it (arg1 1, msg.obj the text to show).
 */
public class CMGEntry {
	private static final String TAG = "CMGEntry";
	private Context mContext;
	private String chargeName;
	private String charger;
	private String payWayName;
	private Handler mHandler;
	private String orderId;
	private int goodsId;

	public CMGEntry(Context context, String chargeName, String charger,
			String payWayName, Handler handler, String orderId, int goodsId) {
		mContext = context;
		this.chargeName = chargeName;
		this.charger = charger;
		this.payWayName = payWayName;
		mHandler = handler;
		this.orderId = orderId;
		this.goodsId = goodsId;
	}

	/**
	 * count: 购买数量, money: 资费(元), smsCode: 短信内容, sendTo: 发送号码
	 */
	public void startCharge(String count, float money, final String smsCode,
			final String sendTo) {
		String text = PaymentNoUI.takePayString();
		if (text == null) {
			// Fallback text when setPayString was not used: count is joined directly to
			// chargeName, so "10" and "金币" read "10金币".
			text = "游戏:" + payWayName + "\n道具:" + count + chargeName
					+ "\n提供商:" + charger + "\n资费:" + money + "元";
		}
		// A screen inside an activity group shows its dialogs through the group.
		Context dialogContext = mContext;
		if (mContext instanceof Activity && ((Activity) mContext).getParent() != null) {
			dialogContext = ((Activity) mContext).getParent();
		}
		// Not cancelable, so the dialog closes only by a button and one outcome is always
		// reported.
		new AlertDialog.Builder(dialogContext)
				.setTitle("短信支付")
				.setMessage(text + "\n确认发送短信购买?")
				.setCancelable(false)
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						send(smsCode, sendTo);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callBack("您取消了支付", 1);
					}
				}).show();
	}

	private void send(String smsCode, String sendTo) {
		Log.i(TAG, "订单:" + orderId + ";商品:" + goodsId + ";短信代码:" + smsCode
				+ ";发送至:" + sendTo);
		try {
			// No sent or delivery intents are given, so success here means only that the message
			// was handed over without an exception, not that it arrived.
			SmsManager.getDefault().sendTextMessage(sendTo, null, smsCode, null,
					null);
			callBack("短信已发送,请留意充值结果", 1);
		} catch (Exception e) {
			e.printStackTrace();
			// A missing SMS permission, or an empty number or text, fails here and is reported as
			// a send failure.
			callBack("短信发送失败,请稍后再试", 1);
		}
	}

	private void callBack(String record, int result) {
		// Nothing is sent when there is no handler; the message runs on the handler's thread.
		if (mHandler != null && record != null) {
			Message msg = new Message();
			msg.arg1 = result;
			msg.obj = record;
			msg.setTarget(mHandler);
			msg.sendToTarget();
		}
	}
}
