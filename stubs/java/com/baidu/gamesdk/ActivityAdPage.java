/*
 * Stand-in for the Baidu game SDK's activity ad page (the SDK and its ad service are not part of this
 * repository): an ad service that shows nothing, so its listener is never told of a close.
 */
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {

	public interface Listener {
		void onClose();
	}

	public ActivityAdPage(Activity activity, Listener listener) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onStop() {
	}
}
