/*
 * Checks that R's lookup by type name and entry name returns the app's generated R numbers. It
 * also checks that it returns 0 for an empty name, an unknown name or an unknown type.
 */
package com.telrelix.Tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTest {

	@Test
	public void lookupsGiveTheAppRNumbersAndZeroForMissingNames() {
		assertEquals(com.veldeno.game.baidu.R.layout.payment_index,
				R.getResourceValue(R.getResource("layout"), "payment_index"));
		assertEquals(com.veldeno.game.baidu.R.id.net_game_payment_container,
				R.getResourceValue(R.getResource("id"), "net_game_payment_container"));
		assertEquals(com.veldeno.game.baidu.R.menu.payment_order_baidu,
				R.getResourceValue(R.getResource("menu"), "payment_order_baidu"));
		// An unknown name or type gives 0 rather than an exception.
		assertEquals(0, R.getResourceValue(R.getResource("string"), ""));
		assertEquals(0, R.getResourceValue(R.getResource("string"), "no_such_name"));
		assertEquals(0, R.getResourceValue(R.getResource("no_such_type"), "app_name"));
	}
}
