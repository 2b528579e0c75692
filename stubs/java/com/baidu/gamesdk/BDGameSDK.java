/*
 * Stand-in for the Baidu game SDK (platform start, sign-in and payment; the SDK and its services are
 * not part of this repository). Payment answers unpaid (cancelled, -30) unless a test's own call to
 * setPayAnswer gives another answer. The start answers 0. Sign-in answers 0 with a signed-in local
 * account unless a test's own call to setLoginAnswer gives another answer (-20 cancelled, -21
 * failed). changeAccount and invalidateSession let a test play the SDK's floating window and session
 * check, which answer through the listeners the game set. Answers arrive on the main thread, as the
 * SDK's screens give them.
 */
package com.baidu.gamesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {

	public static final int PAY_CANCEL = -30;

	private static int payCode = PAY_CANCEL;
	private static String payDesc = "cancelled";
	private static PayOrderInfo lastOrder;

	public static final String LOCAL_UID = "local-account";

	private static int loginCode = 0;
	private static String loginDesc = "login ok";
	private static String loginUid = LOCAL_UID;
	private static String uid;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;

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

	public static void init(Context context, final IResponse<Void> response) {
		answer(response, 0, "init ok");
	}

	public static void login(final IResponse<Void> response) {
		if (loginCode == 0) {
			uid = loginUid;
		}
		answer(response, loginCode, loginDesc);
	}

	public static void logout() {
		uid = null;
	}

	/** The signed-in account's uid, or null when no one is signed in. */
	public static String getLoginUid() {
		return uid;
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	/** For tests only: the answer the next sign-ins get, and the account a successful one gives. */
	public static void setLoginAnswer(int code, String desc, String accountUid) {
		loginCode = code;
		loginDesc = desc;
		loginUid = accountUid;
	}

	/** For tests only: the player switches account in the floating window; 0 signs in accountUid. */
	public static void changeAccount(int code, String accountUid) {
		if (code == 0) {
			uid = accountUid;
		}
		answer(changeAccountListener, code, "change account");
	}

	/** For tests only: the session ends; the account is signed out. */
	public static void invalidateSession(int code) {
		uid = null;
		answer(sessionInvalidListener, code, "session invalid");
	}

	private static void answer(final IResponse<Void> response, final int code, final String desc) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				response.onResponse(code, desc, null);
			}
		});
	}
}
