/*
 * Stand-in for the 360 pay SDK's entry point (the SDK is not part of this repository). It opens
 * the container screen with the pay intent and answers unpaid (cancelled) unless a test's own call
 * to setPayAnswer gives another answer. Answers arrive on the main thread.
 */
package com.qihoopay.insdk.matrix;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {

	private static String payAnswer = "{\"error_code\":-1,\"error_msg\":\"cancelled\"}";
	private static Intent lastIntent;

	/** For tests only: the JSON answer the next payments get. */
	public static void setPayAnswer(String json) {
		payAnswer = json;
	}

	/** The intent the last payment was started with. */
	public static Intent getLastIntent() {
		return lastIntent;
	}

	public static void invokeActivity(Context context, Intent intent,
			final IDispatcherCallback callback) {
		lastIntent = intent;
		context.startActivity(intent);
		final String answer = payAnswer;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onFinished(answer);
			}
		});
	}
}
