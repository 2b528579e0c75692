/*
 * Drives the PaymentEntry screen group under Robolectric. The game's startPayIndex intent is
 * opened against a LocalServer, and the order reply is checked in UserData. The Baidu and CMG
 * shops' answers are checked as toasts, child screens and SMS. Worker threads run for real, so
 * waitFor idles the main looper until a condition holds. BDGameSDK's pay answer is static and is
 * reset in tearDown. current reads which child activity the group's LocalActivityManager shows.
 */
package com.telrelix.paymentui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.telrelix.payshop.UserData;
import com.veldeno.game.baidu.R;

import java.util.function.BooleanSupplier;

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
public class PaymentEntryTest {
	/**
	 * This is a valid order reply; orderId, gold_name and gold_rate are all read into UserData.
	 */
	static final String ORDER = "{\"gold_name\":\"金币\",\"gold_rate\":10,\"orderId\":\"123\"}";
	/**
	 * The shop list has one Baidu shop with one good of money 6.
	 */
	static final String BAIDU_ONLY = "{\"shops\":[{\"id\":1,\"class\":\"com.telrelix.payshop.BaiduShop\","
			+ "\"order\":\"com.telrelix.paymentui.PaymentOrderBaidu\",\"goods\":[{\"money\":6}]}]}";

	LocalServer server;
	Activity game;

	@Before
	public void setUp() throws Exception {
		server = new LocalServer();
		PaymentCalled.setTestURL(server.url());
		game = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
		BDGameSDK.setPayAnswer(BDGameSDK.PAY_CANCEL, "cancelled");
	}

	/** Runs the main looper until cond holds (worker threads are real). */
	public static void waitFor(BooleanSupplier cond) throws InterruptedException {
		// The limit is 10 s; each pass idles the looper first and then sleeps 10 ms, so posts from
		// worker threads get run.
		long end = System.currentTimeMillis() + 10000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** The game's startPayIndex call, and the screen it opens, given extras the intent may add. */
	PaymentEntry open(String uid, String appid, String instid, String purchaseData) {
		// The intent's component is checked to be PaymentEntry before anything is added to it.
		PaymentCalled.startPayIndex(game, uid, appid, instid, "r1,6");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(PaymentEntry.class.getName(), intent.getComponent().getClassName());
		// With purchaseData, the intent carries a shop list JSON flagged by isPayService, which
		// the tests use to limit the ways offered.
		if (purchaseData != null) {
			intent.putExtra("isPayService", true);
			intent.putExtra("purchaseData", purchaseData);
		}
		return Robolectric.buildActivity(PaymentEntry.class, intent).setup().get();
	}

	static String current(PaymentEntry entry) {
		// This is null until the group has started a child activity.
		return entry.getLocalActivityManager().getCurrentId();
	}

	@Test
	public void payWithScreensListsBothWaysAndNavigates() throws Exception {
		server.reply("/payment/getOrder.php", ORDER);
		BDGameSDK.setPayAnswer(-32, "submitted");
		final PaymentEntry entry = open("u1", "a1", "i1", null);
		waitFor(() -> PaymentEntry.ACTION_PAYLIST.equals(current(entry)));

		LocalServer.Request req = server.requests("/payment/getOrder.php").get(0);
		assertEquals("a1", req.params.get("appId"));
		assertEquals("i1", req.params.get("instantid"));
		assertEquals("u1", req.params.get("userid"));
		assertEquals("r1,6", req.params.get("reserve"));
		TextView tips = entry.findViewById(R.id.net_game_payment_tips);
		assertEquals("充值成功后金币将在几分钟内到账", tips.getText().toString());
		assertEquals("123", UserData.getInstant().getOrderId());
		assertEquals("金币", UserData.getInstant().getCurrencyName());
		assertEquals(10f, UserData.getInstant().getExchange(), 0);

		Activity list = entry.getLocalActivityManager().getCurrentActivity();
		ListView listView = list.findViewById(R.id.listView);
		// The list has 6 rows; only the first two, Baidu and SMS, are checked by name and icon.
		assertEquals(6, listView.getAdapter().getCount());
		String[] names = { "百度支付", "短信支付" };
		int[] icons = { R.drawable.payment_baidu, R.drawable.payment_cmg };
		for (int i = 0; i < 2; i++) {
			android.view.View row = listView.getAdapter().getView(i, null, listView);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.payment_item_name)).getText().toString());
			ImageView icon = row.findViewById(R.id.payment_item_icon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// Tapping row 0 opens the Baidu order screen. The first back returns to the list, and the
		// second finishes the group.
		listView.performItemClick(null, 0, 0);
		assertEquals(PaymentOrderBaidu.class.getName(), current(entry));
		Button back = entry.findViewById(R.id.net_game_payment_back);
		back.performClick();
		assertEquals(PaymentEntry.ACTION_PAYLIST, current(entry));
		assertFalse(entry.isFinishing());
		back.performClick();
		assertTrue(entry.isFinishing());
	}

