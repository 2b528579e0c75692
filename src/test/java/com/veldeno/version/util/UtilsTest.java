/*
 * Exercises Utils' request pairs, uid lookup, save-folder creation and SIM reading against
 * Robolectric's telephony shadow. Setup gives every test the same SIM operator and device id, so
 * the expected pairs can be compared as plain strings. Channel and game ids come from the app's
 * assets, and a context with an empty AssetManager shows the fallback values. getUid is checked
 * for the order in which it reads the key file and the shared preferences.
 */
package com.veldeno.version.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private Application app;
	/**
	 * Kept so that tests can change SIM values after setup; getSPType and readSIMCard see each
	 * change on their next call.
	 */
	private ShadowTelephonyManager telephony;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		telephony.setSimOperator("46001");
		telephony.setDeviceId("860000000000001");
	}

	/**
	 * Flattens the pairs into a map; a repeated name keeps its last value, so duplicates would go
	 * unnoticed here.
	 */
	private static Map<String, String> pairs(List<NameValuePair> list) {
		Map<String, String> map = new HashMap<String, String>();
		for (NameValuePair p : list) {
			map.put(p.getName(), p.getValue());
		}
		return map;
	}

	@Test
	public void combineBasicInfoSendsDeviceAndChannelPairs() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Utils.combineBasicInfo(app, "u42", list);
		Map<String, String> map = pairs(list);
		assertEquals("46001", map.get("operator"));
		assertEquals("u42", map.get("uid"));
		assertEquals("860000000000001", map.get("IMEI"));
		assertEquals(DeviceUtil.getAndroidId(app), map.get("androidId"));
		assertEquals("1011", map.get("channelId"));
		assertEquals("21", map.get("gameId"));
		assertEquals("1011", DeviceUtil.getChannelId(app));
	}

	@Test
	public void combineBasicInfoWithoutTheAssetSendsMinusOne() {
		// A fresh AssetManager with nothing loaded, so the asset holding the channel and promoter
		// ids is not found and both ids fall back to -1.
		Context noAssets = new ContextWrapper(app) {
			@Override
			public AssetManager getAssets() {
				return new AssetManager();
			}
		};
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Utils.combineBasicInfo(noAssets, "u42", list);
		Map<String, String> map = pairs(list);
		assertEquals("-1", map.get("channelId"));
		assertEquals("-1", map.get("promoterId"));
		assertEquals("46001", map.get("operator"));
	}

	@Test
	public void getUidReadsTheDeviceKeyFileBeforePreferences() throws Exception {
		app.getSharedPreferences(Utils.JOY_SHARE_PERFERENCE, Context.MODE_PRIVATE).edit()
				.putString("userId", "fromPrefs").commit();
		// Marks a card as present so that getUid may consult the key file. Deleting the file first
		// leaves the preference value to answer.
		JoyConstants.is_exists_sdCard = true;
		File key = new File(JoyConstants.DEVICE_KEY_PATH);
		key.getParentFile().mkdirs();
		key.delete();
		assertEquals("fromPrefs", Utils.getUid(app));

		FileWriter w = new FileWriter(key);
		// The key file holds key=value lines, and its userId line takes precedence over the
		// preference once the file exists.
		w.write("userId=fromCard\n");
		w.close();
		assertEquals("fromCard", Utils.getUid(app));
		key.delete();
	}

	@Test
	public void getSaveDirEndsWithSlashAndCreatesTheFolder() {
		File base = new File(app.getCacheDir(), "save dir");
		// Surrounding spaces are trimmed and a slash is appended, e.g. " /x/save dir " becomes
		// "/x/save dir/". With true passed, the folder is created as well.
		String dir = Utils.getSaveDir(app, " " + base.getPath() + " ", true);
		assertEquals(base.getPath() + "/", dir);
		assertTrue(base.isDirectory());
	}

	@Test
	public void simOperatorGivesSpTypeMainlandAndSimReport() {
		// Worked mapping: 46001 gives 1, 46000 gives 0 and 46003 gives 2, and all of these count
		// as mainland.
		assertEquals(1, Utils.getSPType(app));
		assertTrue(Utils.inMainland(app));
		telephony.setSimOperator("46000");
		assertEquals(0, Utils.getSPType(app));
		telephony.setSimOperator("46003");
		assertEquals(2, Utils.getSPType(app));

		// The report joins fields with @: state text, serial, SIM operator (still 46003 from the
		// step above), operator name, country, network operator and network name. Anything after
		// these is not checked.
		telephony.setSimState(TelephonyManager.SIM_STATE_READY);
		telephony.setSimSerialNumber("8986");
		telephony.setSimOperatorName("Unicom");
		telephony.setSimCountryIso("cn");
		telephony.setNetworkOperator("46001");
		telephony.setNetworkOperatorName("Unicom");
		String report = Utils.readSIMCard(app);
		assertTrue(report, report.startsWith("良好@8986@46003@Unicom@cn@46001@Unicom@"));

		// An operator code outside the known ones gives -1 and is not mainland.
		telephony.setSimOperator("31026");
		assertEquals(-1, Utils.getSPType(app));
		assertFalse(Utils.inMainland(app));
	}
}
