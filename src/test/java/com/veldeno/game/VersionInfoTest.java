/*
 * Checks that VersionInfo stores the resource type per application and reads the APK version from
 * the manifest that Robolectric loads.
 */
package com.veldeno.game;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoTest {

	@Test
	public void resourceTypeIsStoredAndApkVersionComesFromTheManifest() {
		Application app = RuntimeEnvironment.getApplication();
		// Before any type is stored, the getter returns the text null rather than a Java null.
		assertEquals("null", VersionInfo.getResourceType(app));
		VersionInfo.setResourceType(app, "pvr");
		assertEquals("pvr", VersionInfo.getResourceType(app));
		assertEquals(12, VersionInfo.getInstance().getApkVersion(app));
	}
}
