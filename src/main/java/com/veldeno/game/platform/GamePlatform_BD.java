/*
 * Bridges the game to the Baidu game SDK through one lazily created instance. The launcher calls
 * initBDData first, and only a successful init shows the logo. loginBD always closes the login
 * view and unlocks game progress, then calls enterGameServer on success to pass the SDK's user id
 * to GamePlatform.enterGame. Native code logs out by posting MSG_LOGINOUT_PLATFORM to GameEngine's
 * UI handler rather than calling the SDK directly.
 */
package com.veldeno.game.platform;

import android.content.Context;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.veldeno.game.GameEngine;
import com.veldeno.game.baidu.R;

import org.cocos2dx.down.LogoActivity;

/**
 * Baidu platform glue: the SDK start from the launcher, sign-in, sign-out and entering the game
 * server with the signed-in account.
 */
public class GamePlatform_BD {

	private static final String TAG = "GamePlatform_BD";

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static GamePlatform_BD instance = null;

	public static boolean isChangeAccount = false;

	public static GamePlatform_BD getInstance() {
		if (instance == null) {
			instance = new GamePlatform_BD();
		}
		return instance;
	}

	/**
	 * Starts the SDK; once it answers, the launcher shows the logo, which leads on to
	 * StartupActivity. `context` must be the LogoActivity.
	 */
	public void initBDData(final Context context) {
		BDGameSDK.init(context, new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				Log.i(TAG, "BAI DU SDK INIT " + resultCode + " " + resultDesc);
				// Only result code 0 starts the logo; on any other code the launcher is never
				// moved on from here.
				if (resultCode == 0) {
					((LogoActivity) context).startLogoView(R.drawable.logo_dl);
				}
			}
		});
	}

	/**
	 * Signs in; the signed-in account enters the game server. Any answer closes the login view,
	 * so a later PlatformLogin is not blocked by isLogining.
	 */
	public void loginBD(Context context) {
		BDGameSDK.login(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				Log.i(TAG, "BAI DU SDK LOGIN " + resultCode + " " + resultDesc);
				// Both run before the result code is checked, so a failed or cancelled login also
				// releases the view and the progress lock.
				GamePlatform.quitLogVIew();
				GamePlatform.unlockGameProgress();
				if (resultCode == 0) {
					enterGameServer();
				}
			}
		});
	}

	public void LoginOut(Context context) {
		Log.i(TAG, "BAI DU SDK LOGOUT");
		BDGameSDK.logout();
	}

	/**
	 * The native logout goes through the UI handler, which calls PlatformLogout from the main
	 * thread.
	 */
	public static void BD_LogoutCPP() {
		GameEngine.mGamePlatformUIHandler.sendEmptyMessage(GameEngine.MSG_LOGINOUT_PLATFORM);
	}

	public void enterGameServer() {
		// Read after a successful login, so the SDK holds the account that just signed in.
		String uid = BDGameSDK.getLoginUid();
		Log.i(TAG, "BAI DU SDK ENTER GAME SERVER " + uid);
		GamePlatform.enterGame(uid);
	}
}
