/*
 * Small shared helpers: a long toast, a progress dialog the caller must dismiss, and reading a
 * whole stream as UTF-8 text for NetworkManager and PaymentConfig.
 */
package com.telrelix.Tools;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Tools {

	/**
	 * 显示提示, resId 为字符串资源编号
	 */
	public static void Toast(Context context, int resId) {
		android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示进度框, 返回显示中的 ProgressDialog
	 */
	public static ProgressDialog showProgress(Context context, String title,
			String message, boolean indeterminate, boolean cancelable) {
		return ProgressDialog.show(context, title, message, indeterminate,
				cancelable);
	}

	/**
	 * 读取流的全部内容 (UTF-8), 读完后关闭流
	 */
	static String readText(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			// Decoding once at the end keeps a multi-byte character intact when it is split across
			// two 4096-byte reads.
			return buf.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
