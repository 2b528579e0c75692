/*
 * Sends form POSTs to the update server. postFirstReqToNet runs synchronously and turns every
 * failure into a string result instead of an exception. logToServer builds the common device
 * fields plus an event and a file name. It derives the log address from APK_URL and posts on a new
 * thread, discarding the reply.
 */
package com.veldeno.version.thread;

import android.content.Context;
import android.util.Log;

import com.veldeno.game.NetConstant;
import com.veldeno.version.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Requests of the update screen to the update server.
 */
public class DownThread {

	private static final String TAG = "DownThread";

	/**
	 * POSTs the pairs as a form and answers the reply's body: "ConnectTimeoutException" when the
	 * server cannot be reached in time, "" on any other failure.
	 */
	public static String postFirstReqToNet(String url, List<NameValuePair> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair p : params) {
				// Pairs are joined with '&' and both sides are URL-encoded; for example (a,"1")
				// and (b,null) give "a=1&b=".
				if (form.length() > 0)
					form.append('&');
				form.append(URLEncoder.encode(p.getName(), "UTF-8"));
				form.append('=');
				form.append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
			}
			byte[] body = form.toString().getBytes("UTF-8");

			conn = (HttpURLConnection) new URL(url).openConnection();
			// Ten-second limits for connecting and for each read.
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(10 * 1000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try {
				conn.connect();
			} catch (SocketTimeoutException e) {
				return "ConnectTimeoutException";
			}
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();

			// Any status other than 200 is treated like a failure and returns "".
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.i(TAG, "reply " + conn.getResponseCode() + " from " + url);
				return "";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			// The whole body is buffered in memory before being decoded as UTF-8.
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			Log.i(TAG, "request to " + url + " failed: " + e);
			return "";
		} finally {
			// Runs on every path, including the early returns.
			if (conn != null)
				conn.disconnect();
		}
	}

	/**
	 * Reports a download event ("apkdownstart", "apkdownend", "downresend") with the file's name
	 * to the update server's "log" address, beside APK_URL, on its own thread.
	 */
	public static void logToServer(final String event, final String fileName,
			Context context) {
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Fills params with the basic info fields first, so event and fileName follow them in the
		// form.
		Utils.combineBasicInfo(context, "0", params);
		params.add(new BasicNameValuePair("event", event));
		params.add(new BasicNameValuePair("fileName", fileName));
		// Keeps everything up to and including the last '/' and appends "log"; a path ending
		// ".../version/check" becomes ".../version/log".
		final String url = NetConstant.APK_URL.substring(0,
				NetConstant.APK_URL.lastIndexOf('/') + 1) + "log";
		// The request blocks, so it runs off the caller's thread and its result is dropped.
		new Thread("log " + event) {
			public void run() {
				postFirstReqToNet(url, params);
			}
		}.start();
	}
}
