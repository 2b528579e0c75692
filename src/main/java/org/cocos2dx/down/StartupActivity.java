/*
 * Decides the texture resource format for the game, then hands off to UpdateActivity. If a format
 * was saved earlier, onStart goes straight to the update screen. Otherwise an OpenGL view checks
 * the GPU's extensions when its surface is created, saves "dds" or "pvr", and sends message 0x01
 * through the static context. The main-thread Handler then starts UpdateActivity and finishes this
 * activity.
 */
package org.cocos2dx.down;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.veldeno.game.VersionInfo;
import com.veldeno.game.baidu.R;
import com.veldeno.game.platform.GamePlatform;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.veldeno.update.UpdateActivity;

public class StartupActivity extends Activity {

	public static String TAG = "StartupActivity";

	AlertDialog ad = null;
	/**
	 * Set in onStart before the GL surface is created, because the renderer reaches the activity
	 * only through this static field.
	 */
	public static StartupActivity context;
	
	/**
	 * Created with the activity on the main thread, so messages sent from the GL render thread run
	 * the activity switch on the main thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0x01:
				startUpdateActivty(context);
				break;
			}
		};
	};


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(GamePlatform.getPlatform() == GamePlatform.GAME_PLATFORM_JULE){
		}
	}

	/**
	 * Consumes every key, including Back, so the user cannot leave while the format is being
	 * detected.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}

	protected void onStart() {
		super.onStart();
		if (ad == null) {
			// A saved type other than "null" means detection already ran, so it is skipped.
			if (!VersionInfo.getResourceType(this).equals("null")) {
				startUpdateActivty(this);
			} else {
				setContentView(R.layout.main);
				LinearLayout layout = new LinearLayout(this);
				layout.addView(new StartupGLView(this));
				setContentView(layout);
				context = this;
			}
		}
	}

	public void sendMsg(int key) {
		Message msg = new Message();
		msg.what = key;
		mHandler.sendMessage(msg);
	}

	void startUpdateActivty(Context context) {
		Intent i = new Intent(StartupActivity.this, UpdateActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		((StartupActivity) context).finish();
	}
	
	class StartupGLView extends GLSurfaceView {

		Context mContext = null;

		public StartupGLView(Context context) {
			super(context);
			mContext = context;
			initView();
		}

		public StartupGLView(Context context, AttributeSet attrs) {
			super(context, attrs);
			mContext = context;
			initView();
		}

		protected void initView() {
			Render r = new Render();
			this.setFocusableInTouchMode(true);
			this.setRenderer(r);
		}

		class Render implements Renderer {

			@Override
			public void onDrawFrame(GL10 gl) {
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
			}

			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {

				boolean hasAti = false;
				String extensions = gl.glGetString(GL10.GL_EXTENSIONS);
				// Any one of the three ATC/ATI texture compression extensions selects "dds";
				// otherwise "pvr" is stored.
				if (extensions.contains("GL_AMD_compressed_ATC_texture")
						|| extensions
								.contains("GL_ATI_compressed_texture_atitc")
						|| extensions
								.contains("GL_ATI_texture_compression_atitc")) {
					hasAti = true;
				}
				if (hasAti) {
					VersionInfo.setResourceType(mContext, "dds");
				} else {
					VersionInfo.setResourceType(mContext, "pvr");
				}
				StartupActivity.context.sendMsg(0x01);
			}
		}
	}

}
