/*
 * Extracts the zip that LtZipCurVersion reports as not yet installed into the resources folder,
 * then marks its version installed. The caller sets resReleaseFileNums, normally from
 * getAllFileLen, before calling unzip, which uses it for percentages. Failures go to
 * UpdateActivity as DiskFull or ZipBroken messages, and the zip stays recorded so it can be tried
 * again.
 */
package org.veldeno.update;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.cocos2dx.down.LtZipCurVersion;

/**
 * Extracts the downloaded resource zip that LtZipCurVersion records into
 * PathAndUrl.RESOURCES_PATH; its version is then the installed one.
 */
public class UpdateReleaseZip {

	private static final String TAG = "UpdateReleaseZip";

	private UpdateActivity mActivity;

	/** The last percentage reported; -1 before the first report. */
	public int resReleasePre = -1;
	/** The entries to extract (getAllFileLen). */
	public int resReleaseFileNums = 0;

	public UpdateReleaseZip(Context context) {
		mActivity = (UpdateActivity) context;
	}

	/** The recorded zip not yet extracted, or null. */
	private File zipFile() {
		String name = LtZipCurVersion.getZipName();
		// An empty recorded name counts as no zip.
		if (name == null || name.equals(""))
			return null;
		File f = new File(PathAndUrl.RESOURCES_PATH + name);
		return f.exists() ? f : null;
	}

	/** The number of entries in the zip to extract; 0 when there is none (or it is unreadable). */
	public int getAllFileLen() {
		File f = zipFile();
		if (f == null)
			return 0;
		ZipFile zip = null;
		try {
			zip = new ZipFile(f);
			return zip.size();
		} catch (IOException e) {
			return 0;
		} finally {
			close(zip);
		}
	}

	/**
	 * Extracts the zip with Progress messages and records its version as installed. Answers true
	 * when the resources are in place (also when there is nothing to extract). A broken zip is
	 * reported with ZipBroken and its path, a disk too small with DiskFull; both answer false.
	 */
	public boolean unzip() {
		File f = zipFile();
		if (f == null)
			return true;
		File dir = new File(PathAndUrl.RESOURCES_PATH);
		ZipFile zip = null;
		try {
			zip = new ZipFile(f);
			// Entries of unknown size (-1) count as 0, so this total can be smaller than what is
			// actually written.
			long need = 0;
			for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements();) {
				need += Math.max(0, en.nextElement().getSize());
			}
			// Checks the total uncompressed size against free space before writing anything; 30 MB
			// of entries with 20 MB free stops here.
			if (dir.getUsableSpace() < need) {
				mActivity.postMsg(GeneralHandler.DiskFull);
				return false;
			}
			// The trailing separator keeps a sibling folder such as "res2" from matching a base of
			// "res".
			String base = dir.getCanonicalPath() + File.separator;
			int done = 0;
			for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements();) {
				ZipEntry entry = en.nextElement();
				File to = new File(dir, entry.getName());
				// An entry whose resolved path leaves the resources folder, for example through
				// "..", aborts the whole extraction as a broken zip.
				if (!to.getCanonicalPath().startsWith(base))
					throw new IOException("entry outside the resources folder: " + entry.getName());
				if (entry.isDirectory()) {
					to.mkdirs();
				} else {
					to.getParentFile().mkdirs();
					UpdateApkProc.copy(zip.getInputStream(entry), new FileOutputStream(to));
				}
				done++;
				// With 50 entries, the first file gives 2 percent; without a count, it is 100.
				int pre = resReleaseFileNums > 0 ? done * 100 / resReleaseFileNums : 100;
				if (pre != resReleasePre) {
					resReleasePre = pre;
					mActivity.postMsg(GeneralHandler.Progress, new String[] {
							done + "/" + resReleaseFileNums, Integer.toString(pre), "1" });
				}
			}
		} catch (IOException e) {
			Log.e(TAG, "broken zip " + f + ": " + e);
			// Closed and nulled here so the finally block does not close it a second time.
			close(zip);
			zip = null;
			mActivity.postMsg(GeneralHandler.ZipBroken, f.getPath());
			return false;
		} finally {
			close(zip);
		}
		// Reached only after every entry is written; after any failure the version stays
		// uninstalled and getZipName still returns the zip.
		LtZipCurVersion.writeCurVersion();
		return true;
	}

	private static void close(ZipFile zip) {
		try {
			if (zip != null)
				zip.close();
		} catch (IOException e) {
		}
	}
}
