/*
 * Stand-in for the Wandoujia pay SDK's implementation (the SDK is not part of this repository). It
 * records the order and answers unpaid (onError) unless a test's own call to setPaid gives another
 * answer. Answers arrive on the main thread.
 */
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paydef.WandouPay;

public class WandouPayImpl implements WandouPay {

	private static boolean paid = false;
	private static WandouOrder lastOrder;

	/** For tests only: whether the next payments are paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** The order the last payment was asked for. */
	public static WandouOrder getLastOrder() {
		return lastOrder;
	}

	@Override
	public void pay(Activity activity, final WandouOrder order, final PayCallBack callBack) {
		lastOrder = order;
		final boolean isPaid = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (isPaid) {
					callBack.onSuccess(new User(), order);
				} else {
					callBack.onError(new User(), order);
				}
			}
		});
	}
}
