/*
 * Copies every file under the APK's "resources" asset folder into the resources folder, then
 * writes the APK version to the checkrelease file. Later runs compare that file with the current
 * APK version and skip the copy when they match. Progress goes to UpdateActivity as Progress
 * messages, and completion is flagged through MyApplication.setRealseResEnd. copy is also used by
 * UpdateReleaseZip.
 */
package org.veldeno.update;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.veldeno.game.VersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Releases the resources shipped in the APK (the assets under "resources/") into
 * PathAndUrl.RESOURCES_PATH, once per APK version: the file "checkrelease" there records the APK
 * version whose resources were released.
 */
public class UpdateApkProc {

	private static final String TAG = "UpdateApkProc";
	static final String ASSET_DIR = "resources";
	static final String CHECK_RELEASE = "checkrelease";
	/** A write that fails with less free space than this is a full disk. */
	private static final long FULL_BELOW = 64 * 1024;

	private UpdateActivity mActivity;

	/** The last percentage reported; -1 before the first report. */
	public int resReleasePre = -1;

	public UpdateApkProc(Context context) {
		// The context must be an UpdateActivity, otherwise this cast throws.
		mActivity = (UpdateActivity) context;
	}

	/**
	 * Answers true once the shipped resources are in the resources folder; false when they could
	 * not be written (a full disk is reported with DiskFull).
	 */
	public boolean UpdateReleaseApk() {
		String apkVersion = Integer.toString(VersionInfo.getInstance()
				.getApkVersion(mActivity));
		String checkPath = PathAndUrl.RESOURCES_PATH + CHECK_RELEASE;
		// Resources for this APK version are already in place, so nothing is copied.
		if (apkVersion.equals(mActivity.ReadCheckRelease(checkPath))) {
			MyApplication.setRealseResEnd(true);
			return true;
		}

		AssetManager am = mActivity.getAssets();
		List<String> names = new ArrayList<String>();
		try {
			listAssets(am, ASSET_DIR, names);
			for (int i = 0; i < names.size(); i++) {
				String name = names.get(i);
				// Drops the "resources/" prefix: "resources/img/a.png" goes to RESOURCES_PATH +
				// "img/a.png".
				File to = new File(PathAndUrl.RESOURCES_PATH
						+ name.substring(ASSET_DIR.length() + 1));
				to.getParentFile().mkdirs();
				copy(am.open(name), new FileOutputStream(to));
				postProgress(i + 1, names.size());
			}
			// Written only after every file is copied, so an interrupted release starts again on
			// the next run.
			OutputStream out = new FileOutputStream(checkPath);
			out.write((apkVersion + "\n").getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			Log.e(TAG, "release failed: " + e);
			// The disk-full message is sent only when the failure left less than 64 KB free; other
			// failures just return false.
			if (new File(PathAndUrl.RESOURCES_PATH).getUsableSpace() < FULL_BELOW) {
				mActivity.postMsg(GeneralHandler.DiskFull);
			}
			return false;
		}
		MyApplication.setRealseResEnd(true);
		return true;
	}

	private void postProgress(int done, int total) {
		// 3 of 7 files gives 42; a message is posted only when the whole percentage changes.
		int pre = done * 100 / total;
		if (pre != resReleasePre) {
			resReleasePre = pre;
			mActivity.postMsg(GeneralHandler.Progress, new String[] {
					done + "/" + total, Integer.toString(pre) });
		}
	}

	/** Copies in to out and closes both. */
	static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			// Both streams are closed even when the copy throws.
			out.close();
		}
	}

	/** Adds the files under the asset folder, with their paths, to names. */
	private static void listAssets(AssetManager am, String dir, List<String> names)
			throws IOException {
		String[] list = am.list(dir);
		for (String name : list) {
			String path = dir + "/" + name;
			// A path with children is treated as a folder and walked recursively; any other path
			// is taken as a file.
			String[] sub = am.list(path);
			if (sub != null && sub.length > 0) {
				listAssets(am, path, names);
			} else {
				names.add(path);
			}
		}
	}
}
