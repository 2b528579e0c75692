/*
 * Follows the launch chain. The launcher entry opens LogoActivity, which after a delay starts
 * StartupActivity. StartupActivity probes the GPU's texture extensions, stores the resource type
 * in VersionInfo and starts UpdateActivity. Activity starts happen on posted messages, so
 * nextStarted idles the main looper and sleeps in steps until an intent appears. The probe is
 * driven by calling the GLSurfaceView's renderer directly with a proxy GL10, and when a type is
 * already stored StartupActivity starts the update at once.
 */
package org.cocos2dx.down;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veldeno.game.VersionInfo;
import com.veldeno.game.baidu.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.veldeno.update.UpdateActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** Idles the main looper until the activity starts another one, for at most 10 s. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		// 200 passes with 50 ms sleeps give the 10 s ceiling. Returning null lets the caller's
		// assertion fail instead of the test hanging.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** Plays the GPU: the probe's renderer is called with a GL10 answering these extensions. */
	static void probe(StartupActivity activity, final String extensions) {
		// The probe view is the first child of the first child of the content view, so this
		// depends on the order of StartupActivity's layout.
		ViewGroup layout = (ViewGroup) activity.getWindow().getDecorView()
				.findViewById(android.R.id.content);
		GLSurfaceView view = (GLSurfaceView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
		// mRenderer is a private field of GLSurfaceView, read by reflection because the class
		// offers no getter for its renderer.
		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
		// Only glGetString(GL_EXTENSIONS) gets an answer. Every other call returns null, which
		// would fail if the renderer called a GL method returning a primitive.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getName().equals("glGetString")
						&& (Integer) args[0] == GL10.GL_EXTENSIONS ? extensions : null);
		// Runs on the test thread rather than a GL thread, with a null EGL config.
		renderer.onSurfaceCreated(gl, null);
	}

	@Test
	public void launcherStartsPlatformShowsLogoAndOpensStartupAfterThreeSeconds() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		assertEquals(LogoActivity.class.getName(), launcher.activityInfo.name);

		// Records every resumed activity, to show that only the logo screen came up; the other
		// callbacks are left empty.
		final List<Activity> resumed = new ArrayList<Activity>();
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityResumed(Activity a) {
				resumed.add(a);
			}

			public void onActivityCreated(Activity a, Bundle b) {
			}

			public void onActivityStarted(Activity a) {
			}

			public void onActivityPaused(Activity a) {
			}

			public void onActivityStopped(Activity a) {
			}

			public void onActivitySaveInstanceState(Activity a, Bundle b) {
			}

			public void onActivityDestroyed(Activity a) {
			}
		});
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		// Idling runs the messages due now but not the delayed start, so no activity has been
		// started yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(logo), resumed);
		ImageView image = logo.findViewById(com.baoruan.sdk.R.id.keyboard_btn_sign27);
		assertEquals(R.drawable.logo_dl, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertNull(shadowOf(logo).getNextStartedActivity());

		// The next start comes only after a delay, which is why the wall-clock loop in nextStarted
		// is needed here.
		Intent next = nextStarted(logo);
		assertEquals(StartupActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.isFinishing());
	}

	@Test
	public void probeStoresTextureFormatThenOpensUpdate() throws Exception {
		// ATC and ATITC both select dds, and PVRTC selects pvr. Each list opens with an unrelated
		// extension, so the match is not tied to the start of the string.
		String[][] cases = { { "GL_OES_x GL_AMD_compressed_ATC_texture", "dds" },
				{ "GL_OES_x GL_ATI_texture_compression_atitc", "dds" },
				{ "GL_OES_x GL_IMG_texture_compression_pvrtc", "pvr" } };
		for (String[] c : cases) {
			// Resetting to the text null makes each new StartupActivity run the probe instead of
			// reusing the type from the previous case.
			VersionInfo.setResourceType(RuntimeEnvironment.getApplication(), "null");
			StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
			// Nothing is started before the renderer reports, so the update waits for the probe.
			assertNull(shadowOf(startup).getNextStartedActivity());
			probe(startup, c[0]);
			assertEquals(c[1], VersionInfo.getResourceType(startup));
			Intent next = nextStarted(startup);
			assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
			assertTrue(startup.isFinishing());
		}
	}

	@Test
	public void storedFormatGoesStraightToUpdate() throws Exception {
		// With a type already stored, the update intent is present straight after setup and no
		// probe is needed.
		VersionInfo.setResourceType(RuntimeEnvironment.getApplication(), "pvr");
		StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		Intent next = shadowOf(startup).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(startup.isFinishing());
	}
}
