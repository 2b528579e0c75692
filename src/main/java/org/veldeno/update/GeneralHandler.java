/*
 * Drives the update screen from message codes sent by the update logic. One shared handler serves
 * the whole process and acts on whichever UpdateActivity was last passed to getHandler. Stage
 * codes set the title and reset the progress bar and text. Error codes stop the logic and show a
 * notice. Progress reads a string array under "ltmessage" from the message bundle. StartGame and
 * Install leave the update screen.
 */
package org.veldeno.update;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baoruan.sdk.R;
import com.veldeno.game.GameEngine;
import com.veldeno.version.util.AndroidOSUtil;

import java.io.File;

public class GeneralHandler  extends Handler {
	
	/**
	 * Single shared instance, created by the first getHandler call.
	 */
	private static GeneralHandler mHandler = null;
	/**
	 * Static, so every message targets the activity most recently bound, for example a recreated
	 * one.
	 */
	private static UpdateActivity activity = null;
	/**
	 * Last stage title, kept so Progress can restore it after a configuration change; 0 means no
	 * stage has set one yet.
	 */
	private int titleViewId = 0;
	
	/**
	 * Matched against Message.what; NoSDcard and NetworkErrorWait have no case in handleMessage,
	 * so those messages do nothing.
	 */
	public static final int CheckApkVersion = 0;
	public static final int ReleaseAssets = 1;
	public static final int CheckResource = 2;
	public static final int ReleaseResource = 3;
	public static final int DiskFull = 4;
	public static final int NoSDcard = 5;
	public static final int NetworkError = 6;
	public static final int NoNetWork = 7;
	public static final int Progress = 8;
	public static final int StartGame = 9;
	public static final int Install = 10;
	public static final int Downloading = 11;
	public static final int ZipBroken = 12;
	public static final int NetworkErrorWait = 13;
	public static final int DowmLoadRes = 14;
	public static final int OpenWebsiteVisiable = 15;

	private GeneralHandler(UpdateActivity activity) {
		GeneralHandler.setActivity(activity);
	}

	public static UpdateActivity getActivity() {
		return activity;
	}

	/**
	 * The no-argument Handler constructor binds to the calling thread's Looper, so the first call
	 * decides which thread runs handleMessage; this must be a thread that may touch the views.
	 */
	static GeneralHandler getHandler(UpdateActivity activity) {
		if (mHandler == null) {
			mHandler = new GeneralHandler(activity);
		}
		// Rebinds even when the instance already exists, so the caller's activity becomes the
		// target.
		GeneralHandler.setActivity(activity);
		return mHandler;
	}

	public static void setActivity(UpdateActivity activity) {
		GeneralHandler.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Each stage case records its title for later restoration, then clears the bar and text.
		case CheckApkVersion :
			titleViewId = R.string.check_res;
			getActivity().titleView.setText(R.string.check_res);
			getActivity().pBar.setProgress(0);
			getActivity().progressView.setText("");
			break;
			
		case ReleaseAssets :
			titleViewId = R.string.extract_res;
			getActivity().titleView.setText(R.string.extract_res);
			getActivity().pBar.setProgress(0);
			getActivity().progressView.setText("");
			break;
			
		case CheckResource :
			titleViewId = R.string.downloading;
			getActivity().titleView.setText(R.string.downloading);
			getActivity().pBar.setProgress(0);
			getActivity().progressView.setText("");
			break;
			
		case ReleaseResource :
			titleViewId = R.string.isexit;
			getActivity().titleView.setText(R.string.isexit);
			getActivity().pBar.setProgress(0);
			getActivity().progressView.setText("");
			break;

		// The logic is stopped before the user is notified, so no further progress messages change
		// the screen.
		case DiskFull :
			getActivity().stopLogic();
			getActivity().notifyDiskFull();
			break;

		case NetworkError :
			getActivity().stopLogic();
			getActivity().notifyNetworkError();
			break;

		case NoNetWork :
			getActivity().stopLogic();
			getActivity().notifyNoNetwork();
			break;

		case Progress :
			try {
				// The flag is consumed on the first Progress after a configuration change,
				// restoring the saved title once.
				if(getActivity().configurationChangedFlag){
					getActivity().configurationChangedFlag = false;
					if(titleViewId != 0){
						getActivity().titleView.setText(titleViewId);
					}
					
				}
				// Array layout is [text, percent, optional mode]; e.g. {"3/10","30","1"} sets the
				// isexit title, shows "3/10" and sets the bar to 30.
				if (msg.getData().getStringArray("ltmessage").length > 2){
					if("2".equals(msg.getData().getStringArray("ltmessage")[2])){
						getActivity().titleView.setText(R.string.uc_old_account_login);
					}else if("1".equals(msg.getData().getStringArray("ltmessage")[2])){			
						getActivity().titleView.setText(R.string.isexit);
					}
				}
				// A missing array or a non-numeric percent throws; the catch prints it and skips
				// the remaining updates for that message.
				getActivity().progressView.setTextScaleX(0.7f);
				getActivity().progressView.setText(""+msg.getData().getStringArray("ltmessage")[0]);
				getActivity().pBar.setProgress(Integer.parseInt(msg.getData().getStringArray("ltmessage")[1]));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case Downloading :
			titleViewId = R.string.uc_old_account_login;
			getActivity().titleView.setText(R.string.uc_old_account_login);
			getActivity().pBar.setProgress(0);
			getActivity().progressView.setText("");
			break;

		case DowmLoadRes :
			Log.e("QQTrouble","0");
			getActivity().downLoadResDialog();
			break;

		case StartGame :
			Log.e("MSG_START_GAME", "启动游戏 ");
			// CLEAR_TOP plus finish keeps the update screen off the back stack once the game
			// starts.
			Intent gameStart = new Intent(getActivity(), GameEngine.class);
			gameStart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getActivity().startActivity(gameStart);
			getActivity().finish();
			break;
			
		case OpenWebsiteVisiable :
			getActivity().setOpenWebEnable(true);
			break;

		case Install :
			// Element 0 is passed as the package name to install, along with the resources path.
			String packageName = msg.getData().getStringArray("ltmessage")[0];
			AndroidOSUtil.callInstall(getActivity(), packageName, PathAndUrl.RESOURCES_PATH);
			getActivity().finish();
			break;

		case ZipBroken :
			getActivity().stopLogic();

			// Delete the broken archive and restart the update logic
			File broken = new File(msg.getData().getStringArray("ltmessage")[0]);
			if (broken.exists()) {
				// The delete result is not checked, so the logic restarts even if the file
				// remains.
				broken.delete();
			}
			getActivity().startLogic();
			break;
		}
	}

}
