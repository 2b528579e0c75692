package com.telrelix.Tools;

import android.app.ProgressDialog;
import android.content.Context;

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
}
