/*
 * Stand-in for the Baidu game SDK's application class (the SDK is not part of this repository): the
 * Application the game's own application extends.
 */
package com.baidu.gamesdk;

import android.app.Application;

public class BDGameApplication extends Application {

	public void onCreate() {
		super.onCreate();
	}
}