	@Test
	public void oneWayOpensItsOrderScreenAndBackLeaves() throws Exception {
		server.reply("/payment/getOrder.php", ORDER);
		BDGameSDK.setPayAnswer(-32, "submitted");
		final PaymentEntry entry = open("u1", "a1", "i1", BAIDU_ONLY);
		waitFor(() -> current(entry) != null);
		assertEquals(PaymentOrderBaidu.class.getName(), current(entry));
		entry.findViewById(R.id.net_game_payment_back).performClick();
		assertTrue(entry.isFinishing());
	}

	@Test
	public void errorsCloseTheScreenWithTheirMessage() throws Exception {
		// missing user data: no request at all
		PaymentEntry entry = open(null, "a1", "i1", null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(entry.isFinishing());
		assertEquals("用户数据有误，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());

		// no reply from the server
		server.status("/payment/getOrder.php", 500);
		final PaymentEntry noReply = open("u1", "a1", "i1", null);
		waitFor(noReply::isFinishing);
		assertEquals("网络异常，请检查网络后再试", ShadowToast.getTextOfLatestToast());

		// a reply lacking a field, and one with gold_rate 0
		String[] bad = { "{\"gold_name\":\"金币\",\"gold_rate\":10}",
				"{\"gold_name\":\"金币\",\"gold_rate\":0,\"orderId\":\"123\"}" };
		for (String reply : bad) {
			// Toasts are reset so the assertion sees this round's toast, not the previous one.
			ShadowToast.reset();
			server.reply("/payment/getOrder.php", reply);
			final PaymentEntry badData = open("u1", "a1", "i1", null);
			waitFor(badData::isFinishing);
			assertEquals("用户数据有误，请稍后再试", ShadowToast.getTextOfLatestToast());
			// A bad reply finishes the group before any child screen starts.
			assertNull(current(badData));
		}
	}

	@Test
	public void baiduAnswersReachTheOrderScreenHandler() throws Exception {
		server.reply("/payment/getOrder.php", ORDER);
		// Each row is pay code, message and expected toast; -32 gives no toast and leaves the
		// screen open.
		Object[][] answers = { { 0, "ok", "支付成功:ok" }, { -31, "no", "支付失败,请稍后再试" },
				{ -30, "cancelled", "您取消了支付" }, { -32, "unknown", null } };
		for (Object[] answer : answers) {
			ShadowToast.reset();
			BDGameSDK.setPayAnswer((Integer) answer[0], (String) answer[1]);
			final PayOrderInfo before = BDGameSDK.getLastOrder();
			PaymentEntry entry = open("u1", "a1", "i1", BAIDU_ONLY);
			// The last order changes identity once the shop has called pay.
			waitFor(() -> BDGameSDK.getLastOrder() != before);
			// the answer is posted once the order went out
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(answer[2], ShadowToast.getTextOfLatestToast());
			assertEquals(answer[2] != null, entry.isFinishing());
		}
		PayOrderInfo order = BDGameSDK.getLastOrder();
		assertEquals("123", order.getCooperatorOrderSerial());
		// The order is 60金币 for 60 cents at ratio 10, from money 6 and gold_rate 10.
		assertEquals("60金币", order.getProductName());
		assertEquals(60, order.getTotalPriceCent());
		assertEquals(10, order.getRatio());

		// BaiduDKShop's pay only keeps the screen's handler: the order screen stays open, silent
		ShadowToast.reset();
		// Only the shop class name differs from BAIDU_ONLY.
		final PaymentEntry dk = open("u1", "a1", "i1", BAIDU_ONLY.replace("BaiduShop", "BaiduDKShop"));
		waitFor(() -> current(dk) != null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PaymentOrderBaidu.class.getName(), current(dk));
		assertFalse(dk.isFinishing());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cmgWayAsksTheOrderServerAtReserve4() throws Exception {
		server.reply("/payment/getOrder.php", ORDER);
		server.reply("/cmg/order", "{\"gold_name\":\"金币\",\"gold_rate\":10,\"orderId\":\"98765\"}");
		// Here reserve3 is the SMS prefix and reserve4 the relative order address; the good's
		// chargePt and desc give the code and the number.
		String cmgOnly = "{\"shops\":[{\"id\":2,\"class\":\"com.telrelix.payshop.LTCMGShop\","
				+ "\"order\":\"com.telrelix.paymentui.PaymentOrderBaidu\",\"reserve3\":\"PAY\",\"reserve4\":\"cmg/order\","
				+ "\"goods\":[{\"money\":2,\"chargePt\":\"001\",\"desc\":\"10690000\"}]}]}";
		final PaymentEntry entry = open("u1", "a1", "i1", cmgOnly);
		// ProgressDialog is itself an AlertDialog, so the wait skips it until the confirm dialog
		// shows.
		waitFor(() -> !server.requests("/cmg/order").isEmpty() && ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("u1", server.requests("/cmg/order").get(0).params.get("userid"));

		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("10690000", sms.getDestinationAddress());
		// The SMS text is PAY plus chargePt 001, then order id 98765 padded to 16 digits.
		assertEquals("PAY001" + "0000000000098765", sms.getText());
		assertEquals("短信已发送,请留意充值结果", ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());
	}
}
