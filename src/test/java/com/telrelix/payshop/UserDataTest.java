/*
 * UserData is a singleton that tells handlers, sent through setWantData, once buyer data is set.
 * Each handler gets its own what code as a posted message. A handler that asks before
 * initBuyerData waits until init; one that asks after is told at once. clearData returns it to the
 * state before init.
 */
package com.telrelix.payshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest {

	@Test
	public void initTellsWaitersAndLaterWantersAtOnceAndClearResets() {
		final List<Integer> told = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				told.add(msg.what);
			}
		};
		UserData data = UserData.getInstant();
		// Clears first so data left by another test does not count as already initialised.
		data.clearData();
		data.setWantData(handler, 7);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(told.isEmpty());

		// The channel string "wdj,300,6" is split on commas. Account gold starts at -1, and the
		// last argument becomes the order id.
		UserData.initBuyerData("u1", "app", "inst", "wdj,300,6", "金币", 10f, 1f, "42");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(7), told);
		assertArrayEquals(new String[] {"wdj", "300", "6"}, data.getChannelParam());
		assertEquals(-1f, data.getAccountJMGold(), 0);
		assertEquals("42", data.getOrderId());

		data.setWantData(new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				told.add(msg.what);
			}
		}, 8);
		// The idle is still needed because even an at-once reply is posted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(7, 8), told);

		data.clearData();
		assertFalse(data.isInitOK());
		assertNull(data.getUid());
		// Clearing sets exchange back to -1 and uid to null.
		assertEquals(-1f, data.getExchange(), 0);
	}
}
