/*
 * Runs the whole app start under Robolectric as one JUnit method. A LocalServer answers the update
 * check, the log calls and the resource download, and NetConstant.APK_URL is pointed at it before
 * the launcher activity opens. run walks from activity to activity through open and follow. follow
 * idles the main looper every 20 ms, prints screen changes through print and describe, taps the
 * download dialog's positive button and hands the StartupActivity renderer a proxy GL10. The
 * fields shown, dialog and toast remember what was printed last, so only changes are printed. Once
 * GameEngine is reached, run makes the native game's first calls and then lists every request the
 * server logged.
 */
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldeno.game.GameEngine;
import com.veldeno.game.NetConstant;
import com.veldeno.game.VersionInfo;
import com.veldeno.game.baidu.R;
import com.veldeno.game.platform.GamePlatform;
import com.veldeno.version.util.JoyConstants;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.microedition.khronos.opengles.GL10;

import localserver.LocalServer;

import org.cocos2dx.down.StartupActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The program's start (not a test: surefire's default includes leave it out of `mvn test`). Run with
 * `mvn -q test -Dtest=GameStart -Dsurefire.failIfNoSpecifiedTests=false`.
 *
 * Starts the local stand-in of the update server, points the update address at it, starts the
 * manifest's launcher activity under Robolectric, follows every activity the app starts, plays the
 * GPU's part for the texture probe, and prints what each screen shows, through the update to the
 * game screen; there it plays the native game's first calls (sign-in, the notice page).
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	/** The GPU's extension list; with an ATC extension the probe stores "dds", without it "pvr". */
	static final String GPU_EXTENSIONS = System.getProperty("gpu.extensions",
			"GL_OES_compressed_ETC1_RGB8_texture GL_IMG_texture_compression_pvrtc");

	/**
	 * The Robolectric application, taken at the start of start(); follow, answerDownload, describe
	 * and the preference read all use it.
	 */
	private Application app;
	/**
	 * The screen text print wrote last, joined by newlines; open resets it to empty so every new
	 * activity prints whole.
	 */
	private String shown = "";
	/**
	 * The dialog print last reported as showing; answerDownload only looks at this one, so print
	 * must run before it in each pass.
	 */
	private Dialog dialog;
	/**
	 * The last toast text printed; the same text showing twice in a row is printed once.
	 */
	private String toast;

	@Test
	public void start() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Storage is reported mounted on both the shadow side and the app's own flag, so the app
		// sees a card to write to.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		JoyConstants.is_exists_sdCard = true;

		LocalServer server = new LocalServer();
		try {
			// The server stops in the finally block, even when run throws or an assertion fails.
			run(server);
		} finally {
			server.stop();
		}
	}

	private void run(LocalServer server) throws Exception {
		String root = server.url();
		// The /check bodies are: a cmd 1 reply carrying the forum, site and notice addresses on
		// this server; a cmd 2 reply with updateFlag 1 that offers res_2.zip from /res; and a cmd
		// 2 reply with updateFlag 0.
		server.reply("/check",
				"{\"file\":[{\"cmd\":1,\"updateFlag\":0,\"forumUrl\":\"" + root + "/forum\",\"officialUrl\":\""
						+ root + "/site\",\"forumHomeUrl\":\"" + root + "/forum/home\",\"new_user\":\"0\""
						+ ",\"musicFlag\":\"1\",\"noticeUrl\":\"" + root + "/notice\"}]}",
				"{\"file\":[{\"cmd\":2,\"updateFlag\":1,\"title\":\"resources\",\"content\":\"new resources\""
						+ ",\"url\":\"" + root + "/res/res_2.zip\",\"ident\":\"2\",\"fileSize\":\"1\""
						+ ",\"newVer\":\"2\",\"zipName\":\"res_2.zip\",\"downUrl\":\"" + root
						+ "/res/res_2.zip\"}]}",
				"{\"file\":[{\"cmd\":2,\"updateFlag\":0}]}");
		server.reply("/log", "ok");
		// The archive served at /res/res_2.zip holds ui/welcome.txt plus the random ui/map.bin
		// that zip always appends.
		server.file("/res/res_2.zip", zip("ui/welcome.txt", "welcome"));
		// This must be set before the launcher activity is built, so that its update check reaches
		// this server.
		NetConstant.APK_URL = root + "/check";
		say("update server stand-in at " + NetConstant.APK_URL);

		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// get(0) throws when the manifest declares no launcher activity; the first match is taken.
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		main.setClassName(app.getPackageName(), launcher.activityInfo.name);

		Intent next = main;
		Activity screen = null;
		// follow also runs on the GameEngine screen itself, for up to 120000 ms (two minutes) or
		// until it starts an activity; the loop checks the type only afterwards. The loop also
		// ends when no activity is started in time.
		while (next != null && !(screen instanceof GameEngine)) {
			screen = open(next);
			next = follow(screen, 120000);
		}
		// The screen is passed only when it is a GameEngine, so reaching any other last screen
		// fails with the message.
		assertNotNull("the game screen was not reached", screen instanceof GameEngine ? screen : null);

		say("native game: PlatformLogin()");
		GamePlatform.PlatformLogin();
		follow(screen, 500);
		// This reads whatever the app stored under NoticeURL, or null when nothing was stored; it
		// is passed to loadWebView unchanged.
		String notice = PreferenceManager.getDefaultSharedPreferences(app).getString("NoticeURL", null);
		say("native game: loadWebView(\"" + notice + "\")");
		GameEngine.loadWebView(notice);
		// Each native call is followed by 500 ms of looper runs, so its dialogs, pages and toasts
		// get printed.
		follow(screen, 500);
		say("native game: loadWebView(\"\")");
		GameEngine.loadWebView("");
		follow(screen, 500);

		say("requests the update server received:");
		for (LocalServer.Request r : server.requests()) {
			// The version pair is printed when resVersion is present, otherwise event when
			// present, otherwise nothing; Range and apkVersion are added only when the request
			// carried them.
			String params = r.params.containsKey("resVersion")
					? " resVersion=" + r.params.get("resVersion") + " resType=" + r.params.get("resType")
					: r.params.containsKey("event") ? " event=" + r.params.get("event") : "";
			say("  " + r.method + " " + r.path + (r.range != null ? " Range: " + r.range : "")
					+ (r.params.containsKey("apkVersion") ? " apkVersion=" + r.params.get("apkVersion") : "")
					+ params);
		}
	}

	/** Starts the activity the intent names, as the system would. */
	@SuppressWarnings("unchecked")
	private Activity open(Intent intent) throws Exception {
		// This relies on the intent naming a component; follow returns only intents that do.
		Class<? extends Activity> type = (Class<? extends Activity>) Class
				.forName(intent.getComponent().getClassName());
		say("");
		say("=== " + type.getName());
		shown = "";
		// setup() takes the activity through create, start, resume and visible before returning
		// it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Runs the main looper for up to `millis`, printing the screen whenever it changes, until the
	 * app starts another activity; answers its intent (null when none came).
	 */
	private Intent follow(Activity screen, long millis) throws Exception {
		// The deadline is wall-clock time, because the app's worker threads run for real alongside
		// the idled looper.
		long end = System.currentTimeMillis() + millis;
		// playGpu answers false until a GLSurfaceView exists, so the probe is retried on every
		// pass until one is found.
		boolean probed = false;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			print(screen);
			answerDownload();
			if (screen instanceof StartupActivity && !probed) {
				probed = playGpu(screen);
			}
			// getNextStartedActivity consumes the intent. Intents without a component, such as a
			// bare action, are printed and then skipped, and the loop keeps running.
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				say("--> starts " + (next.getComponent() != null ? next.getComponent().getClassName()
						: next.getAction()));
				if (next.getComponent() != null) {
					return next;
				}
			}
			Thread.sleep(20);
		}
		return null;
	}

	/** The player answers the update's download question with its positive button (下载). */
	private void answerDownload() {
		// The dialog is recognised only by its message equal to R.string.isDownLoadRes; other
		// alert dialogs are left untouched.
		if (dialog instanceof AlertDialog && dialog.isShowing() && app.getString(R.string.isDownLoadRes)
				.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
			Button yes = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
			say("  player taps \"" + yes.getText() + "\"");
			yes.performClick();
		}
	}

	/** Plays the GPU: the probe's renderer gets a GL10 that answers the extension list. */
	private boolean playGpu(Activity screen) {
		// The first GLSurfaceView found depth-first under the decor view is taken.
		GLSurfaceView view = find(screen.getWindow().getDecorView(), GLSurfaceView.class);
		if (view == null) {
			return false;
		}
		// The renderer is read from GLSurfaceView's private mRenderer field by reflection.
		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
		// The proxy answers glGetString(GL_EXTENSIONS) with GPU_EXTENSIONS and every other call
		// with null. The renderer must therefore make only calls whose result type is an object.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getName().equals("glGetString")
						&& (Integer) args[0] == GL10.GL_EXTENSIONS ? GPU_EXTENSIONS : null);
		say("GPU: surface created, extensions \"" + GPU_EXTENSIONS + "\"");
		// onSurfaceCreated is called directly with a null EGLConfig, on the test thread.
		renderer.onSurfaceCreated(gl, null);
		// VersionInfo.getResourceType reads back the format the probe stored.
		say("  stored texture format \"" + VersionInfo.getResourceType(app) + "\"");
		return true;
	}

	private void print(Activity screen) {
		List<String> lines = new ArrayList<String>();
		describe(screen.getWindow().getDecorView(), lines);
		String now = String.join("\n", lines);
		// The whole screen is printed again only when its joined text differs from the last one
		// printed.
		if (!now.equals(shown)) {
			shown = now;
			for (String line : lines) {
				say("  | " + line);
			}
		}
		Dialog latest = ShadowDialog.getLatestDialog();
		// A newly shown dialog is recorded and printed with its title and texts. Otherwise, a
		// recorded dialog that stopped showing is reported closed once and forgotten.
		if (latest != null && latest != dialog && latest.isShowing()) {
			dialog = latest;
			List<String> texts = new ArrayList<String>();
			if (latest instanceof AlertDialog) {
				CharSequence title = shadowOf((AlertDialog) latest).getTitle();
				texts.add("title \"" + title + "\"");
			}
			describe(latest.getWindow().getDecorView(), texts);
			say("  dialog " + latest.getClass().getSimpleName() + ": " + String.join(", ", texts));
		} else if (dialog != null && !dialog.isShowing()) {
			say("  dialog " + dialog.getClass().getSimpleName() + " closed");
			dialog = null;
		}
		String text = ShadowToast.getTextOfLatestToast();
		if (text != null && !text.equals(toast)) {
			toast = text;
			say("  toast \"" + text + "\"");
		}
	}

	/** What a user sees of the view: texts, images, progress, pages, surfaces. */
	private void describe(View v, List<String> lines) {
		// An invisible view is skipped together with its children, since the return comes before
		// the recursion.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String kind = v.getClass().getSimpleName();
		// TextView is checked first, so Buttons and EditTexts print as text. EditTexts print even
		// when empty, while any TextView with a transparent text colour is left out.
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			if (t.getCurrentTextColor() != Color.TRANSPARENT
					&& (t.getText().length() > 0 || v instanceof android.widget.EditText)) {
				lines.add(kind + " \"" + t.getText() + "\"");
			}
		} else if (v instanceof ImageView) {
			Drawable d = ((ImageView) v).getDrawable();
			// The id is 0 when there is no drawable or the drawable was not made from a resource,
			// and that prints as "-".
			int id = d == null ? 0 : shadowOf(d).getCreatedFromResId();
			lines.add(kind + " " + (id > 0 ? "@drawable/" + app.getResources().getResourceEntryName(id) : "-"));
		} else if (v instanceof ProgressBar) {
			ProgressBar p = (ProgressBar) v;
			// A determinate bar prints as progress over max, for example "ProgressBar 40/100".
			lines.add(kind + (p.isIndeterminate() ? " (busy)" : " " + p.getProgress() + "/" + p.getMax()));
		} else if (v instanceof WebView) {
			String url = shadowOf((WebView) v).getLastLoadedUrl();
			if (url != null) {
				lines.add(kind + " " + url);
			}
		} else if (v instanceof GLSurfaceView) {
			lines.add(kind + " (GL surface)");
		}
		// A WebView's own child views are not walked; only its last loaded URL is shown.
		if (v instanceof ViewGroup && !(v instanceof WebView)) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				describe(((ViewGroup) v).getChildAt(i), lines);
			}
		}
	}

	/**
	 * This is a depth-first search that checks the root first and answers the first match, or
	 * null.
	 */
	private static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static byte[] zip(String... namesAndTexts) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ZipOutputStream z = new ZipOutputStream(b);
		// The arguments go in name, text pairs; an odd count throws ArrayIndexOutOfBoundsException
		// at i + 1.
		for (int i = 0; i < namesAndTexts.length; i += 2) {
			z.putNextEntry(new ZipEntry(namesAndTexts[i]));
			z.write(namesAndTexts[i + 1].getBytes("UTF-8"));
		}
		// Random bytes barely compress, so the archive stays about 300 KiB; seed 1 gives the same
		// bytes on every run.
		byte[] data = new byte[300 * 1024];
		new java.util.Random(1).nextBytes(data);
		z.putNextEntry(new ZipEntry("ui/map.bin"));
		z.write(data);
		// Closing writes the zip's central directory, which the archive needs before toByteArray.
		z.close();
		return b.toByteArray();
	}

	/** The process's own standard output, where the native stand-ins print too, so lines keep their order. */
	private static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true,
			StandardCharsets.UTF_8);

	private static void say(String line) {
		// The stream flushes on every println, so each line reaches standard output at once.
		OUT.println(line);
	}
}
