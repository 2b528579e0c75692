/*
 * Runs a game's update screen: the activity builds the UI (progress bar, web view, scrolling text
 * and an egg popup) and a background MainThread steps through a state machine that asks a server
 * about APK and resource versions, downloads a file with resume support into a cache directory,
 * moves it into the resources directory, then extracts or installs it. The worker thread does not
 * touch views itself; it reports through postMsg, which sends Message codes to the Handler
 * obtained from GeneralHandler. The thread is kept in the application object through
 * getLoop/setLoop, so onResume starts a new one only when none is registered or the old one has
 * died. Static fields filled from server replies (URLs, new-user and music flags) are shared by
 * the thread, the dialogs and other classes. setPicSaveDir must run before the thread starts,
 * because downloads build their paths from RESOURCES_PATH and JOY_CACHE_PATH.
 */
package org.veldeno.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrelix.util.SysCaller;
import com.telrelix.xbox.appmanager.AppManagerActivity;
import com.telrelix.xbox.filemanager.JMExplorerActivity;
import com.veldeno.game.NetConstant;
import com.veldeno.game.VersionInfo;
import com.veldeno.game.baidu.R;
import com.veldeno.version.service.VersionService;
import com.veldeno.version.thread.DownThread;
import com.veldeno.version.util.Ad;
import com.veldeno.version.util.DeviceUtil;
import com.veldeno.version.util.JoyConstants;
import com.veldeno.version.util.JoyFileUtil;
import com.veldeno.version.util.LogUtils;
import com.veldeno.version.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.cocos2dx.down.LtZipCurVersion;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.veldeno.wigte.view.AutoScrollTextView;
import org.veldeno.wigte.view.nameText;

public class UpdateActivity extends Activity {
	private static final String TAG = "UpateActivity";

	/**
	 * Last code sent through the one-argument postMsg; -1 means none has been sent yet. The other
	 * postMsg overloads leave it unchanged.
	 */
	private int curmsgcode = -1;
	/**
	 * Set once the official-site button has been tapped; onKeyDown then sends Back to the web
	 * view's history.
	 */
	private boolean isopenweb = false;

	private ImageButton imgbtn = null;

	MyEggsView myEggsView = null;
	/**
	 * Egg state kept across pause and resume: closeFrameByEggsLogic copies the view's array
	 * reference into this field and openFrameByEggsLogic hands it back. The array is shared, not
	 * copied.
	 */
	byte metalsEggFlag[] = new byte[MyEggsView.EGGS];
	private ProgressBar mProgressBar;
	Display display;
	private WebView mWebView;

	/**
	 * Starting state for every new MainThread, whose state field is initialised from it; 0 is
	 * MainThread.WAIT.
	 */
	public static int msg_state = 0;

	/**
	 * Filled by processCommand from a cmd 1 reply and loaded into the web view when the image
	 * button is tapped.
	 */
	private static String officeUrl = null;
	private static String forumUrl = null;

	// 论坛主页 URL
	public static String forumHomeUrl = null;

	// 是否新用户
	public static String isNewUser = null;
	// 音乐标志
	public static String musicFlag = null;

	public static String noticeUrl = null; // 公告

	public static String qqUrl = null;

	private static final String PREFIX_MARKET = "market://";

	public static String metalsEggsView = null;

	/**
	 * True from onStart until onDestroy; other threads read it through isActive().
	 */
	private static Boolean isActive = false;

	public static Boolean isActive() {
		Boolean b;
		synchronized (isActive) {
			b = isActive;
		}
		return b;
	}

	public static void setActive(Boolean b) {
		synchronized (isActive) {
			isActive = b;
		}
	}

	// 是否是新用户 。 1：业服务器过来的是新用户， 0：不是新用户
	public static int getIsNewUser() {
		// Maps "0" to 0 and every other value, "1" included, to 1. isNewUser must already be set
		// by processCommand, because equals is called on it.
		if (isNewUser.equals("0"))
			return 0;
		else
			return 1;// 默认有砸蛋效果

	}

	// 获取音乐标志
	public static int getMusicFlag() {
		// "1" gives 1, "2" gives 2 and anything else gives 0; musicFlag must already be set from a
		// server reply.
		if (musicFlag.equals("1"))
			return 1;
		if (musicFlag.equals("2"))
			return 2;
		return 0;
	}

	public static String getQQUrl() {
		// Keeps the text before the first colon, e.g. "12345:abc" gives "12345"; with no colon the
		// whole string is returned.
		return qqUrl.split(":")[0];
	}

	public static void setQQUrl(String url) {
		qqUrl = url;
	}

