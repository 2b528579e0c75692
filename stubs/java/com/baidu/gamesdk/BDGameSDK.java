/*
 * Stand-in for the Baidu game SDK (platform start, sign-in and payment; the SDK and its services are
 * not part of this repository). Payment answers unpaid (cancelled, -30) unless a test's own call to
 * setPayAnswer gives another answer. Answers arrive on the main thread, as the SDK's screens give them.
 */
package com.baidu.gamesdk;

import android.os.Handler;
import android.os.Looper;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {

	public static final int PAY_CANCEL = -30;

	private static int payCode = PAY_CANCEL;
	private static String payDesc = "cancelled";
	private static PayOrderInfo lastOrder;

	/** For tests only: the answer the next payments get. */
	public static void setPayAnswer(int code, String desc) {
		payCode = code;
		payDesc = desc;
	}

	/** The order the last payment was asked for. */
	public static PayOrderInfo getLastOrder() {
		return lastOrder;
	}

	public static void pay(final PayOrderInfo orderInfo, String notifyUrl,
			final IResponse<PayOrderInfo> response) {
		lastOrder = orderInfo;
		final int code = payCode;
		final String desc = payDesc;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				response.onResponse(code, desc, orderInfo);
			}
		});
	}
}
