/*
 * Application subclass holding update state for the whole process. Two static flags record whether
 * resources need updating (initially true) and whether release has ended (initially false). The
 * firstStage flag, the download info and the main-thread reference live on the instance with plain
 * accessors. onCreate runs the base initialization, and its platform checks run no further code.
 */
package org.veldeno.update;

import com.baidu.gamesdk.BDGameApplication;
import com.veldeno.game.platform.GamePlatform;
import com.veldeno.version.util.Ad;

public class MyApplication extends BDGameApplication {	

	/**
	 * Static, so callers read and set it through the class without an instance.
	 */
	private static boolean needUpdateRes = true;

	private static boolean realseResEnd = false;

	/**
	 * 实现globel值存储，保存应用程序全局数据，如一些全局变量，初始化操作
	 */
	private boolean firstStage = true;

	private Ad downInfo = null;

	/**
	 * Held by the application, which outlives individual activities, so the reference survives
	 * activity recreation.
	 */
	private UpdateActivity.MainThread loop = null;

	public MyApplication() {

	}

	public static boolean isNeedUpdateRes() {
		return needUpdateRes;
	}

	public static boolean isRealseResEnd() {
		return realseResEnd;
	}

	public static void setNeedUpdateRes(boolean bo) {
		needUpdateRes = bo;
	}

	public static void setRealseResEnd(boolean bo) {
		realseResEnd = bo;
	}

	public Ad getDownInfo() {
		return downInfo;
	}

	public UpdateActivity.MainThread getLoop() {
		return loop;
	}

	public boolean isFirstStage() {
		return firstStage;
	}

	/**
	 * The base onCreate runs once, first, whatever the platform code.
	 */
	public void onCreate() {
		super.onCreate();
		if (GamePlatform.getPlatform() == GamePlatform.GAME_PLATFORM_XM) {
		} else if (GamePlatform.getPlatform() == GamePlatform.GAME_PLATFORM_JY || GamePlatform.getPlatform() == GamePlatform.GAME_PLATFORM_UUC) {

		} else if (GamePlatform.getPlatform() == GamePlatform.GAME_PLATFORM_NEWSKY) {
		} else if (GamePlatform.getPlatform() == GamePlatform.GAME_PLATFORM_YD) {
		}
	}

	public void onTerminate() {
		if (GamePlatform.getPlatform() == GamePlatform.GAME_PLATFORM_UUC) {

		}
	}

	public void setDownInfo(Ad downInfo) {
		this.downInfo = downInfo;
	}

	/**
	 * Starts true for each application instance until a caller sets it otherwise.
	 */
	public void setFirstStage(boolean firstStage) {
		this.firstStage = firstStage;
	}

	public void setLoop(UpdateActivity.MainThread loop) {
		this.loop = loop;
	}
}
