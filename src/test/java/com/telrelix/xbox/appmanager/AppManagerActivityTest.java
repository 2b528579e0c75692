/*
 * Builds AppManagerActivity with two installed packages, one flagged as a system app, while no SD
 * card is present. It checks that only the non-system app is listed and that a tap on it starts an
 * ACTION_DELETE for that package.
 */
package com.telrelix.xbox.appmanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.ListAdapter;

import com.telrelix.util.SysCaller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

	private AppManagerActivity activity;

	@Before
	public void setUp() {
		install("com.example.user", 0);
		// FLAG_SYSTEM marks the package that the list must leave out.
		install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
		// Without a card the disk-full dialog opens the app manager, the way UpdateActivity does.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// Confirms that SysCaller sees the removed card before the activity is built.
		assertFalse(SysCaller.hasSDCard());
		Intent it = new Intent();
		it.setClass(RuntimeEnvironment.getApplication(), AppManagerActivity.class);
		activity = Robolectric.buildActivity(AppManagerActivity.class, it).setup().get();
	}

	private static void install(String pkg, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.flags = flags;
		// Registers the package with Robolectric's shadow package manager. The flags are set only
		// on applicationInfo.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/**
	 * The adapter items are ApplicationInfo, so their package names show what is listed.
	 */
	private List<String> listed() {
		ListAdapter adapter = activity.getListAdapter();
		List<String> pkgs = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			pkgs.add(((ApplicationInfo) adapter.getItem(i)).packageName);
		}
		return pkgs;
	}

	@Test
	public void listsOnlyAppsThatAreNotPartOfTheSystem() {
		assertTrue(listed().contains("com.example.user"));
		assertFalse(listed().contains("com.example.system"));
	}

	@Test
	public void tapStartsUninstallOfThatApp() {
		// The position is looked up by package name, so the test does not depend on row order.
		shadowOf(activity.getListView()).performItemClick(listed().indexOf("com.example.user"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, started.getAction());
		// The target is passed as a package: URI.
		assertEquals("package:com.example.user", started.getDataString());
	}
}
