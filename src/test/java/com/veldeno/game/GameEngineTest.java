/*
 * Each test builds GameEngine after resetting the static browserDialog and setting
 * UpdateActivity.noticeUrl. The tests check the first layout and the notice URL saved to default
 * preferences. They check that a pause and resume rebuilds the GL view behind a wait dialog. They
 * check that static loadWebView reuses one BrowserDialog and moves it to a recreated screen. They
 * also cover the Baidu account and session listener outcomes and the extras that
 * callChargeActivity sends.
 */
package com.veldeno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.gamesdk.BDGameSDK;
import com.telrelix.paymentui.PaymentEntry;
import com.veldeno.game.platform.GamePlatform;
import com.veldeno.game.platform.GamePlatformTest;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.veldeno.update.UpdateActivity;
import org.veldeno.wigte.view.BrowserDialog;

@RunWith(RobolectricTestRunner.class)
public class GameEngineTest {

	private ActivityController<GameEngine> game;

	@Before
	public void openGame() {
		// browserDialog is static, so it is cleared to stop a dialog tied to an earlier test's
		// activity from being reused.
		GameEngine.browserDialog = null;
		// Static, and set before setup so the engine saves it as NoticeURL.
		UpdateActivity.noticeUrl = "http://127.0.0.1/notice";
		game = Robolectric.buildActivity(GameEngine.class).setup();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Searches depth first and returns the first view of the type, or null if there is none.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void gameScreenOpensAndRebuildsWithWaitDialogAfterPause() {
		GameEngine engine = game.get();
		// The ids are used as the layout assigns them; only the view types behind them are
		// checked.
		View gl = engine.findViewById(com.baoruan.sdk.R.id.button_pw_confirm);
		assertTrue(gl instanceof Cocos2dxGLSurfaceView);
		assertTrue(engine.findViewById(com.baoruan.sdk.R.id.layout_in_button_pw_confirm) instanceof EditText);
		assertEquals("http://127.0.0.1/notice",
				PreferenceManager.getDefaultSharedPreferences(engine).getString("NoticeURL", null));
		assertSame(engine, GameEngine.getObjInstant());
		assertNull(ShadowDialog.getLatestDialog());

		// Resuming builds a new GL view and shows a ProgressDialog. The static
		// dismissResumeProgressDialog closes it.
		game.pause().resume();
		assertNotSame(gl, engine.findViewById(com.baoruan.sdk.R.id.button_pw_confirm));
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		assertTrue(wait.isShowing());
		GameEngine.dismissResumeProgressDialog();
		assertFalse(wait.isShowing());
	}

	@Test
	public void webPageShowsSwapsInTheSameDialogAndCloses() {
		// loadWebView posts its work, so the looper is idled before the dialog is read.
		GameEngine.loadWebView("http://127.0.0.1/a");
		idle();
		BrowserDialog dialog = GameEngine.browserDialog;
		assertTrue(dialog.isShowing());
		WebView web = find(dialog.getWindow().getDecorView(), WebView.class);
		assertEquals("http://127.0.0.1/a", shadowOf(web).getLastLoadedUrl());

		// A second URL loads into the same dialog and the same WebView.
		GameEngine.loadWebView("http://127.0.0.1/b");
		idle();
		assertSame(dialog, GameEngine.browserDialog);
		assertEquals("http://127.0.0.1/b", shadowOf(web).getLastLoadedUrl());

		// An empty or null URL hides the dialog. A later URL shows the same dialog again.
		GameEngine.loadWebView("");
		idle();
		assertFalse(dialog.isShowing());

		GameEngine.loadWebView("http://127.0.0.1/c");
		idle();
		assertSame(dialog, GameEngine.browserDialog);
		assertTrue(dialog.isShowing());
		assertEquals("http://127.0.0.1/c", shadowOf(web).getLastLoadedUrl());
		// The first Button found in the dialog closes it.
		find(dialog.getWindow().getDecorView(), Button.class).performClick();
		idle();
		assertFalse(dialog.isShowing());

		GameEngine.loadWebView(null);
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aWebPageAfterTheScreenIsRecreatedShowsOnTheNewScreen() {
		GameEngine.loadWebView("http://127.0.0.1/a");
		idle();
		// Recreating makes a new GameEngine. The next page must bind the dialog to that new
		// engine, which sits under the dialog's wrapping context.
		game.recreate();
		GameEngine.loadWebView("http://127.0.0.1/b");
		idle();
		assertSame(game.get(), ((ContextWrapper) GameEngine.browserDialog.getContext()).getBaseContext());
		assertTrue(GameEngine.browserDialog.isShowing());
	}

	@Test
	public void accountSwitchAndSessionListenersAnswer() {
		// changeAccount fires the registered account listener with a result code: 0 with an
		// account means success, -20 means cancel, -21 means failure.
		BDGameSDK.changeAccount(0, "second-account");
		idle();
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("second-account", GamePlatformTest.lastEntered());

		BDGameSDK.changeAccount(-20, null);
		idle();
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());

		// Logging in is started first so that a failure can be seen to clear isLogining.
		GamePlatform.enterLogVIew();
		BDGameSDK.changeAccount(-21, null);
		idle();
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertFalse(GamePlatform.isLogining());

		// A session-invalid result of 0 is logged as a failure under the GameEngine tag.
		BDGameSDK.invalidateSession(0);
		idle();
		assertEquals("BAIDU SDK SESSION_INVALID FAIL 0", ShadowLog.getLogsForTag("GameEngine").get(
				ShadowLog.getLogsForTag("GameEngine").size() - 1).msg);
	}

	@Test
	public void payingFromTheGameOpensThePaymentFlow() {
		// The four arguments travel as extras, together with the relative order path as url.
		GameEngine.getObjInstant().callChargeActivity("uid-7", "appid-3", "instid-5", "reserve-1");
		Intent pay = shadowOf(game.get()).getNextStartedActivity();
		assertEquals(PaymentEntry.class.getName(), pay.getComponent().getClassName());
		assertEquals("uid-7", pay.getStringExtra("uid"));
		assertEquals("appid-3", pay.getStringExtra("appid"));
		assertEquals("instid-5", pay.getStringExtra("instid"));
		assertEquals("reserve-1", pay.getStringExtra("reserve"));
		assertEquals("payment/getOrder.php", pay.getStringExtra("url"));
	}
}
