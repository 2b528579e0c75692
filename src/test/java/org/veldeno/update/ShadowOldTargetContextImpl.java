/*
 * When this shadow is in use, only service-intent validation differs from ShadowContextImpl; every
 * other call keeps Robolectric's behaviour.
 */
package org.veldeno.update;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Mends the host: Robolectric refuses every implicit service Intent, while Android refuses it only
 * for apps that target Lollipop or later (UpdateActivity.onCreate stops VersionService by its
 * action; the app targets an older Android).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowOldTargetContextImpl extends ShadowContextImpl {

	@Override
	protected void validateServiceIntent(Intent service) {
		// The target is read from the running application on every call, so a manifest targeting
		// Lollipop or later brings Robolectric's check back.
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion
				>= Build.VERSION_CODES.LOLLIPOP) {
			super.validateServiceIntent(service);
		}
	}
}
