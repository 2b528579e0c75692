/*
 * Drives PaymentCalled's paths without payment screens under Robolectric, against a LocalServer
 * set as the pay root before each test. The static Game.assets lets a test build an activity whose
 * url.chg and joy_net_payment.chg come from a temporary archive. BDGameSDK's scripted pay answer
 * is static, so tearDown sets it back to a cancel answer.
 */
package com.telrelix.paymentnoui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telrelix.paymentui.PaymentEntryTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Looper;
import android.telephony.SmsManager;

import com.baidu.gamesdk.BDGameSDK;
import com.telrelix.paymentui.PaymentCalled;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentNoUITest {

	/** A game screen whose assets are the url.chg and pay config a test made. */
	public static class Game extends Activity {
		/**
		 * This is shared static state; it must be set before Robolectric builds a Game, because
		 * getAssets answers only this.
		 */
		static AssetManager assets;

		@Override
		public AssetManager getAssets() {
			return assets;
		}
	}

	LocalServer server;

	@Before
	public void setUp() throws Exception {
		server = new LocalServer();
		// Relative pay addresses such as noui/order are resolved against this server.
		PaymentCalled.setTestURL(server.url());
	}

	@After
	public void tearDown() {
		server.stop();
		// The pay answer is static, so it is reset here and the next test does not inherit a
		// success answer.
		BDGameSDK.setPayAnswer(BDGameSDK.PAY_CANCEL, "cancelled");
	}

	/**
	 * This writes both config files under assets/ into a temporary zip, then loads it as an
	 * AssetManager. The constructor and addAssetPath are reached by reflection.
	 */
	static AssetManager assets(String urlChg, String payConfig) throws Exception {
		File apk = File.createTempFile("assets", ".ap_");
		apk.deleteOnExit();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/url.chg"));
			zip.write(urlChg.getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("assets/joy_net_payment.chg"));
			zip.write(payConfig.getBytes(StandardCharsets.UTF_8));
		}
		AssetManager am = AssetManager.class.getConstructor().newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(am, apk.getPath());
		return am;
	}

	@Test
	public void payWithoutScreensRunsTheConfiguredWay() throws Exception {
		// With is_need_ui false, the order request goes to now_use_url on the test server, which
		// is /noui/order.
		Game.assets = assets("{\"is_need_ui\":false,\"now_use_url\":\"noui/order\",\"message\":\"稍候到账\"}",
				"{\"shops\":[{\"id\":5,\"class\":\"com.telrelix.payshop.BaiduShop\","
						+ "\"order\":\"com.telrelix.paymentui.PaymentOrderBaidu\",\"goods\":[{\"money\":3}]}]}");
		Activity game = Robolectric.buildActivity(Game.class).setup().get();
		server.reply("/noui/order", "{\"gold_name\":\"元宝\",\"gold_rate\":100,\"orderId\":\"77\"}");
		BDGameSDK.setPayAnswer(0, "ok");

		// The product name asserted below, 300元宝, matches goods money 3 times gold_rate 100.
		PaymentCalled.startPayIndex(game, "u1", "a1", "i1", "r1,6");
		waitFor(() -> "支付成功:ok".equals(ShadowToast.getTextOfLatestToast()));
		// No activity was started, so this path opens no payment screen.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals("u1", server.requests("/noui/order").get(0).params.get("userid"));
		assertEquals("77", BDGameSDK.getLastOrder().getCooperatorOrderSerial());
		assertEquals("300元宝", BDGameSDK.getLastOrder().getProductName());

		// a failed order request is reported as a toast
		server.status("/noui/order", 500);
		PaymentCalled.startPayIndex(game, "u1", "a1", "i1", "r1,6");
		waitFor(() -> "网络异常，请检查网络后再试".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void cmgChargeSendsTheSmsCode() throws Exception {
		// the shipped url.chg and pay config
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		server.reply("/payment/getCmgOrder.php", "{\"gold_name\":\"金币\",\"gold_rate\":10,\"orderId\":\"123\"}");

		PaymentCalled.startPayCMG(game, "u1", "a1", "i1", "r1,6", "某公司", "某游戏", "002", "金币礼包", "1", 5f);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("金币礼包"));
		assertEquals("u1", server.requests("/payment/getCmgOrder.php").get(0).params.get("userid"));

		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("10690000", sms.getDestinationAddress());
		// The SMS text is PAY002 followed by order id 123 zero-padded to 16 digits.
		assertEquals("PAY002" + "0000000000000123", sms.getText());
		assertEquals("短信已发送,请留意充值结果", ShadowToast.getTextOfLatestToast());

		// a url.chg without the CMG address: the player is told and nothing is asked or charged
		Game.assets = assets("{\"now_use_url\":\"payment/getOrder.php\"}", new String(
				game.getAssets().open("joy_net_payment.chg").readAllBytes(), StandardCharsets.UTF_8));
		Activity noAddress = Robolectric.buildActivity(Game.class).setup().get();
		PaymentCalled.startPayCMG(noAddress, "u1", "a1", "i1", "r1,6", "某公司", "某游戏", "002", "金币礼包", "1", 5f);
		// The toast is already there right after the call, before any looper run.
		assertEquals("用户数据有误，请稍后再试", ShadowToast.getTextOfLatestToast());
		// The 300 ms wait and the idle give a worker thread time to show anything it would. There
		// must still be one order request in total, and the latest dialog must still be the first
		// confirm.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, server.requests("/payment/getCmgOrder.php").size());
		assertEquals(confirm, ShadowAlertDialog.getLatestAlertDialog());
	}
}
