/*
 * Android service whose only behaviour is to stop itself when the static finish flag is set. It
 * accepts no binding.
 */
package com.veldeno.version.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background version service. The update screen stops it and marks it finished, so a
 * later start ends at once.
 */
public class VersionService extends Service {

	private static boolean finish = false;

	public static void setFinish(boolean b) {
		finish = b;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Before setFinish(true) a start leaves the service running.
		if (finish) {
			stopSelf();
		}
		// If the system kills the service, it is not recreated.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
