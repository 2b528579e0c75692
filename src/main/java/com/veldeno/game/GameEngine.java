/*
 * Hosts the Cocos2d-x game screen and acts as the UI-side bridge for native code and GamePlatform.
 * Static helpers and GamePlatform post message codes to mGamePlatformUIHandler, which runs login,
 * re-login, logout, progress and web-dialog work. The static fields gameContext, browserDialog and
 * mPayCallBack are set in onCreate, so that work assumes an instance has already been created.
 * onCreate also registers account-switch and session-invalid listeners on BDGameSDK, which pass
 * their results to GamePlatform and to native exit calls. Payment requests reach
 * callChargeActivity through the JNICharge returned by getObjInstant.
 */
package com.veldeno.game;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.telrelix.paymentui.JNICharge;
import com.telrelix.paymentui.PaymentCalled;
import com.veldeno.game.baidu.R;
import com.veldeno.game.platform.GamePlatform;
import com.veldeno.game.platform.GamePlatform_BD;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.veldeno.update.UpdateActivity;
import org.veldeno.wigte.view.BrowserDialog;

public class GameEngine extends Cocos2dxActivity implements JNICharge{
	

	/**
	 * Implemented in native code; closeWebView is called from the web dialog's dismiss listener so
	 * the engine learns the page was closed.
	 */
	public static native void 		exitGame();
	public static native void 		closeWebView();
	
	
	public static final String TAG = "GameEngine";
	
	/**
	 * Set to the current activity in onCreate; the handler's toasts and dialogs and GamePlatform's
	 * SDK calls all use it.
	 */
	public static Context  		gameContext = null;
	private Cocos2dxGLSurfaceView mGLView;
	
	/**
	 * Holds the activity registered in onCreate, returned by getObjInstant so native code can
	 * reach callChargeActivity.
	 */
	private static JNICharge mPayCallBack;
	/**
	 * Set true in onCreate so the first onResume that follows skips rebuilding the layout, which
	 * onCreate has just built.
	 */
	public static boolean isFirstEnteyGame = false;
	public static boolean isPaidogBuildSpirit=false;
	private static ProgressDialog resumeProgressDialog = null;
	/**
	 * Set true when onResume shows its "please wait" dialog and reset to false in onCreate.
	 */
	public static boolean progressFlag = false;
	private static ProgressDialog mProgress = null;
	public static BrowserDialog browserDialog;
	public static ActivityAdPage mActivityAdPage; 
    //游戏引擎活跃状态
	public static boolean GameEngineActiveFlag = false;

