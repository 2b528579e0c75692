/*
 * Checks PaymentCalled.setTestURL and NetworkManager. Numeric choices select between two fixed
 * roots, and a URL string sets the root. Relative paths are joined to that root while absolute
 * URLs go where they name, and parameters arrive decoded.
 */
package com.telrelix.paymentui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telrelix.Tools.NetworkManager;
import com.telrelix.payshop.PayConstant;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentCalledTest {

	@Test
	public void setTestUrlSwitchesWhereRelativePayAddressesGo() throws Exception {
		// 0 and 7 both give the test root; only 1 gives the pay root.
		PaymentCalled.setTestURL(0);
		assertEquals("http://test-server.example/", PayConstant.getRoot());
		PaymentCalled.setTestURL(7);
		assertEquals("http://test-server.example/", PayConstant.getRoot());
		PaymentCalled.setTestURL(1);
		assertEquals("http://pay-server.example:8080/", PayConstant.getRoot());

		LocalServer server = new LocalServer();
		LocalServer other = new LocalServer();
		try {
			server.reply("/payment/getOrder.php", "order");
			other.reply("/x", "absolute");
			PaymentCalled.setTestURL(server.url());
			NetworkManager net = new NetworkManager(RuntimeEnvironment.getApplication());
			// The space and & must survive encoding, and a null value arrives as an empty string.
			net.addUrlNameValuePair("appId", "a 1&");
			net.addUrlNameValuePair("reserve", null);
			assertEquals("order", net.SendAndWaitResponse("payment/getOrder.php"));
			assertEquals("a 1&", server.requests().get(0).params.get("appId"));
			assertEquals("", server.requests().get(0).params.get("reserve"));
			assertEquals("absolute", net.SendAndWaitResponse(other.url() + "/x"));
			// A path the server has no reply for makes SendAndWaitResponse answer null.
			assertNull(net.SendAndWaitResponse("missing"));
		} finally {
			server.stop();
			other.stop();
		}
	}
}
