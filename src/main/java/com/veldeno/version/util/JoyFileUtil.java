/*
 * Creates, deletes and moves files in the download cache. Every name is appended directly to
 * JoyConstants.JOY_CACHE_PATH, so that path must end with a separator. A finished download leaves
 * the cache through renameCacheToFile.
 */
package com.veldeno.version.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Files of the download cache (JoyConstants.JOY_CACHE_PATH).
 */
public class JoyFileUtil {

	/**
	 * Writes the lines, one a line, into the named file of the cache folder.
	 */
	public static boolean createCacheConfigFile(String name, String[] lines) {
		OutputStreamWriter out = null;
		try {
			// Creates the cache folder on first use.
			File dir = new File(JoyConstants.JOY_CACHE_PATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// Any existing file of that name is overwritten.
			out = new OutputStreamWriter(new FileOutputStream(new File(
					JoyConstants.JOY_CACHE_PATH + name)), "UTF-8");
			for (int i = 0; i < lines.length; i++) {
				// A null entry becomes an empty line; {"a", null} writes "a\n\n".
				out.write(lines[i] == null ? "" : lines[i]);
				out.write("\n");
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (Exception e) {
			}
		}
	}

	public static boolean deleteCacheFile(String name) {
		File f = new File(JoyConstants.JOY_CACHE_PATH + name);
		// Returns false both when the file is absent and when deletion fails.
		return f.exists() && f.delete();
	}

	/**
	 * Moves a finished download from the cache folder to dir/fileName.
	 */
	public static boolean renameCacheToFile(String cacheName, String dir,
			String fileName) {
		File d = new File(dir);
		if (!d.exists()) {
			d.mkdirs();
		}
		File to = new File(d, fileName);
		// An existing target is removed first so the move can take its place.
		if (to.exists()) {
			to.delete();
		}
		// File.renameTo returns false where a move is impossible, for example across file systems.
		return new File(JoyConstants.JOY_CACHE_PATH + cacheName).renameTo(to);
	}
}
