/*
 * Checks the device query string that Cocos2dxPhoneManager builds for the config request, and the
 * network label that getNetState reports, using Robolectric's telephony and connectivity shadows.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.veldeno.version.util.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxPhoneManagerTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void configUrlCarriesDeviceDetails() {
		// With an empty SIM operator, the operator pair still reads CMCC.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setSimOperator("");
		String url = new Cocos2dxPhoneManager(app).getConfigUrl();
		// Only the start and the end are fixed, because the pairs in between vary with the device;
		// screenType is taken from the class itself.
		assertTrue(url, url.startsWith("&screenType=" + Cocos2dxPhoneManager.screenType + "&operator=CMCC&"));
		assertTrue(url, url.endsWith("&channelId=1011&androidId=" + DeviceUtil.getAndroidId(app)));
	}

	@Test
	public void netStateNamesTheActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals("WIFI", Cocos2dxPhoneManager.getNetState(app));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
		// For mobile networks the subtype number follows MOBILE, here 13 for LTE; anything after
		// it is not checked.
		assertTrue(Cocos2dxPhoneManager.getNetState(app).startsWith("MOBILE13"));
		shadowOf(cm).setActiveNetworkInfo(null);
		// With no active network the label is unknow.
		assertEquals("unknow", Cocos2dxPhoneManager.getNetState(app));
	}
}
