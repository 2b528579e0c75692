/*
 * Stand-in for the 91 platform SDK (the SDK is not part of this repository). A payment records what
 * it was asked for and takes nothing: the player leaves the pay screen unpaid, which a set
 * background listener hears on the main thread. The sign-in state is a signed-in account.
 */
package com.nd.commplatform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nd.commplatform.entry.NdLoginStatus;

public class NdCommplatform {

	private static NdCommplatform instance;

	private NdMiscCallbackListener.OnPlatformBackground background;
	private String lastSerial;
	private String lastDescription;

	public static synchronized NdCommplatform getInstance() {
		if (instance == null) {
			instance = new NdCommplatform();
		}
		return instance;
	}

	/** The serial the last payment was asked with. */
	public String getLastSerial() {
		return lastSerial;
	}

	/** The description (the game's order id) the last payment was asked with. */
	public String getLastDescription() {
		return lastDescription;
	}

	public int ndUniPayForCoin(String serial, int needPayCoins, String payDescription,
			Context context) {
		lastSerial = serial;
		lastDescription = payDescription;
		final NdMiscCallbackListener.OnPlatformBackground listener = background;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					listener.onPlatformBackground();
				}
			});
		}
		return 0;
	}

	public NdLoginStatus ndGetLoginStatus() {
		return NdLoginStatus.AccountLogin;
	}

	public void setOnPlatformBackground(NdMiscCallbackListener.OnPlatformBackground listener) {
		background = listener;
	}
}
