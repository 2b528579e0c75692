/*
 * Runs UpdateActivity end to end in Robolectric against LocalServer. LocalServer answers the
 * update check, serves zip and APK files, and records each request with its parameters and Range
 * header. The screen sends a version check and then a resource check to the same path, runs the
 * work on a thread it stores in MyApplication, and reports back through messages on the main
 * looper, so the tests alternate between idling the looper and sleeping. setUp resets static
 * fields of UpdateActivity, LtZipCurVersion and NetConstant. tearDown stops the logic and joins
 * that thread so that no work reaches the next test.
 */
package org.veldeno.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrelix.xbox.appmanager.AppManagerActivity;
import com.telrelix.xbox.filemanager.JMExplorerActivity;
import com.veldeno.game.GameEngine;
import com.veldeno.game.NetConstant;
import com.veldeno.game.VersionInfo;
import com.veldeno.game.baidu.R;
import com.veldeno.version.util.JoyConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import localserver.LocalServer;

import org.cocos2dx.down.LtZipCurVersion;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.veldeno.wigte.view.AutoScrollTextView;
import org.veldeno.wigte.view.nameText;

/** The update screen, started as StartupActivity starts it, against the local update server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

	/**
	 * Path of the update check. server.reply queues its answers there, one per request in order.
	 */
	static final String CHECK = "/check";
	/**
	 * Only compared as text; the web view never has to load it.
	 */
	static final String SITE = "http://127.0.0.1:1/site";

	LocalServer server;
	Application app;
	ActivityController<UpdateActivity> controller;
	UpdateActivity activity;
	/**
	 * Every text set on the title and progress views, in order, including repeats.
	 */
	final List<String> titles = new ArrayList<String>();
	final List<String> progress = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		JoyConstants.is_exists_sdCard = true;
		UpdateActivity.setPicSaveDir(app);
		// Rebinds the static version record to the resources folder for this test.
		new LtZipCurVersion(PathAndUrl.RESOURCES_PATH);
		// The thread state and the values taken from the last reply are static, so they are reset
		// before each test.
		UpdateActivity.msg_state = UpdateActivity.MainThread.WAIT;
		UpdateActivity.forumHomeUrl = null;
		UpdateActivity.isNewUser = null;
		server = new LocalServer();
		// From here on, every update check goes to the local server.
		NetConstant.APK_URL = server.url() + CHECK;
	}

	@After
	public void tearDown() throws Exception {
		if (activity != null) {
			// Stopping the logic and joining its thread for at most 10 s keeps a running update
			// away from the next test's server and statics.
			activity.stopLogic();
			Thread t = ((MyApplication) app).getLoop();
			if (t != null)
				t.join(10000);
		}
		server.stop();
	}

	/**
	 * Builds a version-check reply (cmd 1) carrying the addresses the screen stores. extra is
	 * spliced into the same object before its closing brace, e.g. offer(...) to advertise an APK.
	 */
	static String apkReply(int updateFlag, String extra) {
		return "{\"file\":[{\"cmd\":1,\"updateFlag\":" + updateFlag
				+ ",\"forumUrl\":\"http://forum/\",\"officialUrl\":\"" + SITE + "\""
				+ ",\"forumHomeUrl\":\"http://forum/home\",\"new_user\":\"1\",\"musicFlag\":\"2\""
				+ ",\"noticeUrl\":\"http://notice/\"" + extra + "}]}";
	}

	/**
	 * updateFlag 0 offers nothing, for both the version check (cmd 1) and the resource check (cmd
	 * 2).
	 */
	static final String NO_APK = apkReply(0, "");
	static final String NO_RES = "{\"file\":[{\"cmd\":2,\"updateFlag\":0}]}";

	/** The fields of an offered download. */
	static String offer(String url, String zipName, String newVer) {
		// url and downUrl are both set to the given url, and fileSize stays 1 whatever the real
		// size.
		return ",\"title\":\"t\",\"content\":\"c\",\"url\":\"" + url + "\",\"ident\":\"7\""
				+ ",\"fileSize\":\"1\",\"newVer\":\"" + newVer + "\",\"zipName\":\"" + zipName
				+ "\",\"downUrl\":\"" + url + "\"";
	}

	static String resOffer(String url, String zipName, String newVer) {
		return "{\"file\":[{\"cmd\":2,\"updateFlag\":1" + offer(url, zipName, newVer) + "}]}";
	}

	/**
	 * Arguments alternate name and text, e.g. zip("ui/a.txt", "new art") adds one entry. The 40 KB
	 * of seeded random bytes is the same in every run and keeps the zip well over the 12000-byte
	 * parts used below.
	 */
	static byte[] zip(String... namesAndTexts) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ZipOutputStream z = new ZipOutputStream(b);
		for (int i = 0; i < namesAndTexts.length; i += 2) {
			z.putNextEntry(new ZipEntry(namesAndTexts[i]));
			z.write(namesAndTexts[i + 1].getBytes("UTF-8"));
		}
		byte[] noise = new byte[40 * 1024];
		new Random(1).nextBytes(noise);
		z.putNextEntry(new ZipEntry("noise.bin"));
		z.write(noise);
		z.close();
		return b.toByteArray();
	}

	/** Offers data as r2.zip, with part already in the cache from an earlier download. */
	File offerR2WithCachedPart(byte[] data, byte[] part) throws Exception {
		server.file("/res/r2.zip", data);
		server.reply(CHECK, NO_APK, resOffer(server.url() + "/res/r2.zip", "r2.zip", "2"));
		// The part is placed in the cache under the offered zip name and dated a minute back.
		File partial = new File(JoyConstants.JOY_CACHE_PATH + "r2.zip");
		Files.write(partial.toPath(), part);
		partial.setLastModified(System.currentTimeMillis() - 60000);
		return partial;
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds (10 s at most). */
	static void await(BooleanSupplier cond) throws Exception {
		// Fails instead of waiting forever. Each pass runs the due messages, then sleeps 10 ms so
		// that worker threads can make progress.
		long end = System.currentTimeMillis() + 10000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			Thread.sleep(10);
		}
	}

	/**
	 * afterTextChanged fires on every setText, so repeated identical texts are recorded too.
	 */
	static void record(TextView v, final List<String> into) {
		v.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int a, int b, int c) {
			}

			public void onTextChanged(CharSequence s, int a, int b, int c) {
			}

			public void afterTextChanged(Editable s) {
				into.add(s.toString());
			}
		});
	}

	/** Starts the screen as StartupActivity does, recording its titles and progress texts. */
	void start() {
		Intent i = new Intent(app, UpdateActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The views are hooked after create but before start, so texts set from onStart onward are
		// recorded while texts set in onCreate are not.
		controller = Robolectric.buildActivity(UpdateActivity.class, i).create();
		activity = controller.get();
		record(activity.titleView, titles);
		record(activity.progressView, progress);
		controller.start().postCreate(null).resume().visible();
	}

	/**
	 * Lets the update run to its end, answering 下载 when it asks to download: the screen gets its
	 * messages whenever no update thread runs (the screen may start the update again).
	 */
	void finishUpdate() throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// getLoop returns the thread the screen last stored. PAUSE means that thread has
			// stopped to ask about a download.
			Thread t = ((MyApplication) app).getLoop();
			if (t != null && ((UpdateActivity.MainThread) t).state == UpdateActivity.MainThread.PAUSE)
				confirmDownload();
			if (t == null || !t.isAlive()) {
				idle();
				// The screen keeps its thread after starting it, so a thread that ended at once
				// stays behind as the loop: the update is over when no new one was started.
				Thread now = ((MyApplication) app).getLoop();
				if (now == null || (now == t && !now.isAlive()))
					return;
			}
			Thread.sleep(10);
		}
	}

	/** Waits for the download dialog and taps 下载. */
	void confirmDownload() throws Exception {
		await(() -> dialog() != null && dialog().isShowing());
		// The dialog must be the download question and not an error, or the test fails here.
		assertEquals(string(R.string.isDownLoadRes), shadowOf(dialog()).getMessage().toString());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	AlertDialog dialog() {
		// The newest alert dialog in the app, which may still be one from an earlier step.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	String string(int id) {
		return app.getString(id);
	}

	@Test
	public void updateCheckSendsTheDevicePairsAndTakesTheServersAddresses() throws Exception {
		// With a stored type, the resource check sends it as resType.
		VersionInfo.setResourceType(app, "pvr");
		server.reply(CHECK, NO_APK, NO_RES);
		start();
		finishUpdate();

		List<LocalServer.Request> sent = server.requests(CHECK);
		// One request for the version check and one for the resources. apkVersion 12 comes from
		// the manifest, and resVersion 0 from an empty record.
		assertEquals(2, sent.size());
		LocalServer.Request apk = sent.get(0), res = sent.get(1);
		assertEquals("12", apk.params.get("apkVersion"));
		assertEquals("1011", apk.params.get("channelId"));
		assertEquals("21", apk.params.get("gameId"));
		assertTrue(apk.params.containsKey("IMEI"));
		assertTrue(apk.params.containsKey("androidId"));
		assertNull(apk.params.get("resVersion"));
		assertEquals("0", res.params.get("resVersion"));
		assertEquals("pvr", res.params.get("resType"));
		assertEquals("12", res.params.get("apkVersion"));
		assertEquals("1011", res.params.get("channelId"));

		// These values come from the version reply built by apkReply.
		assertEquals("http://forum/home", UpdateActivity.forumHomeUrl);
		assertEquals("http://notice/", UpdateActivity.noticeUrl);
		assertEquals(1, UpdateActivity.getIsNewUser());
		assertEquals(2, UpdateActivity.getMusicFlag());
		assertEquals(View.VISIBLE, activity.findViewById(
				com.baoruan.sdk.R.id.keyboard_btn_type_sign).getVisibility());
		// check the version, release the shipped resources, check the resources, extract
		assertEquals(Arrays.asList(string(R.string.check_res), string(R.string.extract_res),
				string(R.string.downloading), string(R.string.isexit)), distinct(titles));
	}

	@Test
	public void offeredZipResumesFromThePartialFileMovesIntoTheResourcesAndIsRecorded()
			throws Exception {
		// 12000 bytes of the zip are already cached, so the download should ask only for the rest
		// with bytes=12000-.
		byte[] data = zip("ui/a.txt", "new art");
		File partial = offerR2WithCachedPart(data, Arrays.copyOf(data, 12000));
		start();
		finishUpdate();

		assertEquals("bytes=12000-", server.requests("/res/r2.zip").get(0).range);
		// The finished zip ends up in the resources folder, and both the cached part and its
		// config file are removed.
		assertArrayEquals(data, Files.readAllBytes(new File(PathAndUrl.RESOURCES_PATH + "r2.zip").toPath()));
		assertFalse(partial.exists());
		assertFalse(new File(JoyConstants.JOY_CACHE_PATH + "r2.zip" + JoyConstants.ConfigAppend).exists());
		// Progress shows bytes/1024 followed by K, e.g. a 45000-byte zip reads 43K.
		String whole = data.length / 1024 + "K";
		// the count goes on from the partial file's 12000 bytes to the whole
		String first = progress.get(progressIndexOf("K/"));
		// 12000/1024 is 11, so the first count starts at 11K or more instead of at zero.
		assertTrue(first, first.endsWith("K/" + whole) && Integer.parseInt(first.split("K")[0]) >= 11);
		assertTrue(progress.contains(whole + "/" + whole));
		assertTrue(titles.contains(string(R.string.uc_old_account_login)));
		assertEquals("2", LtZipCurVersion.getCurIniVersion());
		assertEquals("new art", read(PathAndUrl.RESOURCES_PATH + "ui/a.txt"));
		// The log event arrives from another thread, so the test waits for it.
		await(() -> !server.requests("/log").isEmpty());
		assertEquals("downresend", server.requests("/log").get(0).params.get("event"));
	}

	@Test
	public void aServerIgnoringTheRangeAndSendingNoLengthStillGivesTheWholeZip() throws Exception {
		byte[] data = zip("ui/a.txt", "new art");
		offerR2WithCachedPart(data, Arrays.copyOf(data, 12000));
		// The server now ignores the Range header and omits the length. One request must still
		// yield exactly the zip, not the cached part followed by a full body.
		server.ranges = false;
		server.lengths = false;
		start();
		finishUpdate();

		assertEquals("bytes=12000-", server.requests("/res/r2.zip").get(0).range);
		assertEquals(1, server.requests("/res/r2.zip").size());
		assertArrayEquals(data, Files.readAllBytes(new File(PathAndUrl.RESOURCES_PATH + "r2.zip").toPath()));
		assertEquals("new art", read(PathAndUrl.RESOURCES_PATH + "ui/a.txt"));
	}

	@Test
	public void brokenZipIsDeletedAndTheUpdateRestartsThenTheGameOpens() throws Exception {
		// Records version 1 as installed, so the restarted round's check sends resVersion 1.
		LtZipCurVersion.writeZipName("1");
		LtZipCurVersion.writeCurVersion();
		server.file("/res/broken/r2.zip", "not a zip".getBytes("UTF-8"));
		server.file("/res/r2.zip", zip("ui/a.txt", "new art", "ui/b.txt", "more art"));
		// Four replies in order: version and the broken zip for the first round, then version and
		// a good zip for the restart.
		server.reply(CHECK, NO_APK, resOffer(server.url() + "/res/broken/r2.zip", "r2.zip", "2"),
				NO_APK, resOffer(server.url() + "/res/r2.zip", "r2.zip", "2"));
		start();
		finishUpdate();

		// the broken zip was deleted and the update started again: the zip was fetched anew
		assertEquals(1, server.requests("/res/r2.zip").size());
		// Index 3 is the restart's resource check.
		assertEquals("1", server.requests(CHECK).get(3).params.get("resVersion"));
		assertEquals("new art", read(PathAndUrl.RESOURCES_PATH + "ui/a.txt"));
		assertEquals("more art", read(PathAndUrl.RESOURCES_PATH + "ui/b.txt"));
		assertEquals("2", LtZipCurVersion.getCurIniVersion());
		// 3/3 matches the zip's three entries: two texts and noise.bin.
		assertTrue(progress.toString(), progress.contains("3/3"));
		// the resources shipped in the APK were released too
		assertEquals("shipped with the APK\n", read(PathAndUrl.RESOURCES_PATH + "shipped.txt"));
		Intent game = nextStarted();
		assertEquals(GameEngine.class.getName(), game.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aZipNameLeavingTheResourcesFolderIsRefused() throws Exception {
		server.file("/res/r2.zip", zip("a.txt", "x"));
		// ../escape.zip would resolve outside the resources folder. The screen must show the
		// network error without fetching anything.
		server.reply(CHECK, NO_APK, resOffer(server.url() + "/res/r2.zip", "../escape.zip", "2"));
		start();
		confirmDownload();
		// mDialog is the screen's own dialog field, which is set once the error shows.
		await(() -> activity.mDialog != null);

		assertTrue(server.requests("/res/r2.zip").isEmpty());
		assertFalse(new File(PathAndUrl.SDCARD_PATH + "/escape.zip").exists());
		assertEquals("网络状况较差 下载中断 请点击查看解决方案后重新进入",
				shadowOf((AlertDialog) activity.mDialog).getTitle());
	}

	@Test
	public void offeredApkDownloadsAndGoesToTheInstaller() throws Exception {
		// 25000 random bytes from a fixed seed, so every run serves the same APK.
		byte[] apk = new byte[25000];
		new Random(2).nextBytes(apk);
		server.file("/apk/game.apk", apk);
		server.reply(CHECK, apkReply(1, offer(server.url() + "/apk/game.apk", "game2.apk", "13")));
		start();
		finishUpdate();

		assertArrayEquals(apk, Files.readAllBytes(new File(PathAndUrl.RESOURCES_PATH + "game2.apk").toPath()));
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer is pointed at the file saved under the offer's zipName, not at the server
		// path.
		assertEquals(new File(PathAndUrl.RESOURCES_PATH, "game2.apk").getPath(), install.getData().getPath());
		assertTrue(activity.isFinishing());
		// Only the version check ran, because an APK update skips the resource check.
		assertEquals(1, server.requests(CHECK).size());
		await(() -> server.requests("/log").size() == 2);
		List<String> events = new ArrayList<String>();
		for (LocalServer.Request r : server.requests("/log"))
			events.add(r.params.get("event"));
		assertTrue(events.toString(), events.containsAll(Arrays.asList("apkdownstart", "apkdownend")));
	}

	@Test
	public void noReplyThreeTimesOverShowsTheNetworkErrorDialogWhoseHelpOpensTheForum()
			throws Exception {
		// The empty answer also serves every later request, as the request count below shows.
		server.reply(CHECK, NO_APK, "");
		start();
		await(() -> dialog() != null);

		// One version check, plus the first resource check and at least its three retries.
		assertTrue(server.requests(CHECK).size() >= 1 + 4);
		assertEquals("网络状况较差 下载中断 请点击查看解决方案后重新进入", shadowOf(dialog()).getTitle());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's follow-up calls exit. Refusing it lets the test go on and read the started
		// intent.
		withoutExit(UpdateActivityTest::idle);
		Intent help = nextStarted();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals("http://forum/home", help.getDataString());
	}

	@Test
	public void theCheckIsRetriedThreeTimesBeforeTheNetworkError() throws Exception {
		// The version check fails three times and succeeds on the fourth try; the resource check
		// then finds nothing, making five requests in all.
		server.reply(CHECK, "", "", "", NO_APK, NO_RES);
		start();
		finishUpdate();

		assertEquals(4 + 1, server.requests(CHECK).size());
		assertNull(dialog());
		assertEquals(GameEngine.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void noNetworkShowsTheNoNetworkDialogWhoseButtonOpensTheSettings() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(app.CONNECTIVITY_SERVICE);
		// With no active network the screen never contacts the server.
		shadowOf(cm).setActiveNetworkInfo(null);
		start();
		finishUpdate();

		assertTrue(server.requests().isEmpty());
		assertEquals("没有网络连接 点击设置打开网络 ", shadowOf(dialog()).getTitle());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Settings.ACTION_SETTINGS, nextStarted().getAction());
	}

	@Test
	public void diskFullDialogCleansUpWithTheExplorerOrTheAppManager() throws Exception {
		server.reply(CHECK, NO_APK, NO_RES);
		start();
		finishUpdate();
		// Takes the game start off the queue so the next read sees only what the dialog opens.
		nextStarted();

		activity.postMsg(GeneralHandler.DiskFull);
		idle();
		assertEquals("存储空间不足 ", shadowOf(dialog()).getTitle());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(JMExplorerActivity.class.getName(), nextStarted().getComponent().getClassName());

		// without a card: back on the screen, the next disk-full dialog opens the app manager
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// Cleared before the second DiskFull, which the test needs in order for a new dialog to
		// appear.
		activity.mDialog = null;
		activity.postMsg(GeneralHandler.DiskFull);
		idle();
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(AppManagerActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void anOfferedZipWaitsForTheDownloadDialogsAnswer() throws Exception {
		server.file("/res/r3.zip", zip("ui/a.txt", "new art"));
		server.reply(CHECK, NO_APK, resOffer(server.url() + "/res/r3.zip", "r3.zip", "3"));
		start();
		await(() -> dialog() != null && dialog().isShowing());
		// A short wait to show that the zip is not fetched while the question is still open.
		Thread.sleep(300);
		assertTrue(server.requests("/res/r3.zip").isEmpty());

		confirmDownload();
		finishUpdate();
		assertEquals(1, server.requests("/res/r3.zip").size());
		assertEquals("new art", read(PathAndUrl.RESOURCES_PATH + "ui/a.txt"));
		assertEquals(GameEngine.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void officialSiteButtonShowsTheSiteInTheWebViewAndBackGoesBackInIt() throws Exception {
		server.reply(CHECK, NO_APK, NO_RES);
		start();
		finishUpdate();
		WebView web = activity.findViewById(com.baoruan.sdk.R.id.keyboard_btn_type_letter);
		ShadowWebView shadowWeb = shadowOf(web);

		activity.findViewById(com.baoruan.sdk.R.id.keyboard_btn_type_sign).performClick();
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(SITE, shadowWeb.getLastLoadedUrl());
		// the page shows, and the player follows a link on it
		shadowWeb.pushEntryToHistory(SITE);
		shadowWeb.pushEntryToHistory(SITE + "/news");
		// Back goes back one step inside the web view, to the first history entry, instead of
		// leaving the screen.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowWeb.getGoBackInvocations());
		assertEquals(SITE, web.getUrl());
	}

	@Test
	public void aNewUserBreaksAGoldenEggAndItsPrizeSurvivesPauseAndResume() throws Exception {
		server.reply(CHECK, NO_APK, NO_RES);
		start();
		finishUpdate();
		MyEggsView eggs = activity.findViewById(com.baoruan.sdk.R.id.popupwindow_text);

		// The reply set new_user to 1, and this button opens the egg view.
		activity.findViewById(com.baoruan.sdk.R.id.keyboard_020F).performClick();
		assertEquals(View.VISIBLE, eggs.getVisibility());
		assertTrue(eggs.isOpenMetalsEggView);
		// Worked sequence: egg 1 gives 100 gold and prize1. After the resume, a second tap on egg
		// 1 adds nothing, egg 2 raises the total to 150, and egg 0 stays unbroken with the regret
		// message.
		tap(eggs, 1);
		assertEquals(1, eggs.metalsEggFlag[1]);
		assertEquals(100, eggs.goldNumber);
		assertEquals(string(R.string.eggs_prize1), eggs.getMessage());

		// Pause and resume keep the broken egg, the count of one and the gold.
		controller.pause().resume();
		assertEquals(1, eggs.metalsEggFlag[1]);
		assertEquals(1, eggs.openMetalsEggCount);
		assertEquals(100, eggs.goldNumber);
		assertEquals(string(R.string.eggs_prize1), eggs.getMessage());
		tap(eggs, 1);
		assertEquals(100, eggs.goldNumber);
		tap(eggs, 2);
		assertEquals(150, eggs.goldNumber);
		assertEquals(string(R.string.eggs_prize2), eggs.getMessage());
		tap(eggs, 0);
		assertEquals(0, eggs.metalsEggFlag[0]);
		assertEquals(string(R.string.eggs_regret), eggs.getMessage());
	}

	static void tap(View v, int egg) {
		// Sends down and up at the centre of the egg's rect, with the same timestamp.
		android.graphics.Rect r = ((MyEggsView) v).eggRects[egg];
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
	}

	@Test
	public void theNameScrollerRunsOverTheNameLines() throws Exception {
		server.reply(CHECK, NO_APK, NO_RES);
		start();
		AutoScrollTextView names = activity.findViewById(com.baoruan.sdk.R.id.keyboard_0211);
		List<String> shown = new ArrayList<String>();
		shown.add(names.getText().toString());
		record(names, shown);
		// Advances the looper clock by 30 s so the scroller's delayed steps run without real
		// waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

		// The text shown before recording started counts as the first, so the first three texts
		// must be the first three name lines in order.
		String[] lines = new nameText().data;
		assertEquals(Arrays.asList(lines[0], lines[1], lines[2]), shown.subList(0, 3));
	}

	@Test
	public void aCachedPartLongerThanTheFileIsThrownAwayAndTheDownloadStartsOver()
			throws Exception {
		byte[] data = zip("ui/a.txt", "new art");
		// The cached part is 100 bytes longer than the file itself.
		offerR2WithCachedPart(data, new byte[data.length + 100]);
		start();
		finishUpdate();

		List<LocalServer.Request> got = server.requests("/res/r2.zip");
		// The first request resumes past the end of the file; the screen then discards the part
		// and asks again from byte 0.
		assertEquals("bytes=" + (data.length + 100) + "-", got.get(0).range);
		assertEquals("bytes=0-", got.get(1).range);
		assertArrayEquals(data, Files.readAllBytes(new File(PathAndUrl.RESOURCES_PATH + "r2.zip").toPath()));
	}

	/** Runs r with System.exit refused (the dialogs' buttons exit the program). */
	static void withoutExit(Runnable r) {
		// The old manager is restored in finally, and a refused exit only ends r early because the
		// exception is swallowed.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Every other permission is allowed, so only exit is blocked.
			public void checkPermission(java.security.Permission p) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			r.run();
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(old);
		}
	}

	/**
	 * Returns the index of the first progress text containing part, or -1 if none does.
	 */
	int progressIndexOf(String part) {
		for (int i = 0; i < progress.size(); i++)
			if (progress.get(i).contains(part))
				return i;
		return -1;
	}

	/**
	 * Drops only consecutive repeats, so a title that comes back later is kept: [a, a, b, a] gives
	 * [a, b, a].
	 */
	static List<String> distinct(List<String> all) {
		List<String> out = new ArrayList<String>();
		for (String s : all)
			if (out.isEmpty() || !out.get(out.size() - 1).equals(s))
				out.add(s);
		return out;
	}
}
