/*
 * Shadows the hidden SdkSandboxActivityAuthority by class name, with isInAndroidSdk false, because
 * the compile-time SDK does not expose it. Its one check answers false for every launch.
 */
package com.telrelix.paymentui;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host mend: on sdk 35 ActivityThread.performLaunchActivity asks this class about every launch,
 * which fails under Robolectric for the children that LocalActivityManager starts. No activity of
 * this app is an SDK sandbox activity.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
		isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// Every intent is answered as not a sandbox activity.
		return false;
	}
}
