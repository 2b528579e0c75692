/*
 * Drives GamePlatform's login, re-login and logout entry points the way the native game calls
 * them, then idles the main looper so that GameEngine's platform UI handler runs the posted
 * messages against BDGameSDK. Each call from native posts a progress message and a platform
 * message. The handler's pass then opens the SDK login, and the SDK's answer decides which
 * account, if any, is entered. The tests learn the entered account from the GamePlatform_BD log
 * tag. Login state lives in static fields of GamePlatform and BDGameSDK, so setup resets both
 * before every test.
 */
package com.veldeno.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.veldeno.game.GameEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamePlatformTest {

	/**
	 * Read when the test object is built, before setup creates the activity, so this is whatever
	 * static handler GameEngine holds at that moment.
	 */
	private final Handler ui = GameEngine.mGamePlatformUIHandler;

	@Before
	public void openGame() {
		// Static login state carries over between tests, so the log view is closed, the SDK is
		// signed out, and its next login answer is set to succeed with LOCAL_UID.
		Robolectric.buildActivity(GameEngine.class).setup();
		GamePlatform.quitLogVIew();
		BDGameSDK.logout();
		BDGameSDK.setLoginAnswer(0, "login ok", BDGameSDK.LOCAL_UID);
	}

	private static void idle() {
		// Runs every message already due on the main looper, which is where the UI handler does
		// its login and logout work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The account the last entering of the game server passed to the native game. */
	public static String lastEntered() {
		// Keeps the last match, so after several entries it returns the latest account, and null
		// if the game server was never entered.
		String entered = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GamePlatform_BD")) {
			if (item.msg.startsWith("BAI DU SDK ENTER GAME SERVER ")) {
				entered = item.msg.substring("BAI DU SDK ENTER GAME SERVER ".length());
			}
		}
		return entered;
	}

	@Test
	public void loginFromNativeSignsInAndEntersGameServer() {
		GamePlatform.PlatformLogin();
		assertTrue(ui.hasMessages(GameEngine.MSG_PROGRESS_OPEN));
		assertTrue(ui.hasMessages(GameEngine.MSG_LOGIN_PLATFORM));
		// The native pass only posts messages and does not take the lock itself.
		assertFalse(GamePlatform.isLogining());
		idle();
		assertEquals(BDGameSDK.LOCAL_UID, BDGameSDK.getLoginUid());
		// By now the SDK has answered, and the lock has been released again.
		assertFalse(GamePlatform.isLogining());
		assertEquals(BDGameSDK.LOCAL_UID, lastEntered());
	}

	@Test
	public void loginLocksOnceOverTwoPassesAndBlocksWhileOpen() {
		GamePlatform.PlatformLogin();
		ui.removeMessages(GameEngine.MSG_PROGRESS_OPEN);
		ui.removeMessages(GameEngine.MSG_LOGIN_PLATFORM);
		// The handler's pass does not lock again, and opens the SDK's login.
		GamePlatform.PlatformLogin(GamePlatform.CALL_FROM_MAINTHREAD);
		assertFalse(ui.hasMessages(GameEngine.MSG_PROGRESS_OPEN));
		assertTrue(GamePlatform.isLogining());
		// While the login is open, a new login from native does nothing.
		GamePlatform.PlatformLogin();
		assertFalse(ui.hasMessages(GameEngine.MSG_PROGRESS_OPEN));
		assertFalse(ui.hasMessages(GameEngine.MSG_LOGIN_PLATFORM));
		idle();
		// Idling delivers the SDK's answer, which releases the lock taken by the handler's pass.
		assertFalse(GamePlatform.isLogining());
		// The lock is armed again for the next login.
		GamePlatform.PlatformLogin(GamePlatform.CALL_FROM_MAINTHREAD);
		assertTrue(ui.hasMessages(GameEngine.MSG_PROGRESS_OPEN));
		idle();
	}

	@Test
	public void cancelledLoginEntersNothingAndLetsNativeAskAgain() {
		// The SDK answers with code -20 and no uid, so nothing is signed in or entered, and the
		// lock must still be released.
		BDGameSDK.setLoginAnswer(-20, "cancelled", null);
		GamePlatform.PlatformLogin();
		idle();
		assertNull(BDGameSDK.getLoginUid());
		assertNull(lastEntered());
		assertFalse(GamePlatform.isLogining());
	}

	@Test
	public void reLoginFromNativeLocksAndOpensTheLoginView() {
		// Unlike a plain login, the re-login leaves the lock held and no uid set after idling. The
		// test closes the view itself so that the lock does not reach the next test.
		GamePlatform.platformReLogin();
		assertTrue(ui.hasMessages(GameEngine.MSG_PROGRESS_OPEN));
		assertTrue(ui.hasMessages(GameEngine.MSG_LOGIN_PLATREFORM));
		idle();
		assertTrue(GamePlatform.isLogining());
		assertNull(BDGameSDK.getLoginUid());
		GamePlatform.quitLogVIew();
	}

	@Test
	public void logoutFromNativeGoesThroughHandlerOnlyWhenSignedIn() {
		GamePlatform.PlatformLogin();
		idle();
		GamePlatform.PlatformLogout();
		assertTrue(ui.hasMessages(GameEngine.MSG_LOGINOUT_PLATFORM));
		assertEquals(BDGameSDK.LOCAL_UID, BDGameSDK.getLoginUid());
		idle();
		assertNull(BDGameSDK.getLoginUid());
		// A second logout finds no game login and leaves the SDK alone.
		BDGameSDK.login((code, desc, extra) -> { });
		// The SDK was signed in directly, outside GamePlatform, so only the SDK and not the game
		// holds a login when the second logout runs.
		idle();
		GamePlatform.PlatformLogout();
		idle();
		assertEquals(BDGameSDK.LOCAL_UID, BDGameSDK.getLoginUid());
	}
}
