/*
 * Keeps the resource-update state in a properties file inside the resources folder. The usual
 * order is: checkDownUrl with the server's address, writeZipName and setZipName once a zip is
 * downloaded, getZipName to find what to extract, and writeCurVersion after extraction. Every
 * public method loads the whole file and, when it changes something, stores the whole file back.
 * The folder is resPath when a constructor has set it, otherwise PathAndUrl.RESOURCES_PATH.
 */
package org.cocos2dx.down;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * The resource version record in the resources folder (file "curversion.ini"): the installed
 * version, the version being installed and its zip, and the address the server gave for it.
 * A downloaded version becomes the installed one only once its zip is extracted.
 */
public class LtZipCurVersion {

	private static final String INI_NAME = "curversion.ini";
	private static final String KEY_VERSION = "version";
	private static final String KEY_NEW_VERSION = "newVersion";
	private static final String KEY_ZIP_NAME = "zipName";
	private static final String KEY_DOWN_URL = "downUrl";

	/** The version of resources with no record (only those shipped in the APK). */
	private static final String NO_VERSION = "0";

	/**
	 * Static, so constructing any instance changes the folder used by every static method.
	 */
	private static String resPath = null;

	public LtZipCurVersion(String resourcesPath) {
		resPath = resourcesPath;
	}

	/** The installed resource version, "0" when none is recorded. */
	public static String getCurIniVersion() {
		return load().getProperty(KEY_VERSION, NO_VERSION);
	}

	/** Records the version being installed. */
	public static void writeZipName(String newVersion) {
		Properties p = load();
		p.setProperty(KEY_NEW_VERSION, newVersion);
		save(p);
	}

	/** Records the zip of the version being installed, which UpdateReleaseZip extracts next. */
	public static void setZipName(String fileName) {
		Properties p = load();
		p.setProperty(KEY_ZIP_NAME, fileName);
		save(p);
	}

	/**
	 * The zip to extract: the recorded zip while its version is not yet installed, else null.
	 */
	public static String getZipName() {
		Properties p = load();
		String newVersion = p.getProperty(KEY_NEW_VERSION);
		// With version=3 and newVersion=4 the zip name is returned; once version is also 4, null
		// is returned, so an extracted zip is not offered again.
		if (newVersion == null || newVersion.equals(p.getProperty(KEY_VERSION)))
			return null;
		return p.getProperty(KEY_ZIP_NAME);
	}

	/** The version being installed is now installed. */
	public static void writeCurVersion() {
		Properties p = load();
		String newVersion = p.getProperty(KEY_NEW_VERSION);
		// With no version being installed, the file is left untouched.
		if (newVersion != null) {
			p.setProperty(KEY_VERSION, newVersion);
			save(p);
		}
	}

	/**
	 * Compares the server's download address with the recorded one. When it changed, a zip
	 * recorded from the former address is not the one offered now: it is deleted from the
	 * resources folder, and the new address is recorded. Answers whether it changed.
	 */
	public static boolean checkDownUrl(String downUrl) {
		Properties p = load();
		String old = p.getProperty(KEY_DOWN_URL);
		// A null or unchanged address causes no write and returns false.
		if (downUrl == null || downUrl.equals(old))
			return false;
		String zipName = p.getProperty(KEY_ZIP_NAME);
		// On the very first address (old is null) a recorded zip is kept, because there is no
		// earlier address to compare it with.
		if (old != null && zipName != null) {
			// The zip lives in the same folder as the properties file.
			new File(path() + zipName).delete();
			p.remove(KEY_ZIP_NAME);
		}
		p.setProperty(KEY_DOWN_URL, downUrl);
		save(p);
		return true;
	}

	private static String path() {
		// Paths are built by concatenation, so this folder must end with a separator.
		return resPath != null ? resPath : org.veldeno.update.PathAndUrl.RESOURCES_PATH;
	}

	/**
	 * Synchronized on the class, so a load and a save never run at the same moment.
	 */
	private static synchronized Properties load() {
		Properties p = new Properties();
		File f = new File(path() + INI_NAME);
		// A missing file gives empty properties, so the getters fall back to their defaults, for
		// example version "0".
		if (f.exists()) {
			FileInputStream in = null;
			try {
				in = new FileInputStream(f);
				p.load(in);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null)
						in.close();
				} catch (Exception e) {
				}
			}
		}
		return p;
	}

	private static synchronized void save(Properties p) {
		FileOutputStream out = null;
		try {
			File dir = new File(path());
			if (!dir.exists())
				dir.mkdirs();
			out = new FileOutputStream(new File(dir, INI_NAME));
			// Rewrites the whole file; with a null comment, Properties.store still writes its
			// timestamp line first.
			p.store(out, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (Exception e) {
			}
		}
	}
}
