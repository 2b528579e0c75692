/*
 * Checks LTCMGShop's SMS charge. A pay config sets up the shop, UserData supplies the order id,
 * and pay1 shows a confirm dialog. The positive button sends an SMS of reserve3, chargePt and the
 * order id padded to 16 digits. The negative button sends nothing and posts a cancel message to
 * the caller's handler.
 */
package com.telrelix.payshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SmsManager;

import com.telrelix.Tools.PaymentConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class LTCMGShopTest {

	@Test
	public void smsCodePadsTheOrderIdTo16DigitsAndCancelSendsNothing() throws Exception {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// The shop has id 2, reserve3 AB and one good with chargePt 01 and SMS number 106.
		PaymentConfig.getInstance().initData("{\"shops\":[{\"id\":2,\"class\":\"com.telrelix.payshop.LTCMGShop\","
				+ "\"order\":\"o\",\"reserve3\":\"AB\",\"goods\":[{\"money\":1,\"chargePt\":\"01\",\"desc\":\"106\"}]}]}");
		LTCMGShop shop = (LTCMGShop) ShopManager.getInstant().getShopMap().get(2);
		final List<Object> heard = new ArrayList<Object>();
		// The handler records each message as arg1:obj, in order.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				heard.add(msg.arg1 + ":" + msg.obj);
			}
		};
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		// Order id 123 gets 13 leading zeros, 16 digits stay as they are, and 20 digits are kept
		// whole.
		String[][] cases = { { "123", "AB01" + "0000000000000123" },
				{ "1234567890123456", "AB01" + "1234567890123456" },
				{ "12345678901234567890", "AB01" + "12345678901234567890" } };
		for (String[] c : cases) {
			// The last argument becomes the order id the SMS text carries.
			UserData.initBuyerData("u", "a", "i", "r", "金币", 10, 0, c[0]);
			shop.pay1(game, 0, "", "", handler, 0, 0);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(c[1], sms.getLastSentTextMessageParams().getText());
		}

		// Both records are cleared first, so the cancel round's results are the only ones seen.
		sms.clearLastSentTextMessageParams();
		heard.clear();
		shop.pay1(game, 0, "", "", handler, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(sms.getLastSentTextMessageParams());
		// Cancel posts exactly one message: arg1 1 with the cancel text.
		assertEquals("[1:您取消了支付]", heard.toString());
	}
}
