/*
 * Drives each pay way end to end under Robolectric against a local HTTP server that answers the
 * order requests. setUp points PaymentCalled at that server and gives it a shared order reply.
 * openWay then launches PaymentEntry from a bare game activity, waits for its embedded list
 * screen, and clicks the list row that matches the wanted shop class. The tests check the intents
 * started, the requests the server logged, the toasts shown and whether PaymentEntry finishes.
 * Order replies arrive asynchronously, so waitFor pumps the main looper until a condition holds.
 */
package com.telrelix.payshop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import com.nd.commplatform.NdCommplatform;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.telrelix.Tools.PaymentConfig;
import com.telrelix.paymentui.PaymentCalled;
import com.telrelix.paymentui.PaymentEntry;
import com.telrelix.paytype.vivolib.VivoActivity;
import com.telrelix.paytype.vivolib.VivoHelper;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 360, 91, vivo and Wandoujia pay ways, each reached as a player reaches it: the game opens the
 * payment screen, the pay server answers the order, the way is tapped in the pay list and its order
 * screen runs the shop's pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PayWaysTest {
	/**
	 * The getOrder reply every test gets. Its gold_rate and gold_name come back as the 360 extras
	 * rate and product_name. Its orderId comes back as 91's description, as the orderId vivo's
	 * server is asked with, and as Wandoujia's out_trade_no.
	 */
	private static final String ORDER = "{\"gold_name\":\"钻石\",\"gold_rate\":10,\"orderId\":\"20261216001\"}";
	private static final String ORDER_PATH = "/payment/getOrder.php";
	/**
	 * Only the 360 and vivo ways make a second order request, so only their paths get replies
	 * registered inside a test.
	 */
	private static final String SJ360_ORDER = "/sj360/getOrder.php";
	private static final String VIVO_ORDER = "/vivo/getVivoOrderNum.php";

	/**
	 * A new server is made for every test and stopped in tearDown, so replies and logged requests
	 * never carry over between tests.
	 */
	private LocalServer server;
	/**
	 * Set only by openWay; tests read it to see whether PaymentEntry has finished. It is never set
	 * in tests that skip openWay.
	 */
	private ActivityController<PaymentEntry> entry;

	@Before
	public void setUp() throws Exception {
		server = new LocalServer();
		server.reply(ORDER_PATH, ORDER);
		// The server root is given with a trailing slash; GameEngineTest shows the order path
		// travels as payment/getOrder.php, with no leading slash.
		PaymentCalled.setTestURL(server.url() + "/");
	}

	@After
	public void tearDown() {
		// Runs after every test, whether it passed or failed.
		server.stop();
	}

	/** Opens the payment screen as the game does, taps the shop's way in the list, gives its order screen. */
	private Activity openWay(Class<? extends PayShop> shopClass, String reserve) throws Exception {
		// A bare activity plays the game, so the intent that startPayIndex starts can be captured
		// from its shadow.
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		PaymentCalled.startPayIndex(game, "u1", "app1", "inst1", reserve);
		// Robolectric does not launch the captured intent itself, so PaymentEntry is built from it
		// directly.
		entry = Robolectric.buildActivity(PaymentEntry.class, shadowOf(game).getNextStartedActivity()).setup();
		final LocalActivityManager lam = entry.get().getLocalActivityManager();
		// PaymentEntry shows its screens through a LocalActivityManager. The list screen appears
		// only once the order reply is handled.
		waitFor(() -> lam.getCurrentActivity() != null);
		// The row is the index of the first shop of shopClass in ShopManager's map value order,
		// which the list is taken to follow. If SJ91Shop is the second value, row is 1. If no shop
		// matches, shops.get throws IndexOutOfBoundsException.
		List<PayShop> shops = new ArrayList<PayShop>(ShopManager.getInstant().getShopMap().values());
		int row = 0;
		while (!shopClass.isInstance(shops.get(row))) {
			row++;
		}
		ListView list = lam.getCurrentActivity().findViewById(com.veldeno.game.baidu.R.id.listView);
		// Row is passed as both the position and the id. The clicked view is null because none is
		// needed.
		list.performItemClick(null, row, row);
		// After the click, the current local activity is the way's order screen. It is returned so
		// a test can use it as the pay context.
		return lam.getCurrentActivity();
	}

	/**
	 * Runs up to 250 rounds of idle then a 20 ms sleep, about 5 s in all. The sleep lets server
	 * threads reply. The final assert makes a timeout fail the test instead of letting it go on.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	private static Intent nextStarted() {
		// Each call takes the next intent started from the application and removes it. Once none
		// are left it returns null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** A handler that keeps what the shops send it. */
	private static Handler recorder(final List<Message> got) {
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The message is copied because Android recycles the original after handleMessage
				// returns.
				got.add(Message.obtain(msg));
			}
		};
	}

	@Test
	public void sj360PayGetsOrderFromReserve1OpensPayScreenAndClosesAfter1500ms() throws Exception {
		// The reply carries all four fields that the 360 pay screen needs.
		server.reply(SJ360_ORDER, "{\"userid\":\"q1\",\"token\":\"tk\",\"orderId\":\"o360\",\"username\":\"player\"}");
		openWay(SJ360Shop.class, "a,6,钻石60,礼包");
		Dialog wait = ShadowDialog.getLatestDialog();
		// A ProgressDialog shows at once while the 360 order is fetched.
		assertTrue(wait instanceof ProgressDialog && wait.isShowing());

		waitFor(() -> !wait.isShowing());
		// The dialog closes when the 360 reply is handled, so this time marks the start of the
		// close delay.
		long launched = System.currentTimeMillis();
		Intent pay = nextStarted();
		assertEquals(ContainerActivity.class.getName(), pay.getComponent().getClassName());
		Bundle b = pay.getExtras();
		// The reserve's second field, 6, becomes amount 600, the same hundredfold as Wandoujia's
		// 9.9 to 990. The rate 10 and the product name come from ORDER.
		assertEquals("600", b.getString("amount"));
		assertEquals("10", b.getString("rate"));
		assertEquals("钻石", b.getString("product_name"));
		assertEquals("tk", b.getString("access_token"));
		assertEquals("q1", b.getString("qihoo_user_id"));
		assertEquals("o360", b.getString("app_order_id"));
		assertEquals("player", b.getString("app_user_name"));
		assertEquals("u1", b.getString("app_user_id"));
		assertEquals(2, b.getInt("function_code"));
		LocalServer.Request asked = server.requests(SJ360_ORDER).get(0);
		// The 360 order request carries the player's uid and the reserve string unchanged.
		assertEquals("u1", asked.params.get("userid"));
		assertEquals("a,6,钻石60,礼包", asked.params.get("reserve"));

		assertFalse(entry.get().isFinishing());
		waitFor(() -> entry.get().isFinishing());
		// The name's 1500 ms is checked as at least 1300 ms. This leaves slack for the time
		// between the delay starting and the poll that saw the dialog close.
		assertTrue(System.currentTimeMillis() - launched >= 1300);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void sj360IncompleteReplyOrBadAmountReportsOrderError() throws Exception {
		// The reply has no orderId, so the shop must refuse it.
		server.reply(SJ360_ORDER, "{\"userid\":\"q1\",\"token\":\"tk\",\"username\":\"player\"}");
		openWay(SJ360Shop.class, "a,6,钻石60,礼包");
		waitFor(() -> entry.get().isFinishing());
		assertEquals("无法获取订单信息,请重试", ShadowToast.getTextOfLatestToast());

		// Clears the first case's toast so the next assert sees only the second case's toast.
		ShadowToast.reset();
		server.reply(SJ360_ORDER, "{\"userid\":\"q1\",\"token\":\"tk\",\"orderId\":\"o360\",\"username\":\"player\"}");
		// The amount field "six" cannot be read as a number, which gives the same order error.
		openWay(SJ360Shop.class, "a,six,钻石60,礼包");
		waitFor(() -> entry.get().isFinishing());
		assertEquals("无法获取订单信息,请重试", ShadowToast.getTextOfLatestToast());
		// Neither case's intent has been taken yet, so a null here shows that no pay screen
		// started in either case.
		assertNull(nextStarted());
	}

	@Test
	public void sj91PayAsksPlatformWithFreshSerialAndOrderIdAndTellsThePlayerOnLeaving() throws Exception {
		Activity order = openWay(SJ91Shop.class, "a,6,钻石60,礼包");
		// The platform's last serial must be 32 lowercase hex characters. Its description is
		// ORDER's orderId.
		String serial = NdCommplatform.getInstance().getLastSerial();
		assertTrue(serial.matches("[0-9a-f]{32}"));
		assertEquals("20261216001", NdCommplatform.getInstance().getLastDescription());
		// the player leaves 91's pay screen: told to check later, and the pay screen closes
		shadowOf(getMainLooper()).idle();
		assertEquals("您退出了支付界面，如付费完成请稍后查询充值结果", ShadowToast.getTextOfLatestToast());
		assertTrue(entry.get().isFinishing());

		// Paying again, with goods index 0 and a handler whose messages are ignored, must make a
		// new serial.
		ShopManager.getInstant().getCurShop().pay(order, 0, "", "", recorder(new ArrayList<Message>()), 0, 0);
		assertFalse(serial.equals(NdCommplatform.getInstance().getLastSerial()));
	}

	@Test
	public void sj91BadGoodsIndexReportsThroughHandler() throws Exception {
		Activity context = Robolectric.buildActivity(Activity.class).setup().get();
		// Only the shipped config is loaded, with no PaymentEntry, so the shop is taken straight
		// from ShopManager.
		PaymentConfig.getInstance().initData("joy_net_payment.chg", context);
		PayShop shop = null;
		// Keeps the last SJ91Shop in map order. If the config has none, shop stays null and the
		// pay call throws.
		for (PayShop s : ShopManager.getInstant().getShopMap().values()) {
			if (s instanceof SJ91Shop) {
				shop = s;
			}
		}
		List<Message> got = new ArrayList<Message>();
		// An index equal to goodsList.size() is one past the end. It must be reported once with
		// arg1 set to 1, not thrown.
		shop.pay(context, shop.goodsList.size(), "", "", recorder(got), 0, 0);
		shadowOf(getMainLooper()).idle();
		assertEquals(1, got.size());
		assertEquals(1, got.get(0).arg1);
	}

	@Test
	public void vivoPayGetsTheSignedOrderAndItsOutcomeReachesTheOrderScreen() throws Exception {
		// VivoShop's order address is fixed (https, port 443): the JVM's hosts file points its host
		// here and its trust store holds this server's certificate.
		LocalServer vivoServer = new LocalServer(443, System.getProperty("javax.net.ssl.trustStore"), "changeit");
		vivoServer.reply(VIVO_ORDER, "{\"vivoOrder\":\"vo1\",\"vivoSignature\":\"sig1\"}");
		try {
			// VivoHelper's handler is static, and vivoActivityWithoutSignedOrderReportsOrderError
			// leaves a recorder in it, so it is cleared first.
			VivoHelper.setmHandler(null);
			openWay(VivoShop.class, "a,6,钻石60,礼包");
			final Intent[] start = new Intent[1];
			// The one-slot array lets the lambda keep the first intent found. The short circuit
			// stops further nextStarted calls, which would otherwise take later intents.
			waitFor(() -> start[0] != null || (start[0] = nextStarted()) != null);
			LocalServer.Request asked = vivoServer.requests(VIVO_ORDER).get(0);
			assertEquals("20261216001", asked.params.get("orderId"));
			// The reserve's 6 is sent as "6.00", two decimals. orderTitle is the reserve's fourth
			// field.
			assertEquals("6.00", asked.params.get("orderAmount"));
			assertEquals("礼包", asked.params.get("orderTitle"));

			VivoActivity vivo = Robolectric.buildActivity(VivoActivity.class, start[0]).setup().get();
			// VivoActivity passes the signed order and the amount on to the screen it starts for a
			// result.
			ShadowActivity.IntentForResult sent = shadowOf(vivo).getNextStartedActivityForResult();
			assertEquals("vo1", sent.intent.getStringExtra("vivo_order"));
			assertEquals("sig1", sent.intent.getStringExtra("vivo_signature"));
			assertEquals("6.00", sent.intent.getStringExtra("vivo_money"));

			// A cancelled result is fed back. Idling lets the outcome reach the order screen,
			// which closes both screens and shows the unfinished-pay toast.
			shadowOf(vivo).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
			shadowOf(getMainLooper()).idle();
			assertTrue(vivo.isFinishing());
			assertTrue(entry.get().isFinishing());
			assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
		} finally {
			// Stops the port 443 server even when an assert fails.
			vivoServer.stop();
		}
	}

	@Test
	public void vivoActivityWithoutSignedOrderReportsOrderError() {
		List<Message> got = new ArrayList<Message>();
		VivoHelper.setmHandler(recorder(got));
		// The intent has vivo_order but no vivo_signature, so the order is incomplete.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), VivoActivity.class)
				.putExtra("vivo_order", "vo1");
		VivoActivity vivo = Robolectric.buildActivity(VivoActivity.class, start).setup().get();
		shadowOf(getMainLooper()).idle();
		assertTrue(vivo.isFinishing());
		// The error text arrives as the message's obj.
		assertEquals("无法获取订单信息,请重试", got.get(0).obj);
	}

	@Test
	public void wdjPayOrdersAmountInFenAndAnswerReachesPayCallBack() throws Exception {
		// The reserve's 9.9 should become money 990, times 100. The third field becomes the
		// description.
		openWay(WdjShop.class, "a,9.9,钻石99,礼包");
		WandouOrder order = WandouPayImpl.getLastOrder();
		assertEquals(990, order.getMoney());
		assertEquals("钻石99", order.getDesc());
		assertEquals("20261216001", order.getOut_trade_no());

		shadowOf(getMainLooper()).idle();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DemoPay");
		// The idle runs Wandoujia's callback. The last DemoPay log must be onError followed by the
		// order's string form.
		assertEquals("onError:" + order, logs.get(logs.size() - 1).msg);
	}
}
