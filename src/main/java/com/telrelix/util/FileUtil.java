/*
 * Helpers for a file list: an icon id chosen by extension from a static table, an APK's own icon
 * read from the archive, and sizes, folder counts and times formatted as text. The table is filled
 * once when the class loads and is only read after that.
 */
package com.telrelix.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.veldeno.game.baidu.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class FileUtil {

	/**
	 * Keys are lower-case extensions without the dot; values are drawable ids.
	 */
	private static final HashMap<String, Integer> ICONS = new HashMap<String, Integer>();

	static {
		put(R.drawable.icon_text_plain, "txt", "log", "ini");
		put(R.drawable.icon_text_richtext, "rtf");
		put(R.drawable.icon_html, "htm", "html");
		put(R.drawable.icon_xhtml_xml, "xhtml");
		put(R.drawable.icon_xml, "xml");
		put(R.drawable.icon_css, "css");
		put(R.drawable.icon_javascript, "js");
		put(R.drawable.icon_java, "java");
		put(R.drawable.icon_c, "c");
		put(R.drawable.icon_c_h, "h");
		put(R.drawable.icon_cpp, "cpp", "cc");
		put(R.drawable.icon_cpp_h, "hpp");
		put(R.drawable.icon_doc, "doc", "docx");
		put(R.drawable.icon_xls, "xls", "xlsx");
		put(R.drawable.icon_ppt, "ppt", "pptx");
		put(R.drawable.icon_pdf, "pdf");
		put(R.drawable.icon_jpeg, "jpg", "jpeg");
		put(R.drawable.icon_png, "png");
		put(R.drawable.icon_gif, "gif");
		put(R.drawable.icon_bmp, "bmp");
		put(R.drawable.icon_ico, "ico");
		put(R.drawable.icon_tiff, "tif", "tiff");
		put(R.drawable.icon_xcf, "xcf");
		put(R.drawable.icon_image, "webp");
		put(R.drawable.icon_mp3, "mp3");
		put(R.drawable.icon_wav, "wav");
		put(R.drawable.icon_wma, "wma");
		put(R.drawable.icon_playlist, "m3u", "pls");
		put(R.drawable.icon_audio, "ogg", "aac", "amr", "mid", "midi", "m4a", "flac");
		put(R.drawable.icon_video, "mp4", "3gp", "avi", "mkv", "rm", "rmvb", "wmv", "mov", "mpg", "mpeg");
		put(R.drawable.icon_flash, "swf", "flv");
		put(R.drawable.icon_zip, "zip");
		put(R.drawable.icon_rar, "rar");
		put(R.drawable.icon_tar, "tar");
		put(R.drawable.icon_gzip, "gz", "tgz");
		put(R.drawable.icon_archive, "7z", "bz2", "jar");
	}

	private static void put(int icon, String... exts) {
		for (String ext : exts) {
			// A repeated extension would take the later icon.
			ICONS.put(ext, icon);
		}
	}

	/**
	 * A drawable id by the file's kind; -1 for an APK, whose own icon is shown instead.
	 */
	public static int getFileIcon(Context context, File file) {
		if (file.isDirectory()) {
			return R.drawable.icon_folder;
		}
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		// Only the part after the last dot counts: "a.tar.gz" gives "gz", and a name without a dot
		// gives "" and the default icon. Locale.US makes "PHOTO.JPG" match "jpg" on any device
		// locale.
		String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
		// A caller must check for -1 before using the result as a drawable id.
		if (ext.equals("apk")) {
			return -1;
		}
		Integer icon = ICONS.get(ext);
		return icon != null ? icon : R.drawable.icon_file;
	}

	public static Drawable getApkIcon(Context context, String path) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo info = pm.getPackageArchiveInfo(path, 0);
			if (info == null || info.applicationInfo == null) {
				return null;
			}
			ApplicationInfo appInfo = info.applicationInfo;
			// Points the info at the archive, so loadIcon reads the icon from its resources rather
			// than from an installed copy.
			appInfo.sourceDir = path;
			appInfo.publicSourceDir = path;
			return appInfo.loadIcon(pm);
		} catch (Exception e) {
			// An unreadable or invalid archive gives null, as does any error while loading.
			return null;
		}
	}

	public static String getFileSize(long size) {
		DecimalFormat df = new DecimalFormat("0.##");
		// Units step by 1024 and show up to two decimals: 1536 gives "1.5KB", 1048576 gives "1MB",
		// and 1023 stays "1023B".
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024L * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024L * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}

	/**
	 * What a folder holds: the number of its items.
	 */
	public static String getDirInfo(Context context, File dir) {
		String[] items = dir.list();
		// list() gives null for a path that is not a folder or cannot be read, and that is shown
		// as 0 items.
		int count = items == null ? 0 : items.length;
		return count + context.getString(R.string.lab_ge);
	}

	public static String getFileTime(long time) {
		// Uses the device's default time zone and a new formatter on each call.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}
}