	/**
	 * Picks the storage base: external storage when JoyConstants.is_exists_sdCard is set,
	 * otherwise the app's own directory under the data directory. Resources go in base +
	 * "/tlbbgame/"; the cache goes in JOY_CACHE_SDCARD_PATH or in the internal
	 * ".../tlbbgame/Cache/". Any exception is printed and swallowed, so the static paths may stay
	 * at their earlier values.
	 */
	public static void setPicSaveDir(Context context) {
		try {
			if (JoyConstants.is_exists_sdCard) {
				PathAndUrl.SDCARD_PATH = Environment
						.getExternalStorageDirectory().getPath();
			} else {
				PathAndUrl.SDCARD_PATH = Environment.getDataDirectory()
						+ "/data/"
						+ context.getApplicationContext().getPackageName();
			}
			// The trailing slash is needed because later code appends file names directly, as in
			// RESOURCES_PATH + gamename.
			PathAndUrl.RESOURCES_PATH = PathAndUrl.SDCARD_PATH + "/tlbbgame/";

			String cachePath;
			if (JoyConstants.is_exists_sdCard) {
				cachePath = JoyConstants.JOY_CACHE_SDCARD_PATH;
			} else {
				cachePath = Environment.getDataDirectory() + "/data/"
						+ context.getApplicationContext().getPackageName()
						+ "/tlbbgame/Cache/";
			}

			File resDir = new File(PathAndUrl.RESOURCES_PATH);
			if (!resDir.exists()) {
				resDir.mkdirs();
			}
			File cacheDir = new File(cachePath);
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
			// Published only after both directories were created; an exception earlier leaves the
			// previous cache path in place.
			JoyConstants.JOY_CACHE_PATH = cachePath;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class MyWebViewClient extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			mProgressBar.setVisibility(View.VISIBLE);
			mProgressBar.bringToFront();
			// Returning true stops the WebView from loading the market link; other URLs return
			// false so the WebView loads them itself and onPageFinished hides the bar.
			if (isMarketUrl(url)) {
				openWithMarket(url);
				// Hidden here because no page load starts for an intercepted URL, so
				// onPageFinished will not run for it.
				mProgressBar.setVisibility(View.GONE);
				return true;
			}
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			mProgressBar.setVisibility(View.VISIBLE);
			mProgressBar.bringToFront();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	boolean configurationChangedFlag = false;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		configurationChangedFlag = true;
		Log.e("UpdateActivity", "onConfigurationChanged");
	}

	private boolean isMarketUrl(String url) {
		int index = url.toLowerCase().indexOf(PREFIX_MARKET);
		if (index != -1) {
			return true;
		} else {
			return false;
		}
	}

	private void openWithMarket(String url) {
	}

	static {
		// Loads the native libraries when the class loads, before onCreate calls
		// Cocos2dxActivity.nativeSetStoragePath.
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("helloworld");
		System.out.println("over");
	}

	/**
	 * Thread started by this activity's startLogic, or fetched from the application object in
	 * downLoadResDialog when this instance did not start it.
	 */
	private MainThread mth = null;

	private boolean finsh = false;
	Handler mHandler = null;
	/**
	 * The single notice dialog: each notify method returns early while it is set, so only one
	 * notice shows at a time. onResume clears it once it is no longer showing.
	 */
	Dialog mDialog = null;

	public MainThread mainloop = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e("UpdateActivity", "onCreate");

		super.onCreate(savedInstanceState);
		// Stops the VersionService and marks it finished before this screen starts its own update
		// thread.
		this.stopService(new Intent(
				"com.veldeno.version.service.VersionService"));
		VersionService.setFinish(true);

		mHandler = GeneralHandler.getHandler(this);
		// The extra defaults to true; only a false value is stored in the application object,
		// where startLogic reads it for the new MainThread.
		boolean firstStage = this.getIntent().getBooleanExtra("firstStage",
				true);
		if (!firstStage) {
			MyApplication ma = (MyApplication) this.getApplication();
			ma.setFirstStage(false);
		}

		AndroidId = DeviceUtil.getAndroidId(this);
		imei = DeviceUtil.getIMEI(this);
		channelId = DeviceUtil.getChannelId(this);
		// Storage paths must exist before the native storage path is set and before startLogic at
		// the end of onCreate.
		UpdateActivity.setPicSaveDir(this);

		Cocos2dxActivity.nativeSetStoragePath(PathAndUrl.RESOURCES_PATH);

		// Keeps the screen on during long downloads.
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		display = this.getWindowManager().getDefaultDisplay();
		setContentView(R.layout.main);

		pBar = (ProgressBar) this.findViewById(com.baoruan.sdk.R.id.keyboard_btn_ok);
		// A maximum of 100 matches the percentage strings that downGameFromNet posts.
		pBar.setMax(100);

		titleView = (TextView) this.findViewById(com.baoruan.sdk.R.id.tv_star_phoneno);
		progressView = (TextView) this.findViewById(com.baoruan.sdk.R.id.keyboard_0210);
		View logolayout = this.findViewById(com.baoruan.sdk.R.id.keyboard_btn_sign31);
		imgbtn = (ImageButton) this.findViewById(com.baoruan.sdk.R.id.keyboard_btn_type_sign);

		// On displays narrower than 800 px, changeView shrinks these views' widths.
		if (display.getWidth() < 800) {
			changeView(pBar);
			changeView(logolayout);
			changeView(imgbtn);
		}

		mWebView = (WebView) this.findViewById(com.baoruan.sdk.R.id.keyboard_btn_type_letter);
		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Tapping loads officeUrl, which processCommand fills from a cmd 1 reply.
		imgbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isopenweb = true;
				mWebView.setVisibility(View.VISIBLE);
				mWebView.loadUrl(officeUrl);
			}
		});

		mProgressBar = (ProgressBar) this.findViewById(com.baoruan.sdk.R.id.keyboard_0213);

		// ////// egg
		myEggsView = (MyEggsView) this.findViewById(com.baoruan.sdk.R.id.popupwindow_text);
		// The egg view is given the display size for its own layout.
		myEggsView.displayWidth = display.getWidth();
		myEggsView.displayHeight = display.getHeight();

		ImageButton eggVewButton = (ImageButton) this
				.findViewById(com.baoruan.sdk.R.id.keyboard_020F);

		// ////////處理橫屏時的特殊屏幕分辨率 /////
		if (display.getWidth() > 800) {

			// Scales the 270x250 button from an 800x480 design; at 1280x720 it becomes
			// 270*1280/800 = 432 by 250*720/480 = 375.
			int newButtonWidth = (270 * display.getWidth()) / 800;
			int newButtonHeight = (250 * display.getHeight()) / 480;
			eggVewButton.setLayoutParams(new LinearLayout.LayoutParams(
					newButtonWidth, newButtonHeight));
		}
		// ////////特殊處理結束 //////////// 不會影響到原有邏輯哦//

		eggVewButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the egg popup only for a new user ("1") and only when it is not already
				// open; initMap runs before the view is sized and shown.
				if (isNewUser != null && (isNewUser.equals("1"))
						&& !myEggsView.isOpenMetalsEggView) {
					myEggsView.initMap();
					myEggsView.isOpenMetalsEggView = true;

					// Popup size from a 702x351 design at 800x480; at 1280x720 this gives 1123 by
					// 526 after integer division.
					int metalsEggWidth = (702 * display.getWidth()) / 800;
					int metalsEggHeight = (351 * display.getHeight()) / 480;

					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							metalsEggWidth, metalsEggHeight);
					params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
					myEggsView.setLayoutParams(params);
					myEggsView.setVisibility(View.VISIBLE);
				}
			}
		});

		// The scrolling text takes its lines from nameText's data and has transparent colours.
		AutoScrollTextView tView = (AutoScrollTextView) this
				.findViewById(com.baoruan.sdk.R.id.keyboard_0211);
		tView.setTextColor(Color.TRANSPARENT);
		tView.init(getWindowManager());
		tView.startScroll();
		List<String> nameText = Arrays.asList(new nameText().data);
		tView.setTextlist(nameText);
		tView.setBackgroundColor(Color.TRANSPARENT);
		// The thread starts last, after all views are found, since its messages update these views
		// through the handler.
		this.startLogic();

	}

	void checkThreadState() {
	}

	/**
	 * How MainThread reaches the UI: the Message goes to mHandler and is handled on the handler's
	 * thread.
	 */
	public void postMsg(int index) {
		Message tm = new Message();
		tm.what = index;
		curmsgcode = index;
		mHandler.sendMessage(tm);

	}

	void killAllBackGroundService() {
		this.stopService(new Intent());
	}

	void notifyDiskFull() {
		if (mDialog != null)
			return;
		// Both branches build the same dialog; only the text differs, in traditional characters
		// when NetConstant.isTaiWanVersions is set.
		if (NetConstant.isTaiWanVersions) {
			mDialog = new AlertDialog.Builder(UpdateActivity.this)
					.setTitle(
							"存儲空間不足 ")
					.setPositiveButton("清理", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Opens a file explorer when an SD card is present, otherwise an app
							// manager, so the user can free space.
							if (SysCaller.hasSDCard()) {
								Intent it = new Intent();
								it.setClass(UpdateActivity.this,
										JMExplorerActivity.class);
								UpdateActivity.this.startActivity(it);
							} else {
								Intent it = new Intent();
								it.setClass(UpdateActivity.this,
										AppManagerActivity.class);
								UpdateActivity.this.startActivity(it);
							}
						}
					})
					.setNegativeButton("退出", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Ends the whole process, update thread included.
							System.exit(0);

						}
					}).setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener() {

						// Swallows the search key so it cannot act on this dialog; other keys pass
						// through, and Back cannot close it because it is not cancelable.
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode,
								KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_SEARCH) {
								return true;
							} else
								return false;
						}
					}).show();

		} else {
			mDialog = new AlertDialog.Builder(UpdateActivity.this)
					.setTitle(
							"存储空间不足 ")
					.setPositiveButton("清理", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (SysCaller.hasSDCard()) {
								Intent it = new Intent();
								it.setClass(UpdateActivity.this,
										JMExplorerActivity.class);
								UpdateActivity.this.startActivity(it);
							} else {
								Intent it = new Intent();
								it.setClass(UpdateActivity.this,
										AppManagerActivity.class);
								UpdateActivity.this.startActivity(it);
							}
						}
					})
					.setNegativeButton("退出", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.exit(0);

						}
					}).setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode,
								KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_SEARCH) {
								return true;
							} else
								return false;
						}
					}).show();
		}

	}

	void notifyNetworkError() {
		if (mDialog != null)
			return;
		// Help opens forumHomeUrl, or a fixed forum page when that is null or empty, and then
		// exits the process.
		if (NetConstant.isTaiWanVersions) {
			mDialog = new AlertDialog.Builder(UpdateActivity.this)
					.setTitle(
							"網絡狀況較差 下載中斷 請點擊查看解決方案後重新進入")
					.setPositiveButton("幫助", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Uri u = null;
							if (forumHomeUrl == null || forumHomeUrl.equals("")) {
								u = Uri.parse("http://forum.example/forum.php?mod=forumdisplay&fid=130");
							} else {
								u = Uri.parse(forumHomeUrl);
							}

							Intent it = new Intent(Intent.ACTION_VIEW, u);
							UpdateActivity.this.startActivity(it);
							// The process exits right after the viewer starts, so the user must
							// relaunch the game to retry.
							System.exit(0);
						}
					})
					.setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode,
								KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_SEARCH) {
								return true;
							} else
								return false;
						}
					}).show();
		} else {
			mDialog = new AlertDialog.Builder(UpdateActivity.this)
					.setTitle(
							"网络状况较差 下载中断 请点击查看解决方案后重新进入")
					.setPositiveButton("帮助", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Uri u = null;
							if (forumHomeUrl == null || forumHomeUrl.equals("")) {
								u = Uri.parse("http://forum.example/forum.php?mod=forumdisplay&fid=130");
							} else {
								u = Uri.parse(forumHomeUrl);
							}

							Intent it = new Intent(Intent.ACTION_VIEW, u);
							UpdateActivity.this.startActivity(it);
							System.exit(0);
						}
					})
					.setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode,
								KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_SEARCH) {
								return true;
							} else
								return false;
						}
					}).show();
		}
	}

	void notifyNoNetwork() {
		if (mDialog != null)
			return;

		if (NetConstant.isTaiWanVersions) {
			mDialog = new AlertDialog.Builder(UpdateActivity.this)
					.setTitle("沒有網絡連接 點擊設置打開網絡 ")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// SDK levels above 10 open the general settings screen; older ones
							// open the wireless settings.
							if (Build.VERSION.SDK_INT > 10) {
								UpdateActivity.this
										.startActivity(new Intent(
												Settings.ACTION_SETTINGS));
							} else {
								UpdateActivity.this
										.startActivity(new Intent(
												Settings.ACTION_WIRELESS_SETTINGS));
							}
						}
					})
					.setNegativeButton("退出", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.exit(0);

						}
					}).setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode,
								KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_SEARCH) {
								return true;
							} else
								return false;
						}
					}).show();
		} else {
			mDialog = new AlertDialog.Builder(UpdateActivity.this)
					.setTitle("没有网络连接 点击设置打开网络 ")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (Build.VERSION.SDK_INT > 10) {
								UpdateActivity.this
										.startActivity(new Intent(
												Settings.ACTION_SETTINGS));
							} else {
								UpdateActivity.this
										.startActivity(new Intent(
												Settings.ACTION_WIRELESS_SETTINGS));
							}
						}
					})
					.setNegativeButton("退出", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.exit(0);

						}
					}).setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode,
								KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_SEARCH) {
								return true;
							} else
								return false;
						}
					}).show();
		}
	}

	/**
	 * Dismisses but keeps mDialog set, so the notify methods stay silent until onResume finds it
	 * no longer showing and clears it.
	 */
	void clearAllDialog() {
		if (mDialog != null)
			mDialog.dismiss();

	}

	/**
	 * String data travels under the key "ltmessage"; a null array sends just the code.
	 */
	public void postMsg(int index, String[] message) {
		Message tm = new Message();
		tm.what = index;
		Bundle b = new Bundle();
		if (message != null) {
			b.putStringArray("ltmessage", message);
			tm.setData(b);
		}
		mHandler.sendMessage(tm);
	}

	public void postMsg(int index, String message) {
		Message tm = new Message();
		tm.what = index;
		Bundle b = new Bundle();
		// A single string is wrapped in a one-element array under the same key, so the handler
		// reads both overloads the same way.
		String messages[] = { message };
		if (message != null) {
			b.putStringArray("ltmessage", messages);
			tm.setData(b);
		}
		mHandler.sendMessage(tm);

	}

	// setter and getter for logic_thread
	MainThread getMainloop() {
		// The thread is kept in the application object so it outlives a recreated activity.
		MyApplication ma = (MyApplication) getApplication();
		return ma.getLoop();
	}

	void setMainloop(MainThread mainloop) {
		MyApplication ma = (MyApplication) getApplication();
		ma.setLoop(mainloop);
	}

	void startLogic() {
		// Starts a thread only when none is registered, passing the first-stage flag saved in
		// onCreate.
		if (this.getMainloop() == null) {
			MyApplication ma = (MyApplication) getApplication();
			boolean isFirstStage = ma.isFirstStage();
			mth = new MainThread(isFirstStage);
			mth.setName("Updating Thread");
			mth.isFinish = false;
			mth.start();
			setMainloop(mth);
		}

	}

	void stopLogic() {
		// Only raises the flag; run checks it once per pass and downGameFromNet once per buffer.
		if (this.getMainloop() != null)
			this.getMainloop().setIsFinish(true);
	}

	@Override
	protected void onDestroy() {
		Log.e("UpdateActivity", "onDestroy");

		// Saves the egg state from the view before the activity goes away.
		if (myEggsView.alreadyOpenEggsView == true) {
			closeFrameByEggsLogic();
		}
		super.onDestroy();
		UpdateActivity.setActive(false);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e("UpdateActivity", "start onRestart~~~");
	}

	@Override
	protected void onPause() {
		Log.e("UpdateActivity", "onPause");
		// Copies the egg state into activity fields; onResume copies it back through
		// openFrameByEggsLogic.
		if (myEggsView.alreadyOpenEggsView == true) {
			closeFrameByEggsLogic();
		}

		super.onPause();
	}

	/**
	 * Update state machine. WAIT moves to CHECK_APK; a CHECK_APK reply moves to EXTRACT_APK,
	 * DOWNLOAD_RES or PAUSE; EXTRACT_APK moves to CHECK_RES or back to CHECK_APK; a CHECK_RES
	 * reply moves to EXTRACT_RES, DOWNLOAD_RES or PAUSE; DOWNLOAD_RES ends in EXTRACT_RES, END or
	 * WAIT; EXTRACT_RES moves to END.
	 */
	public class MainThread extends Thread {
		public static final int WAIT = 0;
		public static final int CHECK_APK = 1;
		public static final int EXTRACT_APK = 2;
		public static final int CHECK_RES = 3;
		public static final int DOWNLOAD_RES = 4;
		public static final int EXTRACT_RES = 5;
		public static final int END = 6;
		public static final int PAUSE = 7;
		/**
		 * Set by stopLogic, by an exception in run, or at the end of run.
		 */
		private Boolean isFinish = false;
		private boolean isFirstStage = true;

		public Boolean getIsFinish() {
			Boolean b;
			synchronized (isFinish) {
				b = isFinish;
			}
			return b;
		}

		public void setIsFinish(Boolean b) {

			synchronized (isFinish) {
				isFinish = b;
			}
		}

		MainThread(boolean isFirstStage) {

			this.isFirstStage = isFirstStage;
		}

		synchronized void setState(int state) {
			this.state = state;
		}

		int state = msg_state;
		/**
		 * Set by processCommand from a reply; doDownloadRes falls back to the copy stored in the
		 * application object.
		 */
		Ad downloadInfo = null;

		List<NameValuePair> apkReq(Context context) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Basic info plus the installed APK version.
			Utils.combineBasicInfo(context, "0", params);

			params.add(new BasicNameValuePair("apkVersion", Integer
					.toString(VersionInfo.getInstance().getApkVersion(context))));

			return params;
		}

		List<NameValuePair> resReq(Context context) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			Utils.combineBasicInfo(context, "0", params);

			// LtZipCurVersion is constructed with RESOURCES_PATH before the current resource
			// version is read from it.
			new LtZipCurVersion(PathAndUrl.RESOURCES_PATH);
			params.add(new BasicNameValuePair("resVersion", LtZipCurVersion
					.getCurIniVersion()));

			params.add(new BasicNameValuePair("apkVersion", Integer
					.toString(VersionInfo.getInstance().getApkVersion(context))));

			String resType = VersionInfo.getResourceType(context);
			params.add(new BasicNameValuePair("resType", resType));

			return params;
		}

		public void run() {

			// Each pass handles one state; the handlers move to the next state through setState.
			while (getIsFinish() == false && state != END) {
				if (Utils.IsNetworkAvailable(UpdateActivity.this)) {
					try {
						switch (state) {
						case WAIT: // wait user input

							this.setState(CHECK_APK);
							break;
						case CHECK_APK: // check apk
							// Retry counter reset on every pass, so a failed check that leaves the
							// state unchanged starts a fresh round of attempts on the next pass.
							connectionAgainTime = 0;
							postMsg(GeneralHandler.CheckApkVersion);
							doCheckApk();

							break;
						case EXTRACT_APK: // extract apk
							postMsg(GeneralHandler.ReleaseAssets);
							doExtractApk();

							break;
						case CHECK_RES: // check res
							connectionAgainTime = 0;
							postMsg(GeneralHandler.CheckResource);
							doCheckRes();
							break;
						case DOWNLOAD_RES: // download res

							postMsg(GeneralHandler.Downloading);
							doDownloadRes();
							break;
						case PAUSE: // wait for the player's answer
							// Polls every 100 ms until downLoadResDialog sets DOWNLOAD_RES.
							sleep(100);
							break;
						case EXTRACT_RES: // extract res
							postMsg(GeneralHandler.ReleaseResource);
							doExtractres();
							MyApplication mwh = (MyApplication) getApplication();
							// The resource-update flag is cleared after extraction whether or not
							// the unzip succeeded.
							mwh.setNeedUpdateRes(false);
							break;

						default:
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any exception ends the loop through the finish flag.
						setIsFinish(true);
					}
				} else {
					postMsg(GeneralHandler.NoNetWork);
					// With no network the thread unregisters and exits; onResume will start a new
					// one.
					setMainloop(null);
					return;
				}
			}
			// Normal exit: stops egg drawing, marks finished and unregisters, so onResume may
			// start a new thread.
			myEggsView.setDrawing(false);
			setIsFinish(true);
			setMainloop(null);
		}

		void doCheckApk() {
			Log.i("UPDATEACTIVITY", "NET CHECK APK");
			
			boolean result = doRequest(apkReq(UpdateActivity.this),
					UpdateActivity.this, mHandler);
			if (!result) {
				// Retries recursively while the counter is below 3, so up to four requests per
				// pass; after that NetworkError is posted and the state stays CHECK_APK.
				if (connectionAgainTime < 3) {
					connectionAgainTime++;
					doCheckApk();					
				} else {
					Log.i("UPDATEACTIVITY", "APK REQ NET ERROR");					
					postMsg(GeneralHandler.NetworkError);
				}

				return;
			}			
		}

		void doCheckRes() {
			Log.i("UPDATEACTIVITY", "NET CHECK RES");
			boolean result = doRequest(resReq(UpdateActivity.this),
					UpdateActivity.this, mHandler);
			if (!result) {
				// Same retry rule as doCheckApk: up to four requests, then NetworkError with the
				// state left at CHECK_RES.
				if (connectionAgainTime < 3) {
					connectionAgainTime++;
					doCheckRes();
					
				} else {
					Log.i("UPDATEACTIVITY", "RES REQ NET ERROR");
					postMsg(GeneralHandler.NetworkError);
				}

				return;
			}
		}

		void doExtractApk() {
			UpdateApkProc ua = new UpdateApkProc(UpdateActivity.this);
			Cocos2dxUnpackApkMgr unpackApkMgr = new Cocos2dxUnpackApkMgr(
					UpdateActivity.this);

			String filepath = PathAndUrl.RESOURCES_PATH;
			File f = new File(filepath);
			if (!f.exists()) {
				f.mkdirs();
			}
			ua.resReleasePre = -1;
			// When UpdateReleaseApk succeeds the resources are checked next; otherwise the APK
			// check runs again.
			if (ua.UpdateReleaseApk())
				this.setState(CHECK_RES);
			else
				this.setState(CHECK_APK);

		}

		void doExtractres() {
			UpdateReleaseZip urz = new UpdateReleaseZip(UpdateActivity.this);
			urz.resReleasePre = -1;
			urz.resReleaseFileNums = urz.getAllFileLen();
			// StartGame is posted only when the unzip succeeds; the state becomes END either way.
			if (urz.unzip())
				postMsg(GeneralHandler.StartGame);
			this.setState(END);
		}

		void doDownloadRes() {

			if (downloadInfo == null) {
				MyApplication ma = (MyApplication) getApplication();
				downloadInfo = ma.getDownInfo(); // 得到下载地址
			}

			// Nothing to download, so existing resources are extracted.
			if (downloadInfo == null) {
				setState(EXTRACT_RES);
			} else {
				if (downloadInfo.getFileName().toLowerCase().endsWith(".apk")) {
					DownThread.logToServer("apkdownstart",
							downloadInfo.getFileName(),
							UpdateActivity.this);
				}

				Log.i("UPDATEACTIVITY", "NET ADDRESS : "
						+ downloadInfo.getDownloadAddress());

				// append is true, so a partial file in the cache is resumed.
				if (downGameFromNet(downloadInfo.getDownloadAddress(),
						PathAndUrl.RESOURCES_PATH, downloadInfo.getFileName(),
						downloadInfo, true)) {// 下载到PathAndUrl.RESOURCES_PATH
												// 目录下面
					if (downloadInfo.getFileName().toLowerCase()
							.endsWith(".apk")) {
						// A finished APK is handed to the handler for install and the thread ends.
						postMsg(GeneralHandler.Install, downloadInfo.getFileName());
						setState(END);
						DownThread.logToServer("apkdownend",
								downloadInfo.getFileName(),
								UpdateActivity.this);
					} else if (downloadInfo.getFileName().toLowerCase()
							.endsWith(".zip")) {
						// A finished zip records its version and name, then extraction follows;
						// names starting with "update" are not logged to the server.
						LtZipCurVersion.writeZipName(downloadInfo.getDetail());
						LtZipCurVersion.setZipName(downloadInfo.getFileName());
						setState(EXTRACT_RES);
						if (!downloadInfo.getFileName().toLowerCase()
								.startsWith("update"))
							DownThread.logToServer("downresend",
									downloadInfo.getFileName(),
									UpdateActivity.this);
					} else {
						// Any other file type, and any failed download below, goes back to WAIT
						// and so restarts at CHECK_APK.
						setState(WAIT);
					}
				} else
					setState(WAIT);
			}

		}

		/**
		 * Handles one entry of a server reply. cmd 1 comes with URLs and flags, cmd 2 carries no
		 * extra fields, and any other code is ignored before updateFlag is read. A missing key
		 * throws JSONException, which is caught and printed, and the rest of the entry is skipped
		 * with the state unchanged.
		 */
		void processCommand(JSONObject obj, Context context) {
			try {

				int cmdCode = obj.getInt("cmd");
				int updateFlag = obj.getInt("updateFlag");

				Log.e("QQTrouble", "000");
				Log.e("QQTrouble", Integer.toString(cmdCode));
				
				switch (cmdCode) {
				case 1:
					UpdateActivity.forumUrl = obj.getString("forumUrl");
					UpdateActivity.officeUrl = obj.getString("officialUrl");

					if (officeUrl != null && !officeUrl.equals("")) {
						postMsg(GeneralHandler.OpenWebsiteVisiable);
					}

					UpdateActivity.forumHomeUrl = obj.getString("forumHomeUrl");
					UpdateActivity.isNewUser = obj.getString("new_user");
					UpdateActivity.musicFlag = obj.getString("musicFlag");
					// noticeUrl is optional; a missing key leaves it null instead of dropping the
					// entry.
					try {
						UpdateActivity.noticeUrl = obj.getString("noticeUrl");
					} catch (Exception e) {
						UpdateActivity.noticeUrl = null;
						e.printStackTrace();
					}
					break;
				case 2:
					break;
				default:
					return;
				}
				if (updateFlag == 1) { // need update
					String title = obj.getString("title");
					String content = obj.getString("content");
					String url = obj.getString("url");
					// Text after the last slash, e.g. ".../res/data_12.zip" gives "data_12.zip";
					// it only picks the branch below, while the saved file name comes from
					// zipName.
					String fname = url.substring(url.lastIndexOf('/') + 1);
					String ident = obj.getString("ident");
					String fileSize = obj.getString("fileSize");
					String newVer = obj.getString("newVer");
					String zipName = obj.getString("zipName");
					String downUrl = obj.getString("downUrl");

					Log.i("UpateActivity", "NET SET downloadInfo");
					downloadInfo = new Ad();
					downloadInfo.setIdent(Utils.String2Int(ident));
					downloadInfo.setTitle(title);
					downloadInfo.setFileName(zipName);
					downloadInfo.setDownloadAddress(url);
					downloadInfo.setSize(fileSize);
					downloadInfo.setDetail(newVer);

					MyApplication ma = (MyApplication) getApplication();
					ma.setDownInfo(downloadInfo);

					LtZipCurVersion.checkDownUrl(downUrl);

					// A zip update waits for the player: PAUSE holds the loop until
					// downLoadResDialog sets DOWNLOAD_RES. Other updates download at once.
					if (fname.toLowerCase().endsWith(".zip")) { // update res
																// zip set flag
						MyApplication mwh = (MyApplication) getApplication();

						mwh.setNeedUpdateRes(true);
						setState(PAUSE); // the player confirms the download first
						postMsg(GeneralHandler.DowmLoadRes);
						return;
					}

					setState(DOWNLOAD_RES);

					return;
				} else {

					// No update: cmd 2 goes on to extract resources and cmd 1 to extract the APK.
					if (cmdCode == 2) {
						setState(EXTRACT_RES);
					}
					if (cmdCode == 1) {
						setState(EXTRACT_APK);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		boolean doRequest(final List<NameValuePair> params, Context context,
				Handler handler) {
			
			// Posts the parameters to NetConstant.APK_URL; a timeout comes back as the text
			// "ConnectTimeoutException", which counts as failure so the caller retries.
			String jsonString = DownThread.postFirstReqToNet(
					NetConstant.APK_URL, params);

			if (jsonString.equals("ConnectTimeoutException")) {
				return false;
			} else if (jsonString == null || jsonString.length() <= 0) {
				return false;
			}

			try {
				JSONObject data = new JSONObject(jsonString);

				// getJSONArray throws when "file" is missing, which the catch turns into false.
				// Entries are processed in order, so a later entry's setState overrides an earlier
				// one.
				JSONArray files = data.getJSONArray("file");
				if (files == null)
					return true;
				int len = files.length();
				for (int i = 0; i < len; i++) {
					JSONObject ele = files.getJSONObject(i);
					processCommand(ele, context);
				}
			} catch (Exception e) {
				return false;
			}

			return true;

		}

		/**
		 * Steps: make directories, check the name, return early if the file is already in the
		 * resources directory, write a config file, refuse when another download is active, send a
		 * range request, write buffers, check the length, then move the file out of the cache.
		 */
		public synchronized 
		boolean downGameFromNet(String downloadAddress, String path,
				String gamename, Ad downloadInfo, boolean append) {
			HttpURLConnection httpConnection = null;
			InputStream is = null;
			BufferedInputStream input = null;
			RandomAccessFile outputStream = null;

			try {
				File file = new File(path); // 文件目录

				if (!file.exists()) // 目录不存在
				{
					file.mkdirs(); // 建立目录
				}

				file = new File(JoyConstants.JOY_CACHE_PATH);
				if (!file.exists())
					file.mkdirs();

				// Rejects a name that resolves outside any of the three directories, such as
				// "../x.zip", posting NetworkError without contacting the server.
				if (!isInsideDir(path, gamename)
						|| !isInsideDir(PathAndUrl.RESOURCES_PATH, gamename)
						|| !isInsideDir(JoyConstants.JOY_CACHE_PATH, gamename)) {
					Log.i("UPDATEACTIVITY", "NET REQ FILE NAME ERROR : " + gamename);
					postMsg(GeneralHandler.NetworkError);
					return false;
				}

				// 资源已存在
				file = new File(PathAndUrl.RESOURCES_PATH + gamename);
				long downloadsize = 0;
				// Already downloaded: succeeds without any network use.
				if (file.exists()) {
					return true;
				}

				// 资源未下载完
				file = new File(JoyConstants.JOY_CACHE_PATH + gamename);
				String[] infoString = { String.valueOf(downloadInfo.getIdent()),
						downloadInfo.getTitle(), downloadInfo.getFileName(),
						downloadInfo.getDownloadAddress(), downloadInfo.getSize() };
				// The config file in the cache records the download details; if it is deleted, the
				// copy loop below stops.
				JoyFileUtil.createCacheConfigFile(gamename
						+ JoyConstants.ConfigAppend, infoString);

				File tf = new File(JoyConstants.JOY_CACHE_PATH + gamename
						+ JoyConstants.ConfigAppend);
				// Resumes from the cached part's length. A cache file modified within the last
				// second is taken to belong to another running download, and this call returns
				// false.
				if (file.exists() && append) {
					downloadsize = file.length();

					// 开启下一个线程停止本线程
					if (file.lastModified() > (System.currentTimeMillis() - 1000)) {
						LogUtils.Debug("netconnect",
								" others thread is running:--"
										+ gamename
										+ ":"
										+ String.valueOf(downloadsize));

						return false;
					}

				}

				final int BUFFER_SIZE = 1024 * 10;
				byte[] buf = new byte[BUFFER_SIZE];

				boolean runing = true;
				URL url = new URL(downloadAddress);
				httpConnection = (HttpURLConnection) url.openConnection();
				httpConnection.setAllowUserInteraction(true);
				httpConnection.setRequestProperty("User-Agent", "NetFox");
				// Asks only for the missing bytes, e.g. 3145728 cached bytes send
				// "bytes=3145728-".
				httpConnection.setRequestProperty("RANGE", "bytes="
						+ downloadsize + "-");
				httpConnection.setRequestProperty("Content-Type",
						"application/octet-stream");
				httpConnection.setRequestMethod("GET");
				httpConnection.setRequestProperty("Accept",
						"application/octet-stream, */*");
				httpConnection.setRequestProperty("Connection", "Keep-Alive");
				httpConnection.setConnectTimeout(10 * 1000);
				httpConnection.setReadTimeout(10 * 1000);

				// Length of this response's body, which for a 206 reply is only the remaining
				// part; -1 when unknown.
				long filesize = httpConnection.getContentLength();

				if ((httpConnection.getResponseCode() != HttpURLConnection.HTTP_OK)
						&& (httpConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL)) {
					Log.i("UPDATEACTIVITY", "NET REQ NET ERROR 1 : "+httpConnection.getResponseCode());
					
					postMsg(GeneralHandler.NetworkError);
					return false;
				}
				// a server that ignores the range sends the whole file
				if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// A 200 reply carries the whole file, so writing restarts at offset 0 over the
					// cached bytes.
					downloadsize = 0;
				}
				outputStream = new RandomAccessFile(file, "rw");
				outputStream.seek(downloadsize);
				is = httpConnection.getInputStream();
				input = new BufferedInputStream(is);
				int bufLen = -1;

				// total size including the part already in the cache; without a length from the
				// server, the download reads to the end of the body
				long totalsize = filesize < 0 ? Long.MAX_VALUE : filesize + downloadsize;
				// Example: 300000 bytes cached plus a 700000-byte body gives a total of 1000000
				// and a starting value of 30.
				int checkedPercent = (int) (downloadsize * 100 / totalsize);
				while (runing && downloadsize < totalsize) {
					try {
						if ((bufLen = input.read(buf)) != -1) {
							if (bufLen <= 0) {
								Log.i("UPDATEACTIVITY", "NET REQ NET ERROR 3");	
								postMsg(GeneralHandler.NetworkError);
							}
							// The finish flag is checked for every buffer; once set, nothing more
							// is written and the loop stops.
							if (getIsFinish() == false) {
								outputStream.write(buf, 0, bufLen);
								downloadsize += bufLen;

								// 设置进度
								String str = String.valueOf(downloadsize / 1024)
										+ "K/"
										+ String.valueOf(totalsize / 1024)
										+ "K";

								// Example: 450000 of 1000000 bytes gives "45".
								String percent = Long
										.toString(downloadsize * 100 / totalsize);
								String[] progress = new String[3];
								progress[0] = str;
								progress[1] = percent;
								progress[2] = "2"; // means updating.
								postMsg(GeneralHandler.Progress, progress);

								pushDownloadInfo(totalsize, downloadsize);

								// 配置文件被删除时停止下载
								if (checkedPercent == 0
										|| ((int) (downloadsize * 100 / totalsize) - 1) > checkedPercent) {
									checkedPercent++;
									if (tf.exists() == false) {
										runing = false;

										continue;
									}
								}

							} else {
								runing = false;
							}
						} else {
							// End of stream: with no known length, the bytes received become the
							// total; with a known length it is an early end.
							if (filesize < 0) {
								totalsize = downloadsize;
								break;
							}
							Log.i("UPDATEACTIVITY", "NET REQ NET ERROR 2");	
							postMsg(GeneralHandler.NetworkError);
							break;
						}
					} catch (SocketException se) {
						Log.i("UPDATEACTIVITY", "NET REQ NET ERROR 4");	
						postMsg(GeneralHandler.NetworkError);
						break;
					} catch (SocketTimeoutException e) {
						Log.i("UPDATEACTIVITY", "NET REQ NET ERROR 5");	
						postMsg(GeneralHandler.NetworkError);
						break;
					} catch (IOException e) {
						postMsg(GeneralHandler.DiskFull);
						break;
					} catch (Exception e) {
						Log.i("UPDATEACTIVITY", "NET REQ NET ERROR 6");
						postMsg(GeneralHandler.NetworkError);
						break;
					}

				}

				// Closes the connection and streams before the file length is read; the finally
				// block closes them again only if they are still set.
				try {
					if (httpConnection != null) {
						httpConnection.disconnect();
						httpConnection = null;
					}
					if (is != null) {
						is.close();
						is = null;
					}
					if (input != null) {
						input.close();
						input = null;
					}
					if (outputStream != null) {
						outputStream.close();
						outputStream = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

				// 移到resources目录 文件是否下载完成
				file = new File(JoyConstants.JOY_CACHE_PATH + gamename);
				// A short file stays in the cache for a later resume; a file longer than expected
				// is deleted with its suspend and config files so the next attempt starts fresh.
				if (file.length() != totalsize) {
					if (file.length() > totalsize) {
						JoyFileUtil
								.deleteCacheFile(gamename
										+ JoyConstants.SuspendAppend);
						JoyFileUtil
								.deleteCacheFile(gamename
										+ JoyConstants.ConfigAppend);
						JoyFileUtil.deleteCacheFile(gamename);
					}
					Log.i("UPDATEACTIVITY", "NET REQ NET ERROR 7");
					postMsg(GeneralHandler.NetworkError);
					return false;
				}
				// Moves the completed file from the cache into path and removes its side files.
				JoyFileUtil.renameCacheToFile(gamename, path, gamename);
				JoyFileUtil.deleteCacheFile(gamename
						+ JoyConstants.SuspendAppend);
				JoyFileUtil
						.deleteCacheFile(gamename + JoyConstants.ConfigAppend);

				if (downloadInfo != null) {
					downloadInfo.setSize(String.valueOf(totalsize));
				}
				return true;

			} catch (Exception e) {
				Log.i("UPDATEACTIVITY", "NET REQ NET ERROR 8");
				postMsg(GeneralHandler.NetworkError);
				return false;
			} finally {

				try {
					if (httpConnection != null) {
						httpConnection.disconnect();
					}
					if (is != null) {
						is.close();
					}
					if (input != null) {
						input.close();
					}

					if (outputStream != null) {
						outputStream.close();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

	/**
	 * Shared retry counter for doCheckApk and doCheckRes; the CHECK_APK and CHECK_RES passes reset
	 * it.
	 */
	public static int connectionAgainTime = 0;
	private static String AndroidId = null;
	private static String imei = null;
	private static String channelId = null;

	void pushDownloadInfo(final long totalLen, final long donwloadedLen) {
	}

	/**
	 * Compares canonical paths, e.g. base "/sdcard/tlbbgame/" with name "../x.zip" resolves to
	 * "/sdcard/x.zip", which lacks the "/sdcard/tlbbgame/" prefix and gives false. An empty name
	 * resolves to the directory itself and also gives false. An IOException from canonicalisation
	 * reaches the outer catch in downGameFromNet.
	 */
	private static boolean isInsideDir(String base, String name)
			throws IOException {
		File dir = new File(base).getCanonicalFile();
		File target = new File(base + name).getCanonicalFile();
		return target.getPath().startsWith(dir.getPath() + File.separator);
	}

	public void setOpenWebEnable(boolean isopen) {
		// INVISIBLE keeps the button's space in the layout.
		imgbtn.setVisibility(isopen ? View.VISIBLE : View.INVISIBLE);
	}

	public void openFrameByEggsLogic(){
		Log.e("UpdateActivity", "1111111 openFrameByEggsLogic");
		if(myEggsView == null){
			System.out.println("myEggsView is null!");
			return;
		}
			// Restores the state saved by closeFrameByEggsLogic; before any save the fields hold
			// their defaults and the initial array. Countdown, gold and index are restored only
			// when the popup was open.
			myEggsView.isOpenMetalsEggView = isOpenMetalsEggView;
						
			myEggsView.metalsEggFlag = metalsEggFlag;
			myEggsView.openMetalsEggCount = openMetalsEggCount;
			myEggsView.alreadyOpenEggsView = alreadyOpenEggsView;
			if(myEggsView.isOpenMetalsEggView == true){		
						
				myEggsView.countDownTimes = countDownTimes;
				myEggsView.goldNumber = goldNumber;
				myEggsView.openEggsIndex = openEggsIndex;
			}
		
		
	}
	
	public void closeFrameByEggsLogic(){
		Log.e("UpdateActivity", "closeFrameByEggsLogic  000000 ");
		// Reverse of openFrameByEggsLogic; countdown, gold and index are saved only while the
		// popup is open.
		metalsEggFlag = myEggsView.metalsEggFlag;
		isOpenMetalsEggView = myEggsView.isOpenMetalsEggView;
		openMetalsEggCount = myEggsView.openMetalsEggCount;
		alreadyOpenEggsView = myEggsView.alreadyOpenEggsView;
		if(isOpenMetalsEggView == true){		
			countDownTimes = myEggsView.countDownTimes;
			goldNumber = myEggsView.goldNumber;
			openEggsIndex = myEggsView.openEggsIndex;
		}
	}
	
	
	@Override
	protected void onStart() {

		Log.e("UpdateActivity", "onStart");
		super.onStart();
		UpdateActivity.setActive(true);
	}

	@Override
	protected void onResume() {

		Log.e("UpdateActivity", "onResume");
		super.onResume();
		setActive(true);

		// Starts a thread when none is registered, or replaces one that has died, e.g. after a
		// NoNetWork exit.
		if (this.getMainloop() == null) {
			this.startLogic();
		} else {
			if (!getMainloop().isAlive()) {
				this.setMainloop(null);
				this.startLogic();
			}
		}
		openFrameByEggsLogic();
		// Drops a dialog that is no longer showing, so the notify methods can show a new one.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.dismiss();
			mDialog = null;
		}
		if (curmsgcode != -1) {

		}

	}

	@Override
	public boolean onSearchRequested() {
		return super.onSearchRequested();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns false for all touches, leaving them unhandled by the activity.
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so Back never closes the activity; once the site is open,
		// Back steps back through the web view's history.
		if (keyCode == KeyEvent.KEYCODE_BACK && isopenweb) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			}
		}
		return true;
	}

	/**
	 * Returns "" when the file is missing or reading fails, otherwise the first line, which is
	 * null for an empty file.
	 */
	public String ReadCheckRelease(String path) {
		File f = new File(path);
		if (!f.exists())
			return "";
		BufferedReader inbf = null;
		String line = "";
		try {
			inbf = new BufferedReader(new InputStreamReader(new FileInputStream(
					path)));
			line = inbf.readLine();
			inbf.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return line;
	}

	int countDownTimes;
	int goldNumber;
	int openEggsIndex;
	int openMetalsEggCount; // 砸蛋的数量
	boolean isOpenMetalsEggView; // 是否显示了砸蛋窗口
	ProgressBar pBar;
	TextView titleView;
	TextView progressView;

	boolean alreadyOpenEggsView;

	/**
	 * Scales only the width by display width / 800, and any scale below 0.8 becomes 0.85; e.g. 480
	 * px gives 0.6, so 0.85 is used, while 720 px gives 0.9. Height is unchanged.
	 */
	private void changeView(View view) {

		int w = view.getLayoutParams().width;
		int h = view.getLayoutParams().height;

		float ww = display.getWidth();
		float scale = ww / 800f;
		scale = scale < 0.8 ? 0.85f : scale;
		w = (int) (w * scale);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = w;
		lp.height = h;
		view.setLayoutParams(lp);

	}

	/**
	 * Asks whether to download the resource zip. Confirming sets DOWNLOAD_RES, which ends the
	 * PAUSE polling in run; declining finishes and exits the process.
	 */
	public void downLoadResDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(UpdateActivity.this);
		builder.setMessage(R.string.isDownLoadRes);
		// When this activity did not start the thread, the registered one is taken from the
		// application object.
		if (mth == null) {
			MyApplication app = (MyApplication) this.getApplication();
			mth = app.getLoop();
		}
		builder.setPositiveButton(com.baoruan.sdk.R.string.str_info_del_before_long,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int i) {

						dialogInterface.dismiss();
						mth.setState(MainThread.DOWNLOAD_RES);
					}
				});

		final AlertDialog ad = builder
				.setNegativeButton(com.baoruan.sdk.R.string.str_info_del_before_short,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface,
									int i) {

								dialogInterface.dismiss();
								finish();
								System.exit(0);
							}
						}).create();
		ad.setCanceledOnTouchOutside(false);
		// cancelling the dialog shows it again
		ad.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

				// Cancelling shows the dialog again, so the player has to pick one of the two
				// buttons.
				ad.show();
			}
		});
		ad.show();
	}

}