	// handler反馈
	public static final int MSG_LOGIN_PLATFORM 				= 100;	
	public static final int MSG_PROGRESS_OPEN 				= 101;	
	public static final int MSG_PROGRESS_CLOSE 				= 102;	
	public static final int MSG_TOAST_STRINGID 				= 103;
	public static final int MSG_TOAST_STRING 				= 104;	
	public static final int MSG_LOGIN_PLATREFORM 			= 105;	
	public static final int MSG_LOGIN_PLATREFORM_NETERRO	= 106;
	public static final int MSG_LOGIN_PLATREFORM_INITCOVER	= 107;
	public static final int MSG_LOADWEBVIEW					= 108;
	public static final int MSG_LOGINOUT_PLATFORM			= 109;	
	public static final int MSG_OPPO_GAMECENTER				= 110;
	public static final int MSG_OPPO_OPENFORUM				= 111;private Thread ChangeAccountThread =null;
	public static final int MSG_REALNAMEREGISTER			= 112;
	/**
	 * The no-argument Handler runs its messages on the looper of the thread that first initialises
	 * this class. Codes without a matching case are ignored.
	 */
	public static Handler mGamePlatformUIHandler = new Handler() {		
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case MSG_LOGIN_PLATFORM:
				// CALL_FROM_MAINTHREAD makes PlatformLogin do the SDK login itself instead of
				// posting this message again, which would loop.
				GamePlatform.PlatformLogin(GamePlatform.CALL_FROM_MAINTHREAD);
				break;
			case MSG_PROGRESS_OPEN:
				openProgress();
				break;
			case MSG_PROGRESS_CLOSE:
				closeProgress();				
				break;
			case MSG_TOAST_STRINGID:
				break;
			case MSG_TOAST_STRING:
				break;			
			case MSG_LOGIN_PLATREFORM:
				GamePlatform.platformReLogin(GamePlatform.CALL_FROM_MAINTHREAD);
				break;
			case MSG_LOGIN_PLATREFORM_NETERRO:
				Toast.makeText(gameContext,"网络异常", Toast.LENGTH_SHORT).show();
				break;	
			case MSG_LOGIN_PLATREFORM_INITCOVER:
				GamePlatform.platformInitCover2();
				break;
			// One dialog is reused for every page of a game screen. The first URL creates it and links
			// dismissal to closeWebView so native code learns it was closed; later URLs only swap the
			// page.
			case MSG_LOADWEBVIEW:
				// The URL posted by loadWebView; a null object is ignored.
				String data = (String)msg.obj;
				if(data != null) {
					if (browserDialog == null) 
					{
						browserDialog = new BrowserDialog(gameContext, data);
						browserDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								closeWebView();
							}
						});
					}else {
						browserDialog.setUrl(data,null);
					}
					browserDialog.show();					
				}
				break;
			case MSG_LOGINOUT_PLATFORM:
				GamePlatform.PlatformLogout(GamePlatform.CALL_FROM_MAINTHREAD);
				break;
			case MSG_OPPO_GAMECENTER:
				break;
			case MSG_OPPO_OPENFORUM:
				break;
			}
		}		
		
	};
			
   @Override
    public void onCreate(final Bundle savedInstanceState) {
			    super.onCreate(savedInstanceState);
		    	// Passes the application's package name on to the Cocos2d-x base activity.
		    	super.setPackageName(getApplication().getPackageName());
		    	gameContext = this;
		    	// A web dialog of an earlier game screen is bound to that screen's window.
		    	browserDialog = null;
				// Keeps the screen on for as long as this window is visible.
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);     
				setContentView(R.layout.game_demo);
				
			    //BAI DU SDK CHANGE ACCOUNT
			    setSuspendWindowChangeAccountListener();
			    setSessionInvalidListener();
			    // Starts each new game screen with the account-switch flag cleared.
			    GamePlatform_BD.isChangeAccount=false;

				// Ad page tied to this activity; the lifecycle methods below forward onPause,
				// onResume and onStop to it.
				mActivityAdPage =  new ActivityAdPage(this, new ActivityAdPage.Listener() {
					public void onClose() {
						Toast.makeText(GameEngine.this.getApplicationContext(), "继续游戏", Toast.LENGTH_LONG).show();			
					}});
				
				// The GL view and its text field are looked up from the layout just set. onPause
				// and onResume call mGLView, so these lookups must succeed.
				mGLView = (Cocos2dxGLSurfaceView)findViewById(com.baoruan.sdk.R.id.button_pw_confirm);
				mGLView.setTextField((EditText)findViewById(com.baoruan.sdk.R.id.layout_in_button_pw_confirm));
				
				// Registers this instance as the payment callback; getObjInstant returns null
				// until this line has run.
				mPayCallBack = this;

				isFirstEnteyGame = true;
				progressFlag = false;
				// Stores the notice URL from UpdateActivity under the "NoticeURL" preference.
				GameTools.setSharedPreferences(this, "NoticeURL", UpdateActivity.noticeUrl);
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfiguration) {
		// The base handler runs only when a configuration is actually supplied.
		if(newConfiguration != null) {
			super.onConfigurationChanged(newConfiguration);
			if(GamePlatform.getPlatform() == GamePlatform.GAME_PLATFORM_SKY)
			{

			}
			
			
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "onDestroy");
	}
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event){
			return super.onKeyDown(keyCode, event);
		}
	@Override
	public void onPause() {
		// Order on pause: ad page, then base activity, then GL view; any open progress dialog is
		// closed before the SDK pause hook.
		mActivityAdPage.onPause();
		super.onPause();
		mGLView.onPause();	
		closeProgress();
		GamePlatform.onSDKPause();
		Log.e(TAG, "onPause");	
		}

		@Override
		public void onResume() {
			Log.e(TAG, "onResume  start!");	

			// The first resume after onCreate only clears the flag. Every later resume rebuilds
			// the layout.
			if (isFirstEnteyGame == true) {
				isFirstEnteyGame = false;
			}else {
				// Re-inflating replaces the view tree, so mGLView is looked up again before
				// mGLView.onResume runs below.
				setContentView(R.layout.game_demo);
				mGLView = (Cocos2dxGLSurfaceView)findViewById(com.baoruan.sdk.R.id.button_pw_confirm);
				mGLView.setTextField((EditText)findViewById(com.baoruan.sdk.R.id.layout_in_button_pw_confirm));
				
				
				Log.e(TAG, "new resumeProgressDialog");	
				// Dismisses any earlier resume dialog before its reference is replaced by the new
				// one.
				dismissResumeProgressDialog();
				resumeProgressDialog = new ProgressDialog(this);
				resumeProgressDialog.setMessage("请稍候....");
				resumeProgressDialog.show();	
				progressFlag = true;
			}
			
	
			// Mirrors onPause: ad page first, then base activity, then GL view, then the SDK
			// resume hook.
			mActivityAdPage.onResume();
			super.onResume();		
			mGLView.onResume();
			GamePlatform.onSDKResume();
			Log.e(TAG, "onResume");	
					}
		@Override
		public void onStop() {
			super.onStop();
			mActivityAdPage.onStop();
		}
		@Override
		public void callChargeActivity(String appid, String notifyUri,
				String signKey, String today) {
			Log.i(GameEngine.TAG,"SDK PAY INTO PAY START UID == "+appid+" appid == "+notifyUri+" instid ==  "+signKey+" reserve == "+today);
			// The four strings are passed unchanged to PaymentCalled.startPayIndex together with
			// this activity.
			PaymentCalled.startPayIndex(this, appid, notifyUri, signKey, today);
			Log.i(GameEngine.TAG,"SDK PAY INTO PAY END");
		}
		private static void charge_customer(String custom_price) {
			// Writes the price under "customer" in the default preferences; commit writes
			// synchronously. Needs gameContext to be set.
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(gameContext);   
			Editor editor = sharedPreferences.edit();
			editor.putString("customer", custom_price);  
			editor.commit();
		}
		
		// 加载提示
		public static void openProgress() {
			if(mProgress == null) {

			}
		}

		// 关闭提示
		public static void closeProgress() {
			// Dismisses and clears the dialog; an exception from dismiss is printed, so callers
			// such as onPause are not interrupted.
			try {
				if(mProgress != null) {
					mProgress.dismiss();
					mProgress = null;
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		/**
		 * A null URL does nothing. An empty string dismisses the open dialog on the calling
		 * thread, which also fires closeWebView through the dismiss listener. Any other string is
		 * posted as MSG_LOADWEBVIEW for the handler to show.
		 */
		public static void loadWebView(String url) {
			if(url != null) {
				if(url.equals("")) {
					if( browserDialog != null) {
						browserDialog.dismiss();
					}				
				} else {
					Message.obtain(mGamePlatformUIHandler, MSG_LOADWEBVIEW, url).sendToTarget();
				}
			 
			}			
		}
		/**
		 * Writes nine of the arguments to the log; amount is not logged.
		 */
		public static void payNow(String uid, String appid, String instid, String reserveArg, String cpName,
				String gameName, String itemid, String itemName, String itemNum, int amount) {
			Log.i(TAG, "uid = " + uid);
			Log.i(TAG, "appid = " + appid);
			Log.i(TAG, "instid = " + instid);
			Log.i(TAG, "reserveArg = " + reserveArg);
			Log.i(TAG, "cpName = " + cpName);
			Log.i(TAG, "gameName = " + gameName);
			Log.i(TAG, "itemid = " + itemid);
			Log.i(TAG, "itemName = " + itemName);
			Log.i(TAG, "itemNum = " + itemNum);
		}
		public static void viewMoreGames() {
		}	
		/**
		 * Dismisses without clearing the reference; onResume then replaces the reference with a
		 * new dialog.
		 */
		public static void dismissResumeProgressDialog() {
			if (resumeProgressDialog != null) {
				System.out.println("dismissResumeProgressDialog!");
				resumeProgressDialog.dismiss();	
			}
			
			
		}
		/**
		 * Returns the activity stored in onCreate, or null before any onCreate.
		 */
		public static JNICharge getObjInstant(){
			return mPayCallBack;
		}	
		
		//baidu sdk
		private void setSuspendWindowChangeAccountListener() {
			// Result codes: 0 exits the native game without an SDK logout, then enters the game
			// server again; -20 only shows a toast; -21 clears the login-view state and exits the
			// game. Other codes are ignored.
			BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>(){
				/**
				* 游戏切换账号回调方法。
				*/
				@Override
				public void onResponse(int resultCode, String resultDesc,
										Void extraData) {
					switch (resultCode) {
					case 0:// 登录成功
						// The native game is left before the server is entered again with the new
						// account.
						GamePlatform.nativeExitGameNoLogoutSDK();
						GamePlatform_BD.getInstance().enterGameServer();
						Toast.makeText(GameEngine.this.getApplicationContext(), "登录成功", Toast.LENGTH_LONG).show();
						break;			
					case -20:// 取消登录
						Toast.makeText(GameEngine.this.getApplicationContext(), "取消登录", Toast.LENGTH_LONG).show();
						break;
					case -21:// 登录失败
						GamePlatform.quitLogVIew();
						GamePlatform.exitGame();
						Toast.makeText(GameEngine.this.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
						break;
					default:
						break;
					}
				}

			});
		}
	
		private void setSessionInvalidListener() {
			// Every result code is logged; only 0 exits the game.
			BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
				@Override
				public void onResponse(int resultCode, String resultDesc,
										Void extraData) {
					Log.i("GameEngine","BAIDU SDK SESSION_INVALID FAIL "	+ resultCode);
					if (resultCode == 0) {
						GamePlatform.exitGame();
					}
				}
			});
			
		}
		/**
		 * Waits ten seconds, then clears the account-switch flag. An interruption cuts the wait
		 * short, but the flag is still cleared.
		 */
		class  ChangeAccountThread implements Runnable {

			public void run() {
				try {	
					Thread.sleep(10000);  			
				} catch(InterruptedException ex) {
					ex.printStackTrace();
				}	
				Log.i("GameEngine","BAI DU SDK Exit Game Form Server List");	
				GamePlatform_BD.isChangeAccount=false;
			}
		}

}
