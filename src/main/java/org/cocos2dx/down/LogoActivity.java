/*
 * A splash screen that decides, by game platform, whether to show a logo, go straight on, or wait.
 * Every exit goes through startgame: it posts message 0x01 to a Handler built in onStart, and that
 * Handler opens StartupActivity and finishes this one. startgame therefore only works after
 * onStart has run.
 */
package org.cocos2dx.down;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.veldeno.game.baidu.R;
import com.veldeno.game.platform.GamePlatform;
import com.veldeno.game.platform.GamePlatform_BD;

public class LogoActivity extends Activity {
	
	public static String gameBarUserId;
	private static String  TAG = "LogoActivity";

	private Handler handler = null;
	private final static int GAME_LOGO_ADVERTISEMENT_CHANGE_1 = 0x00000065;
	private final static int GAME_LOGO_ADVERTISEMENT_CHANGE_2 = 0x00000066;
	
	ImageView myImageLogo;

	private boolean logostart = false;
	private boolean logogb = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Only the Baidu platform clears the account-change flag on create.
		if (GamePlatform.getPlatform() == GamePlatform.GAME_PLATFORM_BD) {
			GamePlatform_BD.isChangeAccount = false;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
    protected void onResume() {
		super.onResume();
    }
	
	protected void onStart() {
		super.onStart();
		
		// Recreated on every onStart, so the Handler that receives messages is always bound to the
		// current start of this activity.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0x01:

					Intent intent = new Intent(LogoActivity.this,
							StartupActivity.class);
					// CLEAR_TOP together with finish() keeps the logo screen out of the back stack
					// once the game starts.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					LogoActivity.this.startActivity(intent);
					LogoActivity.this.finish();

					break;
				default:
					break;
				}
			}

		};

		switch (GamePlatform.getPlatform()) {
		case GamePlatform.GAME_PLATFORM_DX:
		case GamePlatform.GAME_PLATFORM_DL:
		case GamePlatform.GAME_PLATFORM_DW:
			setContentView(R.layout.logo);
			// These platforms show the logo, then a background thread moves on after about three
			// seconds.
			new Thread(new logoThread()).start();
			break;
		case GamePlatform.GAME_PLATFORM_YD:
			startgame();
			break;
		case GamePlatform.GAME_PLATFORM_91:
		case GamePlatform.GAME_PLATFORM_SINA:
		case GamePlatform.GAME_PLATFORM_SKY:
		case GamePlatform.GAME_PLATFORM_QQ:
		case GamePlatform.GAME_PLATFORM_OPPO:
		case GamePlatform.GAME_PLATFORM_JY:
		case GamePlatform.GAME_PLATFORM_TOM:
		case GamePlatform.GAME_PLATFORM_LED:
			// These platforms get no layout and no timer here, so the activity stays until
			// something else calls startgame or startLogoView.
			break;
		case GamePlatform.GAME_PLATFORM_BD:
		case GamePlatform.GAME_PLATFORM_PAIDOG:
		case GamePlatform.GAME_PLATFORM_GB:
		case GamePlatform.GAME_PLATFORM_UUC:
			// Starts platform data setup and shows the logo, but starts no timer; leaving this
			// screen needs a later startLogoView or startgame call.
			GamePlatform_BD.getInstance().initBDData(LogoActivity.this);  
			setContentView(R.layout.logo);
			break;
		default:

			Log.i(TAG, "BAI DU SDK HANDLER START");
			startgame();

			break;
		}
	}

	/**
	 * Shows the logo layout with the given image resource, then starts the same three-second timer
	 * used for the timed platforms.
	 */
	public void startLogoView(int logoViewId){
		setContentView(R.layout.logo);
		ImageView myImageLogo = (ImageView)findViewById(com.baoruan.sdk.R.id.keyboard_btn_sign27);
		myImageLogo.setImageResource(logoViewId);
		new Thread(new logoThread()).start();
	}
	

	public void startgame() {
		Message msg = new Message();
		msg.what = 0x01;
		handler.sendMessage(msg);
		return;
	}

	/**
	 * After one 3000 ms sleep it sets logostart and calls startgame, which ends the loop. If the
	 * sleep is interrupted, logostart stays false and the loop sleeps again.
	 */
	public class logoThread implements Runnable { // thread
		public void run() {
			while (!logostart) {
				try {
					Thread.sleep(3000); // sleep
					logostart = true;
					Log.i(TAG, "BAI DU START GAME");
					startgame();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
